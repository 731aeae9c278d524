/*
 * Keeps the left and right version strings and picks one to report.
 */
package com.wl.earbuds_one.data.model.entity

data class VersionState(
    val leftVersion: String = "",
    val rightVersion: String = ""
) {
    val version: String
        get() = if (leftVersion != "0.0.00" && leftVersion != "0.0.0.0") {
            leftVersion
        } else if (rightVersion != "0.0.00" && rightVersion != "0.0.0.0") {
            rightVersion
        } else {
            ""
        }
}
