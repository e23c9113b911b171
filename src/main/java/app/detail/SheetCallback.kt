/*
 * Links the detail screen's app bar and controls to the bottom sheet's slide. The app bar's
 * primary colour takes an alpha derived from the slide offset. The controls and the title swap at
 * two thresholds, and controlsVisible tracks the current side so each swap runs once per crossing.
 */
package app.detail

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorlevan.base.extensions.gone
import com.dorlevan.base.extensions.show
import com.jsmobile.animatronics.R
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.ui.detail.DetailFragment

class SheetCallback(private val fragment: DetailFragment): BottomSheetBehavior.BottomSheetCallback(){
    /**
     * Starts true, which matches the controls being shown. The gap between 0.2 and 0.8 keeps small
     * slides from flickering the views.
     */
    private var controlsVisible = true

    override fun onSlide(bottomSheet: View, offset: Float) {
        val primary = ContextCompat.getColor(MyApp.appContext, R.color.colorPrimary)
        // Header alpha follows the slide offset, never below half opacity
        val solidOffset = if(offset < 0.5f) 0.5f else offset
        // For example, offset 0.3 is raised to 0.5, giving alpha 127, and offset 1.0 gives 255.
        val alpha = (solidOffset * 255).toInt()
        if(alpha in 0..255){
            val color = ColorUtils.setAlphaComponent(primary, alpha)
            fragment.binding.appBar.setBackgroundColor(color)
        }

        if(!controlsVisible && offset < 0.2f){
            controlsVisible = true
            fragment.binding.titleText.gone()
            fragment.binding.scrollUp.show()
            fragment.binding.downloadButton.show()
            fragment.binding.favoritesButton.show()
            fragment.binding.shareButton.show()
        }else if(controlsVisible && offset > 0.8f) {
            controlsVisible = false
            fragment.binding.titleText.show()
            fragment.binding.scrollUp.gone()
            fragment.binding.downloadButton.gone()
            fragment.binding.favoritesButton.gone()
            fragment.binding.shareButton.gone()
        }
    }

    /**
     * Sheet state changes are ignored; only the slide offset drives these views.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }
}
