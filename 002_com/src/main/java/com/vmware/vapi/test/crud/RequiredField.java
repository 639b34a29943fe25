package com.vmware.vapi.test.crud;

/**
 * Binding for the struct described by StructDefinitions.requiredField. Its only static field is
 * required_field; other fields go to __dynamicStructureFields.
 */
public final class RequiredField
        implements java.io.Serializable, com.vmware.vapi.bindings.StaticStructure {
    private final static long serialVersionUID = 1L;

    /**
     * Stays null until set. Builder.build also leaves it null when setRequiredField was never
     * called.
     */
    private String requiredField;

    protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

    public RequiredField() {
        this(createEmptyStructValue());
    }

    protected RequiredField(com.vmware.vapi.data.StructValue __dynamicStructureFields) {
        // A null backing struct is rejected with IllegalArgumentException. The given struct is
        // kept, not copied.
        org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    public String getRequiredField() {
        return requiredField;
    }

    public void setRequiredField(String requiredField) {
        this.requiredField = requiredField;
    }

    /**
     * Returns the {@link com.vmware.vapi.bindings.type.StructType} representing this {@link com.vmware.vapi.bindings.Structure} type.
     *
     * @return {@link com.vmware.vapi.bindings.type.StructType} representing this {@link com.vmware.vapi.bindings.Structure} returned as {@link com.vmware.vapi.bindings.type.Type}
     */
    @Override
    public com.vmware.vapi.bindings.type.StructType _getType() {
        return StructDefinitions.requiredField;
    }

    /**
     * Returns the {@link com.vmware.vapi.data.StructValue} representing this {@link com.vmware.vapi.bindings.Structure} type.
     *
     * @return {@link com.vmware.vapi.data.StructValue} representing this {@link com.vmware.vapi.bindings.Structure} returned as {@link com.vmware.vapi.data.DataValue}
     */
    @Override
    public com.vmware.vapi.data.StructValue _getDataValue() {
        // The copy keeps the dynamic store unchanged, and every call yields a fresh StructValue.
        final com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    /**
     * Updates the struct value representation of the current class
     *
     * @param structValue the {@link com.vmware.vapi.data.StructValue} object that needs to be updated
     */
    protected void _updateDataValue(final com.vmware.vapi.data.StructValue structValue) {
        // The Java name requiredField maps to the wire name "required_field". Renaming either side
        // breaks the mapping.
        structValue.setField("required_field",com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(requiredField,  _getType().getField("required_field")));
    }

    /**
     * Validates the structure against its type
     */
    @Override
    public void _validate() {
        // Checks the current value through a freshly built data value, together with any dynamic
        // fields.
        _getType().validate(_getDataValue());
    }

    /**
     * Checks whether the current object is equal to the given argument or not.
     *
     * @param obj the object to be compared with the current one
     */
    @Override
    public boolean equals(Object obj) {
        return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
    }

    /**
     * Returns a hash code value for the current object.
     */
    @Override
    public int hashCode() {
        return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
    }

    /**
     * Returns the {@link String} representation of the object.
     */
    @Override
    public String toString() {
        return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    /**
     * Checks whether this has structure type name of the given class.
     *
     * @param clazz the class name to be checked.
     * @return true if has same type name else false.
     */
    @Override
    public boolean _hasTypeNameOf(final Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
        return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    /**
     * Converts the current object structure to the given clazz structure.
     *
     * @param <T> representing class which extends {@link com.vmware.vapi.bindings.Structure}
     * @param clazz representing class to which we need to convert.
     */
    @Override
    public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> clazz) {
        return (T) com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, clazz);
    }

    /**
     * Sets the dynamic fields in the current {@link com.vmware.vapi.bindings.Structure} object.
     *
     * @param fieldName the name of the dynamic field
     * @param fieldValue the value of the dynamic field
     */
    public void _setDynamicField(final String fieldName, final com.vmware.vapi.data.DataValue fieldValue) {
        // "required_field" is rejected here because _updateDataValue would overwrite it in every
        // data value.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new com.vmware.vapi.client.exception.BindingsException("The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    /**
     * Returns the dynamic fields in the current {@link com.vmware.vapi.bindings.Structure} object.
     *
     * @param fieldName the name of the dynamic field
     * @return the value of the dynamic field
     */
    public com.vmware.vapi.data.DataValue _getDynamicField(final String fieldName) {
        // An absent name throws BindingsException rather than returning null.
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new com.vmware.vapi.client.exception.BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    /**
    * Returns the dynamic field names in the current {@link com.vmware.vapi.bindings.Structure} object.
    *
    * @return the set of dynamic field names
    */
    public java.util.Set<String> _getDynamicFieldNames() {
        // Only dynamic names appear, since the static value is written only into copies.
        return __dynamicStructureFields.getFieldNames();
    }

    /**
     * Returns the {@link com.vmware.vapi.bindings.type.StructType} representing this {@link com.vmware.vapi.bindings.Structure} type.
     *
     * @return {@link com.vmware.vapi.bindings.type.StructType} representing this {@link com.vmware.vapi.bindings.Structure} returned as {@link com.vmware.vapi.bindings.type.Type}
     */
    public static com.vmware.vapi.bindings.type.StructType _getClassType() {
        return StructDefinitions.requiredField;
    }

    /**
     * Returns the canonical name of the object.
     *
     * @return the canonical name
     */
    @Override
    public String _getCanonicalName() {
        // Comes from the backing struct's name, which after _newInstance is whatever the caller's
        // struct carried.
        return __dynamicStructureFields.getName();
    }

    /**
     * Returns the canonical type name of the {@link com.vmware.vapi.bindings.type.StructType}.
     *
     * @return canonical type name of the {@link com.vmware.vapi.bindings.type.StructType}
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Returns new object initialized with the given {@link com.vmware.vapi.data.StructValue}.
     * The given {@link com.vmware.vapi.data.StructValue} may contain dynamic fields.
     *
     * @param structValue the {@link com.vmware.vapi.data.StructValue} containing the field values of the structure
     * @return the newly initialized object
     */
    public static RequiredField _newInstance(com.vmware.vapi.data.StructValue structValue) {
        // The given struct is stored as is. requiredField is not read from it here and starts as
        // null.
        return new RequiredField(structValue);
    }

    /**
     * Returns new {@link com.vmware.vapi.data.StructValue} corresponding to the object type.
     *
     * @return the newly initialized {@link com.vmware.vapi.data.StructValue}
     */
    private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
        return new com.vmware.vapi.data.StructValue(StructDefinitions.requiredField.getName());
    }

    /**
     * The builder class to build our RequiredField.
     *
     */
    public static final class Builder {
        private String requiredField;

        /**
         * Set the requiredField into the builder class and return this.
         *
         * @param requiredField the requiredField
         */
        public Builder setRequiredField(String requiredField) {
            this.requiredField = requiredField;
            return this;
        }

        /**
         * Sets all the field values to the current RequiredField
         * and returns the updated RequiredField
         *
         * @return the updated RequiredField
         */
        public RequiredField build() {
            // Built on an empty struct, so the result has no dynamic fields.
            final RequiredField result = new RequiredField();
            result.setRequiredField(this.requiredField);
            return result;
        }
    }

}
