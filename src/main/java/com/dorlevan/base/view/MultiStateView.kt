/*
 * Extends ViewAnimator so children are shown by view id instead of index. Setting displayedChildId
 * searches children in order and switches to the first one with that id.
 */
package com.dorlevan.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewAnimator
import androidx.annotation.IdRes

open class MultiStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ViewAnimator(context, attrs) {

    /**
     * Returns the currently displayed child Id.
     */
    @get:IdRes
    /**
     * Shows the child with the given Id.
     */
    @setparam:IdRes
    var displayedChildId: Int
        get() = getChildAt(displayedChild).id
        set(id) {
            // Id 0 and the id already shown return early without touching displayedChild.
            if (id == 0 || displayedChildId == id) {
                return
            }
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.id == id) {
                    displayedChild = i
                    return
                }
            }
            // An id found on no child throws; getResourceEntryName itself throws
            // Resources.NotFoundException if the id is not a resource.
            val name = resources.getResourceEntryName(id)
            throw IllegalStateException("No view with ID $name")
        }
}
