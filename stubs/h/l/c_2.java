// Stand-in for the androidx data-binding runtime (DataBinderMapper, short name c_2): only the members this app calls.
package h.l;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public abstract class c_2 {
  /** collectDependencies: the mappers to ask for layouts this one does not own. */
  public List<c_2> a() {
    return Collections.emptyList();
  }

  /** getDataBinder for a single root view. */
  public abstract ViewDataBinding b(d bindingComponent, View view, int layoutId);

  /** getDataBinder for a layout with several roots. */
  public abstract ViewDataBinding c(d bindingComponent, View[] views, int layoutId);
}
