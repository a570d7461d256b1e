// Stand-in for the vendor SDK's camera handler, written for this project; not the vendor's code.
package me.torrenor.mobilecg.handler;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.torrenor.mobilecg.handler.interfaces.ICamera;
import me.torrenor.mobilecg.handler.interfaces.ICameraVoipDataCallback;

/**
 * Keeps the frame listeners. There is no camera or video decoder behind it, so no frame is ever
 * delivered to them.
 */
public class CameraHandler implements ICamera {
    private static final CameraHandler INSTANCE = new CameraHandler();

    private final List<ICameraVoipDataCallback> listeners = new CopyOnWriteArrayList<>();

    public static CameraHandler getInstance_(Context context) {
        return INSTANCE;
    }

    @Override
    public void addListener(ICameraVoipDataCallback listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(ICameraVoipDataCallback listener) {
        listeners.remove(listener);
    }
}
