/*
 * Keeps final references to the image, frame and title views of the thumbnail tile and passes the
 * binding component, root and local field count to ViewDataBinding, leaving all binding logic to
 * the subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBindingBase extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatImageView image;
  public final android.widget.FrameLayout frame;
  public final com.dorlevan.base.view.BaseTextView title;

  public ThumbnailBindingBase(Object bindingComponent, View root, int localFieldCount
      , androidx.appcompat.widget.AppCompatImageView image
      , android.widget.FrameLayout frame
      , com.dorlevan.base.view.BaseTextView title
  ) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.frame = frame;
    this.title = title;
  }
}
