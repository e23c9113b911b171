/*
 * Keeps a storage directory, a connect timeout and a listener, and a DownloadRunnable takes these
 * for one file. Its run opens the URL, copies the stream to storagePath/info.path and then reports
 * the outcome once to the listener, on the thread that ran it.
 */
package app.download;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.data.DownloadInfo;

/**
 * Downloads files into storagePath on one worker thread at a time.
 */
public class Downloader {

    public Thread thread;
    public String storagePath;
    /**
     * Connection timeout in milliseconds.
     */
    public int settings;
    public Listener listener;

    public Downloader(String storagePath, int settings, Listener listener) {
        this.storagePath = storagePath;
        this.settings = settings;
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }

    public interface Listener {
        void onDownloaded(DownloadInfo info, boolean success);
    }

    public static class DownloadRunnable implements Runnable {

        public final DownloadInfo info;
        public final String storagePath;
        public final int timeout;
        public final Listener listener;

        public DownloadRunnable(DownloadInfo info, String storagePath, int timeout, Listener listener) {
            this.info = info;
            this.storagePath = storagePath;
            this.timeout = timeout;
            this.listener = listener;
        }

        @Override
        public void run() {
            boolean success;
            try {
                URLConnection connection = new URL(info.url).openConnection();
                // This limits only the time to connect, not reading; a value of 0 waits without
                // limit.
                connection.setConnectTimeout(timeout);
                try (InputStream in = connection.getInputStream()) {
                    // An existing file is overwritten; a missing parent directory makes the copy
                    // throw, which is reported as a failure.
                    Files.copy(in, new File(storagePath, info.path).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                success = true;
            } catch (Exception e) {
                success = false;
            }
            // With no listener the outcome is dropped.
            if (listener != null) {
                listener.onDownloaded(info, success);
            }
        }
    }
}
