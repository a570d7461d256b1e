// Stand-in for the vendor SDK's file/URL helper, written for this project; not the vendor's code.
package me.torrenor.mobilecg.util;

import android.content.Context;
import android.net.Uri;

public class FileUtils {
    private static final FileUtils INSTANCE = new FileUtils();

    public static FileUtils getInstance_(Context context) {
        return INSTANCE;
    }

    public boolean hasScheme(String url) {
        return url.contains("://");
    }

    /**
     * "file://" for an absolute path, "http://" for a host name followed by a path, else null.
     */
    public String guessScheme(String url) {
        if (url.startsWith("/")) {
            return "file://";
        }
        int slash = url.indexOf('/');
        String host = slash < 0 ? url : url.substring(0, slash);
        if (host.indexOf('.') > 0 && slash > 0) {
            return "http://";
        }
        return null;
    }

    public Uri parseUrl(String url) {
        return Uri.parse(url);
    }
}
