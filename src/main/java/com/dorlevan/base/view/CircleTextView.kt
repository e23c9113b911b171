package com.dorlevan.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CircleTextView : AppCompatTextView {

    private var solidColor: Int = 0

    var circleSolidColor: Int
        get() = solidColor
        set(solidColor) {
            this.solidColor = solidColor
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The circle is drawn before the text so the text appears on top of it.
     */
    override fun draw(canvas: Canvas) {
        val circle = Paint()
        circle.color = solidColor
        circle.flags = Paint.ANTI_ALIAS_FLAG
        val height: Int
        var width = this.height

        // The side used is the larger of width and height: for a 40×30 view the diameter is 40 and
        // the radius 20.
        if (width <= this.width)
            width = this.width
        height = width / 2
        // The view's own size is forced to a square of that side; once it is square, a draw asks
        // for no new layout.
        if (this.height != width || this.width != width) {
            this.height = width
            this.width = width
        }
        canvas.drawCircle(height.toFloat(), height.toFloat(), height.toFloat(), circle)

        super.draw(canvas)
    }

    fun setSolidColor(color: String) {
        // Only the circle takes the color; the text keeps its own, so it stays readable on it.
        solidColor = Color.parseColor(color)
    }
}
