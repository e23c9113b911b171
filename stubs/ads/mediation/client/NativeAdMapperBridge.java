// Stand-in for a play-services-ads internal (mediation client): only the members ads/mediation/client uses.
package ads.mediation.client;

import java.util.List;

import wrapper.RemoteObject;

/**
 * Serves a mapper's native ad through the UnifiedNativeAdMapper binder.
 */
public abstract class NativeAdMapperBridge extends UnifiedNativeAdMapperStub {

    public final NativeAdMapper mapper;

    public NativeAdMapperBridge(NativeAdMapper mapper) {
        this.mapper = mapper;
    }

    public abstract List getImages();

    public abstract NativeAdImage getIcon();

    public abstract double getStarRating();

    public abstract AdVideoController getVideoController();

    public abstract void trackViews(RemoteObject view, RemoteObject clickableAssets, RemoteObject nonClickableAssets);
}
