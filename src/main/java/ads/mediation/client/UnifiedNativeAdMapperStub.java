/*
 * Decodes incoming binder transactions for a native ad mapper by transaction code and answers them
 * from the concrete NativeAdMapperBridge subclass, mostly through its wrapped mapper. Getter codes
 * call one accessor and write its value into the reply. View-related codes read binder handles
 * from the request parcel, unwrap them to Views, and pass them on. Every handled code writes the
 * no-exception header before any payload; the method returns true for handled codes and false for
 * unknown ones.
 */
package ads.mediation.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import java.util.List;

import wrapper.RemoteObject;
import wrapper.RemoteObjectWrapper;

public abstract class UnifiedNativeAdMapperStub extends BinderStub implements UnifiedNativeAdMapper {
	
    public UnifiedNativeAdMapperStub() {
        super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Stays null unless code 13, 14 or 15 finds a non-null object, so those codes send a null
        // interface when the mapper returns nothing.
        RemoteObjectWrapper wrapper = null;
        switch (code) {
            case 2: {
                String headline = ((NativeAdMapperBridge) this).mapper.getHeadline();
                // writeNoException goes first because the reading side checks the exception header
                // before reading the payload; swapping the order would misalign the reply.
                reply.writeNoException();
                reply.writeString(headline);
                break;
            }
            case 3: {
                // Images come from the bridge itself rather than the mapper, as do the icon, star
                // rating, video controller and view tracking.
                List images = ((NativeAdMapperBridge) this).getImages();
                reply.writeNoException();
                reply.writeList(images);
                break;
            }
            case 4: {
                String body = ((NativeAdMapperBridge) this).mapper.getBody();
                reply.writeNoException();
                reply.writeString(body);
                break;
            }
            case 5: {
                NativeAdImage icon = ((NativeAdMapperBridge) this).getIcon();
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, icon);
                break;
            }
            case 6: {
                String callToAction = ((NativeAdMapperBridge) this).mapper.getCallToAction();
                reply.writeNoException();
                reply.writeString(callToAction);
                break;
            }
            case 7: {
                String advertiser = ((NativeAdMapperBridge) this).mapper.getAdvertiser();
                reply.writeNoException();
                reply.writeString(advertiser);
                break;
            }
            case 8: {
                double starRating = ((NativeAdMapperBridge) this).getStarRating();
                reply.writeNoException();
                reply.writeDouble(starRating);
                break;
            }
            case 9: {
                String store = ((NativeAdMapperBridge) this).mapper.getStore();
                reply.writeNoException();
                reply.writeString(store);
                break;
            }
            case 10: {
                String price = ((NativeAdMapperBridge) this).mapper.getPrice();
                reply.writeNoException();
                reply.writeString(price);
                break;
            }
            case 11: {
                AdVideoController videoController = ((NativeAdMapperBridge) this).getVideoController();
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, videoController);
                break;
            }
            case 12: {
                reply.writeNoException();
                // This code always answers with a null interface, whatever the mapper holds.
                ParcelHelper.writeInterface(reply, null);
                break;
            }
            case 13: {
                View adChoicesContent = ((NativeAdMapperBridge) this).mapper.getAdChoicesContent();
                if (adChoicesContent != null) {
                    // Wrapping only non-null views keeps a missing view as a null interface in the
                    // reply rather than a wrapper around null.
                    wrapper = new RemoteObjectWrapper(adChoicesContent);
                }
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, wrapper);
                break;
            }
            case 14: {
                View view = ((NativeAdMapperBridge) this).mapper.zzaee();
                if (view != null) {
                    wrapper = new RemoteObjectWrapper(view);
                }
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, wrapper);
                break;
            }
            case 15: {
                Object object = ((NativeAdMapperBridge) this).mapper.zzjw();
                if (object != null) {
                    wrapper = new RemoteObjectWrapper(object);
                }
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, wrapper);
                break;
            }
            case 16: {
                Bundle extras = ((NativeAdMapperBridge) this).mapper.getExtras();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, extras);
                break;
            }
            case 17: {
                boolean overrideImpressionRecording = ((NativeAdMapperBridge) this).mapper.getOverrideImpressionRecording();
                reply.writeNoException();
                // Booleans travel as ints: true is written as 1 and false as 0, for the reader to
                // decode.
                reply.writeInt(overrideImpressionRecording ? 1 : 0);
                break;
            }
            case 18: {
                boolean overrideClickHandling = ((NativeAdMapperBridge) this).mapper.getOverrideClickHandling();
                reply.writeNoException();
                reply.writeInt(overrideClickHandling ? 1 : 0);
                break;
            }
            case 19: {
                ((NativeAdMapperBridge) this).mapper.recordImpression();
                reply.writeNoException();
                break;
            }
            case 20: {
                // The request carries one strong binder, which is unwrapped and cast to a View; a
                // handle wrapping any other type makes the cast throw.
                RemoteObject view = RemoteObject.Stub.asInterface(parcel.readStrongBinder());
                ((NativeAdMapperBridge) this).mapper.handleClick((View) RemoteObjectWrapper.unwrap(view));
                reply.writeNoException();
                break;
            }
            case 21: {
                ((NativeAdMapperBridge) this).trackViews(RemoteObject.Stub.asInterface(parcel.readStrongBinder()), RemoteObject.Stub.asInterface(parcel.readStrongBinder()),
                RemoteObject.Stub.asInterface(parcel.readStrongBinder()));
                reply.writeNoException();
                break;
            }
            case 22: {
                RemoteObject view = RemoteObject.Stub.asInterface(parcel.readStrongBinder());
                ((NativeAdMapperBridge) this).mapper.untrackView((View) RemoteObjectWrapper.unwrap(view));
                reply.writeNoException();
                break;
            }
            case 23: {
                float mediaContentAspectRatio = ((NativeAdMapperBridge) this).mapper.getMediaContentAspectRatio();
                reply.writeNoException();
                // The aspect ratio, duration and current time are each sent as a float, so the
                // reader must read a float to stay aligned.
                reply.writeFloat(mediaContentAspectRatio);
                break;
            }
            case 24: {
                float duration = ((NativeAdMapperBridge) this).mapper.getDuration();
                reply.writeNoException();
                reply.writeFloat(duration);
                break;
            }
            case 25: {
                float currentTime = ((NativeAdMapperBridge) this).mapper.getCurrentTime();
                reply.writeNoException();
                reply.writeFloat(currentTime);
                break;
            }
            default:
                // Unknown codes return false without writing anything to the reply.
                return false;
        }
        // Reached only after a case breaks, reporting the code as handled.
        return true;
    }
}
