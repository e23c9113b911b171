/*
 * Maps fifteen view ids plus the root into sixteen slots, then hands the slots to the
 * DetailBinding constructor in its parameter order and registers itself on the root view. Pending
 * work is a single dirty bit held under the instance lock. The constructor and invalidateAll set
 * it and call requestRebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.jsmobile.animatronics.R;
import com.dorlevan.base.view.BaseTextView;

import app.detail.DetailViewModel;

public class DetailBindingImpl extends DetailBinding {

    /**
     * The constructor indexes into these slot numbers, so changing one means changing the matching
     * cast below. For example, R.id.app_bar at 4 becomes bindings[4], which is passed as appBar.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.viewpager, 1);
        idMap.put(R.id.tv_set, 2);
        idMap.put(R.id.loading, 3);
        idMap.put(R.id.app_bar, 4);
        idMap.put(R.id.toolbar, 5);
        idMap.put(R.id.ll_toolbar, 6);
        idMap.put(R.id.img_back, 7);
        idMap.put(R.id.tv_title, 8);
        idMap.put(R.id.tv_download, 9);
        idMap.put(R.id.tv_favorites, 10);
        idMap.put(R.id.tv_share, 11);
        idMap.put(R.id.bottom_sheet, 12);
        idMap.put(R.id.scroll_up, 13);
        idMap.put(R.id.recyclerview_suggested, 14);
        idMap.put(R.id.banner, 15);
    }

    public DetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: index 0 is the root, and indexes 1 to 15 come from idMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, idMap));
    }

    private DetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A wrong slot index here either casts the wrong view and fails with ClassCastException
        // during construction, or silently swaps views of the same type, such as the image views
        // in slots 9, 10 and 11.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[4],
                (FrameLayout) bindings[15],
                (NestedScrollView) bindings[12],
                (AppCompatImageView) bindings[7],
                (RelativeLayout) bindings[6],
                (ContentLoadingProgressBar) bindings[3],
                (RecyclerView) bindings[14],
                (CoordinatorLayout) bindings[0],
                (AppCompatImageView) bindings[13],
                (Toolbar) bindings[5],
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[10],
                (BaseTextView) bindings[2],
                (AppCompatImageView) bindings[11],
                (BaseTextView) bindings[8],
                (ViewPager2) bindings[1]);
        // this.root is the inherited CoordinatorLayout from slot 0, while the bare root on the
        // next line is the constructor's View parameter.
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x2 keeps hasPendingBindings() true until executeBindings() clears it, and invalidateAll() restores the same bit.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock pairs with the locked read in hasPendingBindings.
        synchronized (this) {
            dirtyFlags = 0;
            return;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setDetail(DetailViewModel detail) {

    }
}
