/*
 * Pairs a Glide request manager for the crop view's context with a FillViewportTransformation
 * sized to the view's viewport at the moment of creation.
 */
package app.cropper.glide;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dorlevan.baseapp.common.cropper.CropView;

public class CropRequest {

  public final RequestManager requestManager;
  public final BitmapTransformation transformation;

  public CropRequest(RequestManager requestManager, BitmapTransformation transformation) {
    this.requestManager = requestManager;
    this.transformation = transformation;
  }

  public static CropRequest create(CropView cropView) {

    RequestManager requestManager = Glide.with(cropView.getContext());

    // The viewport size is copied now, so later changes to the viewport do not reach this request.
    BitmapTransformation transformation =
        new FillViewportTransformation(cropView.getViewportWidth(), cropView.getViewportHeight());

    return new CropRequest(requestManager, transformation);
  }
}
