/*
 * Tracks zoom and pan for an image view. scaleListener multiplies scale by each pinch factor,
 * bounds it between minScale and minScale times OverlayStyle.maxScale, then recomputes the offset
 * limits and clamps the offset. gestureListener adds one-finger drags to offset and clamps it.
 * Both listeners share these mutable fields, and clampOffset does nothing until imageBounds is
 * set.
 */
package app.cropper.glide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class Dimensions {

  public static class AnimationHolder {
    public interface Callback {
    }

    public final Callback callback;

    public AnimationHolder(Callback callback) {
      // built but never attached to an animator
      new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animation) {
          throw new NullPointerException();
        }
      };
      this.callback = callback;
    }

    public final ValueAnimator.AnimatorUpdateListener updateListener =
            new ValueAnimator.AnimatorUpdateListener() {
              @Override public void onAnimationUpdate(ValueAnimator animation) {
                float scale = ((float) animation.getAnimatedValue());
              }
            };
  }

  public final Offset offset = new Offset();
  public final ImageView imageView;
  public final ScaleGestureDetector scaleDetector;
  public final GestureDetector gestureDetector;
  public final OverlayStyle listener;
  public Rect imageBounds;
  public float scale = -1f;
  public float minScale;
  public int viewportWidth;
  public int viewportHeight;
  public int imageWidth;
  public int imageHeight;
  public int maxOffsetX;
  public int maxOffsetY;
  public  float baseScale;


  public Dimensions(ImageView imageView, OverlayStyle listener) {
    new AnimationHolder(new AnimationHolder.Callback() {
    });

    this.imageView = imageView;

    scaleDetector = new ScaleGestureDetector(imageView.getContext(), scaleListener);
    gestureDetector = new GestureDetector(imageView.getContext(), gestureListener);
    // Quick scale lets a double tap followed by a drag zoom through the same scale listener.
    scaleDetector.setQuickScaleEnabled(true);
    this.listener = listener;
    baseScale = listener.offsetY;
  }

  public final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
    @Override public boolean onScale(ScaleGestureDetector detector) {
      // Zooms between the fill scale and maxScale times it; the offset limits follow the scale.
      scale = Math.max(minScale, Math.min(scale * detector.getScaleFactor(), minScale * listener.maxScale));
      // The limits must be recomputed from the new scale before clamping, or the offset would stay
      // held to the previous zoom's range.
      computeOffsets();
      clampOffset();
      return true;
    }

    // Returning true accepts the gesture, so onScale keeps receiving scale factors.
    @Override public boolean onScaleBegin(ScaleGestureDetector detector) {
      return true;
    }

    @Override public void onScaleEnd(ScaleGestureDetector detector) {
    }
  };

  public final GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

    @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
        float distanceY) {
      // Drags with more than one pointer are left to the scale detector and do not pan.
      if (e2.getPointerCount() != 1)
        return true;

      // GestureDetector reports distance as the previous position minus the current one. A drag of
      // 10 pixels to the right gives distanceX of -10, which adds 10 to offset.x.
      offset.x += -distanceX;
      offset.y += -distanceY;

      clampOffset();

      return true;
    }


    @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      return true;
    }

    // Returning true from onDown makes the detector's onTouchEvent report the down event as
    // handled.
    @Override public boolean onDown(MotionEvent e) {
      return true;
    }

    @Override public boolean onDoubleTap(MotionEvent e) {
      return true;
    }
  };


  /**
   * Holds offset.y within maxOffsetY of imageBounds.bottom and offset.x within maxOffsetX of
   * imageBounds.right. Example: with bottom 100, maxOffsetY 25 and offset.y 60, bottom minus
   * offset.y is 40, which is at least 25, so offset.y becomes 100 - 25 = 75.
   */
  public final void clampOffset() {
    if (imageBounds == null) return;

    float newOffsetY = offset.y;
    int bottom = imageBounds.bottom;
    if (bottom - newOffsetY >= maxOffsetY) {
      newOffsetY = bottom - maxOffsetY;
    } else if (newOffsetY - bottom >= maxOffsetY) {
      newOffsetY = bottom + maxOffsetY;
    }
    float newOffsetX = offset.x;
    int right = imageBounds.right;
    if (newOffsetX <= right - maxOffsetX) {
      newOffsetX = right - maxOffsetX;
    } else if (newOffsetX > right + maxOffsetX) {
      newOffsetX = right + maxOffsetX;
    }
    offset.x = newOffsetX;
    offset.y = newOffsetY;
  }

  /**
   * Each limit is half the excess of the scaled image over the viewport. Example: scale 2, imageWidth
   * 100 and viewportWidth 150 give (200 - 150) / 2 = 25. The scaled size is truncated to int before
   * subtracting, and a negative excess gives a negative limit.
   */
  public final void computeOffsets() {
    maxOffsetX = ((int) (scale * imageWidth) - viewportWidth) / 2;
    maxOffsetY = ((int) (scale * imageHeight) - viewportHeight) / 2;
  }
}
