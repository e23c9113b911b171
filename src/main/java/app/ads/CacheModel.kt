package app.ads

import com.google.firebase.firestore.ServerTimestamp

import java.util.Date

/**
 * Cached entry. The timestamp carries the ServerTimestamp annotation, unlike the other fields.
 */
data class CacheModel(
    var tag : String? = null,
    @ServerTimestamp
    var timeStamp : Date? = null,
    var type: Int? = null,
    var value : String? = null
) {
}
