package app.cache.listener

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.ironsource.mediationsdk.IronSource

/**
 * Forwards the bottom system inset plus a fixed extra padding to IronSource.v1 for the given view.
 */
class InsetsListener(private val view: View, private val bottomPadding:Int) : OnApplyWindowInsetsListener
    {
    override fun onApplyWindowInsets(v: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomInset = insets.b()+bottomPadding
        IronSource.v1(view, bottomInset)
        // Insets are returned unconsumed so other listeners still receive them.
        return insets
    }
}
