/*
 * When run, hides the cropper fragment's progress bar and enables its set button.
 */
package app.cropper

import com.dorlevan.base.extensions.gone
import com.dorlevan.baseapp.ui.cropper.CropperFragment

class CropperReadyRunnable(private val fragment: CropperFragment) : Runnable {
    override fun run() {
        fragment.binding.progressBar.gone()
        fragment.binding.setButton.isEnabled = true
    }
}
