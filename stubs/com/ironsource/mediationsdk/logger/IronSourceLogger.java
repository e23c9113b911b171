// Stand-in for the IronSource SDK: only the members this app calls.
package com.ironsource.mediationsdk.logger;

public class IronSourceLogger {
    public enum IronSourceTag { API, INTERNAL }
}
