/*
 * Matches a request carrying a header with a given name and value, both taken from a "name:value"
 * template entry and lower-cased. Its arity of 2 ranks it above a name-only header check.
 */
package com.vmware.vapi.rest.condition.impl;

import com.vmware.vapi.rest.condition.Condition;
import com.vmware.vapi.rest.dispatch.RestRequestInfo;

public class HeadersDispatchCondition implements Condition {
    private static final String HEADER_DELIMITER = ":";
    private final String key;
    private final String value;

    public HeadersDispatchCondition(String templateHeader) {
        String[] headerKeyValue = templateHeader.split(HEADER_DELIMITER);
        this.key = headerKeyValue[0].toLowerCase();
        this.value = headerKeyValue[1].toLowerCase();
    }

    @Override
    public boolean match(RestRequestInfo info) {
        return info.hasHeader(key, value);
    }

    @Override
    public int getArity() {
        return 2;
    }
}
