// Stand-in for the vendor SDK's image helper, written for this project; not the vendor's code.
package me.torrenor.mobilecg.util;

import android.content.Context;
import android.media.ExifInterface;

import java.io.IOException;

public class ImageUtils {
    private static final ImageUtils INSTANCE = new ImageUtils();

    public static ImageUtils getInstance_(Context context) {
        return INSTANCE;
    }

    /**
     * The rotation in degrees (0, 90, 180 or 270) from the image file's EXIF orientation; 0 when
     * it has none or cannot be read.
     */
    public int isRotatedImage(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
