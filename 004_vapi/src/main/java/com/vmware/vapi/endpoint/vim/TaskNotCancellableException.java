package com.vmware.vapi.endpoint.vim;

/**
 * The management-server task with the given activation id cannot be cancelled.
 */
public class TaskNotCancellableException extends VimServiceException {

    private static final long serialVersionUID = 1L;

    public TaskNotCancellableException(String message) {
        super(message, null);
    }
}
