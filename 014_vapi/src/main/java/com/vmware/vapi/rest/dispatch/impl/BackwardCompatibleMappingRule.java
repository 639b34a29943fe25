/*
 * Routing rule for operations whose names start with "get" or "delete" and whose body parameters
 * are all optional. match checks both conditions. buildRestMethodMetadata re-checks match, picks
 * GET or DELETE from the name prefix and delegates to BaseMappingRule. Only URL identifier
 * parameters are counted as the operation's parameters.
 */
package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.http.HttpMethod;

/**
 * This class supports routing logic for GET and DELETE methods where all the body params are
 * optional. It is backwards compatible with the structure based URLs.
 *
 */
public class BackwardCompatibleMappingRule extends BaseMappingRule {
    private static final Logger LOGGER = Logger.get(BackwardCompatibleMappingRule.class);

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean match(OperationInfo methodInfo) {
        MethodIdentifier methodIdentifier = super.toMethodIdentifier(methodInfo);
        // Both conditions must hold; a get or delete operation with any required body parameter is
        // left to other rules.
        return isGetOrDeleteMethod(methodIdentifier) && areAllBodyParamsOptional(methodInfo);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<RestMethodMetadata> buildRestMethodMetadata(OperationInfo methodInfo) {
        // Calling this for a non-matching operation is a usage error and throws rather than
        // building metadata.
        if (!match(methodInfo)) {
            LOGGER.error("Method {0} does not match {1}", methodInfo, this.getClass());
            throw new IllegalArgumentException(
                    String.format("The method %s does not match this rule.", methodInfo));
        }
        String methodName = super.toMethodIdentifier(methodInfo).getName();
        // Once match has passed, any name not matching "get.*" must match "delete.*". For example,
        // "get_info" maps to GET and "delete_tag" maps to DELETE.
        String httpMethod = methodName.matches("get.*") ? HttpMethod.GET.name() : HttpMethod.DELETE.name();
        return super.buildRestMethodMetadata(httpMethod, methodInfo);
    }

    /**
     * Only the URL identifier parameters are taken into account.
     */
    protected Set<String> calculateAllParamNames(OperationInfo methodInfo) {
        // Built only from URL identifier parameters, so optional body parameters are left out; the
        // set collapses duplicates.
        Set<String> paramNames = new HashSet<String>();
        paramNames.addAll(getUrlIdentifierParams(methodInfo));
        return paramNames;
    }

    private boolean isGetOrDeleteMethod(MethodIdentifier methodIdentifier) {
        String methodName = methodIdentifier.getName();
        // String.matches tests the whole name, so "get.*" is a case-sensitive prefix test.
        return methodName.matches("get.*") || methodName.matches("delete.*");
    }
}
