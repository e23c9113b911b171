/*
 * Loads an image into a CropView through Glide. The first loadImage call builds a CropRequest for
 * the view, and later calls reuse it. Each call then decodes the payload as a bitmap, applies the
 * request's fill-viewport transformation and puts the result into the view.
 */
package app.cropper.glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorlevan.baseapp.common.cropper.CropView;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class CropImageLoader  {

    public final CropView cropView;
    public CropRequest request;

    public CropImageLoader(CropView cropView) {
        // initializes Utils and its executor ahead of use
        ExecutorService executor = Utils.EXECUTOR;
        Objects.requireNonNull(cropView, "cropView == null");
        this.cropView = cropView;
    }

    public void loadImage(Object requestPayload) {

        if (this.request == null) {

            // This check runs only when the request is first built; if the Glide class could not
            // be loaded, the call throws here.
            if (!GlideAvailability.glideAvailable) {
                throw new IllegalStateException("You must provide a BitmapLoader.");
            }

            this.request = CropRequest.create(cropView);
        }

        final CropRequest currentRequest = this.request;

        Objects.requireNonNull(this.request);

        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        // The memory cache is skipped and only the source data is cached on disk, so the
        // transformation runs again on every load.
        options.skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(currentRequest.transformation);

        currentRequest.requestManager
                .asBitmap()
                .load(requestPayload)
                .apply(options)
                .into(cropView);

    }
}
