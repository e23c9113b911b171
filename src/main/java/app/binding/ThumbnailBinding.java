/*
 * Binds a FrameLayout tile holding an image and a title. Construction maps the three views, clears
 * their tags, stores the binding on the root and invalidates it. Each full rebind passes a url to
 * the image loader and a string to the text adapter.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.image.ImageLoaderKt;

public class ThumbnailBinding extends ThumbnailBindingBase {

  public long mDirtyFlags = -1L;

  public ThumbnailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the FrameLayout, 1 the image and 2 the title; the base constructor takes the
    // image, the frame and the title in that order.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ThumbnailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        , (com.dorlevan.base.view.BaseTextView) bindings[2]
    );
    this.image.setTag(null);
    this.frame.setTag(null);
    this.title.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is the only bit set in this class, and it passes the 0x3 mask below.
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
    // Snapshot and clear under the lock, so an invalidateAll arriving during the pass keeps its
    // bit for the next one.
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
