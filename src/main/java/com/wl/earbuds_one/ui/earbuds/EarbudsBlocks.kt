package com.wl.earbuds_one.ui.earbuds

import com.wl.db.OnemDatabaseUtil
import com.wl.earbuds_one.data.model.entity.ApiResponse
import com.wl.earbuds_one.data.model.entity.EarbudsVersionBean
import com.wl.earbuds_one.network.apiService

/**
 * The request block for the latest firmware of a product.
 */
fun earbudsVersionBlock(productId: String): suspend () -> ApiResponse<EarbudsVersionBean> =
    { apiService.getEarbudsVersion(productId) }

/**
 * Reads the stored record again; null when it is gone or the DAO is not ready.
 */
suspend fun reloadDeviceBlock(deviceId: Long, viewModel: EarbudsViewModel) {
    // A missing DAO or record stores null, which the fragment's deviceState observer skips.
    viewModel.deviceState.value = OnemDatabaseUtil.onemDeviceDao?.getDkDeviceById(deviceId)
}
