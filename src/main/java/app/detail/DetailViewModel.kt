package app.detail

import android.app.Application
import app.cache.base.BaseViewModel
import com.dorlevan.baseapp.data.DataUseCase
import com.dorlevan.baseapp.data.model.Item

/**
 * Keeps the data use case the detail screen uses to load its data.
 */
class DetailViewModel(application: Application, val dbDataUseCase: DataUseCase) : BaseViewModel(application) {
    /** The items of [tagName] of the given type (0 wallpapers, 1 categories). */
    suspend fun getItems(tagName: String?, type: Int): List<Item> = dbDataUseCase.getItems(tagName, type)
}
