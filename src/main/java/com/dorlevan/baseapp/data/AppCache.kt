/*
 * Holds app-wide state in a singleton. Most values are stored as Gson JSON strings in the
 * "prefStorageUtil" SharedPreferences file. Persisted properties load lazily: while the backing
 * field is null, the getter parses the stored JSON, falls back to a default and caches the result.
 * Setters write non-null values with apply and always update the field. Setting watchedItems reads
 * favorites and may re-save it. accessToken, currentApp and isHaveFavoritesTab live only in
 * memory.
 */
package com.dorlevan.baseapp.data

import android.annotation.SuppressLint
import android.content.Context
import app.ads.AppConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorlevan.base.BaseApp
import com.dorlevan.baseapp.data.model.Item
import timber.log.Timber
import java.util.Date

object AppCache {


    /**
     * Joined with a caller-supplied postfix, so each postfix gets its own entry; a null postfix
     * gives the key "timestampnull".
     */
    private const val KEY_TIMESTAMP = "timestamp"
    const val KEY_FAVORITES = "favorites"
    private const val KEY_WATCHED = "watched"
    private const val KEY_RATE_COUNT = "rate_count"
    private const val KEY_RESET_DB = "reset_db"

    /**
     * Null means not loaded yet; the getter then reads preferences and defaults to false when the
     * key is missing or unparsable.
     */
    var resetDB: Boolean? = null
        get() {
            if (field == null) {
                val sharedPreferences =
                        BaseApp.context.getSharedPreferences("prefStorageUtil", Context.MODE_PRIVATE)
                // A missing key yields null JSON, and Gson returns null for it, so the false
                // default applies.
                val json = sharedPreferences?.getString(KEY_RESET_DB, null)
                var result : Any? = null
                val gson = Gson()
                try {
                    val type = object : TypeToken<Boolean>() {

                    }.type
                    result = gson.fromJson(json, type)
                } catch (e: Exception) {
                    Timber.e(e)
                }

                field = result as Boolean? ?: false
            }
            return field
        }
        @SuppressLint("ApplySharedPref")
        set(resetDb) {
            // A null value is not written; it only clears the cached field, so the next read
            // reloads the stored value.
            if (resetDb != null) {
                try {
                    val sharedPreferences =
                            BaseApp.context.getSharedPreferences("prefStorageUtil", Context.MODE_PRIVATE)

                    // apply writes asynchronously; the field below is updated even if this block
                    // throws and logs.
                    sharedPreferences?.edit()?.putString(
                            KEY_RESET_DB,
                            Gson().toJson(resetDb)
                    )?.apply()
                } catch (e: Exception) {
                    Timber.e(e)
                }

            }
            field = resetDb
        }

    var accessToken: String? = null
    var currentApp: AppConfig? = null




    var isHaveFavoritesTab = true

    /**
     * Same lazy pattern as resetDB, under its own key, defaulting to 0.
     */
    var rateCount: Int? = null
        get() {
            if (field == null) {
                val sharedPreferences =
                        BaseApp.context.getSharedPreferences("prefStorageUtil", Context.MODE_PRIVATE)
                val json = sharedPreferences?.getString(KEY_RATE_COUNT, null)
                var result : Any? = null
                val gson = Gson()
                try {
                    val type = object : TypeToken<Int>() {

                    }.type
                    result = gson.fromJson(json, type)
                } catch (e: Exception) {
                    Timber.e(e)
                }

                field = result as Int? ?: 0
            }
            return field
        }
        @SuppressLint("ApplySharedPref")
        set(rateCount) {
            if (rateCount != null) {
                try {
                    val sharedPreferences =
                            BaseApp.context.getSharedPreferences("prefStorageUtil", Context.MODE_PRIVATE)

                    sharedPreferences?.edit()?.putString(
                            KEY_RATE_COUNT,
                            Gson().toJson(rateCount)
                    )?.apply()
                } catch (e: Exception) {
                    Timber.e(e)
                }

            }
            field = rateCount
        }

    /**
     * Defaults to an empty mutable list. Mutating the returned list changes only the in-memory
     * cache; preferences change only when the property is assigned.
     */
    var favorites: MutableList<Item>?=null
        get() {
            if (field == null) {
                val sharedPreferences =
                        BaseApp.context.getSharedPreferences("prefStorageUtil", Context.MODE_PRIVATE)
                val json = sharedPreferences?.getString(KEY_FAVORITES, null)
                var result : Any? = null
                val gson = Gson()
                try {
                    val type = object : TypeToken<List<Item>>() {

                    }.type
                    result = gson.fromJson(json, type)
                } catch (e: Exception) {
                    Timber.e(e)
                }

                // Gson builds a List as an ArrayList, so this cast to MutableList holds.
                field = result as MutableList<Item>? ?: mutableListOf()
            }
            return field
        }
        @SuppressLint("ApplySharedPref")
        set(favorites) {
            if (favorites != null) {
                try {
                    val sharedPreferences =
                            BaseApp.context.getSharedPreferences("prefStorageUtil", Context.MODE_PRIVATE)

                    sharedPreferences?.edit()?.putString(
                            KEY_FAVORITES,
                            Gson().toJson(favorites)
                    )?.apply()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            field = favorites
        }

    /**
     * Same lazy pattern as favorites, under its own key.
     */
    var watchedItems: MutableList<Item>? = null
        get() {
            if (field == null) {
                val sharedPreferences =
                        BaseApp.context.getSharedPreferences("prefStorageUtil", Context.MODE_PRIVATE)
                val json = sharedPreferences?.getString(KEY_WATCHED, null)
                var result : Any? = null
                val gson = Gson()
                try {
                    val type = object : TypeToken<List<Item>>() {

                    }.type
                    result = gson.fromJson(json, type)
                } catch (e: Exception) {
                    Timber.e(e)
                }

                field = result as MutableList<Item>? ?: mutableListOf()
            }
            return field
        }
        @SuppressLint("ApplySharedPref")
        set(watchedItems) {
            if (watchedItems != null) {
                try {
                    val sharedPreferences =
                            BaseApp.context.getSharedPreferences("prefStorageUtil", Context.MODE_PRIVATE)

                    sharedPreferences?.edit()
                            ?.putString(KEY_WATCHED, Gson().toJson(watchedItems))?.apply()
                } catch (e: Exception) {
                    Timber.e(e)
                }

            }
            // Watched items lose their premium flag in the favorites list as well
            var favoritesChanged=false
            // Reading favorites here may trigger its lazy load from preferences.
            val favoriteItems = favorites
            if (watchedItems != null)
                // Matches by id. For example, assigning a watched list that holds id 7 while
                // favorites also holds id 7 sets that favorite's premium to false and triggers a
                // re-save.
                watchedItems.forEach{watched->
                    favoriteItems?.find { it.id == watched.id }?.let {
                        it.premium = false
                        favoritesChanged=true
                    }
                }
            // Assigning through the setter writes the changed favorites; this is skipped when no
            // id matched.
            if(favoritesChanged) favorites=favoriteItems
            // The watched list was already written above; only the in-memory field changes here.
            field = watchedItems

        }

    /**
     * Not cached; it reads preferences on each call. It returns null when the key is missing or
     * the stored JSON cannot be parsed as a Date.
     */
    fun getTimeStamp(postfix: String?): Date? {
        val sharedPreferences = BaseApp.context.getSharedPreferences("prefStorageUtil", Context.MODE_PRIVATE)
        val json = sharedPreferences?.getString(KEY_TIMESTAMP + postfix, null)
        var result : Any? = null
        val gson = Gson()
        try {
            val type =
                object : TypeToken<Date>() {

                }.type
            result = gson.fromJson(json, type)
        } catch (e: Exception) {
            Timber.e(e)
        }

        return result as Date?
    }

    @SuppressLint("ApplySharedPref")
    fun setTimeStamp(postfix: String?, timeStamp: Date?) {
        if (timeStamp != null) {
            try {
                val sharedPreferences =
                        BaseApp.context.getSharedPreferences("prefStorageUtil", Context.MODE_PRIVATE)
                sharedPreferences?.edit()?.putString(KEY_TIMESTAMP + postfix, Gson().toJson(timeStamp))?.apply()
            } catch (e: Exception) {
                Timber.e(e)
            }

        }
    }
}
