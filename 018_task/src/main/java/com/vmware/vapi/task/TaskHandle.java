package com.vmware.vapi.task;

import com.vmware.cis.task.Info;
import com.vmware.cis.task.Progress;
import com.vmware.cis.task.Status;
import com.vmware.vapi.bindings.ApiError;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.std.DynamicID;
import com.vmware.vapi.std.LocalizableMessage;

/**
 * <p>
 * Defines the methods to update the progress.
 *
 * @param <T>
 *            Type of the task info object.
 * @param <R>
 *            Type of the result object.
 */
public interface TaskHandle<T extends Structure, R> {

    /**
     * Create a new task information.
     *
     * @param service
     *            Service name that performs the operation.
     * @param description
     *            Description of the operation.
     * @param cancelable
     *            Flag to indicate the operation can be canceled or not.
     * @return Task ID.
     */
    public String createTask(String service, LocalizableMessage description, boolean cancelable);

    /**
     * Create a new task information.
     *
     * @param taskSuggestion
     *            Task ID suggestion passed from client. Empty string indicates
     *            that client does not suggest a task ID. The suggestion is not
     *            enforced by server.
     * @param info
     *            Information of the task. The info is only needed for the
     *            initialize update, and the later update shall use
     *            {@link #retrievePublishedInfo} to get the info to maintain data
     *            consistency for individual values.
     * @return Task ID
     */
    public String createTask(String taskSuggestion, Info info);

    /**
     * Update the task status. The update will not be published until
     * {@link #publish()} is called.
     *
     * @param status
     *            New status of the task.
     * @return this TaskHandle object
     */
    public TaskHandle<T, R> setStatus(Status status);

    /**
     * Update the current progress of the task. The update will not be published
     * until {@link #publish()} is called.
     *
     * @param progress
     *            New progress of the task.
     * @return this TaskHandle object
     */
    public TaskHandle<T, R> setProgress(Progress progress);

    /**
     * Update the final result of the task. The update will not be published
     * until {@link #publish()} is called.
     *
     * @param result
     *            Final result of the task.
     * @return this TaskHandle object
     */
    public TaskHandle<T, R> setResult(R result);

    /**
     * Update the target object of the task.
     *
     * @param target
     *            Task target
     * @return this TaskHandle object
     */
    public TaskHandle<T, R> setTarget(DynamicID target);

    /**
     * Update the error of the task. If an error is set, the status will be set
     * to {@link Status#FAILED}. If both status and error are updated, the error
     * will overwrite the status update.
     *
     * @param error
     *            Final error of the task.
     * @return this TaskHandle object
     */
    public TaskHandle<T, R> setError(ApiError error);

    /**
     * <p>
     * Get the info object.
     *
     * <p>
     * The info is only needed for the initialize update, and the later update
     * shall use {@link #retrievePublishedInfo} to get the info to maintain data
     * consistency for individual values.
     */
    public T getInfo();

    /**
     * <p>
     * Set the info object.
     *
     * <strong>Note:</strong> Using setInfo to overwrite the entire info object
     * concurrently with the setXXX() update which is not published will result in
     * unexpected results. Always use {@link #retrievePublishedInfo()} to get the
     * latest info for modification.
     *
     * @param info
     *            New info object
     * @return this TaskHandle object
     */
    public TaskHandle<T, R> setInfo(T info);

    /**
     * Retrieve the info object which is used to update the task. It is recommended
     * to use this method to get the latest published update for atomic operation
     * with update.
     *
     * @return The latest published info object.
     */
    public TaskHandle<T, R> retrievePublishedInfo();

    /**
     * Persist the updates. Updates through {@link #setInfo(Structure)} will be
     * persisted immediately. For updates through
     * {@link #setProgress(Progress)}, {@link #setResult(Object)}, or
     * {@link #setError(ApiError)}, they will be persisted after
     * {@link #publish()} is called.
     */
    public void publish();

    /**
     * Indicates whether a cancellation has been requested on the task.
     *
     * @return Returns <code>true</code> if a cancellation is requested,
     *         <code>false</code> otherwise.
     */
    public boolean isMarkedForCancellation();
}
