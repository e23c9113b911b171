package app.referrer

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.cache.base.BaseViewModel
import app.ads.AppConfig
import com.dorlevan.baseapp.data.DataUseCase

/**
 * Holds LiveData for the app screen; setters are private so only this view model replaces the
 * instances.
 */
class AppViewModel(application: Application, private val dbDataUseCase: DataUseCase) : BaseViewModel(application) {

    var booleanLiveData = MutableLiveData<Boolean>()
        private set

    var itemLiveData = MutableLiveData<AppConfig>()
        private set

    // Never read anywhere
    var extraLiveData = MutableLiveData<Any>()
        private set
}
