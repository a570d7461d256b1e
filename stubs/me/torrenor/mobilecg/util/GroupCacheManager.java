// Stand-in for the vendor SDK's group cache, written for this project; not the vendor's code.
package me.torrenor.mobilecg.util;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK caches groups it loads from its server here by group id. The stand-in loads none.
 */
public class GroupCacheManager {
    private static final GroupCacheManager INSTANCE = new GroupCacheManager();

    private final Map<String, Object> groups = new ConcurrentHashMap<>();

    public static GroupCacheManager getInstance_(Context context) {
        return INSTANCE;
    }

    public void removeAll() {
        groups.clear();
    }
}
