package com.dorlevan.baseapp.data

import android.content.Context
import android.net.ConnectivityManager
import app.ads.AppConfig
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.data.model.Item

class DataUseCase(
    private val dataUseCase: IDataUseCase,
) {

    /**
     * Keys are tag and type joined by an underscore, so tag "movies" with type 1 is stored as "movies_1".
     * Entries are never evicted.
     */
    private val memoryCache = HashMap<String, List<Item>>()

    suspend fun getApp(): AppConfig? {
        val connectivityManager = MyApp.appContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // When offline, this returns null without calling the wrapped use case.
        return if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
            dataUseCase.getApp()
        } else {
            null
        }
    }


    suspend fun getItems(
        tag: String?,
        type: Int
    ): List<Item> {
        // A null or empty tag returns an empty list without fetching or caching anything.
        if (tag.isNullOrEmpty()) {
            return emptyList()
        }
        // Cached lists are the same instances returned earlier, so updateItems below runs again on
        // every read and refreshes their favorite and premium flags from AppCache.
        val items = if (hasMemoryItems(tag, type)) {
            getMemoryItems(tag, type)
        } else {
            dataUseCase.getItems(tag, type).apply {
                setMemoryItems(tag, type, this)
            }
        }
        updateItems(items)
        return items
    }

    fun getMemoryItems(
        tag: String?,
        type: Int
    ): List<Item> {
        return memoryCache[tag + "_" + type] ?: emptyList()
    }

    fun hasMemoryItems(
        tag: String?,
        type: Int
    ): Boolean {
        return memoryCache.contains(tag + "_" + type)
    }

    fun setMemoryItems(
        tag: String?,
        type: Int,
        items: List<Item>
    ) {
        memoryCache[tag + "_" + type] = items
    }

    private fun updateItems(list: List<Item>?) {
        val favorites = AppCache.favorites
        val watchedItems = AppCache.watchedItems
        list?.forEach { item ->
            favorites?.find { it.name == item.name && it.id == item.id }?.let {
                item.favorited = it.favorited
            }
            watchedItems?.find { it.name == item.name && it.id == item.id }?.let {
                item.premium = it.premium
            }
            // A relative path gets baseImageUrl prepended, so "img/a.png" becomes baseImageUrl +
            // "img/a.png". A missing path stays null, and with no config yet the path stays relative.
            if (item.imageUrl != null && !item.imageUrl.orEmpty().contains("://")) {
                item.imageUrl = AppCache.currentApp?.baseImageUrl.orEmpty() + item.imageUrl
            }
            if (item.thumbUrl != null && !item.thumbUrl.orEmpty().contains("://")) {
                item.thumbUrl = AppCache.currentApp?.baseImageUrl.orEmpty() + item.thumbUrl
            }
            // Items keep their premium flag only while rewarded ads are enabled
            // and at least one network has a rewarded id.
            if (AppCache.currentApp?.ads?.rewardedEnabled == true) {
                // A null network list also keeps the premium flag, because this check returns
                // early.
                if (AppCache.currentApp?.ads?.networks == null
                    || (AppCache.currentApp?.ads?.networks?.all { it.rewardedId.isNullOrEmpty() } == false)) {
                    return@forEach
                }
            }
            item.premium = false
        }
    }

}
