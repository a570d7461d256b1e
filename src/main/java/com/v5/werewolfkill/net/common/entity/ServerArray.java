/*
 * Nested object that holds the servers array, so a server-list response reads as result.servers.
 */
package com.v5.werewolfkill.net.common.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ServerArray {
    public ServerArray() {
    }

    public void setServers(ServerInfo[] servers) {
        this.servers = servers;
    }

    private ServerInfo[] servers;
}
