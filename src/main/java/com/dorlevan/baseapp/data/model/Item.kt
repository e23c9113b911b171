package com.dorlevan.baseapp.data.model

import app.cache.recycler.ListItem
import com.google.firebase.firestore.ServerTimestamp
import java.io.Serializable
import java.util.Date

/**
 * A wallpaper (type 0) or a category/collection (type 1), read from Firestore or from the Gson
 * lists kept in preferences. Two items are the same item when id and name match, whatever their
 * favorite and premium flags say.
 */
data class Item(
    var id: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var thumbUrl: String? = null,
    var premium: Boolean = false,
    var favorited: Boolean? = null,
    var tags: List<String>? = null,
    var type: Int? = null,
    var deleted: Boolean? = null,
    @ServerTimestamp
    var timeStamp: Date? = null
) : ListItem, Serializable {

    /**
     * Only id and name count, so a copy with other favorite or premium flags still matches in
     * lists and sets.
     */
    override fun equals(other: Any?): Boolean =
        other is Item && other.id == id && other.name == name

    /**
     * Hashes the same two fields as equals, so equal items hash alike. A null field counts as 0.
     */
    override fun hashCode(): Int = (id?.hashCode() ?: 0) * 31 + (name?.hashCode() ?: 0)
}
