package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Equalizer

/**
 * Defaults to RELAX with every band at 6 and save set to true.
 */
data class EqualizerState(
    val equalizer: Equalizer = Equalizer.RELAX,
    val equalizerPoint: EqualizerPoint = EqualizerPoint(),
    val save: Boolean = true
) {
    companion object {
        /**
         * The parsers pass the preset as eq and its bands as eqValue.
         */
        operator fun invoke(eq: Equalizer, eqValue: EqualizerPoint, save: Boolean = true): EqualizerState =
            EqualizerState(equalizer = eq, equalizerPoint = eqValue, save = save)
    }
}
