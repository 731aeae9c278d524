/*
 * Checks that openDashboard yields a HomeActivity and that earbuds received an entry whose first
 * value is 0x01.
 */
package com.wl.one_more

import com.wl.earbuds_one.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartJobsTest : AppTest() {

    @Test
    fun scanPairAndSaveOpensTheDashboard() {
        val home = openDashboard()
        assertTrue(home is HomeActivity)
        // Any count of such entries passes, since distinct folds repeats into one; zero entries
        // fail.
        assertEquals(listOf(0x01), earbuds.received.map { it.first }.filter { it == 0x01 }.distinct())
    }
}
