/*
 * Derives the names of an operation's input and result types from its OperationInfo, and decides
 * whether each type is needed at all.
 */
package com.vmware.vapi.rest.util;

import com.vmware.vapi.bindings.convert.impl.JavaBeanAdapter;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.PrimitiveType;
import com.vmware.vapi.metadata.PrimitiveTypeInfo;
import com.vmware.vapi.metadata.TypeInfo;

/**
 * Helper class containing methods for extracting metadata information.
 *
 */
public class MetadataHelper {

    public String getInputName(OperationInfo methodInfo) {
        // Converts the underscore identifier to camel case and appends the suffix; getResultName
        // builds its name the same way with -Result.
        String methodNameCamelCase = JavaBeanAdapter.underscoreToCamelCase(
                methodInfo.getIdentifier());
        return String.format("%s-Input", methodNameCamelCase);
    }

    public String getResultName(OperationInfo methodInfo) {
        String methodNameCamelCase = JavaBeanAdapter.underscoreToCamelCase(
                methodInfo.getIdentifier());
        return String.format("%s-Result", methodNameCamelCase);
    }

    public boolean requireInputType(OperationInfo methodInfo) {
        // An operation with no parameters needs no input type.
        return !methodInfo.getParameters().isEmpty();
    }

    public boolean requireReturnType(OperationInfo methodInfo) {
        TypeInfo returnType = methodInfo.getReturnValue().getType();
        // Only a primitive VOID return skips the result type; any other return type, primitive or
        // not, needs one.
        if (returnType instanceof PrimitiveTypeInfo
                && ((PrimitiveTypeInfo) returnType).getType() == PrimitiveType.VOID) {
            return false;
        }
        return true;
    }

}
