/*
 * Shows a navigation-supplied image in a crop view and lets the user set the visible crop as the
 * device wallpaper. onNavigationReady reads the item from the arguments and binds it. It then
 * waits for the crop view's first layout to size the viewport and start loading the image. The set
 * button opens a chooser of wallpaper targets, and the chosen index drives a background thread
 * that crops to a cache file, decodes it and passes the bitmap to WallpaperManager. Results return
 * to the main thread for toasts, an interstitial, an analytics event and leaving the screen.
 */
package com.dorlevan.baseapp.ui.cropper

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import ads.manager.AdSlotManager
import app.analytics.AnalyticsHolder
import app.image.loadImage
import app.binding.CropperBinding
import app.cropper.CropperFragmentArgs
import app.cropper.CropperReadyRunnable
import app.cache.annotation.SetLayout
import com.dorlevan.base.extensions.show
import com.jsmobile.animatronics.R
import com.dorlevan.baseapp.common.base.BaseFragmentNavigation
import com.dorlevan.baseapp.data.model.Item
import java.io.File
import kotlin.concurrent.thread
import timber.log.Timber

@SetLayout(R.layout.cropper_fragment)
class CropperFragment : BaseFragmentNavigation() {
    /**
     * Assigned only in onNavigationReady, so that must run before either listener below touches
     * it.
     */
    internal lateinit var binding: CropperBinding
    var item: Item? = null
    private var dialog: AlertDialog? = null

    override fun onNavigationReady() {
        binding = getBinding()

        // Stays null when the fragment has no arguments; later reads all go through safe calls.
        item = arguments?.let { CropperFragmentArgs.fromBundle(it).image }

        binding.setItem(item)

        binding.cropView.apply {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed at once so the setup below runs on the first layout pass only, not
                    // again on every relayout.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Matches the crop viewport to the view's own shape, so a 1080 by 1920 view
                    // gives 0.5625.
                    val ratio = measuredWidth / measuredHeight.toFloat()
                    setViewportRatio(ratio)
                    // The button stays disabled with the spinner shown while loading; only a
                    // successful load posts CropperReadyRunnable to the UI thread.
                    binding.setButton.isEnabled = false
                    binding.progressBar.show()
                    try {
                        binding.cropView.loadImage(item?.imageUrl) { success ->
                            if (success) {
                                activity?.runOnUiThread(CropperReadyRunnable(this@CropperFragment))
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            })
        }

        binding.setButton.setOnClickListener {
            // Ignores repeat taps while a chooser is already open, so dialogs do not stack.
            if (dialog?.isShowing == true) return@setOnClickListener
            val context = activity ?: context!!
            val items =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    arrayOf(
                        context.getString(R.string.home_screen),
                        context.getString(R.string.lock_screen),
                        context.getString(R.string.home_and_lock_screen)
                    )
                } else {
                    arrayOf(
                        context.getString(R.string.home_screen)
                    )
                }
            dialog =
                AlertDialog.Builder(context)
                    .setItems(items) { _, which ->
                        Toast.makeText(context, R.string.wallpaper_set, Toast.LENGTH_LONG).show()
                        // Cropping, encoding and setting the wallpaper all block, so they run off
                        // the main thread, and UI work goes back through runOnUiThread.
                        thread {
                            try {
                                // Takes the text after the last dot, or the whole name when there
                                // is no dot: "a.png" gives png, "photo" gives photo, and a null
                                // name gives jpg.
                                val extension = item?.name?.substringAfterLast('.') ?: "jpg"
                                val file = File(context.cacheDir, "cropped.$extension")
                                // Only png is kept as PNG; every other extension, webp included,
                                // is encoded as JPEG under that file name.
                                val format = if (extension == "png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                                // Crop the visible viewport and wait until it is written to the cache file
                                binding.cropView.extensions()
                                    .crop()
                                    .quality(100)
                                    .format(format)
                                    .into(file)
                                    .get()
                                val decodedImage = BitmapFactory.decodeFile(file.absolutePath)
                                // If decoding returns null, the work ends with no wallpaper change
                                // and no toast.
                                if (decodedImage != null) {
                                    val wallpaperManager = WallpaperManager.getInstance(context)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        // Indexes follow the items array: 0 is home, 1 is lock,
                                        // and 2 is both, which uses the one-argument setBitmap.
                                        when (which) {
                                            0 -> { // HOME SCREEN
                                                wallpaperManager?.setBitmap(decodedImage,
                                                    null, true, WallpaperManager.FLAG_SYSTEM)
                                            }
                                            1 -> { // LOCK SCREEN
                                                wallpaperManager?.setBitmap(decodedImage,
                                                    null, true, WallpaperManager.FLAG_LOCK)
                                            }
                                            else -> { // BOTH
                                                wallpaperManager?.setBitmap(decodedImage)
                                            }
                                        }
                                    } else {
                                        // Before API 24 the only item is home, so which is 0 and
                                        // the plain setBitmap is used.
                                        wallpaperManager?.setBitmap(decodedImage)
                                    }
                                    activity?.runOnUiThread {
                                        Toast.makeText(context, R.string.wallpaper_set_done,
                                            Toast.LENGTH_SHORT).show()
                                        AdSlotManager.showInterstitial(true)
                                        AnalyticsHolder.logEvent("image_set_wallpaper") {
                                            put("item_name", item?.name)
                                        }
                                        activity?.onBackPressed()
                                    }
                                }
                            } catch (e: Exception) {
                                // Any exception from cropping, writing or setting the wallpaper
                                // shows the error toast instead of the success path.
                                activity?.runOnUiThread { Toast.makeText(context, R.string.wallpaper_set_error, Toast.LENGTH_SHORT).show() }
                            }
                        }
                    }
                    .create()
            dialog?.show()
        }
    }
}
