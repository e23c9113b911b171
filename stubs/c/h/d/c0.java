// Stand-in for the IronSource SDK's main object (obfuscated name kept): only the members this app calls.
package c.h.d;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import c.h.d.i1.c_2;
import c.h.d.j1.l_2;
import c.h.d.k1.g_2;
import c.h.d.k1.n_2;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.MediationInitializer;
import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the SDK state. After a successful init the server configuration has one default placement
 * per unit, every interstitial load fills and rewarded video is available again after each show.
 * Listener calls run on the main thread.
 */
public class c0 implements MediationInitializer.OnMediationInitializationListener {
    private static c0 instance;

    /** Context given for network-state tracking, and whether to track. */
    public Context r;
    public boolean s;
    /** Programmatic mode for interstitial (H, E) and rewarded video (G, D); never on in the stand-in. */
    public boolean H;
    public Interstitials E;
    public boolean G;
    public Rewarded D;
    public boolean K;
    /** The interstitial and rewarded video managers. */
    public final Interstitials c_4 = new Interstitials();
    public final Rewarded b_3 = new Rewarded();
    /** True until init is called. */
    public final AtomicBoolean n = new AtomicBoolean(true);
    /** The ad units init was called for. */
    public final Collection<IronSource.AD_UNIT> u = new HashSet<>();
    /** Whether init was called for interstitial (y) and rewarded video (z). */
    public boolean y;
    public boolean z;
    public final c_2 f_3 = c_2.c();
    /** The context init ran with, the app key, and the user id. */
    public Context t;
    public String l;
    public String m;
    /** Whether the first-init event is still to send, and the session depth. */
    public boolean w = true;
    public int x;
    public final Listeners g = new Listeners();
    /** An interstitial load asked for before init finished. */
    public boolean I;
    /** The server configuration, known after init. */
    public Configurations k;

    public static synchronized c0 m() {
        if (instance == null) instance = new c0();
        return instance;
    }

    public void E(Context context) {
        t = context;
    }

    /** Checks an app key: letters and digits only. */
    public Validation M(String appKey) {
        Validation result = new Validation();
        result.a_4 = appKey != null && appKey.matches("[A-Za-z0-9]+");
        if (!result.a_4) result.b = new c.h.d.i1.b(505, "Init Fail - appKey value " + appKey + " is not valid");
        return result;
    }

    @Override
    public void onInitSuccess() {
        k = new Configurations();
        b_3.load();
    }

    /** Whether the interstitial unit finished init successfully. */
    public boolean A() {
        return u.contains(IronSource.AD_UNIT.INTERSTITIAL) && MediationInitializer.c().a() == MediationInitializer.EInitStatus.INITIATED;
    }

    /** Whether the rewarded video unit finished init successfully. */
    public boolean B() {
        return u.contains(IronSource.AD_UNIT.REWARDED_VIDEO) && MediationInitializer.c().a() == MediationInitializer.EInitStatus.INITIATED;
    }

    /** The default interstitial placement. */
    public l_2 j() {
        return k == null ? null : k.c_4.b;
    }

    /** The default rewarded video placement. */
    public l_2 k() {
        return k == null ? null : k.rewardedPlacement;
    }

    /** A rewarded video placement by name. */
    public l_2 t(String name) {
        l_2 placement = k();
        return placement != null && placement.b.equals(name) ? placement : null;
    }

    public l_2 u(String name) {
        return t(name);
    }

    /** Shows the interstitial at a placement. */
    public void I(String placementName) {
        c_4.show();
    }

    /** Adds key/value pairs to event data. */
    public void b(JSONObject data, Object[][] pairs) {
        try {
            for (Object[] pair : pairs) data.put((String) pair[0], pair[1]);
        } catch (JSONException ignored) {
        }
    }

    /** Loads a banner into the layout at a placement. */
    public void C(IronSourceBannerLayout layout, String placementName) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (layout.getChildCount() == 0) {
                TextView text = new TextView(layout.getContext());
                text.setText("Ad");
                layout.addView(text);
            }
            if (layout.getBannerListener() != null) layout.getBannerListener().p();
        });
    }

    private static void post(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
    }

    public static class Validation {
        public boolean a_4;
        public c.h.d.i1.b b;
    }

    public static class Configurations {
        public final InterstitialConfigurations c_4 = new InterstitialConfigurations();
        public final l_2 rewardedPlacement = new l_2("DefaultRewardedVideo");
    }

    public static class InterstitialConfigurations {
        public final l_2 b = new l_2("DefaultInterstitial");
    }

    /** Passes events to the app's interstitial (b) and rewarded video (a_4) listeners. */
    public static class Listeners {
        public g_2 b;
        public n_2 a_4;

        /** Rewarded video availability changed. */
        public void k(boolean available) {
            post(() -> { if (a_4 != null) a_4.k(available); });
        }

        /** Offerwall availability changed; the stand-in has no offerwall listener. */
        public void r(boolean available, c.h.d.i1.b error) {
        }

        /** Interstitial show failed. */
        public void g(c.h.d.i1.b error) {
            post(() -> { if (b != null) b.g(error); });
        }

        /** Rewarded video show failed. */
        public void d(c.h.d.i1.b error) {
            post(() -> { if (a_4 != null) a_4.d(error); });
        }
    }

    /** The interstitial manager: a load fills one ad, a show uses it up. */
    public static class Interstitials implements MediationInitializer.OnMediationInitializationListener {
        private boolean trackNetwork;
        private boolean ready;

        public void r(boolean track) { trackNetwork = track; }

        public void z(boolean track) { r(track); }

        public boolean j() { return ready; }

        public boolean k() { return j(); }

        public void l() {
            post(() -> {
                ready = true;
                k_2.a().c();
            });
        }

        @Override
        public void onInitSuccess() {
            if (m().I) {
                m().I = false;
                l();
            }
        }

        void show() {
            g_2 listener = m().g.b;
            if (!ready) {
                m().g.g(new c.h.d.i1.b(509, "Interstitial - no ads to show"));
                return;
            }
            ready = false;
            post(() -> { if (listener != null) listener.i(); });
            post(() -> { if (listener != null) listener.j(); });
            post(() -> { if (listener != null) listener.h(); });
        }
    }

    /** The rewarded video manager: one video is available after init and again two seconds after each show. */
    public static class Rewarded {
        /** The placement being shown, and the show session. */
        public l_2 r;
        public final Session n = new Session();
        private boolean trackNetwork;
        private boolean available;

        public void A(Context context, boolean track) { trackNetwork = track; }

        public void f(Context context, boolean track) { A(context, track); }

        public boolean o() { return available; }

        public boolean h() { return o(); }

        public void c(l_2 placement) {
            r = placement;
            C(placement.b);
        }

        /** Shows the video; it is watched to the end only when a test set IronSource.rewardWatched. */
        public void C(String placementName) {
            n_2 listener = m().g.a_4;
            if (!available) {
                m().g.d(new c.h.d.i1.b(509, "Rewarded Video - no ads to show"));
                return;
            }
            available = false;
            l_2 placement = r;
            boolean watched = IronSource.rewardWatched;
            post(() -> { if (listener != null) listener.onRewardedVideoAdOpened(); });
            if (watched) post(() -> { if (listener != null) listener.m(placement); });
            post(() -> { if (listener != null) listener.onRewardedVideoAdClosed(); });
            load();
        }

        void load() {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                available = true;
                m().g.k(true);
            }, 2000);
        }
    }

    public static class Session {
        /** Placement name. */
        public String e;
    }
}
