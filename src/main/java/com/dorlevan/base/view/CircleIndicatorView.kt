/*
 * Draws a row of page dots: one circle per page in the inactive paint, then the current page's
 * circle over it in the active paint. Dot size and spacing come from a 5dp radius, and onMeasure
 * sizes the view to fit the row unless exact sizes are given. Each setter stores its value and
 * invalidates, so changes show on the next draw.
 */
package com.dorlevan.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.jsmobile.animatronics.R

class CircleIndicatorView : View {

    private lateinit var activePaint: Paint
    private lateinit var inactivePaint: Paint
    private var radius: Int = 0
    private var spacing: Int = 0
    private var currentPage: Int = 0
    private var pageCount: Int = 0

    fun setPageIndicators(pages: Int) {
        this.pageCount = pages
        invalidate()
    }

    /**
     * The value is not checked against pageCount; the active dot is drawn at whatever cell it
     * names.
     */
    fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
        invalidate()
    }

    /**
     * Takes a color resource id, not a color int, and resolves it through ContextCompat.
     */
    fun setActiveIndicatorColor(color: Int) {
        activePaint.color = ContextCompat.getColor(context, color)
        invalidate()
    }

    fun setInactiveIndicatorColor(color: Int) {
        inactivePaint.color = ContextCompat.getColor(context, color)
        invalidate()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context,
            attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle) {

        activePaint = Paint()
        activePaint.color = ContextCompat.getColor(getContext(), R.color.cp_dim_gray)
        activePaint.isAntiAlias = true

        inactivePaint = Paint()
        inactivePaint.color = ContextCompat.getColor(context, R.color.cp_dark_gray)
        inactivePaint.isAntiAlias = true

        // 5dp in pixels
        radius = (5f * context.resources.displayMetrics.density).toInt()
        // Each page gets a cell one diameter wide. For example, at density 2.0 the radius is 10 px
        // and the spacing is 20 px.
        spacing = radius * 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        (0 until pageCount).forEach { i -> canvas.drawCircle((i * spacing + radius).toFloat(), radius.toFloat(), (radius / 2).toFloat(), inactivePaint) }

        // A cell's center is at x = index * spacing + radius and y = radius, and the dot is drawn
        // at half the radius. For example, at density 2, page 2 is centered at x 50, y 10 with a 5
        // px dot.
        canvas.drawCircle((currentPage * spacing + radius).toFloat(), radius.toFloat(), (radius / 2).toFloat(), activePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var width: Int

        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize
        } else {
            // The natural width is one cell per page; 4 pages at density 2 gives 80 px. AT_MOST
            // caps it at the offered size.
            width = spacing * pageCount
            if (widthMode == MeasureSpec.AT_MOST) {
                //Can't be bigger than...
                width = Math.min(width, widthSize)
            }
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        var height: Int

        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize
        } else {
            // The natural height is one diameter plus the vertical padding, capped in the same way
            // as the width.
            height = 2 * radius + paddingTop + paddingBottom
            if (heightMode == MeasureSpec.AT_MOST) {
                //Can't be bigger than...
                height = Math.min(height, heightSize)
            }
        }
        setMeasuredDimension(width, height)
    }
}
