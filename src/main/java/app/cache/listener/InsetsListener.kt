package app.cache.listener

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.dorlevan.base.extensions.setBottomMargin

/**
 * Forwards the bottom system inset plus a fixed extra padding to the given view's bottom margin.
 */
class InsetsListener(private val view: View, private val bottomPadding:Int) : OnApplyWindowInsetsListener
    {
    override fun onApplyWindowInsets(v: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomInset = insets.systemWindowInsetBottom+bottomPadding
        view.setBottomMargin(bottomInset)
        // Insets are returned unconsumed so other listeners still receive them.
        return insets
    }
}
