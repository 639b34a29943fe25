package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.List;

import org.springframework.http.HttpMethod;

/**
 * Mapping rule for the http method post.
 *
 */
public class NewPostMappingRule extends BaseMappingRule {

    private final static Logger LOGGER = Logger.get(NewPostMappingRule.class);

    /** {@inheritDoc} */
    @Override
    public boolean match(OperationInfo operationInfo) {
        // Accepts every operation, so buildRestMethodMetadata never rejects input and this rule
        // applies alongside any other matching rule.
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public List<RestMethodMetadata> buildRestMethodMetadata(
            OperationInfo methodInfo) {
        return super.buildRestMethodMetadata(HttpMethod.POST.name(), methodInfo);
    }

    /**
     * {@inheritDoc}
     * <p>
     *    For operations with POST HTTP method, the method name is used as request parameter called "~action" and its value is added to the URI.
     */
    @Override
    protected String extractMethodNameForUri(MethodIdentifier methodIdentifier) {
        // The first character of the converted name is dropped before it becomes the ~action
        // value; e.g. a converted "/power-on" gives "?~action=power-on". An empty converted name
        // makes substring(1) throw.
        String methodNameInUriFormat = convertMethodNameToUriFormat(methodIdentifier.getName()).substring(1);
        return String.format("?%s=%s", "~action", methodNameInUriFormat);
    }

    @Override
    protected List<String> buildUriFromUrlParameters(List<String> urlParameters, OperationInfo methodInfo) {
        List<String> uriPartsFromUrlParameters = super.buildUriFromUrlParameters(urlParameters, methodInfo);
        // POST URIs always end with an empty segment, i.e. with "/".
        if (!uriPartsFromUrlParameters.contains("")) {
            uriPartsFromUrlParameters.add("");
        }
        return uriPartsFromUrlParameters;
    }
}
