/*
 * Describes navigation to the image list destination, passing only the tag name, which may be
 * null, under the key tagName.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jsmobile.animatronics.R

data class OpenImageListAction(val tagName: String?) : NavDirections {

    override fun getActionId(): Int = R.id.openImageList

    override fun getArguments(): Bundle = Bundle().apply {
        putString("tagName", tagName)
    }

    override fun toString(): String = "OpenImageList(tagName=$tagName)"
}
