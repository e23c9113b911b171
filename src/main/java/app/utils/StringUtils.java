package app.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtils {

    /**
     * Where the controller page is downloaded from; empty until set.
     */
    public static String controllerUrl = "";

    /**
     * URL-encodes the value as UTF-8.
     */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is required on every Java platform, so this branch never runs.
            return value;
        }
    }
}
