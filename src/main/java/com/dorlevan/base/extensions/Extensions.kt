package com.dorlevan.base.extensions

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.listener.BottomPaddingListener
import app.cache.listener.InsetsListener
import app.cache.listener.ResultConsumer
import app.cache.recycler.AdapterSpanSizeLookup
import java.net.URLEncoder

/**
 * The app's own small helpers for views, lists, fragments and links.
 */

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Density-independent pixels to screen pixels, rounded. */
fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

/** Sets the bottom margin, when the view's layout params have margins. */
fun View.setBottomMargin(px: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.bottomMargin = px
        // Reassigning layoutParams makes the view lay out again with the new margin.
        layoutParams = it
    }
}

/** Keeps an ad slot above the system bottom inset, plus extra pixels. */
fun ViewGroup.setupAdSlot(extra: Int = 0) {
    ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener(this, extra))
}

/** Bottom padding of px (plus the system bottom inset) so the last rows scroll clear of overlays. */
fun RecyclerView.setup(bottomPx: Int) {
    // Lets rows draw into the bottom padding while scrolling instead of being clipped there.
    clipToPadding = false
    // Applies the base padding now, before any insets arrive; the listener later adds the inset to
    // bottomPx.
    setPadding(paddingLeft, paddingTop, paddingRight, bottomPx)
    ViewCompat.setOnApplyWindowInsetsListener(this, BottomPaddingListener(this, bottomPx))
}

/** A vertical grid of span columns; the adapter decides which rows take the full width. */
fun RecyclerView.verticalGrid(span: Int) {
    val manager = GridLayoutManager(context, span)
    manager.spanSizeLookup = AdapterSpanSizeLookup(this, null, span)
    layoutManager = manager
}

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T?) -> Unit) {
    // Observes with this owner, so updates stop once its lifecycle is destroyed.
    liveData.observe(this, ResultConsumer<T>(block))
}

fun <F : Fragment> F.withArgs(block: Bundle.() -> Unit): F {
    // Replaces any arguments already set rather than merging into them.
    arguments = Bundle().apply(block)
    return this
}

/**
 * The store link with a referrer naming where it was shared from, e.g.
 * `...?id=pkg&referrer=utm_source%3Dshare_app%26utm_campaign%3Dpkg`.
 */
fun createDynamicLink(
    link: String,
    packageName: String,
    source: String,
    content: String? = null,
    medium: String? = null,
    term: String? = null
): String {
    // Null content, medium and term are dropped, never written as the text null.
    val referrer = listOf("utm_source" to source, "utm_campaign" to packageName, "utm_content" to content,
        "utm_medium" to medium, "utm_term" to term)
        .filter { it.second != null }
        .joinToString("&") { "${it.first}=${it.second}" }
    // A link that already has a query gets &, e.g. store?id=pkg becomes store?id=pkg&referrer=...
    val separator = if (link.contains('?')) "&" else "?"
    return link + separator + "referrer=" + URLEncoder.encode(referrer, "UTF-8")
}
