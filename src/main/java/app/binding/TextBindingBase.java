/*
 * Keeps the single title text view as a final field and passes the binding component, root and
 * local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {

  public final com.dorlevan.base.view.BaseTextView title;

  public TextBindingBase(Object bindingComponent, View root, int localFieldCount
      , com.dorlevan.base.view.BaseTextView title
  ) {
    super(bindingComponent, root, localFieldCount);
    this.title = title;
  }
}
