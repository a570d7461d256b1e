// Stand-in for the Cocos2d-x engine's host activity (org.cocos2dx.lib; no registry serves the
// engine). The engine (its GL view, scenes and Lua) is a host and is not rebuilt: this is a plain
// Activity, and what the Java side hands to the engine waits, in order, in the queue the engine
// drains on its GL thread.
package org.cocos2dx.lib;

import android.app.Activity;

import java.util.concurrent.ConcurrentLinkedQueue;

public class Cocos2dxActivity extends Activity {
    private static final ConcurrentLinkedQueue<Object[]> toEngine = new ConcurrentLinkedQueue<>();

    /**
     * Hands a call to the engine: its name and arguments, kept until the engine takes it.
     */
    public static void queueToEngine(Object... call) {
        toEngine.add(call);
    }

    /**
     * The engine's side: the oldest call not yet taken, or null.
     */
    public static Object[] takeByEngine() {
        return toEngine.poll();
    }
}
