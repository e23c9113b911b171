/*
 * Selects which items a list page loads and its grid width.
 */
package com.dorlevan.baseapp.ui.contentlist

enum class PageType {
    LATEST, RANDOM, CATEGORY, COLLECTION, FAVORITE;

}
