package com.vmware.vapi.state;

/**
 * Notified by the {@link StateManager} around each configuration pass (the initial build and
 * every rebuild).
 */
public interface ConfigurationEventListener {

    /** Called before the first builder of a pass runs. */
    void onConfigurationStarted();

    /** Called after the last builder of a pass has run, or after the pass failed. */
    void onConfigurationFinished();
}
