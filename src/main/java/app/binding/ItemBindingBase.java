/*
 * Holds the current Item and the thumbnail and name views of the item row for its subclass.
 * setItem is left abstract so the subclass can mark its own dirty bits and trigger a rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.data.model.Item;

public abstract class ItemBindingBase extends ViewDataBinding {

  /**
   * Null until setItem is called; read by executeBindings.
   */
  public Item mItem;
  public final com.dorlevan.base.view.AspectRatioImageView thumbnail;
  public final com.dorlevan.base.view.BaseTextView nameText;

  public ItemBindingBase(Object bindingComponent, View root, int localFieldCount
      , com.dorlevan.base.view.AspectRatioImageView thumbnail
      , com.dorlevan.base.view.BaseTextView nameText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.thumbnail = thumbnail;
    this.nameText = nameText;
  }

  public abstract void setItem(Item item);
}
