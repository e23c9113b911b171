// Stand-in for the androidx data-binding runtime (ViewDataBinding): only the members this app calls.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {

  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  /** The root view of the bound layout. */
  public final View mRoot;
  /** Set on an included binding by the binding that includes it. */
  public ViewDataBinding mContainingBinding;
  private LifecycleOwner lifecycleOwner;
  private boolean pendingRebind;
  private boolean executing;
  private final Runnable rebind = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        pendingRebind = false;
      }
      executePendingBindings();
    }
  };

  /**
   * bindingComponent and localFieldCount are ignored, unlike the library, which sets up field
   * observers from them.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    this.mRoot = root;
  }

  public abstract void executeBindings();

  public abstract boolean hasPendingBindings();

  public abstract void invalidateAll();

  public View getRoot() {
    return mRoot;
  }

  /** An included binding defers to its container, others post one pass to the main looper. */
  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
      return;
    }
    synchronized (this) {
      if (pendingRebind) {
        return;
      }
      pendingRebind = true;
    }
    // The lifecycle owner is never checked, unlike the library, which holds the rebind while the
    // owner is below STARTED.
    MAIN.post(rebind);
  }

  public void executePendingBindings() {
    if (mContainingBinding != null) {
      mContainingBinding.executePendingBindings();
    } else {
      executeBindingsInternal();
    }
  }

  /** Runs this binding's pass only, never its container's. */
  public void executeBindingsInternal() {
    if (executing) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    executing = true;
    executeBindings();
    executing = false;
  }

  public void setLifecycleOwner(LifecycleOwner owner) {
    // The owner is only stored here. The library also observes it to rebind on start.
    lifecycleOwner = owner;
  }

  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  /** Nothing in the app registers property callbacks, so there is no one to tell. */
  protected void notifyPropertyChanged(int fieldId) {
  }

  /**
   * Walks the tree under root and fills one slot per bound view. A root tag
   * "layout/..._N" or a "binding_N" tag gives slot N, other views get their slot from
   * viewsWithIds by id, and an include under a tagged parent is bound to its own binding.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes,
      SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    map(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void map(DataBindingComponent bindingComponent, View view, Object[] bindings,
      IncludedLayouts includes,
      SparseIntArray viewsWithIds, boolean isRoot) {
    if (view.getTag(androidx.databinding.library.R.id.dataBinding) != null) {
      return;
    }
    Object tag = view.getTag();
    String text = tag instanceof String ? (String) tag : null;
    int index = -1;
    if (isRoot && text != null && text.startsWith("layout")) {
      index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
    } else if (text != null && text.startsWith("binding_")) {
      index = Integer.parseInt(text.substring("binding_".length()));
    }
    if (index >= 0) {
      if (bindings[index] == null) {
        bindings[index] = view;
      }
    } else if (viewsWithIds != null) {
      int slot = viewsWithIds.get(view.getId(), -1);
      if (slot >= 0 && bindings[slot] == null) {
        bindings[slot] = view;
      }
    }
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    String[] layouts = index >= 0 && includes != null ? includes.layouts[index] : null;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      int k = layouts == null ? -1 : includedAt(layouts, child.getTag());
      if (k >= 0) {
        bindings[includes.indexes[index][k]] =
            DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][k]);
      } else {
        map(bindingComponent, child, bindings, includes, viewsWithIds, false);
      }
    }
  }

  /** Position in layouts of the name in a "layout/<name>_0" tag, or -1. */
  private static int includedAt(String[] layouts, Object tag) {
    if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
      return -1;
    }
    String text = (String) tag;
    String name = text.substring("layout/".length(), text.lastIndexOf('_'));
    for (int k = 0; k < layouts.length; k++) {
      if (name.equals(layouts[k])) {
        return k;
      }
    }
    return -1;
  }

  /** Per parent slot, the included layout names, their slots and layout ids. */
  public static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }
  }
}
