/*
 * Builds the cropper binding from an inflated root. mapBindings gathers views into slots using the
 * static id table, and the private constructor casts those slots into the base fields and
 * registers the binding on the root. A dirty-flag word, read and written under the instance lock,
 * tells hasPendingBindings whether work is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.jsmobile.animatronics.R;
import com.dorlevan.base.view.BaseTextView;
import com.dorlevan.baseapp.common.cropper.CropView;
import com.dorlevan.baseapp.data.model.Item;

public class CropperBindingImpl extends CropperBinding {

    /**
     * Maps a layout id to its slot index. Slot 0 is the root and needs no entry.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    /**
     * This -1 initializer runs after the super constructor returns, and the constructor body then
     * replaces it.
     */
    public long dirtyFlags = -1L;
    public final CoordinatorLayout rootLayout;

    static {
        idMap.put(R.id.crop_view, 1);
        idMap.put(R.id.progress, 2);
        idMap.put(R.id.tv_set, 3);
    }

    public CropperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idMap));
    }

    private CropperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CropView) bindings[1], (ContentLoadingProgressBar) bindings[2], (BaseTextView) bindings[3]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the data binding tag key, so DataBindingUtil can
        // find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Leaves bit 0x2 set, so hasPendingBindings() reports pending work until executeBindings() clears it.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
            return;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Restores the same 0x2 bit the constructor sets before requestRebind() runs.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(Item item) {

    }
}
