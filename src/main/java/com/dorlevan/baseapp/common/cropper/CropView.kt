package com.dorlevan.baseapp.common.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import app.cropper.glide.CropImageLoader
import app.cropper.glide.Dimensions
import app.cropper.glide.FileSaveTask
import app.cropper.glide.OnceLayoutListener
import app.cropper.glide.OverlayStyle
import app.cropper.glide.Utils
import java.io.File
import java.util.concurrent.Future
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * An image view with a centred viewport: the image always fills the viewport, can be dragged and
 * pinched (up to maxScale times the fill scale) inside it, the area outside the viewport is
 * dimmed, and a crop gives the part of the image under the viewport in the image's own pixels.
 * overlayStyle.viewportRatio holds the viewport's width / height ratio (0 takes the whole view less
 * overlayStyle.borderWidth).
 */
class CropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val overlayStyle = OverlayStyle()

    // The offset of Dimensions is the image centre, kept within the limits around the viewport
    // centre (the right/bottom of imageBounds).
    private val dimensions = Dimensions(this, overlayStyle)
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = overlayStyle.overlayColor }
    private val overlay = Path()
    private val loader by lazy { CropImageLoader(this) }

    val viewportWidth: Int get() = viewport().width()
    val viewportHeight: Int get() = viewport().height()

    init {
        // applyMatrix places the image through imageMatrix, which the view uses only with the
        // MATRIX scale type.
        scaleType = ScaleType.MATRIX
    }

    fun setViewportRatio(ratio: Float) {
        overlayStyle.viewportRatio = ratio
        fitImage()
        invalidate()
    }

    fun extensions() = Extensions()

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        fitImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitImage()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // imageBounds stays null until fitImage has run with a sized drawable and a non-empty
        // viewport, so touches before that get the default handling.
        if (drawable == null || dimensions.imageBounds == null) return super.onTouchEvent(event)
        dimensions.scaleDetector.onTouchEvent(event)
        dimensions.gestureDetector.onTouchEvent(event)
        // Both detectors change scale and offset on Dimensions, so the matrix is rebuilt after
        // every event.
        applyMatrix()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = overlayStyle.cornerRadius.toFloat()
        overlay.reset()
        // With EVEN_ODD, the area covered by both shapes is left unfilled, so only the part
        // outside the viewport is dimmed.
        overlay.fillType = Path.FillType.EVEN_ODD
        overlay.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        overlay.addRoundRect(RectF(viewport()), radius, radius, Path.Direction.CW)
        canvas.drawPath(overlay, overlayPaint)
    }

    /** The part of the image under the viewport. */
    fun crop(): Bitmap {
        // Throws if no drawable is set.
        val source = drawable!!.toBitmap()
        val viewport = viewport()
        val scale = dimensions.scale
        // The viewport size in source pixels, e.g. 800 px at scale 2 covers 400. It is capped at
        // the bitmap's size.
        val width = (viewport.width() / scale).roundToInt().coerceAtMost(source.width)
        val height = (viewport.height() / scale).roundToInt().coerceAtMost(source.height)
        // offset is where the image centre sits in the view. So (viewport.left - offset.x) / scale
        // is the distance from that centre in source pixels, and half the width moves it to the
        // left edge. E.g. (100 - 540) / 2 + 1000 / 2 = 280.
        val left = (viewport.left - dimensions.offset.x) / scale + source.width / 2f
        val top = (viewport.top - dimensions.offset.y) / scale + source.height / 2f
        // Rounding can push the rect a pixel past an edge, so the origin is clamped to keep it
        // inside the source.
        return Bitmap.createBitmap(source, left.roundToInt().coerceIn(0, source.width - width),
            top.roundToInt().coerceIn(0, source.height - height), width, height)
    }

    /** Scales the image to just fill the viewport, centred on it. */
    private fun fitImage() {
        val image = drawable ?: return
        val viewport = viewport()
        // An empty viewport or a drawable with no intrinsic size would give a zero or infinite
        // scale, so the last fit is kept.
        if (viewport.isEmpty || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) return
        dimensions.imageWidth = image.intrinsicWidth
        dimensions.imageHeight = image.intrinsicHeight
        dimensions.viewportWidth = viewport.width()
        dimensions.viewportHeight = viewport.height()
        // The larger ratio makes the image cover the viewport on both axes. E.g. 1000x500 in
        // 400x400 gets max(0.4, 0.8) = 0.8, which is 800x400.
        dimensions.minScale = max(viewport.width() / image.intrinsicWidth.toFloat(),
            viewport.height() / image.intrinsicHeight.toFloat())
        dimensions.scale = dimensions.minScale
        dimensions.imageBounds = Rect(0, 0, viewport.centerX(), viewport.centerY())
        dimensions.offset.x = viewport.centerX().toFloat()
        dimensions.offset.y = viewport.centerY().toFloat()
        dimensions.computeOffsets()
        applyMatrix()
    }

    private fun applyMatrix() {
        val image = drawable ?: return
        imageMatrix = Matrix().apply {
            // The image is centred on the origin first, so the scale acts about its centre and the
            // last translate puts that centre at offset.
            setTranslate(-image.intrinsicWidth / 2f, -image.intrinsicHeight / 2f)
            postScale(dimensions.scale, dimensions.scale)
            postTranslate(dimensions.offset.x, dimensions.offset.y)
        }
    }

    private fun viewport(): Rect {
        val border = overlayStyle.borderWidth
        var w = width - 2 * border
        var h = height - 2 * border
        val ratio = overlayStyle.viewportRatio
        if (ratio > 0 && w > 0 && h > 0) {
            // The side that is too long for the ratio is shrunk. E.g. 1000x800 becomes 800x800
            // with ratio 1, and 1000x500 with ratio 2.
            if (w > h * ratio) w = (h * ratio).roundToInt() else h = (w / ratio).roundToInt()
        }
        // The viewport is centred in the whole view. When neither side was shrunk, left and top
        // equal the border.
        val left = (width - w) / 2
        val top = (height - h) / 2
        return Rect(left, top, left + w, top + h)
    }

    inner class Extensions {
        /** Loads [model] through Glide, scaled to fill the viewport, once the view has its size. */
        fun load(model: Any) {
            // Before the first layout, width is 0 and the viewport is empty, so loading waits for
            // a global layout.
            if (width == 0) viewTreeObserver.addOnGlobalLayoutListener(OnceLayoutListener(loader, model))
            else loader.loadImage(model)
        }

        fun crop() = CropBuilder()
    }

    /** Writes the crop to a file on the cropper's background thread. */
    inner class CropBuilder {
        /**
         * With no quality set, output is written at full quality, JPEG.
         */
        private var quality = 100
        private var format = Bitmap.CompressFormat.JPEG

        fun quality(quality: Int) = apply { this.quality = quality }

        fun format(format: Bitmap.CompressFormat) = apply { this.format = format }

        /**
         * crop() cuts the bitmap here, on the calling thread. Only the FileSaveTask runs on the
         * executor.
         */
        fun into(file: File): Future<*> = Utils.EXECUTOR.submit(FileSaveTask(file, crop(), format, quality))
    }
}
