package com.dorlevan.baseapp.common.admanager

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.formats.UnifiedNativeAd

/**
 * Draws a native ad in a list: hidden until an ad is set, then shown with its "Ad" label.
 */
class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val label = TextView(context).apply {
        text = "Ad"
        gravity = Gravity.CENTER
    }

    /**
     * Only visibility follows the ad here: null hides the view and any ad shows it.
     */
    var nativeAd: UnifiedNativeAd? = null
        set(value) {
            field = value
            visibility = if (value == null) GONE else VISIBLE
        }

    init {
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Stays hidden until nativeAd is set, so an empty slot takes no space in the list.
        visibility = GONE
    }
}
