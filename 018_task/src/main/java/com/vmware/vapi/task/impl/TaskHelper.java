/*
 * Sets a task's status and stamps its start and end times in GMT, filling each time only while it
 * is still unset.
 */
package com.vmware.vapi.task.impl;

import com.vmware.cis.task.Info;
import com.vmware.cis.task.Status;

import java.util.Calendar;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper for updating the status and the start and end times of a task.
 */
public class TaskHelper {
    private static final Logger logger = LoggerFactory.getLogger(TaskHelper.class);

    /**
     * RUNNING stamps the start; SUCCEEDED and FAILED stamp both, so a task that goes straight from
     * PENDING to FAILED still gets a start time. Other statuses change only the status.
     */
    public static void updateStatusAndStartEndTime(String id, Info info, Status status) {
        info.setStatus(status);
        logger.debug("Updating task {} status {}", id, status);
        switch (status.getEnumValue()) {
        case RUNNING:
            setStartTime(id, info);
            break;
        case FAILED:
        case SUCCEEDED:
            setStartTime(id, info);
            setEndTime(id, info);
            break;
        // Nothing to be done for other cases
        default:
            break;
        }
    }

    private static void setStartTime(String id, Info info) {
        // An existing time is never overwritten, so repeated calls keep the first stamp.
        if (info.getStartTime() == null) {
            Calendar startTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+00:00"));
            info.setStartTime(startTime);
            logger.debug("Updating task {} startTime {}", id, startTime);
        }
    }

    private static void setEndTime(String id, Info info) {
        if (info.getEndTime() == null) {
            Calendar endTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+00:00"));
            info.setEndTime(endTime);
            logger.debug("Updating task {} endTime {}", id, endTime);
        }
    }

}
