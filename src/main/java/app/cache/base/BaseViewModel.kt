/*
 * ViewModel base whose disposables are cleared in onCleared; clear, unlike dispose, leaves the
 * composite able to accept new disposables.
 */
package app.cache.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

     val disposables = CompositeDisposable()

    override fun onCleared() {
        if(disposables.size() > 0)
        disposables.clear()
    }
}
