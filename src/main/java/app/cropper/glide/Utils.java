package app.cropper.glide;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared helpers of the cropper: one background thread for file writes, and a close that never
 * throws.
 */
public final class Utils {

  /**
   * With a single thread, queued writes run in submission order and never overlap.
   */
  public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

  private Utils() {
  }

  public static void closeQuietly(Closeable closeable) {
    if (closeable == null) return;
    try {
      // Only IOException is swallowed; runtime exceptions from close still propagate.
      closeable.close();
    } catch (IOException ignored) {
    }
  }
}
