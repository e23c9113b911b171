/*
 * Keeps the ad container and the template view as final fields and declares setAd, the way an ad
 * is handed to the template.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ads.AdmobNativeAd;

public abstract class NativeAdBindingBase extends ViewDataBinding {

  public final android.widget.FrameLayout adContainer;
  public final com.dorlevan.baseapp.common.admanager.TemplateView templateView;

  public NativeAdBindingBase(Object bindingComponent, View root, int localFieldCount
      , android.widget.FrameLayout adContainer
      , com.dorlevan.baseapp.common.admanager.TemplateView templateView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.adContainer = adContainer;
    this.templateView = templateView;
  }

  /**
   * Takes the wrapper rather than the raw native ad; the implementation accepts null.
   */
  public abstract void setAd(AdmobNativeAd ad);
}
