/*
 * Enumerates three ad states: success, still loading and error.
 */
package com.dorlevan.baseapp.common.admanager

enum class AdStates {
    SUCCESS, LOADING, ERROR
}
