// Stand-in for the vendor SDK's network handler, written for this project; not the vendor's code.
package me.torrenor.mobilecg.net;

import android.content.Context;

import com.handwin.im.HttpUploadListener;

import me.torrenor.mobilecg.util.BackgroundExecutor;

public class NetHandler {
    private static final NetHandler INSTANCE = new NetHandler();

    public static NetHandler getInstance_(Context context) {
        return INSTANCE;
    }

    /**
     * Uploads go to the vendor's file server, which the stand-in cannot reach: the listener is
     * told, on a background thread, that the upload failed.
     */
    public void upload(final String path, boolean compress, final HttpUploadListener listener) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                listener.error(0, -1, "no upload server for " + path, 0);
            }
        }, "upload");
    }
}
