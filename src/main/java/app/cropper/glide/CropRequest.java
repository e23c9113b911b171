package app.cropper.glide;

import com.dorlevan.baseapp.common.cropper.CropView;

/**
 * Pairs a request manager with a transformation sized to one CropView's viewport.
 */
public class CropRequest {

  public final c.c.a.i_2 requestManager;
  public final c.c.a.n.r.c.f transformation;

  public CropRequest(c.c.a.i_2 requestManager, c.c.a.n.r.c.f transformation) {
    this.requestManager = requestManager;
    this.transformation = transformation;
  }

  /**
   * Reads the viewport size at call time. Later viewport changes do not reach a request already
   * built.
   */
  public static CropRequest create(CropView cropView) {

    c.c.a.i_2 requestManager = c.c.a.c_2.d(cropView.getContext());

    c.c.a.n.r.c.f transformation =
        new FillViewportTransformation(cropView.getViewportWidth(), cropView.getViewportHeight());

    return new CropRequest(requestManager, transformation);
  }
}
