/*
 * Sets the detail fragment's favorite icon from each emitted item; a null item or a null flag
 * counts as not favorite.
 */
package app.detail

import com.dorlevan.baseapp.data.model.Item
import com.dorlevan.baseapp.ui.detail.DetailFragment
import io.reactivex.functions.Consumer

class FavoriteObserver(private val fragment: DetailFragment): Consumer<Item?> {
    override fun accept(item: Item?) {
        val favorite = item?.favorited == true
        fragment.setFavoriteIcon(favorite)
    }
}
