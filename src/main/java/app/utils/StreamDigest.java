/*
 * The constructor obtains SHA-256 and throws when it is unavailable; update adds chunks, and
 * digestHex finishes the hash.
 */
package app.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A SHA-256 digest fed in chunks and read as lower-case hex.
 */
public class StreamDigest {

    public final MessageDigest state;

    public StreamDigest() throws NoSuchAlgorithmException {
        state = MessageDigest.getInstance("SHA-256");
    }

    /**
     * Only the digest passed in is fed, so pass state for digestHex to cover these bytes.
     */
    public void update(MessageDigest state, byte[] bytes, int offset, int length) {
        state.update(bytes, offset, length);
    }

    public String digestHex() {
        StringBuilder sb = new StringBuilder();
        // digest() resets state; each byte gives two hex digits, so 32 bytes give 64 characters.
        for (byte b : state.digest()) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
