// Stand-in for the IronSource SDK: only the members this app calls.
package com.ironsource.mediationsdk;

public class AuctionDataUtils {
    /** The one instance. */
    public static final AuctionDataUtils b = new AuctionDataUtils();

    /** The device's web user agent, sent with auctions. */
    public String a_4;
}
