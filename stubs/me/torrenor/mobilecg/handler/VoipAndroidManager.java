// Stand-in for the vendor SDK's media engine manager, written for this project; not the vendor's code.
package me.torrenor.mobilecg.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import me.torrenor.mobilecg.handler.interfaces.IVoipAndroidManager;
import me.torrenor.voip.VoipAndroid;
import me.torrenor.voip.VoipImage;

/**
 * There is no media engine behind the stand-in: the send and receive settings are only logged.
 * Frames are turned into bitmaps here.
 */
public class VoipAndroidManager implements IVoipAndroidManager {
    private static final String TAG = "VoipAndroidManager";
    private static final VoipAndroidManager INSTANCE = new VoipAndroidManager();

    public static VoipAndroidManager getInstance_(Context context) {
        return INSTANCE;
    }

    @Override
    public void setReceiveOnly(boolean receiveOnly) {
        Log.d(TAG, "setReceiveOnly(" + receiveOnly + "): no media engine");
    }

    @Override
    public void setRemoteVideo(VoipAndroid.WindowSizeLevel level) {
        Log.d(TAG, "setRemoteVideo(" + level + "): no media engine");
    }

    /**
     * Converts a frame (NV21: the Y plane, then interleaved V and U at half resolution) into an
     * ARGB bitmap of the frame's size, not rotated. Null when the frame has no complete data.
     */
    public Bitmap createBitmapWithVoipImage(VoipImage image) {
        int width = image.width;
        int height = image.height;
        byte[] data = image.data;
        if (width <= 0 || height <= 0 || data == null || data.length < width * height * 3 / 2) {
            return null;
        }
        int[] argb = new int[width * height];
        int frameSize = width * height;
        for (int y = 0; y < height; y++) {
            int uvRow = frameSize + (y >> 1) * width;
            for (int x = 0; x < width; x++) {
                int luma = Math.max((data[y * width + x] & 0xff) - 16, 0);
                int uvIndex = uvRow + (x & ~1);
                int v = (data[uvIndex] & 0xff) - 128;
                int u = (data[uvIndex + 1] & 0xff) - 128;
                int y1192 = 1192 * luma;
                int r = clamp((y1192 + 1634 * v) >> 10);
                int g = clamp((y1192 - 833 * v - 400 * u) >> 10);
                int b = clamp((y1192 + 2066 * u) >> 10);
                argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
