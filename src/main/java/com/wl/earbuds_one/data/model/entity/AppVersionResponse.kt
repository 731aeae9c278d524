package com.wl.earbuds_one.data.model.entity

/**
 * Latest app release; downloadUrl is where the apk is fetched from.
 */
data class AppVersionResponse(
    val versionCode: Int,
    val appVersion: String,
    val fileSize: String,
    val updateContent: String,
    val downloadUrl: String
)
