package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.List;

import org.springframework.http.HttpMethod;

/**
 * Use a {@link com.vmware.vapi.rest.dispatch.MappingRule}:<br/>
 * <ul>
 * <li>When the operation identifier of the method matches 'create'.</li>
 * </ul>
 *
 * The REST method metadata configured for the operation info:<br/>
 * <ul>
 * <li>Use POST as HTTP method.</li>
 * </ul>
 */
public class CreateMappingRule extends BaseMappingRule {

    private static final Logger LOGGER = Logger.get(CreateMappingRule.class);

    @Override
    public boolean match(OperationInfo methodInfo) {

        MethodIdentifier methodIdentifier = toMethodIdentifier(
                methodInfo);

        // The comparison is exact and case-sensitive. Because the task suffix is already removed,
        // the task form of create matches as well.
        return methodIdentifier.getName()
                .equals("create");

    }

    @Override
    public List<RestMethodMetadata> buildRestMethodMetadata(OperationInfo methodInfo) {

        // Calling this rule for a method it does not match is rejected instead of producing a POST
        // mapping for it.
        if (!match(methodInfo)) {
            LOGGER.error("Method {0} does not match {1}", methodInfo, getClass());
            throw new IllegalArgumentException(String.format("The method %s does not match this rule.", methodInfo));
        }

        return super.buildRestMethodMetadata(HttpMethod.POST.name(), methodInfo);
    }
}
