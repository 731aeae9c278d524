package com.wl.earbuds_one.data.model.entity

/**
 * App switches served by the config endpoint; nothing reads a field yet.
 */
class AppConfig
