package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.image.ImageLoaderKt;

/**
 * Thumbnail binding with no bound variables; each pass feeds null values to the image and title.
 */
public class ThumbnailBinding extends ThumbnailBindingBase {

  public long mDirtyFlags = -1L;

  public ThumbnailBinding(h.l.d bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, null, null));
  }

  private ThumbnailBinding(h.l.d bindingComponent, View root, Object[] bindings) {
    // The frame is the root at slot 0, the image at 1 and the title at 2.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        , (com.dorlevan.base.view.BaseTextView) bindings[2]
    );
    this.image.setTag(null);
    this.frame.setTag(null);
    this.title.setTag(null);
    root.setTag(h.l.g.a.dataBinding, this);
    g();
  }

  @Override
  public void g() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    l();
  }

  @Override
  public boolean f() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void c() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Both values stay null, so every pass loads a null url and sets a null title.
    java.lang.String itemImageUrl = null;
    java.lang.String itemTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
      ImageLoaderKt.loadImageWithPlaceholder(this.image, itemImageUrl, null, null);
      TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
}
