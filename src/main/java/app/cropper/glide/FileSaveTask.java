/*
 * Runnable that writes a bitmap to a file in the given format and quality. It creates parent
 * directories first and ends silently if any step throws.
 */
package app.cropper.glide;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class FileSaveTask implements Runnable {
  public final File file;
  public final Bitmap bitmap;
  public final Bitmap.CompressFormat format;
  public final int quality;

  public FileSaveTask(File file, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
    this.file = file;
    this.bitmap = bitmap;
    this.format = format;
    this.quality = quality;
  }

  @Override
  public final void run() {

    OutputStream stream = null;
    try {
      file.getParentFile().mkdirs();
      stream = new FileOutputStream(file);
      bitmap.compress(format, quality, stream);
      stream.flush();
    } catch (Throwable e) {
      // The stream is still null here if opening the file failed. Both the failure and success
      // paths pass the stream to Utils.closeQuietly.
      Utils.closeQuietly(stream);
      return;
    }
    Utils.closeQuietly(stream);
  }
}
