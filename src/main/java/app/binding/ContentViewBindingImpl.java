/*
 * Binds a content layout that has no variables. The public constructor has
 * ViewDataBinding.mapBindings walk the root into a seven-slot array, and the private constructor
 * casts each slot to its view type, tags the root and requests a first rebind. mDirtyFlags,
 * guarded by synchronizing on this, marks pending work: the constructor and invalidateAll() set
 * it, executeBindings() clears it and hasPendingBindings() reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jsmobile.animatronics.R;
import com.dorlevan.base.view.ContentView;

public class ContentViewBindingImpl extends ContentViewBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final SwipeRefreshLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    // Maps each view id to its slot in the bindings array, with slot 0 left for the root. The
    // indices must match the casts in the private constructor; for example, R.id.recyclerview goes
    // to slot 6, which is cast to RecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.stateview, 1);
    sViewsWithIds.put(R.id.loading, 2);
    sViewsWithIds.put(R.id.progress, 3);
    sViewsWithIds.put(R.id.empty, 4);
    sViewsWithIds.put(R.id.content_list, 5);
    sViewsWithIds.put(R.id.recyclerview, 6);
  }

  public ContentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root0) {
    // The 7 is the array length: slot 0 plus the six ids above.
    this(bindingComponent, root0, ViewDataBinding.mapBindings(bindingComponent, root0, 7, null, sViewsWithIds));
  }

  private ContentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root0, Object[] bindings) {
    super(bindingComponent, root0, 0
        , (FrameLayout) bindings[5]
        , (FrameLayout) bindings[4]
        , (FrameLayout) bindings[2]
        , (ContentLoadingProgressBar) bindings[3]
        , (RecyclerView) bindings[6]
        , (ContentView) bindings[1]
        );
    this.mboundView0 = (SwipeRefreshLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root under the data binding tag id, so it can be found from the
    // view later.
    root0.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks the one pending rebind before requestRebind() runs, so the first pass sees work to do.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The layout has no expressions, so clearing the flag is the whole rebind.
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Read under the same lock that writes the flags, so a concurrent invalidateAll() is not missed.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
