package com.vmware.vapi.metadata;

import com.vmware.vapi.data.ErrorDefinition;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Structural information about an operation.
 *
 */
public interface OperationInfo extends MetadataEntity, AnnotationProvider {

    /**
     * Return the identifier of the service the operation belongs to.
     *
     * @return service identifier
     */
    String getServiceIdentifier();

    /**
     * Returns the privileges required to invoke the operation
     *
     * @return privileges required
     */
    Set<String> getPrivileges();

    /**
     * Returns the parameters privileges required to invoke the operation.
     *
     * @return parameters privileges required
     */
    Map<String, Set<String>> getParameterPrivileges();

    /**
     * Returns the routing information for the operation.
     *
     * @return routing information of the operation
     */
    RoutingInfo getRoutingInfo();

    /**
     * Returns metadata of the errors the operation may throw.
     *
     * @return metadata describing errors the operation may throw
     */
    Set<ErrorDefinition> getErrors();

    /**
     * Returns metadata describing set of parameters the operation has.
     *
     * @return list of metadata about set of parameters the operation has
     */
    List<FieldInfo> getParameters();

    /**
     * Returns multiple unions for the fields present in the input and errors of
     * an operation. The unions are based on different discriminant fields
     * present in the structures involved in input and errors of the operation.
     * Input parameter fields are compared against fields present in input
     * structures' unions in order to find out discriminant fields.
     *
     * @return list of unions for the fields present in the input and errors of
     *         the operation
     */
    Set<UnionInfo> getUnions();

    /**
     * Returns metadata describing the output of the operation or
     * null if the operation does not have an output.
     *
     * @return return value of the operation
     */
    FieldInfo getReturnValue();

    /**
     * Returns metadata describing the authentication scheme associated
     * with the operation.
     *
     * @return metadata of authentication scheme associated with operation
     */
    List<AuthenticationScheme> getAuthenticationScheme();

    /**
     * Returns the Map for the annotation name as map key and AnnotationInfo as value.
     * @return Map of annotation infos for each annotation.
     */
    Map<String, AnnotationInfo> getAnnotationInfos();
}
