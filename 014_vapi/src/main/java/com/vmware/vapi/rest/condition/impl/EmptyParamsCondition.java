/*
 * Shared single instance that matches a request with no query parameters; a null request, a null
 * list or an empty list all count as empty. Its arity of 0 adds nothing when summed or maxed with
 * other conditions.
 */
package com.vmware.vapi.rest.condition.impl;

import com.vmware.vapi.rest.condition.Condition;
import com.vmware.vapi.rest.dispatch.RestRequestInfo;

import java.util.List;

public class EmptyParamsCondition implements Condition {
    private static EmptyParamsCondition instance = new EmptyParamsCondition();

    public static EmptyParamsCondition getInstance() {
        return instance;
    }

    @Override
    public boolean match(RestRequestInfo info) {
        if (info == null) {
            return true;
        }
        List<String> requestParams = info.getParams();
        if (requestParams != null && !requestParams.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public int getArity() {
        return 0;
    }
}
