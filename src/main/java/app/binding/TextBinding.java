/*
 * Binds a layout whose root is a single BaseTextView. Construction maps that one view, clears its
 * tag, registers the binding on the root and requests a full rebind, after which executeBindings
 * sets the view's text.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TextBinding extends TextBindingBase {

  public long mDirtyFlags = -1L;

  public TextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0
        , (com.dorlevan.base.view.BaseTextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
    );
    this.title.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 falls inside the 0x3 mask in executeBindings, so a full invalidation always updates
      // the text.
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
    java.lang.String text = null;

    if ((dirtyFlags & 0x3L) != 0) {
        text = "#null";
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.title, text);
    }
  }
}
