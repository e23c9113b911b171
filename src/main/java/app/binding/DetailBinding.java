/*
 * Base data-binding class for a detail screen layout with an app bar, a view pager, a suggestion
 * list inside a nested scroll view, several image views, two text views and a banner container.
 * The constructor takes every mapped view in a fixed positional order and keeps all but two of
 * them as public final fields. setDetail is left for a subclass to supply.
 */
package app.binding;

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
import com.dorlevan.base.view.BaseTextView;

import app.detail.DetailViewModel;

public abstract class DetailBinding extends ViewDataBinding {

    /**
     * Each field is public and final and is set once from the matching constructor argument.
     */
    public final AppBarLayout appBar;
    public final FrameLayout bannerContainer;
    public final NestedScrollView bottomSheet;
    public final AppCompatImageView imgBack;
    public final ContentLoadingProgressBar loading;
    public final RecyclerView suggestedRecycler;
    public final CoordinatorLayout root;
    public final AppCompatImageView scrollUp;
    public final AppCompatImageView downloadButton;
    public final AppCompatImageView favoritesButton;
    public final BaseTextView tvSet;
    public final AppCompatImageView shareButton;
    public final BaseTextView titleText;
    public final ViewPager2 viewPager;

    /**
     * Arguments are positional and must match the casts in DetailBindingImpl. llToolbar and toolbar
     * are accepted, but no field keeps them.
     */
    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            AppBarLayout appBar, FrameLayout bannerContainer, NestedScrollView bottomSheet,
                            AppCompatImageView imgBack, RelativeLayout llToolbar, ContentLoadingProgressBar loading,
                            RecyclerView suggestedRecycler, CoordinatorLayout root, AppCompatImageView scrollUp,
                            Toolbar toolbar, AppCompatImageView downloadButton, AppCompatImageView favoritesButton,
                            BaseTextView tvSet, AppCompatImageView shareButton, BaseTextView titleText,
                            ViewPager2 viewPager) {
        // The local field count is forwarded unchanged; DetailBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.bannerContainer = bannerContainer;
        this.bottomSheet = bottomSheet;
        this.imgBack = imgBack;
        this.loading = loading;
        this.suggestedRecycler = suggestedRecycler;
        // In DetailBindingImpl this comes from slot 0, the layout's root view.
        this.root = root;
        this.scrollUp = scrollUp;
        this.downloadButton = downloadButton;
        this.favoritesButton = favoritesButton;
        this.tvSet = tvSet;
        this.shareButton = shareButton;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /**
     * Takes the DetailViewModel for this layout. The base class declares no field to hold it.
     */
    public abstract void setDetail(DetailViewModel detail);

}
