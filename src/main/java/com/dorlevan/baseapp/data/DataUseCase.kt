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
     * Keys are path and page joined by an underscore, so "movies" page 2 is stored as "movies_2".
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
        path: String?,
        page: Int
    ): List<Item> {
        // A null or empty path returns an empty list without fetching or caching anything.
        if (path.isNullOrEmpty()) {
            return emptyList()
        }
        // Cached lists are the same instances returned earlier, so updateItems below runs again on
        // every read and refreshes their favorite and premium flags from AppCache.
        val items = if (hasMemoryItems(path, page)) {
            getMemoryItems(path, page)
        } else {
            dataUseCase.getItems(path, page).apply {
                setMemoryItems(path, page, this)
            }
        }
        updateItems(items)
        return items
    }

    fun getMemoryItems(
        path: String?,
        page: Int
    ): List<Item> {
        return memoryCache[path + "_" + page] ?: emptyList()
    }

    fun hasMemoryItems(
        path: String?,
        page: Int
    ): Boolean {
        return memoryCache.contains(path + "_" + page)
    }

    fun setMemoryItems(
        path: String?,
        page: Int,
        items: List<Item>
    ) {
        memoryCache[path + "_" + page] = items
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
