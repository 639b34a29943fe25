/*
 * Standalone binding for the top-level structure defined in StructDefinitions. It holds deviceType
 * and deviceId as Java properties plus a StructValue of dynamic fields. _getDataValue copies that
 * StructValue and writes device_type and device_id into the copy; validation, equality, hashing
 * and conversion go through BindingsUtil or the shared StructType. Its type comes from
 * StructDefinitions, so the first default instance also runs that class's static initializer.
 */
package com.vmware.vapi.test.id;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Class definition for the top-level structure with a polymorphic id.
 */

public final class TopLevelTestStructureWithDynamicId implements Serializable, StaticStructure {
    private static final long serialVersionUID = 1L;
    private String deviceType;
    private String deviceId;
    
    public TopLevelTestStructureWithDynamicId() {
        this(createEmptyStructValue());
    }

    /**
     * The given StructValue becomes the holder itself, and null throws IllegalArgumentException.
     * The typed properties are not read from it and stay null.
     */
    protected TopLevelTestStructureWithDynamicId(StructValue symbolicValue) {
        Validate.notNull(symbolicValue);
        this.__dynamicStructureFields = symbolicValue;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public StructType _getType() {
        return StructDefinitions.topLevelTestStructureWithDynamicId;
    }

    public StructValue _getDataValue() {
        // Copying keeps declared fields out of the holder. On the copy, device_type and device_id
        // overwrite any entry with the same name.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(StructValue dataValue) {
        dataValue.setField("device_type", BindingsUtil.toDataValue(deviceType,
                _getType().getField("device_type")));
        dataValue.setField("device_id", BindingsUtil.toDataValue(deviceId,
                _getType().getField("device_id")));
    }

    public void _validate() {
        // The device_type validator declared in StructDefinitions runs here as part of the
        // StructType check, on the merged value.
        this._getType().validate(this._getDataValue());
    }

    @Override
    public boolean equals(Object o) {
        return BindingsUtil.areEqual(this, o);
    }
 
    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
    }

    public boolean _hasTypeNameOf(Class<? extends Structure> typedefClass) {
        return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, typedefClass);
    }
    
    public <T extends Structure> T _convertTo(Class<T> typedefClass) {
        return (T) BindingsUtil.convertTo(this, typedefClass);
    }

    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // device_type and device_id are refused with BindingsException; any other name is added to
        // or replaced in the holder.
        if (this._getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        this.__dynamicStructureFields.setField(fieldName, fieldValue);
    }

    public DataValue _getDynamicField(String fieldName) {
        // Only holder entries are found. A declared name throws unless the StructValue given to
        // the protected constructor already carried it.
        if (!this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
        }
        return this.__dynamicStructureFields.getField(fieldName);
    }
    
    public Set<String> _getDynamicFieldNames() {
        return this.__dynamicStructureFields.getFieldNames();
    }

    public static StructType _getClassType() {
        return StructDefinitions.topLevelTestStructureWithDynamicId;
    }

    public String _getCanonicalName() {
        return this.__dynamicStructureFields.getName();
    }
    
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Wraps an existing StructValue without copying it and without filling deviceType or deviceId.
     */
    public static TopLevelTestStructureWithDynamicId _newInstance(StructValue symbolicValue) {
        return new TopLevelTestStructureWithDynamicId(symbolicValue);
    }

    private static StructValue createEmptyStructValue() {
        // Naming the empty value after the StructDefinitions type makes _getCanonicalName match
        // _getCanonicalTypeName for default instances.
        return new StructValue(StructDefinitions.topLevelTestStructureWithDynamicId.getName());
    }
    
    // Builder class

    public static final class Builder {

        private String deviceType;
        private String deviceId;

        public Builder(String deviceType, String deviceId) {
            this.deviceType = deviceType;
            this.deviceId = deviceId;
        }

        public TopLevelTestStructureWithDynamicId build() {
            // Each build makes a fresh default instance with its own empty holder and sets both
            // properties.
            TopLevelTestStructureWithDynamicId _t = new TopLevelTestStructureWithDynamicId();
            _t.setDeviceType(deviceType);
            _t.setDeviceId(deviceId);
            return _t;
        }
    }

    /**
     * Holds dynamic structure fields
     */
    protected final StructValue __dynamicStructureFields;
}
