package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.jsmobile.animatronics.R;
import com.dorlevan.base.view.BaseTextView;

/**
 * Binding for a list screen: a toolbar with back button and title, a container that includes
 * layout_list, and a banner slot.
 */
public class ImageListFragmentBindingImpl extends ImageListFragmentBinding {

    /**
     * Describes the included layout_list for mapBindings. The static block below fills its single
     * entry.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray idMap;
    public long dirtyFlags = -1L;
    /**
     * This is slot 0. Inside the constructor the bare name root still means the parameter.
     */
    public final CoordinatorLayout root;
    /**
     * This is slot 1, the FrameLayout that hosts the included list.
     */
    public final FrameLayout listContainer;

    static {
        // Sized 7 to match the seven binding slots. Entries sit at index 1, the slot later stored
        // as listContainer, and name slot 2, which the constructor casts to ContentViewBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.layouts[1] = new String[]{"layout_list"};
        includedLayouts.indexes[1] = new int[]{2};
        includedLayouts.layoutIds[1] = new int[]{R.layout.layout_list};
        idMap = new SparseIntArray();
        idMap.put(R.id.toolbar, 3);
        idMap.put(R.id.img_back, 4);
        idMap.put(R.id.toolbar_title, 5);
        idMap.put(R.id.banner, 6);
    }

    public ImageListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, idMap));
    }

    private ImageListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, where the other bindings here pass 0.
        super(bindingComponent, root, 1,
                (FrameLayout) bindings[6],
                (ContentViewBinding) bindings[2],
                (AppCompatImageView) bindings[4],
                (Toolbar) bindings[3],
                (BaseTextView) bindings[5]);
        // includedLayout is the ContentViewBinding from slot 2. Linking it back here routes its
        // rebind requests through this binding.
        if (includedLayout != null) {
            includedLayout.mContainingBinding = this;
        }
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        // Slot 1 goes to this class's own listContainer, which is separate from the inherited
        // bannerContainer field in slot 6.
        this.listContainer = (FrameLayout) bindings[1];
        this.listContainer.setTag(null);
        // This root is the constructor parameter, not the root field assigned above.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Calls invalidateAll() instead of setting flags inline, so the included layout is reset as well.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the lifecycle owner to the included layout after this binding takes it.
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the included one has any.
        return includedLayout.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Clears this binding's own flags first, then calls executeBindingsInternal() on the included layout.
        includedLayout.executeBindingsInternal();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x4. The included layout is reset before requestRebind() runs on this binding.
            dirtyFlags = 0x4L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }
}
