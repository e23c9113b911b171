/*
 * Data-binding RecyclerView adapter base that keeps its items in an ArrayList and leaves binding
 * to BindingViewHolder, which receives the whole list, the position and the click listener. Items
 * change either at once through setItems and clearItems, or through DiffTask, which diffs against
 * items with DiffCallback in the background and applies the result only while loadId still
 * matches. Subclasses create the view holders, can build bindings with inflate, and may override
 * hasFooter, getSpanSize and areItemsTheSame.
 */
package app.cache.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T : ListItem> (list:List<T>? = null,listener: ItemClickListener? = null) : RecyclerView.Adapter<BindingViewHolder<T, *>>() {

    val items = ArrayList<T>()
        var listener: ItemClickListener?
    var loadId = 0

    /**
     * JvmName renames the generated setter, which would otherwise clash on the JVM with the
     * adapter's final setHasStableIds(boolean).
     */
    @set:JvmName("setStableIdsFlag") var hasStableIds = false

    init {
        this.listener =  listener
        hasStableIds = true
        list?.also { items.addAll(it) }
    }

    open fun hasFooter() = false
    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long {
        return if (hasStableIds) RecyclerView.NO_ID else position.toLong()
    }

    fun copyItems(): ArrayList<T> {
        val newList = ArrayList<T>()
        newList.addAll(items)
        return newList
    }

    /**
     * DiffCallback uses this as its content check, so overriding it changes which rows get change
     * notifications.
     */
    open fun areItemsTheSame(item1: T, item2: T) = item1 == item2

    open fun onLoading(loading: Boolean) {}

    open fun getSpanSize(position: Int, spanCount: Int) = 1

    fun <DB : ViewDataBinding> inflate(parent:ViewGroup,layoutId:Int):DB{
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder<T, *>, position: Int) {
        holder.bind(items,position,listener)
    }

    /**
     * The old count is read before clearing so that the removed range covers every previous row.
     */
    fun clearItems() {
        val oldSize = itemCount
        items.clear()
        notifyItemRangeRemoved(0, oldSize)
    }

    fun setItems(newItems: List<T>?) {
        // A null list leaves the current items and the display unchanged.
        if (newItems != null) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }
    }

    inner class DiffCallback(private val oldList: List<T>, private val newList: List<T>) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Contents are compared through the adapter's overridable areItemsTheSame, which
            // defaults to equals.
            return this@BaseListAdapter.areItemsTheSame(oldItem, newItem)
        }

    }

}
