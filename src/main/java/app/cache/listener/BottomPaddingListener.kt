/*
 * Window-insets listener that sets the captured view's bottom padding to the system bottom inset
 * plus a fixed extra and keeps the other sides as they are; for example, an inset of 48 plus 16
 * gives 64. The insets are returned unconsumed.
 */
package app.cache.listener

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class BottomPaddingListener(private val view: View, private val bottomPadding:Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
        view.setPadding(view.paddingLeft,view.paddingTop,view.paddingRight,insets.systemWindowInsetBottom+bottomPadding)
        return insets
    }
}
