package com.vmware.vapi.test.security;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Type definition for /test/security/authorization .
 *
 * The <code>com.vmware.vapi.test.security.authorization</code> interface is
 * designed to verify the authorize method in different cases.
 */
public interface AuthorizationTypes {

/**
 * Basic structure used by nested tests
 *
 */
public static final class Struct implements java.io.Serializable, StaticStructure {
    private final static long serialVersionUID = 1;
    public static final class Builder {
        private String structureId;
        public Builder(
            String structureId) {
            this.structureId = structureId;
        }

        public Struct build() {
            // The default constructor gives the result an empty dynamic field set named after the
            // struct type.
            final Struct result = new Struct();
            result.setStructureId(structureId);
            return result;
        }
    }

    private String structureId;
    /**
     * Identifier of the structure
     *
     */
    public String getStructureId() {
        return this.structureId;
    }
    public void setStructureId(String structureId) {
        this.structureId = structureId;
    }

    /**
     * Holds fields not declared on the type. The static structureId is kept in its own field and
     * merged in only when _getDataValue runs.
     */
    protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;
    /**
     * The default constructor
     */
    public Struct() {
        this(createEmptyStructValue());
    }

    /**
     * The constructor for internal use
     *
     * @param __dynamicStructureFields The struct value to use.
     */
    protected Struct(com.vmware.vapi.data.StructValue __dynamicStructureFields) {
        // A null value is rejected with IllegalArgumentException, so every instance has a dynamic
        // field store.
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    /**
     * Returns the {@link StructType} instance describing the field types of
     * this instance.
     *
     * @return {@link StructType} instance for this class
     */
    public StructType _getType() {
        return AuthorizationDefinitions.struct;
    }

    /**
     * Returns a {@link StructValue} instance representing this object.
     *
     * @return {@link StructValue} instance for this instance of the Struct.
     */
    public StructValue _getDataValue() {
        // This works on a copy, so reading the value never changes the stored dynamic fields. The
        // static field is written last and overrides any same-named entry. Example: dynamic fields
        // {"extra": x} with structureId "a" give {"extra": x, "structure_id": "a"}.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    /**
     * Update the {@link StructValue} that represents the <code>Struct</code>
     *
     * @param structValue {@link StructValue} to update
     */
    protected void _updateDataValue(StructValue structValue) {
        structValue.setField("structure_id", BindingsUtil.toDataValue(this.structureId, _getType().getField("structure_id")));
    }


    /**
     * Validates this instance of the <code>Struct</code>
     */
    public void _validate() {
        // Validation runs on the copy built by _getDataValue, so dynamic fields are checked
        // together with the current static value.
        com.vmware.vapi.data.StructValue structValue = _getDataValue();
        _getType().validate(structValue);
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
        return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
    }

    /**
     * Returns if the type name of this corresponds to the type name of the class of the ClassT
     *
     * Underscore is added to the method name to prevent possible conflict with Structure fields
     *
     * @param clazz Class instance
     *
     * @return true is this corresponds to the type name of the class of the ClassT; false otherwise
     */
    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, clazz);
    }

    /**
     * Reinterprets this instance as an object of the new class
     *
     * Underscore is added to the method name to prevent possible conflict with Structure fields
     *
     * @param <T> this instance class generic type
     * @param clazz the new class
     * @return the this instance as un instance of the new class
     * @throws BindingsException on invalid this instance for T class
     */
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    /**
     * Sets a dynamic field.<br>
     * NOTE: Use this method only if you are sure what you are doing. The
     * concrete structure may have static field with same name. Prefer using the
     * static setter methods.
     *
     * @param fieldName The field name to set.
     * @param fieldValue The field value to set.
     */
    public void _setDynamicField(String fieldName, com.vmware.vapi.data.DataValue fieldValue) {
        // Names declared on the type are refused, so a dynamic entry can never shadow a static
        // field. Setting "structure_id" here throws BindingsException.
        if (this._getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        this.__dynamicStructureFields.setField(fieldName, fieldValue);
    }

    /**
     * Returns a dynamic field value.<br>
     * NOTE: Use this method only if you are sure what you are doing. The
     * concrete structure may have static field with same name. Prefer using the
     * static getter methods.
     *
     * @param fieldName The field name to get.
     */
    public com.vmware.vapi.data.DataValue _getDynamicField(String fieldName) {
        // An unknown name throws instead of returning null. Callers must check
        // _getDynamicFieldNames first when a field may be absent.
        if (!this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
        }
        return this.__dynamicStructureFields.getField(fieldName);
    }

    /**
     * Returns names of the all dynamic fields.
     *
     * @return field names
     */
    public Set<String> _getDynamicFieldNames() {
        return this.__dynamicStructureFields.getFieldNames();
    }

    /**
     * Returns the {@link StructType} instance describing the structure fields.
     *
     * @return {@link StructType} instance.
     */
    public static StructType _getClassType() {
        return AuthorizationDefinitions.struct;
    }

    /**
     * Returns the canonical name of this structure instance.
     *
     * @return structure canonical name
     */
    public String _getCanonicalName() {
        // This is taken from the wrapped StructValue, so it can differ from _getCanonicalTypeName
        // when _newInstance wraps a value of another name.
        return this.__dynamicStructureFields.getName();
    }

    /**
     * Returns the canonical type name of this structure type.
     *
     * @return structure canonical type name
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Creates a new instance of the associated class
     *
     * @param structValue The {@link StructValue} to use.
     * @return A new instance of the associated class constructed from the
     *     given {@link StructValue}.
     */
    public static Struct _newInstance(
        com.vmware.vapi.data.StructValue structValue) {
        // The given value becomes the dynamic field store directly and is not copied, so later
        // changes to it show in this instance.
        return new Struct(structValue);
    }

    private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
        return new com.vmware.vapi.data.StructValue(AuthorizationDefinitions.struct.getName());
    }
};

/**
 * Structure holding a map of structures, used by nested tests
 *
 */
public static final class Structures implements java.io.Serializable, StaticStructure {
    private final static long serialVersionUID = 1;
    public static final class Builder {
        private Map<String, Struct> structMap;
        public Builder(
            Map<String, Struct> structMap) {
            // The caller's map is stored by reference and handed to the setter unchanged on build.
            this.structMap = structMap;
        }

        public Structures build() {
            final Structures result = new Structures();
            result.setStructMap(structMap);
            return result;
        }
    }

    private Map<String, Struct> structMap;
    /**
     * High level map to structs
     *
     */
    public Map<String, Struct> getStructMap() {
        return this.structMap;
    }
    public void setStructMap(Map<String, Struct> structMap) {
        // The map reference is kept, not copied. Later changes to the caller's map show in this
        // object and in _getDataValue.
        this.structMap = structMap;
    }

    protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;
    /**
     * The default constructor
     */
    public Structures() {
        this(createEmptyStructValue());
    }

    /**
     * The constructor for internal use
     *
     * @param __dynamicStructureFields The struct value to use.
     */
    protected Structures(com.vmware.vapi.data.StructValue __dynamicStructureFields) {
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    /**
     * Returns the {@link StructType} instance describing the field types of
     * this instance.
     *
     * @return {@link StructType} instance for this class
     */
    public StructType _getType() {
        return AuthorizationDefinitions.structures;
    }

    /**
     * Returns a {@link StructValue} instance representing this object.
     *
     * @return {@link StructValue} instance for this instance of the Structures.
     */
    public StructValue _getDataValue() {
        // Same copy-then-overlay as Struct. struct_map is converted from the current map on every
        // call, so edits made after construction are included.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    /**
     * Update the {@link StructValue} that represents the <code>Structures</code>
     *
     * @param structValue {@link StructValue} to update
     */
    protected void _updateDataValue(StructValue structValue) {
        structValue.setField("struct_map", BindingsUtil.toDataValue(this.structMap, _getType().getField("struct_map")));
    }


    /**
     * Validates this instance of the <code>Structures</code>
     */
    public void _validate() {
        com.vmware.vapi.data.StructValue structValue = _getDataValue();
        _getType().validate(structValue);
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
        return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
    }

    /**
     * Returns if the type name of this corresponds to the type name of the class of the ClassT
     *
     * Underscore is added to the method name to prevent possible conflict with Structure fields
     *
     * @param clazz Class instance
     *
     * @return true is this corresponds to the type name of the class of the ClassT; false otherwise
     */
    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, clazz);
    }

    /**
     * Reinterprets this instance as an object of the new class
     *
     * Underscore is added to the method name to prevent possible conflict with Structure fields
     *
     * @param <T> this instance class generic type
     * @param clazz the new class
     * @return the this instance as un instance of the new class
     * @throws BindingsException on invalid this instance for T class
     */
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    /**
     * Sets a dynamic field.<br>
     * NOTE: Use this method only if you are sure what you are doing. The
     * concrete structure may have static field with same name. Prefer using the
     * static setter methods.
     *
     * @param fieldName The field name to set.
     * @param fieldValue The field value to set.
     */
    public void _setDynamicField(String fieldName, com.vmware.vapi.data.DataValue fieldValue) {
        // Setting "struct_map" here throws BindingsException, since it is a declared field.
        if (this._getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        this.__dynamicStructureFields.setField(fieldName, fieldValue);
    }

    /**
     * Returns a dynamic field value.<br>
     * NOTE: Use this method only if you are sure what you are doing. The
     * concrete structure may have static field with same name. Prefer using the
     * static getter methods.
     *
     * @param fieldName The field name to get.
     */
    public com.vmware.vapi.data.DataValue _getDynamicField(String fieldName) {
        if (!this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
        }
        return this.__dynamicStructureFields.getField(fieldName);
    }

    /**
     * Returns names of the all dynamic fields.
     *
     * @return field names
     */
    public Set<String> _getDynamicFieldNames() {
        return this.__dynamicStructureFields.getFieldNames();
    }

    /**
     * Returns the {@link StructType} instance describing the structure fields.
     *
     * @return {@link StructType} instance.
     */
    public static StructType _getClassType() {
        return AuthorizationDefinitions.structures;
    }

    /**
     * Returns the canonical name of this structure instance.
     *
     * @return structure canonical name
     */
    public String _getCanonicalName() {
        return this.__dynamicStructureFields.getName();
    }

    /**
     * Returns the canonical type name of this structure type.
     *
     * @return structure canonical type name
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Creates a new instance of the associated class
     *
     * @param structValue The {@link StructValue} to use.
     * @return A new instance of the associated class constructed from the
     *     given {@link StructValue}.
     */
    public static Structures _newInstance(
        com.vmware.vapi.data.StructValue structValue) {
        return new Structures(structValue);
    }

    private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
        return new com.vmware.vapi.data.StructValue(AuthorizationDefinitions.structures.getName());
    }
};

}
