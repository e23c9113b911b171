package app.utils;

import java.io.File;

public class FileUtils {

    /**
     * Deletes dir/sub/name; returns whether the file was removed.
     */
    public static boolean deleteFile(String dir, String sub, String name) {
        // Also returns false when the file did not exist.
        return new File(new File(dir, sub), name).delete();
    }
}
