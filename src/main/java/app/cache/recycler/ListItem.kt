/*
 * Marker interface with no members that bounds the item type of the adapters and view holders.
 */
package app.cache.recycler

interface ListItem {
}
