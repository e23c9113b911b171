// Stand-in for the data-binding adapters library's mapper: it owns no layouts of this app.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import h.l.c_2;
import h.l.d;

public class DataBinderMapperImpl extends c_2 {
  @Override
  public ViewDataBinding b(d bindingComponent, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding c(d bindingComponent, View[] views, int layoutId) {
    return null;
  }
}
