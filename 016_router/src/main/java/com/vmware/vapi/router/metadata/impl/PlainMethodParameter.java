package com.vmware.vapi.router.metadata.impl;

import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.router.metadata.RoutingMetadataInfo;
import com.vmware.vapi.router.metadata.util.StructValueUtility;

/**
 * Reads the routing value and identifier type of a top-level struct field. Both utilities are
 * injected through setters and stay null until set, so they must be set before either method is
 * called.
 */
public abstract class PlainMethodParameter {

    protected MethodParameterUtility methodParameterUtility;
    protected StructValueUtility structValueUtil;

    /**
     * Obtain the value of the named field from the struct.
     *
     * @param structValue struct containing the field
     * @param fieldName name of the field
     * @return The value
     */
    public abstract String getValue(StructValue structValue, String fieldName);

    /**
     * Obtain the identifier type for the field if specified. If not - lookup
     * its value in an identifier type holder
     *
     * @param fieldInfo the routing field
     * @param structValue struct containing the field
     * @param routingMetadataInfo routing metadata of the operation
     * @return The identifier type
     */
    public abstract String getIdentifierTypeValue(FieldInfo fieldInfo, StructValue structValue, RoutingMetadataInfo routingMetadataInfo);

    public void setMethodParameterUtility(MethodParameterUtility methodParameterUtility) {
        this.methodParameterUtility = methodParameterUtility;
    }

    public void setStructValueUtil(StructValueUtility structValueUtil) {
        this.structValueUtil = structValueUtil;
    }

}
