package com.wl.earbuds_one.data.model.entity

/**
 * A downloaded firmware file and the md5 the server gave for it.
 */
data class OtaBean(
    val filePath: String,
    val md5: String
)
