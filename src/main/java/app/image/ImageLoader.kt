package app.image

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.cache.AppRequestBuilder
import c.c.a.n.q.g_2
import c.c.a.n.q.j_2
import c.c.a.n.r.c.k_2
import c.c.a.r.d
import c.c.a.r.e
import c.c.a.r.i.h_2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.ironsource.mediationsdk.IronSource
import com.dorlevan.baseapp.data.AppCache

/**
 * Null, destroyed or finishing activities count as dead; any non-Activity context counts as alive.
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

/**
 * Does nothing, and never calls listener, for a null or empty url or a dead context.
 */
fun ImageView.loadImage(url:String?, listener: (Boolean) -> Unit){
    if (url.isNullOrEmpty())
        return

    val context = this.context
    if (!isContextAlive(context))
        return

    val headers = j_2.a()

    // The bearer header is added only when image security is on and a token exists.
    if (AppCache.currentApp?.imageSecurityEnabled == true && AppCache.accessToken != null) {
        headers.a("Authorization", "Bearer ${AppCache.accessToken}")
    }

    val request = (IronSource.Y1(context)
        .asDrawable()
        .J(g_2(url, headers.b())) as AppRequestBuilder<Drawable>)
        .addListener(object : e<Drawable> {
            override fun e(
                e: GlideException?,
                model: Any?,
                target: h_2<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning true marks the failure handled, so only listener(false) reacts to it.
                listener(false)
                return true
            }

            override fun g(
                resource: Drawable?,
                model: Any?,
                target: h_2<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // The listener sets the drawable itself; returning true stops the target from
                // handling it.
                this@loadImage.setImageDrawable(resource)
                listener(true)
                return true
            }

        })

    // Load at the original size; the listener puts the drawable into the view
    val target = d<Drawable>(Int.MIN_VALUE, Int.MIN_VALUE)
    request.E(target, target, request, c.c.a.t.e.b)
}

/**
 * Unlike loadImage, the placeholder argument is never applied here.
 */
fun ImageView.loadImageWithPlaceholder(url: String?, placeholder: Drawable?, round: Boolean? = null) {
    val context = this.context
    if (!isContextAlive(context))
        return

    var headers = j_2.a()

    if (AppCache.currentApp?.imageSecurityEnabled == true && AppCache.accessToken != null) {
        headers.a("Authorization", "Bearer ${AppCache.accessToken}")
    }

    // Headers are built before the url check, so an empty url just discards them.
    if (url.isNullOrEmpty())
        return

    var builder = (IronSource.Y1(context)
        .g() as AppRequestBuilder<Drawable>)
        .J(g_2(url, headers.b())) as AppRequestBuilder<Drawable>

    // Only an explicit true applies the rounding transform; null and false load unchanged.
    if (round == true){
        builder = builder.n(DownsampleStrategy.c_4, k_2()) as AppRequestBuilder<Drawable>
    }

    builder.F(this)
}
