/*
 * Glide bitmap transformation that scales an image so it covers a fixed viewport while keeping its
 * aspect ratio. Equality, the hash and the disk cache key depend only on the viewport width and
 * height, so two instances with the same viewport count as the same transformation for caching.
 */
package app.cropper.glide;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class FillViewportTransformation extends BitmapTransformation {
  public static final byte[] idBytes = "com.lyft.android.scissors.GlideFillViewportTransformation".getBytes(Charset.defaultCharset());
  public final int viewportWidth;
  public final int viewportHeight;

  public FillViewportTransformation(int viewportWidth, int viewportHeight) {
    this.viewportWidth = viewportWidth;
    this.viewportHeight = viewportHeight;
  }

  /**
   * The fixed id bytes and the viewport size go into the digest, so each viewport gets its own key.
   */
  @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(idBytes);
    // Adds eight bytes: the width, then the height, each as a big-endian int, which is
    // ByteBuffer's default order.
    messageDigest.update(ByteBuffer.allocate(8).putInt(viewportWidth).putInt(viewportHeight).array());
  }

  @Override
  public Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth,
      int outHeight) {
    int bitmapWidth = bitmap.getWidth();
    int bitmapHeight = bitmap.getHeight();
    // The target size comes from the viewport fields; outWidth and outHeight are not read.
    int outImageWidth = viewportWidth;
    int outImageHeight = viewportHeight;
    // reads the Glide check; the value is not used here
    boolean glideAvailable = GlideAvailability.glideAvailable;

    Rect bounds;
    if (bitmapWidth == outImageWidth && bitmapHeight == outImageHeight) {
      bounds = new Rect(0, 0, outImageWidth, outImageHeight);
    } else {
      // Cross-multiplying compares aspect ratios without division: a relatively wider image scales
      // by height, otherwise by width. Example: a 400x200 bitmap into a 100x100 viewport gives
      // 40000 > 20000, so the scale is 0.5 and the bounds are 200x100.
      float scale = bitmapWidth * outImageHeight > outImageWidth * bitmapHeight
          ? (float) outImageHeight / (float) bitmapHeight
          : (float) outImageWidth / (float) bitmapWidth;

      // Adding 0.5 before the int cast rounds positive sizes to the nearest pixel.
      bounds = new Rect(0, 0, (int)((float)bitmapWidth * scale + 0.5F),
          (int)((float)bitmapHeight * scale + 0.5F));
    }
    return Bitmap.createScaledBitmap(bitmap, bounds.width(), bounds.height(), true);
  }

  @Override public boolean equals(Object o) {
    return o instanceof FillViewportTransformation &&
        ((FillViewportTransformation) o).viewportWidth == viewportWidth &&
        ((FillViewportTransformation) o).viewportHeight == viewportHeight;
  }

  @Override public int hashCode() {
    int result = viewportWidth;
    result = 31 * result + viewportHeight;
    // Example: a 100x200 viewport gives 31 * 100 + 200 = 3300, then 17 * 3300 - 518388059 =
    // -518331959.
    return 17 * result - 518388059;
  }
}
