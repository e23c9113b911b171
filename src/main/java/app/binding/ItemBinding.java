/*
 * Binds an Item to a RelativeLayout row with an aspect-ratio thumbnail and a name text. setItem
 * stores the item, marks bit 0x1, notifies property 3 and asks for a rebind. executeBindings then
 * reads thumbUrl and name once each and pushes them to the image loader and the text adapter.
 * invalidateAll uses bit 0x2 to force the same pass without a new item.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.image.ImageLoaderKt;
import com.dorlevan.baseapp.data.model.Item;

public class ItemBinding extends ItemBindingBase {

  public long mDirtyFlags = -1L;
  /**
   * RelativeLayout root from slot 0; the base class only holds the thumbnail and name views.
   */
  public final RelativeLayout mboundView0;

  public ItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dorlevan.base.view.AspectRatioImageView) bindings[1]
        , (com.dorlevan.base.view.BaseTextView) bindings[2]
    );
    this.thumbnail.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameText.setTag(null);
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemThumbUrl = null;
    // mItem is read once into a local, so both getters below work on the same item reference.
    Item item = mItem;
    java.lang.String itemName = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          // read item.thumbUrl
          itemThumbUrl = item.getThumbUrl();
          // read item.name
          itemName = item.getName();
        }
    }
    // A null item reaches here with both values null, so the row is given a null url and null text
    // rather than keeping the old ones.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageLoaderKt.loadImageWithPlaceholder(this.thumbnail, itemThumbUrl, null, null);
      TextViewBindingAdapter.setText(this.nameText, itemName);
    }
  }

  @Override
  public void setItem(Item item) {
    // The item is stored before the dirty bit is raised, so the pass this bit triggers reads it.
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }
}
