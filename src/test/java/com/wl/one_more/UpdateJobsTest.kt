package com.wl.one_more

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
import com.wl.earbuds_one.R
import com.wl.earbuds_one.ui.about.AboutFragment
import com.wl.earbuds_one.ui.upgrade.AppVersionFragment
import com.wl.earbuds_one.ui.upgrade.EarbudsUpgradeFragment
import com.wl.earbuds_one.ui.upgrade.EarbudsVersionFragment
import com.wl.earbuds_one.utils.Constants
import com.wl.standin.ApiServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import com.wl.resource.R as ResR

/** Every text the text views under this view show from now on, in order. */
private fun View.watchTexts(seen: MutableList<String> = mutableListOf()): MutableList<String> {
    // Only texts set after the watcher is attached are recorded, not the current one. Every change
    // is added, repeats included.
    if (this is TextView) addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) { seen += s.toString() }
    })
    // Only views present now are watched. Views created later need their own call, which upgrade()
    // does on fragment view creation.
    if (this is ViewGroup) (0 until childCount).forEach { getChildAt(it).watchTexts(seen) }
    return seen
}

/** The dashboard, its menu's firmware row, and the firmware screens the app goes on to. */
abstract class UpdateTest : AppTest() {
    protected fun text(id: Int) = currentFragment()!!.requireView().findViewById<TextView>(id).text.toString()

    /** Dashboard menu → the firmware version screen, once the server's answer is shown. */
    protected fun openVersion(shows: String) {
        openDashboard()
        click(R.id.cl_earbuds_upgrade)
        // The text check waits for the server's answer. The fragment alone shows up before it, as
        // the info test relies on.
        until(what = "the version screen") { currentFragment() is EarbudsVersionFragment && text(R.id.tv_desc) == shows }
    }

    /** "Check and update" on the version screen; returns the upgrade screen's texts from then on. */
    protected fun upgrade(): MutableList<String> {
        openVersion(app.getString(ResR.string.new_version_availble, "1.0.12"))
        val seen = mutableListOf<String>()
        // Registered before the click, so the upgrade screen's view is watched from its creation.
        // false means fragments of child managers are not covered.
        currentFragment()!!.parentFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                v.watchTexts(seen)
            }
        }, false)
        click(R.id.btn_check_and_update)
        // Checked right after the click with no wait, so the switch must happen synchronously.
        assertTrue(currentFragment() is EarbudsUpgradeFragment)
        return seen
    }
}

/** J28 on each update path: the upgrade screen downloads, shows progress and ends in success. */
abstract class UpgradePathTest : UpdateTest() {
    @Test
    fun upgradeRunsToSuccess() {
        val seen = upgrade()
        val success = app.getString(ResR.string.upgrade_success)
        // Both the success text and a dialog must be there before the progress texts are checked.
        until(30000, "upgrade success") { success in seen && dialog() != null }
        assertTrue(seen.toString(), seen.any { it.matches(Regex("Downloading \\d+%")) })
        // The regex matches 1 to 100 but not 0, so at least one real step was shown. "Updating 7%"
        // and "Updating 100%" pass, "Updating 0%" does not.
        assertTrue(seen.toString(), seen.any { it.matches(Regex("Updating ([1-9]\\d?|100)%")) })
        assertEquals("1.0.12", earbuds.version)
    }
}

/**
 * Runs the inherited test with the model AppTest gives by default.
 */
class FotaUpgradeTest : UpgradePathTest()

class WuqiUpgradeTest : UpgradePathTest() {
    override val model = Constants.Earbuds_TYPE_X
}

class BesUpgradeTest : UpgradePathTest() {
    override val model = Constants.Earbuds_TYPE_T20
}

/** J27, J29, the failed upgrade and `request()`'s failure path, as the user meets them. */
class UpdateJobsTest : UpdateTest() {

    @Test
    fun firmwareCheckShowsTheServersVersion() {
        openVersion(app.getString(ResR.string.new_version_availble, "1.0.12"))
        assertEquals(app.getString(ResR.string.size, "8.02KB"), text(R.id.tv_size))
        val request = ApiServerStandIn.requests.last { "getIotNewRelease" in it }
        // Spaces in the model name must appear as %20, so "A B" is sent as "A%20B".
        assertTrue(request, request.endsWith("productId=${Constants.Earbuds_TYPE_S2.replace(" ", "%20")}&language=en platform=android"))
    }

    @Test
    fun badFirmwareEndsInFailure() {
        ApiServerStandIn.start(File("stubs/data/api-data-bad-firmware.json"))
        val seen = upgrade()
        until(30000, "the fail dialog") { app.getString(ResR.string.upgrade_fail) in seen && dialog() != null }
        assertEquals("1.0.10", earbuds.version)
        // Retry runs the update again, and the same bad image fails again
        val first = dialog()!!
        first.findViewById<View>(R.id.tv_confirm).performClick()
        // The check uses identity, so the first dialog still showing does not count as the second.
        until(30000, "a second fail dialog") { dialog()?.let { it !== first } == true }
    }

    @Test
    fun failedRequestShowsTheInstalledVersion() {
        val base = System.getProperty("api.base.url")
        ApiServerStandIn.stop()
        // The base URL is set back after stop(), so requests still go to the stopped server's
        // address and fail.
        System.setProperty("api.base.url", base)
        // Without the server's answer the screen shows the installed version.
        openVersion(app.getString(ResR.string.current_version, "1.0.10"))
        // Going on without the server's answer leaves the user on the version screen.
        click(R.id.btn_check_and_update)
        assertTrue(currentFragment() is EarbudsVersionFragment)
    }

    @Test
    fun infoBeforeTheServersAnswerShowsTheGeneralTips() {
        openDashboard()
        // The server takes the version request and does not answer
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { silent ->
            System.setProperty("api.base.url", "http://127.0.0.1:${silent.localPort}/appapi/")
            click(R.id.cl_earbuds_upgrade)
            until(what = "the version screen") { currentFragment() is EarbudsVersionFragment }
            click(R.id.iv_info)
            assertEquals(app.getString(ResR.string.firewire_upgrade_tips_desc), dialog()!!.findViewById<TextView>(R.id.tv_content).text.toString())
        }
    }

    @Test
    fun appVersionCheckDownloadsTheApk() {
        agreeAndOpenDeviceList()
        click(R.id.tv_right)
        until(what = "about") { currentFragment() is AboutFragment && text(R.id.tv_version) == app.getString(ResR.string.app_find_new_version) }
        click(R.id.cl_app_version)
        until(what = "app version") { currentFragment() is AppVersionFragment && text(R.id.tv_desc) == app.getString(ResR.string.new_version_availble, "1.5.0") }
        assertEquals(app.getString(ResR.string.file_size, "200.00KB"), text(R.id.tv_size))
        // The user allows installing apps in the system settings, then downloads (on mobile data, confirmed).
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val seen = currentFragment()!!.requireView().watchTexts()
        click(R.id.btn_check_and_update)
        dialog()!!.findViewById<View>(R.id.tv_confirm).performClick()
        // peekNextStartedActivity leaves the intent queued.
        until(what = "the installer") { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        // distinct is needed because the watcher records every change, including repeats.
        assertEquals(listOf(app.getString(ResR.string.downloading), app.getString(ResR.string.download_finish)), seen.distinct())
        // 204800 bytes is 200 × 1024, which matches the "200.00KB" shown on the screen.
        assertEquals(204800L, File(app.getExternalFilesDir("Download"), "app_1.5.0.apk").length())
    }
}
