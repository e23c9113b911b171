package app.cache;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.c.a.n.j_2;
import c.c.a.n.n_2;
import c.c.a.r.a;
import c.c.a.r.f;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Every override narrows the return to this type so chained calls keep the app-specific options;
 * the casts hold only while the superclass returns this object or a copy of this class.
 */
public final class AppRequestOptions extends f implements Cloneable {
    @Override
    public a a(@NonNull a options) {
        return (AppRequestOptions) super.a(options);
    }

    @CheckResult
    @Override
    public a b() {
        return (AppRequestOptions) super.b();
    }

    @CheckResult
    @Override
    public a c_5() {
        return (AppRequestOptions) super.c_5();
    }

    @CheckResult
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Goes through c_5() rather than Object.clone(), so a clone comes from the same copy path
        // as an explicit c_5() call.
        return (AppRequestOptions) super.c_5();
    }

    @CheckResult
    @Override
    public a d(@NonNull Class arg1) {
        return (AppRequestOptions) super.d(arg1);
    }

    @Override
    public a e(@NonNull c.c.a.n.p.i_2 diskCacheStrategy) {
        return (AppRequestOptions) super.e(diskCacheStrategy);
    }

    @CheckResult
    @Override
    public a f(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.f(downsampleStrategy);
    }

    @Override
    public a h() {
        // Sets the flag directly and returns this, without any cast or copy through the
        // superclass.
        t = true;
        return this;
    }

    @CheckResult
    @Override
    public a j() {
        return (AppRequestOptions) super.j();
    }

    @CheckResult
    @Override
    public a k() {
        return (AppRequestOptions) super.k();
    }

    @CheckResult
    @Override
    public a l() {
        return (AppRequestOptions) super.l();
    }

    @CheckResult
    @Override
    public a o(int arg1, int arg2) {
        return (AppRequestOptions) super.o(arg1, arg2);
    }

    @CheckResult
    @Override
    public a p(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.p(drawable);
    }

    @CheckResult
    @Override
    public a q(@NonNull Priority priority) {
        return (AppRequestOptions) super.q(priority);
    }

    @CheckResult
    @Override
    public a s(@NonNull j_2  option, @NonNull Object value) {
        return (AppRequestOptions) super.s(option, value);
    }

    @CheckResult
    @Override
    public a t(@NonNull c.c.a.n.i_2 signature) {
        return (AppRequestOptions) super.t(signature);
    }

    @CheckResult
    @Override
    public a u(boolean serializationEnabled) {
        return (AppRequestOptions) super.u(serializationEnabled);
    }

    @CheckResult
    @Override
    public a v(@NonNull n_2 transformation) {
        // Passes true as the second argument of w, unlike the other methods, which call the
        // same-named superclass method.
        return (AppRequestOptions) w(transformation, true);
    }

    @CheckResult
    @Override
    public a y(boolean useAnimationPool) {
        return (AppRequestOptions) super.y(useAnimationPool);
    }

    /**
     * Merges another options object into this one and returns this type, so callers skip the cast;
     * AppRequestManager uses it to wrap plain options.
     */
    public AppRequestOptions applyOptions(a<?> options) {
        return (AppRequestOptions) super.a(options);
    }
}
