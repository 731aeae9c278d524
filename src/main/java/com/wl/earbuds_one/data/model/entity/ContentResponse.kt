package com.wl.earbuds_one.data.model.entity

/**
 * One agreement document; nothing reads a field yet.
 */
class ContentResponse
