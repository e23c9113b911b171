// Stand-in for the androidx data-binding runtime (DataBindingUtil): only the members this app calls.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

  private static final DataBinderMapper MAPPER = new com.dorlevan.baseapp.DataBinderMapperImpl();

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(layoutId, parent, attachToParent);
    // This stub binds only the parent's last child when attaching. androidx binds every child the
    // inflate added, and uses the View[] overload when there are several.
    if (attachToParent) {
      view = parent.getChildAt(parent.getChildCount() - 1);
    }
    return bind(null, view, layoutId);
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.findViewById(android.R.id.content);
    return bind(null, content.getChildAt(0), layoutId);
  }

  /** Asks the app's mapper for the binding of root, then the mappers it depends on. */
  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
    ViewDataBinding binding = MAPPER.getDataBinder(bindingComponent, root, layoutId);
    if (binding == null) {
      for (DataBinderMapper mapper : MAPPER.collectDependencies()) {
        binding = mapper.getDataBinder(bindingComponent, root, layoutId);
        if (binding != null) {
          break;
        }
      }
    }
    return (T) binding;
  }
}
