// Stand-in for the virtual-infrastructure management server's client bindings: a data object.
package com.vmware.vim.binding.vim;

/**
 * What a task is: its key, the activation id of the call that started it, whether it may be
 * cancelled, its state and whether it was cancelled.
 */
public class TaskInfo {

    /** States of a task. */
    public enum State {
        queued, running, success, error
    }

    private final String key;
    private final String activationId;
    private final boolean cancelable;
    private final State state;
    private final boolean cancelled;

    public TaskInfo(String key, String activationId, boolean cancelable, State state,
            boolean cancelled) {
        this.key = key;
        this.activationId = activationId;
        this.cancelable = cancelable;
        this.state = state;
        this.cancelled = cancelled;
    }

    public String getKey() {
        return key;
    }

    public String getActivationId() {
        return activationId;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public State getState() {
        return state;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
