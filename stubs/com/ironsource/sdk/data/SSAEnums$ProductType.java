// Stand-in for an IronSource SDK internal (ad product type), named as app/webbridge imports it.
package com.ironsource.sdk.data;

public enum SSAEnums$ProductType {
    RewardedVideo, Interstitial, Banner, OfferWall, OfferWallCredits
}
