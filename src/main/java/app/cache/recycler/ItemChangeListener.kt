package app.cache.recycler

/**
 * Callback that view holders use to report items added or removed at a position.
 */
interface ItemChangeListener {
    fun onItemsAdded(addedItems: List<ListItem?>?, position: Int)
    fun onItemsRemoved(removedItems: List<ListItem?>?, position: Int)
}
