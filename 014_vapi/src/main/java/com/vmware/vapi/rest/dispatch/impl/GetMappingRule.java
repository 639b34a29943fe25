/*
 * Matches operations whose simple name matches the regex get.* and that take no body, and builds
 * their metadata through the base class with the GET method. buildRestMethodMetadata repeats the
 * match check and throws IllegalArgumentException for an operation that does not match.
 */
package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.List;

import org.springframework.http.HttpMethod;

/**
 * Mapping rule which maps a vAPI operation to HTTP GET method based
 * on the following rules.
 *
 * Match
 * ----------------
 * - Method name has a prefix "get"
 * - Has no body
 */
public class GetMappingRule extends BaseMappingRule {

    private static final Logger LOGGER = Logger.get(GetMappingRule.class);
    private static final String httpMethod = HttpMethod.GET.name();

    @Override
    public boolean match(OperationInfo methodInfo) {
        MethodIdentifier methodIdentifier = toMethodIdentifier(methodInfo);
        // Both conditions are required; a get operation with a body is left to other rules.
        return isGetMethod(methodIdentifier) && !hasBody(methodInfo);
    }

    @Override
    public List<RestMethodMetadata> buildRestMethodMetadata(OperationInfo methodInfo) {
        if (!match(methodInfo)) {
            LOGGER.error("Method {0} does not match {1}", methodInfo, getClass());
            throw new IllegalArgumentException(String.format("The method %s does not match this rule.", methodInfo));
        }
        return super.buildRestMethodMetadata(httpMethod, methodInfo);
    }

    private boolean isGetMethod(MethodIdentifier methodIdentifier) {
        // matches must cover the whole name, so get.* accepts "get" itself and any name beginning
        // with it, such as "getAll".
        return methodIdentifier.getName().matches("get.*");
    }
}
