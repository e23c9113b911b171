// Stand-in for a play-services-ads internal (mediation client): only the members ads/mediation/client uses.
package ads.mediation.client;

import android.os.IInterface;

public interface UnifiedNativeAdMapper extends IInterface {

}
