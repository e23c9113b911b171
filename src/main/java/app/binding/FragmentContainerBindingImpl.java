/*
 * Binds a layout whose root slot is the fragment container itself. It tracks one pending bit that
 * the constructor and invalidateAll set and executeBindings clears, all under the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentContainerBindingImpl extends FragmentContainerBinding {

    public long dirtyFlags = -1L;

    public FragmentContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With one slot and no id table, the only slot mapBindings returns is slot 0, the root.
        // The root must therefore be a FragmentContainerView, or this cast fails.
        super(bindingComponent, root, 0, (FragmentContainerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Clears the tag on the view from slot 0 before the binding is stored on the root.
        this.fragmentContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings() true until executeBindings() clears it.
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
            this.dirtyFlags = 0;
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
