/*
 * Keeps final references to the aspect-ratio image and the title text of the image-and-title row
 * and passes the binding component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBindingBase extends ViewDataBinding {

  public final com.dorlevan.base.view.AspectRatioImageView image;
  public final com.dorlevan.base.view.BaseTextView title;

  public ImageTitleBindingBase(Object bindingComponent, View root, int localFieldCount
      , com.dorlevan.base.view.AspectRatioImageView image
      , com.dorlevan.base.view.BaseTextView title
  ) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.title = title;
  }
}
