/*
 * Image view whose height comes from its measured width and a width:height ratio. It uses the same
 * styleable attributes and measuring rule as AspectRatioFrameLayout.
 */
package com.dorlevan.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.jsmobile.animatronics.R

class AspectRatioImageView : AppCompatImageView {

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
    /**
     * Attributes missing from the XML default to 1, so the view is square unless a ratio is given.
     */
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

    /**
     * Both ratio setters call this as well, so no path can store a non-positive ratio.
     */
    fun validateRatio(ratio: Int) {
        if (ratio <= 0) {
            throw IllegalArgumentException("ratio > 0")
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        // The parent's height spec is replaced. A width of 720 at a 4:3 ratio gives 720 / 4 * 3 =
        // 540 pixels.
        val height = Math.round(width.toFloat() / widthRatio * heightRatio).toInt()
        setMeasuredDimension(width, height)
    }

}
