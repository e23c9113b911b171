/*
 * Maps a RelativeLayout holding a picture and a title, found by view id rather than by binding
 * tag, and exposes the container. No values are bound: executeBindings just clears the dirty bits,
 * so a pass only ends the pending state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jsmobile.animatronics.R;

public class ItemTitleBinding extends ItemTitleBindingBase {
  /**
   * Maps view ids to slots in the bindings array: the picture goes to slot 1 and the title to slot
   * 2, while slot 0 holds the container.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.iv_picture, 1);
    VIEW_IDS.put(R.id.tv_title, 2);
  }
  public long mDirtyFlags = -1L;

  public ItemTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Passing VIEW_IDS lets mapBindings place the two id-only views into their slots among the
    // three.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private ItemTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.dorlevan.base.view.BaseTextView) bindings[2]
    );
    this.container.setTag(null);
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
    synchronized(this) {
      // Clearing the bits makes hasPendingBindings return false afterwards, until invalidateAll
      // sets 0x2 again.
      mDirtyFlags = 0;
    }
  }
}
