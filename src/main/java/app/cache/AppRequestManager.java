/*
 * Makes Glide's request manager hand out AppRequestBuilder instances and keep its default options
 * as AppRequestOptions. as() is the factory that the typed asBitmap(), asDrawable() and
 * asDrawableBuilder() depend on, and setRequestOptions() converts any other RequestOptions before
 * storing it.
 */
package app.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {
    public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every resource class goes through here, which is why the casts in asBitmap(), asDrawable() and
        // asDrawableBuilder() hold.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options already of the app type are stored as given. Any other RequestOptions is copied
        // into a fresh AppRequestOptions, so the stored options are always the app type. For
        // example, a plain RequestOptions with centerCrop() becomes an AppRequestOptions with the
        // same centerCrop().
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);

        } else {
            super.setRequestOptions(new AppRequestOptions().applyOptions(requestOptions));
        }
    }

    @NonNull
    @CheckResult
    public AppRequestBuilder<Drawable> asDrawableBuilder() {
        // Same call as asDrawable(), but typed as a drawable builder so callers need no cast.
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }
}
