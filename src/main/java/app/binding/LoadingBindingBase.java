/*
 * Keeps the loading container as a final field; the progress bar arrives through the constructor,
 * and everything else goes to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBindingBase extends ViewDataBinding {

  public final android.widget.LinearLayout loadingContainer;

  public LoadingBindingBase(Object bindingComponent, View root, int localFieldCount
      , android.widget.LinearLayout loadingContainer
      , androidx.core.widget.ContentLoadingProgressBar loadingProgress
  ) {
    super(bindingComponent, root, localFieldCount);
    this.loadingContainer = loadingContainer;
  }
}
