/*
 * Maps layout resource ids to the binding classes that wrap their inflated views. The static
 * layoutIds table turns each resource id into a local number from 1 to 17. The single-view
 * getDataBinder switches on that number, checks the root view's tag against the exact expected
 * string and constructs the matching binding. Layouts missing from the table give null.
 * collectDependencies lists two further mappers from other packages, and the multi-view overload
 * only checks the tag before returning null.
 */
package com.dorlevan.baseapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.CropperBindingImpl;
import app.binding.DetailBindingImpl;
import app.binding.ImageListFragmentBindingImpl;
import app.binding.NativeAdBinding;
import app.binding.ItemBinding;
import app.binding.PremiumItemBinding;
import app.binding.ItemTitleBinding;
import app.binding.ThumbnailBinding;
import app.binding.ImageTitleBinding;
import app.binding.ConstrainedItemBinding;
import app.binding.ImageTextBinding;
import app.binding.TextBinding;
import app.binding.ContentViewBindingImpl;
import app.binding.RatingBindingImpl;
import app.binding.FragmentContainerBindingImpl;
import app.binding.TabbedHomeBinding;
import app.binding.LoadingBinding;

import com.jsmobile.animatronics.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are resource ids and values are case numbers. SparseIntArray.get returns 0 for a missing
   * key, so 0 is never used as a case and means "not a layout of this mapper". The capacity of 17
   * equals the number of entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(17);

  static {
    // The case numbers here must match the switch in getDataBinder; renumbering one side alone returns the
    // wrong binding class or none.
    layoutIds.put(R.layout.cropper_fragment, 1);
    layoutIds.put(R.layout.detail_fragment, 2);
    layoutIds.put(R.layout.image_list_fragment, 3);
    layoutIds.put(R.layout.item_ad_admob, 4);
    layoutIds.put(R.layout.item_category, 5);
    layoutIds.put(R.layout.item_detail_image, 6);
    layoutIds.put(R.layout.item_featured, 7);
    layoutIds.put(R.layout.item_featured_vpa, 8);
    layoutIds.put(R.layout.item_guide, 9);
    layoutIds.put(R.layout.item_image, 10);
    layoutIds.put(R.layout.item_market, 11);
    layoutIds.put(R.layout.item_tag, 12);
    layoutIds.put(R.layout.layout_list, 13);
    layoutIds.put(R.layout.layout_rating_dialog, 14);
    layoutIds.put(R.layout.main_activity, 15);
    layoutIds.put(R.layout.main_fragment, 16);
    layoutIds.put(R.layout.splash_fragment, 17);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorlevan.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view to a binding. A known layout with a missing or wrong tag throws instead
   * of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.item_tag gives 12, which builds a TextBinding. A resource id not in
    // the table gives 0, skips the switch and returns null at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked once for every known layout before the switch, so an untagged view
      // fails here with one generic message and never reaches a per-layout branch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding class names do not follow layout names; for example, item_ad_admob builds
      // NativeAdBinding and main_activity builds FragmentContainerBindingImpl. Match layouts to
      // classes by case number, not by name.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag that is not a String compares false and
          // leads to the IllegalArgumentException below rather than a cast failure. Only this
          // exact string is accepted.
          if ("layout/cropper_fragment_0".equals(tag)) {
            return new CropperBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag, so a mismatched layout shows what the view
          // actually carried.
          throw new IllegalArgumentException("The tag for cropper_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/detail_fragment_0".equals(tag)) {
            return new DetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for detail_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/image_list_fragment_0".equals(tag)) {
            return new ImageListFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for image_list_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_ad_admob_0".equals(tag)) {
            return new NativeAdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_admob is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_detail_image_0".equals(tag)) {
            return new PremiumItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_image is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_featured_0".equals(tag)) {
            return new ItemTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_featured is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_featured_vpa_0".equals(tag)) {
            return new ThumbnailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_featured_vpa is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_guide_0".equals(tag)) {
            return new ImageTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_guide is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_image_0".equals(tag)) {
            return new ConstrainedItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_market_0".equals(tag)) {
            return new ImageTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_market is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_tag_0".equals(tag)) {
            return new TextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/layout_list_0".equals(tag)) {
            return new ContentViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_list is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/layout_rating_dialog_0".equals(tag)) {
            return new RatingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_rating_dialog is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/main_activity_0".equals(tag)) {
            return new FragmentContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/main_fragment_0".equals(tag)) {
            return new TabbedHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/splash_fragment_0".equals(tag)) {
            return new LoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is absent from the table. Every stored value is a case from 1
    // to 17, and each case either returns or throws.
    return null;
  }

  /**
   * Handles layouts whose inflation yields several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case table exists in this overload, so after the tag check every input, known layout or
    // not, ends here with null.
    return null;
  }
}
