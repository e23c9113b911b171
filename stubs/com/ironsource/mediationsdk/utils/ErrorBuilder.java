// Stand-in for the IronSource SDK: only the members this app calls.
package com.ironsource.mediationsdk.utils;

import c.h.d.i1.b;

public class ErrorBuilder {
    /** The error of an ad unit that cannot work because init did not succeed. */
    public static b buildInitFailedError(String message, String adUnit) {
        return new b(508, adUnit + " init failed: " + message);
    }
}
