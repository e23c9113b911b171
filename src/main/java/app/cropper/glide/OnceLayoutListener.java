/*
 * Defers a CropImageLoader load until the crop view's next global layout, removing itself first so
 * the load runs only once per registration.
 */
package app.cropper.glide;

import android.view.ViewTreeObserver;

public class OnceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final CropImageLoader owner;
  public final Object payload;

  public OnceLayoutListener(CropImageLoader owner, Object payload) {
    this.owner = owner;
    this.payload = payload;
  }

  @Override public void onGlobalLayout() {
    // Removal is skipped if the observer is no longer alive, but the load still happens.
    if (owner.cropView.getViewTreeObserver().isAlive()) {
      owner.cropView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    owner.loadImage(payload);
  }
}
