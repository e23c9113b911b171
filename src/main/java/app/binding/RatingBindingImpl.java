/*
 * Builds the rating binding from two slots, the root LinearLayout and the view mapped from
 * R.id.smile_rating. It tracks one pending bit under the instance lock, which the constructor and
 * invalidateAll set and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.hsalf.smilerating.SmileRating;
import com.jsmobile.animatronics.R;

public class RatingBindingImpl extends RatingBinding {

    public static final SparseIntArray idMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.smile_rating, 1);
    }

    public RatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at index 0 and smile_rating at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, idMap));
    }

    private RatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (SmileRating) bindings[1]);
        // container is the root from slot 0. Its tag is cleared before the root receives the
        // binding tag.
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings() true until executeBindings() runs.
            this.dirtyFlags = 0x1L;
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
        synchronized (this) {
            dirtyFlags = 0;
            return;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the same bit the constructor sets, so hasPendingBindings turns true again until
            // the next executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
