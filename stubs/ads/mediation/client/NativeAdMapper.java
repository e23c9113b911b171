// Stand-in for a play-services-ads internal (mediation client): only the members ads/mediation/client uses.
package ads.mediation.client;

import android.os.Bundle;
import android.view.View;

/**
 * The native ad fields and actions a mediation adapter maps for NativeAdMapperBridge.
 */
public interface NativeAdMapper {
    String getHeadline();
    String getBody();
    String getCallToAction();
    String getAdvertiser();
    String getStore();
    String getPrice();
    View getAdChoicesContent();
    View zzaee();
    Object zzjw();
    Bundle getExtras();
    boolean getOverrideImpressionRecording();
    boolean getOverrideClickHandling();
    void recordImpression();
    void handleClick(View view);
    void untrackView(View view);
    float getMediaContentAspectRatio();
    float getDuration();
    float getCurrentTime();
}
