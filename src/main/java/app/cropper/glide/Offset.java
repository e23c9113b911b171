/*
 * Mutable x and y pair; toString prints four decimals, such as (1.5000, -2.0000).
 */
package app.cropper.glide;

public class Offset {
  public float x;
  public float y;

  @Override public String toString() {
    return String.format("(%.4f, %.4f)", x, y);
  }
}
