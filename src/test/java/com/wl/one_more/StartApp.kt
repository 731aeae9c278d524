package com.wl.one_more

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.wl.earbuds_one.R
import com.wl.standin.ApiServerStandIn
import com.wl.standin.EarbudsStandIn
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start (`mvn -B test-compile exec:exec@start`): runs the app under Robolectric, its host here.
 * It does only the host's part: pairs the earbuds stand-in (which grants the Bluetooth permissions
 * and switches the adapter on), starts the API stand-in, launches the manifest's launcher activity
 * and lets the main looper run. On the first start the user's part is one tap on "agree". Each
 * screen the app goes to is printed and saved as a PNG under target/screens/.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class StartApp {

    /**
     * Relative to the working directory. mkdirs() runs once here, so every PNG that save() writes
     * has an existing folder.
     */
    private val screens = File("target/screens").apply { mkdirs() }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        EarbudsStandIn(app).pair()
        ApiServerStandIn.start()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 0
        // The launch intent starts the walk. It ends when a screen starts no further activity, or
        // after six screens, so an app that keeps starting activities still stops.
        while (intent != null && step < 6) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // setup() takes the activity through create, start, resume and visible, so its decor
            // view is laid out and has a size to draw.
            val controller: ActivityController<Activity> = Robolectric.buildActivity(type, intent).setup()
            run(3)
            // getLatestDialog() keeps the last dialog even after it is dismissed. Only a dialog
            // that is still showing and has btn_agree is tapped.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_agree)?.let {
                // The dialog is saved before the tap, because the tap may dismiss it.
                save(controller.get(), "${step}_${type.simpleName}_dialog", ShadowDialog.getLatestDialog().window!!.decorView)
                it.performClick()
                run(3)
            }
            save(controller.get(), "${step}_${type.simpleName}", controller.get().window.decorView)
            // nextStartedActivity removes the intent it returns, so the same intent is never
            // launched twice.
            intent = shadowOf(app).nextStartedActivity
            step++
        }
    }

    private fun run(seconds: Long) {
        // Each step is 100 ms of looper time, so run(3) is 30 steps and 3 s. The 20 ms sleep gives
        // other threads real time to post their results.
        repeat(seconds.toInt() * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun save(activity: Activity, name: String, view: View) {
        // createBitmap rejects a zero width or height, so an unlaid view still gives a 1×1 image.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(screens, "$name.png")
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${activity.javaClass.name} -> $file")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Runs the class through JUnitCore so it can start from main. Any failure prints its
            // trace and exits with 1.
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
