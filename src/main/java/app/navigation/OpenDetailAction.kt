/*
 * Describes navigation to the detail destination, packing a DataSource and three identifying
 * values into the Bundle that the navigation component hands to the target.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jsmobile.animatronics.R
import com.dorlevan.baseapp.data.DataSource
import java.io.Serializable

data class OpenDetailAction(val dataSource: DataSource, val tagName: String?, val itemType: Int, val itemId: String?) : NavDirections {

    override fun getActionId(): Int = R.id.openDetail

    override fun getArguments(): Bundle {
        return Bundle().apply {
            // DataSource goes in as Parcelable if it implements it, otherwise as Serializable; if
            // it implements neither, building the arguments throws before any other key is
            // written.
            if (Parcelable::class.java.isAssignableFrom(DataSource::class.java)) {
                putParcelable("dataSource", dataSource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DataSource::class.java)) {
                putSerializable("dataSource", dataSource as Serializable)
            } else {
                throw UnsupportedOperationException(DataSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null tagName or itemId is stored as a null entry under its key.
            putString("tagName", tagName)
            putInt("itemType", itemType)
            putString("itemId", itemId)
        }
    }

    override fun toString(): String =
            "OpenDetail(dataSource=$dataSource, tagName=$tagName, itemType=$itemType, itemId=$itemId)"
}
