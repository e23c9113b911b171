/*
 * Rebuilds the cropper screen's arguments from a Bundle and requires a non-null Item under the
 * "image" key. A missing key or a null value throws IllegalArgumentException.
 */
package app.cropper

import android.os.Bundle
import android.os.Parcelable
import com.dorlevan.baseapp.data.model.Item
import java.io.Serializable

data class CropperFragmentArgs(
  val image: Item
) {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CropperFragmentArgs {
      // The class loader is set before reading so that a Parcelable Item in the bundle can be
      // rebuilt from this app's classes.
      bundle.classLoader = CropperFragmentArgs::class.java.classLoader
      val __image : Item?
      if (bundle.containsKey("image")) {
        // This checks the Item class, not the stored value, so it succeeds or fails the same way
        // for every bundle.
        if (Parcelable::class.java.isAssignableFrom(Item::class.java) || Serializable::class.java.isAssignableFrom(Item::class.java)) {
          __image = bundle.get("image") as Item?
          if (__image == null) {
            throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Item::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
      }
      return CropperFragmentArgs(__image)
    }
  }
}
