/*
 * Routing rule for operations whose names start with "delete" and that have no request body. match
 * tests both conditions. buildRestMethodMetadata refuses operations that fail match and otherwise
 * delegates to BaseMappingRule with the DELETE HTTP method.
 */
package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.List;

import org.springframework.http.HttpMethod;

/**
 * Supports routing logic for DELETE methods which DON'T have body
 *
 */
public class DeleteMappingRule extends BaseMappingRule {
    private static final Logger LOGGER = Logger.get(DeleteMappingRule.class);

    /**
     * This rule always produces DELETE, unlike the backward-compatible rule, which chooses from
     * the name.
     */
    private static final String httpMethod = HttpMethod.DELETE.name();

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean match(OperationInfo methodInfo) {
        MethodIdentifier methodIdentifier = super.toMethodIdentifier(methodInfo);
        // A delete operation with a body is rejected here and left to other rules.
        return isDeleteMethod(methodIdentifier) && !hasBody(methodInfo);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<RestMethodMetadata> buildRestMethodMetadata(OperationInfo methodInfo) {
        // Re-checking match makes a direct call with an unsuitable operation fail with
        // IllegalArgumentException.
        if (!match(methodInfo)) {
            LOGGER.error("Method {0} does not match {1}", methodInfo, this.getClass());
            throw new IllegalArgumentException(
                    String.format("The method %s does not match this rule.", methodInfo));
        }
        return super.buildRestMethodMetadata(httpMethod, methodInfo);
    }

    private boolean isDeleteMethod(MethodIdentifier methodIdentifier) {
        // The regex must match the whole name, so this is a case-sensitive "delete" prefix test.
        return methodIdentifier.getName().matches("delete.*");
    }
}
