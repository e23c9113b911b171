/*
 * Extends the AppCompat text view so compound drawables can come from four layout attributes or
 * from a resource id, loading each one in a way that also handles vector drawables on old platform
 * versions. The constructor reads the attributes once through getCompatDrawable, and the two
 * setters each place one drawable and clear every other side.
 */
package com.dorlevan.base.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import com.jsmobile.animatronics.R

class BaseTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseTextView)

            // An attribute left out of the layout yields null, which leaves that side with no
            // drawable.
            val drawableLeft = getCompatDrawable(typedArray, R.styleable.BaseTextView_drawableLeftCompat)
            val drawableRight = getCompatDrawable(typedArray, R.styleable.BaseTextView_drawableRightCompat)
            val drawableBottom = getCompatDrawable(typedArray, R.styleable.BaseTextView_drawableBottomCompat)
            val drawableTop = getCompatDrawable(typedArray, R.styleable.BaseTextView_drawableTopCompat)

            setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom)

            typedArray.recycle()
        }
    }

    /**
     * On API 21 and up the typed array loads the drawable itself. Below that, the resource id is
     * read with -1 marking an absent attribute, which returns null, and the id is loaded through
     * AppCompatResources.
     */
    fun getCompatDrawable(attrs: TypedArray, index: Int): Drawable? {
        if (Build.VERSION.SDK_INT >= 21) {
            return attrs.getDrawable(index)
        } else {
            val attrResId = attrs.getResourceId(index, -1)
            return if (attrResId != -1) AppCompatResources.getDrawable(context, attrResId) else null
        }
    }

    fun setDrawableLeft(resId: Int) {
        val drawable = AppCompatResources.getDrawable(context, resId)
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        // The same drawable object, already sized to its intrinsic bounds by the call above, is
        // also set as the start drawable.
        setCompoundDrawablesRelative(drawable, null, null, null)
    }

    fun setDrawableRight(resId: Int) {
        val drawable = AppCompatResources.getDrawable(context, resId)
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        setCompoundDrawablesRelative(null, null, drawable, null)
    }

}
