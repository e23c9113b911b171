// Stand-in for the StartApp SDK: only the members this app calls.
package com.startapp.sdk.adsbase;

/** An ad handed to the load and display listeners. */
public class Ad {
}
