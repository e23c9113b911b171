/*
 * Binds a RelativeLayout holding an aspect-ratio image view and a title text. Each full rebind
 * hands a url to the image loader and a string to the text adapter. Dirty bits are set under a
 * lock by invalidateAll, then taken and cleared by executeBindings.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.image.ImageLoaderKt;

public class ImageTitleBinding extends ImageTitleBindingBase {

  public long mDirtyFlags = -1L;
  /**
   * RelativeLayout root from slot 0, kept here because the base class has no field for it.
   */
  public final android.widget.RelativeLayout mboundView0;

  public ImageTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ImageTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dorlevan.base.view.AspectRatioImageView) bindings[1]
        , (com.dorlevan.base.view.BaseTextView) bindings[2]
    );
    this.image.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit here. It falls inside both masks below, 0x6 and 0x5, so one
      // invalidation updates the image and the title together.
      mDirtyFlags = 0x4L;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemImageUrl = null;
    java.lang.String itemTitle = null;

    if ((dirtyFlags & 0x6L) != 0) {
      ImageLoaderKt.loadImageWithPlaceholder(this.image, itemImageUrl, null, null);
    }
    // Example: flags 0x4 give 0x4 & 0x5 = 0x4, which is non-zero, so the title is set in the same
    // pass as the image.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
}
