package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Provides information of a registered structure in the API provider.
 *
 * This class represents a struct type with name <tt>com.vmware.vapi.metadata.identifier.structure_data</tt>
 */
 public final class StructureData implements Serializable, StaticStructure {

    /**
     * Stays 1L so that serialized instances remain readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Fully-qualified name of the structure type.
     */
    private String name;

    /**
     * Information about the structure.
     */
    private StructureInfo info;

    /**
     * Internal representation of this class.
     */
    protected final StructValue __origStructValue;

    /**
     * Create empty StructureData instance.
     */
    public StructureData() {
        // The empty value is named with the structure_data canonical name, so _getCanonicalName
        // matches _getCanonicalTypeName for instances built here.
        this(createEmptyStructValue());
    }

    /**
     * Internal method.
     *
     * Instantiate StructureData instance by given StructValue instance.
     *
     * @param structValue The StructValue value used internally to store the Struct.
     */
    protected StructureData(StructValue structValue) {
        // Rejects null with IllegalArgumentException, so __origStructValue is never null.
        Validate.notNull(structValue);
        __origStructValue = structValue;
    }

    /**
     * Return the name property of the StructureData instance.
     *
     * @return The fully-qualified name of the structure type.
     */
    public String getName() {
        return name;
    }

    /**
     * Set the name property of the StructureData instance.
     *
     * @param name The fully-qualified name of the structure type.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Return the info property of the StructureData instance.
     *
     * @return Information about the structure.
     */
    public StructureInfo getInfo() {
        return info;
    }

    /**
     * Set the info property of the StructureData instance.
     *
     * @param info Information about the structure.
     */
    public void setInfo(StructureInfo info) {
        this.info = info;
    }

    public StructType _getType() {
        return StructDefinitions.structureData;
    }

    /**
     * The Java fields are copied into the StructValue on every call, so values set through setters
     * after construction are always included.
     */
    public StructValue _getDataValue() {
        _updateDataValue();
        return __origStructValue;
    }

    protected void _updateDataValue() {
        // The field keys "name" and "info" must match the entries in
        // StructDefinitions.structureData.
        __origStructValue.setField("name", BindingsUtil.toDataValue(this.name, _getType(), "name"));
        __origStructValue.setField("info", BindingsUtil.toDataValue(this.info, _getType(), "info"));
    }

    public void _validate() {
        // Validation runs on the freshly updated data value, not on the Java fields directly.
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
        return StructDefinitions.structureData;
    }

    /**
     * This is the name carried by the wrapped StructValue, which may differ from
     * _getCanonicalTypeName when the instance came from _newInstance.
     */
    public String _getCanonicalName() {
        return __origStructValue.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    public static StructureData _newInstance(StructValue structValue) {
        return new StructureData(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.structureData.getName());
    }

}
