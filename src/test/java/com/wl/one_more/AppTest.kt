package com.wl.one_more

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.bluetooth.BTManager
import com.wl.earbuds_one.R
import com.wl.earbuds_one.ui.home.HomeActivity
import com.wl.earbuds_one.utils.Constants
import com.wl.standin.ApiServerStandIn
import com.wl.standin.EarbudsStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The app as its user runs it: the earbuds stand-in paired, the API stand-in running, and every
 * screen reached from the launcher `WelcomeActivity` by the taps a user makes.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    /** The model name the earbuds stand-in reports. */
    protected open val model: String = Constants.Earbuds_TYPE_S2

    protected lateinit var app: Application
    protected lateinit var earbuds: EarbudsStandIn

    /** The activity the last [launch], [next] or [openDashboard] brought up. */
    protected lateinit var activity: Activity

    /** Every activity brought up, in order, with its controller. */
    protected val screens = mutableListOf<ActivityController<out Activity>>()

    /**
     * Every test begins with freshly paired earbuds and a running API server, and the lateinit
     * fields are set here before any test body runs.
     */
    @Before
    fun startStandIns() {
        app = RuntimeEnvironment.getApplication()
        // `model` is read here, so a subclass picks the model by overriding that property.
        earbuds = EarbudsStandIn(app, model).pair()
        ApiServerStandIn.start()
    }

    @After
    fun stopStandIns() {
        // Connections are released, with 200 ms of looper time to settle, before `earbuds` is
        // closed.
        BTManager.getInstance().releaseAllConnections()
        idle(200)
        earbuds.close()
        ApiServerStandIn.stop()
    }

    /** Lets the main looper run [millis] of app time while the stand-ins' threads work. */
    protected fun idle(millis: Long = 1000) {
        // This idles in 50 ms steps: 1000 gives 20 steps, 120 gives 2 (the remainder is dropped),
        // and 10 gives 1 through coerceAtLeast. idleFor only moves the looper clock, so the 5 ms
        // real sleep per step lets other threads run.
        repeat((millis / 50).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** Waits (in app time) until [done] holds; fails after [millis] (and 10 s). */
    protected fun until(millis: Long = 5000, what: String = "condition", done: () -> Boolean) {
        var left = millis
        // at least 10 s of real time too, for the stand-ins' threads on a slow machine
        val deadline = System.nanoTime() + 10_000_000_000L
        // The loop continues while either budget is left (app time or the 10 s real deadline), so
        // the wait lasts at least as long as the longer of the two.
        while (!done() && (left > 0 || System.nanoTime() < deadline)) {
            idle(50)
            left -= 50
        }
        // done() is checked once more, so a condition met on the last step still passes.
        assertTrue("timed out waiting for $what", done())
    }

    /** Starts the manifest's launcher activity. */
    protected fun launch(): Activity = show(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Brings up the activity the app started last; fails when it started none. */
    protected fun next(): Activity {
        // nextStartedActivity takes the intent off the queue, so each start is shown only once.
        show(shadowOf(app).nextStartedActivity ?: throw AssertionError("no activity was started"))
        idle(300)
        return activity
    }

    private fun show(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() drives the activity to resumed and visible. The controller is kept so that
        // close() can take it through the rest of its lifecycle.
        activity = Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()
        return activity
    }

    /** Closes [screen] as the system does when it is left or has finished (pause, stop, destroy). */
    protected fun close(screen: Activity) {
        // This throws when [screen] was not brought up through show().
        screens.first { it.get() === screen }.pause().stop().destroy()
        idle(300)
    }

    /** The dialog on screen, if any. */
    protected fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** First start: launch, agree to the privacy dialog, and land on the device list. */
    protected fun agreeAndOpenDeviceList(): Activity {
        launch()
        idle(1000)
        // This throws when no dialog is showing after the launch.
        dialog()!!.findViewById<View>(R.id.btn_agree).performClick()
        idle(300)
        return next()
    }

    /** Adds the earbuds stand-in as a user does (scan, pick, connect) and opens its dashboard. */
    protected fun openDashboard(): HomeActivity {
        agreeAndOpenDeviceList()
        click(R.id.btn_add_device)
        next()
        idle(500)
        earbuds.advertise()
        idle(500)
        // The expression parses as (childCount ?: 0) > 0, because the elvis operator binds tighter
        // than the comparison.
        until(what = "the found earbuds") { find<RecyclerView>(R.id.rv_item)?.childCount ?: 0 > 0 }
        find<RecyclerView>(R.id.rv_item)!!.getChildAt(0).performClick()
        until(what = "the dashboard") {
            // The start is only peeked, so next() can still take and show it.
            shadowOf(app).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name
        }
        next()
        idle(1500)
        return activity as HomeActivity
    }

    /** A view of the current screen, searched through its window. */
    protected fun <T : View> find(id: Int): T? = activity.window.decorView.findViewById(id)

    protected fun click(id: Int) {
        val view = find<View>(id) ?: throw AssertionError("no view ${app.resources.getResourceEntryName(id)}")
        view.performClick()
        idle(500)
    }

    /** The fragment shown by the navigation host of the current screen. */
    protected fun currentFragment(): Fragment? {
        // The first fragment is taken as the navigation host; when it has no primary navigation
        // fragment, the host itself is returned.
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.firstOrNull()
        return host?.childFragmentManager?.primaryNavigationFragment ?: host
    }
}
