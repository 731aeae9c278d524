package com.wl.earbuds_one.data.state

import com.wl.db.model.OnemDevice

/**
 * The saved devices as last loaded from the database.
 */
class DeviceListUiState(val data: List<OnemDevice>)
