package com.vmware.vapi.bindings;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;

import java.util.Collections;
import java.util.Set;

/**
 * Generated structure class with typed fields. Fields not in the static type are kept as
 * dynamic fields by the classes that support them.
 */
public interface StaticStructure extends Structure {

    /**
     * @return the binding type of this structure
     */
    StructType _getType();

    /**
     * Validates the current value of this structure against its type.
     */
    void _validate();

    /**
     * @return the canonical name carried by this structure's value
     */
    String _getCanonicalName();

    /**
     * Sets a field that is not part of the static type. Classes without dynamic field support
     * refuse.
     */
    default void _setDynamicField(String fieldName, DataValue fieldValue) {
        throw new UnsupportedOperationException(
                "Dynamic fields are not supported by " + getClass().getName());
    }

    /**
     * Returns a field that is not part of the static type.
     */
    default DataValue _getDynamicField(String fieldName) {
        throw new BindingsException("The structure doesn't contain dynamic field with name "
                + fieldName);
    }

    /**
     * @return names of the fields that are not part of the static type
     */
    default Set<String> _getDynamicFieldNames() {
        return Collections.emptySet();
    }
}
