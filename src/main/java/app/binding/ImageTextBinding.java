/*
 * Binds a LinearLayout row holding an image view and a text view. Construction maps the three
 * views, clears their tags, registers the binding on the root and requests a first full rebind. On
 * a rebind, executeBindings hands a url to the shared image loader and a string to the text
 * adapter.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.image.ImageLoaderKt;

public class ImageTextBinding extends ImageTextBindingBase {

  /**
   * Only invalidateAll sets a bit here, 0x2, since this class has no setter.
   */
  public long mDirtyFlags = -1L;
  public final android.widget.LinearLayout mboundView0;

  public ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the LinearLayout root, 1 the image, 2 the title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.dorlevan.base.view.BaseTextView) bindings[2]
    );
    this.image.setTag(null);
    // The root has no field in the base class, so it is kept here as mboundView0.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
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
    long dirtyFlags = 0;
    // Copy and clear under the lock, so an invalidateAll arriving after this point keeps its bit
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemImageUrl = null;
    java.lang.String itemTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
      ImageLoaderKt.loadImageWithPlaceholder(this.image, itemImageUrl, null, null);
      TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
}
