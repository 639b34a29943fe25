package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Provides information of a structure.
 *
 * This class represents a struct type with name <tt>com.vmware.vapi.metadata.identifier.structure_info</tt>
 */
public final class StructureInfo implements Serializable, StaticStructure {
    /**
     * Stays 1L so that serialized instances remain readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The list of members of the structure.
     */
    private List<FieldInfo> fields;

    /**
     * Internal representation of this class.
     */
    protected final StructValue __origStructValue;

    /**
     * Create empty StructureInfo instance.
     */
    public StructureInfo() {
        // The empty value is named with the structure_info canonical name.
        this(createEmptyStructValue());
    }

    /**
     * Internal method.
     *
     * Instantiate StructureInfo instance by given StructValue instance.
     *
     * @param structValue The StructValue value used internally to store the Struct.
     */
    protected StructureInfo(StructValue structValue) {
        // Rejects null with IllegalArgumentException, so __origStructValue is never null.
        Validate.notNull(structValue);
        __origStructValue = structValue;
    }

    /**
     * Return the fields property of the StructureInfo instance.
     *
     * @return The list of members of the structure.
     */
    public List<FieldInfo> getFields() {
        // Returns the stored list itself, not a copy. Changes to it show up in the next
        // _getDataValue.
        return fields;
    }

    /**
     * Set the fields property of the StructureInfo instance.
     *
     * @param fields The list of members of the structure.
     */
    public void setFields(List<FieldInfo> fields) {
        // Stores the caller's list reference directly, so later changes the caller makes to that
        // list affect this instance.
        this.fields = fields;
    }

    public StructType _getType() {
        return StructDefinitions.structureInfo;
    }

    public StructValue _getDataValue() {
        // Re-copies fields into the StructValue on every call, so setter changes are never missed.
        _updateDataValue();
        return __origStructValue;
    }

    protected void _updateDataValue() {
        // The key "fields" must match the entry in StructDefinitions.structureInfo.
        __origStructValue.setField("fields", BindingsUtil.toDataValue(this.fields, _getType(), "fields"));
    }

    public void _validate() {
        // Validates the data value as rebuilt from the current Java fields.
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(Object obj) {
        return BindingsUtil.areEqual(this, obj);
    }

    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __origStructValue);
    }

    public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> cls) {
        return BindingsUtil.hasTypeNameOf(__origStructValue, cls);
    }

    public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> cls) {
        return BindingsUtil.convertTo(this, cls);
    }

    public static com.vmware.vapi.bindings.type.StructType _getClassType() {
        return StructDefinitions.structureInfo;
    }

    public String _getCanonicalName() {
        return __origStructValue.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    public static StructureInfo _newInstance(StructValue structValue) {
        return new StructureInfo(structValue);
    }

    /**
     * Named with the structure_info canonical name so that _hasTypeNameOf and _getCanonicalName
     * agree with the class type.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.structureInfo.getName());
    }

}
