/*
 * Base for native ads, loaded on request as an RxJava Observable emitting a list of ad objects.
 */
package ads.core

import com.dorlevan.baseapp.common.admanager.AdType
import io.reactivex.Observable

abstract class NativeAd : BaseAd() {

    abstract fun loadAds(count: Int): Observable<List<@JvmSuppressWildcards Any>>

    override val adType: AdType
        get() = AdType.NATIVE

}
