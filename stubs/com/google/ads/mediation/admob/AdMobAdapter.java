// Stand-in for play-services-ads' AdMob adapter: only named as the key of an AdRequest's extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
