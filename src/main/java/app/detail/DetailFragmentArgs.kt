/*
 * Rebuilds the detail screen's arguments from a Bundle: a non-null DataSource plus tagName,
 * itemType and itemId. Each key must be present, and a missing key throws
 * IllegalArgumentException. The two strings may still be null when their key exists with a null
 * value.
 */
package app.detail

import android.os.Bundle
import android.os.Parcelable
import com.dorlevan.baseapp.data.DataSource
import java.io.Serializable

data class DetailFragmentArgs(
  val dataSource: DataSource,
  val tagName: String?,
  val itemType: Int,
  val itemId: String?
) {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DetailFragmentArgs {
      // Setting the class loader lets a Parcelable DataSource be rebuilt from this app's classes.
      bundle.classLoader = DetailFragmentArgs::class.java.classLoader
      val __dataSource : DataSource?
      if (bundle.containsKey("dataSource")) {
        // If the DataSource class is neither Parcelable nor Serializable, this throws
        // UnsupportedOperationException before the bundle's value is read.
        if (Parcelable::class.java.isAssignableFrom(DataSource::class.java) || Serializable::class.java.isAssignableFrom(DataSource::class.java)) {
          __dataSource = bundle.get("dataSource") as DataSource?
          if (__dataSource == null) {
            throw IllegalArgumentException("Argument \"dataSource\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(DataSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataSource\" is missing and does not have an android:defaultValue")
      }
      val tagName : String?
      if (bundle.containsKey("tagName")) {
        tagName = bundle.getString("tagName")
      } else {
        throw IllegalArgumentException("Required argument \"tagName\" is missing and does not have an android:defaultValue")
      }
      val itemType : Int
      if (bundle.containsKey("itemType")) {
        // containsKey is checked first because getInt returns 0 for an absent key instead of
        // failing.
        itemType = bundle.getInt("itemType")
      } else {
        throw IllegalArgumentException("Required argument \"itemType\" is missing and does not have an android:defaultValue")
      }
      val itemId : String?
      if (bundle.containsKey("itemId")) {
        itemId = bundle.getString("itemId")
      } else {
        throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
      }
      return DetailFragmentArgs(__dataSource, tagName, itemType, itemId)
    }
  }
}
