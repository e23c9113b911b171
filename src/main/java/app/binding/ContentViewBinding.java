/*
 * Holds typed views of a content layout for data binding. The constructor passes the binding
 * component, root and local field count to ViewDataBinding, then stores the given views in public
 * final fields that a subclass fills from its own lookup.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlevan.base.view.ContentView;

public abstract class ContentViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentListFrame;

  @NonNull
  public final FrameLayout emptyFrame;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ContentView stateView;

  public ContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentListFrame, FrameLayout emptyFrame, FrameLayout loadingFrame,
      ContentLoadingProgressBar progress, RecyclerView recyclerView, ContentView stateView) {
    // ViewDataBinding is set up before any field is assigned. Each field is @NonNull, yet nothing
    // here checks, so callers must pass real views.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentListFrame = contentListFrame;
    this.emptyFrame = emptyFrame;
    this.loadingFrame = loadingFrame;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
  }
}
