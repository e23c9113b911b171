package com.dorlevan.baseapp.ui.detail

import com.dorlevan.baseapp.data.model.Item
import kotlin.jvm.internal.Lambda

// Puts the name of the fragment's current item (or null) under "item_name" in the given map.
class ItemNameLambda (val index: Int, val fragment: Any?) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(param : Any?) : Unit {
        // Only index 0 and 1 are handled, and both do the same thing; any other index throws
        // NullPointerException even when fragment and param are valid.
        when(index){
            0 ->{
                // Throws ClassCastException unless fragment is a DetailFragment; a null
                // currentItem stores null rather than skipping the key.
                val item: Item? = (fragment as DetailFragment).currentItem
                (param as HashMap<String?,Any?>)["item_name"] = item?.name
            }
            1 ->{
                val item: Item? = (fragment as DetailFragment).currentItem
                (param as HashMap<String?, Any?>)["item_name"] = item?.name
            }
            else -> throw NullPointerException()
        }
    }
}
