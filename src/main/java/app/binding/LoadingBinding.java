/*
 * Maps a LinearLayout container and the progress bar inside it, found by view id, and exposes the
 * container. Nothing is bound to the views: invalidateAll raises bit 0x1 and executeBindings only
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jsmobile.animatronics.R;

public class LoadingBinding extends LoadingBindingBase {
  /**
   * The progress bar's id maps to slot 1; slot 0 is the container.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.loading_progress, 1);
  }
  public long mDirtyFlags = -1L;

  public LoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Two slots, the container and the progress bar, with the bar located through VIEW_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  private LoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
    );
    this.loadingContainer.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
      // After this, hasPendingBindings reports false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
