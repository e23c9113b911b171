/*
 * Holds the current Item plus the premium container and image views for the subclass, and leaves
 * setItem abstract so the subclass controls dirty bits and rebinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.data.model.Item;

public abstract class PremiumItemBindingBase extends ViewDataBinding {

  public Item mItem;
  public final android.widget.FrameLayout container;
  public final androidx.appcompat.widget.AppCompatImageView image;

  public PremiumItemBindingBase(Object bindingComponent, View root, int localFieldCount
      , android.widget.FrameLayout container
      , androidx.appcompat.widget.AppCompatImageView image
  ) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.image = image;
  }

  /**
   * Returns whatever setItem stored last, or null before any call.
   */
  public Item getItem() {
    return mItem;
  }

  public abstract void setItem(Item item);
}
