/*
 * Event holding whether the TCP connection is up; the flag is fixed at construction and has no
 * setter.
 */
package com.v5.werewolfkill.base.event;

/**
 * Tcp连接建立事件
 */
public class TcpConnectedEvent {
    private boolean connected;
     public TcpConnectedEvent(boolean connected){
         this.connected =connected;
     }

    public boolean isConnected() {
        return connected;
    }
}
