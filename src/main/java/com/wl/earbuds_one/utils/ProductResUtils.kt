package com.wl.earbuds_one.utils

import com.wl.earbuds_one.bluetooth.core.EarbudsConstants
import com.wl.resource.R

/**
 * Product picture for a model name and a colour code (EarbudsConstants.COLOR_*): white has its own
 * picture, every other colour shows the black one. Unknown names get the X picture.
 */
fun loadProductRes(color: Int, name: String): Int {
    // Any colour code other than COLOR_WHITE, including an unknown one, counts as black.
    val white = color == EarbudsConstants.COLOR_WHITE
    // Names are compared exactly. Any other name, including an empty one, gets the small pictures.
    return when (name) {
        Constants.Earbuds_TYPE_S2 -> if (white) R.mipmap.img_product_s2_white else R.mipmap.img_product_s2_black
        // The E and Y models share the t7 pictures.
        Constants.Earbuds_TYPE_E, Constants.Earbuds_TYPE_Y -> if (white) R.mipmap.img_product_t7_white else R.mipmap.img_product_t7_black
        Constants.Earbuds_TYPE_T20 -> if (white) R.mipmap.img_product_t20_white else R.mipmap.img_product_t20_black
        else -> if (white) R.mipmap.img_product_small_white else R.mipmap.img_product_small_black
    }
}

/**
 * Small left-bud picture in the product's colour (white, otherwise black).
 */
fun loadEarbudsLeftSmallResByProduct(color: Int): Int =
    if (color == EarbudsConstants.COLOR_WHITE) R.mipmap.img_earbuds_left_small_white else R.mipmap.img_earbuds_left_small_black

/**
 * Small right-bud picture in the product's colour (white, otherwise black).
 */
fun loadEarbudsRightSmallResByProduct(color: Int): Int =
    if (color == EarbudsConstants.COLOR_WHITE) R.mipmap.img_earbuds_right_small_white else R.mipmap.img_earbuds_right_small_black
