/*
 * Keeps task Info records in memory, keyed by "<base id>:<service>", and tracks which tasks have
 * been asked to cancel. setInfo derives the status (an error forces FAILED), stamps the times
 * through TaskHelper, and on reaching SUCCEEDED or FAILED queues the task for removal a day later.
 * Each create or set then evicts the queued tasks whose day has passed. The taskToCancel set also
 * serves as the lock that orders completion against cancellation marking.
 */
package com.vmware.vapi.task.impl;

import com.vmware.cis.task.Info;
import com.vmware.cis.task.Status;
import com.vmware.vapi.internal.util.StringUtils;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.task.TaskManager;

import java.util.Calendar;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation of TaskManager interface.
 */
public class TaskManagerImpl implements TaskManager {

    private static final Logger logger = LoggerFactory.getLogger(TaskManagerImpl.class);

    private static final String URI_DELIMITER = ":";

    /**
     * 24 hours in milliseconds: 60 * 60 * 24 * 1000 = 86,400,000.
     */
    private static final long TASK_EXPIRE_DURATION = 60 * 60 * 24 * 1000;
    private final ConcurrentHashMap<String, Info> taskMap = new ConcurrentHashMap<>();
    /**
     * Completed tasks in the order they completed, each with its completion time;
     * removeExpiredTask reads it from the head.
     */
    private final ConcurrentLinkedQueue<TaskAndTime> taskToRemove = new ConcurrentLinkedQueue<>();
    private final Set<String> taskToCancel = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    @Override
    public String createTask(String serviceId, String operationId, String id,
            LocalizableMessage description, Boolean cancelable) {
        // New tasks start PENDING, and a null cancelable is stored as false.
        Info.Builder builder = new Info.Builder(description, serviceId, operationId, Status.PENDING, Boolean.FALSE);
        Info taskInfo = builder.build();
        if (cancelable != null) {
            taskInfo.setCancelable(cancelable);
        } else {
            taskInfo.setCancelable(false);
        }
        return createTask(id, taskInfo);
    }

    @Override
    public String createTask(String id, Info info) {
        Objects.requireNonNull(info);
        if (StringUtils.isBlank(info.getService())) {
            throw new IllegalArgumentException("info.service cannot be null or empty");
        }
        String baseId = id;
        if (StringUtils.isBlank(baseId)) {
            baseId = UUID.randomUUID().toString();
        }
        // A blank id is replaced by a random UUID, so service "svc" gives "<uuid>:svc", while a
        // given id "t1" gives "t1:svc". A blank service was rejected above, since it would leave
        // nothing after the colon.
        String taskId = baseId + URI_DELIMITER + info.getService();
        logger.debug("Create task {}", taskId);
        taskMap.put(taskId, info._convertTo(Info.class));
        // Eviction also runs on creation, not only on completion.
        removeExpiredTask();
        return taskId;
    }

    @Override
    public Info getInfo(String id) {
        // Unknown or already evicted IDs give null rather than an exception.
        Info info = taskMap.get(id);
        if (info == null) {
            return null;
        }
        return info._convertTo(Info.class);
    }

    @Override
    public void setInfo(String id, Info info) {
        Info oldInfo = taskMap.get(id);
        Status newStatus = info.getStatus();
        // An error overrides whatever status the caller set.
        if (info.getError() != null) {
            newStatus = Status.FAILED;
        }
        boolean taskCompleted = false;
        // Times and completion are handled only on a status change, so setting SUCCEEDED twice
        // queues the task for removal once and keeps the first end time.
        if (!oldInfo.getStatus().equals(newStatus)) {
            TaskHelper.updateStatusAndStartEndTime(id, info, newStatus);
            if (newStatus.equals(Status.SUCCEEDED) || newStatus.equals(Status.FAILED)) {
                taskCompleted = true;
            }
        }
        // Lock to prevent the race between task being marked for cancellation
        // and task being completed
        if (taskCompleted) {
            // Because markForCancellation holds the same lock, a mark is either added before this
            // point and removed here, or refused there because the stored status is already
            // terminal.
            synchronized (this.taskToCancel) {
                taskMap.put(id, info._convertTo(Info.class));
                // Remove the tasks marked for cancellation if they are completed
                taskToCancel.remove(id);
            }
        } else {
            taskMap.put(id, info._convertTo(Info.class));
        }
        logger.debug("Set task {} info {}", id, info);
        if (taskCompleted) {
            synchronized (taskToRemove) {
                // Store the task for removal later
                taskToRemove.add(new TaskAndTime(id, Calendar.getInstance().getTimeInMillis()));
            }
        }
        removeExpiredTask();
    }

    private void removeExpiredTask() {
        long expiredTime = Calendar.getInstance().getTimeInMillis() - TASK_EXPIRE_DURATION;
        synchronized (taskToRemove) {
            while (taskToRemove.peek() != null) {
                TaskAndTime item = taskToRemove.element();
                // Scanning stops at the first entry that has not yet expired, relying on entries
                // being queued in completion order so that later ones are newer.
                if (expiredTime < item.completedAt) {
                    break;
                }
                taskToRemove.remove();
                taskMap.remove(item.id);
                logger.debug("Removed task {}", item.id);
            }
        }
    }

    public static class TaskAndTime {
        final String id;
        final long completedAt;
        public TaskAndTime(String id, long completedAt) {
            this.id = id;
            this.completedAt = completedAt;
        }
    }

    @Override
    public Map<String, Info> getInfos() {
        // Returns the backing map itself, so callers see later updates and evictions.
        return taskMap;
    }

    @Override
    public void markForCancellation(String id) {
        // Lock to prevent the race between task being marked for cancellation
        // and task being completed
        synchronized (this.taskToCancel) {
            Info info = getInfo(id);
            // Unknown tasks and tasks already SUCCEEDED or FAILED are ignored, so the set only
            // gains entries for tasks that have not finished.
            if (info == null) {
                return;
            }
            Status taskStatus = info.getStatus();
            if (taskStatus.equals(Status.SUCCEEDED) || taskStatus.equals(Status.FAILED)) {
                return;
            }
            // Record the task to be cancelled
            this.taskToCancel.add(id);
        }
    }

    @Override
    public boolean isMarkedForCancellation(String id) {
        // A mark stays until the task completes through setInfo.
        return this.taskToCancel.contains(id);
    }
}
