package com.vmware.vapi.router.metadata;

import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.GenericTypeInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.PrimitiveType;
import com.vmware.vapi.metadata.PrimitiveTypeInfo;
import com.vmware.vapi.metadata.TypeInfo;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Class containing utility methods used for multiple purposes.
 */
public class MetadataUtil {

    /**
     * Set by Spring or through setMetadata. The instance methods need it to be set; the static
     * isParamIdentifier does not.
     */
    @Autowired
    private RoutingMetadataSource metadata;

    /**
     * Checks if a field is declared as ID type in metadata
     *
     * @param fieldInfo field information
     * @return True if field is declared as ID type in metadata, false
     *         otherwise
     */
    public static Boolean isParamIdentifier(FieldInfo fieldInfo) {
        TypeInfo fieldType = fieldInfo.getType();
        // Only one level of optional is unwrapped, so an optional ID counts as an ID. A list of
        // IDs, or an optional of an optional, stays generic and gives false.
        if (fieldType instanceof GenericTypeInfo
                && ((GenericTypeInfo) fieldType).isOptional()) {
            fieldType = ((GenericTypeInfo) fieldType).getElementType();
        }
        if (fieldType instanceof PrimitiveTypeInfo) {
            PrimitiveType type = ((PrimitiveTypeInfo) fieldType).getType();
            return PrimitiveType.ID.equals(type);
        }
        return false;
    }

    /**
     * Returns the operation hints associated with a specific method
     *
     * @param serviceId service id
     * @param operationId method id
     * @return operation hints
     */
    public Collection<OperationHint> getOperationHints(String serviceId,
            String operationId) {
        RoutingMetadataInfo metadataInfo = metadata.getRoutingMetadataInfo(
                serviceId, operationId);
        Collection<OperationHint> operationHints = metadataInfo.getOperationHints();
        return operationHints;
    }

    /**
     * Returns the information for the first field specified in the input type
     * for the service and operation identified by the specified service id and
     * operation id if it is expected to be ID (according to the definition),
     * otherwise null is returned.
     *
     * @param serviceId   service id
     * @param operationId operation id
     * @return FieldInfo of the first field in the metadata if it is expected to
     *         be ID, otherwise null
     */
    public FieldInfo getFirstIdentifierField(String serviceId,
            String operationId) {
        RoutingMetadataInfo metadataInfo = metadata.getRoutingMetadataInfo(serviceId, operationId);
        OperationInfo methodInfo = metadataInfo.getMethodInfo();
        List<FieldInfo> fields = methodInfo.getParameters();
        // The operation must declare at least one parameter; with an empty list get(0) throws.
        // Only the first parameter is checked, never the later ones.
        FieldInfo firstField = fields.get(0);
        if (MetadataUtil.isParamIdentifier(firstField)) {
            return firstField;
        }
        return null;
    }

    /**
     * Set the metadata object.
     * @param metadata metadata object
     */
    public void setMetadata(RoutingMetadataSource metadata) {
        this.metadata = metadata;
    }
}
