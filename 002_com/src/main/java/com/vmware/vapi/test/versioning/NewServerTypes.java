package com.vmware.vapi.test.versioning;

import com.vmware.vapi.bindings.ApiError;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Definitions for structures and errors.
 */
public interface NewServerTypes {

    /**
     * Custom error
     */
    public static class CustomError extends ApiError implements Serializable, StaticStructure {
        /**
         * CustomError keeps its declared fields in Java fields and everything else in
         * __dynamicStructureFields, the backing value. _getDataValue merges the two. Changing
         * serialVersionUID stops previously serialized instances from deserializing.
         */
        private static final long serialVersionUID = 1L;
        private String mandatory;
        private String newField;
        /**
         * The backing value is stored as given, not copied. Dynamic fields set on this object are
         * therefore also written into the StructValue the caller passed in.
         */
        @SuppressWarnings("unused")
        protected final StructValue __dynamicStructureFields;

        /**
         * Creates new {@code CustomError}
         * instance.
         */
        public CustomError() {
            // Starts from an empty ErrorValue named after the customError type. A fresh instance
            // has no dynamic fields, and _getCanonicalName matches _getCanonicalTypeName.
            this(createEmptyStructValue());
        }

        /**
         * Creates new {@code CustomError}
         * instance.
         *
         * @param dv structure value
         */
        protected CustomError(StructValue dv) {
            // A null backing value fails here with IllegalArgumentException, as _newInstance
            // documents. Every other method uses the backing value without a null check.
            Validate.notNull(dv);
            // Only the reference is kept. Any "mandatory" or "new_field" entries in dv are not
            // read into the Java fields, so getMandatory and getNewField return null until set.
            __dynamicStructureFields = dv;
        }

        /**
         * Creates new {@code CustomError}
         * instance.
         *
         * @param dv structure value
         * @param mandatory
         * @param newField
         */
        protected CustomError(StructValue dv, String mandatory, String newField) {
            this(dv);
              // Runs after this(dv), so dv is checked for null before any field is assigned.
              this.mandatory = mandatory;
              this.newField = newField;
        }

        /**
         * Creates new {@code CustomError}
         * instance.
         *
         * @param mandatory
         * @param newField
         */
        public CustomError(String mandatory, String newField) {
            this(createEmptyStructValue(), mandatory, newField);
        }

        /**
         * Mandatory field.
         *
         * @return
         */
        public String getMandatory() {
            return mandatory;
        }

        /**
         * Mandatory field.
         *
         * @param mandatory
         */
        public void setMandatory(String mandatory) {
            this.mandatory = mandatory;
        }

        /**
         * New field which is added in the custom error
         *
         * @return
         */
        public String getNewField() {
            return newField;
        }

        /**
         * New field which is added in the custom error
         *
         * @param newField
         */
        public void setNewField(String newField) {
            this.newField = newField;
        }

        /**
         * Returns the type of the class.
         *
         * @return type of the class
         */
        @Override
        public ErrorType _getType() {
            // Must name the same type as _getClassType. _updateDataValue, _validate and
            // _setDynamicField all take field names and definitions from this type.
            return NewServerDefinitions.customError;
        }

        /**
         * Returns the value of the attributes of the class contained in a
         * DataValue.
         *
         * @return data value representation of the class attributes
         */
        @Override
        public StructValue _getDataValue() {
            // Works on a copy, so building a data value never writes the static fields into the
            // backing value. Two calls give two independent values.
            StructValue dataValue = __dynamicStructureFields.copy();
            // Static fields are applied after the copy. If the backing value already holds
            // "mandatory" or "new_field", the Java field value replaces it in the result.
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Update a structure value, associated with this object, with the values of the
         * class elements.
         *
         * @param _dataValue structure value to be updated
         */
        protected void _updateDataValue(StructValue _dataValue) {
            // Keys are the wire names of the type, not the Java names. getField must find a
            // definition with exactly this name. The field is written even when null, so a backing
            // entry of the same name is always replaced.
            _dataValue.setField("mandatory", BindingsUtil.toDataValue(mandatory, _getType().getField("mandatory")));
            // Java field newField travels as "new_field". Renaming the Java field leaves the wire
            // name unchanged, and this key must keep matching the type definition.
            _dataValue.setField("new_field", BindingsUtil.toDataValue(newField, _getType().getField("new_field")));
        }

        /**
         * Validates the value of this object by comparing it with the class type.
         */
        @Override
        public void _validate() {
            // Builds a fresh data value on each call. Validation sees the current Java fields
            // merged over the backing value, not the backing value alone.
            _getType().validate(_getDataValue());
        }

        /**
         * Checks the passed object for equality with this one.
         *
         * @return true if and only if o is structurally equal to this object.
         */
        @Override
        public boolean equals(Object o) {
            // equals and hashCode both go through BindingsUtil. Change them together so that equal
            // objects keep equal hash codes.
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Returns the hashcode of this object.
         *
         * @return the hashcode of this object
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns the string representation of this object.
         *
         * @return the string representation of the value contained within this object.
         */
        @Override
        public String getMessage() {
            // The error classes in this file override getMessage rather than toString, unlike the
            // struct classes. The backing value is passed alongside this object.
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }


        /**
         * Returns true if the provided class type is the same as the dynamically defined
         * type.
         *
         * @param clazz class type
         * @return true if the provided class type name is the same as the dynamically
         *         defined type name
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            // Uses the name of the backing value, not the class type. An instance built by
            // _newInstance from a value with another name answers by that other name.
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts this instance to a new instance of the provided class type.
         *
         * @param clazz new class type
         * @return an object with the provided class type.
         */
        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * Sets an arbitrary dynamic field in the object.
         *
         * @param name field name
         * @param value field value
         * @throws BindingsException if the name is defined as static field
         */
        @Override
        public void _setDynamicField(String name, DataValue value) {
            // The check uses the type's wire names. "new_field" is rejected, but "newField" is not
            // a field name of the type and is stored as a dynamic field. Declared fields must go
            // through their setters.
            if (_getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            }
            // Writes into the backing value, and so into the StructValue given to the constructor.
            // An existing entry with the same name is replaced.
            __dynamicStructureFields.setField(name, value);
        }

        /**
         * Gets the dynamic field with the name.
         *
         * @param name field name
         * @return value for the field
         * @throws BindingsException if field with the provided name is not defined
         */
        @Override
        public DataValue _getDynamicField(String name) {
            // Only the backing value is consulted. _setDynamicField never stores a declared name,
            // but a value passed to _newInstance can still hold "mandatory" or "new_field", and
            // such entries are returned here.
            if (!__dynamicStructureFields.getFieldNames().contains(name)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
            return __dynamicStructureFields.getField(name);
        }

        /**
         * Gets the names of the dynamic fields in the structure.
         *
         * @return Set of field names
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            // Names come from the backing value. For an instance made by _newInstance, they can
            // include declared field names.
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Returns the type of the class.
         *
         * @return type of the class
         */
        public static ErrorType _getClassType() {
            // Static counterpart of _getType. Both must return the same definition.
            return NewServerDefinitions.customError;
        }

        /**
         * Name of the backing value. It can differ from _getCanonicalTypeName when the instance
         * was built by _newInstance from a value with another name.
         */
        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        /**
         * Always the name of the customError type, whatever any instance holds.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Constructs an instance of the class from a DataValue.
         *
         * @throws IllegalArgumentException if the DataValue is null.
         * @param dv the data value containing information for the class.
         * @return new instance of the class backed by the data value.
         */
        public static CustomError _newInstance(StructValue dv) {
            // dv becomes the backing value unchanged. The Java fields stay null, as explained at
            // the constructor.
            return new CustomError(dv);
        }

        private static StructValue createEmptyStructValue() {
            // Errors are backed by an ErrorValue rather than a plain StructValue. Naming it after
            // the customError type keeps the canonical names of default-built instances
            // consistent.
            return new ErrorValue(NewServerDefinitions.customError.getName());
        }

        /**
         * Builder class for {@link CustomError} instance.
         */
        public static final class Builder {
            /**
             * Collects field values and creates the error only in build. The field named mandatory
             * is a constructor argument; newField is set through a setter.
             */
            private String mandatory;
            private String newField;

            /**
             * Creates new {@link Builder} instance for {@link
             * CustomError} class.
             *
             * @param mandatory Mandatory field.
             */
            public Builder(String mandatory) {
                // Neither here nor in build is null checked. A null value reaches the built error,
                // and _validate is where it is compared with the type.
                this.mandatory = mandatory;
            }

            /**
             * New field which is added in the custom error
             *
             * @param newField New field which is added in the custom error
             * @return This builder.
             */
            public Builder setNewField(String newField) {
                this.newField = newField;
                return this;
            }

            /**
             * Builds {@link CustomError} instance.
             *
             * @return Built {@link CustomError} instance.
             */
            public CustomError build() {
                // Each call creates a new instance with its own empty backing value. One builder
                // can therefore produce several independent errors with the same field values.
                CustomError _result = new CustomError();
                _result.setMandatory(mandatory);
                _result.setNewField(newField);
                return _result;
            }
        }
    }

    /**
     * Custom error
     */
    public static class OldCustomError extends ApiError implements Serializable, StaticStructure {
        /**
         * Same layout as CustomError with one declared field, "required". Names, validation and
         * dynamic field checks all come from the oldCustomError type.
         */
        private static final long serialVersionUID = 1L;
        private String required;
        @SuppressWarnings("unused")
        protected final StructValue __dynamicStructureFields;

        /**
         * Creates new {@code OldCustomError}
         * instance.
         */
        public OldCustomError() {
            // Starts from an empty ErrorValue named after the oldCustomError type.
            this(createEmptyStructValue());
        }

        /**
         * Creates new {@code OldCustomError}
         * instance.
         *
         * @param dv structure value
         */
        protected OldCustomError(StructValue dv) {
            // A null backing value fails here with IllegalArgumentException. Later methods do not
            // check for null.
            Validate.notNull(dv);
            // Stored by reference. A "required" entry in dv is not read into the Java field, so
            // getRequired returns null until set.
            __dynamicStructureFields = dv;
        }

        /**
         * Creates new {@code OldCustomError}
         * instance.
         *
         * @param dv structure value
         * @param required
         */
        protected OldCustomError(StructValue dv, String required) {
            this(dv);
              // Runs after this(dv), so dv is checked before the field is assigned.
              this.required = required;
        }

        /**
         * Creates new {@code OldCustomError}
         * instance.
         *
         * @param required
         */
        public OldCustomError(String required) {
            this(createEmptyStructValue(), required);
        }

        /**
         * Required field.
         *
         * @return
         */
        public String getRequired() {
            return required;
        }

        /**
         * Required field.
         *
         * @param required
         */
        public void setRequired(String required) {
            this.required = required;
        }

        /**
         * Returns the type of the class.
         *
         * @return type of the class
         */
        @Override
        public ErrorType _getType() {
            // Must name the same type as _getClassType. The field definition used in
            // _updateDataValue comes from here.
            return NewServerDefinitions.oldCustomError;
        }

        /**
         * Returns the value of the attributes of the class contained in a
         * DataValue.
         *
         * @return data value representation of the class attributes
         */
        @Override
        public StructValue _getDataValue() {
            // Copying keeps the backing value free of the "required" entry written next.
            StructValue dataValue = __dynamicStructureFields.copy();
            // "required" is applied last and replaces any backing entry with that name.
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Update a structure value, associated with this object, with the values of the
         * class elements.
         *
         * @param _dataValue structure value to be updated
         */
        protected void _updateDataValue(StructValue _dataValue) {
            // Wire name "required" must match the oldCustomError definition, or getField cannot
            // find it.
            _dataValue.setField("required", BindingsUtil.toDataValue(required, _getType().getField("required")));
        }

        /**
         * Validates the value of this object by comparing it with the class type.
         */
        @Override
        public void _validate() {
            // Validates a freshly merged value on each call.
            _getType().validate(_getDataValue());
        }

        /**
         * Checks the passed object for equality with this one.
         *
         * @return true if and only if o is structurally equal to this object.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Returns the hashcode of this object.
         *
         * @return the hashcode of this object
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns the string representation of this object.
         *
         * @return the string representation of the value contained within this object.
         */
        @Override
        public String getMessage() {
            // Rendered through getMessage, as in CustomError.
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }


        /**
         * Returns true if the provided class type is the same as the dynamically defined
         * type.
         *
         * @param clazz class type
         * @return true if the provided class type name is the same as the dynamically
         *         defined type name
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            // Uses the backing value's name, not the class type.
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts this instance to a new instance of the provided class type.
         *
         * @param clazz new class type
         * @return an object with the provided class type.
         */
        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * Sets an arbitrary dynamic field in the object.
         *
         * @param name field name
         * @param value field value
         * @throws BindingsException if the name is defined as static field
         */
        @Override
        public void _setDynamicField(String name, DataValue value) {
            // Rejects only names declared by the oldCustomError type. Names declared by other
            // types in this file are stored as dynamic fields here.
            if (_getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            }
            // Writes into the caller's StructValue when the instance was built from one.
            __dynamicStructureFields.setField(name, value);
        }

        /**
         * Gets the dynamic field with the name.
         *
         * @param name field name
         * @return value for the field
         * @throws BindingsException if field with the provided name is not defined
         */
        @Override
        public DataValue _getDynamicField(String name) {
            // Can return "required" if the value given to _newInstance held it.
            if (!__dynamicStructureFields.getFieldNames().contains(name)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
            return __dynamicStructureFields.getField(name);
        }

        /**
         * Gets the names of the dynamic fields in the structure.
         *
         * @return Set of field names
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Returns the type of the class.
         *
         * @return type of the class
         */
        public static ErrorType _getClassType() {
            // Must match _getType.
            return NewServerDefinitions.oldCustomError;
        }

        @Override
        public String _getCanonicalName() {
            // Backing value name. It may differ from _getCanonicalTypeName for instances from
            // _newInstance.
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Constructs an instance of the class from a DataValue.
         *
         * @throws IllegalArgumentException if the DataValue is null.
         * @param dv the data value containing information for the class.
         * @return new instance of the class backed by the data value.
         */
        public static OldCustomError _newInstance(StructValue dv) {
            // Java field stays null; only dv is kept.
            return new OldCustomError(dv);
        }

        private static StructValue createEmptyStructValue() {
            // ErrorValue named after oldCustomError, as errors require.
            return new ErrorValue(NewServerDefinitions.oldCustomError.getName());
        }

        /**
         * Builder class for {@link OldCustomError} instance.
         */
        public static final class Builder {
            private String required;

            /**
             * Creates new {@link Builder} instance for {@link
             * OldCustomError} class.
             *
             * @param required Required field.
             */
            public Builder(String required) {
                // No null check; the value is passed to the error unchanged.
                this.required = required;
            }

            /**
             * Builds {@link OldCustomError} instance.
             *
             * @return Built {@link OldCustomError} instance.
             */
            public OldCustomError build() {
                // A new error with its own backing value on each call.
                OldCustomError _result = new OldCustomError();
                _result.setRequired(required);
                return _result;
            }
        }
    }

    /**
     * Struct with nested structure
     */
    public static final class StructWithNestedStructs implements Serializable, StaticStructure {
        /**
         * Struct with a string and three NestedStruct-based fields. Nested objects and the list
         * stay Java objects until _getDataValue converts them.
         */
        private static final long serialVersionUID = 1L;
        private String mandatory;
        private NestedStruct optionalStruct;
        private List<NestedStruct> listStruct;
        private NestedStruct nestedStruct;
        @SuppressWarnings("unused")
        protected final StructValue __dynamicStructureFields;

        /**
         * Creates new {@code StructWithNestedStructs}
         * instance.
         */
        public StructWithNestedStructs() {
            // Empty StructValue named after the structWithNestedStructs type.
            this(createEmptyStructValue());
        }

        /**
         * Creates new {@code StructWithNestedStructs}
         * instance.
         *
         * @param dv structure value
         */
        protected StructWithNestedStructs(StructValue dv) {
            // A null backing value fails here with IllegalArgumentException.
            Validate.notNull(dv);
            // Stored by reference. None of the four fields is read out of dv, so all getters
            // return null after _newInstance.
            __dynamicStructureFields = dv;
        }

        /**
         * Mandatory field.
         *
         * @return
         */
        public String getMandatory() {
            return mandatory;
        }

        /**
         * Mandatory field.
         *
         * @param mandatory
         */
        public void setMandatory(String mandatory) {
            this.mandatory = mandatory;
        }

        /**
         * Optional struct field.
         *
         * @return
         */
        public NestedStruct getOptionalStruct() {
            return optionalStruct;
        }

        /**
         * Optional struct field.
         *
         * @param optionalStruct
         */
        public void setOptionalStruct(NestedStruct optionalStruct) {
            this.optionalStruct = optionalStruct;
        }

        /**
         * List of struct
         *
         * @return
         */
        public List<NestedStruct> getListStruct() {
            return listStruct;
        }

        /**
         * List of struct
         *
         * @param listStruct
         */
        public void setListStruct(List<NestedStruct> listStruct) {
            // Stores the caller's list itself. Later changes to that list show up in the next data
            // value.
            this.listStruct = listStruct;
        }

        /**
         * struct field.
         *
         * @return
         */
        public NestedStruct getNestedStruct() {
            return nestedStruct;
        }

        /**
         * struct field.
         *
         * @param nestedStruct
         */
        public void setNestedStruct(NestedStruct nestedStruct) {
            this.nestedStruct = nestedStruct;
        }

        /**
         * Returns the type of the class.
         *
         * @return type of the class
         */
        @Override
        public StructType _getType() {
            // Must match _getClassType. All four wire names are looked up in this type.
            return NewServerDefinitions.structWithNestedStructs;
        }

        /**
         * Returns the value of the attributes of the class contained in a
         * DataValue.
         *
         * @return data value representation of the class attributes
         */
        @Override
        public StructValue _getDataValue() {
            // Works on a copy so the four static entries never enter the backing value.
            StructValue dataValue = __dynamicStructureFields.copy();
            // Static fields are written last and win over backing entries with the same names.
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Update a structure value, associated with this object, with the values of the
         * class elements.
         *
         * @param _dataValue structure value to be updated
         */
        protected void _updateDataValue(StructValue _dataValue) {
            // All four fields are written even when null, so backing entries named "mandatory",
            // "optional_struct", "list_struct" or "nested_struct" are always replaced.
            _dataValue.setField("mandatory", BindingsUtil.toDataValue(mandatory, _getType().getField("mandatory")));
            // Wire name "optional_struct" for Java field optionalStruct. The Java name is not used
            // on the wire.
            _dataValue.setField("optional_struct", BindingsUtil.toDataValue(optionalStruct, _getType().getField("optional_struct")));
            // The list is converted from its contents at the time of the call, not from when it
            // was set.
            _dataValue.setField("list_struct", BindingsUtil.toDataValue(listStruct, _getType().getField("list_struct")));
            // Wire name "nested_struct" must match the type definition.
            _dataValue.setField("nested_struct", BindingsUtil.toDataValue(nestedStruct, _getType().getField("nested_struct")));
        }

        /**
         * Validates the value of this object by comparing it with the class type.
         */
        @Override
        public void _validate() {
            // Validation runs on a freshly merged value, including the converted nested structs.
            _getType().validate(_getDataValue());
        }

        /**
         * Checks the passed object for equality with this one.
         *
         * @return true if and only if o is structurally equal to this object.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Returns the hashcode of this object.
         *
         * @return the hashcode of this object
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns the string representation of this object.
         *
         * @return the string representation of the value contained within this object.
         */
        @Override
        public String toString() {
            // Struct classes render through toString; the error classes use getMessage.
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }


        /**
         * Returns true if the provided class type is the same as the dynamically defined
         * type.
         *
         * @param clazz class type
         * @return true if the provided class type name is the same as the dynamically
         *         defined type name
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            // Uses the backing value's name, not the class type.
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts this instance to a new instance of the provided class type.
         *
         * @param clazz new class type
         * @return an object with the provided class type.
         */
        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * Sets an arbitrary dynamic field in the object.
         *
         * @param name field name
         * @param value field value
         * @throws BindingsException if the name is defined as static field
         */
        @Override
        public void _setDynamicField(String name, DataValue value) {
            // Rejects the four wire names of this type. Java names such as "listStruct" are not
            // field names of the type and are stored as dynamic fields.
            if (_getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            }
            // Writes into the StructValue given to the constructor, if any.
            __dynamicStructureFields.setField(name, value);
        }

        /**
         * Gets the dynamic field with the name.
         *
         * @param name field name
         * @return value for the field
         * @throws BindingsException if field with the provided name is not defined
         */
        @Override
        public DataValue _getDynamicField(String name) {
            // Can return declared names if the value given to _newInstance held them.
            if (!__dynamicStructureFields.getFieldNames().contains(name)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
            return __dynamicStructureFields.getField(name);
        }

        /**
         * Gets the names of the dynamic fields in the structure.
         *
         * @return Set of field names
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Returns the type of the class.
         *
         * @return type of the class
         */
        public static StructType _getClassType() {
            // Must match _getType.
            return NewServerDefinitions.structWithNestedStructs;
        }

        @Override
        public String _getCanonicalName() {
            // Backing value name. It may differ from _getCanonicalTypeName.
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Constructs an instance of the class from a DataValue.
         *
         * @throws IllegalArgumentException if the DataValue is null.
         * @param dv the data value containing information for the class.
         * @return new instance of the class backed by the data value.
         */
        public static StructWithNestedStructs _newInstance(StructValue dv) {
            // All four Java fields stay null; only dv is kept.
            return new StructWithNestedStructs(dv);
        }

        private static StructValue createEmptyStructValue() {
            // Plain StructValue, since this is a structure and not an error.
            return new StructValue(NewServerDefinitions.structWithNestedStructs.getName());
        }

        /**
         * Builder class for {@link StructWithNestedStructs} instance.
         */
        public static final class Builder {
            private String mandatory;
            private NestedStruct optionalStruct;
            private List<NestedStruct> listStruct;
            private NestedStruct nestedStruct;

            /**
             * Creates new {@link Builder} instance for {@link
             * StructWithNestedStructs} class.
             *
             * @param mandatory Mandatory field.
             * @param listStruct List of struct
             * @param nestedStruct struct field.
             */
            public Builder(String mandatory, List<NestedStruct> listStruct, NestedStruct nestedStruct) {
                // Three fields are constructor arguments; optionalStruct is the only one with a
                // setter. None is null checked.
                this.mandatory = mandatory;
                // The list reference is kept here and later handed to the struct, so neither
                // copies it.
                this.listStruct = listStruct;
                this.nestedStruct = nestedStruct;
            }

            /**
             * Optional struct field.
             *
             * @param optionalStruct Optional struct field.
             * @return This builder.
             */
            public Builder setOptionalStruct(NestedStruct optionalStruct) {
                this.optionalStruct = optionalStruct;
                return this;
            }

            /**
             * Builds {@link StructWithNestedStructs} instance.
             *
             * @return Built {@link StructWithNestedStructs} instance.
             */
            public StructWithNestedStructs build() {
                // A new struct per call. Instances from the same builder share the same list and
                // nested objects.
                StructWithNestedStructs _result = new StructWithNestedStructs();
                _result.setMandatory(mandatory);
                _result.setOptionalStruct(optionalStruct);
                _result.setListStruct(listStruct);
                _result.setNestedStruct(nestedStruct);
                return _result;
            }
        }
    }

    /**
     * Struct with list of nested structure
     */
    public static final class StructWithListStruct implements Serializable, StaticStructure {
        /**
         * Struct with a string and a list of NestedStruct. The list is converted only when a data
         * value is built.
         */
        private static final long serialVersionUID = 1L;
        private String mandatory;
        private List<NestedStruct> listStruct;
        @SuppressWarnings("unused")
        protected final StructValue __dynamicStructureFields;

        /**
         * Creates new {@code StructWithListStruct}
         * instance.
         */
        public StructWithListStruct() {
            // Empty StructValue named after the structWithListStruct type.
            this(createEmptyStructValue());
        }

        /**
         * Creates new {@code StructWithListStruct}
         * instance.
         *
         * @param dv structure value
         */
        protected StructWithListStruct(StructValue dv) {
            // A null backing value fails here with IllegalArgumentException.
            Validate.notNull(dv);
            // Stored by reference. "mandatory" and "list_struct" are not read from dv.
            __dynamicStructureFields = dv;
        }

        /**
         * Mandatory field.
         *
         * @return
         */
        public String getMandatory() {
            return mandatory;
        }

        /**
         * Mandatory field.
         *
         * @param mandatory
         */
        public void setMandatory(String mandatory) {
            this.mandatory = mandatory;
        }

        /**
         * List of struct
         *
         * @return
         */
        public List<NestedStruct> getListStruct() {
            return listStruct;
        }

        /**
         * List of struct
         *
         * @param listStruct
         */
        public void setListStruct(List<NestedStruct> listStruct) {
            // Keeps the caller's list. Later changes appear in the next data value.
            this.listStruct = listStruct;
        }

        /**
         * Returns the type of the class.
         *
         * @return type of the class
         */
        @Override
        public StructType _getType() {
            // Must match _getClassType; wire names are looked up here.
            return NewServerDefinitions.structWithListStruct;
        }

        /**
         * Returns the value of the attributes of the class contained in a
         * DataValue.
         *
         * @return data value representation of the class attributes
         */
        @Override
        public StructValue _getDataValue() {
            // Copy first so the backing value stays free of static entries.
            StructValue dataValue = __dynamicStructureFields.copy();
            // Static fields are written last and replace same-named backing entries.
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Update a structure value, associated with this object, with the values of the
         * class elements.
         *
         * @param _dataValue structure value to be updated
         */
        protected void _updateDataValue(StructValue _dataValue) {
            _dataValue.setField("mandatory", BindingsUtil.toDataValue(mandatory, _getType().getField("mandatory")));
            // Wire name "list_struct". The list is converted from its contents at call time.
            _dataValue.setField("list_struct", BindingsUtil.toDataValue(listStruct, _getType().getField("list_struct")));
        }

        /**
         * Validates the value of this object by comparing it with the class type.
         */
        @Override
        public void _validate() {
            // Validates a freshly merged value.
            _getType().validate(_getDataValue());
        }

        /**
         * Checks the passed object for equality with this one.
         *
         * @return true if and only if o is structurally equal to this object.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Returns the hashcode of this object.
         *
         * @return the hashcode of this object
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns the string representation of this object.
         *
         * @return the string representation of the value contained within this object.
         */
        @Override
        public String toString() {
            // Rendered through toString, as for the other structs.
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }


        /**
         * Returns true if the provided class type is the same as the dynamically defined
         * type.
         *
         * @param clazz class type
         * @return true if the provided class type name is the same as the dynamically
         *         defined type name
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            // Uses the backing value's name.
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts this instance to a new instance of the provided class type.
         *
         * @param clazz new class type
         * @return an object with the provided class type.
         */
        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * Sets an arbitrary dynamic field in the object.
         *
         * @param name field name
         * @param value field value
         * @throws BindingsException if the name is defined as static field
         */
        @Override
        public void _setDynamicField(String name, DataValue value) {
            // Rejects "mandatory" and "list_struct" only as this type declares them. Java names
            // are accepted as dynamic fields.
            if (_getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            }
            // Writes into the caller's StructValue when built from one.
            __dynamicStructureFields.setField(name, value);
        }

        /**
         * Gets the dynamic field with the name.
         *
         * @param name field name
         * @return value for the field
         * @throws BindingsException if field with the provided name is not defined
         */
        @Override
        public DataValue _getDynamicField(String name) {
            // Can return declared names present in a value given to _newInstance.
            if (!__dynamicStructureFields.getFieldNames().contains(name)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
            return __dynamicStructureFields.getField(name);
        }

        /**
         * Gets the names of the dynamic fields in the structure.
         *
         * @return Set of field names
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Returns the type of the class.
         *
         * @return type of the class
         */
        public static StructType _getClassType() {
            return NewServerDefinitions.structWithListStruct;
        }

        @Override
        public String _getCanonicalName() {
            // Backing value name; it can differ from _getCanonicalTypeName.
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Constructs an instance of the class from a DataValue.
         *
         * @throws IllegalArgumentException if the DataValue is null.
         * @param dv the data value containing information for the class.
         * @return new instance of the class backed by the data value.
         */
        public static StructWithListStruct _newInstance(StructValue dv) {
            // Java fields stay null; only dv is kept.
            return new StructWithListStruct(dv);
        }

        private static StructValue createEmptyStructValue() {
            // Plain StructValue named after structWithListStruct.
            return new StructValue(NewServerDefinitions.structWithListStruct.getName());
        }

        /**
         * Builder class for {@link StructWithListStruct} instance.
         */
        public static final class Builder {
            private String mandatory;
            private List<NestedStruct> listStruct;

            /**
             * Creates new {@link Builder} instance for {@link
             * StructWithListStruct} class.
             *
             * @param mandatory Mandatory field.
             * @param listStruct List of struct
             */
            public Builder(String mandatory, List<NestedStruct> listStruct) {
                this.mandatory = mandatory;
                // The list is not copied here or in build.
                this.listStruct = listStruct;
            }

            /**
             * Builds {@link StructWithListStruct} instance.
             *
             * @return Built {@link StructWithListStruct} instance.
             */
            public StructWithListStruct build() {
                // A new struct per call, sharing the builder's list.
                StructWithListStruct _result = new StructWithListStruct();
                _result.setMandatory(mandatory);
                _result.setListStruct(listStruct);
                return _result;
            }
        }
    }

    /**
     * Struct with optional nested struct
     */
    public static final class StructWithOptionalStruct implements Serializable, StaticStructure {
        /**
         * Struct with a string and an optional NestedStruct. The nested object is converted only
         * when a data value is built.
         */
        private static final long serialVersionUID = 1L;
        private String mandatory;
        private NestedStruct optionalStruct;
        @SuppressWarnings("unused")
        protected final StructValue __dynamicStructureFields;

        /**
         * Creates new {@code StructWithOptionalStruct}
         * instance.
         */
        public StructWithOptionalStruct() {
            // Empty StructValue named after the structWithOptionalStruct type.
            this(createEmptyStructValue());
        }

        /**
         * Creates new {@code StructWithOptionalStruct}
         * instance.
         *
         * @param dv structure value
         */
        protected StructWithOptionalStruct(StructValue dv) {
            // A null backing value fails here with IllegalArgumentException.
            Validate.notNull(dv);
            // Stored by reference. Neither declared field is read from dv.
            __dynamicStructureFields = dv;
        }

        /**
         * Mandatory field.
         *
         * @return
         */
        public String getMandatory() {
            return mandatory;
        }

        /**
         * Mandatory field.
         *
         * @param mandatory
         */
        public void setMandatory(String mandatory) {
            this.mandatory = mandatory;
        }

        /**
         * Optional struct field.
         *
         * @return
         */
        public NestedStruct getOptionalStruct() {
            return optionalStruct;
        }

        /**
         * Optional struct field.
         *
         * @param optionalStruct
         */
        public void setOptionalStruct(NestedStruct optionalStruct) {
            this.optionalStruct = optionalStruct;
        }

        /**
         * Returns the type of the class.
         *
         * @return type of the class
         */
        @Override
        public StructType _getType() {
            // Must match _getClassType; wire names are looked up here.
            return NewServerDefinitions.structWithOptionalStruct;
        }

        /**
         * Returns the value of the attributes of the class contained in a
         * DataValue.
         *
         * @return data value representation of the class attributes
         */
        @Override
        public StructValue _getDataValue() {
            // Copy first so the backing value stays free of static entries.
            StructValue dataValue = __dynamicStructureFields.copy();
            // Static fields are written last and replace same-named backing entries.
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Update a structure value, associated with this object, with the values of the
         * class elements.
         *
         * @param _dataValue structure value to be updated
         */
        protected void _updateDataValue(StructValue _dataValue) {
            _dataValue.setField("mandatory", BindingsUtil.toDataValue(mandatory, _getType().getField("mandatory")));
            // Written even when optionalStruct is null, so a backing "optional_struct" entry is
            // always replaced.
            _dataValue.setField("optional_struct", BindingsUtil.toDataValue(optionalStruct, _getType().getField("optional_struct")));
        }

        /**
         * Validates the value of this object by comparing it with the class type.
         */
        @Override
        public void _validate() {
            // Validates a freshly merged value, including the converted nested struct.
            _getType().validate(_getDataValue());
        }

        /**
         * Checks the passed object for equality with this one.
         *
         * @return true if and only if o is structurally equal to this object.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Returns the hashcode of this object.
         *
         * @return the hashcode of this object
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns the string representation of this object.
         *
         * @return the string representation of the value contained within this object.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }


        /**
         * Returns true if the provided class type is the same as the dynamically defined
         * type.
         *
         * @param clazz class type
         * @return true if the provided class type name is the same as the dynamically
         *         defined type name
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            // Uses the backing value's name.
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts this instance to a new instance of the provided class type.
         *
         * @param clazz new class type
         * @return an object with the provided class type.
         */
        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * Sets an arbitrary dynamic field in the object.
         *
         * @param name field name
         * @param value field value
         * @throws BindingsException if the name is defined as static field
         */
        @Override
        public void _setDynamicField(String name, DataValue value) {
            // Rejects the type's wire names "mandatory" and "optional_struct". "optionalStruct" is
            // accepted as a dynamic field.
            if (_getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            }
            // Writes into the caller's StructValue when built from one.
            __dynamicStructureFields.setField(name, value);
        }

        /**
         * Gets the dynamic field with the name.
         *
         * @param name field name
         * @return value for the field
         * @throws BindingsException if field with the provided name is not defined
         */
        @Override
        public DataValue _getDynamicField(String name) {
            // Can return declared names present in a value given to _newInstance.
            if (!__dynamicStructureFields.getFieldNames().contains(name)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
            return __dynamicStructureFields.getField(name);
        }

        /**
         * Gets the names of the dynamic fields in the structure.
         *
         * @return Set of field names
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Returns the type of the class.
         *
         * @return type of the class
         */
        public static StructType _getClassType() {
            return NewServerDefinitions.structWithOptionalStruct;
        }

        @Override
        public String _getCanonicalName() {
            // Backing value name; it can differ from _getCanonicalTypeName.
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Constructs an instance of the class from a DataValue.
         *
         * @throws IllegalArgumentException if the DataValue is null.
         * @param dv the data value containing information for the class.
         * @return new instance of the class backed by the data value.
         */
        public static StructWithOptionalStruct _newInstance(StructValue dv) {
            // Java fields stay null; only dv is kept.
            return new StructWithOptionalStruct(dv);
        }

        private static StructValue createEmptyStructValue() {
            // Plain StructValue named after structWithOptionalStruct.
            return new StructValue(NewServerDefinitions.structWithOptionalStruct.getName());
        }

        /**
         * Builder class for {@link StructWithOptionalStruct} instance.
         */
        public static final class Builder {
            private String mandatory;
            private NestedStruct optionalStruct;

            /**
             * Creates new {@link Builder} instance for {@link
             * StructWithOptionalStruct} class.
             *
             * @param mandatory Mandatory field.
             */
            public Builder(String mandatory) {
                // Only mandatory is required by the builder; optionalStruct defaults to null.
                this.mandatory = mandatory;
            }

            /**
             * Optional struct field.
             *
             * @param optionalStruct Optional struct field.
             * @return This builder.
             */
            public Builder setOptionalStruct(NestedStruct optionalStruct) {
                this.optionalStruct = optionalStruct;
                return this;
            }

            /**
             * Builds {@link StructWithOptionalStruct} instance.
             *
             * @return Built {@link StructWithOptionalStruct} instance.
             */
            public StructWithOptionalStruct build() {
                // A new struct per call. Instances from the same builder share the same nested
                // object.
                StructWithOptionalStruct _result = new StructWithOptionalStruct();
                _result.setMandatory(mandatory);
                _result.setOptionalStruct(optionalStruct);
                return _result;
            }
        }
    }

    /**
     * Simple Struct with optional and mandatory field
     */
    public static final class Struct implements Serializable, StaticStructure {
        /**
         * Struct with one string field named mandatory and one named optional. Both are plain
         * strings on the Java side.
         */
        private static final long serialVersionUID = 1L;
        private String mandatory;
        private String optional;
        @SuppressWarnings("unused")
        protected final StructValue __dynamicStructureFields;

        /**
         * Creates new {@code Struct}
         * instance.
         */
        public Struct() {
            // Empty StructValue named after the struct type.
            this(createEmptyStructValue());
        }

        /**
         * Creates new {@code Struct}
         * instance.
         *
         * @param dv structure value
         */
        protected Struct(StructValue dv) {
            // A null backing value fails here with IllegalArgumentException.
            Validate.notNull(dv);
            // Stored by reference. "mandatory" and "optional" are not read from dv.
            __dynamicStructureFields = dv;
        }

        /**
         * Mandatory field.
         *
         * @return
         */
        public String getMandatory() {
            return mandatory;
        }

        /**
         * Mandatory field.
         *
         * @param mandatory
         */
        public void setMandatory(String mandatory) {
            this.mandatory = mandatory;
        }

        /**
         * Optional field.
         *
         * @return
         */
        public String getOptional() {
            return optional;
        }

        /**
         * Optional field.
         *
         * @param optional
         */
        public void setOptional(String optional) {
            this.optional = optional;
        }

        /**
         * Returns the type of the class.
         *
         * @return type of the class
         */
        @Override
        public StructType _getType() {
            // Must match _getClassType; wire names are looked up here.
            return NewServerDefinitions.struct;
        }

        /**
         * Returns the value of the attributes of the class contained in a
         * DataValue.
         *
         * @return data value representation of the class attributes
         */
        @Override
        public StructValue _getDataValue() {
            // Copy first so the backing value stays free of static entries.
            StructValue dataValue = __dynamicStructureFields.copy();
            // Static fields are written last and replace same-named backing entries.
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Update a structure value, associated with this object, with the values of the
         * class elements.
         *
         * @param _dataValue structure value to be updated
         */
        protected void _updateDataValue(StructValue _dataValue) {
            _dataValue.setField("mandatory", BindingsUtil.toDataValue(mandatory, _getType().getField("mandatory")));
            // Written even when null, so a backing "optional" entry is always replaced.
            _dataValue.setField("optional", BindingsUtil.toDataValue(optional, _getType().getField("optional")));
        }

        /**
         * Validates the value of this object by comparing it with the class type.
         */
        @Override
        public void _validate() {
            // Validates a freshly merged value.
            _getType().validate(_getDataValue());
        }

        /**
         * Checks the passed object for equality with this one.
         *
         * @return true if and only if o is structurally equal to this object.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Returns the hashcode of this object.
         *
         * @return the hashcode of this object
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns the string representation of this object.
         *
         * @return the string representation of the value contained within this object.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }


        /**
         * Returns true if the provided class type is the same as the dynamically defined
         * type.
         *
         * @param clazz class type
         * @return true if the provided class type name is the same as the dynamically
         *         defined type name
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            // Uses the backing value's name.
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts this instance to a new instance of the provided class type.
         *
         * @param clazz new class type
         * @return an object with the provided class type.
         */
        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * Sets an arbitrary dynamic field in the object.
         *
         * @param name field name
         * @param value field value
         * @throws BindingsException if the name is defined as static field
         */
        @Override
        public void _setDynamicField(String name, DataValue value) {
            // Rejects "mandatory" and "optional", the wire names of this type.
            if (_getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            }
            // Writes into the caller's StructValue when built from one.
            __dynamicStructureFields.setField(name, value);
        }

        /**
         * Gets the dynamic field with the name.
         *
         * @param name field name
         * @return value for the field
         * @throws BindingsException if field with the provided name is not defined
         */
        @Override
        public DataValue _getDynamicField(String name) {
            // Can return declared names present in a value given to _newInstance.
            if (!__dynamicStructureFields.getFieldNames().contains(name)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
            return __dynamicStructureFields.getField(name);
        }

        /**
         * Gets the names of the dynamic fields in the structure.
         *
         * @return Set of field names
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Returns the type of the class.
         *
         * @return type of the class
         */
        public static StructType _getClassType() {
            return NewServerDefinitions.struct;
        }

        @Override
        public String _getCanonicalName() {
            // Backing value name; it can differ from _getCanonicalTypeName.
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Constructs an instance of the class from a DataValue.
         *
         * @throws IllegalArgumentException if the DataValue is null.
         * @param dv the data value containing information for the class.
         * @return new instance of the class backed by the data value.
         */
        public static Struct _newInstance(StructValue dv) {
            // Java fields stay null; only dv is kept.
            return new Struct(dv);
        }

        private static StructValue createEmptyStructValue() {
            // Plain StructValue named after the struct type.
            return new StructValue(NewServerDefinitions.struct.getName());
        }

        /**
         * Builder class for {@link Struct} instance.
         */
        public static final class Builder {
            private String mandatory;
            private String optional;

            /**
             * Creates new {@link Builder} instance for {@link
             * Struct} class.
             *
             * @param mandatory Mandatory field.
             */
            public Builder(String mandatory) {
                // Only mandatory is required by the builder; optional defaults to null.
                this.mandatory = mandatory;
            }

            /**
             * Optional field.
             *
             * @param optional Optional field.
             * @return This builder.
             */
            public Builder setOptional(String optional) {
                this.optional = optional;
                return this;
            }

            /**
             * Builds {@link Struct} instance.
             *
             * @return Built {@link Struct} instance.
             */
            public Struct build() {
                // A new struct per call with its own backing value.
                Struct _result = new Struct();
                _result.setMandatory(mandatory);
                _result.setOptional(optional);
                return _result;
            }
        }
    }

    /**
     * Simple struct with a mandatory field.
     */
    public static final class OldStruct implements Serializable, StaticStructure {
        /**
         * Struct with the single field named mandatory. Its type is oldStruct, so names and checks
         * differ from Struct.
         */
        private static final long serialVersionUID = 1L;
        private String mandatory;
        @SuppressWarnings("unused")
        protected final StructValue __dynamicStructureFields;

        /**
         * Creates new {@code OldStruct}
         * instance.
         */
        public OldStruct() {
            // Empty StructValue named after the oldStruct type.
            this(createEmptyStructValue());
        }

        /**
         * Creates new {@code OldStruct}
         * instance.
         *
         * @param dv structure value
         */
        protected OldStruct(StructValue dv) {
            // A null backing value fails here with IllegalArgumentException.
            Validate.notNull(dv);
            // Stored by reference. "mandatory" is not read from dv.
            __dynamicStructureFields = dv;
        }

        /**
         * Mandatory field.
         *
         * @return
         */
        public String getMandatory() {
            return mandatory;
        }

        /**
         * Mandatory field.
         *
         * @param mandatory
         */
        public void setMandatory(String mandatory) {
            this.mandatory = mandatory;
        }

        /**
         * Returns the type of the class.
         *
         * @return type of the class
         */
        @Override
        public StructType _getType() {
            // Must match _getClassType; the wire name is looked up here.
            return NewServerDefinitions.oldStruct;
        }

        /**
         * Returns the value of the attributes of the class contained in a
         * DataValue.
         *
         * @return data value representation of the class attributes
         */
        @Override
        public StructValue _getDataValue() {
            // Copy first so the backing value stays free of the static entry.
            StructValue dataValue = __dynamicStructureFields.copy();
            // "mandatory" is written last and replaces a same-named backing entry.
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Update a structure value, associated with this object, with the values of the
         * class elements.
         *
         * @param _dataValue structure value to be updated
         */
        protected void _updateDataValue(StructValue _dataValue) {
            // Wire name "mandatory" must match the oldStruct definition.
            _dataValue.setField("mandatory", BindingsUtil.toDataValue(mandatory, _getType().getField("mandatory")));
        }

        /**
         * Validates the value of this object by comparing it with the class type.
         */
        @Override
        public void _validate() {
            // Validates a freshly merged value.
            _getType().validate(_getDataValue());
        }

        /**
         * Checks the passed object for equality with this one.
         *
         * @return true if and only if o is structurally equal to this object.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Returns the hashcode of this object.
         *
         * @return the hashcode of this object
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns the string representation of this object.
         *
         * @return the string representation of the value contained within this object.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }


        /**
         * Returns true if the provided class type is the same as the dynamically defined
         * type.
         *
         * @param clazz class type
         * @return true if the provided class type name is the same as the dynamically
         *         defined type name
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            // Uses the backing value's name.
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts this instance to a new instance of the provided class type.
         *
         * @param clazz new class type
         * @return an object with the provided class type.
         */
        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * Sets an arbitrary dynamic field in the object.
         *
         * @param name field name
         * @param value field value
         * @throws BindingsException if the name is defined as static field
         */
        @Override
        public void _setDynamicField(String name, DataValue value) {
            // Rejects only names declared by oldStruct. Names declared only by other types in this
            // file are stored as dynamic fields.
            if (_getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            }
            // Writes into the caller's StructValue when built from one.
            __dynamicStructureFields.setField(name, value);
        }

        /**
         * Gets the dynamic field with the name.
         *
         * @param name field name
         * @return value for the field
         * @throws BindingsException if field with the provided name is not defined
         */
        @Override
        public DataValue _getDynamicField(String name) {
            // Can return "mandatory" if the value given to _newInstance held it.
            if (!__dynamicStructureFields.getFieldNames().contains(name)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
            return __dynamicStructureFields.getField(name);
        }

        /**
         * Gets the names of the dynamic fields in the structure.
         *
         * @return Set of field names
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Returns the type of the class.
         *
         * @return type of the class
         */
        public static StructType _getClassType() {
            return NewServerDefinitions.oldStruct;
        }

        @Override
        public String _getCanonicalName() {
            // Backing value name; it can differ from _getCanonicalTypeName.
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Constructs an instance of the class from a DataValue.
         *
         * @throws IllegalArgumentException if the DataValue is null.
         * @param dv the data value containing information for the class.
         * @return new instance of the class backed by the data value.
         */
        public static OldStruct _newInstance(StructValue dv) {
            // Java field stays null; only dv is kept.
            return new OldStruct(dv);
        }

        private static StructValue createEmptyStructValue() {
            // Plain StructValue named after oldStruct.
            return new StructValue(NewServerDefinitions.oldStruct.getName());
        }

        /**
         * Builder class for {@link OldStruct} instance.
         */
        public static final class Builder {
            private String mandatory;

            /**
             * Creates new {@link Builder} instance for {@link
             * OldStruct} class.
             *
             * @param mandatory Mandatory field.
             */
            public Builder(String mandatory) {
                this.mandatory = mandatory;
            }

            /**
             * Builds {@link OldStruct} instance.
             *
             * @return Built {@link OldStruct} instance.
             */
            public OldStruct build() {
                // A new struct per call with its own backing value.
                OldStruct _result = new OldStruct();
                _result.setMandatory(mandatory);
                return _result;
            }
        }
    }

    /**
     * Nested struct
     */
    public static final class NestedStruct implements Serializable, StaticStructure {
        /**
         * Struct used as the element and field type of the other structs. Its single field travels
         * as "string_field".
         */
        private static final long serialVersionUID = 1L;
        private String stringField;
        @SuppressWarnings("unused")
        protected final StructValue __dynamicStructureFields;

        /**
         * Creates new {@code NestedStruct}
         * instance.
         */
        public NestedStruct() {
            // Empty StructValue named after the nestedStruct type.
            this(createEmptyStructValue());
        }

        /**
         * Creates new {@code NestedStruct}
         * instance.
         *
         * @param dv structure value
         */
        protected NestedStruct(StructValue dv) {
            // A null backing value fails here with IllegalArgumentException.
            Validate.notNull(dv);
            // Stored by reference. "string_field" is not read from dv.
            __dynamicStructureFields = dv;
        }

        /**
         * String field
         *
         * @return
         */
        public String getStringField() {
            return stringField;
        }

        /**
         * String field
         *
         * @param stringField
         */
        public void setStringField(String stringField) {
            this.stringField = stringField;
        }

        /**
         * Returns the type of the class.
         *
         * @return type of the class
         */
        @Override
        public StructType _getType() {
            // Must match _getClassType; the wire name is looked up here.
            return NewServerDefinitions.nestedStruct;
        }

        /**
         * Returns the value of the attributes of the class contained in a
         * DataValue.
         *
         * @return data value representation of the class attributes
         */
        @Override
        public StructValue _getDataValue() {
            // Copy first so the backing value stays free of the static entry.
            StructValue dataValue = __dynamicStructureFields.copy();
            // "string_field" is written last and replaces a same-named backing entry.
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Update a structure value, associated with this object, with the values of the
         * class elements.
         *
         * @param _dataValue structure value to be updated
         */
        protected void _updateDataValue(StructValue _dataValue) {
            // Java field stringField travels as "string_field". Renaming the Java field leaves the
            // wire name unchanged.
            _dataValue.setField("string_field", BindingsUtil.toDataValue(stringField, _getType().getField("string_field")));
        }

        /**
         * Validates the value of this object by comparing it with the class type.
         */
        @Override
        public void _validate() {
            // Validates a freshly merged value.
            _getType().validate(_getDataValue());
        }

        /**
         * Checks the passed object for equality with this one.
         *
         * @return true if and only if o is structurally equal to this object.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Returns the hashcode of this object.
         *
         * @return the hashcode of this object
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns the string representation of this object.
         *
         * @return the string representation of the value contained within this object.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }


        /**
         * Returns true if the provided class type is the same as the dynamically defined
         * type.
         *
         * @param clazz class type
         * @return true if the provided class type name is the same as the dynamically
         *         defined type name
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            // Uses the backing value's name.
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts this instance to a new instance of the provided class type.
         *
         * @param clazz new class type
         * @return an object with the provided class type.
         */
        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * Sets an arbitrary dynamic field in the object.
         *
         * @param name field name
         * @param value field value
         * @throws BindingsException if the name is defined as static field
         */
        @Override
        public void _setDynamicField(String name, DataValue value) {
            // Rejects "string_field"; "stringField" is not a field name of the type and is stored
            // as a dynamic field.
            if (_getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            }
            // Writes into the caller's StructValue when built from one.
            __dynamicStructureFields.setField(name, value);
        }

        /**
         * Gets the dynamic field with the name.
         *
         * @param name field name
         * @return value for the field
         * @throws BindingsException if field with the provided name is not defined
         */
        @Override
        public DataValue _getDynamicField(String name) {
            // Can return "string_field" if the value given to _newInstance held it.
            if (!__dynamicStructureFields.getFieldNames().contains(name)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
            return __dynamicStructureFields.getField(name);
        }

        /**
         * Gets the names of the dynamic fields in the structure.
         *
         * @return Set of field names
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Returns the type of the class.
         *
         * @return type of the class
         */
        public static StructType _getClassType() {
            return NewServerDefinitions.nestedStruct;
        }

        @Override
        public String _getCanonicalName() {
            // Backing value name; it can differ from _getCanonicalTypeName.
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Constructs an instance of the class from a DataValue.
         *
         * @throws IllegalArgumentException if the DataValue is null.
         * @param dv the data value containing information for the class.
         * @return new instance of the class backed by the data value.
         */
        public static NestedStruct _newInstance(StructValue dv) {
            // Java field stays null; only dv is kept.
            return new NestedStruct(dv);
        }

        private static StructValue createEmptyStructValue() {
            // Plain StructValue named after nestedStruct.
            return new StructValue(NewServerDefinitions.nestedStruct.getName());
        }

        /**
         * Builder class for {@link NestedStruct} instance.
         */
        public static final class Builder {
            private String stringField;

            /**
             * Creates new {@link Builder} instance for {@link
             * NestedStruct} class.
             *
             * @param stringField String field
             */
            public Builder(String stringField) {
                this.stringField = stringField;
            }

            /**
             * Builds {@link NestedStruct} instance.
             *
             * @return Built {@link NestedStruct} instance.
             */
            public NestedStruct build() {
                // A new struct per call with its own backing value.
                NestedStruct _result = new NestedStruct();
                _result.setStringField(stringField);
                return _result;
            }
        }
    }
}
