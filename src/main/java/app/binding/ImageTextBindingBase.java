/*
 * Keeps final references to the image and title views of the image-and-text row and passes the
 * rest to ViewDataBinding; subclasses decide what to bind into them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatImageView image;
  public final com.dorlevan.base.view.BaseTextView title;

  public ImageTextBindingBase(Object bindingComponent, View root, int localFieldCount
      , androidx.appcompat.widget.AppCompatImageView image
      , com.dorlevan.base.view.BaseTextView title
  ) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.title = title;
  }
}
