/*
 * Exercises CropperFragment with native graphics and a WallpaperManager shadow that records the
 * bitmap passed for each of the home and lock flags. openCropper navigates straight to the cropper
 * and waits until its set button is enabled, which happens once the image has loaded. set then
 * taps that button and picks a row of the choice dialog. The tests compare the cropped pixels with
 * what was stored and check that the app returns to MainFragment. They also check that a recreated
 * cropper loads its item again, and that a crop with no image shows the error toast and stores
 * nothing.
 */
package com.dorlevan.baseapp.ui.cropper

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.navigation.OpenCropperAction
import com.dorlevan.baseapp.AppTest
import com.dorlevan.baseapp.data.model.Item
import com.dorlevan.baseapp.ui.MainActivity
import com.dorlevan.baseapp.ui.current
import com.jsmobile.animatronics.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Native graphics make bitmap pixels real, so the crop and the stored wallpaper can be compared
 * pixel by pixel.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [CropperFragmentTest.Wallpapers::class])
class CropperFragmentTest : AppTest() {

    /** Robolectric's own wallpaper shadow needs an SDK 36 class that android-all 35 lacks: this one keeps the bitmap set per flag. */
    @Implements(WallpaperManager::class)
    class Wallpapers {
        /**
         * Stands in for the four-argument setBitmap: the image is stored under each flag bit set
         * in which, so FLAG_SYSTEM or FLAG_LOCK combined stores it under both keys, and a nonzero
         * id is returned.
         */
        @Implementation
        protected fun setBitmap(image: Bitmap, crop: Rect?, backup: Boolean, which: Int): Int {
            listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK).filter { which and it != 0 }.forEach { set[it] = image }
            return 1
        }

        /**
         * Shared across tests in the process, so the tests that inspect it clear it first.
         */
        companion object { val set = HashMap<Int, Bitmap>() }
    }

    private lateinit var activity: MainActivity

    private fun until(done: () -> Boolean) {
        // Polls up to 100 times, 100 ms apart (about ten seconds), idling the main looper between
        // checks; the final assert fails the test if done never held.
        repeat(100) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        assertTrue(done())
    }

    /**
     * Copies every pixel row by row into one array, so two bitmaps compare with contentEquals.
     */
    private fun pixels(b: Bitmap) = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }

    /** Opens the cropper on the seed's first wallpaper, as the detail's set button does, and waits for its image. */
    private fun openCropper(): CropperFragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(OpenCropperAction(Item(id = "w1", name = "freddy.png", imageUrl = "file:///android_asset/images/w1.png")))
        idle()
        val cropper = host.childFragmentManager.primaryNavigationFragment as CropperFragment
        until { cropper.binding.setButton.isEnabled }
        return cropper
    }

    /** Taps the set button and picks [which] of home, lock, both. */
    private fun set(cropper: CropperFragment, which: Int) {
        cropper.binding.setButton.performClick()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The dialog rows are home, lock and both in that order, so which serves as both position
        // and id.
        list.performItemClick(null, which, which.toLong())
    }

    @Test
    fun setsHomeLockAndBothToTheCrop() {
        activity = startApp()
        Wallpapers.set.clear()
        val done = activity.getString(R.string.wallpaper_set_done)
        val flags = listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK)
        for (which in 0..2) {
            val cropper = openCropper()
            val crop = pixels(cropper.binding.cropView.crop())
            // Kept so the flags not chosen can be checked to still hold the very same bitmap
            // object.
            val before = flags.map { Wallpapers.set[it] }
            // Cleared so the wait below sees this round's toast, not the previous round's.
            ShadowToast.reset()
            set(cropper, which)
            until { ShadowToast.getTextOfLatestToast() == done }
            idle()
            // home sets only FLAG_SYSTEM, lock only FLAG_LOCK, both sets the two
            flags.forEachIndexed { i, flag ->
                val set = which == 2 || which == i
                // Only the chosen flags get a bitmap equal to the crop; for which 1, only index 1
                // (FLAG_LOCK) changes.
                if (set) assertTrue(crop.contentEquals(pixels(Wallpapers.set[flag]!!)))
                else assertTrue(Wallpapers.set[flag] === before[i])
            }
            // After each set the app is back on home, so the next round opens the cropper afresh.
            assertEquals(R.id.mainFragment, (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .navController.currentDestination?.id)
        }
    }

    @Test
    fun recreatedCropperLoadsItsItemAgain() {
        val controller = startController()
        activity = controller.get()
        openCropper()
        controller.recreate()
        activity = controller.get()
        idle()
        val cropper = activity.current() as CropperFragment
        until { cropper.binding.setButton.isEnabled }
        // The recreated cropper loads the same item again and re-enables its button.
        assertEquals("w1", cropper.item?.id)
    }

    @Test
    fun failedCropShowsError() {
        Wallpapers.set.clear()
        activity = startApp()
        val cropper = openCropper()
        // The image is gone by the time the crop runs.
        cropper.binding.cropView.setImageDrawable(null)
        set(cropper, 0)
        until { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.wallpaper_set_error) }
        // The failure stores no wallpaper under either flag.
        assertTrue(Wallpapers.set.isEmpty())
    }
}
