/*
 * Inflates the product layout into this frame and exposes its image view as iv_product for callers
 * to set. updateUI has an empty body, so the Card contract is met without any state-driven
 * refresh.
 */
package com.wl.earbuds_one.weight.card

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import com.wl.earbuds_one.R

class ProductCard : FrameLayout, Card {
    lateinit var iv_product: ImageView
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("InflateParams")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_product, this)
        updateUI()
        iv_product = findViewById(R.id.iv_product)
    }

    override fun updateUI() {

    }
}
