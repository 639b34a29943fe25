/*
 * Matches a request that has a header with the given name, lower-cased before the lookup; its
 * arity of 1 equals that of a parameter-key check.
 */
package com.vmware.vapi.rest.condition.impl;

import com.vmware.vapi.rest.condition.Condition;
import com.vmware.vapi.rest.dispatch.RestRequestInfo;

public class HeadersKeyDispatchCondition implements Condition {
    private final String key;

    public HeadersKeyDispatchCondition(String templateHeader) {
        this.key = templateHeader.toLowerCase();
    }

    @Override
    public boolean match(RestRequestInfo info) {
        return info.hasHeaderKey(key);
    }

    @Override
    public int getArity() {
        return 1;
    }
}
