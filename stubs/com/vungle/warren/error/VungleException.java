// Stand-in for the Vungle SDK: only the members this app calls.
package com.vungle.warren.error;

/** An SDK error with its numeric code (9 not initialized, 10 unable to play, 13 unknown placement, 30 wrong size). */
public class VungleException extends Exception {
    private final int code;

    public VungleException(int code) {
        super("Vungle error " + code);
        this.code = code;
    }

    public int getExceptionCode() {
        return code;
    }
}
