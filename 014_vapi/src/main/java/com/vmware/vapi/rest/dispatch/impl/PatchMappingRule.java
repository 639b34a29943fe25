package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.List;

/**
 * Mapping rule for the http method patch.
 *
 */
public class PatchMappingRule extends BaseMappingRule {

    private final static Logger LOGGER = Logger.get(PatchMappingRule.class);
    private static final String httpMethod = "PATCH";

    /** {@inheritDoc} */
    @Override
    public boolean match(OperationInfo methodInfo) {
        MethodIdentifier methodIdentifier = toMethodIdentifier(methodInfo);

        // Operations named "update..." map to PATCH only when the body carries at least one
        // parameter other than the id.
        return isPatchMethod(methodIdentifier) && hasNonIdParamInBody(methodInfo);
    }

    /** {@inheritDoc} */
    @Override
    public List<RestMethodMetadata> buildRestMethodMetadata(OperationInfo methodInfo) {
        if (!match(methodInfo)) {
            LOGGER.error("Method {0} does not match {1}", methodInfo, this.getClass());
            throw new IllegalArgumentException(
                    String.format("The method %s does not match this rule.", methodInfo));
        } else {
            // The method name is passed as the literal "PATCH" string.
            return super.buildRestMethodMetadata(httpMethod, methodInfo);
        }
    }

    /**
     * Checks if this is a patch method based on the method's name.
     *
     * @param methodIdentifier identifier of the method from the
     * {@code OperationDefinition}
     * @return true if the method is a patch method and false otherwise
     */
    private boolean isPatchMethod(MethodIdentifier methodIdentifier) {
        // The "update" prefix selects PATCH; "set" names are mapped to PUT by PutMappingRule. Case
        // sensitive, any suffix allowed.
        return methodIdentifier.getName().matches("update.*");
    }
}
