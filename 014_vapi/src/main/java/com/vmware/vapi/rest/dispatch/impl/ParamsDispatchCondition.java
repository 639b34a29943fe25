package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.rest.dispatch.Condition;
import com.vmware.vapi.rest.dispatch.RestRequestInfo;
import com.vmware.vapi.rest.dispatch.RestRequestTemplate;

import java.util.List;

/**
 * {@link Condition} implementation which matches a request if and only if all the template parameters are present in the query parameters.
 */
public class ParamsDispatchCondition implements Condition {

    /**
     * Matches when every template param appears among the request params; extra request params
     * never block a match.
     */
    @Override
    public boolean match(RestRequestInfo requestInfo, RestRequestTemplate requestTemplate) {
        List<String> templateParams = requestTemplate.getParams();
        // A template without params matches any request, even one whose params are null.
        if(templateParams == null || templateParams.size() == 0) {
            return true;
        }

        if (requestInfo.getParams() == null) {
            return false;
        }

        for (String templParam : templateParams) {
            if (!requestInfo.getParams().contains(templParam)) {
                return false;
            }
        }

        return true;
    }
}
