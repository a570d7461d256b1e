// Stand-in for the vendor SDK's group member cache, written for this project; not the vendor's code.
package me.torrenor.mobilecg.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.torrenor.mobilecg.database.entity.DuduGroupContact;

/**
 * Group members by group id and user id. The SDK fills it from its server; the stand-in has no
 * server, so lookups find nothing.
 */
public class GroupContactCacheManager {
    private static final GroupContactCacheManager INSTANCE = new GroupContactCacheManager();

    private final Map<String, Map<String, DuduGroupContact>> contacts = new ConcurrentHashMap<>();

    public static GroupContactCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null when the member is not cached.
     */
    public DuduGroupContact getGroupContact(String groupId, String userId) {
        if (groupId == null || userId == null) {
            return null;
        }
        Map<String, DuduGroupContact> group = contacts.get(groupId);
        return group == null ? null : group.get(userId);
    }

    public void clear() {
        contacts.clear();
    }
}
