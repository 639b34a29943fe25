package com.vmware.vapi.endpoint.vim;

import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vim.binding.vim.Task;
import com.vmware.vim.binding.vim.TaskInfo;
import com.vmware.vim.binding.vim.fault.InvalidState;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

/**
 * A signed-in connection to the management server, reached through the content of its ServiceInstance.
 */
public class VimServiceAdapterImpl implements VimServiceAdapter {

    private static final Logger LOGGER = Logger.get(VimServiceAdapterImpl.class);

    private final VimServiceInstanceContentAccessor accessor;

    /**
     * @param accessor accessor over a client that is signed in
     */
    public VimServiceAdapterImpl(VimServiceInstanceContentAccessor accessor) {
        this.accessor = accessor;
    }

    /**
     * Looks the task up among the recent tasks of the task manager by the activation id of its
     * info and cancels it.
     */
    @Override
    public void cancelTask(String activationId) throws VimServiceException {
        try {
            for (ManagedObjectReference ref : accessor.getTaskManager().getRecentTask()) {
                Task task = accessor.getClient().createStub(Task.class, ref);
                TaskInfo info = task.getInfo();
                if (activationId.equals(info.getActivationId())) {
                    if (!info.isCancelable()) {
                        throw new TaskNotCancellableException(
                                "Task " + info.getKey() + " is not cancelable.");
                    }
                    LOGGER.debug("Cancelling task {0} of activation {1}", info.getKey(), activationId);
                    task.cancelTask();
                    return;
                }
            }
        } catch (InvalidState e) {
            throw new TaskNotCancellableException(e.getMessage());
        } catch (RuntimeException e) {
            throw new VimServiceException("Cancelling the task of " + activationId + " failed.", e);
        }
        throw new TaskNotFoundException("No task has activation id " + activationId + ".");
    }

    /**
     * Logs out and shuts the client down; a failed logout is only logged.
     */
    @Override
    public void dispose() {
        try {
            accessor.getSessionManager().logout();
        } catch (RuntimeException e) {
            LOGGER.debug(e, "Logout from the management server failed.");
        } finally {
            accessor.getClient().shutdown();
        }
    }
}
