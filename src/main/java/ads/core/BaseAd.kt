/*
 * Shared contract for every ad format: state, type, priority and network, plus a log helper that
 * prefixes a message with network and type.
 */
package ads.core

import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.AdStates
import com.dorlevan.baseapp.common.admanager.AdType

abstract class BaseAd {

    abstract val state: AdStates
    abstract val adType: AdType
    abstract val priority: Int
    abstract val networkType: AdNetworkType

    fun log(value:String){
        // The message is composed but not written anywhere
        val message = "$networkType - $adType - $value"
    }


}
