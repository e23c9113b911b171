package app.detail

import android.app.Application
import app.cache.base.BaseViewModel
import com.dorlevan.baseapp.data.DataUseCase

/**
 * Keeps the data use case the detail screen uses to load its data.
 */
class DetailViewModel(application: Application, val dbDataUseCase: DataUseCase) : BaseViewModel(application)
