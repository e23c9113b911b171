// Stand-in for the IronSource SDK: only the members this app calls.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    API, INTERNAL;

    public void d(String message) {
        Log.d("IronSource " + name(), message);
    }
}
