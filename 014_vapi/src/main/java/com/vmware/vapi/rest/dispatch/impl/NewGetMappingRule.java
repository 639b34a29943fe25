package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.List;

import org.springframework.http.HttpMethod;

/**
 * Mapping rule for the http method get.
 *
 */
public class NewGetMappingRule extends BaseMappingRule {

    private final static Logger LOGGER = Logger.get(NewGetMappingRule.class);
    private static final String httpMethod = HttpMethod.GET.name();

    /** {@inheritDoc} */
    @Override
    public boolean match(OperationInfo methodInfo) {
        MethodIdentifier methodIdentifier = toMethodIdentifier(methodInfo);

        boolean isGetmethod = isGetMethod(methodIdentifier);
        // A get operation without any parameters is rejected here, even though it would pass the
        // body check below.
        if (isGetmethod && !hasParams(methodInfo)) {
            return false;
        }

        return isGetmethod && (!hasBody(methodInfo) || areAllBodyParamsOptional(methodInfo));
    }

    /** {@inheritDoc} */
    @Override
    public List<RestMethodMetadata> buildRestMethodMetadata(OperationInfo methodInfo) {
        if (!match(methodInfo)) {
            LOGGER.error("Method {0} does not match {1}", methodInfo, this.getClass());
            throw new IllegalArgumentException(
                    String.format("The method %s does not match this rule.", methodInfo));
        } else {
            return super.buildRestMethodMetadata(httpMethod, methodInfo);
        }
    }

    /**
     * Checks if this is a get method based on the method's name.
     *
     * @param methodIdentifier identifier of the method from the
     * {@code OperationDefinition}
     * @return true if the method is a get method and false otherwise
     */
    private boolean isGetMethod(MethodIdentifier methodIdentifier) {
        // The prefix check is case sensitive: "getInfo" matches, "GetInfo" does not.
        return methodIdentifier.getName().matches("get.*");
    }

    @Override
    protected List<String> buildUriFromUrlParameters(List<String> urlParameters, OperationInfo methodInfo) {
        List<String> uriPartsFromUrlParameters = super.buildUriFromUrlParameters(urlParameters, methodInfo);
        // GET URIs keep no trailing empty segment when other parts are present.
        if (uriPartsFromUrlParameters.size() > 1) {
            uriPartsFromUrlParameters.remove("");
        }
        return uriPartsFromUrlParameters;
    }
}
