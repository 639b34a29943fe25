/*
 * Builds the Condition trees used to test a request against a RestRequestTemplate. For dispatch,
 * every template parameter and header becomes one leaf condition, and all leaves are ANDed in a
 * Conjunction whose arity is the sum of theirs. For links only parameters count, and a request
 * with no parameters also matches. Entries containing the delimiter require both key and value;
 * others require only the key.
 */
package com.vmware.vapi.rest.condition.impl;

import com.vmware.vapi.rest.condition.Condition;
import com.vmware.vapi.rest.dispatch.RestRequestTemplate;
import com.vmware.vapi.rest.util.ListHelper;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ConditionFactory {
    private static final EmptyParamsCondition EMPTY_PARAMS_CONDITION
            = EmptyParamsCondition.getInstance();
    private static final String QUERY_PARAM_DELIMITER = "=";
    private static final String HEADER_DELIMITER = ":";

    public Condition createDispatchCondition(RestRequestTemplate restRequestTemplate) {
        List<String> params = restRequestTemplate.getParams();
        Collection<String> headers = restRequestTemplate.getHeaders();
        // With no params and no headers the Conjunction is empty, so it matches every request with
        // arity 0.
        List<Condition> concat = ListHelper.concat(getParamConditions(params),
                getHeaderConditions(headers));
        return new Conjunction(concat);
    }

    public Condition createLinkCondition(RestRequestTemplate requestTemplate) {
        List<String> params = requestTemplate.getParams();
        if (params == null || params.isEmpty()) {
            return EMPTY_PARAMS_CONDITION;
        }
        Conjunction paramsCondition = new Conjunction(getParamConditions(params));
        // The disjunction takes the larger arity of its branches, so the params conjunction sets
        // it. A request with no query parameters still matches through the empty-params branch.
        return new InclusiveDisjunction(EMPTY_PARAMS_CONDITION, paramsCondition);
    }

    private static List<Condition> getHeaderConditions(Collection<String> headers) {
        if (headers == null || headers.isEmpty()) {
            return Collections.emptyList();
        }
        List<Condition> result = new LinkedList<>();
        for (String header :  headers) {
            // For example, "accept:text/plain" checks both key and value, while "accept" checks
            // only that the header is present.
            Condition condition = header.contains(HEADER_DELIMITER)
                    ? new HeadersDispatchCondition(header)
                            : new HeadersKeyDispatchCondition(header);
            result.add(condition);
        }
        return result;
    }

    /**
     * Returns a list of conditions for evaluating each of the provided query
     * parameters. This includes both fully define parameters and parameter
     * keys only
     *
     * @param params list of strings denoting the parameters in the template
     * @return evaluated list of conditions in the order they where passed
     */
    private static List<Condition> getParamConditions(List<String> params) {
        if (params == null || params.isEmpty()) {
            return Collections.emptyList();
        }
        List<Condition> result = new LinkedList<>();
        for (String param : params) {
            Condition condition = param.contains(QUERY_PARAM_DELIMITER)
                    ? new ParamsDispatchCondition(param) : new ParamsKeyDispatchCondition(param);
            result.add(condition);
        }
        return result;
    }
}
