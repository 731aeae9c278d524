package com.wl.one_more

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.bluetooth.BTManager
import com.wl.db.OnemDatabaseUtil
import com.wl.earbuds_one.R
import com.wl.earbuds_one.bluetooth.connect.DeviceManager
import com.wl.earbuds_one.ui.device.DeviceListActivity
import com.wl.earbuds_one.ui.earbuds.EarbudsNameFragment
import com.wl.earbuds_one.ui.earbuds.EarbudsSettingsFragment
import com.wl.earbuds_one.ui.home.HomeActivity
import com.wl.earbuds_one.ui.home.HomeFragment
import com.wl.resource.R as ResR
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The jobs around the saved earbuds: agreement, reconnect, device list, disconnect, delete, rename, colour, exit. */
class DeviceJobsTest : AppTest() {

    /**
     * Peeks without taking the intent off the queue, so a later next can still build that screen.
     * Returns null when nothing is waiting.
     */
    private fun started() = shadowOf(app).peekNextStartedActivity()?.component?.className

    /** Closes every screen and forgets the starts not followed (the first launch's left over). */
    private fun closeAll() {
        // Skips screens already destroyed, since close runs pause, stop and destroy on the
        // screen's controller.
        screens.map { it.get() }.filter { !it.isDestroyed }.forEach(::close)
        // Each call to nextStartedActivity removes one queued start, so this loop empties the
        // queue.
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    /**
     * Counts every 0x01 command since the test began, so tests compare the count before and after
     * an action.
     */
    private fun configs() = earbuds.received.count { it.first == 0x01 }

    /**
     * False both when no connection exists and when one exists but is not connected.
     */
    private fun linkUp() = BTManager.getInstance().getConnection(earbuds.address)?.isConnected == true

    /**
     * runBlocking runs the lookup on the test thread. A null result means no row is saved for that
     * address.
     */
    private fun savedDevice() = runBlocking { OnemDatabaseUtil.onemDeviceDao!!.getDkDeviceByMac(earbuds.address) }

    /**
     * The resource id the product image's drawable was built from, which the tests compare with
     * mipmap ids.
     */
    private fun productPicture() = shadowOf(find<ImageView>(R.id.iv_product)!!.drawable).createdFromResId

    private fun rows() = find<RecyclerView>(R.id.rv_item)!!

    /** From the dashboard back to the device list the user came from. */
    private fun backToList() {
        // The list the user came from, found among the screens this test brought up.
        val list = screens.map { it.get() }.first { it is DeviceListActivity }
        screens.map { it.get() }.filter { it !== list && !it.isDestroyed }.forEach(::close)
        while (shadowOf(app).nextStartedActivity != null) continue
        activity = list
        // activity now points at the list so find searches it. Pausing and then resuming runs the
        // list's resume handling, as coming back to it would.
        screens.first { it.get() === list }.pause().resume()
        idle(500)
    }

    private fun openSettings() {
        // The title bar's right button on the dashboard opens the settings fragment.
        click(R.id.tv_right)
        until(what = "the settings") { currentFragment() is EarbudsSettingsFragment }
    }

    @Test
    fun agreeingOpensTheDeviceListAndIsRemembered() {
        assertTrue(agreeAndOpenDeviceList() is DeviceListActivity)
        val supported = find<RecyclerView>(R.id.rv_support_device)!!
        // The adapter holds four supported models; childCount > 0 also waits for at least one row
        // to be laid out.
        until(what = "the supported models") { supported.adapter!!.itemCount == 4 && supported.childCount > 0 }
        assertEquals(app.getString(ResR.string.support_name_0), supported.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        closeAll()
        // On the second launch the agreement is remembered: no dialog shows, and the launcher goes
        // on to some screen.
        launch()
        idle(1000)
        assertNull(dialog())
        until(what = "the next screen") { started() != null }
    }

    @Test
    fun rejectingClosesTheAppAndAsksAgainNextTime() {
        launch()
        idle(1000)
        val first = dialog()!!
        // Rejecting finishes the launcher and starts no other screen.
        first.findViewById<View>(R.id.btn_reject).performClick()
        idle(300)
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        closeAll()
        launch()
        idle(1000)
        // A different dialog instance shows that the rejection wasn't stored.
        assertNotSame(first, dialog()!!)
    }

    @Test
    fun addedEarbudsReconnectAtLaunchElseTheListOpens() {
        openDashboard()
        closeAll()
        // Counted before the relaunch, so only a config request made by the reconnect counts.
        val before = configs()
        launch()
        // With the earbuds saved and on, the launcher goes straight to the dashboard.
        until(what = "the dashboard") { started() == HomeActivity::class.java.name }
        next()
        until(what = "the config request") { configs() > before }
        closeAll()
        // The earbuds are off: their link can't be opened
        earbuds.close()
        earbuds.device.createRfcommSocketToServiceRecord(DeviceManager.SERVICE_UUID).close()
        launch()
        // With the earbuds off, the reconnect fails and the launcher falls back to the device
        // list.
        until(what = "the device list") { started() == DeviceListActivity::class.java.name }
    }

    @Test
    fun leavingTheStartScreenWhileItReconnectsOpensNothing() {
        agreeAndOpenDeviceList()
        closeAll()
        // The earbuds are off: the reconnect waits for its timeout, and the user leaves before it
        earbuds.close()
        earbuds.device.createRfcommSocketToServiceRecord(DeviceManager.SERVICE_UUID).close()
        val welcome = launch()
        // The launcher is closed 1.2 s in, while its reconnect is still waiting. Then 1.5 s more
        // must pass with no screen started.
        idle(1200)
        close(welcome)
        idle(1500)
        assertNull(started())
    }

    @Test
    fun deviceListShowsTheSavedEarbudsConnected() {
        openDashboard()
        backToList()
        until(what = "the saved earbuds") { rows().childCount == 1 }
        val row = rows().getChildAt(0)
        assertEquals(earbuds.name, row.findViewById<TextView>(R.id.tv_name).text.toString())
        // Full opacity marks a connected row. A disconnected row shows 0.4, as the next test
        // checks.
        assertEquals(1f, row.findViewById<ImageView>(R.id.iv_product).alpha)
    }

    @Test
    fun disconnectingInSettingsDropsTheLink() {
        openDashboard()
        openSettings()
        click(R.id.cl_disconnect_device)
        until(what = "the link to drop") { !linkUp() }
        until(what = "the dashboard") { currentFragment() is HomeFragment }
        backToList()
        // getChildAt can return null until the row is laid out, so the chain is null-safe.
        until(what = "the greyed row") { rows().getChildAt(0)?.findViewById<ImageView>(R.id.iv_product)?.alpha == 0.4f }
    }

    @Test
    fun tappingASavedDeviceOpensItsDashboard() {
        openDashboard()
        openSettings()
        click(R.id.cl_disconnect_device)
        until(what = "the link to drop") { !linkUp() }
        backToList()
        val before = configs()
        // HomeActivity is only peeked, never built, so the reconnect and the config request here
        // come without the dashboard running.
        rows().getChildAt(0).performClick()
        until(what = "the dashboard") { started() == HomeActivity::class.java.name }
        until(what = "the config request") { linkUp() && configs() > before }
    }

    @Test
    fun deletingInSettingsForgetsTheEarbuds() {
        openDashboard()
        openSettings()
        click(R.id.cl_delete_device)
        // Deleting drops the link and the saved row before the device list is started.
        until(what = "the device list") { started() == DeviceListActivity::class.java.name }
        assertFalse(linkUp())
        assertNull(savedDevice())
        // Builds the started list, which then shows its empty view.
        next()
        until(what = "an empty list") { find<View>(R.id.cl_empty)!!.visibility == View.VISIBLE }
    }

    @Test
    fun deletingSelectedDevicesInTheList() {
        openDashboard()
        backToList()
        until(what = "the saved earbuds") { rows().childCount == 1 }
        // A long press selects the row, and btn_delete then removes the selection.
        rows().getChildAt(0).performLongClick()
        idle(300)
        click(R.id.btn_delete)
        until(what = "an empty list") { find<View>(R.id.cl_empty)!!.visibility == View.VISIBLE }
        assertFalse(linkUp())
        assertNull(savedDevice())
    }

    @Test
    fun renamingSavesTheNameButNotAnEmptyOne() {
        openDashboard()
        click(R.id.tv_title)
        until(what = "the name screen") { currentFragment() is EarbudsNameFragment }
        find<EditText>(R.id.et_name)!!.setText("  ")
        click(R.id.tv_right)
        assertEquals(app.getString(ResR.string.name_is_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(currentFragment() is EarbudsNameFragment)
        assertEquals(earbuds.name, savedDevice()!!.name)
        find<EditText>(R.id.et_name)!!.setText("My buds")
        click(R.id.tv_right)
        // A real name is stored, the screen goes back to the dashboard, and the title shows the
        // new name.
        until(what = "the saved name") { savedDevice()!!.name == "My buds" }
        until(what = "the dashboard") { currentFragment() is HomeFragment }
        assertEquals("My buds", find<TextView>(R.id.tv_title)!!.text.toString())
        // The picture still follows the model
        assertEquals(ResR.mipmap.img_product_s2_black, productPicture())
    }

    @Test
    fun theReportedColourIsStoredAndShown() {
        earbuds.color = 48
        openDashboard()
        until(what = "the stored colour") { savedDevice()?.color == 48 }
        // This colour value picks the white picture, not the black one the rename test sees.
        until(what = "the white picture") { productPicture() == ResR.mipmap.img_product_s2_white }
    }

    @Test
    fun closingTheLastScreenReleasesTheLinks() {
        val home = openDashboard()
        // Screens already finishing, other than the dashboard, are closed first, so the dashboard
        // closes while the list is still alive.
        screens.map { it.get() }.filter { it.isFinishing && it !== home }.forEach(::close)
        close(home)
        // The link outlives the dashboard as long as another screen is open.
        assertTrue(linkUp())
        closeAll()
        // Once the last screen closes, BTManager has no connection left for the address.
        assertNull(BTManager.getInstance().getConnection(earbuds.address))
    }
}
