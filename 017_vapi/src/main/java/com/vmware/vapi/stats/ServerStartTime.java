package com.vmware.vapi.stats;

/**
 * This class represents the server's start time.
 */
public class ServerStartTime {

    private long serverStartTime;

    /**
     * Captured once, in epoch milliseconds, when the object is built. Every later read returns
     * that same value.
     */
    public ServerStartTime(){
        serverStartTime = System.currentTimeMillis();
    }

    public long getServerStartTime(){
        return serverStartTime;
    }
}
