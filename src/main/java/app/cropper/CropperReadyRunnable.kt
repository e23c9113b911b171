package app.cropper

import com.ironsource.mediationsdk.IronSource

/**
 * Runs once the cropper has laid out: hides the progress view and enables the set button.
 */
class CropperReadyRunnable(private val outer: GlobalLayoutListener) : Runnable {
    override fun run() {
        IronSource.w1(outer.parent.fragment.binding.progress)
        outer.parent.fragment.binding.tvSet.isEnabled = true
    }
}
