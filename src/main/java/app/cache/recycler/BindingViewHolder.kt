/*
 * View-holder base that holds a data binding whose root is the item view; subclasses bind from the
 * full list and a position.
 */
package app.cache.recycler

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<T : ListItem,DB : ViewDataBinding> (val binding: DB): RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(items: List<T>, position: Int, listener: ItemClickListener?)
}
