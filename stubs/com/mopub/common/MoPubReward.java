// Stand-in for the MoPub SDK: only the members this app calls.
package com.mopub.common;

/** The reward of a rewarded video watched to the end. */
public class MoPubReward {
}
