package com.vmware.vapi.rest.link.impl;

import com.vmware.vapi.rest.condition.Condition;
import com.vmware.vapi.rest.dispatch.RestRequestInfo;

import java.util.List;

/**
 * Condition to ensure that the service method does not require any
 * request parameters during the invocation.
 */
@Deprecated
public class ParamsLinkCondition implements Condition {

    /**
     * Holds no state, so one shared instance serves all callers.
     */
    private static ParamsLinkCondition instance = new ParamsLinkCondition();

    /**
     * Gets an instance of the parameter less condition.
     *
     * @return singleton instance
     */
    public static ParamsLinkCondition getInstance() {
        return instance;
    }

    /**
     * Validates that there are no request parameters.
     *
     * @param info request information
     * @return True if there are not any request parameters
     */
    @Override
    public boolean match(RestRequestInfo info) {
        // A missing request is treated as having no parameters and therefore matches.
        if (info == null) {
            return true;
        }
        List<String> requestParams = info.getParams();
        // A null or empty parameter list matches; a single parameter is enough to reject.
        if (requestParams != null && !requestParams.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Return the arity which is specific to the concrete condition.
     *
     * @return arity of the concrete condition
     */
    @Override
    public int getArity() {
        // Zero, in line with requiring no request parameters.
        return 0;
    }

}
