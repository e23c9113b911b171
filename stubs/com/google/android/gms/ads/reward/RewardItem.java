// Stand-in for play-services-ads: only the members this app calls.
package com.google.android.gms.ads.reward;

/** The reward a watched video grants. */
public interface RewardItem {
}
