/*
 * Reads the tagName navigation argument from a Bundle into a value holder.
 */
package ui.imagelist.args

import android.os.Bundle

data class ImageListFragmentArgs(
    val tagName: String?
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageListFragmentArgs {
            bundle.classLoader = ImageListFragmentArgs::class.java.classLoader
            val __tagName : String?
            if (bundle.containsKey("tagName")) {
                __tagName = bundle.getString("tagName")
            } else {
                // The key must be present, though its value may be null; a missing key throws
                // instead.
                throw IllegalArgumentException("Required argument \"tagName\" is missing and does not have an android:defaultValue")
            }
            return ImageListFragmentArgs(__tagName)
        }
    }
}
