/*
 * Enumerates two data backends: Firestore and shared preferences.
 */
package com.dorlevan.baseapp.data

enum class DataSource {
    FIRESTORE, SHARED_PREFERENCES
}
