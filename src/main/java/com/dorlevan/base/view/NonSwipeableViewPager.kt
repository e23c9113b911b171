/*
 * A ViewPager that ignores touch, so pages change only from code, switches without scrolling, and
 * keeps every adapter page alive.
 */
package com.dorlevan.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * Returning false from both touch methods leaves every gesture to other views.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        adapter?.also { 
            // The offscreen limit equals the page count, so with 4 pages all stay created.
            offscreenPageLimit = it.count
        }
        super.setAdapter(adapter)
    }

    override fun setCurrentItem(item: Int) {
        // The one-argument call always jumps without smooth scrolling.
        super.setCurrentItem(item, false)
    }
}
