package com.dorlevan.baseapp.common.cropper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dorlevan.baseapp.AppTest
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropViewTest : AppTest() {

    /**
     * This gives the pixels row by row, with a stride of one row's width.
     */
    private fun pixels(b: Bitmap) = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }

    private fun drag(view: View, dx: Float) {
        val t = SystemClock.uptimeMillis()
        // Events are 10 ms apart and start at x 60, which lies inside the viewport (35 to 85), at
        // y 50.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dx / 2, MotionEvent.ACTION_MOVE to dx, MotionEvent.ACTION_UP to dx)
            .forEachIndexed { i, (action, x) -> view.onTouchEvent(MotionEvent.obtain(t, t + 10L * i, action, 60 + x, 50f, 0)) }
    }

    @Test
    fun cropIsTheViewportPartOfTheImage() {
        // 200 x 100, every pixel its own colour
        val image = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        // Red is x and green is y, both below 256, so two pixel arrays match only when taken at
        // the same offset.
        for (x in 0 until 200) for (y in 0 until 100) image.setPixel(x, y, Color.rgb(x, y, (x * 7 + y) % 256))
        val view = CropView(RuntimeEnvironment.getApplication())
        view.setImageBitmap(image)
        view.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 120, 100)
        // A 50 x 100 viewport at x 35 of the view; the image fills it at scale 1, centred.
        view.setViewportRatio(0.5f)
        assertTrue(view.viewportWidth == 50 && view.viewportHeight == 100)
        assertArrayEquals(pixels(Bitmap.createBitmap(image, 75, 0, 50, 100)), pixels(view.crop()))

        // Moved 20 px right: the viewport shows, and the crop gives, 20 px further left.
        drag(view, 20f)
        // 75 - 20 = 55.
        val expected = pixels(Bitmap.createBitmap(image, 55, 0, 50, 100))
        assertArrayEquals(expected, pixels(view.crop()))
        val screen = Bitmap.createBitmap(120, 100, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // What is drawn inside the viewport equals the crop.
        assertArrayEquals(expected, pixels(Bitmap.createBitmap(screen, 35, 0, 50, 100)))
        // Outside the viewport the image is dimmed.
        assertTrue(Color.red(screen.getPixel(10, 50)) < Color.red(image.getPixel(30, 50)))

        // The image can't be moved off the viewport: a long drag stops at the image's left edge.
        drag(view, 500f)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "crop.png")
        view.extensions().crop().quality(100).format(Bitmap.CompressFormat.PNG).into(file).get()
        // PNG is lossless, so the file decodes to the exact pixels of the image's first 50
        // columns.
        assertArrayEquals(pixels(Bitmap.createBitmap(image, 0, 0, 50, 100)), pixels(file.inputStream().use(BitmapFactory::decodeStream)))
    }
}
