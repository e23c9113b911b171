package ads.mediation.client;

import java.io.IOException;
import java.security.MessageDigest;

/**
 * A wrapper around data which needs to be hashed.
 */
public interface DigestSource {
	/**
	 * Feeds length bytes starting at offset into every digest in the array, so several hashes can
	 * be computed in one pass.
	 */
	void updateDigests(MessageDigest[] digests, long offset, int length) throws IOException;

    /**
     * Total number of bytes this source can supply.
     */
    long size();
}
