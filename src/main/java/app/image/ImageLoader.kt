/*
 * Loads remote images into ImageViews with Glide and skips the request when the view's context is
 * gone or the URL is null or empty. Both loaders add a bearer token from AppCache only when the
 * current app enables image security and a token is cached. loadImage reports success or failure
 * through a callback and sets the drawable on the view itself. loadImageWithPlaceholder can crop
 * the image to a circle.
 */
package app.image

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dorlevan.base.extensions.GlideApp
import com.dorlevan.baseapp.data.AppCache

/**
 * Returns false for a null context or for an Activity that is destroyed or finishing. Any other
 * context counts as alive, so Glide is never started for a dead Activity.
 */
fun isContextAlive(context: Context?): Boolean {
    if (context == null) {
        return false
    }
    if (context is Activity) {
        if (context.isDestroyed) {
            return false
        }
    }
    if (context is Activity) {
        if (context.isFinishing) {
            return false
        }
    }

    return true
}

fun ImageView.loadImage(url:String?, listener: (Boolean) -> Unit){
    if (url.isNullOrEmpty())
        return

    val context = this.context
    if (!isContextAlive(context))
        return

    // Stays empty, so no Authorization header is sent, when image security is off or no token is
    // cached.
    val headers = LazyHeaders.Builder()

    if (AppCache.currentApp?.imageSecurityEnabled == true && AppCache.accessToken != null) {
        headers.addHeader("Authorization", "Bearer ${AppCache.accessToken}")
    }

    val request = GlideApp.with(context)
        .asDrawable()
        .load(GlideUrl(url, headers.build()))
        .addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                listener(false)
                // Returning true marks the failure as handled, so Glide does not pass it on to the
                // target.
                return true
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                this@loadImage.setImageDrawable(resource)
                listener(true)
                // Returning true stops Glide from setting the resource on the target, which is why
                // the drawable is set on the view just above.
                return true
            }

        })

    // Load at the original size; the listener puts the drawable into the view
    request.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(this)
}

fun ImageView.loadImageWithPlaceholder(url: String?, placeholder: Drawable?, round: Boolean? = null) {
    val context = this.context
    if (!isContextAlive(context))
        return

    var headers = LazyHeaders.Builder()

    if (AppCache.currentApp?.imageSecurityEnabled == true && AppCache.accessToken != null) {
        headers.addHeader("Authorization", "Bearer ${AppCache.accessToken}")
    }

    if (url.isNullOrEmpty())
        return

    var builder = GlideApp.with(context)
        .asDrawable()
        .load(GlideUrl(url, headers.build()))

    // Null and false both leave the image uncropped.
    if (round == true){
        builder = builder.circleCrop()
    }

    builder.into(this)
}
