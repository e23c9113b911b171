package app.cache;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.c.a.h_2;
import c.c.a.n.j_2;
import c.c.a.n.n_2;
import c.c.a.r.a;
import c.c.a.r.e;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Request builder whose overrides return this class, so chained calls keep the app's builder type;
 * each cast relies on the superclass returning this instance or one of its copies.
 */
public class AppRequestBuilder<TranscodeType> extends h_2<TranscodeType> implements Cloneable {
    public AppRequestBuilder(c.c.a.c_2 glide, c.c.a.i_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c_5() {
        return (AppRequestBuilder) super.c_5();
    }

    public AppRequestBuilder<TranscodeType> addListener(e<TranscodeType> requestListener) {
        // Same as G, but typed for the transcode type so callers need no cast.
        return (AppRequestBuilder) super.G(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> p(@Nullable Drawable drawable) {
        return (AppRequestBuilder) super.p(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> L(@Nullable h_2<TranscodeType> thumbnailRequest) {
        return (AppRequestBuilder) super.L(thumbnailRequest);
    }

    @Override
    public h_2 A_2(@NonNull a options) {
        return (AppRequestBuilder) super.A_2(options);
    }

    @Override
    public h_2 G(e requestListener) {
        return (AppRequestBuilder) super.G(requestListener);
    }

    @Override
    public h_2 H(Object value) {
        return (AppRequestBuilder) J(value);
    }

    @Override
    public h_2 I(String value) {
        return (AppRequestBuilder) J(value);
    }

    @NonNull
    @Override
    public h_2 z(e requestListener) {
        return (AppRequestBuilder) super.z(requestListener);
    }

    @Override
    public a a(@NonNull a options) {
        // Options given through the generic a() go to A_2, the builder's own options merge, not
        // the plain options method.
        return (AppRequestBuilder) super.A_2(options);
    }

    @CheckResult
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloning uses c_5(), so a clone and an explicit copy give the same result.
        return c_5();
    }

    @CheckResult
    @Override
    public a d(@NonNull Class arg1) {
        return (AppRequestBuilder) super.d(arg1);
    }

    @Override
    public a e(@NonNull c.c.a.n.p.i_2 diskCacheStrategy) {
        return (AppRequestBuilder) super.e(diskCacheStrategy);
    }

    @CheckResult
    @Override
    public a f(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder) super.f(downsampleStrategy);
    }

    @Override
    public a h() {
        // Sets the flag on this builder and returns it without going through the superclass.
        t = true;
        return this;
    }

    @CheckResult
    @Override
    public a j() {
        return (AppRequestBuilder) super.j();
    }

    @CheckResult
    @Override
    public a k() {
        return (AppRequestBuilder) super.k();
    }

    @CheckResult
    @Override
    public a l() {
        return (AppRequestBuilder) super.l();
    }

    @CheckResult
    @Override
    public a o(int arg1, int arg2) {
        return (AppRequestBuilder) super.o(arg1, arg2);
    }

    @CheckResult
    @Override
    public a q(@NonNull Priority priority) {
        return (AppRequestBuilder) super.q(priority);
    }

    @CheckResult
    @Override
    public a s(@NonNull j_2  option, @NonNull Object value) {
        return (AppRequestBuilder) super.s(option, value);
    }

    @CheckResult
    @Override
    public a t(@NonNull c.c.a.n.i_2 signature) {
        return (AppRequestBuilder) super.t(signature);
    }

    @CheckResult
    @Override
    public a u(boolean serializationEnabled) {
        return (AppRequestBuilder) super.u(serializationEnabled);
    }

    @CheckResult
    @Override
    public a v(@NonNull n_2 transformation) {
        // Calls w with true, not the superclass method of the same name.
        return (AppRequestBuilder) w(transformation, true);
    }

    @CheckResult
    @Override
    public a y(boolean useAnimationPool) {
        return (AppRequestBuilder) super.y(useAnimationPool);
    }
}
