package app.cache;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import c.c.a.c_2;
import c.c.a.h_2;
import c.c.a.i_2;
import c.c.a.o.l_2;
import c.c.a.o.q;
import c.c.a.r.f;

/**
 * Request manager that hands out AppRequestBuilder instances and keeps its options as
 * AppRequestOptions.
 */
public class AppRequestManager extends i_2 {
    public AppRequestManager(@NonNull c_2 glide, @NonNull l_2 lifecycle, @NonNull q treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public h_2 a(@NonNull Class resourceClass) {
        // Every resource class goes through here, which is why the casts in e(), g() and
        // asDrawableBuilder() hold.
        return new AppRequestBuilder<>(a_4, this, resourceClass, b);
    }

    @NonNull
    @CheckResult
    @Override
    public h_2 e() {
        return (AppRequestBuilder) super.e();
    }

    @NonNull
    @CheckResult
    @Override
    public h_2 g() {
        return (AppRequestBuilder) super.g();
    }

    @Override
    public void o(@NonNull f requestOptions) {
        // Options of the app type are used as given; anything else is copied into a new
        // AppRequestOptions first, so later casts to that type do not fail.
        if (requestOptions instanceof AppRequestOptions) {
            super.o(requestOptions);

        } else {
            super.o(new AppRequestOptions().applyOptions(requestOptions));
        }
    }

    @NonNull
    @CheckResult
    public AppRequestBuilder<Drawable> asDrawableBuilder() {
        // Same call as g(), but typed as a drawable builder so callers need no cast.
        return (AppRequestBuilder<Drawable>) super.g();
    }
}
