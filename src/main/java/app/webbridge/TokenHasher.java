/*
 * Holds a session token and hashes id strings to hexadecimal text, first with StreamDigest and, if
 * that throws, with the platform MD5 digest; if both fail the result is an empty string.
 */
package app.webbridge;

import java.security.MessageDigest;

import app.utils.StreamDigest;

public final class TokenHasher {

    public String token;

    public TokenHasher(String token) {
        this.token = token;
    }

    public final String hash(String id) {
        String result;

        try {
            StreamDigest digest = new StreamDigest();
            // getBytes uses the platform default charset, so non-ASCII ids hash according to that
            // encoding.
            byte[] bytes = id.getBytes();
            digest.update(digest.state, bytes, 0, bytes.length);
            result = digest.digestHex();
        }
        catch (Exception e1) {
            e1.printStackTrace();

            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(id.getBytes());

                byte[] hash = digest.digest();
                //converting byte array to hexadecimal
                StringBuilder sb = new StringBuilder();
                for (byte aHash : hash) //to convert in hex
                {
                    // Masking with 0xFF maps negative bytes into 0–255, and the padding keeps two
                    // digits per byte; for example, byte -1 gives "ff" and byte 10 gives "a",
                    // padded to "0a".
                    String hex = Integer.toHexString(aHash & 0xFF);
                    if (hex.length() < 2) {
                        hex = "0" + hex;
                    }
                    sb.append(hex);
                }
                // complete hash
                result = sb.toString();
            }
            catch (Exception e2) {
                e2.printStackTrace();
                result = "";
            }
        }

        return result;
    }
}
