// Stand-in for a play-services measurement internal: a one-shot result that a caller waits for.
package measurement.client;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BlockingResult {

    private final CountDownLatch done = new CountDownLatch(1);
    private volatile String value;

    public void put(String value) {
        this.value = value;
        done.countDown();
    }

    /** Waits at most ms milliseconds; null when nothing arrived. */
    public String awaitString(long ms) {
        try {
            done.await(ms, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return value;
    }
}
