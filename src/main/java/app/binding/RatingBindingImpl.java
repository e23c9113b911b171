package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.hsalf.smilerating.SmileRating;
import com.jsmobile.animatronics.R;

public class RatingBindingImpl extends RatingBinding {

    /**
     * Slot 0 is the root LinearLayout and slot 1 the SmileRating. The slot count of 2 below must
     * cover both.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.smile_rating, 1);
    }

    public RatingBindingImpl(h.l.d bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 2, null, idMap));
    }

    private RatingBindingImpl(h.l.d bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (SmileRating) bindings[1]);
        // container is bindings[0], the root, so its tag is cleared before the binding tag is set.
        this.container.setTag(null);
        root.setTag(h.l.g.a.dataBinding, this);
        synchronized (this) {
            // Bit 0x1 keeps f() true until c() runs.
            this.dirtyFlags = 0x1L;
        }
        l();
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void c() {
        synchronized (this) {
            dirtyFlags = 0;
            return;
        }
    }

    @Override
    public void g() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        l();
    }
}
