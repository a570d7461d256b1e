/*
 * Enum singleton holding one shared array of server descriptors; both accessors are synchronized
 * on the instance, the setter returns it for chaining, and the getter hands back the stored array
 * itself.
 */
package com.v5.werewolfkill.base;

import com.v5.werewolfkill.net.common.entity.ServerInfo;

@Deprecated
public enum  WolfSystemStatus {
    INSTANCE;

    private ServerInfo[] serverInfos;

    public  synchronized ServerInfo[] getServerInfos() {
        return this.serverInfos;
    }

    public  synchronized WolfSystemStatus  setServerInfos(ServerInfo[] serverInfos) {
        this.serverInfos = serverInfos;
        return this;
    }
}
