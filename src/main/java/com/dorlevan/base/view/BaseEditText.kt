/*
 * Edit text that reads left, top, right and bottom compound drawables from the BaseTextView
 * attributes and shows them at their intrinsic sizes. Before Lollipop, resource ids are loaded
 * through AppCompatResources, which can inflate vector drawables there.
 */
package com.dorlevan.base.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import com.jsmobile.animatronics.R

class BaseEditText : AppCompatEditText {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseTextView)
            val drawableLeft = resolveDrawable(typedArray, R.styleable.BaseTextView_drawableLeftCompat)
            val drawableRight = resolveDrawable(typedArray, R.styleable.BaseTextView_drawableRightCompat)
            val drawableBottom = resolveDrawable(typedArray, R.styleable.BaseTextView_drawableBottomCompat)
            val drawableTop = resolveDrawable(typedArray, R.styleable.BaseTextView_drawableTopCompat)
            // The arguments go in the order left, top, right, bottom. An unset attribute yields
            // null, so that side gets no drawable.
            setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom)
            typedArray.recycle()
        }
    }

    fun resolveDrawable(typedArray: TypedArray, index: Int): Drawable? {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> typedArray.getDrawable(index)
            else -> typedArray.getResourceId(index, -1).takeIf { it != -1 }?.let { resourceId -> AppCompatResources.getDrawable(context, resourceId) }
        }
    }

    fun setDrawableLeft(resId: Int) {
        val drawableLeft = AppCompatResources.getDrawable(context, resId)
        setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
        // The previous call already set the drawable's bounds to its intrinsic size, and this call
        // keeps those bounds for the start slot.
        setCompoundDrawablesRelative(drawableLeft, null, null, null)
    }
}
