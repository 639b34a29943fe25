package com.vmware.vapi.test.is;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * This service defines external data structures
 */
public interface TestModelsTypes {

    /**
     * Binding for one structure type. Static fields live in plain Java fields, and any other
     * fields live in __dynamicStructureFields. The two are merged only when _getDataValue builds a
     * fresh copy. Editing a Java field never changes the held struct value.
     */
    final public static class TestModel implements Serializable, StaticStructure {

        /**
         * Fixed at 1 so that instances written before a field change can still be read afterward.
         * Changing this number breaks reading of previously serialized instances.
         */
        private static final long serialVersionUID = 1L;

        private String id;
        private String optionalId;
        private Set<String> setOfIds;
        private java.util.Set<String> setOfStrings;
        private List<String> listOfIds;
        private List<String> listOfStrings;
        private Map<String, String> mapWithIdKey;
        private NestedModel nestedModel;

        /** The dynamically discovered structure fields */
        protected final StructValue __dynamicStructureFields;

        /**
         * Create a new instance with empty dynamic structure fields. This is
         * equivalent to calling {@link Builder#build()}.
         */
        public TestModel() {
            // The held value starts with the type name and no fields, so _getCanonicalName matches
            // _getCanonicalTypeName until something else is lifted in.
            this(createEmptyStructValue());
        }

        /**
         * This constructor is invoked during the lifting of data values to
         * bindings.
         */
        protected TestModel(StructValue __dynamicStructureFields) {
            // Null is rejected here with IllegalArgumentException. Every other method dereferences
            // the held value without a further check.
            Validate.notNull(__dynamicStructureFields);
            // The value is stored by reference, not copied. _setDynamicField writes into this same
            // object, so whoever passed it in sees those additions. This constructor does not read
            // static fields out of the value, so the Java fields stay null until their setters are
            // called.
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * Id
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * optional id
         */
        public String getOptionalId() {
            return optionalId;
        }

        public void setOptionalId(String optionalId) {
            this.optionalId = optionalId;
        }

        public Set<String> getSetOfIds() {
            return setOfIds;
        }

        public void setSetOfIds(Set<String> setOfIds) {
            this.setOfIds = setOfIds;
        }

        public java.util.Set<String> getSetOfStrings() {
            return setOfStrings;
        }

        public void setSetOfStrings(java.util.Set<String> setOfStrings) {
            this.setOfStrings = setOfStrings;
        }

        public List<String> getListOfIds() {
            return listOfIds;
        }

        public void setListOfIds(List<String> listOfIds) {
            this.listOfIds = listOfIds;
        }

        public List<String> getListOfStrings() {
            return listOfStrings;
        }

        public void setListOfStrings(List<String> listOfStrings) {
            this.listOfStrings = listOfStrings;
        }

        public Map<String, String> getMapWithIdKey() {
            return mapWithIdKey;
        }

        public void setMapWithIdKey(Map<String, String> mapWithIdKey) {
            this.mapWithIdKey = mapWithIdKey;
        }

        public NestedModel getNestedModel() {
            return nestedModel;
        }

        public void setNestedModel(NestedModel nestedModel) {
            this.nestedModel = nestedModel;
        }

        /**
         * Structure type definition
         *
         * @return Type of the structure
         */
        public StructType _getType() {
            return TestModelsDefinitions.testModel;
        }

        /**
         * Get the data value corresponding to this object without validity
         * checks
         *
         * @return Data value corresponding
         */
        public StructValue _getDataValue() {
            // Make a clean copy of the dynamic struct value
            StructValue structValue = __dynamicStructureFields.copy();
            // Working on the copy keeps the held dynamic value free of static entries. Writing
            // static fields straight into __dynamicStructureFields would make them show up in
            // _getDynamicFieldNames.
            _updateDataValue(structValue);
            return structValue;
        }

        /**
         * Update given struct value with the data values of the
         * statically-defined fields of this object. Overwrite
         * statically-defined fields in given struct value; preserve
         * dynamically-defined fields of the struct value.
         *
         * @param structValue struct value to hold data values
         */
        protected void _updateDataValue(StructValue structValue) {

            // The string keys are the snake_case wire names and must match the names in the
            // StructType. A Java field can be renamed without touching them. If a key is
            // misspelled, getField finds no field type for the conversion.
            structValue.setField("id", BindingsUtil.toDataValue(this.id, _getType().getField("id")));
            // This is the optional field, and it is written even when it was never set. What a
            // null becomes is left to toDataValue and the field type.
            structValue.setField("optional_id", BindingsUtil.toDataValue(this.optionalId, _getType().getField("optional_id")));
            structValue.setField("set_of_ids", BindingsUtil.toDataValue(this.setOfIds, _getType().getField("set_of_ids")));
            structValue.setField("set_of_strings", BindingsUtil.toDataValue(this.setOfStrings, _getType().getField("set_of_strings")));
            structValue.setField("list_of_ids", BindingsUtil.toDataValue(this.listOfIds, _getType().getField("list_of_ids")));
            structValue.setField("list_of_strings", BindingsUtil.toDataValue(this.listOfStrings, _getType().getField("list_of_strings")));
            // Each field is converted using its declared field type, so the map, set, list and
            // nested struct values take the shapes the type definition describes.
            structValue.setField("map_with_id_key", BindingsUtil.toDataValue(this.mapWithIdKey, _getType().getField("map_with_id_key")));
            // The nested structure is converted as a whole value; it is not merged field by field.
            structValue.setField("nested_model", BindingsUtil.toDataValue(this.nestedModel, _getType().getField("nested_model")));
        }

        public void _validate() {
            // Validation runs on the merged copy, so dynamic fields are checked along with static
            // ones. Any failure comes from the type's validate, and this object is left unchanged.
            _getType().validate(_getDataValue());
        }

        /**
         * Equality check Compares the internal dataValue field
         *
         * @param object Object to be checked for equality
         * @return true if the given object is equal to this object
         */
        @Override
        public boolean equals(Object object) {
            // Equality goes through the data value, not object identity. It stays paired with
            // hashCode below; replacing only one of the two breaks the hash contract.
            return BindingsUtil.areEqual(this, object);
        }

        /**
         * Hash code
         *
         * @return hashCode for this structure
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * String representation
         *
         * @return String representation of this object
         */
        @Override
        public String toString() {
            // The dynamic fields are passed in explicitly so that they appear in the text along
            // with the static ones.
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Checks if the type name for this object is the same as that of
         * provided type. Structure inheritance will be honored
         *
         * {@inheritDoc}
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            // The check reads the name stored in the held value, not _getType(). An instance
            // lifted from a value carrying another name answers by that name.
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts this structure to the desired view type. View inheritance
         * will be honored.
         *
         * {@inheritDoc}
         */
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * Add a new field to the structure
         *
         * {@inheritDoc}
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // A static name is refused because _getDataValue overwrites static names in the copy,
            // which would silently drop such a dynamic entry.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        /**
         * Get the dynamic field from the structure
         *
         * {@inheritDoc}
         */
        public DataValue _getDynamicField(String fieldName) {
            // An absent name throws instead of returning null. Any name present in the held value
            // counts, including entries that arrived with a lifted value.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        /**
         * Returns names of dynamic fields
         *
         * {@inheritDoc}
         */
        public Set<String> _getDynamicFieldNames() {
            // This lists only the held value's names. Static fields set through the setters never
            // appear here.
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the static {@link StructType} for this {@link TestModel} class. This static
         * {@link StructType} is equivalent to the runtime {@link StructType}
         * obtained by calling {@link TestModel#_getType()} method.
         *
         * @return The {@link StructType} for this {@link TestModel} class
         */
        public static StructType _getClassType() {
            // This returns the same definition object as _getType(), so code can obtain the type
            // without an instance.
            return TestModelsDefinitions.testModel;
        }

        /**
         * Get the structure name based on the data value.
         *
         * {@inheritDoc}
         */
        public String _getCanonicalName() {
            // The name comes from the held value, not the class's type. It equals
            // _getCanonicalTypeName only while the held value carries that type's name.
            return this.__dynamicStructureFields.getName();
        }

        /**
         * Get the class structure name. This is the name of the runtime
         * {@link StructType} of the class in canonical format.
         *
         * @return The class structure name
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Create a new {@link TestModel} instance with the given
         * {@link StructValue}
         *
         * @param structValue {@link StructValue} with which the
         * {@link TestModel} class should be created
         * @return A new {@link TestModel} instance corresponding to the
         * given {@link StructValue}
         */
        public static TestModel _newInstance(StructValue structValue) {
            // The given value is used as is, without a copy. Null fails in the constructor with
            // IllegalArgumentException.
            return new TestModel(structValue);
        }

        /**
         * Create a <code>StructValue</code> so that the corresponding
         * <code>TestModel</code> object is a valid one
         *
         * @return an empty <code>StructValue</code> of type
         * <code>TestModel</code>
         */
        private static StructValue createEmptyStructValue() {
            // Only the type name is set here. No static or dynamic fields are added.
            return new StructValue(TestModelsDefinitions.testModel.getName());
        }

        /**
         * StructValue builder
         */
        public final static class Builder {

            /**
             * optionalId is the only field the constructor does not take. It stays null unless
             * setOptionalId is called.
             */
            private String id;
            private Set<String> setOfIds;
            private java.util.Set<String> setOfStrings;
            private List<String> listOfIds;
            private List<String> listOfStrings;
            private Map<String, String> mapWithIdKey;
            private NestedModel nestedModel;
            private String optionalId;

            /**
             * Builder class for creating TestModel object
             *
             * @param id A required field
             * @param setOfIds A required field
             * @param setOfStrings A required field
             * @param listOfIds A required field
             * @param listOfStrings A required field
             * @param mapWithIdKey A required field
             * @param nestedModel A required field
             */
            public Builder(String id,
                           Set<String> setOfIds,
                           java.util.Set<String> setOfStrings,
                           List<String> listOfIds,
                           List<String> listOfStrings,
                           Map<String, String> mapWithIdKey,
                           NestedModel nestedModel) {
                // These arguments are called required, but nothing checks them for null here.
                // Missing values surface only when _validate is called on the built object.
                this.id = id;
                this.setOfIds = setOfIds;
                this.setOfStrings = setOfStrings;
                this.listOfIds = listOfIds;
                this.listOfStrings = listOfStrings;
                this.mapWithIdKey = mapWithIdKey;
                this.nestedModel = nestedModel;
            }

            /**
             * An optional param
             *
             * @param optionalId
             * @return Builder instance
             */
            public Builder setOptionalId(String optionalId) {
                // Returns this so calls can be chained. A second call replaces the earlier value.
                this.optionalId = optionalId;
                return this;
            }

            /**
             * Build TestModel object with initialized values
             *
             * @return com.vmware.vapi.test.is.TestModelsTypes.TestModel
             * instance
             */
            public TestModel build() {
                // Every build gets its own empty dynamic value. The collections and the nested
                // model are handed over by reference, so objects from repeated builds share them
                // with each other and with the builder.
                TestModel temp = new TestModel();
                temp.setId(this.id);
                temp.setOptionalId(this.optionalId);
                temp.setSetOfIds(this.setOfIds);
                temp.setSetOfStrings(this.setOfStrings);
                temp.setListOfIds(this.listOfIds);
                temp.setListOfStrings(this.listOfStrings);
                temp.setMapWithIdKey(this.mapWithIdKey);
                temp.setNestedModel(this.nestedModel);
                return temp;
            }
        }

    }

    /**
     * Binding with a single static field, nested_id. It follows the same static and dynamic split
     * as TestModel.
     */
    final public static class NestedModel implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        private String nestedId;

        /** The dynamically discovered structure fields */
        protected final StructValue __dynamicStructureFields;

        /**
         * Create a new instance with empty dynamic structure fields. This is
         * equivalent to calling {@link Builder#build()}.
         */
        public NestedModel() {
            // The held value starts named after nestedModel with no fields.
            this(createEmptyStructValue());
        }

        /**
         * This constructor is invoked during the lifting of data values to
         * bindings.
         */
        protected NestedModel(StructValue __dynamicStructureFields) {
            // Null is rejected with IllegalArgumentException. All later methods rely on the held
            // value being present.
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * nested id
         */
        public String getNestedId() {
            return nestedId;
        }

        public void setNestedId(String nestedId) {
            this.nestedId = nestedId;
        }

        /**
         * Structure type definition
         *
         * @return Type of the structure
         */
        public StructType _getType() {
            return TestModelsDefinitions.nestedModel;
        }

        /**
         * Get the data value corresponding to this object without validity
         * checks
         *
         * @return Data value corresponding
         */
        public StructValue _getDataValue() {
            // Make a clean copy of the dynamic struct value
            StructValue structValue = __dynamicStructureFields.copy();
            // Merging into a copy keeps nested_id out of the held dynamic value.
            _updateDataValue(structValue);
            return structValue;
        }

        /**
         * Update given struct value with the data values of the
         * statically-defined fields of this object. Overwrite
         * statically-defined fields in given struct value; preserve
         * dynamically-defined fields of the struct value.
         *
         * @param structValue struct value to hold data values
         */
        protected void _updateDataValue(StructValue structValue) {

            // "nested_id" must match the field name in the nestedModel definition. Renaming
            // getNestedId does not change it.
            structValue.setField("nested_id", BindingsUtil.toDataValue(this.nestedId, _getType().getField("nested_id")));
        }

        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Equality check Compares the internal dataValue field
         *
         * @param object Object to be checked for equality
         * @return true if the given object is equal to this object
         */
        @Override
        public boolean equals(Object object) {
            return BindingsUtil.areEqual(this, object);
        }

        /**
         * Hash code
         *
         * @return hashCode for this structure
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * String representation
         *
         * @return String representation of this object
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Checks if the type name for this object is the same as that of
         * provided type. Structure inheritance will be honored
         *
         * {@inheritDoc}
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts this structure to the desired view type. View inheritance
         * will be honored.
         *
         * {@inheritDoc}
         */
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * Add a new field to the structure
         *
         * {@inheritDoc}
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // A dynamic "nested_id" would be overwritten by the static value in _getDataValue, so
            // it is refused here.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        /**
         * Get the dynamic field from the structure
         *
         * {@inheritDoc}
         */
        public DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        /**
         * Returns names of dynamic fields
         *
         * {@inheritDoc}
         */
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the static {@link StructType} for this {@link NestedModel} class.
         * This static {@link StructType} is equivalent to the runtime
         * {@link StructType} obtained by calling
         * {@link NestedModel#_getType()} method.
         *
         * @return The {@link StructType} for this {@link NestedModel} class
         */
        public static StructType _getClassType() {
            return TestModelsDefinitions.nestedModel;
        }

        /**
         * Get the structure name based on the data value.
         *
         * {@inheritDoc}
         */
        public String _getCanonicalName() {
            return this.__dynamicStructureFields.getName();
        }

        /**
         * Get the class structure name. This is the name of the runtime
         * {@link StructType} of the class in canonical format.
         *
         * @return The class structure name
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Create a new {@link NestedModel} instance with the given
         * {@link StructValue}
         *
         * @param structValue {@link StructValue} with which the
         * {@link NestedModel} class should be created
         * @return A new {@link NestedModel} instance corresponding to the
         * given {@link StructValue}
         */
        public static NestedModel _newInstance(StructValue structValue) {
            // The value is kept by reference. Dynamic fields added later go into the caller's
            // object.
            return new NestedModel(structValue);
        }

        /**
         * Create a <code>StructValue</code> so that the corresponding
         * <code>NestedModel</code> object is a valid one
         *
         * @return an empty <code>StructValue</code> of type
         * <code>NestedModel</code>
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(TestModelsDefinitions.nestedModel.getName());
        }

        /**
         * StructValue builder
         */
        public final static class Builder {

            private String nestedId;

            /**
             * Builder class for creating NestedModel object
             *
             * @param nestedId A required field
             */
            public Builder(String nestedId) {
                this.nestedId = nestedId;
            }

            /**
             * Build NestedModel object with initialized values
             *
             * @return com.vmware.vapi.test.is.TestModelsTypes.NestedModel
             * instance
             */
            public NestedModel build() {
                NestedModel temp = new NestedModel();
                // If a null nestedId is passed to the builder, it is stored as is. Only _validate
                // reports it.
                temp.setNestedId(this.nestedId);
                return temp;
            }
        }

    }

    /**
     * Binding with two static string fields, id and resource_type. It follows the same static and
     * dynamic split as TestModel.
     */
    final public static class TestModelWithPolymorphicResource implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        private String id;
        private String resourceType;

        /** The dynamically discovered structure fields */
        protected final StructValue __dynamicStructureFields;

        /**
         * Create a new instance with empty dynamic structure fields. This is
         * equivalent to calling {@link Builder#build()}.
         */
        public TestModelWithPolymorphicResource() {
            this(createEmptyStructValue());
        }

        /**
         * This constructor is invoked during the lifting of data values to
         * bindings.
         */
        protected TestModelWithPolymorphicResource(StructValue __dynamicStructureFields) {
            // Null is rejected with IllegalArgumentException before the field is set.
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * Id
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * resource type
         */
        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        /**
         * Structure type definition
         *
         * @return Type of the structure
         */
        public StructType _getType() {
            return TestModelsDefinitions.testModelWithPolymorphicResource;
        }

        /**
         * Get the data value corresponding to this object without validity
         * checks
         *
         * @return Data value corresponding
         */
        public StructValue _getDataValue() {
            // Make a clean copy of the dynamic struct value
            StructValue structValue = __dynamicStructureFields.copy();
            _updateDataValue(structValue);
            return structValue;
        }

        /**
         * Update given struct value with the data values of the
         * statically-defined fields of this object. Overwrite
         * statically-defined fields in given struct value; preserve
         * dynamically-defined fields of the struct value.
         *
         * @param structValue struct value to hold data values
         */
        protected void _updateDataValue(StructValue structValue) {

            structValue.setField("id", BindingsUtil.toDataValue(this.id, _getType().getField("id")));
            // resourceType is sent as a plain string under "resource_type". Nothing in this class
            // limits which values it may hold.
            structValue.setField("resource_type", BindingsUtil.toDataValue(this.resourceType, _getType().getField("resource_type")));
        }

        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Equality check Compares the internal dataValue field
         *
         * @param object Object to be checked for equality
         * @return true if the given object is equal to this object
         */
        @Override
        public boolean equals(Object object) {
            return BindingsUtil.areEqual(this, object);
        }

        /**
         * Hash code
         *
         * @return hashCode for this structure
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * String representation
         *
         * @return String representation of this object
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Checks if the type name for this object is the same as that of
         * provided type. Structure inheritance will be honored
         *
         * {@inheritDoc}
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts this structure to the desired view type. View inheritance
         * will be honored.
         *
         * {@inheritDoc}
         */
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * Add a new field to the structure
         *
         * {@inheritDoc}
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // "id" and "resource_type" are refused as dynamic names because the static values
            // would replace them in _getDataValue.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        /**
         * Get the dynamic field from the structure
         *
         * {@inheritDoc}
         */
        public DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            // This is reached only after the name check above, so an unknown name throws rather
            // than returning null.
            return __dynamicStructureFields.getField(fieldName);
        }

        /**
         * Returns names of dynamic fields
         *
         * {@inheritDoc}
         */
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the static {@link StructType} for this
         * {@link TestModelWithPolymorphicResource} class. This static
         * {@link StructType} is equivalent to the runtime {@link StructType}
         * obtained by calling
         * {@link TestModelWithPolymorphicResource#_getType()} method.
         *
         * @return The {@link StructType} for this
         * {@link TestModelWithPolymorphicResource} class
         */
        public static StructType _getClassType() {
            return TestModelsDefinitions.testModelWithPolymorphicResource;
        }

        /**
         * Get the structure name based on the data value.
         *
         * {@inheritDoc}
         */
        public String _getCanonicalName() {
            return this.__dynamicStructureFields.getName();
        }

        /**
         * Get the class structure name. This is the name of the runtime
         * {@link StructType} of the class in canonical format.
         *
         * @return The class structure name
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Create a new {@link TestModelWithPolymorphicResource} instance with
         * the given {@link StructValue}
         *
         * @param structValue {@link StructValue} with which the
         * {@link TestModelWithPolymorphicResource} class should be created
         * @return A new {@link TestModelWithPolymorphicResource} instance
         * corresponding to the given {@link StructValue}
         */
        public static TestModelWithPolymorphicResource _newInstance(StructValue structValue) {
            return new TestModelWithPolymorphicResource(structValue);
        }

        /**
         * Create a <code>StructValue</code> so that the corresponding
         * <code>TestModelWithPolymorphicResource</code> object is a valid one
         *
         * @return an empty <code>StructValue</code> of type
         * <code>TestModelWithPolymorphicResource</code>
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(TestModelsDefinitions.testModelWithPolymorphicResource.getName());
        }

        /**
         * StructValue builder
         */
        public final static class Builder {

            private String id;
            private String resourceType;

            /**
             * Builder class for creating TestModelWithPolymorphicResource
             * object
             *
             * @param id A required field
             * @param resourceType A required field
             */
            public Builder(String id, String resourceType) {
                this.id = id;
                // Both arguments are stored unchecked. A null resourceType passes until _validate
                // runs.
                this.resourceType = resourceType;
            }

            /**
             * Build TestModelWithPolymorphicResource object with initialized
             * values
             *
             * @return
             * com.vmware.vapi.test.is.TestModelsTypes.TestModelWithPolymorphicResource
             * instance
             */
            public TestModelWithPolymorphicResource build() {
                TestModelWithPolymorphicResource temp = new TestModelWithPolymorphicResource();
                temp.setId(this.id);
                temp.setResourceType(this.resourceType);
                return temp;
            }
        }

    }

    /**
     * Binding with an id, three collections and a map of lists. It follows the same static and
     * dynamic split as TestModel.
     */
    final public static class SimpleStructureWithArrayOfIds implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        private String id;
        private List<String> optionalListOfiDs;
        private List<String> listOfOptionaliDs;
        private List<NestedModel> listOfStructureWithId;
        private Map<String, List<String>> mapIdToListOfIds;

        /** The dynamically discovered structure fields */
        protected final StructValue __dynamicStructureFields;

        /**
         * Create a new instance with empty dynamic structure fields. This is
         * equivalent to calling {@link Builder#build()}.
         */
        public SimpleStructureWithArrayOfIds() {
            this(createEmptyStructValue());
        }

        /**
         * This constructor is invoked during the lifting of data values to
         * bindings.
         */
        protected SimpleStructureWithArrayOfIds(StructValue __dynamicStructureFields) {
            // Null is rejected with IllegalArgumentException, as in the other bindings.
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * Id
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Optional list of ids
         */
        public List<String> getOptionalListOfiDs() {
            return optionalListOfiDs;
        }

        public void setOptionalListOfiDs(List<String> optionalListOfiDs) {
            this.optionalListOfiDs = optionalListOfiDs;
        }

        /**
         * List of optional ids
         */
        public List<String> getListOfOptionaliDs() {
            return listOfOptionaliDs;
        }

        public void setListOfOptionaliDs(List<String> listOfOptionaliDs) {
            this.listOfOptionaliDs = listOfOptionaliDs;
        }

        /**
         * Structure with id
         */
        public List<NestedModel> getListOfStructureWithId() {
            return listOfStructureWithId;
        }

        public void setListOfStructureWithId(List<NestedModel> listOfStructureWithId) {
            this.listOfStructureWithId = listOfStructureWithId;
        }

        public Map<String, List<String>> getMapIdToListOfIds() {
            return mapIdToListOfIds;
        }

        public void setMapIdToListOfIds(Map<String, List<String>> mapIdToListOfIds) {
            this.mapIdToListOfIds = mapIdToListOfIds;
        }

        /**
         * Structure type definition
         *
         * @return Type of the structure
         */
        public StructType _getType() {
            return TestModelsDefinitions.simpleStructureWithArrayOfIds;
        }

        /**
         * Get the data value corresponding to this object without validity
         * checks
         *
         * @return Data value corresponding
         */
        public StructValue _getDataValue() {
            // Make a clean copy of the dynamic struct value
            StructValue structValue = __dynamicStructureFields.copy();
            _updateDataValue(structValue);
            return structValue;
        }

        /**
         * Update given struct value with the data values of the
         * statically-defined fields of this object. Overwrite
         * statically-defined fields in given struct value; preserve
         * dynamically-defined fields of the struct value.
         *
         * @param structValue struct value to hold data values
         */
        protected void _updateDataValue(StructValue structValue) {

            structValue.setField("id", BindingsUtil.toDataValue(this.id, _getType().getField("id")));
            // The wire names keep the Java spelling's odd casing. For example, optionalListOfiDs
            // maps to "optional_list_ofi_ds", so a tidier Java name must not be copied into the
            // key.
            structValue.setField("optional_list_ofi_ds", BindingsUtil.toDataValue(this.optionalListOfiDs, _getType().getField("optional_list_ofi_ds")));
            structValue.setField("list_of_optionali_ds", BindingsUtil.toDataValue(this.listOfOptionaliDs, _getType().getField("list_of_optionali_ds")));
            // Each NestedModel in the list is converted through the declared element type, not
            // through the element's own held value.
            structValue.setField("list_of_structure_with_id", BindingsUtil.toDataValue(this.listOfStructureWithId, _getType().getField("list_of_structure_with_id")));
            // The map values are lists, so each map entry is converted as a list of ids under its
            // key.
            structValue.setField("map_id_to_list_of_ids", BindingsUtil.toDataValue(this.mapIdToListOfIds, _getType().getField("map_id_to_list_of_ids")));
        }

        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Equality check Compares the internal dataValue field
         *
         * @param object Object to be checked for equality
         * @return true if the given object is equal to this object
         */
        @Override
        public boolean equals(Object object) {
            return BindingsUtil.areEqual(this, object);
        }

        /**
         * Hash code
         *
         * @return hashCode for this structure
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * String representation
         *
         * @return String representation of this object
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Checks if the type name for this object is the same as that of
         * provided type. Structure inheritance will be honored
         *
         * {@inheritDoc}
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts this structure to the desired view type. View inheritance
         * will be honored.
         *
         * {@inheritDoc}
         */
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * Add a new field to the structure
         *
         * {@inheritDoc}
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // A static name is refused here because _updateDataValue would overwrite it in every
            // data value copy.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        /**
         * Get the dynamic field from the structure
         *
         * {@inheritDoc}
         */
        public DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        /**
         * Returns names of dynamic fields
         *
         * {@inheritDoc}
         */
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the static {@link StructType} for this
         * {@link SimpleStructureWithArrayOfIds} class. This static
         * {@link StructType} is equivalent to the runtime {@link StructType}
         * obtained by calling
         * {@link SimpleStructureWithArrayOfIds#_getType()} method.
         *
         * @return The {@link StructType} for this
         * {@link SimpleStructureWithArrayOfIds} class
         */
        public static StructType _getClassType() {
            return TestModelsDefinitions.simpleStructureWithArrayOfIds;
        }

        /**
         * Get the structure name based on the data value.
         *
         * {@inheritDoc}
         */
        public String _getCanonicalName() {
            return this.__dynamicStructureFields.getName();
        }

        /**
         * Get the class structure name. This is the name of the runtime
         * {@link StructType} of the class in canonical format.
         *
         * @return The class structure name
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Create a new {@link SimpleStructureWithArrayOfIds} instance with the
         * given {@link StructValue}
         *
         * @param structValue {@link StructValue} with which the
         * {@link SimpleStructureWithArrayOfIds} class should be created
         * @return A new {@link SimpleStructureWithArrayOfIds} instance
         * corresponding to the given {@link StructValue}
         */
        public static SimpleStructureWithArrayOfIds _newInstance(StructValue structValue) {
            // The value is stored by reference, not copied.
            return new SimpleStructureWithArrayOfIds(structValue);
        }

        /**
         * Create a <code>StructValue</code> so that the corresponding
         * <code>SimpleStructureWithArrayOfIds</code> object is a valid one
         *
         * @return an empty <code>StructValue</code> of type
         * <code>SimpleStructureWithArrayOfIds</code>
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(TestModelsDefinitions.simpleStructureWithArrayOfIds.getName());
        }

        /**
         * StructValue builder
         */
        public final static class Builder {

            private String id;
            private List<String> optionalListOfiDs;
            private List<String> listOfOptionaliDs;
            private List<NestedModel> listOfStructureWithId;
            private Map<String, List<String>> mapIdToListOfIds;

            /**
             * Builder class for creating SimpleStructureWithArrayOfIds object
             *
             * @param id A required field
             * @param listOfOptionaliDs A required field
             * @param listOfStructureWithId A required field
             * @param mapIdToListOfIds A required field
             */
            public Builder(String id,
                           List<String> listOfOptionaliDs,
                           List<NestedModel> listOfStructureWithId,
                           Map<String, List<String>> mapIdToListOfIds) {
                // Only optionalListOfiDs is left out of the constructor. listOfOptionaliDs is
                // required even though its elements may be optional.
                this.id = id;
                this.listOfOptionaliDs = listOfOptionaliDs;
                this.listOfStructureWithId = listOfStructureWithId;
                this.mapIdToListOfIds = mapIdToListOfIds;
            }

            /**
             * An optional param
             *
             * @param optionalListOfiDs
             * @return Builder instance
             */
            public Builder setOptionalListOfiDs(List<String> optionalListOfiDs) {
                this.optionalListOfiDs = optionalListOfiDs;
                return this;
            }

            /**
             * Build SimpleStructureWithArrayOfIds object with initialized
             * values
             *
             * @return
             * com.vmware.vapi.test.is.TestModelsTypes.SimpleStructureWithArrayOfIds
             * instance
             */
            public SimpleStructureWithArrayOfIds build() {
                SimpleStructureWithArrayOfIds temp = new SimpleStructureWithArrayOfIds();
                temp.setId(this.id);
                // This is null unless setOptionalListOfiDs was called on the builder.
                temp.setOptionalListOfiDs(this.optionalListOfiDs);
                temp.setListOfOptionaliDs(this.listOfOptionaliDs);
                // The list is passed on by reference, so NestedModel entries changed later show
                // through in the built object.
                temp.setListOfStructureWithId(this.listOfStructureWithId);
                temp.setMapIdToListOfIds(this.mapIdToListOfIds);
                return temp;
            }
        }

    }

};
