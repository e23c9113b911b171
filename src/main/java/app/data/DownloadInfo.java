package app.data;

/**
 * A file to download: where it comes from and the path it is saved under.
 */
public class DownloadInfo {

    public final String url;
    /**
     * This path is relative and is resolved against the downloader's storagePath when written.
     */
    public final String path;

    public DownloadInfo(String url, String path) {
        this.url = url;
        this.path = path;
    }
}
