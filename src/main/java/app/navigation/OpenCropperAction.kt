/*
 * Describes navigation to the cropper destination with one Item as its only argument; the
 * navigation component reads getActionId and getArguments when this object is passed to navigate.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jsmobile.animatronics.R
import com.dorlevan.baseapp.data.model.Item
import java.io.Serializable

data class OpenCropperAction(val image: Item) : NavDirections {

    override fun getActionId(): Int = R.id.openCropper

    override fun getArguments(): Bundle = Bundle().apply {
        // Parcelable is tried before Serializable, so a type that implements both goes in as
        // Parcelable; a type that implements neither throws only when the Bundle is built.
        if (Parcelable::class.java.isAssignableFrom(Item::class.java)) {
            putParcelable("image", image as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Item::class.java)) {
            putSerializable("image", image as Serializable)
        } else {
            throw UnsupportedOperationException(Item::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun toString(): String = "OpenCropper(image=$image)"
}
