/*
 * Grid span lookup that uses the optional listener's value first, then getSpanSize from a
 * BaseListAdapter, and falls back to the full span count. For example, with spanCount 3, a
 * listener returning null and an adapter that is not a BaseListAdapter, every position spans all 3
 * columns.
 */
package app.cache.recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AdapterSpanSizeLookup(
    private val recyclerView: RecyclerView,
    private val spanListener: ((pos: Int) -> Int?)?,
    private val spanCount: Int
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        var spanSize: Int? = null
        spanListener?.let {
            spanSize = spanListener.invoke(position)
        }

        if (spanSize == null) {
            (recyclerView.adapter as? BaseListAdapter<*>)?.apply {
                spanSize = getSpanSize(position, spanCount)
            }
        }
        return spanSize ?: spanCount
    }
}
