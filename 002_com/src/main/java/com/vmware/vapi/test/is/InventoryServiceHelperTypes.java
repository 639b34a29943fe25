package com.vmware.vapi.test.is;

import com.vmware.vapi.bindings.ApiEnumeration;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.net.URI;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Binding classes for the inventory service helper types. Each class pairs typed Java fields, the
 * static fields declared in its meta-type in InventoryServiceHelperDefinitions, with a StructValue
 * that holds dynamic fields not declared there. All classes follow the same pattern and share no
 * code, so a change to the pattern must be repeated in each one.
 */
public interface InventoryServiceHelperTypes {

    /**
     * An ApiModel represents a VM in TSS.
     *
     * @param id Unique id of a VM
     */
    public static final class ModelWithDynamicStructureField implements Serializable, StaticStructure {

        /**
         * Fixed at 1. Changing it makes earlier serialized instances fail to deserialize with
         * InvalidClassException.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Unique id of a VM
         *
         * @see String
         */
        private String id;

        /**
         * @see Structure
         */
        private Structure struct;

        /**
         * A structure value containing all the dynamic fields of the structure. Static fields
         * of the structure are copied to a copy of this struct value on serialization.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor that initializes the dynamic structure fields with
         * an empty struct value.
         */
        public ModelWithDynamicStructureField() {
            // The empty value is named after this type's meta-type, so _getCanonicalName() and
            // _getCanonicalTypeName() agree for instances made this way.
            this(createEmptyStructValue());
        }

        /**
         * Initializes the structure with the given struct value.
         *
         * @param data Dynamic fields of this structure represented as a StructValue.
         */
        protected ModelWithDynamicStructureField(StructValue data) {
            // The field is final, so this StructValue is the only dynamic-field store the instance
            // ever has. It is kept by reference, not copied, so later changes made through the
            // caller's reference show up here.
            this.__dynamicStructureFields = data;
            // Validate.notNull throws IllegalArgumentException on null. A null passed to
            // _newInstance therefore fails at construction rather than on first use of the store.
            Validate.notNull(this.__dynamicStructureFields);
        }

        /**
         *
         *
         * @return String
         *
         * @see #setId
         */
        public String getId() {
            return this.id;
        }

        /**
         *
         * @param id String
         *
         * @see #getId()
         */
        public void setId(String id) {
            this.id = id;
        }

        /**
         *
         *
         * @return Structure
         *
         * @see #setStruct
         */
        public Structure getStruct() {
            return this.struct;
        }

        /**
         *
         * @param struct Structure
         *
         * @see #getStruct()
         */
        public void setStruct(Structure struct) {
            this.struct = struct;
        }

        /**
         * Return the Bindings meta-type for this type.
         *
         * @return {@link StructType} corresponding to this type.
         */
        public StructType _getType() {
            // The definitions entry is cast to StructType. Every method that reads static field
            // names or field types goes through this result.
            return (StructType) InventoryServiceHelperDefinitions.modelWithDynamicStructureField;
        }

        /**
         * Return the Bindings data value for this type.
         *
         * @return {@link StructValue} object corresponding to this type.
         */
        public StructValue _getDataValue() {
            // Copying first keeps the static fields written below out of the dynamic-field store.
            // Writing into the store directly would make _getDynamicFieldNames() and
            // _getDynamicField() report "id" and "struct" as dynamic.
            final StructValue result = this.__dynamicStructureFields.copy();
            // Static fields are written after the copy, so they replace any same-named entry
            // already in the store, such as one carried in a StructValue given to _newInstance.
            _updateDataValue(result);
            return result;
        }

        /**
         * Updates the Bindings data value with the values from this type.
         *
         * @param result struct value to be updated.
         */
        protected void _updateDataValue(StructValue result) {
            // Each key is a field name declared in the meta-type. The same string names the output
            // field and selects the field type used for conversion, so the two must stay
            // identical. A null field is not skipped; it is still passed through toDataValue.
            result.setField("id", ((DataValue) BindingsUtil.toDataValue(this.id, _getType().getField("id"))));
            // struct is declared as Structure, so it can hold any structure type. The conversion
            // takes its target type from the meta-type's "struct" field.
            result.setField("struct", ((DataValue) BindingsUtil.toDataValue(this.struct, _getType().getField("struct"))));
        }

        /**
         * Validates if all the fields fulfills the constraints.
         */
        public void _validate() {
            // Builds a fresh data value on every call, so validation always sees the current
            // static fields together with the dynamic fields. Nothing is cached between calls.
            _getType().validate(_getDataValue());
        }

        /**
         * Compares fields in this type with the other object.
         * @return true if the value of both objects are equal else false.
         */
        @Override
        public boolean equals(Object o) {
            // Delegates to BindingsUtil with this object. equals and hashCode must be changed
            // together to keep the Object contract.
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes the hashcode for this type.
         * @return hashcode for this type
         */
        @Override
        public int hashCode() {
            // Must stay consistent with equals; both go through BindingsUtil.
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of the value.
         */
        @Override
        public String toString() {
            // This method call allows the type value to include the dynamic field values.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        /**
         * Method to check if this structure is a subtype of target structure or
         * else if the two structures represent the same type
         *
         * @param  target Class representing a structure
         * @return boolean True if this structure represents the same type as the
         *         target structure or if this is a subtype of the target
         *         structure, false otherwise.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> target) {
            // The type name is read from the stored StructValue, not from _getType(). An instance
            // made by _newInstance answers according to the name of the value it was given.
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, target);
        }

        /**
         * Method to perform static casting of this structure to its subtype
         * structure or one of its parent structure.
         *
         * @param  target Class of the sub type or super type
         * @return Converted structure
         */
        public <T extends Structure> T _convertTo(Class<T> target) {
            return BindingsUtil.convertTo(this, target);
        }

        /**
         * Method to set a dynamic field in the structure. If a static property
         * with the same name is defined in the class, a BindingsException is
         * generated
         *
         * @param  fieldName Name of the field
         * @param  fieldValue Value of the field
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // Names declared in the meta-type are refused because _getDataValue() writes the
            // static fields after copying the store. A dynamic entry with such a name would be
            // silently replaced on every serialization.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                // Only names outside the meta-type reach the store. The value is stored as given,
                // with no type check.
                this.__dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        /**
         * Method to get a dynamic field from the structure. If no dynamic
         * property with the given name is present in the structure a Bindings
         * exception is generated.
         *
         * @param  fieldName Name of the field.
         */
        public DataValue _getDynamicField(String fieldName) {
            // Checks the store alone. Static fields set through the setters are never found here,
            // but static names carried in a StructValue given to _newInstance can be.
            if (this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                final DataValue result = this.__dynamicStructureFields.getField(fieldName);
                return result;
            } else {
                // An absent name throws BindingsException instead of returning null. Callers
                // unsure of presence should consult _getDynamicFieldNames() first.
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
        }

        /**
         * Gets the set of dynamic field names in this structure.
         */
        public Set<String> _getDynamicFieldNames() {
            // Lists only the entries in the store. Static fields set through the setters are not
            // included.
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the meta type for this type.
         *
         * @return StructType corresponding to this type
         */
        public static StructType _getClassType() {
            // Static counterpart of _getType(); both return the same definitions entry.
            return (StructType) InventoryServiceHelperDefinitions.modelWithDynamicStructureField;
        }

        /**
         * Get the canonical name for this type.
         *
         * @return Canonical name of the type.
         */
        public String _getCanonicalName() {
            // Reads the stored StructValue, while _getCanonicalTypeName() reads the class
            // meta-type. The two differ when _newInstance received a value with another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical typename for this type.
         *
         * @return Canonical typename of the type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of this class from the given value.
         *
         * @param value {@link StructValue} the value to build from.
         * @return Instance of this type.
         */
        public static ModelWithDynamicStructureField _newInstance(StructValue value) {
            // Only the dynamic-field store is set. id and struct stay null until their setters are
            // called. Until then, _getDataValue() overwrites the value's own "id" and "struct"
            // entries with the conversion of null.
            return new ModelWithDynamicStructureField(value);
        }

        /**
         * Creates an empty struct value with the name of this type.
         *
         * @return empty StructValue for this structure.
         */
        private static StructValue createEmptyStructValue() {
            StructValue result = new StructValue(InventoryServiceHelperDefinitions.modelWithDynamicStructureField.getName());
            return result;
        }

        /**
        * Builder class for ModelWithDynamicStructureField.
        */
        public final static class Builder {

            private String id;

            private Structure struct;

            /**
             * Constructor for ModelWithDynamicStructureFieldBuilder.
             *
             * @param id Unique id of a VM
             *     (required)
             * @param struct
             *     (required)
             */
            public Builder(String id, Structure struct) {
                // Marked required, but neither this constructor nor build() checks for null. A
                // null reaches the built object unchanged.
                this.id = id;
                this.struct = struct;
            }

            /**
             * Builds the ModelWithDynamicStructureField.
             */
            public ModelWithDynamicStructureField build() {
                // build() always uses the default constructor, so the result has an empty
                // dynamic-field store. Each call returns a new object, but all of them share the
                // same struct reference.
                ModelWithDynamicStructureField obj = new ModelWithDynamicStructureField();
                obj.setId(this.id);
                obj.setStruct(this.struct);
                return obj;
            }

        }

    }


    /**
     * Holds one static field, "struct", plus dynamic fields. It is the element type of the
     * optional, list and map fields in the models below.
     */
    public static final class StructureWithDynamicField implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * @see Structure
         */
        private Structure struct;

        /**
         * A structure value containing all the dynamic fields of the structure. Static fields
         * of the structure are copied to a copy of this struct value on serialization.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor that initializes the dynamic structure fields with
         * an empty struct value.
         */
        public StructureWithDynamicField() {
            this(createEmptyStructValue());
        }

        /**
         * Initializes the structure with the given struct value.
         *
         * @param data Dynamic fields of this structure represented as a StructValue.
         */
        protected StructureWithDynamicField(StructValue data) {
            // Final and kept by reference, so the StructValue passed in remains the only
            // dynamic-field store for this instance.
            this.__dynamicStructureFields = data;
            // Validate.notNull throws IllegalArgumentException, so _newInstance(null) fails here.
            Validate.notNull(this.__dynamicStructureFields);
        }

        /**
         *
         *
         * @return Structure
         *
         * @see #setStruct
         */
        public Structure getStruct() {
            return this.struct;
        }

        /**
         *
         * @param struct Structure
         *
         * @see #getStruct()
         */
        public void setStruct(Structure struct) {
            this.struct = struct;
        }

        /**
         * Return the Bindings meta-type for this type.
         *
         * @return {@link StructType} corresponding to this type.
         */
        public StructType _getType() {
            return (StructType) InventoryServiceHelperDefinitions.structureWithDynamicField;
        }

        /**
         * Return the Bindings data value for this type.
         *
         * @return {@link StructValue} object corresponding to this type.
         */
        public StructValue _getDataValue() {
            // Copying keeps "struct" out of the dynamic-field store. Without the copy it would be
            // reported by _getDynamicFieldNames().
            final StructValue result = this.__dynamicStructureFields.copy();
            // Runs after the copy, so the current struct replaces any "struct" entry carried in
            // the store.
            _updateDataValue(result);
            return result;
        }

        /**
         * Updates the Bindings data value with the values from this type.
         *
         * @param result struct value to be updated.
         */
        protected void _updateDataValue(StructValue result) {
            // The key must equal the meta-type's field name, because the same string selects the
            // field type used to convert struct.
            result.setField("struct", ((DataValue) BindingsUtil.toDataValue(this.struct, _getType().getField("struct"))));
        }

        /**
         * Validates if all the fields fulfills the constraints.
         */
        public void _validate() {
            // Validates a freshly built value that includes the dynamic fields; nothing is cached.
            _getType().validate(_getDataValue());
        }

        /**
         * Compares fields in this type with the other object.
         * @return true if the value of both objects are equal else false.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes the hashcode for this type.
         * @return hashcode for this type
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of the value.
         */
        @Override
        public String toString() {
            // This method call allows the type value to include the dynamic field values.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        /**
         * Method to check if this structure is a subtype of target structure or
         * else if the two structures represent the same type
         *
         * @param  target Class representing a structure
         * @return boolean True if this structure represents the same type as the
         *         target structure or if this is a subtype of the target
         *         structure, false otherwise.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> target) {
            // Answers from the stored value's name, which can differ from the class meta-type
            // after _newInstance.
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, target);
        }

        /**
         * Method to perform static casting of this structure to its subtype
         * structure or one of its parent structure.
         *
         * @param  target Class of the sub type or super type
         * @return Converted structure
         */
        public <T extends Structure> T _convertTo(Class<T> target) {
            return BindingsUtil.convertTo(this, target);
        }

        /**
         * Method to set a dynamic field in the structure. If a static property
         * with the same name is defined in the class, a BindingsException is
         * generated
         *
         * @param  fieldName Name of the field
         * @param  fieldValue Value of the field
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // "struct" is refused because _getDataValue() would overwrite it with the static field
            // on every call.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                this.__dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        /**
         * Method to get a dynamic field from the structure. If no dynamic
         * property with the given name is present in the structure a Bindings
         * exception is generated.
         *
         * @param  fieldName Name of the field.
         */
        public DataValue _getDynamicField(String fieldName) {
            // Only the store is searched, so the static "struct" field set through setStruct is
            // never returned here.
            if (this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                final DataValue result = this.__dynamicStructureFields.getField(fieldName);
                return result;
            } else {
                // A missing name throws BindingsException rather than returning null.
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
        }

        /**
         * Gets the set of dynamic field names in this structure.
         */
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the meta type for this type.
         *
         * @return StructType corresponding to this type
         */
        public static StructType _getClassType() {
            return (StructType) InventoryServiceHelperDefinitions.structureWithDynamicField;
        }

        /**
         * Get the canonical name for this type.
         *
         * @return Canonical name of the type.
         */
        public String _getCanonicalName() {
            // Can differ from _getCanonicalTypeName() when _newInstance was given a value with
            // another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical typename for this type.
         *
         * @return Canonical typename of the type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of this class from the given value.
         *
         * @param value {@link StructValue} the value to build from.
         * @return Instance of this type.
         */
        public static StructureWithDynamicField _newInstance(StructValue value) {
            // struct stays null. _getDataValue() then overwrites any "struct" entry in the value
            // with the conversion of null, until setStruct is called.
            return new StructureWithDynamicField(value);
        }

        /**
         * Creates an empty struct value with the name of this type.
         *
         * @return empty StructValue for this structure.
         */
        private static StructValue createEmptyStructValue() {
            StructValue result = new StructValue(InventoryServiceHelperDefinitions.structureWithDynamicField.getName());
            return result;
        }

        /**
        * Builder class for StructureWithDynamicField.
        */
        public final static class Builder {

            private Structure struct;

            /**
             * Constructor for StructureWithDynamicFieldBuilder.
             *
             * @param struct
             *     (required)
             */
            public Builder(Structure struct) {
                // Not checked for null, here or in build().
                this.struct = struct;
            }

            /**
             * Builds the StructureWithDynamicField.
             */
            public StructureWithDynamicField build() {
                // The result starts with an empty dynamic-field store and shares the builder's
                // struct reference.
                StructureWithDynamicField obj = new StructureWithDynamicField();
                obj.setStruct(this.struct);
                return obj;
            }

        }

    }


    /**
     * Model whose "optional" field may hold one StructureWithDynamicField or stay null.
     */
    public static final class ModelWithOptionalOfStructureWithDynamicField implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * @see String
         */
        private String id;

        /**
         * @see StructureWithDynamicField
         */
        private StructureWithDynamicField optional;

        /**
         * A structure value containing all the dynamic fields of the structure. Static fields
         * of the structure are copied to a copy of this struct value on serialization.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor that initializes the dynamic structure fields with
         * an empty struct value.
         */
        public ModelWithOptionalOfStructureWithDynamicField() {
            this(createEmptyStructValue());
        }

        /**
         * Initializes the structure with the given struct value.
         *
         * @param data Dynamic fields of this structure represented as a StructValue.
         */
        protected ModelWithOptionalOfStructureWithDynamicField(StructValue data) {
            // Final and kept by reference, so the StructValue passed in remains the only
            // dynamic-field store.
            this.__dynamicStructureFields = data;
            // Validate.notNull throws IllegalArgumentException, so _newInstance(null) fails here.
            Validate.notNull(this.__dynamicStructureFields);
        }

        /**
         *
         *
         * @return String
         *
         * @see #setId
         */
        public String getId() {
            return this.id;
        }

        /**
         *
         * @param id String
         *
         * @see #getId()
         */
        public void setId(String id) {
            this.id = id;
        }

        /**
         * @return StructureWithDynamicField
         *
         * @see #setOptional
         */
        public StructureWithDynamicField getOptional() {
            return this.optional;
        }

        /**
         * @param optional StructureWithDynamicField
         *
         * @see #getOptional()
         */
        public void setOptional(StructureWithDynamicField optional) {
            this.optional = optional;
        }

        /**
         * Return the Bindings meta-type for this type.
         *
         * @return {@link StructType} corresponding to this type.
         */
        public StructType _getType() {
            return (StructType) InventoryServiceHelperDefinitions.modelWithOptionalOfStructureWithDynamicField;
        }

        /**
         * Return the Bindings data value for this type.
         *
         * @return {@link StructValue} object corresponding to this type.
         */
        public StructValue _getDataValue() {
            // Copying keeps "id" and "optional" out of the dynamic-field store.
            final StructValue result = this.__dynamicStructureFields.copy();
            // Static fields replace same-named entries from the store because they are written
            // after the copy.
            _updateDataValue(result);
            return result;
        }

        /**
         * Updates the Bindings data value with the values from this type.
         *
         * @param result struct value to be updated.
         */
        protected void _updateDataValue(StructValue result) {
            // Keys must equal the meta-type's field names; each string also selects the field type
            // used for conversion.
            result.setField("id", ((DataValue) BindingsUtil.toDataValue(this.id, _getType().getField("id"))));
            // A null optional is still passed through toDataValue rather than skipped.
            result.setField("optional", ((DataValue) BindingsUtil.toDataValue(this.optional, _getType().getField("optional"))));
        }

        /**
         * Validates if all the fields fulfills the constraints.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Compares fields in this type with the other object.
         * @return true if the value of both objects are equal else false.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes the hashcode for this type.
         * @return hashcode for this type
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of the value.
         */
        @Override
        public String toString() {
            // This method call allows the type value to include the dynamic field values.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        /**
         * Method to check if this structure is a subtype of target structure or
         * else if the two structures represent the same type
         *
         * @param  target Class representing a structure
         * @return boolean True if this structure represents the same type as the
         *         target structure or if this is a subtype of the target
         *         structure, false otherwise.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> target) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, target);
        }

        /**
         * Method to perform static casting of this structure to its subtype
         * structure or one of its parent structure.
         *
         * @param  target Class of the sub type or super type
         * @return Converted structure
         */
        public <T extends Structure> T _convertTo(Class<T> target) {
            return BindingsUtil.convertTo(this, target);
        }

        /**
         * Method to set a dynamic field in the structure. If a static property
         * with the same name is defined in the class, a BindingsException is
         * generated
         *
         * @param  fieldName Name of the field
         * @param  fieldValue Value of the field
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // "id" and "optional" are refused because _getDataValue() would overwrite them on
            // every call.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                this.__dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        /**
         * Method to get a dynamic field from the structure. If no dynamic
         * property with the given name is present in the structure a Bindings
         * exception is generated.
         *
         * @param  fieldName Name of the field.
         */
        public DataValue _getDynamicField(String fieldName) {
            // Searches the store only; static fields set through setters are never found here.
            if (this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                final DataValue result = this.__dynamicStructureFields.getField(fieldName);
                return result;
            } else {
                // A missing name throws BindingsException rather than returning null.
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
        }

        /**
         * Gets the set of dynamic field names in this structure.
         */
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the meta type for this type.
         *
         * @return StructType corresponding to this type
         */
        public static StructType _getClassType() {
            return (StructType) InventoryServiceHelperDefinitions.modelWithOptionalOfStructureWithDynamicField;
        }

        /**
         * Get the canonical name for this type.
         *
         * @return Canonical name of the type.
         */
        public String _getCanonicalName() {
            // Can differ from _getCanonicalTypeName() when _newInstance was given a value with
            // another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical typename for this type.
         *
         * @return Canonical typename of the type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of this class from the given value.
         *
         * @param value {@link StructValue} the value to build from.
         * @return Instance of this type.
         */
        public static ModelWithOptionalOfStructureWithDynamicField _newInstance(StructValue value) {
            // id and optional stay null until set. Meanwhile _getDataValue() overwrites the
            // value's "id" and "optional" entries with the conversion of null.
            return new ModelWithOptionalOfStructureWithDynamicField(value);
        }

        /**
         * Creates an empty struct value with the name of this type.
         *
         * @return empty StructValue for this structure.
         */
        private static StructValue createEmptyStructValue() {
            StructValue result = new StructValue(InventoryServiceHelperDefinitions.modelWithOptionalOfStructureWithDynamicField.getName());
            return result;
        }

        /**
        * Builder class for ModelWithOptionalOfStructureWithDynamicField.
        */
        public final static class Builder {

            private String id;

            private StructureWithDynamicField optional;

            /**
             * Constructor for ModelWithOptionalOfStructureWithDynamicFieldBuilder.
             *
             * @param id
             *     (required)
             */
            public Builder(String id) {
                // Only id is taken here. optional stays null unless setOptional is called before
                // build().
                this.id = id;
            }

            /**
             * Set the optional.
             * @param optional optional (optional)
             * @return builder object
             */
            public Builder setOptional(StructureWithDynamicField optional) {
                // Returns this for chaining. A later call replaces the earlier value.
                this.optional = optional;
                return this;
            }

            /**
             * Builds the ModelWithOptionalOfStructureWithDynamicField.
             */
            public ModelWithOptionalOfStructureWithDynamicField build() {
                // The result starts with an empty dynamic-field store and shares the builder's
                // optional reference.
                ModelWithOptionalOfStructureWithDynamicField obj = new ModelWithOptionalOfStructureWithDynamicField();
                obj.setId(this.id);
                obj.setOptional(this.optional);
                return obj;
            }

        }

    }


    /**
     * Model whose "list" field holds StructureWithDynamicField elements.
     */
    public static final class ModelWithListOfStructureWithDynamicField implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * @see String
         */
        private String id;

        /**
         * @see java.util.List
         */
        private List<StructureWithDynamicField> list;

        /**
         * A structure value containing all the dynamic fields of the structure. Static fields
         * of the structure are copied to a copy of this struct value on serialization.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor that initializes the dynamic structure fields with
         * an empty struct value.
         */
        public ModelWithListOfStructureWithDynamicField() {
            this(createEmptyStructValue());
        }

        /**
         * Initializes the structure with the given struct value.
         *
         * @param data Dynamic fields of this structure represented as a StructValue.
         */
        protected ModelWithListOfStructureWithDynamicField(StructValue data) {
            // Final and kept by reference, so the StructValue passed in remains the only
            // dynamic-field store.
            this.__dynamicStructureFields = data;
            // Validate.notNull throws IllegalArgumentException, so _newInstance(null) fails here.
            Validate.notNull(this.__dynamicStructureFields);
        }

        /**
         *
         *
         * @return String
         *
         * @see #setId
         */
        public String getId() {
            return this.id;
        }

        /**
         *
         * @param id String
         *
         * @see #getId()
         */
        public void setId(String id) {
            this.id = id;
        }

        /**
         * @return java.util.List
         *
         * @see #setList
         */
        public List<StructureWithDynamicField> getList() {
            // Returns the stored list itself, so changes made through the result change this
            // object.
            return this.list;
        }

        /**
         * @param list java.util.List
         *
         * @see #getList()
         */
        public void setList(List<StructureWithDynamicField> list) {
            // Stores the caller's list without copying, so later changes through the caller's
            // reference are visible here.
            this.list = list;
        }

        /**
         * Return the Bindings meta-type for this type.
         *
         * @return {@link StructType} corresponding to this type.
         */
        public StructType _getType() {
            return (StructType) InventoryServiceHelperDefinitions.modelWithListOfStructureWithDynamicField;
        }

        /**
         * Return the Bindings data value for this type.
         *
         * @return {@link StructValue} object corresponding to this type.
         */
        public StructValue _getDataValue() {
            // Copying keeps "id" and "list" out of the dynamic-field store.
            final StructValue result = this.__dynamicStructureFields.copy();
            // Static fields are written after the copy and replace same-named entries from the
            // store.
            _updateDataValue(result);
            return result;
        }

        /**
         * Updates the Bindings data value with the values from this type.
         *
         * @param result struct value to be updated.
         */
        protected void _updateDataValue(StructValue result) {
            result.setField("id", ((DataValue) BindingsUtil.toDataValue(this.id, _getType().getField("id"))));
            // The whole list is converted using the meta-type's "list" field type. A null list is
            // passed through as well.
            result.setField("list", ((DataValue) BindingsUtil.toDataValue(this.list, _getType().getField("list"))));
        }

        /**
         * Validates if all the fields fulfills the constraints.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Compares fields in this type with the other object.
         * @return true if the value of both objects are equal else false.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes the hashcode for this type.
         * @return hashcode for this type
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of the value.
         */
        @Override
        public String toString() {
            // This method call allows the type value to include the dynamic field values.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        /**
         * Method to check if this structure is a subtype of target structure or
         * else if the two structures represent the same type
         *
         * @param  target Class representing a structure
         * @return boolean True if this structure represents the same type as the
         *         target structure or if this is a subtype of the target
         *         structure, false otherwise.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> target) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, target);
        }

        /**
         * Method to perform static casting of this structure to its subtype
         * structure or one of its parent structure.
         *
         * @param  target Class of the sub type or super type
         * @return Converted structure
         */
        public <T extends Structure> T _convertTo(Class<T> target) {
            return BindingsUtil.convertTo(this, target);
        }

        /**
         * Method to set a dynamic field in the structure. If a static property
         * with the same name is defined in the class, a BindingsException is
         * generated
         *
         * @param  fieldName Name of the field
         * @param  fieldValue Value of the field
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // "id" and "list" are refused because _getDataValue() would overwrite them on every
            // call.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                this.__dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        /**
         * Method to get a dynamic field from the structure. If no dynamic
         * property with the given name is present in the structure a Bindings
         * exception is generated.
         *
         * @param  fieldName Name of the field.
         */
        public DataValue _getDynamicField(String fieldName) {
            // Searches the store only; the static list is never returned here.
            if (this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                final DataValue result = this.__dynamicStructureFields.getField(fieldName);
                return result;
            } else {
                // A missing name throws BindingsException rather than returning null.
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
        }

        /**
         * Gets the set of dynamic field names in this structure.
         */
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the meta type for this type.
         *
         * @return StructType corresponding to this type
         */
        public static StructType _getClassType() {
            return (StructType) InventoryServiceHelperDefinitions.modelWithListOfStructureWithDynamicField;
        }

        /**
         * Get the canonical name for this type.
         *
         * @return Canonical name of the type.
         */
        public String _getCanonicalName() {
            // Can differ from _getCanonicalTypeName() when _newInstance was given a value with
            // another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical typename for this type.
         *
         * @return Canonical typename of the type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of this class from the given value.
         *
         * @param value {@link StructValue} the value to build from.
         * @return Instance of this type.
         */
        public static ModelWithListOfStructureWithDynamicField _newInstance(StructValue value) {
            // id and list stay null until set, and _getDataValue() writes the conversion of null
            // over the value's own entries.
            return new ModelWithListOfStructureWithDynamicField(value);
        }

        /**
         * Creates an empty struct value with the name of this type.
         *
         * @return empty StructValue for this structure.
         */
        private static StructValue createEmptyStructValue() {
            StructValue result = new StructValue(InventoryServiceHelperDefinitions.modelWithListOfStructureWithDynamicField.getName());
            return result;
        }

        /**
        * Builder class for ModelWithListOfStructureWithDynamicField.
        */
        public final static class Builder {

            private String id;

            private List<StructureWithDynamicField> list;

            /**
             * Constructor for ModelWithListOfStructureWithDynamicFieldBuilder.
             *
             * @param id
             *     (required)
             * @param list
             *     (required)
             */
            public Builder(String id, List<StructureWithDynamicField> list) {
                this.id = id;
                // The list is held by reference. Every object built from this builder shares it,
                // and changes through the caller's reference appear in all of them.
                this.list = list;
            }

            /**
             * Builds the ModelWithListOfStructureWithDynamicField.
             */
            public ModelWithListOfStructureWithDynamicField build() {
                // The result starts with an empty dynamic-field store.
                ModelWithListOfStructureWithDynamicField obj = new ModelWithListOfStructureWithDynamicField();
                obj.setId(this.id);
                obj.setList(this.list);
                return obj;
            }

        }

    }


    /**
     * Model whose "map" field holds StructureWithDynamicField values keyed by string.
     */
    public static final class ModelWithMapOfStructureWithDynamicField implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * @see String
         */
        private String id;

        /**
         * @see java.util.Map
         */
        private Map<String, StructureWithDynamicField> map;

        /**
         * A structure value containing all the dynamic fields of the structure. Static fields
         * of the structure are copied to a copy of this struct value on serialization.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor that initializes the dynamic structure fields with
         * an empty struct value.
         */
        public ModelWithMapOfStructureWithDynamicField() {
            this(createEmptyStructValue());
        }

        /**
         * Initializes the structure with the given struct value.
         *
         * @param data Dynamic fields of this structure represented as a StructValue.
         */
        protected ModelWithMapOfStructureWithDynamicField(StructValue data) {
            // Final and kept by reference, so the StructValue passed in remains the only
            // dynamic-field store.
            this.__dynamicStructureFields = data;
            // Validate.notNull throws IllegalArgumentException, so _newInstance(null) fails here.
            Validate.notNull(this.__dynamicStructureFields);
        }

        /**
         *
         *
         * @return String
         *
         * @see #setId
         */
        public String getId() {
            return this.id;
        }

        /**
         *
         * @param id String
         *
         * @see #getId()
         */
        public void setId(String id) {
            this.id = id;
        }

        /**
         * @return java.util.Map
         *
         * @see #setMap
         */
        public Map<String, StructureWithDynamicField> getMap() {
            // Returns the stored map itself, so changes made through the result change this
            // object.
            return this.map;
        }

        /**
         * @param map java.util.Map
         *
         * @see #getMap()
         */
        public void setMap(Map<String, StructureWithDynamicField> map) {
            // Stores the caller's map without copying, so later changes through the caller's
            // reference are visible here.
            this.map = map;
        }

        /**
         * Return the Bindings meta-type for this type.
         *
         * @return {@link StructType} corresponding to this type.
         */
        public StructType _getType() {
            return (StructType) InventoryServiceHelperDefinitions.modelWithMapOfStructureWithDynamicField;
        }

        /**
         * Return the Bindings data value for this type.
         *
         * @return {@link StructValue} object corresponding to this type.
         */
        public StructValue _getDataValue() {
            // Copying keeps "id" and "map" out of the dynamic-field store.
            final StructValue result = this.__dynamicStructureFields.copy();
            // Static fields are written after the copy and replace same-named entries from the
            // store.
            _updateDataValue(result);
            return result;
        }

        /**
         * Updates the Bindings data value with the values from this type.
         *
         * @param result struct value to be updated.
         */
        protected void _updateDataValue(StructValue result) {
            result.setField("id", ((DataValue) BindingsUtil.toDataValue(this.id, _getType().getField("id"))));
            // The whole map is converted using the meta-type's "map" field type. A null map is
            // passed through as well.
            result.setField("map", ((DataValue) BindingsUtil.toDataValue(this.map, _getType().getField("map"))));
        }

        /**
         * Validates if all the fields fulfills the constraints.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Compares fields in this type with the other object.
         * @return true if the value of both objects are equal else false.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes the hashcode for this type.
         * @return hashcode for this type
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of the value.
         */
        @Override
        public String toString() {
            // This method call allows the type value to include the dynamic field values.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        /**
         * Method to check if this structure is a subtype of target structure or
         * else if the two structures represent the same type
         *
         * @param  target Class representing a structure
         * @return boolean True if this structure represents the same type as the
         *         target structure or if this is a subtype of the target
         *         structure, false otherwise.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> target) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, target);
        }

        /**
         * Method to perform static casting of this structure to its subtype
         * structure or one of its parent structure.
         *
         * @param  target Class of the sub type or super type
         * @return Converted structure
         */
        public <T extends Structure> T _convertTo(Class<T> target) {
            return BindingsUtil.convertTo(this, target);
        }

        /**
         * Method to set a dynamic field in the structure. If a static property
         * with the same name is defined in the class, a BindingsException is
         * generated
         *
         * @param  fieldName Name of the field
         * @param  fieldValue Value of the field
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // "id" and "map" are refused because _getDataValue() would overwrite them on every
            // call.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                this.__dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        /**
         * Method to get a dynamic field from the structure. If no dynamic
         * property with the given name is present in the structure a Bindings
         * exception is generated.
         *
         * @param  fieldName Name of the field.
         */
        public DataValue _getDynamicField(String fieldName) {
            // Searches the store only; the static map is never returned here.
            if (this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                final DataValue result = this.__dynamicStructureFields.getField(fieldName);
                return result;
            } else {
                // A missing name throws BindingsException rather than returning null.
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
        }

        /**
         * Gets the set of dynamic field names in this structure.
         */
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the meta type for this type.
         *
         * @return StructType corresponding to this type
         */
        public static StructType _getClassType() {
            return (StructType) InventoryServiceHelperDefinitions.modelWithMapOfStructureWithDynamicField;
        }

        /**
         * Get the canonical name for this type.
         *
         * @return Canonical name of the type.
         */
        public String _getCanonicalName() {
            // Can differ from _getCanonicalTypeName() when _newInstance was given a value with
            // another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical typename for this type.
         *
         * @return Canonical typename of the type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of this class from the given value.
         *
         * @param value {@link StructValue} the value to build from.
         * @return Instance of this type.
         */
        public static ModelWithMapOfStructureWithDynamicField _newInstance(StructValue value) {
            // id and map stay null until set, and _getDataValue() writes the conversion of null
            // over the value's own entries.
            return new ModelWithMapOfStructureWithDynamicField(value);
        }

        /**
         * Creates an empty struct value with the name of this type.
         *
         * @return empty StructValue for this structure.
         */
        private static StructValue createEmptyStructValue() {
            StructValue result = new StructValue(InventoryServiceHelperDefinitions.modelWithMapOfStructureWithDynamicField.getName());
            return result;
        }

        /**
        * Builder class for ModelWithMapOfStructureWithDynamicField.
        */
        public final static class Builder {

            private String id;

            private Map<String, StructureWithDynamicField> map;

            /**
             * Constructor for ModelWithMapOfStructureWithDynamicFieldBuilder.
             *
             * @param id
             *     (required)
             * @param map
             *     (required)
             */
            public Builder(String id, Map<String, StructureWithDynamicField> map) {
                this.id = id;
                // The map is held by reference. Every object built from this builder shares it.
                this.map = map;
            }

            /**
             * Builds the ModelWithMapOfStructureWithDynamicField.
             */
            public ModelWithMapOfStructureWithDynamicField build() {
                // The result starts with an empty dynamic-field store.
                ModelWithMapOfStructureWithDynamicField obj = new ModelWithMapOfStructureWithDynamicField();
                obj.setId(this.id);
                obj.setMap(this.map);
                return obj;
            }

        }

    }


    /**
     * Model whose "list" elements are declared as Structure, so one list can mix different
     * structure types.
     */
    public static final class ModelWithListOfDynamicStructureField implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * @see String
         */
        private String id;

        /**
         * @see java.util.List
         */
        private List<Structure> list;

        /**
         * A structure value containing all the dynamic fields of the structure. Static fields
         * of the structure are copied to a copy of this struct value on serialization.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor that initializes the dynamic structure fields with
         * an empty struct value.
         */
        public ModelWithListOfDynamicStructureField() {
            this(createEmptyStructValue());
        }

        /**
         * Initializes the structure with the given struct value.
         *
         * @param data Dynamic fields of this structure represented as a StructValue.
         */
        protected ModelWithListOfDynamicStructureField(StructValue data) {
            // Final and kept by reference, so the StructValue passed in remains the only
            // dynamic-field store.
            this.__dynamicStructureFields = data;
            // Validate.notNull throws IllegalArgumentException, so _newInstance(null) fails here.
            Validate.notNull(this.__dynamicStructureFields);
        }

        /**
         *
         *
         * @return String
         *
         * @see #setId
         */
        public String getId() {
            return this.id;
        }

        /**
         *
         * @param id String
         *
         * @see #getId()
         */
        public void setId(String id) {
            this.id = id;
        }

        /**
         * @return java.util.List
         *
         * @see #setList
         */
        public List<Structure> getList() {
            // Returns the stored list itself, so changes made through the result change this
            // object.
            return this.list;
        }

        /**
         * @param list java.util.List
         *
         * @see #getList()
         */
        public void setList(List<Structure> list) {
            // Stores the caller's list without copying.
            this.list = list;
        }

        /**
         * Return the Bindings meta-type for this type.
         *
         * @return {@link StructType} corresponding to this type.
         */
        public StructType _getType() {
            return (StructType) InventoryServiceHelperDefinitions.modelWithListOfDynamicStructureField;
        }

        /**
         * Return the Bindings data value for this type.
         *
         * @return {@link StructValue} object corresponding to this type.
         */
        public StructValue _getDataValue() {
            // Copying keeps "id" and "list" out of the dynamic-field store.
            final StructValue result = this.__dynamicStructureFields.copy();
            // Static fields are written after the copy and replace same-named entries from the
            // store.
            _updateDataValue(result);
            return result;
        }

        /**
         * Updates the Bindings data value with the values from this type.
         *
         * @param result struct value to be updated.
         */
        protected void _updateDataValue(StructValue result) {
            result.setField("id", ((DataValue) BindingsUtil.toDataValue(this.id, _getType().getField("id"))));
            // Elements are typed only as Structure on the Java side. The meta-type's "list" field
            // supplies the declared element type for conversion.
            result.setField("list", ((DataValue) BindingsUtil.toDataValue(this.list, _getType().getField("list"))));
        }

        /**
         * Validates if all the fields fulfills the constraints.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Compares fields in this type with the other object.
         * @return true if the value of both objects are equal else false.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes the hashcode for this type.
         * @return hashcode for this type
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of the value.
         */
        @Override
        public String toString() {
            // This method call allows the type value to include the dynamic field values.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        /**
         * Method to check if this structure is a subtype of target structure or
         * else if the two structures represent the same type
         *
         * @param  target Class representing a structure
         * @return boolean True if this structure represents the same type as the
         *         target structure or if this is a subtype of the target
         *         structure, false otherwise.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> target) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, target);
        }

        /**
         * Method to perform static casting of this structure to its subtype
         * structure or one of its parent structure.
         *
         * @param  target Class of the sub type or super type
         * @return Converted structure
         */
        public <T extends Structure> T _convertTo(Class<T> target) {
            return BindingsUtil.convertTo(this, target);
        }

        /**
         * Method to set a dynamic field in the structure. If a static property
         * with the same name is defined in the class, a BindingsException is
         * generated
         *
         * @param  fieldName Name of the field
         * @param  fieldValue Value of the field
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // "id" and "list" are refused because _getDataValue() would overwrite them on every
            // call.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                this.__dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        /**
         * Method to get a dynamic field from the structure. If no dynamic
         * property with the given name is present in the structure a Bindings
         * exception is generated.
         *
         * @param  fieldName Name of the field.
         */
        public DataValue _getDynamicField(String fieldName) {
            // Searches the store only; the static list is never returned here.
            if (this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                final DataValue result = this.__dynamicStructureFields.getField(fieldName);
                return result;
            } else {
                // A missing name throws BindingsException rather than returning null.
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
        }

        /**
         * Gets the set of dynamic field names in this structure.
         */
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the meta type for this type.
         *
         * @return StructType corresponding to this type
         */
        public static StructType _getClassType() {
            return (StructType) InventoryServiceHelperDefinitions.modelWithListOfDynamicStructureField;
        }

        /**
         * Get the canonical name for this type.
         *
         * @return Canonical name of the type.
         */
        public String _getCanonicalName() {
            // Can differ from _getCanonicalTypeName() when _newInstance was given a value with
            // another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical typename for this type.
         *
         * @return Canonical typename of the type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of this class from the given value.
         *
         * @param value {@link StructValue} the value to build from.
         * @return Instance of this type.
         */
        public static ModelWithListOfDynamicStructureField _newInstance(StructValue value) {
            // id and list stay null until set, and _getDataValue() writes the conversion of null
            // over the value's own entries.
            return new ModelWithListOfDynamicStructureField(value);
        }

        /**
         * Creates an empty struct value with the name of this type.
         *
         * @return empty StructValue for this structure.
         */
        private static StructValue createEmptyStructValue() {
            StructValue result = new StructValue(InventoryServiceHelperDefinitions.modelWithListOfDynamicStructureField.getName());
            return result;
        }

        /**
        * Builder class for ModelWithListOfDynamicStructureField.
        */
        public final static class Builder {

            private String id;

            private List<Structure> list;

            /**
             * Constructor for ModelWithListOfDynamicStructureFieldBuilder.
             *
             * @param id
             *     (required)
             * @param list
             *     (required)
             */
            public Builder(String id, List<Structure> list) {
                this.id = id;
                // The list is held by reference and shared by every object built from this
                // builder.
                this.list = list;
            }

            /**
             * Builds the ModelWithListOfDynamicStructureField.
             */
            public ModelWithListOfDynamicStructureField build() {
                // The result starts with an empty dynamic-field store.
                ModelWithListOfDynamicStructureField obj = new ModelWithListOfDynamicStructureField();
                obj.setId(this.id);
                obj.setList(this.list);
                return obj;
            }

        }

    }


    /**
     * Model whose "map" values are declared as Structure, so one map can mix different structure
     * types.
     */
    public static final class ModelWithMapOfDynamicStructureField implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * @see String
         */
        private String id;

        /**
         * @see java.util.Map
         */
        private Map<String, Structure> map;

        /**
         * A structure value containing all the dynamic fields of the structure. Static fields
         * of the structure are copied to a copy of this struct value on serialization.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor that initializes the dynamic structure fields with
         * an empty struct value.
         */
        public ModelWithMapOfDynamicStructureField() {
            this(createEmptyStructValue());
        }

        /**
         * Initializes the structure with the given struct value.
         *
         * @param data Dynamic fields of this structure represented as a StructValue.
         */
        protected ModelWithMapOfDynamicStructureField(StructValue data) {
            // Final and kept by reference, so the StructValue passed in remains the only
            // dynamic-field store.
            this.__dynamicStructureFields = data;
            // Validate.notNull throws IllegalArgumentException, so _newInstance(null) fails here.
            Validate.notNull(this.__dynamicStructureFields);
        }

        /**
         *
         *
         * @return String
         *
         * @see #setId
         */
        public String getId() {
            return this.id;
        }

        /**
         *
         * @param id String
         *
         * @see #getId()
         */
        public void setId(String id) {
            this.id = id;
        }

        /**
         * @return java.util.Map
         *
         * @see #setMap
         */
        public Map<String, Structure> getMap() {
            // Returns the stored map itself, so changes made through the result change this
            // object.
            return this.map;
        }

        /**
         * @param map java.util.Map
         *
         * @see #getMap()
         */
        public void setMap(Map<String, Structure> map) {
            // Stores the caller's map without copying.
            this.map = map;
        }

        /**
         * Return the Bindings meta-type for this type.
         *
         * @return {@link StructType} corresponding to this type.
         */
        public StructType _getType() {
            return (StructType) InventoryServiceHelperDefinitions.modelWithMapOfDynamicStructureField;
        }

        /**
         * Return the Bindings data value for this type.
         *
         * @return {@link StructValue} object corresponding to this type.
         */
        public StructValue _getDataValue() {
            // Copying keeps "id" and "map" out of the dynamic-field store.
            final StructValue result = this.__dynamicStructureFields.copy();
            // Static fields are written after the copy and replace same-named entries from the
            // store.
            _updateDataValue(result);
            return result;
        }

        /**
         * Updates the Bindings data value with the values from this type.
         *
         * @param result struct value to be updated.
         */
        protected void _updateDataValue(StructValue result) {
            result.setField("id", ((DataValue) BindingsUtil.toDataValue(this.id, _getType().getField("id"))));
            // Values are typed only as Structure on the Java side. The meta-type's "map" field
            // supplies the declared value type for conversion.
            result.setField("map", ((DataValue) BindingsUtil.toDataValue(this.map, _getType().getField("map"))));
        }

        /**
         * Validates if all the fields fulfills the constraints.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Compares fields in this type with the other object.
         * @return true if the value of both objects are equal else false.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes the hashcode for this type.
         * @return hashcode for this type
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of the value.
         */
        @Override
        public String toString() {
            // This method call allows the type value to include the dynamic field values.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        /**
         * Method to check if this structure is a subtype of target structure or
         * else if the two structures represent the same type
         *
         * @param  target Class representing a structure
         * @return boolean True if this structure represents the same type as the
         *         target structure or if this is a subtype of the target
         *         structure, false otherwise.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> target) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, target);
        }

        /**
         * Method to perform static casting of this structure to its subtype
         * structure or one of its parent structure.
         *
         * @param  target Class of the sub type or super type
         * @return Converted structure
         */
        public <T extends Structure> T _convertTo(Class<T> target) {
            return BindingsUtil.convertTo(this, target);
        }

        /**
         * Method to set a dynamic field in the structure. If a static property
         * with the same name is defined in the class, a BindingsException is
         * generated
         *
         * @param  fieldName Name of the field
         * @param  fieldValue Value of the field
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // "id" and "map" are refused because _getDataValue() would overwrite them on every
            // call.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                this.__dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        /**
         * Method to get a dynamic field from the structure. If no dynamic
         * property with the given name is present in the structure a Bindings
         * exception is generated.
         *
         * @param  fieldName Name of the field.
         */
        public DataValue _getDynamicField(String fieldName) {
            // Searches the store only; the static map is never returned here.
            if (this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                final DataValue result = this.__dynamicStructureFields.getField(fieldName);
                return result;
            } else {
                // A missing name throws BindingsException rather than returning null.
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
        }

        /**
         * Gets the set of dynamic field names in this structure.
         */
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the meta type for this type.
         *
         * @return StructType corresponding to this type
         */
        public static StructType _getClassType() {
            return (StructType) InventoryServiceHelperDefinitions.modelWithMapOfDynamicStructureField;
        }

        /**
         * Get the canonical name for this type.
         *
         * @return Canonical name of the type.
         */
        public String _getCanonicalName() {
            // Can differ from _getCanonicalTypeName() when _newInstance was given a value with
            // another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical typename for this type.
         *
         * @return Canonical typename of the type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of this class from the given value.
         *
         * @param value {@link StructValue} the value to build from.
         * @return Instance of this type.
         */
        public static ModelWithMapOfDynamicStructureField _newInstance(StructValue value) {
            // id and map stay null until set, and _getDataValue() writes the conversion of null
            // over the value's own entries.
            return new ModelWithMapOfDynamicStructureField(value);
        }

        /**
         * Creates an empty struct value with the name of this type.
         *
         * @return empty StructValue for this structure.
         */
        private static StructValue createEmptyStructValue() {
            StructValue result = new StructValue(InventoryServiceHelperDefinitions.modelWithMapOfDynamicStructureField.getName());
            return result;
        }

        /**
        * Builder class for ModelWithMapOfDynamicStructureField.
        */
        public final static class Builder {

            private String id;

            private Map<String, Structure> map;

            /**
             * Constructor for ModelWithMapOfDynamicStructureFieldBuilder.
             *
             * @param id
             *     (required)
             * @param map
             *     (required)
             */
            public Builder(String id, Map<String, Structure> map) {
                this.id = id;
                // The map is held by reference and shared by every object built from this builder.
                this.map = map;
            }

            /**
             * Builds the ModelWithMapOfDynamicStructureField.
             */
            public ModelWithMapOfDynamicStructureField build() {
                // The result starts with an empty dynamic-field store.
                ModelWithMapOfDynamicStructureField obj = new ModelWithMapOfDynamicStructureField();
                obj.setId(this.id);
                obj.setMap(this.map);
                return obj;
            }

        }

    }


    /**
     * An ApiModel using some opaque data. I.e. this model includes some
     * data structure whose definition is not known at compile time.
     *
     * @param id Unique id of a VM
     * @param opaq Some random opaque data
     */
    public static final class ModelWithOpaqueField implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * Unique id of a VM
         *
         * @see String
         */
        private String id;

        /**
         * Some random opaque data
         *
         * @see DataValue
         */
        private DataValue opaq;

        /**
         * A structure value containing all the dynamic fields of the structure. Static fields
         * of the structure are copied to a copy of this struct value on serialization.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor that initializes the dynamic structure fields with
         * an empty struct value.
         */
        public ModelWithOpaqueField() {
            this(createEmptyStructValue());
        }

        /**
         * Initializes the structure with the given struct value.
         *
         * @param data Dynamic fields of this structure represented as a StructValue.
         */
        protected ModelWithOpaqueField(StructValue data) {
            // Final and kept by reference, so the StructValue passed in remains the only
            // dynamic-field store.
            this.__dynamicStructureFields = data;
            // Validate.notNull throws IllegalArgumentException, so _newInstance(null) fails here.
            Validate.notNull(this.__dynamicStructureFields);
        }

        /**
         *
         *
         * @return String
         *
         * @see #setId
         */
        public String getId() {
            return this.id;
        }

        /**
         *
         * @param id String
         *
         * @see #getId()
         */
        public void setId(String id) {
            this.id = id;
        }

        /**
         *
         *
         * @return DataValue
         *
         * @see #setOpaq
         */
        public DataValue getOpaq() {
            // Returns the stored DataValue itself, not a copy.
            return this.opaq;
        }

        /**
         *
         * @param opaq DataValue
         *
         * @see #getOpaq()
         */
        public void setOpaq(DataValue opaq) {
            this.opaq = opaq;
        }

        /**
         * Return the Bindings meta-type for this type.
         *
         * @return {@link StructType} corresponding to this type.
         */
        public StructType _getType() {
            return (StructType) InventoryServiceHelperDefinitions.modelWithOpaqueField;
        }

        /**
         * Return the Bindings data value for this type.
         *
         * @return {@link StructValue} object corresponding to this type.
         */
        public StructValue _getDataValue() {
            // Copying keeps "id" and "opaq" out of the dynamic-field store.
            final StructValue result = this.__dynamicStructureFields.copy();
            // Static fields are written after the copy and replace same-named entries from the
            // store.
            _updateDataValue(result);
            return result;
        }

        /**
         * Updates the Bindings data value with the values from this type.
         *
         * @param result struct value to be updated.
         */
        protected void _updateDataValue(StructValue result) {
            result.setField("id", ((DataValue) BindingsUtil.toDataValue(this.id, _getType().getField("id"))));
            // opaq is already a DataValue, but it still goes through toDataValue with the
            // meta-type's "opaq" field, like every other field.
            result.setField("opaq", ((DataValue) BindingsUtil.toDataValue(this.opaq, _getType().getField("opaq"))));
        }

        /**
         * Validates if all the fields fulfills the constraints.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Compares fields in this type with the other object.
         * @return true if the value of both objects are equal else false.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes the hashcode for this type.
         * @return hashcode for this type
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of the value.
         */
        @Override
        public String toString() {
            // This method call allows the type value to include the dynamic field values.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        /**
         * Method to check if this structure is a subtype of target structure or
         * else if the two structures represent the same type
         *
         * @param  target Class representing a structure
         * @return boolean True if this structure represents the same type as the
         *         target structure or if this is a subtype of the target
         *         structure, false otherwise.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> target) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, target);
        }

        /**
         * Method to perform static casting of this structure to its subtype
         * structure or one of its parent structure.
         *
         * @param  target Class of the sub type or super type
         * @return Converted structure
         */
        public <T extends Structure> T _convertTo(Class<T> target) {
            return BindingsUtil.convertTo(this, target);
        }

        /**
         * Method to set a dynamic field in the structure. If a static property
         * with the same name is defined in the class, a BindingsException is
         * generated
         *
         * @param  fieldName Name of the field
         * @param  fieldValue Value of the field
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // "id" and "opaq" are refused because _getDataValue() would overwrite them on every
            // call. Opaque content belongs in opaq, not in a dynamic field of that name.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                this.__dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        /**
         * Method to get a dynamic field from the structure. If no dynamic
         * property with the given name is present in the structure a Bindings
         * exception is generated.
         *
         * @param  fieldName Name of the field.
         */
        public DataValue _getDynamicField(String fieldName) {
            // Searches the store only; opaq is never returned here.
            if (this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                final DataValue result = this.__dynamicStructureFields.getField(fieldName);
                return result;
            } else {
                // A missing name throws BindingsException rather than returning null.
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
        }

        /**
         * Gets the set of dynamic field names in this structure.
         */
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the meta type for this type.
         *
         * @return StructType corresponding to this type
         */
        public static StructType _getClassType() {
            return (StructType) InventoryServiceHelperDefinitions.modelWithOpaqueField;
        }

        /**
         * Get the canonical name for this type.
         *
         * @return Canonical name of the type.
         */
        public String _getCanonicalName() {
            // Can differ from _getCanonicalTypeName() when _newInstance was given a value with
            // another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical typename for this type.
         *
         * @return Canonical typename of the type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of this class from the given value.
         *
         * @param value {@link StructValue} the value to build from.
         * @return Instance of this type.
         */
        public static ModelWithOpaqueField _newInstance(StructValue value) {
            // id and opaq stay null until set, and _getDataValue() writes the conversion of null
            // over the value's own entries.
            return new ModelWithOpaqueField(value);
        }

        /**
         * Creates an empty struct value with the name of this type.
         *
         * @return empty StructValue for this structure.
         */
        private static StructValue createEmptyStructValue() {
            StructValue result = new StructValue(InventoryServiceHelperDefinitions.modelWithOpaqueField.getName());
            return result;
        }

        /**
        * Builder class for ModelWithOpaqueField.
        */
        public final static class Builder {

            private String id;

            private DataValue opaq;

            /**
             * Constructor for ModelWithOpaqueFieldBuilder.
             *
             * @param id Unique id of a VM
             *     (required)
             * @param opaq Some random opaque data
             *     (required)
             */
            public Builder(String id, DataValue opaq) {
                this.id = id;
                // Held by reference. Every object built from this builder shares the same opaq
                // value.
                this.opaq = opaq;
            }

            /**
             * Builds the ModelWithOpaqueField.
             */
            public ModelWithOpaqueField build() {
                // The result starts with an empty dynamic-field store.
                ModelWithOpaqueField obj = new ModelWithOpaqueField();
                obj.setId(this.id);
                obj.setOpaq(this.opaq);
                return obj;
            }

        }

    }


    /**
     * Library describes a content library <code>Library</code> and its data.
     *
     * @param contentVersion Specifies the version of the <code>Library</code> data
     *     that resides in this <code>StorageBacking</code>. This parameter must be specified when
     *     adding a new empty <code>Library</code> to the system.
     * @param creationDate Library Library creation date.
     * @param currentStorageBackings Specifies the current storage backings, used to extend existing library.
     * @param description Library description
     * @param lastModifiedDate Date of the last published version of the library.
     * @param name The name of the Library. A name is unique within a given type across a complete deployment 
     *     of vCenter. A name should not be dependent on current Library contents to avoid several
     *     issues related to concurrent modifications.
     * @param storageBackings Storage backings that are currently used to store the Library.
     * @param type The type (CONTENT) identifies the type of content stored. CONTENT identifies
     *     a Namespace Templates Content Library.
     * @param version Specifies the version of this content library
     */
    public static final class Library implements Serializable, StaticStructure {

        /**
         * Fixed at 1. Changing it makes earlier serialized Library instances fail to deserialize.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Specifies the version of the <code>Library</code> data
         *     that resides in this <code>StorageBacking</code>. This parameter must be specified when
         *     adding a new empty <code>Library</code> to the system.
         *
         * @see String
         */
        private String contentVersion;

        /**
         * Library Library creation date.
         *
         * @see Calendar
         */
        private Calendar creationDate;

        /**
         * Specifies the current storage backings, used to extend existing library.
         *
         * @see java.util.List
         */
        private List<StorageBacking> currentStorageBackings;

        /**
         * Library description
         *
         * @see String
         */
        private String description;

        /**
         * Date of the last published version of the library.
         *
         * @see Calendar
         */
        private Calendar lastModifiedDate;

        /**
         * The name of the Library. A name is unique within a given type across a complete deployment 
         *     of vCenter. A name should not be dependent on current Library contents to avoid several
         *     issues related to concurrent modifications.
         *
         * @see String
         */
        private String name;

        /**
         * Storage backings that are currently used to store the Library.
         *
         *     List of backing stores (content library can be stored in multiple backing
         *     stores).
         *
         *     If empty, content library is stored in the default backing store.
         *
         * @see java.util.List
         */
        private List<StorageBacking> storageBackings;

        /**
         * The type (CONTENT) identifies the type of content stored. CONTENT identifies
         *     a Namespace Templates Content Library.
         *
         * @see String
         */
        private String type;

        /**
         * Specifies the version of this content library
         *
         * @see String
         */
        private String version;

        /**
         * A structure value containing all the dynamic fields of the structure. Static fields
         * of the structure are copied to a copy of this struct value on serialization.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor that initializes the dynamic structure fields with
         * an empty struct value.
         */
        public Library() {
            // LocalLibrary repeats these nine fields without sharing code, so a change to a common
            // field must be made in both classes.
            this(createEmptyStructValue());
        }

        /**
         * Initializes the structure with the given struct value.
         *
         * @param data Dynamic fields of this structure represented as a StructValue.
         */
        protected Library(StructValue data) {
            // Final and kept by reference, so the StructValue passed in remains the only
            // dynamic-field store.
            this.__dynamicStructureFields = data;
            // Validate.notNull throws IllegalArgumentException, so _newInstance(null) fails here.
            Validate.notNull(this.__dynamicStructureFields);
        }

        /**
         * Specifies the version of the <code>Library</code> data
         *     that resides in this <code>StorageBacking</code>. This parameter must be specified when
         *     adding a new empty <code>Library</code> to the system.
         *
         * @return String
         *
         * @see #setContentVersion
         */
        public String getContentVersion() {
            return this.contentVersion;
        }

        /**
         * Specifies the version of the <code>Library</code> data
         *     that resides in this <code>StorageBacking</code>. This parameter must be specified when
         *     adding a new empty <code>Library</code> to the system.
         * @param contentVersion String
         *
         * @see #getContentVersion()
         */
        public void setContentVersion(String contentVersion) {
            this.contentVersion = contentVersion;
        }

        /**
         * Library Library creation date.
         *
         * @return Calendar
         *
         * @see #setCreationDate
         */
        public Calendar getCreationDate() {
            // Returns the stored Calendar itself. Calendar is mutable, so changes made through the
            // result change this object.
            return this.creationDate;
        }

        /**
         * Library Library creation date.
         * @param creationDate Calendar
         *
         * @see #getCreationDate()
         */
        public void setCreationDate(Calendar creationDate) {
            // Stores the caller's Calendar without copying.
            this.creationDate = creationDate;
        }

        /**
         * Specifies the current storage backings, used to extend existing library.
         *
         * @return java.util.List
         *
         * @see #setCurrentStorageBackings
         */
        public List<StorageBacking> getCurrentStorageBackings() {
            // Returns the stored list itself, not a copy.
            return this.currentStorageBackings;
        }

        /**
         * Specifies the current storage backings, used to extend existing library.
         * @param currentStorageBackings java.util.List
         *
         * @see #getCurrentStorageBackings()
         */
        public void setCurrentStorageBackings(List<StorageBacking> currentStorageBackings) {
            this.currentStorageBackings = currentStorageBackings;
        }

        /**
         * Library description
         *
         * @return String
         *
         * @see #setDescription
         */
        public String getDescription() {
            return this.description;
        }

        /**
         * Library description
         * @param description String
         *
         * @see #getDescription()
         */
        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Date of the last published version of the library.
         *
         * @return Calendar
         *
         * @see #setLastModifiedDate
         */
        public Calendar getLastModifiedDate() {
            // Returns the stored Calendar itself. Calendar is mutable, so changes made through the
            // result change this object.
            return this.lastModifiedDate;
        }

        /**
         * Date of the last published version of the library.
         * @param lastModifiedDate Calendar
         *
         * @see #getLastModifiedDate()
         */
        public void setLastModifiedDate(Calendar lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        /**
         * The name of the Library. A name is unique within a given type across a complete deployment 
         *     of vCenter. A name should not be dependent on current Library contents to avoid several
         *     issues related to concurrent modifications.
         *
         * @return String
         *
         * @see #setName
         */
        public String getName() {
            return this.name;
        }

        /**
         * The name of the Library. A name is unique within a given type across a complete deployment 
         *     of vCenter. A name should not be dependent on current Library contents to avoid several
         *     issues related to concurrent modifications.
         * @param name String
         *
         * @see #getName()
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * Storage backings that are currently used to store the Library.
         *
         *     List of backing stores (content library can be stored in multiple backing
         *     stores).
         *
         *     If empty, content library is stored in the default backing store.
         *
         * @return java.util.List
         *
         * @see #setStorageBackings
         */
        public List<StorageBacking> getStorageBackings() {
            // Returns the stored list itself, not a copy. null and an empty list are both possible
            // and are distinct values here.
            return this.storageBackings;
        }

        /**
         * Storage backings that are currently used to store the Library.
         *
         *     List of backing stores (content library can be stored in multiple backing
         *     stores).
         *
         *     If empty, content library is stored in the default backing store.
         * @param storageBackings java.util.List
         *
         * @see #getStorageBackings()
         */
        public void setStorageBackings(List<StorageBacking> storageBackings) {
            this.storageBackings = storageBackings;
        }

        /**
         * The type (CONTENT) identifies the type of content stored. CONTENT identifies
         *     a Namespace Templates Content Library.
         *
         * @return String
         *
         * @see #setType
         */
        public String getType() {
            return this.type;
        }

        /**
         * The type (CONTENT) identifies the type of content stored. CONTENT identifies
         *     a Namespace Templates Content Library.
         * @param type String
         *
         * @see #getType()
         */
        public void setType(String type) {
            this.type = type;
        }

        /**
         * Specifies the version of this content library
         *
         * @return String
         *
         * @see #setVersion
         */
        public String getVersion() {
            return this.version;
        }

        /**
         * Specifies the version of this content library
         * @param version String
         *
         * @see #getVersion()
         */
        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Return the Bindings meta-type for this type.
         *
         * @return {@link StructType} corresponding to this type.
         */
        public StructType _getType() {
            return (StructType) InventoryServiceHelperDefinitions.library;
        }

        /**
         * Return the Bindings data value for this type.
         *
         * @return {@link StructValue} object corresponding to this type.
         */
        public StructValue _getDataValue() {
            // Copying keeps all nine static fields out of the dynamic-field store.
            final StructValue result = this.__dynamicStructureFields.copy();
            // Static fields are written after the copy and replace same-named entries from the
            // store.
            _updateDataValue(result);
            return result;
        }

        /**
         * Updates the Bindings data value with the values from this type.
         *
         * @param result struct value to be updated.
         */
        protected void _updateDataValue(StructValue result) {
            // Keys are the snake_case names declared in the meta-type, not the Java field names.
            // Each key must match exactly, because the same string selects the field type used for
            // conversion. Null fields are still passed through toDataValue.
            result.setField("content_version", ((DataValue) BindingsUtil.toDataValue(this.contentVersion, _getType().getField("content_version"))));
            result.setField("creation_date", ((DataValue) BindingsUtil.toDataValue(this.creationDate, _getType().getField("creation_date"))));
            result.setField("current_storage_backings", ((DataValue) BindingsUtil.toDataValue(this.currentStorageBackings, _getType().getField("current_storage_backings"))));
            result.setField("description", ((DataValue) BindingsUtil.toDataValue(this.description, _getType().getField("description"))));
            result.setField("last_modified_date", ((DataValue) BindingsUtil.toDataValue(this.lastModifiedDate, _getType().getField("last_modified_date"))));
            result.setField("name", ((DataValue) BindingsUtil.toDataValue(this.name, _getType().getField("name"))));
            result.setField("storage_backings", ((DataValue) BindingsUtil.toDataValue(this.storageBackings, _getType().getField("storage_backings"))));
            result.setField("type", ((DataValue) BindingsUtil.toDataValue(this.type, _getType().getField("type"))));
            result.setField("version", ((DataValue) BindingsUtil.toDataValue(this.version, _getType().getField("version"))));
        }

        /**
         * Validates if all the fields fulfills the constraints.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Compares fields in this type with the other object.
         * @return true if the value of both objects are equal else false.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes the hashcode for this type.
         * @return hashcode for this type
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of the value.
         */
        @Override
        public String toString() {
            // This method call allows the type value to include the dynamic field values.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        /**
         * Method to check if this structure is a subtype of target structure or
         * else if the two structures represent the same type
         *
         * @param  target Class representing a structure
         * @return boolean True if this structure represents the same type as the
         *         target structure or if this is a subtype of the target
         *         structure, false otherwise.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> target) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, target);
        }

        /**
         * Method to perform static casting of this structure to its subtype
         * structure or one of its parent structure.
         *
         * @param  target Class of the sub type or super type
         * @return Converted structure
         */
        public <T extends Structure> T _convertTo(Class<T> target) {
            return BindingsUtil.convertTo(this, target);
        }

        /**
         * Method to set a dynamic field in the structure. If a static property
         * with the same name is defined in the class, a BindingsException is
         * generated
         *
         * @param  fieldName Name of the field
         * @param  fieldValue Value of the field
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // All nine static names are refused, in their snake_case form. The camelCase Java
            // names are not in the meta-type and are accepted as dynamic fields.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                this.__dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        /**
         * Method to get a dynamic field from the structure. If no dynamic
         * property with the given name is present in the structure a Bindings
         * exception is generated.
         *
         * @param  fieldName Name of the field.
         */
        public DataValue _getDynamicField(String fieldName) {
            // Searches the store only; static fields set through setters are never returned here.
            if (this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                final DataValue result = this.__dynamicStructureFields.getField(fieldName);
                return result;
            } else {
                // A missing name throws BindingsException rather than returning null.
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
        }

        /**
         * Gets the set of dynamic field names in this structure.
         */
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the meta type for this type.
         *
         * @return StructType corresponding to this type
         */
        public static StructType _getClassType() {
            return (StructType) InventoryServiceHelperDefinitions.library;
        }

        /**
         * Get the canonical name for this type.
         *
         * @return Canonical name of the type.
         */
        public String _getCanonicalName() {
            // Can differ from _getCanonicalTypeName() when _newInstance was given a value with
            // another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical typename for this type.
         *
         * @return Canonical typename of the type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of this class from the given value.
         *
         * @param value {@link StructValue} the value to build from.
         * @return Instance of this type.
         */
        public static Library _newInstance(StructValue value) {
            // All nine static fields stay null until set, and _getDataValue() writes the
            // conversion of null over the value's own entries.
            return new Library(value);
        }

        /**
         * Creates an empty struct value with the name of this type.
         *
         * @return empty StructValue for this structure.
         */
        private static StructValue createEmptyStructValue() {
            StructValue result = new StructValue(InventoryServiceHelperDefinitions.library.getName());
            return result;
        }

        /**
        * Builder class for Library.
        */
        public final static class Builder {

            private String contentVersion;

            private Calendar creationDate;

            private List<StorageBacking> currentStorageBackings;

            private String description;

            private Calendar lastModifiedDate;

            private String name;

            private List<StorageBacking> storageBackings;

            private String type;

            private String version;

            /**
             * Set the contentVersion.
             * @param contentVersion Specifies the version of the <code>Library</code> data
             *     that resides in this <code>StorageBacking</code>. This parameter must be specified when
             *     adding a new empty <code>Library</code> to the system. (optional)
             * @return builder object
             */
            public Builder setContentVersion(String contentVersion) {
                // Every builder setter returns this for chaining. Nothing is required, so build()
                // can run with all fields null.
                this.contentVersion = contentVersion;
                return this;
            }

            /**
             * Set the creationDate.
             * @param creationDate Library Library creation date. (optional)
             * @return builder object
             */
            public Builder setCreationDate(Calendar creationDate) {
                this.creationDate = creationDate;
                return this;
            }

            /**
             * Set the currentStorageBackings.
             * @param currentStorageBackings Specifies the current storage backings, used to extend existing library. (optional)
             * @return builder object
             */
            public Builder setCurrentStorageBackings(List<StorageBacking> currentStorageBackings) {
                this.currentStorageBackings = currentStorageBackings;
                return this;
            }

            /**
             * Set the description.
             * @param description Library description (optional)
             * @return builder object
             */
            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            /**
             * Set the lastModifiedDate.
             * @param lastModifiedDate Date of the last published version of the library. (optional)
             * @return builder object
             */
            public Builder setLastModifiedDate(Calendar lastModifiedDate) {
                this.lastModifiedDate = lastModifiedDate;
                return this;
            }

            /**
             * Set the name.
             * @param name The name of the Library. A name is unique within a given type across a complete deployment 
             *     of vCenter. A name should not be dependent on current Library contents to avoid several
             *     issues related to concurrent modifications. (optional)
             * @return builder object
             */
            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            /**
             * Set the storageBackings.
             * @param storageBackings Storage backings that are currently used to store the Library.
             *     List of backing stores (content library can be stored in multiple backing
             *     stores).
             *
             *     If empty, content library is stored in the default backing store. (optional)
             * @return builder object
             */
            public Builder setStorageBackings(List<StorageBacking> storageBackings) {
                this.storageBackings = storageBackings;
                return this;
            }

            /**
             * Set the type.
             * @param type The type (CONTENT) identifies the type of content stored. CONTENT identifies
             *     a Namespace Templates Content Library. (optional)
             * @return builder object
             */
            public Builder setType(String type) {
                this.type = type;
                return this;
            }

            /**
             * Set the version.
             * @param version Specifies the version of this content library (optional)
             * @return builder object
             */
            public Builder setVersion(String version) {
                this.version = version;
                return this;
            }

            /**
             * Builds the Library.
             */
            public Library build() {
                // The result starts with an empty dynamic-field store. Lists and Calendars are
                // shared with the builder, not copied.
                Library obj = new Library();
                obj.setContentVersion(this.contentVersion);
                obj.setCreationDate(this.creationDate);
                obj.setCurrentStorageBackings(this.currentStorageBackings);
                obj.setDescription(this.description);
                obj.setLastModifiedDate(this.lastModifiedDate);
                obj.setName(this.name);
                obj.setStorageBackings(this.storageBackings);
                obj.setType(this.type);
                obj.setVersion(this.version);
                return obj;
            }

        }

    }


    /**
     * LocalLibrary describes a local library <code>Library</code> and its data.
     *
     * @param id The ID of the Library. A name is unique within a given type across a complete deployment 
     *     of vCenter. A name should not be dependent on current Library contents to avoid several
     *     issues related to concurrent modifications.
     * @param publishInfo Publish information for the local library.
     * @param contentVersion Specifies the version of the <code>Library</code> data
     *     that resides in this <code>StorageBacking</code>. This parameter must be specified when
     *     adding a new empty <code>Library</code> to the system.
     * @param creationDate Library Library creation date.
     * @param currentStorageBackings Specifies the current storage backings, used to extend existing library.
     * @param description Library description
     * @param lastModifiedDate Date of the last published version of the library.
     * @param name The name of the Library. A name is unique within a given type across a complete deployment 
     *     of vCenter. A name should not be dependent on current Library contents to avoid several
     *     issues related to concurrent modifications.
     * @param storageBackings Storage backings that are currently used to store the Library.
     * @param type The type (LOCAL) identifies the type of content stored. LOCAL identifies
     *     a Namespace Users Library.
     * @param version Specifies the version of this content library
     */
    public static final class LocalLibrary implements Serializable, StaticStructure {

        /**
         * Fixed at 1. Changing it makes earlier serialized LocalLibrary instances fail to
         * deserialize.
         */
        private static final long serialVersionUID = 1L;

        /**
         * The ID of the Library. A name is unique within a given type across a complete deployment 
         *     of vCenter. A name should not be dependent on current Library contents to avoid several
         *     issues related to concurrent modifications.
         *
         * @see String
         */
        private String id;

        /**
         * Publish information for the local library.
         *
         * @see PublishInfo
         */
        private PublishInfo publishInfo;

        /**
         * Specifies the version of the <code>Library</code> data
         *     that resides in this <code>StorageBacking</code>. This parameter must be specified when
         *     adding a new empty <code>Library</code> to the system.
         *
         * @see String
         */
        private String contentVersion;

        /**
         * Library Library creation date.
         *
         * @see Calendar
         */
        private Calendar creationDate;

        /**
         * Specifies the current storage backings, used to extend existing library.
         *
         * @see java.util.List
         */
        private List<StorageBacking> currentStorageBackings;

        /**
         * Library description
         *
         * @see String
         */
        private String description;

        /**
         * Date of the last published version of the library.
         *
         * @see Calendar
         */
        private Calendar lastModifiedDate;

        /**
         * The name of the Library. A name is unique within a given type across a complete deployment 
         *     of vCenter. A name should not be dependent on current Library contents to avoid several
         *     issues related to concurrent modifications.
         *
         * @see String
         */
        private String name;

        /**
         * Storage backings that are currently used to store the Library.
         *
         *     List of backing stores (content library can be stored in multiple backing
         *     stores).
         *
         *     If empty, content library is stored in the default backing store.
         *
         * @see java.util.List
         */
        private List<StorageBacking> storageBackings;

        /**
         * The type (LOCAL) identifies the type of content stored. LOCAL identifies
         *     a Namespace Users Library.
         *
         * @see String
         */
        private String type;

        /**
         * Specifies the version of this content library
         *
         * @see String
         */
        private String version;

        /**
         * A structure value containing all the dynamic fields of the structure. Static fields
         * of the structure are copied to a copy of this struct value on serialization.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor that initializes the dynamic structure fields with
         * an empty struct value.
         */
        public LocalLibrary() {
            // Same fields as Library plus id and publishInfo. The two classes share no code.
            this(createEmptyStructValue());
        }

        /**
         * Initializes the structure with the given struct value.
         *
         * @param data Dynamic fields of this structure represented as a StructValue.
         */
        protected LocalLibrary(StructValue data) {
            // Final and kept by reference, so the StructValue passed in remains the only
            // dynamic-field store.
            this.__dynamicStructureFields = data;
            // Validate.notNull throws IllegalArgumentException, so _newInstance(null) fails here.
            Validate.notNull(this.__dynamicStructureFields);
        }

        /**
         * The ID of the Library. A name is unique within a given type across a complete deployment 
         *     of vCenter. A name should not be dependent on current Library contents to avoid several
         *     issues related to concurrent modifications.
         *
         * @return String
         *
         * @see #setId
         */
        public String getId() {
            return this.id;
        }

        /**
         * The ID of the Library. A name is unique within a given type across a complete deployment 
         *     of vCenter. A name should not be dependent on current Library contents to avoid several
         *     issues related to concurrent modifications.
         * @param id String
         *
         * @see #getId()
         */
        public void setId(String id) {
            this.id = id;
        }

        /**
         * Publish information for the local library.
         *
         * @return PublishInfo
         *
         * @see #setPublishInfo
         */
        public PublishInfo getPublishInfo() {
            // Returns the stored PublishInfo itself, so changes made through the result change
            // this object.
            return this.publishInfo;
        }

        /**
         * Publish information for the local library.
         * @param publishInfo PublishInfo
         *
         * @see #getPublishInfo()
         */
        public void setPublishInfo(PublishInfo publishInfo) {
            this.publishInfo = publishInfo;
        }

        /**
         * Specifies the version of the <code>Library</code> data
         *     that resides in this <code>StorageBacking</code>. This parameter must be specified when
         *     adding a new empty <code>Library</code> to the system.
         *
         * @return String
         *
         * @see #setContentVersion
         */
        public String getContentVersion() {
            return this.contentVersion;
        }

        /**
         * Specifies the version of the <code>Library</code> data
         *     that resides in this <code>StorageBacking</code>. This parameter must be specified when
         *     adding a new empty <code>Library</code> to the system.
         * @param contentVersion String
         *
         * @see #getContentVersion()
         */
        public void setContentVersion(String contentVersion) {
            this.contentVersion = contentVersion;
        }

        /**
         * Library Library creation date.
         *
         * @return Calendar
         *
         * @see #setCreationDate
         */
        public Calendar getCreationDate() {
            // Returns the stored Calendar itself. Calendar is mutable.
            return this.creationDate;
        }

        /**
         * Library Library creation date.
         * @param creationDate Calendar
         *
         * @see #getCreationDate()
         */
        public void setCreationDate(Calendar creationDate) {
            this.creationDate = creationDate;
        }

        /**
         * Specifies the current storage backings, used to extend existing library.
         *
         * @return java.util.List
         *
         * @see #setCurrentStorageBackings
         */
        public List<StorageBacking> getCurrentStorageBackings() {
            return this.currentStorageBackings;
        }

        /**
         * Specifies the current storage backings, used to extend existing library.
         * @param currentStorageBackings java.util.List
         *
         * @see #getCurrentStorageBackings()
         */
        public void setCurrentStorageBackings(List<StorageBacking> currentStorageBackings) {
            this.currentStorageBackings = currentStorageBackings;
        }

        /**
         * Library description
         *
         * @return String
         *
         * @see #setDescription
         */
        public String getDescription() {
            return this.description;
        }

        /**
         * Library description
         * @param description String
         *
         * @see #getDescription()
         */
        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Date of the last published version of the library.
         *
         * @return Calendar
         *
         * @see #setLastModifiedDate
         */
        public Calendar getLastModifiedDate() {
            // Returns the stored Calendar itself. Calendar is mutable.
            return this.lastModifiedDate;
        }

        /**
         * Date of the last published version of the library.
         * @param lastModifiedDate Calendar
         *
         * @see #getLastModifiedDate()
         */
        public void setLastModifiedDate(Calendar lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        /**
         * The name of the Library. A name is unique within a given type across a complete deployment 
         *     of vCenter. A name should not be dependent on current Library contents to avoid several
         *     issues related to concurrent modifications.
         *
         * @return String
         *
         * @see #setName
         */
        public String getName() {
            return this.name;
        }

        /**
         * The name of the Library. A name is unique within a given type across a complete deployment 
         *     of vCenter. A name should not be dependent on current Library contents to avoid several
         *     issues related to concurrent modifications.
         * @param name String
         *
         * @see #getName()
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * Storage backings that are currently used to store the Library.
         *
         *     List of backing stores (content library can be stored in multiple backing
         *     stores).
         *
         *     If empty, content library is stored in the default backing store.
         *
         * @return java.util.List
         *
         * @see #setStorageBackings
         */
        public List<StorageBacking> getStorageBackings() {
            return this.storageBackings;
        }

        /**
         * Storage backings that are currently used to store the Library.
         *
         *     List of backing stores (content library can be stored in multiple backing
         *     stores).
         *
         *     If empty, content library is stored in the default backing store.
         * @param storageBackings java.util.List
         *
         * @see #getStorageBackings()
         */
        public void setStorageBackings(List<StorageBacking> storageBackings) {
            this.storageBackings = storageBackings;
        }

        /**
         * The type (LOCAL) identifies the type of content stored. LOCAL identifies
         *     a Namespace Users Library.
         *
         * @return String
         *
         * @see #setType
         */
        public String getType() {
            return this.type;
        }

        /**
         * The type (LOCAL) identifies the type of content stored. LOCAL identifies
         *     a Namespace Users Library.
         * @param type String
         *
         * @see #getType()
         */
        public void setType(String type) {
            this.type = type;
        }

        /**
         * Specifies the version of this content library
         *
         * @return String
         *
         * @see #setVersion
         */
        public String getVersion() {
            return this.version;
        }

        /**
         * Specifies the version of this content library
         * @param version String
         *
         * @see #getVersion()
         */
        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Return the Bindings meta-type for this type.
         *
         * @return {@link StructType} corresponding to this type.
         */
        public StructType _getType() {
            return (StructType) InventoryServiceHelperDefinitions.localLibrary;
        }

        /**
         * Return the Bindings data value for this type.
         *
         * @return {@link StructValue} object corresponding to this type.
         */
        public StructValue _getDataValue() {
            // Copying keeps all eleven static fields out of the dynamic-field store.
            final StructValue result = this.__dynamicStructureFields.copy();
            // Static fields are written after the copy and replace same-named entries from the
            // store.
            _updateDataValue(result);
            return result;
        }

        /**
         * Updates the Bindings data value with the values from this type.
         *
         * @param result struct value to be updated.
         */
        protected void _updateDataValue(StructValue result) {
            // Keys are the snake_case names from the meta-type. This list must name the same
            // eleven fields the meta-type declares, because each string also selects the
            // conversion type.
            result.setField("id", ((DataValue) BindingsUtil.toDataValue(this.id, _getType().getField("id"))));
            // The nested PublishInfo is converted using the meta-type's "publish_info" field type.
            result.setField("publish_info", ((DataValue) BindingsUtil.toDataValue(this.publishInfo, _getType().getField("publish_info"))));
            result.setField("content_version", ((DataValue) BindingsUtil.toDataValue(this.contentVersion, _getType().getField("content_version"))));
            result.setField("creation_date", ((DataValue) BindingsUtil.toDataValue(this.creationDate, _getType().getField("creation_date"))));
            result.setField("current_storage_backings", ((DataValue) BindingsUtil.toDataValue(this.currentStorageBackings, _getType().getField("current_storage_backings"))));
            result.setField("description", ((DataValue) BindingsUtil.toDataValue(this.description, _getType().getField("description"))));
            result.setField("last_modified_date", ((DataValue) BindingsUtil.toDataValue(this.lastModifiedDate, _getType().getField("last_modified_date"))));
            result.setField("name", ((DataValue) BindingsUtil.toDataValue(this.name, _getType().getField("name"))));
            result.setField("storage_backings", ((DataValue) BindingsUtil.toDataValue(this.storageBackings, _getType().getField("storage_backings"))));
            result.setField("type", ((DataValue) BindingsUtil.toDataValue(this.type, _getType().getField("type"))));
            result.setField("version", ((DataValue) BindingsUtil.toDataValue(this.version, _getType().getField("version"))));
        }

        /**
         * Validates if all the fields fulfills the constraints.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Compares fields in this type with the other object.
         * @return true if the value of both objects are equal else false.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes the hashcode for this type.
         * @return hashcode for this type
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of the value.
         */
        @Override
        public String toString() {
            // This method call allows the type value to include the dynamic field values.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        /**
         * Method to check if this structure is a subtype of target structure or
         * else if the two structures represent the same type
         *
         * @param  target Class representing a structure
         * @return boolean True if this structure represents the same type as the
         *         target structure or if this is a subtype of the target
         *         structure, false otherwise.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> target) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, target);
        }

        /**
         * Method to perform static casting of this structure to its subtype
         * structure or one of its parent structure.
         *
         * @param  target Class of the sub type or super type
         * @return Converted structure
         */
        public <T extends Structure> T _convertTo(Class<T> target) {
            return BindingsUtil.convertTo(this, target);
        }

        /**
         * Method to set a dynamic field in the structure. If a static property
         * with the same name is defined in the class, a BindingsException is
         * generated
         *
         * @param  fieldName Name of the field
         * @param  fieldValue Value of the field
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // All eleven static names are refused, in their snake_case form.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                this.__dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        /**
         * Method to get a dynamic field from the structure. If no dynamic
         * property with the given name is present in the structure a Bindings
         * exception is generated.
         *
         * @param  fieldName Name of the field.
         */
        public DataValue _getDynamicField(String fieldName) {
            // Searches the store only; static fields set through setters are never returned here.
            if (this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                final DataValue result = this.__dynamicStructureFields.getField(fieldName);
                return result;
            } else {
                // A missing name throws BindingsException rather than returning null.
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
        }

        /**
         * Gets the set of dynamic field names in this structure.
         */
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the meta type for this type.
         *
         * @return StructType corresponding to this type
         */
        public static StructType _getClassType() {
            return (StructType) InventoryServiceHelperDefinitions.localLibrary;
        }

        /**
         * Get the canonical name for this type.
         *
         * @return Canonical name of the type.
         */
        public String _getCanonicalName() {
            // Can differ from _getCanonicalTypeName() when _newInstance was given a value with
            // another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical typename for this type.
         *
         * @return Canonical typename of the type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of this class from the given value.
         *
         * @param value {@link StructValue} the value to build from.
         * @return Instance of this type.
         */
        public static LocalLibrary _newInstance(StructValue value) {
            // All static fields stay null until set, and _getDataValue() writes the conversion of
            // null over the value's own entries.
            return new LocalLibrary(value);
        }

        /**
         * Creates an empty struct value with the name of this type.
         *
         * @return empty StructValue for this structure.
         */
        private static StructValue createEmptyStructValue() {
            StructValue result = new StructValue(InventoryServiceHelperDefinitions.localLibrary.getName());
            return result;
        }

        /**
        * Builder class for LocalLibrary.
        */
        public final static class Builder {

            private String id;

            private PublishInfo publishInfo;

            private String contentVersion;

            private Calendar creationDate;

            private List<StorageBacking> currentStorageBackings;

            private String description;

            private Calendar lastModifiedDate;

            private String name;

            private List<StorageBacking> storageBackings;

            private String type;

            private String version;

            /**
             * Set the id.
             * @param id The ID of the Library. A name is unique within a given type across a complete deployment 
             *     of vCenter. A name should not be dependent on current Library contents to avoid several
             *     issues related to concurrent modifications. (optional)
             * @return builder object
             */
            public Builder setId(String id) {
                // Every builder setter returns this for chaining. Nothing is required, so build()
                // can run with all fields null.
                this.id = id;
                return this;
            }

            /**
             * Set the publishInfo.
             * @param publishInfo Publish information for the local library. (optional)
             * @return builder object
             */
            public Builder setPublishInfo(PublishInfo publishInfo) {
                this.publishInfo = publishInfo;
                return this;
            }

            /**
             * Set the contentVersion.
             * @param contentVersion Specifies the version of the <code>Library</code> data
             *     that resides in this <code>StorageBacking</code>. This parameter must be specified when
             *     adding a new empty <code>Library</code> to the system. (optional)
             * @return builder object
             */
            public Builder setContentVersion(String contentVersion) {
                this.contentVersion = contentVersion;
                return this;
            }

            /**
             * Set the creationDate.
             * @param creationDate Library Library creation date. (optional)
             * @return builder object
             */
            public Builder setCreationDate(Calendar creationDate) {
                this.creationDate = creationDate;
                return this;
            }

            /**
             * Set the currentStorageBackings.
             * @param currentStorageBackings Specifies the current storage backings, used to extend existing library. (optional)
             * @return builder object
             */
            public Builder setCurrentStorageBackings(List<StorageBacking> currentStorageBackings) {
                this.currentStorageBackings = currentStorageBackings;
                return this;
            }

            /**
             * Set the description.
             * @param description Library description (optional)
             * @return builder object
             */
            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            /**
             * Set the lastModifiedDate.
             * @param lastModifiedDate Date of the last published version of the library. (optional)
             * @return builder object
             */
            public Builder setLastModifiedDate(Calendar lastModifiedDate) {
                this.lastModifiedDate = lastModifiedDate;
                return this;
            }

            /**
             * Set the name.
             * @param name The name of the Library. A name is unique within a given type across a complete deployment 
             *     of vCenter. A name should not be dependent on current Library contents to avoid several
             *     issues related to concurrent modifications. (optional)
             * @return builder object
             */
            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            /**
             * Set the storageBackings.
             * @param storageBackings Storage backings that are currently used to store the Library.
             *     List of backing stores (content library can be stored in multiple backing
             *     stores).
             *
             *     If empty, content library is stored in the default backing store. (optional)
             * @return builder object
             */
            public Builder setStorageBackings(List<StorageBacking> storageBackings) {
                this.storageBackings = storageBackings;
                return this;
            }

            /**
             * Set the type.
             * @param type The type (LOCAL) identifies the type of content stored. LOCAL identifies
             *     a Namespace Users Library. (optional)
             * @return builder object
             */
            public Builder setType(String type) {
                this.type = type;
                return this;
            }

            /**
             * Set the version.
             * @param version Specifies the version of this content library (optional)
             * @return builder object
             */
            public Builder setVersion(String version) {
                this.version = version;
                return this;
            }

            /**
             * Builds the LocalLibrary.
             */
            public LocalLibrary build() {
                // The result starts with an empty dynamic-field store and shares the builder's
                // object references.
                LocalLibrary obj = new LocalLibrary();
                obj.setId(this.id);
                obj.setPublishInfo(this.publishInfo);
                obj.setContentVersion(this.contentVersion);
                obj.setCreationDate(this.creationDate);
                obj.setCurrentStorageBackings(this.currentStorageBackings);
                obj.setDescription(this.description);
                obj.setLastModifiedDate(this.lastModifiedDate);
                obj.setName(this.name);
                obj.setStorageBackings(this.storageBackings);
                obj.setType(this.type);
                obj.setVersion(this.version);
                return obj;
            }

        }

    }


    /**
     * StorageBacking describes supported storage backings that are used to store a library
     * 
     *     <code>Library</code> and its content.
     *
     * @param storageUri Storage URI for the storage backing.
     * @param authenticationMethod Type of the authentication method for the storage backing. If it is not specified, content library NONE authentication method is used.
     * @param userName Login name in case of Basic authentication method is used.
     * @param password User password is password used for authentication method. Password is write-only field (not provided during retrieval operations).
     */
    public static final class StorageBacking implements Serializable, StaticStructure {

        /**
         * Fixed at 1. Changing it makes earlier serialized StorageBacking instances fail to
         * deserialize.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Storage URI for the storage backing.
         *
         * @see URI
         */
        private URI storageUri;

        /**
         * Type of the authentication method for the storage backing. If it is not specified, content library NONE authentication method is used.
         *
         * @see StorageBacking.AuthenticationMethod
         */
        private StorageBacking.AuthenticationMethod authenticationMethod;

        /**
         * Login name in case of Basic authentication method is used.
         *
         * @see String
         */
        private String userName;

        /**
         * User password is password used for authentication method. Password is write-only field (not provided during retrieval operations).
         */
        private char[] password;

        /**
         * A structure value containing all the dynamic fields of the structure. Static fields
         * of the structure are copied to a copy of this struct value on serialization.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor that initializes the dynamic structure fields with
         * an empty struct value.
         */
        public StorageBacking() {
            // This class's AuthenticationMethod (PASSWORD, NONE) is a different type from
            // PublishInfo.AuthenticationMethod (BASIC, NONE). The two are not interchangeable.
            this(createEmptyStructValue());
        }

        /**
         * Initializes the structure with the given struct value.
         *
         * @param data Dynamic fields of this structure represented as a StructValue.
         */
        protected StorageBacking(StructValue data) {
            // Final and kept by reference, so the StructValue passed in remains the only
            // dynamic-field store.
            this.__dynamicStructureFields = data;
            // Validate.notNull throws IllegalArgumentException, so _newInstance(null) fails here.
            Validate.notNull(this.__dynamicStructureFields);
        }

        /**
         * Storage URI for the storage backing.
         *
         * @return URI
         *
         * @see #setStorageUri
         */
        public URI getStorageUri() {
            return this.storageUri;
        }

        /**
         * Storage URI for the storage backing.
         * @param storageUri URI
         *
         * @see #getStorageUri()
         */
        public void setStorageUri(URI storageUri) {
            this.storageUri = storageUri;
        }

        /**
         * Type of the authentication method for the storage backing. If it is not specified, content library NONE authentication method is used.
         *
         * @return StorageBacking.AuthenticationMethod
         *
         * @see #setAuthenticationMethod
         */
        public StorageBacking.AuthenticationMethod getAuthenticationMethod() {
            // Can return an instance for an unknown name, created by AuthenticationMethod.valueOf.
            // Check isUnknown() before relying on == with PASSWORD or NONE.
            return this.authenticationMethod;
        }

        /**
         * Type of the authentication method for the storage backing. If it is not specified, content library NONE authentication method is used.
         * @param authenticationMethod StorageBacking.AuthenticationMethod
         *
         * @see #getAuthenticationMethod()
         */
        public void setAuthenticationMethod(StorageBacking.AuthenticationMethod authenticationMethod) {
            this.authenticationMethod = authenticationMethod;
        }

        /**
         * Login name in case of Basic authentication method is used.
         *
         * @return String
         *
         * @see #setUserName
         */
        public String getUserName() {
            return this.userName;
        }

        /**
         * Login name in case of Basic authentication method is used.
         * @param userName String
         *
         * @see #getUserName()
         */
        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * User password is password used for authentication method. Password is write-only field (not provided during retrieval operations).
         *
         * @return char[]
         *
         * @see #setPassword
         */
        public char[] getPassword() {
            // Returns the stored array itself. Clearing or changing it through the result changes
            // this object's password.
            return this.password;
        }

        /**
         * User password is password used for authentication method. Password is write-only field (not provided during retrieval operations).
         * @param password char[]
         *
         * @see #getPassword()
         */
        public void setPassword(char[] password) {
            // Stores the caller's array without copying. Later changes made by the caller, such as
            // zeroing it, affect this object.
            this.password = password;
        }

        /**
         * Return the Bindings meta-type for this type.
         *
         * @return {@link StructType} corresponding to this type.
         */
        public StructType _getType() {
            return (StructType) InventoryServiceHelperDefinitions.storageBacking;
        }

        /**
         * Return the Bindings data value for this type.
         *
         * @return {@link StructValue} object corresponding to this type.
         */
        public StructValue _getDataValue() {
            // Copying keeps the four static fields, including "password", out of the dynamic-field
            // store.
            final StructValue result = this.__dynamicStructureFields.copy();
            // Static fields are written after the copy and replace same-named entries from the
            // store.
            _updateDataValue(result);
            return result;
        }

        /**
         * Updates the Bindings data value with the values from this type.
         *
         * @param result struct value to be updated.
         */
        protected void _updateDataValue(StructValue result) {
            // Keys are the snake_case names from the meta-type. Each must match exactly, because
            // it also selects the conversion type.
            result.setField("storage_uri", ((DataValue) BindingsUtil.toDataValue(this.storageUri, _getType().getField("storage_uri"))));
            result.setField("authentication_method", ((DataValue) BindingsUtil.toDataValue(this.authenticationMethod, _getType().getField("authentication_method"))));
            result.setField("user_name", ((DataValue) BindingsUtil.toDataValue(this.userName, _getType().getField("user_name"))));
            // The password array is converted using the meta-type's "password" field type. A null
            // array is passed through as well.
            result.setField("password", ((DataValue) BindingsUtil.toDataValue(this.password, _getType().getField("password"))));
        }

        /**
         * Validates if all the fields fulfills the constraints.
         */
        public void _validate() {
            // The data value built for validation also holds the converted password.
            _getType().validate(_getDataValue());
        }

        /**
         * Compares fields in this type with the other object.
         * @return true if the value of both objects are equal else false.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes the hashcode for this type.
         * @return hashcode for this type
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of the value.
         */
        @Override
        public String toString() {
            // This method call allows the type value to include the dynamic field values.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        /**
         * Method to check if this structure is a subtype of target structure or
         * else if the two structures represent the same type
         *
         * @param  target Class representing a structure
         * @return boolean True if this structure represents the same type as the
         *         target structure or if this is a subtype of the target
         *         structure, false otherwise.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> target) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, target);
        }

        /**
         * Method to perform static casting of this structure to its subtype
         * structure or one of its parent structure.
         *
         * @param  target Class of the sub type or super type
         * @return Converted structure
         */
        public <T extends Structure> T _convertTo(Class<T> target) {
            return BindingsUtil.convertTo(this, target);
        }

        /**
         * Method to set a dynamic field in the structure. If a static property
         * with the same name is defined in the class, a BindingsException is
         * generated
         *
         * @param  fieldName Name of the field
         * @param  fieldValue Value of the field
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // The four static names are refused in their snake_case form.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                this.__dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        /**
         * Method to get a dynamic field from the structure. If no dynamic
         * property with the given name is present in the structure a Bindings
         * exception is generated.
         *
         * @param  fieldName Name of the field.
         */
        public DataValue _getDynamicField(String fieldName) {
            // Searches the store only; static fields, including password, are never returned here.
            if (this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                final DataValue result = this.__dynamicStructureFields.getField(fieldName);
                return result;
            } else {
                // A missing name throws BindingsException rather than returning null.
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
        }

        /**
         * Gets the set of dynamic field names in this structure.
         */
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the meta type for this type.
         *
         * @return StructType corresponding to this type
         */
        public static StructType _getClassType() {
            return (StructType) InventoryServiceHelperDefinitions.storageBacking;
        }

        /**
         * Get the canonical name for this type.
         *
         * @return Canonical name of the type.
         */
        public String _getCanonicalName() {
            // Can differ from _getCanonicalTypeName() when _newInstance was given a value with
            // another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical typename for this type.
         *
         * @return Canonical typename of the type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of this class from the given value.
         *
         * @param value {@link StructValue} the value to build from.
         * @return Instance of this type.
         */
        public static StorageBacking _newInstance(StructValue value) {
            // All four static fields stay null until set, and _getDataValue() writes the
            // conversion of null over the value's own entries.
            return new StorageBacking(value);
        }

        /**
         * Creates an empty struct value with the name of this type.
         *
         * @return empty StructValue for this structure.
         */
        private static StructValue createEmptyStructValue() {
            StructValue result = new StructValue(InventoryServiceHelperDefinitions.storageBacking.getName());
            return result;
        }

        /**
         * Type of the authentication method for the storage backing. If it is not specified, content library NONE authentication method is used.
         */
        public static final class AuthenticationMethod extends ApiEnumeration<StorageBacking.AuthenticationMethod> {

            /**
             * <p>Enums representing the possible values for <code>AuthenticationMethod</code>.</p>
             */
            public static enum Values { 
                /**
                 * getEnumValue() matches a name to one of these constants by its exact spelling. A
                 * name missing from this list maps to _UNKNOWN, even if an instance with that name
                 * exists.
                 */
                PASSWORD, 
                NONE, 
                /**
                 * _UNKNOWN has no predefined instance and is not in $VALUES. valueOf("_UNKNOWN")
                 * therefore returns a new instance on each call, and isUnknown() is true for it.
                 */
                _UNKNOWN
            }

            /**
             * <p>Password authentication.</p>
             */
            public static final StorageBacking.AuthenticationMethod PASSWORD = new StorageBacking.AuthenticationMethod("PASSWORD");

            /**
             * <p>No authentication is done.</p>
             */
            public static final StorageBacking.AuthenticationMethod NONE = new StorageBacking.AuthenticationMethod("NONE");

            /**
             * Fixed at 1. Changing it makes earlier serialized instances fail to deserialize with
             * InvalidClassException.
             */
            private static final long serialVersionUID = 1L;

            // The predefined instances; must be initialized after PASSWORD and NONE.
            private static final StorageBacking.AuthenticationMethod[] $VALUES = {PASSWORD, NONE};

            /**
             * Built from $VALUES, so this declaration must stay below it. Static initializers run
             * in textual order, and an earlier position would pass buildNameMap a null array.
             */
            private final static Map<String, StorageBacking.AuthenticationMethod> $NAME_TO_VALUE_MAP = ApiEnumeration.buildNameMap($VALUES);

            /**
             * <p>Construct an AuthenticationMethod instance with <code>_UNKNOWN</code> as enum
             *     value.</p>
             */
            private AuthenticationMethod() {
                // The instance created here carries the name "_UNKNOWN", so isUnknown() and
                // getEnumValue() treat it like any unlisted name.
                super(Values._UNKNOWN.name());
            }

            /**
             * <p>Construct an AuthenticationMethod enumeration instance for the given
             *     name.</p>
             * 
             *     <p>Usual cases should use the static instances like {@link #PASSWORD} or
             *     {@link #NONE}.</p>
             * 
             * @param name The name of the enumeration to be instantiated
             */
            private AuthenticationMethod(final String name) {
                // Private, so instances come only from the predefined constants and from valueOf.
                super(name);
            }

            /**
             * @return the predefined instances
             */
            public static StorageBacking.AuthenticationMethod[] values() {
                // Returns a clone so callers cannot reorder or null out the shared array the name
                // map was built from. The order is PASSWORD, then NONE.
                return $VALUES.clone();
            }

            /**
             * Returns the predefined instance for the given name, or a new instance
             * for an unknown name.
             *
             * @param name the name of the value
             * @return the matching instance
             */
            public static StorageBacking.AuthenticationMethod valueOf(String name) {
                // A null name is rejected with NullPointerException before the map lookup, so no
                // instance is ever created with a null name through this method.
                if (name == null) {
                    throw new NullPointerException();
                }
                // Only PASSWORD and NONE are in the map, so only those two names return the shared
                // constants that == comparisons rely on.
                StorageBacking.AuthenticationMethod predefined = $NAME_TO_VALUE_MAP.get(name);
                if (predefined != null) {
                    return predefined;
                }
                // Every call with an unknown name creates a new instance. Two calls with the same
                // unknown name give distinct objects, and each reports _UNKNOWN from
                // getEnumValue().
                return new StorageBacking.AuthenticationMethod(name);
            }

            /**
             * @return boolean True if this enum is a unknown case, False otherwise.
             */
            public boolean isUnknown() {
                // True both for the no-argument instance and for every name that is not listed in
                // Values.
                return (getEnumValue() == Values._UNKNOWN);
            }

            /**
             * @return {@link Values} representing this value
             */
            public Values getEnumValue() {
                try {
                    // Values.valueOf throws IllegalArgumentException for any name not listed in
                    // Values. That exception is turned into _UNKNOWN here instead of reaching the
                    // caller.
                    return Values.valueOf(this.name());
                } catch (IllegalArgumentException ex) {
                    return Values._UNKNOWN;
                }
            }

            /*
             * Resolves to the predefined instance for this name on deserialization.
             */
            private Object readResolve() {
                // Without this, deserializing PASSWORD or NONE would produce a second object that
                // fails == against the constant. Unknown names still come back as new instances.
                return valueOf(this.name()); 
            }

        }

        /**
        * Builder class for StorageBacking.
        */
        public final static class Builder {

            private URI storageUri;

            private StorageBacking.AuthenticationMethod authenticationMethod;

            private String userName;

            private char[] password;

            /**
             * Constructor for StorageBackingBuilder.
             *
             * @param storageUri Storage URI for the storage backing.
             *     (required)
             * @param authenticationMethod Type of the authentication method for the storage backing. If it is not specified, content library NONE authentication method is used.
             *     (required)
             */
            public Builder(URI storageUri, StorageBacking.AuthenticationMethod authenticationMethod) {
                this.storageUri = storageUri;
                // Marked required, but neither this constructor nor build() checks for null.
                this.authenticationMethod = authenticationMethod;
            }

            /**
             * Set the userName.
             * @param userName Login name in case of Basic authentication method is used. (optional)
             * @return builder object
             */
            public Builder setUserName(String userName) {
                this.userName = userName;
                return this;
            }

            /**
             * Set the password.
             * @param password User password is password used for authentication method. Password is write-only field (not provided during retrieval operations). (optional)
             * @return builder object
             */
            public Builder setPassword(char[] password) {
                // The builder keeps the caller's array, and build() passes the same array to the
                // object, so one char[] is shared by all three.
                this.password = password;
                return this;
            }

            /**
             * Builds the StorageBacking.
             */
            public StorageBacking build() {
                // The result starts with an empty dynamic-field store.
                StorageBacking obj = new StorageBacking();
                obj.setStorageUri(this.storageUri);
                obj.setAuthenticationMethod(this.authenticationMethod);
                obj.setUserName(this.userName);
                obj.setPassword(this.password);
                return obj;
            }

        }

    }


    /**
     * The <code>PublishInfo</code> specifies the publishing information for the local library.
     * 
     *     PublishInfo structure provides information about configuration of authentication
     *     to local library.
     *
     * @param authenticationMethod Indicates the type of the authentication method to be used for authenticating
     *     all clients attempting to access the local library. <code>PublishInfo</code>.
     *     #AuthenticationMethod#BASIC authentication scheme is applied if client
     *     authentication is enabled and no authentication scheme is provided.
     * @param password Password to be used by an client attempting to access the local library. This
     *     credential is valid as long as also their published property is set to true.
     * @param published Indicates if the local library is accessed by other clients or not.
     * @param publishUrl Specifies the URL where the requests from clients are accepted. All the contents
     *     of this local library will be accessible over this URL. If specified URL is already
     *     published, then service throws an <code>AlreadyExists</code>. This parameter is only
     *     used during the creation of a local library. Any updates to this parameter will be
     *     ignored.
     * @param userName Username to be used along with the scheme for authenticating clients. This
     *     credential is valid as long as also their published property is set to true.
     */
    public static final class PublishInfo implements Serializable, StaticStructure {

        /**
         * Fixed at 1. Changing it makes earlier serialized PublishInfo instances fail to
         * deserialize.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Indicates the type of the authentication method to be used for authenticating
         *     all clients attempting to access the local library. <code>PublishInfo</code>.
         *     #AuthenticationMethod#BASIC authentication scheme is applied if client
         *     authentication is enabled and no authentication scheme is provided.
         *
         * @see PublishInfo.AuthenticationMethod
         */
        private PublishInfo.AuthenticationMethod authenticationMethod;

        /**
         * Password to be used by an client attempting to access the local library. This
         *     credential is valid as long as also their published property is set to true.
         */
        private char[] password;

        /**
         * Indicates if the local library is accessed by other clients or not.
         *
         * @see Boolean
         */
        private Boolean published;

        /**
         * Specifies the URL where the requests from clients are accepted. All the contents
         *     of this local library will be accessible over this URL. If specified URL is already
         *     published, then service throws an <code>AlreadyExists</code>. This parameter is only
         *     used during the creation of a local library. Any updates to this parameter will be
         *     ignored.
         *
         * @see URI
         */
        private URI publishUrl;

        /**
         * Username to be used along with the scheme for authenticating clients. This
         *     credential is valid as long as also their published property is set to true.
         *
         * @see String
         */
        private String userName;

        /**
         * A structure value containing all the dynamic fields of the structure. Static fields
         * of the structure are copied to a copy of this struct value on serialization.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor that initializes the dynamic structure fields with
         * an empty struct value.
         */
        public PublishInfo() {
            // Uses its own AuthenticationMethod with BASIC and NONE, distinct from
            // StorageBacking.AuthenticationMethod.
            this(createEmptyStructValue());
        }

        /**
         * Initializes the structure with the given struct value.
         *
         * @param data Dynamic fields of this structure represented as a StructValue.
         */
        protected PublishInfo(StructValue data) {
            // Final and kept by reference, so the StructValue passed in remains the only
            // dynamic-field store.
            this.__dynamicStructureFields = data;
            // Validate.notNull throws IllegalArgumentException, so _newInstance(null) fails here.
            Validate.notNull(this.__dynamicStructureFields);
        }

        /**
         * Indicates the type of the authentication method to be used for authenticating
         *     all clients attempting to access the local library. <code>PublishInfo</code>.
         *     #AuthenticationMethod#BASIC authentication scheme is applied if client
         *     authentication is enabled and no authentication scheme is provided.
         *
         * @return PublishInfo.AuthenticationMethod
         *
         * @see #setAuthenticationMethod
         */
        public PublishInfo.AuthenticationMethod getAuthenticationMethod() {
            // Can return an instance for an unknown name. Check isUnknown() before relying on ==
            // with BASIC or NONE.
            return this.authenticationMethod;
        }

        /**
         * Indicates the type of the authentication method to be used for authenticating
         *     all clients attempting to access the local library. <code>PublishInfo</code>.
         *     #AuthenticationMethod#BASIC authentication scheme is applied if client
         *     authentication is enabled and no authentication scheme is provided.
         * @param authenticationMethod PublishInfo.AuthenticationMethod
         *
         * @see #getAuthenticationMethod()
         */
        public void setAuthenticationMethod(PublishInfo.AuthenticationMethod authenticationMethod) {
            this.authenticationMethod = authenticationMethod;
        }

        /**
         * Password to be used by an client attempting to access the local library. This
         *     credential is valid as long as also their published property is set to true.
         *
         * @return char[]
         *
         * @see #setPassword
         */
        public char[] getPassword() {
            // Returns the stored array itself. Changes made through the result change this
            // object's password.
            return this.password;
        }

        /**
         * Password to be used by an client attempting to access the local library. This
         *     credential is valid as long as also their published property is set to true.
         * @param password char[]
         *
         * @see #getPassword()
         */
        public void setPassword(char[] password) {
            // Stores the caller's array without copying.
            this.password = password;
        }

        /**
         * Indicates if the local library is accessed by other clients or not.
         *
         * @return Boolean
         *
         * @see #setPublished
         */
        public Boolean getPublished() {
            // Boxed Boolean, so null is a third state distinct from FALSE. Unboxing a null result
            // into boolean throws NullPointerException.
            return this.published;
        }

        /**
         * Indicates if the local library is accessed by other clients or not.
         * @param published Boolean
         *
         * @see #getPublished()
         */
        public void setPublished(Boolean published) {
            this.published = published;
        }

        /**
         * Specifies the URL where the requests from clients are accepted. All the contents
         *     of this local library will be accessible over this URL. If specified URL is already
         *     published, then service throws an <code>AlreadyExists</code>. This parameter is only
         *     used during the creation of a local library. Any updates to this parameter will be
         *     ignored.
         *
         * @return URI
         *
         * @see #setPublishUrl
         */
        public URI getPublishUrl() {
            return this.publishUrl;
        }

        /**
         * Specifies the URL where the requests from clients are accepted. All the contents
         *     of this local library will be accessible over this URL. If specified URL is already
         *     published, then service throws an <code>AlreadyExists</code>. This parameter is only
         *     used during the creation of a local library. Any updates to this parameter will be
         *     ignored.
         * @param publishUrl URI
         *
         * @see #getPublishUrl()
         */
        public void setPublishUrl(URI publishUrl) {
            this.publishUrl = publishUrl;
        }

        /**
         * Username to be used along with the scheme for authenticating clients. This
         *     credential is valid as long as also their published property is set to true.
         *
         * @return String
         *
         * @see #setUserName
         */
        public String getUserName() {
            return this.userName;
        }

        /**
         * Username to be used along with the scheme for authenticating clients. This
         *     credential is valid as long as also their published property is set to true.
         * @param userName String
         *
         * @see #getUserName()
         */
        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Return the Bindings meta-type for this type.
         *
         * @return {@link StructType} corresponding to this type.
         */
        public StructType _getType() {
            return (StructType) InventoryServiceHelperDefinitions.publishInfo;
        }

        /**
         * Return the Bindings data value for this type.
         *
         * @return {@link StructValue} object corresponding to this type.
         */
        public StructValue _getDataValue() {
            // Copying keeps the five static fields out of the dynamic-field store.
            final StructValue result = this.__dynamicStructureFields.copy();
            // Static fields are written after the copy and replace same-named entries from the
            // store.
            _updateDataValue(result);
            return result;
        }

        /**
         * Updates the Bindings data value with the values from this type.
         *
         * @param result struct value to be updated.
         */
        protected void _updateDataValue(StructValue result) {
            // Keys are the snake_case names from the meta-type. Each must match exactly, because
            // it also selects the conversion type.
            result.setField("authentication_method", ((DataValue) BindingsUtil.toDataValue(this.authenticationMethod, _getType().getField("authentication_method"))));
            result.setField("password", ((DataValue) BindingsUtil.toDataValue(this.password, _getType().getField("password"))));
            // A null published is passed to toDataValue as is; it is not turned into false here.
            result.setField("published", ((DataValue) BindingsUtil.toDataValue(this.published, _getType().getField("published"))));
            result.setField("publish_url", ((DataValue) BindingsUtil.toDataValue(this.publishUrl, _getType().getField("publish_url"))));
            result.setField("user_name", ((DataValue) BindingsUtil.toDataValue(this.userName, _getType().getField("user_name"))));
        }

        /**
         * Validates if all the fields fulfills the constraints.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Compares fields in this type with the other object.
         * @return true if the value of both objects are equal else false.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes the hashcode for this type.
         * @return hashcode for this type
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of the value.
         */
        @Override
        public String toString() {
            // This method call allows the type value to include the dynamic field values.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        /**
         * Method to check if this structure is a subtype of target structure or
         * else if the two structures represent the same type
         *
         * @param  target Class representing a structure
         * @return boolean True if this structure represents the same type as the
         *         target structure or if this is a subtype of the target
         *         structure, false otherwise.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> target) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, target);
        }

        /**
         * Method to perform static casting of this structure to its subtype
         * structure or one of its parent structure.
         *
         * @param  target Class of the sub type or super type
         * @return Converted structure
         */
        public <T extends Structure> T _convertTo(Class<T> target) {
            return BindingsUtil.convertTo(this, target);
        }

        /**
         * Method to set a dynamic field in the structure. If a static property
         * with the same name is defined in the class, a BindingsException is
         * generated
         *
         * @param  fieldName Name of the field
         * @param  fieldValue Value of the field
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // The five static names are refused in their snake_case form.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                this.__dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        /**
         * Method to get a dynamic field from the structure. If no dynamic
         * property with the given name is present in the structure a Bindings
         * exception is generated.
         *
         * @param  fieldName Name of the field.
         */
        public DataValue _getDynamicField(String fieldName) {
            // Searches the store only; static fields set through setters are never returned here.
            if (this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                final DataValue result = this.__dynamicStructureFields.getField(fieldName);
                return result;
            } else {
                // A missing name throws BindingsException rather than returning null.
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
        }

        /**
         * Gets the set of dynamic field names in this structure.
         */
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the meta type for this type.
         *
         * @return StructType corresponding to this type
         */
        public static StructType _getClassType() {
            return (StructType) InventoryServiceHelperDefinitions.publishInfo;
        }

        /**
         * Get the canonical name for this type.
         *
         * @return Canonical name of the type.
         */
        public String _getCanonicalName() {
            // Can differ from _getCanonicalTypeName() when _newInstance was given a value with
            // another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical typename for this type.
         *
         * @return Canonical typename of the type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of this class from the given value.
         *
         * @param value {@link StructValue} the value to build from.
         * @return Instance of this type.
         */
        public static PublishInfo _newInstance(StructValue value) {
            // All static fields stay null until set, and _getDataValue() writes the conversion of
            // null over the value's own entries.
            return new PublishInfo(value);
        }

        /**
         * Creates an empty struct value with the name of this type.
         *
         * @return empty StructValue for this structure.
         */
        private static StructValue createEmptyStructValue() {
            StructValue result = new StructValue(InventoryServiceHelperDefinitions.publishInfo.getName());
            return result;
        }

        /**
         * Indicates the type of the authentication method to be used for authenticating
         *     all clients attempting to access the local library. <code>PublishInfo.AuthenticationMethod#BASIC</code>
         *     authentication scheme is applied if client authentication is enabled and no
         *     authentication scheme is provided.
         */
        public static final class AuthenticationMethod extends ApiEnumeration<PublishInfo.AuthenticationMethod> {

            /**
             * <p>Enums representing the possible values for <code>AuthenticationMethod</code>.</p>
             */
            public static enum Values { 
                /**
                 * getEnumValue() matches a name to one of these constants by its exact spelling. A
                 * name missing from this list maps to _UNKNOWN, even if an instance with that name
                 * exists.
                 */
                BASIC, 
                NONE, 
                /**
                 * _UNKNOWN has no predefined instance and is not in $VALUES. valueOf("_UNKNOWN")
                 * therefore returns a new instance on each call, and isUnknown() is true for it.
                 */
                _UNKNOWN
            }

            /**
             * <p>Basic HTTP authentication.</p>
             */
            public static final PublishInfo.AuthenticationMethod BASIC = new PublishInfo.AuthenticationMethod("BASIC");

            /**
             * <p>No authentication.</p>
             */
            public static final PublishInfo.AuthenticationMethod NONE = new PublishInfo.AuthenticationMethod("NONE");

            /**
             * Fixed at 1. Changing it makes earlier serialized instances fail to deserialize with
             * InvalidClassException.
             */
            private static final long serialVersionUID = 1L;

            // The predefined instances; must be initialized after BASIC and NONE.
            private static final PublishInfo.AuthenticationMethod[] $VALUES = {BASIC, NONE};

            /**
             * Built from $VALUES, so this declaration must stay below it. Static initializers run
             * in textual order, and an earlier position would pass buildNameMap a null array.
             */
            private final static Map<String, PublishInfo.AuthenticationMethod> $NAME_TO_VALUE_MAP = ApiEnumeration.buildNameMap($VALUES);

            /**
             * <p>Construct an AuthenticationMethod instance with <code>_UNKNOWN</code> as enum
             *     value.</p>
             */
            private AuthenticationMethod() {
                // The instance created here carries the name "_UNKNOWN", so isUnknown() and
                // getEnumValue() treat it like any unlisted name.
                super(Values._UNKNOWN.name());
            }

            /**
             * <p>Construct an AuthenticationMethod enumeration instance for the given
             *     name.</p>
             * 
             *     <p>Usual cases should use the static instances like {@link #BASIC} or {@link #NONE}.</p>
             * 
             * @param name The name of the enumeration to be instantiated
             */
            private AuthenticationMethod(final String name) {
                // Private, so instances come only from the predefined constants and from valueOf.
                super(name);
            }

            /**
             * @return the predefined instances
             */
            public static PublishInfo.AuthenticationMethod[] values() {
                // Returns a clone so callers cannot reorder or null out the shared array the name
                // map was built from. The order is BASIC, then NONE.
                return $VALUES.clone();
            }

            /**
             * Returns the predefined instance for the given name, or a new instance
             * for an unknown name.
             *
             * @param name the name of the value
             * @return the matching instance
             */
            public static PublishInfo.AuthenticationMethod valueOf(String name) {
                // A null name is rejected with NullPointerException before the map lookup, so no
                // instance is ever created with a null name through this method.
                if (name == null) {
                    throw new NullPointerException();
                }
                // Only BASIC and NONE are in the map, so only those two names return the shared
                // constants that == comparisons rely on.
                PublishInfo.AuthenticationMethod predefined = $NAME_TO_VALUE_MAP.get(name);
                if (predefined != null) {
                    return predefined;
                }
                // Every call with an unknown name creates a new instance. Two calls with the same
                // unknown name give distinct objects, and each reports _UNKNOWN from
                // getEnumValue().
                return new PublishInfo.AuthenticationMethod(name);
            }

            /**
             * @return boolean True if this enum is a unknown case, False otherwise.
             */
            public boolean isUnknown() {
                // True both for the no-argument instance and for every name that is not listed in
                // Values.
                return (getEnumValue() == Values._UNKNOWN);
            }

            /**
             * @return {@link Values} representing this value
             */
            public Values getEnumValue() {
                try {
                    // Values.valueOf throws IllegalArgumentException for any name not listed in
                    // Values. That exception is turned into _UNKNOWN here instead of reaching the
                    // caller.
                    return Values.valueOf(this.name());
                } catch (IllegalArgumentException ex) {
                    return Values._UNKNOWN;
                }
            }

            /*
             * Resolves to the predefined instance for this name on deserialization.
             */
            private Object readResolve() {
                // Without this, deserializing BASIC or NONE would produce a second object that
                // fails == against the constant. Unknown names still come back as new instances.
                return valueOf(this.name()); 
            }

        }

        /**
        * Builder class for PublishInfo.
        */
        public final static class Builder {

            private PublishInfo.AuthenticationMethod authenticationMethod;

            private char[] password;

            private Boolean published;

            private URI publishUrl;

            private String userName;

            /**
             * Constructor for PublishInfoBuilder.
             *
             * @param authenticationMethod Indicates the type of the authentication method to be used for authenticating
             *     all clients attempting to access the local library. <code>PublishInfo</code>.
             *     #AuthenticationMethod#BASIC authentication scheme is applied if client
             *     authentication is enabled and no authentication scheme is provided.
             *     (required)
             * @param publishUrl Specifies the URL where the requests from clients are accepted. All the contents
             *     of this local library will be accessible over this URL. If specified URL is already
             *     published, then service throws an <code>AlreadyExists</code>. This parameter is only
             *     used during the creation of a local library. Any updates to this parameter will be
             *     ignored.
             *     (required)
             */
            public Builder(PublishInfo.AuthenticationMethod authenticationMethod, URI publishUrl) {
                this.authenticationMethod = authenticationMethod;
                // Marked required, but neither this constructor nor build() checks for null.
                this.publishUrl = publishUrl;
            }

            /**
             * Set the password.
             * @param password Password to be used by an client attempting to access the local library. This
             *     credential is valid as long as also their published property is set to true. (optional)
             * @return builder object
             */
            public Builder setPassword(char[] password) {
                this.password = password;
                return this;
            }

            /**
             * Set the published.
             * @param published Indicates if the local library is accessed by other clients or not. (optional)
             * @return builder object
             */
            public Builder setPublished(Boolean published) {
                // Left null unless set. The built object then carries null, not false.
                this.published = published;
                return this;
            }

            /**
             * Set the userName.
             * @param userName Username to be used along with the scheme for authenticating clients. This
             *     credential is valid as long as also their published property is set to true. (optional)
             * @return builder object
             */
            public Builder setUserName(String userName) {
                this.userName = userName;
                return this;
            }

            /**
             * Builds the PublishInfo.
             */
            public PublishInfo build() {
                // The result starts with an empty dynamic-field store and shares the builder's
                // password array.
                PublishInfo obj = new PublishInfo();
                obj.setAuthenticationMethod(this.authenticationMethod);
                obj.setPassword(this.password);
                obj.setPublished(this.published);
                obj.setPublishUrl(this.publishUrl);
                obj.setUserName(this.userName);
                return obj;
            }

        }

    }


    /**
     * A struct to describe policy parameters for a VM.
     *
     * @param vmId VM managed object ID
     * @param policyParams A map with a key the ID of a policy, and a value the value to apply to it. An exemption is that if the value is null, the policy is removed from the VM - and a policy may be removed also by setting remove flag true in the policy spec.
     *     If the remove flag of a SinglePolicyParams is true, the policy is removed from the VM and its policy value is ignored and can be null.
     */
    public static final class VmPolicyParams implements Serializable, StaticStructure {

        /**
         * Fixed at 1. Changing it makes earlier serialized VmPolicyParams instances fail to
         * deserialize.
         */
        private static final long serialVersionUID = 1L;

        /**
         * VM managed object ID
         *
         * @see String
         */
        private String vmId;

        /**
         * A map with a key the ID of a policy, and a value the value to apply to it. An exemption is that if the value is null, the policy is removed from the VM - and a policy may be removed also by setting remove flag true in the policy spec.
         *     If the remove flag of a SinglePolicyParams is true, the policy is removed from the VM and its policy value is ignored and can be null.
         *
         * @see java.util.Map
         */
        private Map<String, SinglePolicyParams> policyParams;

        /**
         * A structure value containing all the dynamic fields of the structure. Static fields
         * of the structure are copied to a copy of this struct value on serialization.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor that initializes the dynamic structure fields with
         * an empty struct value.
         */
        public VmPolicyParams() {
            this(createEmptyStructValue());
        }

        /**
         * Initializes the structure with the given struct value.
         *
         * @param data Dynamic fields of this structure represented as a StructValue.
         */
        protected VmPolicyParams(StructValue data) {
            // Final and kept by reference, so the StructValue passed in remains the only
            // dynamic-field store.
            this.__dynamicStructureFields = data;
            // Validate.notNull throws IllegalArgumentException, so _newInstance(null) fails here.
            Validate.notNull(this.__dynamicStructureFields);
        }

        /**
         * VM managed object ID
         *
         * @return String
         *
         * @see #setVmId
         */
        public String getVmId() {
            return this.vmId;
        }

        /**
         * VM managed object ID
         * @param vmId String
         *
         * @see #getVmId()
         */
        public void setVmId(String vmId) {
            this.vmId = vmId;
        }

        /**
         * A map with a key the ID of a policy, and a value the value to apply to it. An exemption is that if the value is null, the policy is removed from the VM - and a policy may be removed also by setting remove flag true in the policy spec.
         *     If the remove flag of a SinglePolicyParams is true, the policy is removed from the VM and its policy value is ignored and can be null.
         *
         * @return java.util.Map
         *
         * @see #setPolicyParams
         */
        public Map<String, SinglePolicyParams> getPolicyParams() {
            // Returns the stored map itself, not a copy.
            return this.policyParams;
        }

        /**
         * A map with a key the ID of a policy, and a value the value to apply to it. An exemption is that if the value is null, the policy is removed from the VM - and a policy may be removed also by setting remove flag true in the policy spec.
         *     If the remove flag of a SinglePolicyParams is true, the policy is removed from the VM and its policy value is ignored and can be null.
         * @param policyParams java.util.Map
         *
         * @see #getPolicyParams()
         */
        public void setPolicyParams(Map<String, SinglePolicyParams> policyParams) {
            // Stores the caller's map without copying.
            this.policyParams = policyParams;
        }

        /**
         * Return the Bindings meta-type for this type.
         *
         * @return {@link StructType} corresponding to this type.
         */
        public StructType _getType() {
            return (StructType) InventoryServiceHelperDefinitions.vmPolicyParams;
        }

        /**
         * Return the Bindings data value for this type.
         *
         * @return {@link StructValue} object corresponding to this type.
         */
        public StructValue _getDataValue() {
            // Copying keeps "vm_id" and "policy_params" out of the dynamic-field store.
            final StructValue result = this.__dynamicStructureFields.copy();
            // Static fields are written after the copy and replace same-named entries from the
            // store.
            _updateDataValue(result);
            return result;
        }

        /**
         * Updates the Bindings data value with the values from this type.
         *
         * @param result struct value to be updated.
         */
        protected void _updateDataValue(StructValue result) {
            result.setField("vm_id", ((DataValue) BindingsUtil.toDataValue(this.vmId, _getType().getField("vm_id"))));
            // The map is converted as a whole using the meta-type's "policy_params" field type.
            // Null map values are passed along with it; this class does not filter them.
            result.setField("policy_params", ((DataValue) BindingsUtil.toDataValue(this.policyParams, _getType().getField("policy_params"))));
        }

        /**
         * Validates if all the fields fulfills the constraints.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Compares fields in this type with the other object.
         * @return true if the value of both objects are equal else false.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes the hashcode for this type.
         * @return hashcode for this type
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of the value.
         */
        @Override
        public String toString() {
            // This method call allows the type value to include the dynamic field values.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        /**
         * Method to check if this structure is a subtype of target structure or
         * else if the two structures represent the same type
         *
         * @param  target Class representing a structure
         * @return boolean True if this structure represents the same type as the
         *         target structure or if this is a subtype of the target
         *         structure, false otherwise.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> target) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, target);
        }

        /**
         * Method to perform static casting of this structure to its subtype
         * structure or one of its parent structure.
         *
         * @param  target Class of the sub type or super type
         * @return Converted structure
         */
        public <T extends Structure> T _convertTo(Class<T> target) {
            return BindingsUtil.convertTo(this, target);
        }

        /**
         * Method to set a dynamic field in the structure. If a static property
         * with the same name is defined in the class, a BindingsException is
         * generated
         *
         * @param  fieldName Name of the field
         * @param  fieldValue Value of the field
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // "vm_id" and "policy_params" are refused because _getDataValue() would overwrite them
            // on every call.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                this.__dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        /**
         * Method to get a dynamic field from the structure. If no dynamic
         * property with the given name is present in the structure a Bindings
         * exception is generated.
         *
         * @param  fieldName Name of the field.
         */
        public DataValue _getDynamicField(String fieldName) {
            // Searches the store only; static fields are never returned here.
            if (this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                final DataValue result = this.__dynamicStructureFields.getField(fieldName);
                return result;
            } else {
                // A missing name throws BindingsException rather than returning null.
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
        }

        /**
         * Gets the set of dynamic field names in this structure.
         */
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the meta type for this type.
         *
         * @return StructType corresponding to this type
         */
        public static StructType _getClassType() {
            return (StructType) InventoryServiceHelperDefinitions.vmPolicyParams;
        }

        /**
         * Get the canonical name for this type.
         *
         * @return Canonical name of the type.
         */
        public String _getCanonicalName() {
            // Can differ from _getCanonicalTypeName() when _newInstance was given a value with
            // another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical typename for this type.
         *
         * @return Canonical typename of the type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of this class from the given value.
         *
         * @param value {@link StructValue} the value to build from.
         * @return Instance of this type.
         */
        public static VmPolicyParams _newInstance(StructValue value) {
            // vmId and policyParams stay null until set, and _getDataValue() writes the conversion
            // of null over the value's own entries.
            return new VmPolicyParams(value);
        }

        /**
         * Creates an empty struct value with the name of this type.
         *
         * @return empty StructValue for this structure.
         */
        private static StructValue createEmptyStructValue() {
            StructValue result = new StructValue(InventoryServiceHelperDefinitions.vmPolicyParams.getName());
            return result;
        }

        /**
        * Builder class for VmPolicyParams.
        */
        public final static class Builder {

            private String vmId;

            private Map<String, SinglePolicyParams> policyParams;

            /**
             * Set the vmId.
             * @param vmId VM managed object ID (optional)
             * @return builder object
             */
            public Builder setVmId(String vmId) {
                this.vmId = vmId;
                return this;
            }

            /**
             * Set the policyParams.
             * @param policyParams A map with a key the ID of a policy, and a value the value to apply to it. An exemption is that if the value is null, the policy is removed from the VM - and a policy may be removed also by setting remove flag true in the policy spec.
             *     If the remove flag of a SinglePolicyParams is true, the policy is removed from the VM and its policy value is ignored and can be null. (optional)
             * @return builder object
             */
            public Builder setPolicyParams(Map<String, SinglePolicyParams> policyParams) {
                // The builder and the built object share this map reference.
                this.policyParams = policyParams;
                return this;
            }

            /**
             * Builds the VmPolicyParams.
             */
            public VmPolicyParams build() {
                // The result starts with an empty dynamic-field store.
                VmPolicyParams obj = new VmPolicyParams();
                obj.setVmId(this.vmId);
                obj.setPolicyParams(this.policyParams);
                return obj;
            }

        }

    }


    /**
     * Describes policy parameters for a specific VM.
     *
     * @param policyId ID of the policy owned by the infra-ccp, an infrastructure controller plug-in.
     * @param policyValue Policy value can be any custom-defined {@link com.vmware.vapi.bindings.Structure}.
     *     All policies for the same provider need to be of the same structure.
     * @param remove If true, then policy is removed from the VM and the associated policy value is ignored and can be null.
     */
    public static final class SinglePolicyParams implements Serializable, StaticStructure {

        /**
         * Fixed at 1. Changing it makes earlier serialized SinglePolicyParams instances fail to
         * deserialize.
         */
        private static final long serialVersionUID = 1L;

        /**
         * ID of the policy owned by the infra-ccp, an infrastructure controller plug-in.
         *
         * @see String
         */
        private String policyId;

        /**
         * Policy value can be any custom-defined {@link com.vmware.vapi.bindings.Structure}.
         *     All policies for the same provider need to be of the same structure.
         *
         * @see Structure
         */
        private Structure policyValue;

        /**
         * If true, then policy is removed from the VM and the associated policy value is ignored and can be null.
         *
         * @see Boolean
         */
        private Boolean remove;

        /**
         * A structure value containing all the dynamic fields of the structure. Static fields
         * of the structure are copied to a copy of this struct value on serialization.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor that initializes the dynamic structure fields with
         * an empty struct value.
         */
        public SinglePolicyParams() {
            this(createEmptyStructValue());
        }

        /**
         * Initializes the structure with the given struct value.
         *
         * @param data Dynamic fields of this structure represented as a StructValue.
         */
        protected SinglePolicyParams(StructValue data) {
            // Final and kept by reference, so the StructValue passed in remains the only
            // dynamic-field store.
            this.__dynamicStructureFields = data;
            // Validate.notNull throws IllegalArgumentException, so _newInstance(null) fails here.
            Validate.notNull(this.__dynamicStructureFields);
        }

        /**
         * ID of the policy owned by the infra-ccp, an infrastructure controller plug-in.
         *
         * @return String
         *
         * @see #setPolicyId
         */
        public String getPolicyId() {
            return this.policyId;
        }

        /**
         * ID of the policy owned by the infra-ccp, an infrastructure controller plug-in.
         * @param policyId String
         *
         * @see #getPolicyId()
         */
        public void setPolicyId(String policyId) {
            this.policyId = policyId;
        }

        /**
         * Policy value can be any custom-defined {@link com.vmware.vapi.bindings.Structure}.
         *     All policies for the same provider need to be of the same structure.
         *
         * @return Structure
         *
         * @see #setPolicyValue
         */
        public Structure getPolicyValue() {
            // Declared as Structure, so the concrete type is known only at run time; use
            // _convertTo or _hasTypeNameOf on the result to narrow it.
            return this.policyValue;
        }

        /**
         * Policy value can be any custom-defined {@link com.vmware.vapi.bindings.Structure}.
         *     All policies for the same provider need to be of the same structure.
         * @param policyValue Structure
         *
         * @see #getPolicyValue()
         */
        public void setPolicyValue(Structure policyValue) {
            this.policyValue = policyValue;
        }

        /**
         * If true, then policy is removed from the VM and the associated policy value is ignored and can be null.
         *
         * @return Boolean
         *
         * @see #setRemove
         */
        public Boolean getRemove() {
            // Boxed Boolean, so null is a third state distinct from FALSE. Unboxing a null result
            // into boolean throws NullPointerException.
            return this.remove;
        }

        /**
         * If true, then policy is removed from the VM and the associated policy value is ignored and can be null.
         * @param remove Boolean
         *
         * @see #getRemove()
         */
        public void setRemove(Boolean remove) {
            this.remove = remove;
        }

        /**
         * Return the Bindings meta-type for this type.
         *
         * @return {@link StructType} corresponding to this type.
         */
        public StructType _getType() {
            return (StructType) InventoryServiceHelperDefinitions.singlePolicyParams;
        }

        /**
         * Return the Bindings data value for this type.
         *
         * @return {@link StructValue} object corresponding to this type.
         */
        public StructValue _getDataValue() {
            // Copying keeps "policy_id", "policy_value" and "remove" out of the dynamic-field
            // store.
            final StructValue result = this.__dynamicStructureFields.copy();
            // Static fields are written after the copy and replace same-named entries from the
            // store.
            _updateDataValue(result);
            return result;
        }

        /**
         * Updates the Bindings data value with the values from this type.
         *
         * @param result struct value to be updated.
         */
        protected void _updateDataValue(StructValue result) {
            result.setField("policy_id", ((DataValue) BindingsUtil.toDataValue(this.policyId, _getType().getField("policy_id"))));
            // policyValue is converted using the meta-type's "policy_value" field type, whatever
            // its Java class.
            result.setField("policy_value", ((DataValue) BindingsUtil.toDataValue(this.policyValue, _getType().getField("policy_value"))));
            // A null remove is passed to toDataValue as is; it is not turned into false here.
            result.setField("remove", ((DataValue) BindingsUtil.toDataValue(this.remove, _getType().getField("remove"))));
        }

        /**
         * Validates if all the fields fulfills the constraints.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Compares fields in this type with the other object.
         * @return true if the value of both objects are equal else false.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes the hashcode for this type.
         * @return hashcode for this type
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of the value.
         */
        @Override
        public String toString() {
            // This method call allows the type value to include the dynamic field values.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        /**
         * Method to check if this structure is a subtype of target structure or
         * else if the two structures represent the same type
         *
         * @param  target Class representing a structure
         * @return boolean True if this structure represents the same type as the
         *         target structure or if this is a subtype of the target
         *         structure, false otherwise.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> target) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, target);
        }

        /**
         * Method to perform static casting of this structure to its subtype
         * structure or one of its parent structure.
         *
         * @param  target Class of the sub type or super type
         * @return Converted structure
         */
        public <T extends Structure> T _convertTo(Class<T> target) {
            return BindingsUtil.convertTo(this, target);
        }

        /**
         * Method to set a dynamic field in the structure. If a static property
         * with the same name is defined in the class, a BindingsException is
         * generated
         *
         * @param  fieldName Name of the field
         * @param  fieldValue Value of the field
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // The three static names are refused in their snake_case form.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                this.__dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        /**
         * Method to get a dynamic field from the structure. If no dynamic
         * property with the given name is present in the structure a Bindings
         * exception is generated.
         *
         * @param  fieldName Name of the field.
         */
        public DataValue _getDynamicField(String fieldName) {
            // Searches the store only; static fields are never returned here.
            if (this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                final DataValue result = this.__dynamicStructureFields.getField(fieldName);
                return result;
            } else {
                // A missing name throws BindingsException rather than returning null.
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
        }

        /**
         * Gets the set of dynamic field names in this structure.
         */
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the meta type for this type.
         *
         * @return StructType corresponding to this type
         */
        public static StructType _getClassType() {
            return (StructType) InventoryServiceHelperDefinitions.singlePolicyParams;
        }

        /**
         * Get the canonical name for this type.
         *
         * @return Canonical name of the type.
         */
        public String _getCanonicalName() {
            // Can differ from _getCanonicalTypeName() when _newInstance was given a value with
            // another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical typename for this type.
         *
         * @return Canonical typename of the type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of this class from the given value.
         *
         * @param value {@link StructValue} the value to build from.
         * @return Instance of this type.
         */
        public static SinglePolicyParams _newInstance(StructValue value) {
            // All three static fields stay null until set, and _getDataValue() writes the
            // conversion of null over the value's own entries.
            return new SinglePolicyParams(value);
        }

        /**
         * Creates an empty struct value with the name of this type.
         *
         * @return empty StructValue for this structure.
         */
        private static StructValue createEmptyStructValue() {
            StructValue result = new StructValue(InventoryServiceHelperDefinitions.singlePolicyParams.getName());
            return result;
        }

        /**
        * Builder class for SinglePolicyParams.
        */
        public final static class Builder {

            private String policyId;

            private Structure policyValue;

            private Boolean remove;

            /**
             * Set the policyId.
             * @param policyId ID of the policy owned by the infra-ccp, an infrastructure controller plug-in. (optional)
             * @return builder object
             */
            public Builder setPolicyId(String policyId) {
                this.policyId = policyId;
                return this;
            }

            /**
             * Set the policyValue.
             * @param policyValue Policy value can be any custom-defined {@link com.vmware.vapi.bindings.Structure}.
             *     All policies for the same provider need to be of the same structure. (optional)
             * @return builder object
             */
            public Builder setPolicyValue(Structure policyValue) {
                this.policyValue = policyValue;
                return this;
            }

            /**
             * Set the remove.
             * @param remove If true, then policy is removed from the VM and the associated policy value is ignored and can be null. (optional)
             * @return builder object
             */
            public Builder setRemove(Boolean remove) {
                // Left null unless set. The built object then carries null, not false.
                this.remove = remove;
                return this;
            }

            /**
             * Builds the SinglePolicyParams.
             */
            public SinglePolicyParams build() {
                // The result starts with an empty dynamic-field store.
                SinglePolicyParams obj = new SinglePolicyParams();
                obj.setPolicyId(this.policyId);
                obj.setPolicyValue(this.policyValue);
                obj.setRemove(this.remove);
                return obj;
            }

        }

    }


    public static final class TagPolicySpec implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * camelCase, unlike the snake_case keys written by _updateDataValue, so it cannot stand in
         * for a field name of this struct.
         */
        public final static String FIELD_NAME = "tagPolicySpec";

        /**
         * @see java.util.Map
         */
        private Map<String, TagPolicyValue> policyValueMap;

        /**
         * A structure value containing all the dynamic fields of the structure. Static fields
         * of the structure are copied to a copy of this struct value on serialization.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor that initializes the dynamic structure fields with
         * an empty struct value.
         */
        public TagPolicySpec() {
            this(createEmptyStructValue());
        }

        /**
         * Initializes the structure with the given struct value.
         *
         * @param data Dynamic fields of this structure represented as a StructValue.
         */
        protected TagPolicySpec(StructValue data) {
            // Final and kept by reference, so the StructValue passed in remains the only
            // dynamic-field store.
            this.__dynamicStructureFields = data;
            // Validate.notNull throws IllegalArgumentException, so _newInstance(null) fails here.
            Validate.notNull(this.__dynamicStructureFields);
        }

        /**
         * @return java.util.Map
         *
         * @see #setPolicyValueMap
         */
        public Map<String, TagPolicyValue> getPolicyValueMap() {
            // Returns the stored map itself, not a copy.
            return this.policyValueMap;
        }

        /**
         * @param policyValueMap java.util.Map
         *
         * @see #getPolicyValueMap()
         */
        public void setPolicyValueMap(Map<String, TagPolicyValue> policyValueMap) {
            this.policyValueMap = policyValueMap;
        }

        /**
         * Return the Bindings meta-type for this type.
         *
         * @return {@link StructType} corresponding to this type.
         */
        public StructType _getType() {
            return (StructType) InventoryServiceHelperDefinitions.tagPolicySpec;
        }

        /**
         * Return the Bindings data value for this type.
         *
         * @return {@link StructValue} object corresponding to this type.
         */
        public StructValue _getDataValue() {
            // Copying keeps "policy_value_map" out of the dynamic-field store.
            final StructValue result = this.__dynamicStructureFields.copy();
            // The static field is written after the copy and replaces a same-named entry from the
            // store.
            _updateDataValue(result);
            return result;
        }

        /**
         * Updates the Bindings data value with the values from this type.
         *
         * @param result struct value to be updated.
         */
        protected void _updateDataValue(StructValue result) {
            // The key must equal the meta-type's field name, because it also selects the
            // conversion type for the map.
            result.setField("policy_value_map", ((DataValue) BindingsUtil.toDataValue(this.policyValueMap, _getType().getField("policy_value_map"))));
        }

        /**
         * Validates if all the fields fulfills the constraints.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Compares fields in this type with the other object.
         * @return true if the value of both objects are equal else false.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes the hashcode for this type.
         * @return hashcode for this type
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of the value.
         */
        @Override
        public String toString() {
            // This method call allows the type value to include the dynamic field values.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        /**
         * Method to check if this structure is a subtype of target structure or
         * else if the two structures represent the same type
         *
         * @param  target Class representing a structure
         * @return boolean True if this structure represents the same type as the
         *         target structure or if this is a subtype of the target
         *         structure, false otherwise.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> target) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, target);
        }

        /**
         * Method to perform static casting of this structure to its subtype
         * structure or one of its parent structure.
         *
         * @param  target Class of the sub type or super type
         * @return Converted structure
         */
        public <T extends Structure> T _convertTo(Class<T> target) {
            return BindingsUtil.convertTo(this, target);
        }

        /**
         * Method to set a dynamic field in the structure. If a static property
         * with the same name is defined in the class, a BindingsException is
         * generated
         *
         * @param  fieldName Name of the field
         * @param  fieldValue Value of the field
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // "policy_value_map" is refused because _getDataValue() would overwrite it on every
            // call. FIELD_NAME is not in the meta-type, so this check does not refuse it.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                this.__dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        /**
         * Method to get a dynamic field from the structure. If no dynamic
         * property with the given name is present in the structure a Bindings
         * exception is generated.
         *
         * @param  fieldName Name of the field.
         */
        public DataValue _getDynamicField(String fieldName) {
            // Searches the store only; the static map is never returned here.
            if (this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                final DataValue result = this.__dynamicStructureFields.getField(fieldName);
                return result;
            } else {
                // A missing name throws BindingsException rather than returning null.
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
        }

        /**
         * Gets the set of dynamic field names in this structure.
         */
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the meta type for this type.
         *
         * @return StructType corresponding to this type
         */
        public static StructType _getClassType() {
            return (StructType) InventoryServiceHelperDefinitions.tagPolicySpec;
        }

        /**
         * Get the canonical name for this type.
         *
         * @return Canonical name of the type.
         */
        public String _getCanonicalName() {
            // Can differ from _getCanonicalTypeName() when _newInstance was given a value with
            // another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical typename for this type.
         *
         * @return Canonical typename of the type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of this class from the given value.
         *
         * @param value {@link StructValue} the value to build from.
         * @return Instance of this type.
         */
        public static TagPolicySpec _newInstance(StructValue value) {
            // policyValueMap stays null until set, and _getDataValue() writes the conversion of
            // null over the value's own entry.
            return new TagPolicySpec(value);
        }

        /**
         * Creates an empty struct value with the name of this type.
         *
         * @return empty StructValue for this structure.
         */
        private static StructValue createEmptyStructValue() {
            StructValue result = new StructValue(InventoryServiceHelperDefinitions.tagPolicySpec.getName());
            return result;
        }

        /**
        * Builder class for TagPolicySpec.
        */
        public final static class Builder {

            private Map<String, TagPolicyValue> policyValueMap;

            /**
             * Constructor for TagPolicySpecBuilder.
             *
             * @param policyValueMap
             *     (required)
             */
            public Builder(Map<String, TagPolicyValue> policyValueMap) {
                // Marked required, but not checked for null. The map is shared with every object
                // built from this builder.
                this.policyValueMap = policyValueMap;
            }

            /**
             * Builds the TagPolicySpec.
             */
            public TagPolicySpec build() {
                // The result starts with an empty dynamic-field store.
                TagPolicySpec obj = new TagPolicySpec();
                obj.setPolicyValueMap(this.policyValueMap);
                return obj;
            }

        }

    }


    public static final class TagPolicyValue implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * @see String
         */
        private String policyTagId;

        /**
         * A structure value containing all the dynamic fields of the structure. Static fields
         * of the structure are copied to a copy of this struct value on serialization.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor that initializes the dynamic structure fields with
         * an empty struct value.
         */
        public TagPolicyValue() {
            this(createEmptyStructValue());
        }

        /**
         * Initializes the structure with the given struct value.
         *
         * @param data Dynamic fields of this structure represented as a StructValue.
         */
        protected TagPolicyValue(StructValue data) {
            // Final and kept by reference, so the StructValue passed in remains the only
            // dynamic-field store.
            this.__dynamicStructureFields = data;
            // Validate.notNull throws IllegalArgumentException, so _newInstance(null) fails here.
            Validate.notNull(this.__dynamicStructureFields);
        }

        /**
         * @return String
         *
         * @see #setPolicyTagId
         */
        public String getPolicyTagId() {
            return this.policyTagId;
        }

        /**
         * @param policyTagId String
         *
         * @see #getPolicyTagId()
         */
        public void setPolicyTagId(String policyTagId) {
            this.policyTagId = policyTagId;
        }

        /**
         * Return the Bindings meta-type for this type.
         *
         * @return {@link StructType} corresponding to this type.
         */
        public StructType _getType() {
            return (StructType) InventoryServiceHelperDefinitions.tagPolicyValue;
        }

        /**
         * Return the Bindings data value for this type.
         *
         * @return {@link StructValue} object corresponding to this type.
         */
        public StructValue _getDataValue() {
            // Copying keeps "policy_tag_id" out of the dynamic-field store.
            final StructValue result = this.__dynamicStructureFields.copy();
            _updateDataValue(result);
            return result;
        }

        /**
         * Updates the Bindings data value with the values from this type.
         *
         * @param result struct value to be updated.
         */
        protected void _updateDataValue(StructValue result) {
            // The key must equal the meta-type's field name, because it also selects the
            // conversion type.
            result.setField("policy_tag_id", ((DataValue) BindingsUtil.toDataValue(this.policyTagId, _getType().getField("policy_tag_id"))));
        }

        /**
         * Validates if all the fields fulfills the constraints.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Compares fields in this type with the other object.
         * @return true if the value of both objects are equal else false.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes the hashcode for this type.
         * @return hashcode for this type
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of the value.
         */
        @Override
        public String toString() {
            // This method call allows the type value to include the dynamic field values.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        /**
         * Method to check if this structure is a subtype of target structure or
         * else if the two structures represent the same type
         *
         * @param  target Class representing a structure
         * @return boolean True if this structure represents the same type as the
         *         target structure or if this is a subtype of the target
         *         structure, false otherwise.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> target) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, target);
        }

        /**
         * Method to perform static casting of this structure to its subtype
         * structure or one of its parent structure.
         *
         * @param  target Class of the sub type or super type
         * @return Converted structure
         */
        public <T extends Structure> T _convertTo(Class<T> target) {
            return BindingsUtil.convertTo(this, target);
        }

        /**
         * Method to set a dynamic field in the structure. If a static property
         * with the same name is defined in the class, a BindingsException is
         * generated
         *
         * @param  fieldName Name of the field
         * @param  fieldValue Value of the field
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // "policy_tag_id" is refused because _getDataValue() would overwrite it on every call.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                this.__dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        /**
         * Method to get a dynamic field from the structure. If no dynamic
         * property with the given name is present in the structure a Bindings
         * exception is generated.
         *
         * @param  fieldName Name of the field.
         */
        public DataValue _getDynamicField(String fieldName) {
            // Searches the store only; policyTagId is never returned here.
            if (this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                final DataValue result = this.__dynamicStructureFields.getField(fieldName);
                return result;
            } else {
                // A missing name throws BindingsException rather than returning null.
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
        }

        /**
         * Gets the set of dynamic field names in this structure.
         */
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the meta type for this type.
         *
         * @return StructType corresponding to this type
         */
        public static StructType _getClassType() {
            return (StructType) InventoryServiceHelperDefinitions.tagPolicyValue;
        }

        /**
         * Get the canonical name for this type.
         *
         * @return Canonical name of the type.
         */
        public String _getCanonicalName() {
            // Can differ from _getCanonicalTypeName() when _newInstance was given a value with
            // another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical typename for this type.
         *
         * @return Canonical typename of the type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of this class from the given value.
         *
         * @param value {@link StructValue} the value to build from.
         * @return Instance of this type.
         */
        public static TagPolicyValue _newInstance(StructValue value) {
            // policyTagId stays null until set, and _getDataValue() writes the conversion of null
            // over the value's own entry.
            return new TagPolicyValue(value);
        }

        /**
         * Creates an empty struct value with the name of this type.
         *
         * @return empty StructValue for this structure.
         */
        private static StructValue createEmptyStructValue() {
            StructValue result = new StructValue(InventoryServiceHelperDefinitions.tagPolicyValue.getName());
            return result;
        }

        /**
        * Builder class for TagPolicyValue.
        */
        public final static class Builder {

            private String policyTagId;

            /**
             * Constructor for TagPolicyValueBuilder.
             *
             * @param policyTagId
             *     (required)
             */
            public Builder(String policyTagId) {
                // Marked required, but not checked for null.
                this.policyTagId = policyTagId;
            }

            /**
             * Builds the TagPolicyValue.
             */
            public TagPolicyValue build() {
                TagPolicyValue obj = new TagPolicyValue();
                obj.setPolicyTagId(this.policyTagId);
                return obj;
            }

        }

    }


    public static final class AntiAffinityPolicySpec implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * camelCase, unlike the snake_case key "policy_value" written by _updateDataValue, so it
         * cannot stand in for a field name of this struct.
         */
        public final static String FIELD_NAME = "antiAffinityPolicySpec";

        /**
         * @see AntiAffinityPolicyValue
         */
        private AntiAffinityPolicyValue policyValue;

        /**
         * A structure value containing all the dynamic fields of the structure. Static fields
         * of the structure are copied to a copy of this struct value on serialization.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor that initializes the dynamic structure fields with
         * an empty struct value.
         */
        public AntiAffinityPolicySpec() {
            this(createEmptyStructValue());
        }

        /**
         * Initializes the structure with the given struct value.
         *
         * @param data Dynamic fields of this structure represented as a StructValue.
         */
        protected AntiAffinityPolicySpec(StructValue data) {
            // Final and kept by reference, so the StructValue passed in remains the only
            // dynamic-field store.
            this.__dynamicStructureFields = data;
            // Validate.notNull throws IllegalArgumentException, so _newInstance(null) fails here.
            Validate.notNull(this.__dynamicStructureFields);
        }

        /**
         * @return AntiAffinityPolicyValue
         *
         * @see #setPolicyValue
         */
        public AntiAffinityPolicyValue getPolicyValue() {
            // Returns the stored object itself, so changes made through the result change this
            // object.
            return this.policyValue;
        }

        /**
         * @param policyValue AntiAffinityPolicyValue
         *
         * @see #getPolicyValue()
         */
        public void setPolicyValue(AntiAffinityPolicyValue policyValue) {
            this.policyValue = policyValue;
        }

        /**
         * Return the Bindings meta-type for this type.
         *
         * @return {@link StructType} corresponding to this type.
         */
        public StructType _getType() {
            return (StructType) InventoryServiceHelperDefinitions.antiAffinityPolicySpec;
        }

        /**
         * Return the Bindings data value for this type.
         *
         * @return {@link StructValue} object corresponding to this type.
         */
        public StructValue _getDataValue() {
            // Copying keeps "policy_value" out of the dynamic-field store.
            final StructValue result = this.__dynamicStructureFields.copy();
            _updateDataValue(result);
            return result;
        }

        /**
         * Updates the Bindings data value with the values from this type.
         *
         * @param result struct value to be updated.
         */
        protected void _updateDataValue(StructValue result) {
            // The nested AntiAffinityPolicyValue is converted using the meta-type's "policy_value"
            // field type.
            result.setField("policy_value", ((DataValue) BindingsUtil.toDataValue(this.policyValue, _getType().getField("policy_value"))));
        }

        /**
         * Validates if all the fields fulfills the constraints.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Compares fields in this type with the other object.
         * @return true if the value of both objects are equal else false.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes the hashcode for this type.
         * @return hashcode for this type
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of the value.
         */
        @Override
        public String toString() {
            // This method call allows the type value to include the dynamic field values.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        /**
         * Method to check if this structure is a subtype of target structure or
         * else if the two structures represent the same type
         *
         * @param  target Class representing a structure
         * @return boolean True if this structure represents the same type as the
         *         target structure or if this is a subtype of the target
         *         structure, false otherwise.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> target) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, target);
        }

        /**
         * Method to perform static casting of this structure to its subtype
         * structure or one of its parent structure.
         *
         * @param  target Class of the sub type or super type
         * @return Converted structure
         */
        public <T extends Structure> T _convertTo(Class<T> target) {
            return BindingsUtil.convertTo(this, target);
        }

        /**
         * Method to set a dynamic field in the structure. If a static property
         * with the same name is defined in the class, a BindingsException is
         * generated
         *
         * @param  fieldName Name of the field
         * @param  fieldValue Value of the field
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // "policy_value" is refused because _getDataValue() would overwrite it on every call.
            // FIELD_NAME is not in the meta-type, so this check does not refuse it.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                this.__dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        /**
         * Method to get a dynamic field from the structure. If no dynamic
         * property with the given name is present in the structure a Bindings
         * exception is generated.
         *
         * @param  fieldName Name of the field.
         */
        public DataValue _getDynamicField(String fieldName) {
            // Searches the store only; policyValue is never returned here.
            if (this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                final DataValue result = this.__dynamicStructureFields.getField(fieldName);
                return result;
            } else {
                // A missing name throws BindingsException rather than returning null.
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
        }

        /**
         * Gets the set of dynamic field names in this structure.
         */
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the meta type for this type.
         *
         * @return StructType corresponding to this type
         */
        public static StructType _getClassType() {
            return (StructType) InventoryServiceHelperDefinitions.antiAffinityPolicySpec;
        }

        /**
         * Get the canonical name for this type.
         *
         * @return Canonical name of the type.
         */
        public String _getCanonicalName() {
            // Can differ from _getCanonicalTypeName() when _newInstance was given a value with
            // another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical typename for this type.
         *
         * @return Canonical typename of the type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of this class from the given value.
         *
         * @param value {@link StructValue} the value to build from.
         * @return Instance of this type.
         */
        public static AntiAffinityPolicySpec _newInstance(StructValue value) {
            // policyValue stays null until set, and _getDataValue() writes the conversion of null
            // over the value's own entry.
            return new AntiAffinityPolicySpec(value);
        }

        /**
         * Creates an empty struct value with the name of this type.
         *
         * @return empty StructValue for this structure.
         */
        private static StructValue createEmptyStructValue() {
            StructValue result = new StructValue(InventoryServiceHelperDefinitions.antiAffinityPolicySpec.getName());
            return result;
        }

        /**
        * Builder class for AntiAffinityPolicySpec.
        */
        public final static class Builder {

            private AntiAffinityPolicyValue policyValue;

            /**
             * Set the policyValue.
             * @param policyValue (optional)
             * @return builder object
             */
            public Builder setPolicyValue(AntiAffinityPolicyValue policyValue) {
                // Optional, so build() can run with policyValue still null.
                this.policyValue = policyValue;
                return this;
            }

            /**
             * Builds the AntiAffinityPolicySpec.
             */
            public AntiAffinityPolicySpec build() {
                // The result starts with an empty dynamic-field store and shares the builder's
                // policyValue reference.
                AntiAffinityPolicySpec obj = new AntiAffinityPolicySpec();
                obj.setPolicyValue(this.policyValue);
                return obj;
            }

        }

    }


    public static final class AntiAffinityPolicyValue implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * @see String
         */
        private String antiAffinityPolicyId;

        /**
         * A structure value containing all the dynamic fields of the structure. Static fields
         * of the structure are copied to a copy of this struct value on serialization.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor that initializes the dynamic structure fields with
         * an empty struct value.
         */
        public AntiAffinityPolicyValue() {
            this(createEmptyStructValue());
        }

        /**
         * Initializes the structure with the given struct value.
         *
         * @param data Dynamic fields of this structure represented as a StructValue.
         */
        protected AntiAffinityPolicyValue(StructValue data) {
            // Final and kept by reference, so the StructValue passed in remains the only
            // dynamic-field store.
            this.__dynamicStructureFields = data;
            // Validate.notNull throws IllegalArgumentException, so _newInstance(null) fails here.
            Validate.notNull(this.__dynamicStructureFields);
        }

        /**
         * @return String
         *
         * @see #setAntiAffinityPolicyId
         */
        public String getAntiAffinityPolicyId() {
            return this.antiAffinityPolicyId;
        }

        /**
         * @param antiAffinityPolicyId String
         *
         * @see #getAntiAffinityPolicyId()
         */
        public void setAntiAffinityPolicyId(String antiAffinityPolicyId) {
            this.antiAffinityPolicyId = antiAffinityPolicyId;
        }

        /**
         * Return the Bindings meta-type for this type.
         *
         * @return {@link StructType} corresponding to this type.
         */
        public StructType _getType() {
            return (StructType) InventoryServiceHelperDefinitions.antiAffinityPolicyValue;
        }

        /**
         * Return the Bindings data value for this type.
         *
         * @return {@link StructValue} object corresponding to this type.
         */
        public StructValue _getDataValue() {
            // Copying keeps "anti_affinity_policy_id" out of the dynamic-field store.
            final StructValue result = this.__dynamicStructureFields.copy();
            _updateDataValue(result);
            return result;
        }

        /**
         * Updates the Bindings data value with the values from this type.
         *
         * @param result struct value to be updated.
         */
        protected void _updateDataValue(StructValue result) {
            // The key must equal the meta-type's field name, because it also selects the
            // conversion type.
            result.setField("anti_affinity_policy_id", ((DataValue) BindingsUtil.toDataValue(this.antiAffinityPolicyId, _getType().getField("anti_affinity_policy_id"))));
        }

        /**
         * Validates if all the fields fulfills the constraints.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Compares fields in this type with the other object.
         * @return true if the value of both objects are equal else false.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes the hashcode for this type.
         * @return hashcode for this type
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of the value.
         */
        @Override
        public String toString() {
            // This method call allows the type value to include the dynamic field values.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        /**
         * Method to check if this structure is a subtype of target structure or
         * else if the two structures represent the same type
         *
         * @param  target Class representing a structure
         * @return boolean True if this structure represents the same type as the
         *         target structure or if this is a subtype of the target
         *         structure, false otherwise.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> target) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, target);
        }

        /**
         * Method to perform static casting of this structure to its subtype
         * structure or one of its parent structure.
         *
         * @param  target Class of the sub type or super type
         * @return Converted structure
         */
        public <T extends Structure> T _convertTo(Class<T> target) {
            return BindingsUtil.convertTo(this, target);
        }

        /**
         * Method to set a dynamic field in the structure. If a static property
         * with the same name is defined in the class, a BindingsException is
         * generated
         *
         * @param  fieldName Name of the field
         * @param  fieldValue Value of the field
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // "anti_affinity_policy_id" is refused because _getDataValue() would overwrite it on
            // every call.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                this.__dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        /**
         * Method to get a dynamic field from the structure. If no dynamic
         * property with the given name is present in the structure a Bindings
         * exception is generated.
         *
         * @param  fieldName Name of the field.
         */
        public DataValue _getDynamicField(String fieldName) {
            // Searches the store only; the static id is never returned here.
            if (this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                final DataValue result = this.__dynamicStructureFields.getField(fieldName);
                return result;
            } else {
                // A missing name throws BindingsException rather than returning null.
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
        }

        /**
         * Gets the set of dynamic field names in this structure.
         */
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the meta type for this type.
         *
         * @return StructType corresponding to this type
         */
        public static StructType _getClassType() {
            return (StructType) InventoryServiceHelperDefinitions.antiAffinityPolicyValue;
        }

        /**
         * Get the canonical name for this type.
         *
         * @return Canonical name of the type.
         */
        public String _getCanonicalName() {
            // Can differ from _getCanonicalTypeName() when _newInstance was given a value with
            // another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical typename for this type.
         *
         * @return Canonical typename of the type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of this class from the given value.
         *
         * @param value {@link StructValue} the value to build from.
         * @return Instance of this type.
         */
        public static AntiAffinityPolicyValue _newInstance(StructValue value) {
            // antiAffinityPolicyId stays null until set, and _getDataValue() writes the conversion
            // of null over the value's own entry.
            return new AntiAffinityPolicyValue(value);
        }

        /**
         * Creates an empty struct value with the name of this type.
         *
         * @return empty StructValue for this structure.
         */
        private static StructValue createEmptyStructValue() {
            StructValue result = new StructValue(InventoryServiceHelperDefinitions.antiAffinityPolicyValue.getName());
            return result;
        }

        /**
        * Builder class for AntiAffinityPolicyValue.
        */
        public final static class Builder {

            private String antiAffinityPolicyId;

            /**
             * Constructor for AntiAffinityPolicyValueBuilder.
             *
             * @param antiAffinityPolicyId
             *     (required)
             */
            public Builder(String antiAffinityPolicyId) {
                // Marked required, but not checked for null.
                this.antiAffinityPolicyId = antiAffinityPolicyId;
            }

            /**
             * Builds the AntiAffinityPolicyValue.
             */
            public AntiAffinityPolicyValue build() {
                AntiAffinityPolicyValue obj = new AntiAffinityPolicyValue();
                obj.setAntiAffinityPolicyId(this.antiAffinityPolicyId);
                return obj;
            }

        }

    }


    public static final class VmPolicyModel implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * @see String
         */
        private String vmId;

        /**
         * A structure value containing all the dynamic fields of the structure. Static fields
         * of the structure are copied to a copy of this struct value on serialization.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor that initializes the dynamic structure fields with
         * an empty struct value.
         */
        public VmPolicyModel() {
            this(createEmptyStructValue());
        }

        /**
         * Initializes the structure with the given struct value.
         *
         * @param data Dynamic fields of this structure represented as a StructValue.
         */
        protected VmPolicyModel(StructValue data) {
            // Final and kept by reference, so the StructValue passed in remains the only
            // dynamic-field store.
            this.__dynamicStructureFields = data;
            // Validate.notNull throws IllegalArgumentException, so _newInstance(null) fails here.
            Validate.notNull(this.__dynamicStructureFields);
        }

        /**
         * @return String
         *
         * @see #setVmId
         */
        public String getVmId() {
            return this.vmId;
        }

        /**
         * @param vmId String
         *
         * @see #getVmId()
         */
        public void setVmId(String vmId) {
            this.vmId = vmId;
        }

        /**
         * Return the Bindings meta-type for this type.
         *
         * @return {@link StructType} corresponding to this type.
         */
        public StructType _getType() {
            return (StructType) InventoryServiceHelperDefinitions.vmPolicyModel;
        }

        /**
         * Return the Bindings data value for this type.
         *
         * @return {@link StructValue} object corresponding to this type.
         */
        public StructValue _getDataValue() {
            // Copying keeps "vm_id" out of the dynamic-field store.
            final StructValue result = this.__dynamicStructureFields.copy();
            _updateDataValue(result);
            return result;
        }

        /**
         * Updates the Bindings data value with the values from this type.
         *
         * @param result struct value to be updated.
         */
        protected void _updateDataValue(StructValue result) {
            // The key is the snake_case name from the meta-type, not the Java name vmId.
            result.setField("vm_id", ((DataValue) BindingsUtil.toDataValue(this.vmId, _getType().getField("vm_id"))));
        }

        /**
         * Validates if all the fields fulfills the constraints.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Compares fields in this type with the other object.
         * @return true if the value of both objects are equal else false.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes the hashcode for this type.
         * @return hashcode for this type
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of the value.
         */
        @Override
        public String toString() {
            // This method call allows the type value to include the dynamic field values.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        /**
         * Method to check if this structure is a subtype of target structure or
         * else if the two structures represent the same type
         *
         * @param  target Class representing a structure
         * @return boolean True if this structure represents the same type as the
         *         target structure or if this is a subtype of the target
         *         structure, false otherwise.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> target) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, target);
        }

        /**
         * Method to perform static casting of this structure to its subtype
         * structure or one of its parent structure.
         *
         * @param  target Class of the sub type or super type
         * @return Converted structure
         */
        public <T extends Structure> T _convertTo(Class<T> target) {
            return BindingsUtil.convertTo(this, target);
        }

        /**
         * Method to set a dynamic field in the structure. If a static property
         * with the same name is defined in the class, a BindingsException is
         * generated
         *
         * @param  fieldName Name of the field
         * @param  fieldValue Value of the field
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // "vm_id" is refused; the camelCase "vmId" is not in the meta-type and is accepted as
            // a dynamic field.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                this.__dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        /**
         * Method to get a dynamic field from the structure. If no dynamic
         * property with the given name is present in the structure a Bindings
         * exception is generated.
         *
         * @param  fieldName Name of the field.
         */
        public DataValue _getDynamicField(String fieldName) {
            // Searches the store only; vmId is never returned here.
            if (this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                final DataValue result = this.__dynamicStructureFields.getField(fieldName);
                return result;
            } else {
                // A missing name throws BindingsException rather than returning null.
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
        }

        /**
         * Gets the set of dynamic field names in this structure.
         */
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the meta type for this type.
         *
         * @return StructType corresponding to this type
         */
        public static StructType _getClassType() {
            return (StructType) InventoryServiceHelperDefinitions.vmPolicyModel;
        }

        /**
         * Get the canonical name for this type.
         *
         * @return Canonical name of the type.
         */
        public String _getCanonicalName() {
            // Can differ from _getCanonicalTypeName() when _newInstance was given a value with
            // another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical typename for this type.
         *
         * @return Canonical typename of the type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of this class from the given value.
         *
         * @param value {@link StructValue} the value to build from.
         * @return Instance of this type.
         */
        public static VmPolicyModel _newInstance(StructValue value) {
            // vmId stays null until set, and _getDataValue() writes the conversion of null over
            // the value's own entry.
            return new VmPolicyModel(value);
        }

        /**
         * Creates an empty struct value with the name of this type.
         *
         * @return empty StructValue for this structure.
         */
        private static StructValue createEmptyStructValue() {
            StructValue result = new StructValue(InventoryServiceHelperDefinitions.vmPolicyModel.getName());
            return result;
        }

        /**
        * Builder class for VmPolicyModel.
        */
        public final static class Builder {

            private String vmId;

            /**
             * Set the vmId.
             * @param vmId (optional)
             * @return builder object
             */
            public Builder setVmId(String vmId) {
                // Optional, so build() can run with vmId still null.
                this.vmId = vmId;
                return this;
            }

            /**
             * Builds the VmPolicyModel.
             */
            public VmPolicyModel build() {
                VmPolicyModel obj = new VmPolicyModel();
                obj.setVmId(this.vmId);
                return obj;
            }

        }

    }


    /**
     * A model with maps of maps of strings.
     *
     * @param id Unique id
     * @param map1 Nested map of strings
     * @param map2 Nested map of strings
     * @param map3 Nested map of strings
     */
    public static final class ModelWithNestedMaps implements Serializable, StaticStructure {

        /**
         * Fixed at 1. Changing it makes earlier serialized ModelWithNestedMaps instances fail to
         * deserialize.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Unique id
         *
         * @see String
         */
        private String id;

        /**
         * Nested map of strings
         *
         * @see java.util.Map
         */
        private Map<String, java.util.Map<String, String>> map1;

        /**
         * Nested map of strings
         *
         * @see java.util.Map
         */
        private Map<String, java.util.Map<String, String>> map2;

        /**
         * Nested map of strings
         *
         * @see java.util.Map
         */
        private Map<String, java.util.Map<String, String>> map3;

        /**
         * A structure value containing all the dynamic fields of the structure. Static fields
         * of the structure are copied to a copy of this struct value on serialization.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor that initializes the dynamic structure fields with
         * an empty struct value.
         */
        public ModelWithNestedMaps() {
            this(createEmptyStructValue());
        }

        /**
         * Initializes the structure with the given struct value.
         *
         * @param data Dynamic fields of this structure represented as a StructValue.
         */
        protected ModelWithNestedMaps(StructValue data) {
            // Final and kept by reference, so the StructValue passed in remains the only
            // dynamic-field store.
            this.__dynamicStructureFields = data;
            // Validate.notNull throws IllegalArgumentException, so _newInstance(null) fails here.
            Validate.notNull(this.__dynamicStructureFields);
        }

        /**
         * Unique id
         *
         * @return String
         *
         * @see #setId
         */
        public String getId() {
            return this.id;
        }

        /**
         * Unique id
         * @param id String
         *
         * @see #getId()
         */
        public void setId(String id) {
            this.id = id;
        }

        /**
         * Nested map of strings
         *
         * @return java.util.Map
         *
         * @see #setMap1
         */
        public Map<String, java.util.Map<String, String>> getMap1() {
            // Returns the stored outer map itself. Inner maps are shared too, so changes at either
            // level change this object.
            return this.map1;
        }

        /**
         * Nested map of strings
         * @param map1 java.util.Map
         *
         * @see #getMap1()
         */
        public void setMap1(Map<String, java.util.Map<String, String>> map1) {
            // Stores the caller's map without copying, at both levels.
            this.map1 = map1;
        }

        /**
         * Nested map of strings
         *
         * @return java.util.Map
         *
         * @see #setMap2
         */
        public Map<String, java.util.Map<String, String>> getMap2() {
            return this.map2;
        }

        /**
         * Nested map of strings
         * @param map2 java.util.Map
         *
         * @see #getMap2()
         */
        public void setMap2(Map<String, java.util.Map<String, String>> map2) {
            this.map2 = map2;
        }

        /**
         * Nested map of strings
         *
         * @return java.util.Map
         *
         * @see #setMap3
         */
        public Map<String, java.util.Map<String, String>> getMap3() {
            return this.map3;
        }

        /**
         * Nested map of strings
         * @param map3 java.util.Map
         *
         * @see #getMap3()
         */
        public void setMap3(Map<String, java.util.Map<String, String>> map3) {
            this.map3 = map3;
        }

        /**
         * Return the Bindings meta-type for this type.
         *
         * @return {@link StructType} corresponding to this type.
         */
        public StructType _getType() {
            return (StructType) InventoryServiceHelperDefinitions.modelWithNestedMaps;
        }

        /**
         * Return the Bindings data value for this type.
         *
         * @return {@link StructValue} object corresponding to this type.
         */
        public StructValue _getDataValue() {
            // Copying keeps "id", "map1", "map2" and "map3" out of the dynamic-field store.
            final StructValue result = this.__dynamicStructureFields.copy();
            // Static fields are written after the copy and replace same-named entries from the
            // store.
            _updateDataValue(result);
            return result;
        }

        /**
         * Updates the Bindings data value with the values from this type.
         *
         * @param result struct value to be updated.
         */
        protected void _updateDataValue(StructValue result) {
            result.setField("id", ((DataValue) BindingsUtil.toDataValue(this.id, _getType().getField("id"))));
            // Each map is converted separately using its own meta-type field, so map1, map2 and
            // map3 may be declared with different constraints even though their Java types match.
            result.setField("map1", ((DataValue) BindingsUtil.toDataValue(this.map1, _getType().getField("map1"))));
            result.setField("map2", ((DataValue) BindingsUtil.toDataValue(this.map2, _getType().getField("map2"))));
            result.setField("map3", ((DataValue) BindingsUtil.toDataValue(this.map3, _getType().getField("map3"))));
        }

        /**
         * Validates if all the fields fulfills the constraints.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Compares fields in this type with the other object.
         * @return true if the value of both objects are equal else false.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes the hashcode for this type.
         * @return hashcode for this type
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of the value.
         */
        @Override
        public String toString() {
            // This method call allows the type value to include the dynamic field values.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        /**
         * Method to check if this structure is a subtype of target structure or
         * else if the two structures represent the same type
         *
         * @param  target Class representing a structure
         * @return boolean True if this structure represents the same type as the
         *         target structure or if this is a subtype of the target
         *         structure, false otherwise.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> target) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, target);
        }

        /**
         * Method to perform static casting of this structure to its subtype
         * structure or one of its parent structure.
         *
         * @param  target Class of the sub type or super type
         * @return Converted structure
         */
        public <T extends Structure> T _convertTo(Class<T> target) {
            return BindingsUtil.convertTo(this, target);
        }

        /**
         * Method to set a dynamic field in the structure. If a static property
         * with the same name is defined in the class, a BindingsException is
         * generated
         *
         * @param  fieldName Name of the field
         * @param  fieldValue Value of the field
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // The four static names are refused because _getDataValue() would overwrite them on
            // every call.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                this.__dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        /**
         * Method to get a dynamic field from the structure. If no dynamic
         * property with the given name is present in the structure a Bindings
         * exception is generated.
         *
         * @param  fieldName Name of the field.
         */
        public DataValue _getDynamicField(String fieldName) {
            // Searches the store only; the static maps are never returned here.
            if (this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                final DataValue result = this.__dynamicStructureFields.getField(fieldName);
                return result;
            } else {
                // A missing name throws BindingsException rather than returning null.
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
        }

        /**
         * Gets the set of dynamic field names in this structure.
         */
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the meta type for this type.
         *
         * @return StructType corresponding to this type
         */
        public static StructType _getClassType() {
            return (StructType) InventoryServiceHelperDefinitions.modelWithNestedMaps;
        }

        /**
         * Get the canonical name for this type.
         *
         * @return Canonical name of the type.
         */
        public String _getCanonicalName() {
            // Can differ from _getCanonicalTypeName() when _newInstance was given a value with
            // another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical typename for this type.
         *
         * @return Canonical typename of the type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of this class from the given value.
         *
         * @param value {@link StructValue} the value to build from.
         * @return Instance of this type.
         */
        public static ModelWithNestedMaps _newInstance(StructValue value) {
            // All four static fields stay null until set, and _getDataValue() writes the
            // conversion of null over the value's own entries.
            return new ModelWithNestedMaps(value);
        }

        /**
         * Creates an empty struct value with the name of this type.
         *
         * @return empty StructValue for this structure.
         */
        private static StructValue createEmptyStructValue() {
            StructValue result = new StructValue(InventoryServiceHelperDefinitions.modelWithNestedMaps.getName());
            return result;
        }

        /**
        * Builder class for ModelWithNestedMaps.
        */
        public final static class Builder {

            private String id;

            private Map<String, java.util.Map<String, String>> map1;

            private Map<String, java.util.Map<String, String>> map2;

            private Map<String, java.util.Map<String, String>> map3;

            /**
             * Constructor for ModelWithNestedMapsBuilder.
             *
             * @param id Unique id
             *     (required)
             * @param map1 Nested map of strings
             *     (required)
             * @param map2 Nested map of strings
             *     (required)
             * @param map3 Nested map of strings
             *     (required)
             */
            public Builder(String id, Map<String, java.util.Map<String, String>> map1, Map<String, java.util.Map<String, String>> map2, Map<String, java.util.Map<String, String>> map3) {
                // All four arguments are marked required, but none is checked for null. The maps
                // are kept by reference.
                this.id = id;
                this.map1 = map1;
                this.map2 = map2;
                this.map3 = map3;
            }

            /**
             * Builds the ModelWithNestedMaps.
             */
            public ModelWithNestedMaps build() {
                // The result starts with an empty dynamic-field store and shares the builder's
                // maps.
                ModelWithNestedMaps obj = new ModelWithNestedMaps();
                obj.setId(this.id);
                obj.setMap1(this.map1);
                obj.setMap2(this.map2);
                obj.setMap3(this.map3);
                return obj;
            }

        }

    }

}
