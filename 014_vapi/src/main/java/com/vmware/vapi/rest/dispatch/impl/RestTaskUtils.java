package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.metadata.OperationInfo;

import java.util.Collections;
import java.util.List;

public class RestTaskUtils {

    private static final String VMW_TASK_PARAMETER = "vmw-task=true";
    private static final String TASK_SUFFIX = "$task";

    /**
     * Returns the query parameter required to create a vapi invocation of the form
     * targetTag/service/operation?vmw-task=true, which is of the 'asynchronous' type.
     *
     * @param operationInfo
     *            The operation to be invoked
     * @return List containing vmw-task=true, if it's a task VAPI operation (indicated by
     *         its name); null otherwise
     */
    public List<String> getTaskQueryParam(OperationInfo operationInfo) {
        // Only an identifier ending exactly in "$task" counts, e.g. "create$task" yields
        // ["vmw-task=true"]; the returned list is immutable. Any other identifier gives null, not
        // an empty list.
        if (operationInfo.getIdentifier().endsWith(TASK_SUFFIX)) {
            return Collections.singletonList(VMW_TASK_PARAMETER);
        }
        return null;
    }

    protected String removeTaskSuffixFromMethodName(String method) {
        if (method.endsWith(TASK_SUFFIX)) {
            // Removes a single suffix: "create$task" becomes "create", and "a$task$task" becomes
            // "a$task".
            return method.substring(0, method.length() - TASK_SUFFIX.length());
        }
        return method;
    }
}
