package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.List;

import org.springframework.http.HttpMethod;

/**
 * Mapping rule for the http method put.
 *
 */
public class PutMappingRule extends BaseMappingRule {

    private final static Logger LOGGER = Logger.get(PutMappingRule.class);
    private static final String httpMethod = HttpMethod.PUT.name();

    /** {@inheritDoc} */
    @Override
    public boolean match(OperationInfo methodInfo) {
        MethodIdentifier methodIdentifier = toMethodIdentifier(methodInfo);

        // Operations named "set..." map to PUT only when the body carries at least one parameter
        // other than the id.
        return isPutMethod(methodIdentifier) && hasNonIdParamInBody(methodInfo);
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
     * Checks if this is a put method based on the method's name.
     *
     * @param methodIdentifier identifier of the method from the {@code OperationDefinition}
     *
     * @return true if the method is a put method and false otherwise
     */
    private boolean isPutMethod(MethodIdentifier methodIdentifier) {
        // Any suffix is allowed, so "settings" also matches as well as "setName"; the check is
        // case sensitive.
        return methodIdentifier.getName().matches("set.*");
    }

}
