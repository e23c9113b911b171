package app.cache.recycler

/**
 * Callback that view holders use to report a click on a row's image or container at a position.
 */
interface ItemClickListener {
    /**
     * The list and its entries may be null; position indexes into items.
     */
    fun onImageClick(items: List<ListItem?>?, position: Int)
    fun onContainerClick(items: List<ListItem?>?, position: Int)
}
