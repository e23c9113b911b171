/*
 * Maps a FrameLayout holding a template view for native ads and lets callers push an ad into it
 * through setAd. The dirty-bit methods only track a pending pass with bit 0x2, and executeBindings
 * binds no values. setAd works on the view directly, without touching the bits or scheduling a
 * rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ads.AdmobNativeAd;
import com.jsmobile.animatronics.R;

public class NativeAdBinding extends NativeAdBindingBase {
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    // The template view's id goes to slot 1; slot 0 is the FrameLayout container.
    VIEW_IDS.put(R.id.native_ad, 1);
  }
  public long mDirtyFlags = -1L;

  public NativeAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  private NativeAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (com.dorlevan.baseapp.common.admanager.TemplateView) bindings[1]
    );
    this.adContainer.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Hands the wrapped native ad to the template view, which shows itself only while it has one.
   */
  @Override
  public void setAd(AdmobNativeAd ad) {
    // A null wrapper sends null instead of calling getNativeAd, so setAd(null) passes null to the
    // view rather than throwing.
    templateView.setNativeAd(ad != null ? ad.getNativeAd() : null);
  }
}
