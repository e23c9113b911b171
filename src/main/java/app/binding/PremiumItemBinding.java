/*
 * Binds an Item to a cell with an image and a FrameLayout that is shown only for premium items.
 * setItem stores the item, raises bit 0x1 and requests a rebind. executeBindings then reads
 * imageUrl, premium and thumbUrl, sets the container's visibility, and starts a Glide load of the
 * full image with a spinner placeholder and the thumbnail as a preview. When the current app
 * config enables image security and an access token exists, the request carries it as a bearer
 * Authorization header read from the shared AppCache.
 */
package app.binding;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import app.ads.AppConfig;
import app.cache.AppRequestManager;
import app.image.ImageLoaderKt;
import com.dorlevan.base.extensions.ExtensionsKt;
import com.dorlevan.base.extensions.GlideApp;
import com.dorlevan.baseapp.data.AppCache;
import com.dorlevan.baseapp.data.model.Item;

public class PremiumItemBinding extends PremiumItemBindingBase {

  public long mDirtyFlags = -1L;
  public final RelativeLayout mboundView0;

  public PremiumItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 the RelativeLayout root, 1 the image, 2 the container; the base constructor
    // takes the container first.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private PremiumItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
    );
    this.container.setTag(null);
    this.image.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemImageUrl = null;
    Item item = mItem;
    // Stays false for a null item, so the container is hidden.
    boolean itemPremium = false;
    java.lang.String itemThumbUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          // read item.imageUrl
          itemImageUrl = item.getImageUrl();
          // read item.premium
          itemPremium = item.getPremium();
          // read item.thumbUrl
          itemThumbUrl = item.getThumbUrl();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // GONE rather than INVISIBLE, so a non-premium cell gives the container no space in the
      // layout.
      this.container.setVisibility(itemPremium ? View.VISIBLE : View.GONE);

      boolean imageUrlEmpty = itemImageUrl == null || itemImageUrl.length() == 0;

      // With a null or empty image url nothing is requested, and the view is cleared of the
      // image, or the pending load, of the item it showed before.
      if (imageUrlEmpty) {
          Glide.with(this.image).clear(this.image);
      } else {
          Context context = this.image.getContext();

          // When the context is not usable, no request is made and the view keeps whatever it
          // showed.
          if (ImageLoaderKt.isContextAlive(context)) {
            // spinner shown as placeholder while the image loads
            CircularProgressDrawable progressDrawable = new CircularProgressDrawable(context);
            // The ring is drawn with stroke 5 and center radius 20, each converted by dpToPx;
            // invalidateSelf after each setter asks the drawable to redraw.
            float strokeWidth = ExtensionsKt.dpToPx(5);
            progressDrawable.setStrokeWidth(strokeWidth);
            progressDrawable.invalidateSelf();
            float centerRadius = ExtensionsKt.dpToPx(20);
            progressDrawable.setCenterRadius(centerRadius);
            progressDrawable.invalidateSelf();
            // A single color, opaque white, is used for the spinner ring.
            int[] colors = {Color.WHITE};
            progressDrawable.setColorSchemeColors(colors);
            progressDrawable.invalidateSelf();
            // Starts the spinning animation of the placeholder.
            progressDrawable.start();

            LazyHeaders.Builder headers = new LazyHeaders.Builder();
            AppCache cache = AppCache.INSTANCE;
            AppConfig currentApp = cache.getCurrentApp();
            // secured images are requested with the access token
            if (Boolean.TRUE.equals(currentApp != null ? currentApp.getImageSecurityEnabled() : null)
                && cache.getAccessToken() != null) {
              // The header value is the word Bearer, a space, then the token.
              headers.addHeader("Authorization", "Bearer " + cache.getAccessToken());
            }
            AppRequestManager requestManager = GlideApp.with(context);
            // The headers are built once here and attached to this one url.
            GlideUrl imageRequestUrl = new GlideUrl(itemImageUrl, headers.build());
            // into cancels any earlier request on this view, so a recycled cell does not show the
            // previous item's image. The thumbnail load from thumbUrl can appear before the full
            // image, and the spinner shows until one of them is ready.
            requestManager.asDrawable().load(imageRequestUrl).placeholder(progressDrawable)
                .thumbnail(GlideApp.with(context).asDrawable().load(itemThumbUrl))
                .into(this.image);
          }
      }
    }
  }

  @Override
  public void setItem(Item item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // This class notifies property id 2, where the other item bindings notify 3.
    notifyPropertyChanged(2);
    requestRebind();
  }
}
