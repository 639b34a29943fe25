package com.vmware.vapi.endpoint.vim;

/**
 * An authenticated connection to the management server.
 */
public interface VimServiceAdapter {

    /**
     * Cancels the task started by the call with the given activation id.
     *
     * @throws TaskNotFoundException if no task has the activation id
     * @throws TaskNotCancellableException if the task cannot be cancelled
     * @throws VimServiceException if the call fails otherwise
     */
    void cancelTask(String activationId) throws VimServiceException;

    /**
     * Logs out and releases the connection.
     */
    void dispose();
}
