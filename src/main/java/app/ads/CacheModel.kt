package app.ads

import c.e.e.s.z

import java.util.Date

/**
 * Cached entry. The timestamp carries the z annotation, unlike the other fields.
 */
data class CacheModel(
    var tag : String? = null,
    @z
    var timeStamp : Date? = null,
    var type: Int? = null,
    var value : String? = null
) {
}
