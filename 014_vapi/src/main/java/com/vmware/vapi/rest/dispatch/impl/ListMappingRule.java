package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;

/**
 * Mapping rule which maps a vAPI operation to HTTP GET method based
 * on the following rules.
 *
 * Match
 * ----------------
 * - Method name is list
 *
 * Build RestMethodMetadata
 * ---------------
 * - HTTP GET method
 * - No URI part is built from the url parameters
 */
public class ListMappingRule extends BaseMappingRule {

    private static final Logger LOGGER = Logger.get(ListMappingRule.class);

    @Override
    public boolean match(OperationInfo methodInfo) {
        MethodIdentifier methodIdentifier = toMethodIdentifier(methodInfo);
        // Exact, case-sensitive match on the name "list"; names such as "listAll" do not match.
        return methodIdentifier.getName().equals("list");
    }

    @Override
    public List<RestMethodMetadata> buildRestMethodMetadata(OperationInfo methodInfo) {
        if (!match(methodInfo)) {
            LOGGER.error("Method {0} does not match {1}", methodInfo, getClass());
            throw new IllegalArgumentException(String.format("The method %s does not match this rule.", methodInfo));
        }
        // Always GET, with no check of whether the operation has a body.
        return super.buildRestMethodMetadata(HttpMethod.GET.name(), methodInfo);
    }

    @Override
    protected List<String> buildUriFromUrlParameters(List<String> urlParameters, OperationInfo methodInfo) {
        // A single empty part rather than an empty list, so no parameter is appended to the URI
        // path.
        return Arrays.asList("");
    }
}
