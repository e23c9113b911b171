package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.base.view.BaseTextView;

/**
 * Binding for a screen with a banner container, an included layout, and a toolbar title and button.
 */
public abstract class ImageListFragmentBinding extends ViewDataBinding {

    public final FrameLayout bannerContainer;
    public final ContentViewBinding includedLayout;
    public final AppCompatImageView toolbarButton;
    public final BaseTextView toolbarTitle;

    /**
     * Arguments must match the casts in ImageListFragmentBindingImpl. The toolbar argument is accepted, but
     * no field keeps it.
     */
    public ImageListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       FrameLayout bannerContainer, ContentViewBinding includedLayout,
                                       AppCompatImageView toolbarButton, Toolbar toolbar,
                                       BaseTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.includedLayout = includedLayout;
        this.toolbarButton = toolbarButton;
        this.toolbarTitle = toolbarTitle;
    }

}
