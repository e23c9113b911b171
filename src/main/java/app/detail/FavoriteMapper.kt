package app.detail

import com.dorlevan.baseapp.data.AppCache
import com.dorlevan.baseapp.data.model.Item
import io.reactivex.functions.Function

/**
 * Sets each Item's favorited flag from AppCache.favorites, leaving it null when favorites is null,
 * and returns the same Item.
 */
object FavoriteMapper: Function<Item, Item> {
    override fun apply(image: Item): Item {
        image.favorited = AppCache.favorites?.contains(image)
        return image
    }
}
