package com.dorlevan.base

import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

/**
 * The app's Glide setup: a GlideUrl of a local file (file:///android_asset/... of the seed data)
 * is read as that file's Uri, as only http(s) URLs can be fetched as GlideUrls.
 */
@GlideModule
class BaseGlideApp : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.prepend(GlideUrl::class.java, InputStream::class.java, FileUrlLoader.Factory())
    }

    class FileUrlLoader(private val uriLoader: ModelLoader<Uri, InputStream>) : ModelLoader<GlideUrl, InputStream> {
        override fun handles(model: GlideUrl) = model.toStringUrl().startsWith("file:")

        override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
            uriLoader.buildLoadData(Uri.parse(model.toStringUrl()), width, height, options)

        class Factory : ModelLoaderFactory<GlideUrl, InputStream> {
            override fun build(factory: MultiModelLoaderFactory) =
                FileUrlLoader(factory.build(Uri::class.java, InputStream::class.java))

            override fun teardown() {}
        }
    }
}
