/*
 * Frame layout whose height follows its measured width at a fixed width:height ratio. The ratio is
 * read from the AspectRatioImageView styleable attributes, with 1:1 as the default.
 */
package com.dorlevan.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.jsmobile.animatronics.R

class AspectRatioFrameLayout : FrameLayout {

    /**
     * The setters reject zero or negative values with IllegalArgumentException; the initial 0 does
     * not pass through a setter.
     */
    var widthRatio: Int = 0
        set(value) {
            validateRatio(value)
            field = value
        }

    var heightRatio: Int = 0
        set(value) {
            validateRatio(value)
            field = value
        }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.AspectRatioImageView, defStyleAttr, 0)
            widthRatio = typedArray.getInteger(R.styleable.AspectRatioImageView_ariv_widthRatio, 1)
            heightRatio = typedArray.getInteger(R.styleable.AspectRatioImageView_ariv_heightRatio, 1)
            typedArray.recycle()
            validateRatio(widthRatio)
            validateRatio(heightRatio)
        }
    }

    fun validateRatio(ratio: Int) {
        if (ratio <= 0) {
            throw IllegalArgumentException("ratio > 0")
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        // Only the measured width is kept. The height is the width divided by widthRatio, times
        // heightRatio, then rounded: a width of 1080 at 16:9 gives 1080 / 16 * 9 = 607.5, which
        // rounds to 608.
        val height = Math.round(width.toFloat() / widthRatio * heightRatio).toInt()
        setMeasuredDimension(width, height)
    }

}
