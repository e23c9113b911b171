/*
 * Binds an Item to a ConstraintLayout cell holding one image view, passing the item's thumbnail
 * url to the shared image loader. setItem and invalidateAll each set a bit in mDirtyFlags under a
 * lock and ask the base class to rebind. executeBindings later takes and clears those bits under
 * the same lock, and redraws when a relevant bit is set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.image.ImageLoaderKt;
import com.dorlevan.baseapp.data.model.Item;

public class ConstrainedItemBinding extends ConstrainedItemBindingBase {

  /**
   * Bit 0x1 means the item changed and bit 0x2 means everything must be redrawn; the starting -1
   * is replaced by 0x2 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public ConstrainedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a two-slot array: slot 0 is the ConstraintLayout and slot 1 the image
    // view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ConstrainedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
    );
    this.image.setTag(null);
    this.root.setTag(null);
    // Stores this binding on the root view under the data binding key, so the binding can be
    // looked up from the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 also passes the 0x3
      // mask in executeBindings, so no redraw is skipped.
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
      // Copying and clearing inside one lock means a setItem that lands during this pass leaves
      // its bit set for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemThumbUrl = null;
    // A null item leaves itemThumbUrl null, and null is what reaches the loader.
    Item item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          // read item.thumbUrl
          itemThumbUrl = item.getThumbUrl();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ImageLoaderKt.loadImageWithPlaceholder(this.image, itemThumbUrl, null, null);
    }
  }

  @Override
  public void setItem(Item item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }
}
