package com.dorlevan.baseapp.ui

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import app.ads.AdmobNativeAd
import app.binding.ConstrainedItemBindingBase
import app.binding.ItemBindingBase
import app.binding.NativeAdBindingBase
import app.cache.recycler.BaseListAdapter
import app.cache.recycler.BindingViewHolder
import app.cache.recycler.ItemClickListener
import app.cache.recycler.ListItem
import app.navigation.OpenDetailAction
import app.navigation.OpenImageListAction
import com.dorlevan.baseapp.data.AppCache
import com.dorlevan.baseapp.data.DataSource
import com.dorlevan.baseapp.data.model.Item
import com.jsmobile.animatronics.R

/**
 * The grid of a list screen: wallpapers (itemType 0) or categories and collections
 * (itemType 1), with native ads in between taking a whole row. A tapped category or collection
 * opens its image list; a tapped wallpaper opens the detail on the list it came from.
 */
class ItemRVA : BaseListAdapter<ListItem>() {

    var navController: NavController? = null
    var dataSource = DataSource.FIRESTORE

    // Tag and type of the list shown, as DataUseCase.getItems takes them.
    var itemType = 0
    var categoryName: String? = null

    // The app has no footer layout, so this only records whether more items are loading.
    var footerVisible = false

    fun updateFooter(visible: Boolean) {
        footerVisible = visible
    }

    /**
     * The base adapter's loading state is only recorded in footerVisible.
     */
    override fun onLoading(loading: Boolean) = updateFooter(loading)

    /**
     * Copies the list first, as callers may pass this adapter's own items back.
     */
    fun submitItems(list: List<ListItem>?) = setItems(list?.toList())

    override fun getItemViewType(position: Int) = when {
        // Ads are checked first, so they get the ad layout whichever itemType the list has.
        items[position] is AdmobNativeAd -> TYPE_AD
        itemType == 1 -> TYPE_CATEGORY
        else -> TYPE_IMAGE
    }

    /**
     * An ad takes the full row. E.g. with spanCount 3 an ad spans 3 and every item spans 1.
     */
    override fun getSpanSize(position: Int, spanCount: Int) =
        if (items[position] is AdmobNativeAd) spanCount else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ListItem, *> =
        when (viewType) {
            TYPE_AD -> AdHolder(inflate(parent, R.layout.item_ad_admob))
            TYPE_CATEGORY -> ItemHolder(inflate<ItemBindingBase>(parent, R.layout.item_category), ItemBindingBase::setItem)
            else -> ItemHolder(inflate<ConstrainedItemBindingBase>(parent, R.layout.item_image), ConstrainedItemBindingBase::setItem)
        }

    private fun open(item: Item) {
        if (itemType == 1) {
            // Categories and collections are opened by name, not id.
            navController?.navigate(OpenImageListAction(item.name))
        } else {
            // Favorites are read back by the detail from the preferences key they are kept under.
            val tagName = if (dataSource == DataSource.SHARED_PREFERENCES) AppCache.KEY_FAVORITES else categoryName
            // Passes the list's source, tag and type along with the item id.
            navController?.navigate(OpenDetailAction(dataSource, tagName, itemType, item.id))
        }
    }

    inner class ItemHolder<DB : ViewDataBinding>(binding: DB, private val show: DB.(Item) -> Unit) :
        BindingViewHolder<ListItem, DB>(binding) {
        override fun bind(items: List<ListItem>, position: Int, listener: ItemClickListener?) {
            // The cast holds because getItemViewType sends every AdmobNativeAd to AdHolder. Any
            // other non-Item element would throw here.
            val item = items[position] as Item
            binding.show(item)
            binding.executePendingBindings()
            // The listener is set again on every bind, so a recycled view opens its current item.
            // The ItemClickListener passed in is not used.
            itemView.setOnClickListener { open(item) }
        }
    }

    class AdHolder(binding: NativeAdBindingBase) : BindingViewHolder<ListItem, NativeAdBindingBase>(binding) {
        override fun bind(items: List<ListItem>, position: Int, listener: ItemClickListener?) {
            binding.setAd(items[position] as AdmobNativeAd)
            binding.executePendingBindings()
        }
    }

    /**
     * TYPE_IMAGE and TYPE_CATEGORY match itemType 0 and 1.
     */
    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_CATEGORY = 1
        const val TYPE_AD = 2
    }
}
