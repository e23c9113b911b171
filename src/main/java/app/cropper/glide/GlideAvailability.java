/*
 * Checks once, when the class is initialized, whether the Glide class can be loaded, and keeps the
 * answer in a final flag.
 */
package app.cropper.glide;

public class GlideAvailability {
  public static final boolean glideAvailable;

  static {
    boolean isAvailable;

    try {
      Class.forName("com.bumptech.glide.Glide");
      isAvailable = true;
    } catch (ClassNotFoundException e) {
      isAvailable = false;
    }

    glideAvailable = isAvailable;
  }
}
