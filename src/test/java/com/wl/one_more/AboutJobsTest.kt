/*
 * Drives the app through the about page, the support list, settings, the welcome dialog and the
 * language screen. It checks which agreement URL each WebView loads and which language the app
 * uses. page is the URL prefix, and type, language and productId are appended to it. view, tap and
 * tapModel act on the current fragment and idle the main looper after each click. shownUrl asserts
 * the page is a ProtocolWebFragment and reads the WebView's last loaded URL from its Robolectric
 * shadow.
 */
package com.wl.one_more

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wl.earbuds_one.R
import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.ui.about.AboutFragment
import com.wl.earbuds_one.ui.device.SupportListActivity
import com.wl.earbuds_one.ui.language.LanguageActivity
import com.wl.earbuds_one.ui.web.ContentActivity
import com.wl.earbuds_one.ui.web.ProtocolWebFragment
import com.wl.earbuds_one.utils.Constants
import com.wl.standin.ApiServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J30-J33: supported devices and manuals, the connected earbuds' manual and help, about and agreements, language. */
class AboutJobsTest : AppTest() {

    /**
     * The tests pair type 1 with privacy policy, 2 with user protocol, 3 with manuals and 4 with
     * help.
     */
    private val page = "https://api.vendor.example/agree/index?type="

    /**
     * Views are looked up in the current fragment only, so requireView throws if no fragment view
     * is shown.
     */
    private fun <T : View> view(id: Int): T = currentFragment()!!.requireView().findViewById(id)

    private fun tap(id: Int) {
        view<View>(id).performClick()
        // Idling lets the navigation that the click starts settle before the next check.
        idle(500)
    }

    /** The URL the shown page's WebView loaded. */
    private fun shownUrl(): String {
        assertTrue(currentFragment() is ProtocolWebFragment)
        return shadowOf(view<WebView>(R.id.webview)).lastLoadedUrl
    }

    /** Taps the support list's row [i] and returns its model name. */
    private fun tapModel(i: Int): CharSequence {
        // getChildAt uses the laid-out child index, not the adapter position.
        val row = view<RecyclerView>(R.id.rv_item).getChildAt(i)
        val name = row.findViewById<TextView>(R.id.tv_name).text
        row.performClick()
        idle(500)
        return name
    }

    private fun openAbout() {
        agreeAndOpenDeviceList()
        // tv_right on the device list opens the about page, which is asserted next.
        tap(R.id.tv_right)
        assertTrue(currentFragment() is AboutFragment)
    }

    @Test
    fun supportListsOpenTheTappedModelsManual() {
        openAbout()
        tap(R.id.cl_support_devices)
        // The name is read before the click because the page must carry it as productId.
        var name = tapModel(1)
        assertEquals("${page}3&language=en&productId=$name", shownUrl())
        repeat(3) { tap(R.id.iv_back) }
        // The scan screen: when the discovery ends with nothing found, its hint links to the list.
        click(R.id.btn_add_device)
        next()
        // Ending discovery with no devices found makes the scan screen show its hint.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))
        idle(500)
        val hint = find<TextView>(R.id.tv_hint)!!
        assertTrue(hint.isShown)
        (hint.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(hint) }
        assertTrue(next() is SupportListActivity)
        // A different row from this second entry point must also open its own manual.
        name = tapModel(3)
        assertEquals("${page}3&language=en&productId=$name", shownUrl())
    }

    @Test
    fun settingsRowsOpenTheConnectedEarbudsManualAndHelp() {
        openDashboard()
        tap(R.id.tv_right)
        tap(R.id.cl_product_manuals)
        // productId is the connected model, S2.
        assertEquals("${page}3&language=en&productId=${Constants.Earbuds_TYPE_S2}", shownUrl())
        assertEquals(app.getString(com.wl.resource.R.string.product_manuals), view<TextView>(R.id.tv_title).text)
        tap(R.id.iv_back)
        tap(R.id.cl_product_help)
        assertEquals("${page}4&language=en&productId=${Constants.Earbuds_TYPE_S2}", shownUrl())
        assertEquals(app.getString(com.wl.resource.R.string.product_help), view<TextView>(R.id.tv_title).text)
    }

    @Test
    fun aboutRowsAndPrivacyDialogLinksOpenTheAgreements() {
        // Launching without agreeing leaves the privacy dialog on screen.
        val welcome = launch()
        idle(1000)
        val protocol = dialog()!!
        for ((link, type) in listOf(R.id.tv_user_protocol to 2, R.id.tv_privacy_police to 1)) {
            protocol.findViewById<View>(link).performClick()
            idle(300)
            assertTrue(next() is ContentActivity)
            assertEquals("${page}$type&language=en", shadowOf(find<WebView>(R.id.webview)!!).lastLoadedUrl)
            // Resetting the activity to the welcome one lets the next link's activity be found
            // from it.
            activity = welcome
        }
        protocol.findViewById<View>(R.id.btn_agree).performClick()
        idle(300)
        next()
        tap(R.id.tv_right)
        // The about page asks the server for the app's latest release and shows that one is out.
        until(what = "the version label") {
            view<TextView>(R.id.tv_version).text == app.getString(com.wl.resource.R.string.app_find_new_version)
        }
        // The request string checked here includes the language and the platform.
        assertTrue(ApiServerStandIn.requests.any { it.contains("getAppNewRelease?language=en platform=android") })
        for ((row, type) in listOf(R.id.cl_user_protocol to 2, R.id.cl_privacy_policy to 1)) {
            tap(row)
            assertEquals("${page}$type&language=en", shownUrl())
            tap(R.id.iv_back)
        }
    }

    @Test
    fun pickedLanguageIsSavedAppliedAndSentWithLaterRequests() {
        openAbout()
        tap(R.id.cl_select_language)
        assertTrue(next() is LanguageActivity)
        // The count is taken first so that only requests made after the pick are searched.
        val before = ApiServerStandIn.requests.size
        val list = find<RecyclerView>(R.id.rv_item)!!
        // Position 3 is expected to be Japanese, as the asserts below show.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idle(500)
        assertEquals("ja", SettingsUtils.language)
        // The locale must change on both the application resources and the current activity.
        assertEquals("ja", app.resources.configuration.locales[0].language)
        assertEquals("ja", activity.resources.configuration.locales[0].language)
        assertTrue(list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<RadioButton>(R.id.radio_btn).isChecked)
        // The screens below are rebuilt in the new language, and their requests carry its server code.
        until(what = "a request in Japanese") {
            // Requests carry the server code jp, not the locale code ja.
            ApiServerStandIn.requests.drop(before).any { it.contains("getAppNewRelease?language=jp") }
        }
    }
}
