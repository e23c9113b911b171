/*
 * Contract for loading app configuration and item lists by tag and type.
 */
package com.dorlevan.baseapp.data

import app.ads.AppConfig
import com.dorlevan.baseapp.data.model.Item

interface IDataUseCase {
    suspend fun getApp(): AppConfig?
    suspend fun getItems(tag: String, type: Int): MutableList<Item>
}
