package com.vmware.vapi.rest.condition.impl;

import com.vmware.vapi.rest.condition.Condition;
import com.vmware.vapi.rest.dispatch.RestRequestInfo;

import java.util.List;

public class ParamsDispatchCondition implements Condition {
    private static final String KEY_VALUE_DELIMITER = "=";
    /**
     * Derived lazily from templateParam on the first match and then reused.
     */
    private String templateParam;
    private String templateParamKey;

    public ParamsDispatchCondition() {
        this("");
    }

    public ParamsDispatchCondition(String templateParam) {
        this.templateParam = templateParam;
    }

    @Override
    public boolean match(RestRequestInfo info) {
        if (info == null) {
            return false;
        }
        List<String> requestParams = info.getParams();
        if (requestParams == null || requestParams.isEmpty()) {
            return false;
        }
        // The full "key=value" string must match exactly.
        if (!requestParams.contains(templateParam)) {
            return false;
        }
        // The key must also occur exactly once. For template "a=1", "a=1&a=2" fails, and so does
        // "a=1" with a bare "a".
        return containsMultipleEntries(requestParams);
    }

    /**
     * Checks that the list of query params contains exactly one entry with
     * the template param name
     *
     * @param requestParams list of strings representing the query parameters
     *      in the request
     * @return true if there is exactly one such entry, false otherwise
     */
    private boolean containsMultipleEntries(List<String> requestParams) {
        int numberOfOccurrences = 0;
        if (templateParamKey == null) {
            templateParamKey = templateParam.split(KEY_VALUE_DELIMITER)[0];
        }
        for (String param : requestParams) {
            if (param.equals(templateParamKey)
                    || param.startsWith(templateParamKey + KEY_VALUE_DELIMITER)) {
                ++numberOfOccurrences;
            }
        }

        if (numberOfOccurrences != 1) {
            return false;
        }
        return true;
    }

    @Override
    public int getArity() {
        // The highest leaf arity, so exact param matches are evaluated first.
        return 4;
    }
}
