/*
 * Matches when any query parameter of the request has the template's name as its key, whether bare
 * or followed by a value. A null request or no parameters gives false.
 */
package com.vmware.vapi.rest.condition.impl;

import com.vmware.vapi.rest.condition.Condition;
import com.vmware.vapi.rest.dispatch.RestRequestInfo;

import java.util.List;

public class ParamsKeyDispatchCondition implements Condition {
    private static final String KEY_VALUE_DELIMITER = "=";
    private String templateParam;

    public ParamsKeyDispatchCondition(String templateParam) {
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
        for (String param : requestParams) {
            // Only the text before the first "=" counts, so "limit=10" and "limit" both match the
            // template "limit".
            param = param.contains(KEY_VALUE_DELIMITER) ? param.split(KEY_VALUE_DELIMITER)[0] : param;
            if (param.equals(templateParam)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getArity() {
        return 1;
    }
}
