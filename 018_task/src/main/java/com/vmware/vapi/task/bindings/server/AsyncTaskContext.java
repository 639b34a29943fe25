package com.vmware.vapi.task.bindings.server;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.task.TaskHandle;

/**
 * Interface for managing xAsync task.
 *
 * @param <R>
 *            The type of the operation result
 */
public interface AsyncTaskContext<R> {

    /**
     * Get invocation context.
     *
     * @return invocation context
     */
    InvocationContext getInvocationContext();

    /**
     * Set task ID.
     *
     * @param taskId
     *            ID of the task
     */
    void setTaskId(String taskId);

    /**
     * Set the result of the operation.
     *
     * @param result
     *            Result of the operation.
     */
    void setResult(R result);

    /**
     * Set the error of the operation.
     *
     * @param error
     *            Error of the operation.
     */
    void setError(RuntimeException error);

    /**
     * Get a TaskHandle that can be used to update the state of the task.
     *
     * @param <T>
     *            Type of the task info object.
     * @return TaskHandle for the operation.
     */
    <T extends Structure> TaskHandle<T, R> getTaskHandle();
}
