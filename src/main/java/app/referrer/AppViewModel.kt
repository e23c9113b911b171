package app.referrer

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cache.base.BaseViewModel
import app.ads.AppConfig
import com.dorlevan.baseapp.data.AppCache
import com.dorlevan.baseapp.data.DataUseCase
import kotlinx.coroutines.launch

/**
 * Holds LiveData for the app screen; setters are private so only this view model replaces the
 * instances.
 */
class AppViewModel(application: Application, private val dbDataUseCase: DataUseCase) : BaseViewModel(application) {

    var adsReadyLiveData = MutableLiveData<Boolean>()
        private set

    var appConfigLiveData = MutableLiveData<AppConfig>()
        private set

    // Never read anywhere
    var extraLiveData = MutableLiveData<Any>()
        private set

    /**
     * Loads the app config into AppCache.currentApp, then hands it to appConfigLiveData; a failed or
     * offline load gives null.
     */
    fun loadApp() {
        viewModelScope.launch {
            val app = try { dbDataUseCase.getApp() } catch (e: Exception) { null }
            AppCache.currentApp = app
            appConfigLiveData.value = app
        }
    }
}
