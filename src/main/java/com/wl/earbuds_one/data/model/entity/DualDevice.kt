package com.wl.earbuds_one.data.model.entity

/**
 * A phone linked to the earbuds in dual-device mode; nothing reads a field yet.
 */
class DualDevice
