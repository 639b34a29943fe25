package com.vmware.vapi.test.crud;

public interface CrudServiceTypes {
    /**
     * Binding for the crudObject2 struct. The static fields key, value and remove live in Java
     * fields. Any other fields live only in __dynamicStructureFields.
     */
    public final static class CrudObject2
            implements java.io.Serializable, com.vmware.vapi.bindings.StaticStructure {
        private final static long serialVersionUID = 1L;

        private String key;

        private String value;

        /**
         * Boolean rather than boolean, so null can mean unset, distinct from false.
         */
        private Boolean remove;

        /**
         * Never null, since the constructor rejects null. Static field values are never written
         * into this store, only into copies of it.
         */
        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        public CrudObject2() {
            this(createEmptyStructValue());
        }

        /**
         * Keeps the given StructValue itself, not a copy. A struct passed to _newInstance is
         * shared with the caller.
         */
        protected CrudObject2(com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public Boolean getRemove() {
            return remove;
        }

        public void setRemove(Boolean remove) {
            this.remove = remove;
        }

        /**
         * Returns the {@link com.vmware.vapi.bindings.type.StructType} representing this {@link com.vmware.vapi.bindings.Structure} type.
         *
         * @return {@link com.vmware.vapi.bindings.type.StructType} representing this {@link com.vmware.vapi.bindings.Structure} returned as {@link com.vmware.vapi.bindings.type.Type}
         */
        @Override
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return CrudServiceDefinitions.crudObject2;
        }

        /**
         * Returns the {@link com.vmware.vapi.data.StructValue} representing this {@link com.vmware.vapi.bindings.Structure} type.
         *
         * @return {@link com.vmware.vapi.data.StructValue} representing this {@link com.vmware.vapi.bindings.Structure} returned as {@link com.vmware.vapi.data.DataValue}
         */
        @Override
        public com.vmware.vapi.data.StructValue _getDataValue() {
            // Copying first keeps static values out of the dynamic store. Each call returns a new
            // StructValue that reflects the current setter values.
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
            // Static values overwrite any same-named entry in the copy. A null key is still
            // written, converted by the field's declared type.
            structValue.setField("key",com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(key,  _getType().getField("key")));
            structValue.setField("value",com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(value,  _getType().getField("value")));
            structValue.setField("remove",com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(remove,  _getType().getField("remove")));
        }

        /**
         * Validates the structure against its type
         */
        @Override
        public void _validate() {
            // Validates a freshly built data value, so it always checks current field values plus
            // any dynamic fields.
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
            // Static names are rejected: for example, _setDynamicField("key", v) throws. Such an
            // entry would be overwritten by _updateDataValue anyway.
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
            // An absent name throws BindingsException instead of returning null.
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
            // Holds dynamic names only, because static values are never stored here.
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Returns the {@link com.vmware.vapi.bindings.type.StructType} representing this {@link com.vmware.vapi.bindings.Structure} type.
         *
         * @return {@link com.vmware.vapi.bindings.type.StructType} representing this {@link com.vmware.vapi.bindings.Structure} returned as {@link com.vmware.vapi.bindings.type.Type}
         */
        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return CrudServiceDefinitions.crudObject2;
        }

        /**
         * Returns the canonical name of the object.
         *
         * @return the canonical name
         */
        @Override
        public String _getCanonicalName() {
            // Taken from the backing struct's name. For a default-constructed object that is the
            // crudObject2 type name. After _newInstance it is whatever the given struct carried.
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
        public static CrudObject2 _newInstance(com.vmware.vapi.data.StructValue structValue) {
            // Only stores the struct. key, value and remove are not read from it here, so they
            // start as null.
            return new CrudObject2(structValue);
        }

        /**
         * Returns new {@link com.vmware.vapi.data.StructValue} corresponding to the object type.
         *
         * @return the newly initialized {@link com.vmware.vapi.data.StructValue}
         */
        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
            return new com.vmware.vapi.data.StructValue(CrudServiceDefinitions.crudObject2.getName());
        }

        /**
         * The builder class to build our CrudObject2.
         *
         */
        public static final class Builder {
            /**
             * Unset builder fields stay null and are copied as null into the built object.
             */
            private String key;
            private String value;
            private Boolean remove;

            /**
             * Set the key into the builder class and return this.
             *
             * @param key the key
             */
            public Builder setKey(String key) {
                this.key = key;
                return this;
            }

            /**
             * Set the value into the builder class and return this.
             *
             * @param value the value
             */
            public Builder setValue(String value) {
                this.value = value;
                return this;
            }

            /**
             * Set the remove into the builder class and return this.
             *
             * @param remove the remove
             */
            public Builder setRemove(Boolean remove) {
                this.remove = remove;
                return this;
            }

            /**
             * Sets all the field values to the current CrudObject2
             * and returns the updated CrudObject2
             *
             * @return the updated CrudObject2
             */
            public CrudObject2 build() {
                // Starts from an empty struct, so a built object never carries dynamic fields.
                final CrudObject2 result = new CrudObject2();
                result.setKey(this.key);
                result.setValue(this.value);
                result.setRemove(this.remove);
                return result;
            }
        }

   }

}
