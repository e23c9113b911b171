/*
 * Holds the views of the constrained item cell and the current Item for its subclass, and forwards
 * the binding component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.data.model.Item;

public abstract class ConstrainedItemBindingBase extends ViewDataBinding {

  /**
   * Written by setItem and read once per pass by executeBindings; null until an item is set.
   */
  public Item mItem;
  public final androidx.appcompat.widget.AppCompatImageView image;
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public ConstrainedItemBindingBase(Object bindingComponent, View root, int localFieldCount
      , androidx.appcompat.widget.AppCompatImageView image
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
  ) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.root = rootLayout;
  }

  public abstract void setItem(Item item);
}
