package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Equalizer

/**
 * 均衡器Bean
 *
 */
data class EqualizerBean(val equalizer: Equalizer, val name: String)
