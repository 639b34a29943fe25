package com.vmware.vapi.endpoint.vim;

/**
 * No management-server task has the given activation id.
 */
public class TaskNotFoundException extends VimServiceException {

    private static final long serialVersionUID = 1L;

    public TaskNotFoundException(String message) {
        super(message, null);
    }
}
