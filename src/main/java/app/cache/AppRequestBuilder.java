/*
 * Subclasses Glide's RequestBuilder only to narrow return types, so a chain such as
 * load(url).centerCrop().override(w, h) stays typed as AppRequestBuilder. Each method forwards to
 * the superclass and casts the result. The cast holds while the superclass returns this builder or
 * a copy from clone(), which keeps the runtime class. AppRequestManager.as() builds instances, and
 * the constructor passes the Glide instance, manager, transcode class and context straight to
 * RequestBuilder.
 */
package app.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * TranscodeType is the type handed to targets and listeners, such as Bitmap for a builder from
 * asBitmap().
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // Narrows the copy made by RequestBuilder.clone(). That copy comes from Object-based
        // cloning, which keeps the runtime class, so the cast succeeds.
        return (AppRequestBuilder) super.clone();
    }

    public AppRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        // Typed for the transcode type so callers need no cast.
        return (AppRequestBuilder) super.addListener(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (AppRequestBuilder) super.placeholder(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        // The thumbnail builder must share TranscodeType, so a Bitmap request accepts only a
        // Bitmap thumbnail request.
        return (AppRequestBuilder) super.thumbnail(thumbnailRequest);
    }

    @Override
    public AppRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        return (AppRequestBuilder) super.apply(options);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Object value) {
        // Overload resolution picks this for any argument whose static type is not String; a
        // String goes to load(String) below. Any superclass load overload not redeclared here
        // still returns RequestBuilder, so chains through it lose this type.
        return (AppRequestBuilder) super.load(value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable String value) {
        return (AppRequestBuilder) super.load(value);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder) super.listener(requestListener);
    }

    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> decode(@NonNull Class<?> arg1) {
        return (AppRequestBuilder) super.decode(arg1);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> lock() {
        // Locks this builder and returns it.
        super.lock();
        return this;
    }

    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> centerInside() {
        return (AppRequestBuilder) super.centerInside();
    }

    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> circleCrop() {
        return (AppRequestBuilder) super.circleCrop();
    }

    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> override(int arg1, int arg2) {
        // arg1 and arg2 are passed on unchanged as the target width and height.
        return (AppRequestBuilder) super.override(arg1, arg2);
    }

    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @CheckResult
    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(@NonNull Option<Y>  option, @NonNull Y value) {
        // Y ties the value to the option's type, so a value of the wrong type fails to compile.
        return (AppRequestBuilder) super.set(option, value);
    }

    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
        return (AppRequestBuilder) super.signature(signature);
    }

    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        // Passing true makes the load bypass Glide's memory cache; false keeps it in use.
        return (AppRequestBuilder) super.skipMemoryCache(skip);
    }

    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // The transformation is required: a resource it cannot apply to fails to load.
        return (AppRequestBuilder) super.transform(transformation);
    }

    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean useAnimationPool) {
        return (AppRequestBuilder) super.useAnimationPool(useAnimationPool);
    }
}
