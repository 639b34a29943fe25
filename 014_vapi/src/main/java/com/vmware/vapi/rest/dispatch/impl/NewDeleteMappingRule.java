package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.List;

import org.springframework.http.HttpMethod;

/**
 * Mapping rule for the http method delete.
 *
 */
public class NewDeleteMappingRule extends BaseMappingRule {

    private final static Logger LOGGER = Logger.get(NewDeleteMappingRule.class);

    /** {@inheritDoc} */
    @Override
    public boolean match(OperationInfo methodInfo) {
        MethodIdentifier methodIdentifier = toMethodIdentifier(methodInfo);

        // matches() needs the whole name to fit "delete.*", so "deleteAll" qualifies but
        // "bulkDelete" does not; a body is allowed only if every body parameter is optional.
        return isDeleteMethod(methodIdentifier)
                && (!hasBody(methodInfo) || areAllBodyParamsOptional(methodInfo));
    }

    /** {@inheritDoc} */
    @Override
    public List<RestMethodMetadata> buildRestMethodMetadata(OperationInfo methodInfo) {
        // Non-matching operations are rejected with IllegalArgumentException rather than mapped
        // under a different HTTP method.
        if (!match(methodInfo)) {
            LOGGER.error("Method {0} does not match {1}", methodInfo, this.getClass());
            throw new IllegalArgumentException(
                    String.format("The method %s does not match this rule.", methodInfo));
        } else {
            return super.buildRestMethodMetadata(HttpMethod.DELETE.name(), methodInfo);
        }
    }

    /**
     * Checks if this is a delete method based on the method's name.
     *
     * @param methodIdentifier
     *            identifier of the method from the {@code OperationDefinition}
     * @return true if the method is a delete method and false otherwise
     */
    private boolean isDeleteMethod(MethodIdentifier methodIdentifier) {
        return methodIdentifier.getName().matches("delete.*");
    }
}
