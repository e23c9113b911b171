// Stand-in for the MoPub SDK: only the members this app calls.
package com.mopub.common.logging;

public class MoPubLog {
    public enum LogLevel { NONE, INFO, DEBUG }
}
