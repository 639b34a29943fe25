/*
 * Maps every operation to a POST endpoint in an RPC-like style, with a URI built from the
 * operation's name. The base rule builds the metadata. The overrides here supply the name part,
 * add a trailing empty template part, and limit which URL parameter names are kept.
 */
package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.springframework.http.HttpMethod;

/**
 * {@link MappingRule} implementation which maps each method (using its name)
 * to a URI which contains the method's name.
 */
public class PostMappingRule extends BaseMappingRule {

    private static final Logger LOGGER = Logger.get(PostMappingRule.class);

    private static final String httpMethod = HttpMethod.POST.name();

    @Override
    public boolean match(OperationInfo methodInfo) {
        // No condition is checked, so any operation is accepted by this rule.
        return true;
    }

    @Override
    public List<RestMethodMetadata> buildRestMethodMetadata(
            OperationInfo methodInfo) {
        if (!match(null)) {
            LOGGER.error("Method {0} does not match {1}", methodInfo, this.getClass());
            throw new IllegalArgumentException(String.format(
                    "The method %s does not match this rule.", methodInfo));
        }
        return super.buildRestMethodMetadata(httpMethod, methodInfo);
    }

    @Override
    protected String extractMethodNameForUri(
            MethodIdentifier methodIdentifier) {
        return convertMethodNameToUriFormat(methodIdentifier.getName());
    }

    @Override
    protected List<String> buildUriFromUrlParameters(
            List<String> urlParameters, OperationInfo methodInfo) {
        List<String> uriPartsFromUrlParameters = super.buildUriFromUrlParameters(
                urlParameters, methodInfo);
        // We want to append one last template parameter in the RPC-like URLs.
        if (!uriPartsFromUrlParameters.contains("")) {
            uriPartsFromUrlParameters.add("");
            LOGGER.trace("The empty param for the RPC-like template.");
        }

        return uriPartsFromUrlParameters;
    }

    @Override
    protected Set<String> calculateUrlParamNames(List<String> urlParams,
            List<String> urlParamsToInclude) {
        // Names are only calculated when the whole URL parameter list is to be included. For
        // urlParams [a, b] and urlParamsToInclude [a], the result is an empty set.
        if (urlParams.equals(urlParamsToInclude)) {
            return super.calculateUrlParamNames(urlParams, urlParamsToInclude);
        }

        return Collections.emptySet();
    }
}
