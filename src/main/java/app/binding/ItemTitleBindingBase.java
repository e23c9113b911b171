/*
 * Stores the RelativeLayout container of the picture-and-title row as a final field and passes the
 * binding component, root and local field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBindingBase extends ViewDataBinding {

  public final android.widget.RelativeLayout container;

  public ItemTitleBindingBase(Object bindingComponent, View root, int localFieldCount
      , androidx.appcompat.widget.AppCompatImageView ivPicture
      , android.widget.RelativeLayout container
      , com.dorlevan.base.view.BaseTextView tvTitle
  ) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
  }
}
