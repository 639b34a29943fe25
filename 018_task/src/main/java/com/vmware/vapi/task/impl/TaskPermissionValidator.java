/*
 * Wraps another PermissionValidator for task operations. When the privileges include an operation
 * whose ID contains com.vmware.cis.tasks and a resource of type com.vmware.cis.task, the task's
 * owner is allowed outright. For anyone else, the task resource is swapped for the task's target
 * object before the wrapped validator decides. All other requests pass to the wrapped validator
 * unchanged.
 */
package com.vmware.vapi.task.impl;

import com.vmware.cis.task.Info;
import com.vmware.vapi.authz.PermissionValidator;
import com.vmware.vapi.authz.ResourceIdentifier;
import com.vmware.vapi.std.DynamicID;
import com.vmware.vapi.std.errors.NotFound;
import com.vmware.vapi.task.TaskManager;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PermissionValidator for the task operations.
 */
public class TaskPermissionValidator implements PermissionValidator {
    private static final Logger logger = LoggerFactory.getLogger(TaskPermissionValidator.class);
    private static final String TASK_RESOURCE_TYPE = "com.vmware.cis.task";
    private static final String TASK_OPERATION_PREFIX = "com.vmware.cis.tasks";

    private TaskManager taskManager;
    private PermissionValidator permissionValidator;

    public TaskPermissionValidator(TaskManager taskManager, PermissionValidator permissionValidator) {
        Objects.requireNonNull(taskManager);
        Objects.requireNonNull(permissionValidator);
        this.taskManager = taskManager;
        this.permissionValidator = permissionValidator;
    }

    @Override
    public boolean validate(String userName, Set<String> groups, Map<ResourceIdentifier,
                            Set<String>> requiredPrivileges) {
        // Requests that are not task operations go straight through.
        if (!isTaskOperation(requiredPrivileges)) {
            return permissionValidator.validate(userName, groups, requiredPrivileges);
        }
        if (logger.isDebugEnabled()) {
            logValidateCall(userName, groups, requiredPrivileges);
        }

        ResourceIdentifier taskResource = findTaskResource(requiredPrivileges);
        // A task operation without a task resource is decided by the wrapped validator unchanged.
        if (taskResource == null) {
            return permissionValidator.validate(userName, groups, requiredPrivileges);
        }
        Info info = null;
        // A NotFound from the lookup is treated like a missing task: info stays null, so there is
        // no owner match and no target swap.
        try {
            info = taskManager.getInfo(taskResource.getId());
        } catch (NotFound ex) {
            logger.debug("Task with ID {} not found.", taskResource.getId());
        }
        // The task's owner is granted access without consulting the wrapped validator.
        if (info != null && userName.equals(info.getUser())) {
            logger.debug("User {} is the same as the user in task info {} ",
                         userName, info);
            return true;
        }

        // Replace task resource with the target resource.
        DynamicID target = info == null ? null : info.getTarget();
        if (target != null) {
            ResourceIdentifier targetResource
                = new ResourceIdentifier(target.getId(), target.getType(), false);
            // This edits the caller's map in place: the privilege set required on the task is now
            // required on the target, so {task t1:svc -> P} becomes {target T -> P}, and the task
            // resource itself is no longer checked.
            Set<String> value = requiredPrivileges.remove(taskResource);
            requiredPrivileges.put(targetResource, value);
        }

        return permissionValidator.validate(userName, groups, requiredPrivileges);
    }

    private void logValidateCall(String userName, Set<String> groups,
                                 Map<ResourceIdentifier, Set<String>> requiredPrivileges) {
        logger.debug("validate is called with userName {}, groups {} and required privileges -",
                     userName, groups);
        for (Map.Entry<ResourceIdentifier, Set<String>> entry : requiredPrivileges.entrySet()) {
            ResourceIdentifier resourceIdentifier = entry.getKey();
            logger.debug("resource ID {}, type {}, isOperation {} and previlages {}",
                         new Object[] { resourceIdentifier.getId(), resourceIdentifier.getType(),
                             resourceIdentifier.isOperation(), entry.getValue() });
        }
    }

    private boolean isTaskOperation(Map<ResourceIdentifier, Set<String>> requiredPrivileges) {
        for (Map.Entry<ResourceIdentifier, Set<String>> entry : requiredPrivileges.entrySet()) {
            ResourceIdentifier resourceIdentifier = entry.getKey();
            if (resourceIdentifier.isOperation()
                && resourceIdentifier.getId().contains(TASK_OPERATION_PREFIX)) {
                return true;
            }
        }
        return false;
    }

    private ResourceIdentifier findTaskResource(Map<ResourceIdentifier, Set<String>> requiredPrivileges) {
        for (Map.Entry<ResourceIdentifier, Set<String>> entry : requiredPrivileges.entrySet()) {
            ResourceIdentifier resourceIdentifier = entry.getKey();
            // Returns the first non-operation entry of the task type, in map iteration order.
            if (!resourceIdentifier.isOperation()
                 && TASK_RESOURCE_TYPE.equals(resourceIdentifier.getType())) {
                return resourceIdentifier;
            }
        }
        return null;
    }

}
