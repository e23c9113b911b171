/*
 * Shows Item rows with the item_detail_image layout. Each Item gets view type 1, and any other
 * element is rejected when its holder is created. During list comparison, Item rows are matched by
 * id, and other pairs fall back to the base adapter's rule. Each bound row passes image and
 * container clicks to the shared ItemClickListener, together with the list the row was bound with.
 */
package app.detail

import android.view.View
import android.view.ViewGroup
import app.binding.PremiumItemBindingBase
import app.cache.recycler.BaseListAdapter
import app.cache.recycler.BindingViewHolder
import app.cache.recycler.ItemClickListener
import app.cache.recycler.ListItem
import com.jsmobile.animatronics.R
import com.dorlevan.baseapp.data.model.Item

class DetailAdapter : BaseListAdapter<ListItem>(null, null) {

    /**
     * Non-Item elements get -1, which onCreateViewHolder turns into an IllegalArgumentException,
     * so the list must hold only Items.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is Item -> 1
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ListItem, *> {
        return when (viewType) {
            1 -> {
                val binding = inflate<PremiumItemBindingBase>(parent, R.layout.item_detail_image)
                return ViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("Invalid viewType : $viewType")
            }
        }
    }

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return if (oldItem is Item && newItem is Item) {
            // Two Items with equal ids count as the same row, whatever their other fields hold.
            oldItem.id == newItem.id
        } else super.areItemsTheSame(oldItem, newItem)
    }

    inner class ViewHolder(binding: PremiumItemBindingBase) :
        BindingViewHolder<ListItem, PremiumItemBindingBase>(binding) {
        override fun bind(modelList: List<ListItem>, position: Int, listener: ItemClickListener?) {
            // The cast assumes this element is an Item, which holds because only view type 1
            // creates this holder.
            val item = modelList[position] as Item
            binding.setItem(item)
            // The image click sends action 0 and the container click sends action 1, each carrying
            // the row's position at click time.
            binding.image.setOnClickListener(ClickListener(0, listener, modelList))
            binding.container.setOnClickListener(ClickListener(1, listener, modelList))
        }
        /**
         * Reads the holder's position when clicked, so a row that moved without rebinding reports
         * where it is now.
         */
        inner class ClickListener(
            private val action: Int,
            private val listener: ItemClickListener?,
            private val modelList: List<ListItem>) : View.OnClickListener{
            override fun onClick(view: View?) {
                // Action 0 calls onImageClick and action 1 calls onContainerClick; any other action
                // does nothing.
                when(action){
                    0 -> {
                        // The listener is nullable, so with no listener set the click is ignored.
                        listener?.onImageClick(modelList, adapterPosition)
                    }
                    1 -> {
                        listener?.onContainerClick(modelList, adapterPosition)
                    }
                }
            }
        }
    }
}
