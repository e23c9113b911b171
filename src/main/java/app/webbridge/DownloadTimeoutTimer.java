/*
 * Counts down for the given time, logging each tick; on finish it destroys the host's controller
 * if one is set and posts failController with a timeout reason to the main thread.
 */
package app.webbridge;

import android.os.CountDownTimer;

import com.ironsource.mediationsdk.IronSource;

public class DownloadTimeoutTimer extends CountDownTimer {

    public final ControllerHost owner;

    public DownloadTimeoutTimer(ControllerHost owner, long millisInFuture, long countDownInterval) {
        // ControllerHost creates it with 200000 ms and 1000 ms, giving 200 ticks over 200 seconds
        // unless fail or setReady cancels it first.
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        IronSource.t0(owner.tag, "Global Controller Timer Finish");
        if (owner.webController != null) {
            owner.webController.destroy();
        }
        ControllerHost.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ControllerHost.failController(owner, "Controller download timeout");
            }
        });
    }

    @Override
    public void onTick(long millisUntilFinished) {
        IronSource.t0(owner.tag, "Global Controller Timer Tick " + millisUntilFinished);
    }
}
