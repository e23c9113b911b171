/*
 * Gives code typed access to the home screen's views: the constructor receives each view already
 * found in the inflated layout and stores it in a public final field. A binding's view references
 * therefore never change after it is created. The three leading arguments go straight to
 * ViewDataBinding, which keeps the binding component, the root view and the count of observed
 * local fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorlevan.base.view.BaseTextView;
import com.dorlevan.base.view.StretchedTabLayout;

/**
 * Binding for the home screen: toolbar with share and rate buttons, tabs over a pager, banner and
 * the offline error view.
 */
public abstract class HomeBindingBase extends ViewDataBinding {

  /**
   * The fields are public and final so screens read the views directly; each one is set only in
   * the constructor.
   */
  public final FrameLayout banner;
  public final FrameLayout content;
  public final LinearLayout error;
  public final AppCompatImageView ivError;
  public final AppCompatImageView rateBtn;
  public final Button retry;
  public final AppCompatImageView shareBtn;
  public final StretchedTabLayout tabs;
  public final Toolbar toolbar;
  public final BaseTextView toolbarTitle;
  public final TextView tvError;
  public final ViewPager viewPager;

  public HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, FrameLayout content, LinearLayout error, AppCompatImageView ivError,
      AppCompatImageView rateBtn, Button retry, AppCompatImageView shareBtn,
      StretchedTabLayout tabs, Toolbar toolbar, BaseTextView toolbarTitle, TextView tvError,
      ViewPager viewPager) {
    // Java requires this superclass call first, so ViewDataBinding holds the root before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.content = content;
    this.error = error;
    this.ivError = ivError;
    this.rateBtn = rateBtn;
    this.retry = retry;
    this.shareBtn = shareBtn;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvError = tvError;
    this.viewPager = viewPager;
  }
}
