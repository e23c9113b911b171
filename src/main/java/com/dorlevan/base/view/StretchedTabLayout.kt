package com.dorlevan.base.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * A TabLayout whose tabs share the whole width equally, however few there are.
 */
class StretchedTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    init {
        // Fixed mode with fill gravity splits the width equally among the tabs, even when there
        // are only two.
        tabMode = MODE_FIXED
        tabGravity = GRAVITY_FILL
    }
}
