// Stand-in for the vendor SDK's connection status holder, written for this project; not the vendor's code.
package me.torrenor.mobilecg.handler;

public class SystemStatus {
    private static final SystemStatus INSTANCE = new SystemStatus();

    private volatile boolean tcpConnected;

    public static SystemStatus getInstance_() {
        return INSTANCE;
    }

    public boolean isTcpConnected() {
        return tcpConnected;
    }

    /**
     * Set by CGSDKClientImpl as its message service link comes up or goes down.
     */
    public void setTcpConnected(boolean tcpConnected) {
        this.tcpConnected = tcpConnected;
    }
}
