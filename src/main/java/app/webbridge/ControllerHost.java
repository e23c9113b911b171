/*
 * Manages the web controller's lifecycle: the constructor posts setup to the main thread, setup
 * builds a WebController with its handlers, starts a 200-second timeout and downloads the
 * controller page, and failure replaces the controller with a FailedController. nativeExecutor
 * gets its c() and b() calls at the end of either setup or failure, while controllerExecutor gets
 * them only in setReady; loadAd submits work to controllerExecutor through a(). Tasks read
 * webController when they execute, so they reach whichever controller is installed by then.
 */
package app.webbridge;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.sdk.controller.CommandExecutor;
import com.ironsource.sdk.controller.WebController;
import com.ironsource.sdk.data.SSAEnums$ControllerState;

import java.util.HashMap;

import app.events.EventReporter;
import app.events.ReportEvent;
import app.data.AdData;
import app.data.DownloadInfo;
import app.listeners.callbacks.ControllerCallback;
import app.download.Downloader;
import app.network.ControllerParams;
import app.utils.FileUtils;
import app.utils.StringUtils;

public class ControllerHost implements Listener {

    /**
     * Static and bound to the main looper, so posted setup and failure work runs on the UI thread
     * for every instance.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public String tag = ControllerHost.class.getSimpleName();

    public ControllerDelegate webController;

    /**
     * Starts as None; within this class only setReady changes it, to Ready.
     */
    public SSAEnums$ControllerState state = SSAEnums$ControllerState.None;

    /**
     * Assigned during setup; fail and setReady cancel it so its onFinish failure path does not run
     * once an outcome is known.
     */
    public CountDownTimer downloadTimer;

    public CommandExecutor nativeExecutor = new CommandExecutor("NativeCommandExecutor");
    public CommandExecutor controllerExecutor = new CommandExecutor("ControllerCommandsExecutor");

    public ControllerHost(Activity activity, ControllerParams params, ControllerSettings settings) {
        // Setup is posted rather than run in the constructor, so webController stays null until
        // that posted task runs.
        mainHandler.post(new SetupTask(this, activity, params, settings));
    }

    /**
     * Any exception here propagates to SetupTask, which turns it into failController with the
     * stack trace as the reason.
     */
    public static void setupController(ControllerHost owner, Activity activity, ControllerParams params, ControllerSettings settings)
            throws Exception {
        EventReporter.report(ReportEvent.CONTROLLER_SETUP);

        WebController controller = new WebController(activity, settings, owner);
        // Installed on the host before the handlers are attached, so tasks executed from here on
        // reach this controller.
        owner.webController = controller;

        controller.L = new DeviceParamsHandler(activity.getApplicationContext(), params);

        controller.I = new StorageHandler(activity.getApplicationContext());
        controller.J = new PermissionsHandler(activity.getApplicationContext());

        controller.K = new DelegateHandler();
        controller.K.delegate = controller.getControllerDelegate();

        controller.M = new DeviceDataHandler(activity.getApplicationContext());

        controller.N = new ActivityHandler(activity);
        controller.N.delegate = controller.getControllerDelegate();

        // Run timer to limit until controller loaded
        owner.downloadTimer = new DownloadTimeoutTimer(owner, 200000L, 1000L).start();

        // delete the stored mobile controller file
        FileUtils.deleteFile(controller.A, "", "mobileController.html");

        // Falls back to an empty URL when StringUtils.controllerUrl is null or empty; the config
        // string is always empty here.
        String controllerUrl = !TextUtils.isEmpty(StringUtils.controllerUrl) ? StringUtils.controllerUrl : "";
        String controllerConfig = "";

        DownloadInfo downloadInfo = new DownloadInfo(controllerUrl, controllerConfig);

        Thread controllerThread = controller.f.thread;
        // Starts a new download thread only when none exists or the previous one has ended, so
        // repeated setup does not run two downloads at once.
        if (controllerThread == null || !controllerThread.isAlive()) {
            IronSource.t0(controller.a_4,"Download Mobile Controller: " + controllerUrl);

            // Start download mobile controller
            Downloader whichDownloader = controller.f;
            // The runnable is built from the same downloader's storage path, settings and
            // listener.
            Downloader.DownloadRunnable controllerRunnable = new Downloader.DownloadRunnable(downloadInfo, whichDownloader.storagePath, whichDownloader.settings, whichDownloader.getListener());
            whichDownloader.thread = new Thread(controllerRunnable);
            whichDownloader.thread.start();
        } else {
            IronSource.t0(controller.a_4,"Download Mobile Controller: already alive");
        }

        // Made last, after the controller and download are in place; failController makes the same
        // pair of calls, so nativeExecutor receives them whether setup completes or throws.
        owner.nativeExecutor.c();
        owner.nativeExecutor.b();
    }

    /**
     * Reports CONTROLLER_FAILED with the encoded reason (omitted when null), then installs a
     * FailedController holding that reason so later tasks go to it.
     */
    public static void failController(ControllerHost owner, final String reason) {
        HashMap<String, Object> reportData = new HashMap<>();
        if (reason != null) {
            reportData.put("callfailreason", StringUtils.encode(reason));
        }
        EventReporter.reportWithData(ReportEvent.CONTROLLER_FAILED, reportData);

        FailedController failedController = new FailedController(owner);
        owner.webController = failedController;
        failedController.errorMessage = reason;

        owner.nativeExecutor.c();
        owner.nativeExecutor.b();
    }

    /**
     * Handles a load failure: reports it, cancels the timeout, destroys the current controller,
     * then schedules the swap to a FailedController.
     */
    public void fail(final String reason) {
        HashMap<String, Object> reportData = new HashMap<>();
        if (reason != null) {
            reportData.put("callfailreason", StringUtils.encode(reason));
        }
        EventReporter.reportWithData(ReportEvent.CONTROLLER_LOAD_FAILED, reportData);

        if (downloadTimer != null) {
            downloadTimer.cancel();
        }

        if (webController != null) {
            webController.destroy();
        }

        // Posting puts the swap on the main looper, the same thread the setup task runs on.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                failController(ControllerHost.this, reason);
            }
        });
    }

    /**
     * Setting state first means isReady already returns true by the time controllerExecutor and
     * webController.o are called.
     */
    public void setReady() {
        EventReporter.report(ReportEvent.CONTROLLER_READY);
        state = SSAEnums$ControllerState.Ready;

        if (downloadTimer != null) {
            downloadTimer.cancel();
        }

        controllerExecutor.c();
        controllerExecutor.b();

        webController.o();
    }

    public final boolean isReady() {
        // Calls equals on the constant, so a null state yields false instead of throwing.
        return SSAEnums$ControllerState.Ready.equals(state);
    }

    public void loadAd(final String type, final String containerId, final AdData data, final ControllerCallback callback) {
        // The request goes to controllerExecutor.a rather than straight to the controller;
        // webController is read only when the runnable executes.
        controllerExecutor.a(new Runnable() {
            @Override
            public void run() {
                webController.e(type, containerId, data, callback);
            }
        });
    }
}
