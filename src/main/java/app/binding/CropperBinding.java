/*
 * Base data-binding class for a cropper layout that keeps the crop view, a content loading
 * progress bar and a set button as public final fields. The constructor forwards the component,
 * root and local field count to ViewDataBinding, and setItem is left for a subclass such as
 * CropperBindingImpl to supply.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.base.view.BaseTextView;
import com.dorlevan.baseapp.common.cropper.CropView;
import com.dorlevan.baseapp.data.model.Item;

public abstract class CropperBinding extends ViewDataBinding {

    public final CropView cropView;
    public final ContentLoadingProgressBar progressBar;
    public final BaseTextView setButton;

    public CropperBinding(Object _bindingComponent, View _root, int _localFieldCount, CropView cropView, ContentLoadingProgressBar progressBar, BaseTextView setButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropView = cropView;
        this.progressBar = progressBar;
        this.setButton = setButton;
    }

    public abstract void setItem(Item item);

}
