/*
 * Mutable overlay and zoom settings; Dimensions reads maxScale as the zoom cap, and also reads
 * offsetY.
 */
package app.cropper.glide;

public class OverlayStyle {

    public float viewportRatio  = 0;
    public float maxScale = 10;
    public float offsetY  = 0;

    public int borderWidth = 0;

    public int overlayColor  = 0xc8000000;
    public int cornerRadius = 0;

}
