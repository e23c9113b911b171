/*
 * Fetches app configuration and item lists from Firestore, preferring a prebuilt JSON cache
 * document over the item list itself. getItems drives the flow: it asks getCacheItems for newer
 * cache documents from the server, then for any already held on the device, and only then queries
 * the item list through getServerItems. Queries that want only newer documents go through
 * whereNewerThanLastRequest, which reads a per-key time from AppCache, and each such server read
 * writes that time back once it answers. Every item path sits under the document named by the
 * current app's itemVersion, or "v1" when none is set.
 */
package com.dorlevan.baseapp.data

import app.ads.AppConfig
import app.ads.CacheModel
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.Source
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorlevan.baseapp.data.model.Item
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import java.util.Date

class FirebaseDataUseCase : IDataUseCase {

    // Limits the query to documents newer than the previous request stored under this key. The
    // caller stores the new time only once its request has answered, so a failed request leaves the
    // marker where it was.
    private fun whereNewerThanLastRequest(query: Query, tag: String): Query {
        // With no stored time, Date(0) lets the first request match every document whose timeStamp
        // is after the epoch.
        val lastCacheTime = AppCache.getTimeStamp(tag) ?: Date(0)
        return query.whereGreaterThan(
            "timeStamp",
            lastCacheTime
        )
    }

    /**
     * Reads one fixed document from the server only; toObject gives null when that document does
     * not exist.
     */
    override suspend fun getApp(): AppConfig? {
        return FirebaseFirestore.getInstance()
            .collection("apps")
            .document("v4")
            .collection("list")
            .document("com.jsmobile.animatronics")
            .get(Source.SERVER).await().toObject(AppConfig::class.java)
    }


    suspend fun getCacheItems(tag: String, type: Int, isOld : Boolean): MutableList<CacheModel> {
        var query = FirebaseFirestore.getInstance()
            .collection("items")
            .document(AppCache.currentApp?.itemVersion ?: "v1")
            .collection("cacheList")
            .whereEqualTo("tag", tag)
            .whereEqualTo("type",type)

        // Taken before the request runs, so documents written while it is in flight still count as
        // newer on the next request.
        val requestTime = Date()
        // Cache documents get their own marker, apart from the item list's: tag "cars" and type 2
        // give "cars_2_cache" here and "cars_2" in getServerItems.
        val markKey = tag+"_"+type+"_cache"
        if(!isOld){
            query = whereNewerThanLastRequest(query, markKey)
        }
        // The old read skips the time filter and returns whatever matches from the device's local
        // Firestore store.
        return query.get(if(isOld) Source.CACHE else Source.SERVER).await().toObjects(CacheModel::class.java)
            .also { if (!isOld) AppCache.setTimeStamp(markKey, requestTime) }
    }

    // Tries the server cache document, then the local cache document, then the item list itself
    override suspend fun getItems(tag: String, type: Int): MutableList<Item> {
        val list = getCacheItems(tag = tag, type = type, isOld = false)
        if(list.isNotEmpty()){
            // Only the first matching cache document is read, and its value must hold a JSON array
            // of Item; a parse failure is logged and the method falls through to the next source.
            val json = list.first().value
            var oldGsonList: MutableList<Item>? = null
            val gson = Gson()
            try {
                oldGsonList = gson.fromJson(json, object : TypeToken<List<Item>>() {}.type)
            } catch (e: Exception) {
                Timber.e(e)
            }
            Timber.tag("FirebaseDataUseCase").d("new cache : ${oldGsonList?.size}")
            if (oldGsonList != null && oldGsonList.isNotEmpty()) {
                return oldGsonList
            }
        }
        val oldList = getCacheItems(tag = tag, type = type, isOld = true)
        if(oldList.isNotEmpty()){
            val json = oldList.first().value
            var oldGsonList: MutableList<Item>? = null
            val gson = Gson()
            try {
                oldGsonList = gson.fromJson(json, object : TypeToken<List<Item>>() {}.type)
            } catch (e: Exception) {
                Timber.e(e)
            }
            Timber.tag("FirebaseDataUseCase").d("old cache : ${oldGsonList?.size}")
            if (oldGsonList != null && oldGsonList.isNotEmpty()) {
                return oldGsonList
            }
        }
        // The server fetch runs first so the local-store read after it also holds the newly
        // fetched items; only this first call advances the marker.
        val newServerList = getServerItems(tag, type, isOld = false)
        val oldServerList = getServerItems(tag, type, isOld = true)
        Timber.tag("FirebaseDataUseCase").d("new : ${newServerList.size}")
        Timber.tag("FirebaseDataUseCase").d("old : ${oldServerList.size}")

        return oldServerList
    }
    suspend fun getServerItems(tag: String, type: Int, isOld : Boolean): MutableList<Item> {
        var query = FirebaseFirestore.getInstance()
            .collection("items")
            .document(AppCache.currentApp?.itemVersion ?: "v1")
            .collection("list")
            .whereArrayContains("tags", tag)
            .whereEqualTo("type",type)
            .whereEqualTo("deleted", false)
        // Firestore requires the first orderBy to use the field that whereNewerThanLastRequest filters on with an
        // inequality.
        query = query.orderBy("timeStamp", Query.Direction.DESCENDING)
        val requestTime = Date()
        // For tag "cars" and type 2 the marker key is "cars_2".
        val markKey = tag+"_"+type
        if(!isOld){
            query = whereNewerThanLastRequest(query, markKey)
        }
        return query.get(if(isOld) Source.CACHE else Source.SERVER).await().toObjects(Item::class.java)
            .also { if (!isOld) AppCache.setTimeStamp(markKey, requestTime) }
    }

    /**
     * Server-only read, so it fails rather than answering from the local store when the server
     * cannot be reached.
     */
    suspend fun isDocExist(docId: String): Boolean {
        return FirebaseFirestore.getInstance()
            .collection("items")
            .document(AppCache.currentApp?.itemVersion ?: "v1")
            .collection("list")
            .document(docId)
            .get(Source.SERVER).await().exists()
    }
}
