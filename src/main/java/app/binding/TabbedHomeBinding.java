/*
 * Maps the views of a tabbed home screen. A CoordinatorLayout root holds a toolbar with its title
 * and share and rate image views, a tab layout, a content frame with a view pager, a banner frame,
 * and an error panel with an image, text and a retry button. Views are found by id through
 * VIEW_IDS and handed to HomeBindingBase. Nothing is bound, so executeBindings only clears the bit
 * that invalidateAll raises.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jsmobile.animatronics.R;

public class TabbedHomeBinding extends HomeBindingBase {
  /**
   * Each id goes to the slot read in the constructor; slot 0 is left for the root, which has no id
   * entry here.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.toolbar, 1);
    VIEW_IDS.put(R.id.toolbar_title, 2);
    VIEW_IDS.put(R.id.share_this_app, 3);
    VIEW_IDS.put(R.id.rate_this_app, 4);
    VIEW_IDS.put(R.id.tabs, 5);
    VIEW_IDS.put(R.id.content, 6);
    VIEW_IDS.put(R.id.viewPager, 7);
    VIEW_IDS.put(R.id.banner, 8);
    VIEW_IDS.put(R.id.error, 9);
    VIEW_IDS.put(R.id.img_error, 10);
    VIEW_IDS.put(R.id.tv_error, 11);
    VIEW_IDS.put(R.id.retry, 12);
  }
  public long mDirtyFlags = -1L;
  public final androidx.coordinatorlayout.widget.CoordinatorLayout root;

  public TabbedHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Thirteen slots: the root plus the twelve mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
  }

  private TabbedHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow HomeBindingBase's parameter order, not slot order: banner (slot 8)
    // comes first, then content (6), error (9), and so on.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.Button) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (com.dorlevan.base.view.StretchedTabLayout) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (com.dorlevan.base.view.BaseTextView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (androidx.viewpager.widget.ViewPager) bindings[7]
    );
    // The root is kept as a CoordinatorLayout field in this class.
    this.root = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.root.setTag(null);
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
      mDirtyFlags = 0;
    }
  }
}
