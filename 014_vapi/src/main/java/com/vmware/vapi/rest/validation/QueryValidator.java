/*
 * Rejects a request whose query names a parameter outside the configured set. RestUrlUtils decodes
 * the query into a map from name to values, and only the names are checked, never the values.
 */
package com.vmware.vapi.rest.validation;

import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.marshalling.ErrorConverterUtil;
import com.vmware.vapi.std.errors.InvalidArgument;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * The validator for the query parameters.
 */
public class QueryValidator implements RequestValidator {

    // Query parameter that is always accepted
    private static final String FIXED_TASK_QUERY_PARAM = "vmw-task";

    private final RestUrlUtils restUrlUtils;

    private final Collection<String> params;

    public QueryValidator(RestUrlUtils restUrlUtils, Collection<String> params) {
        this.restUrlUtils = restUrlUtils;
        this.params = params;
    }

    @Override
    public void validate(HttpServletRequest request) throws InvalidArgument {
        Map<String, List<String>> queryParams = restUrlUtils.decodeQuery(request);
        for (Map.Entry<String, List<String>> queryEntry : queryParams.entrySet()) {
            String queryName = queryEntry.getKey();
            // "vmw-task" passes even when not configured. With allowed {"limit"},
            // "?limit=5&sort=x" fails on "sort", and the first unsupported name met in map order
            // is the one reported.
            if (!params.contains(queryName) && !(queryName.equals(FIXED_TASK_QUERY_PARAM))) {
                ErrorConverterUtil.throwInvalidArgument("com.vmware.vapi.rest.unsupportedProperty", queryName);
            }
        }
    }

}
