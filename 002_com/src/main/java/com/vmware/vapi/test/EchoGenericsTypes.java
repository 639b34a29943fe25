package com.vmware.vapi.test;

import com.vmware.vapi.bindings.ApiEnumeration;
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
 * This interface defines the bindings data types for the echo generics tests.
 */
public interface EchoGenericsTypes {

    /**
     * StructureWithSecretMap bindings class
     */
    public final class StructureWithSecretMap implements Serializable, StaticStructure {


        /**
         * Classes declared in an interface are implicitly public and static, so this class needs
         * no enclosing instance. Changing serialVersionUID breaks deserialization of instances
         * written with the old number.
         */
        private static final long serialVersionUID = 1L;

        
        private Map<String,char[]> secretMap;

    
        // dynamic structure field to hold dynamic data
        protected final StructValue __dynamicStructureFields;

        public StructureWithSecretMap() {
           // A new instance starts with an empty holder named after the type, and secretMap is
           // null until set.
           this(createEmptyStructValue());
        }

        /**
         * Creates a new StructureWithSecretMap instance with the specified StructValue
         */
        protected StructureWithSecretMap(StructValue __dynamicStructureFields) {
            // Validate.notNull throws IllegalArgumentException on null, so every instance has a
            // holder, and the methods that dereference it never see null.
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        

        /**
         * Get the secretMap property.
         * 
         * @return value of the <code>Map<String,char[]></code> property
         */
        public Map<String,char[]> getSecretMap() {
            // This returns the stored map itself, not a copy. Changes made through it appear in
            // this structure and in later _getDataValue results.
            return secretMap;
        }

        /**
         * Set the secretMap property.
         * 
         * @param secretMap New value of the property.
         */
        public void setSecretMap(Map<String,char[]>  secretMap) {
            // The caller's map is kept by reference. Null is accepted here and is only examined by
            // _validate and the data-value conversion.
            this.secretMap = secretMap;
        }

        

        /**
         * Get the structure type.
         *
         * @return The <code>StructType</code> representing this structure type.
         */
        @Override
        public StructType _getType() {
            // This must return the same definition as _getClassType, since the instance path and
            // the static path describe one type.
            return
               EchoGenericsDefinitions.structureWithSecretMap;
        }

        /**
         * Get the {@link StructValue} corresponding to this structure
         *
         * @return {@link StructValue} for this structure
         */
        @Override
        public StructValue _getDataValue() {
            // This works on a copy so that writing the static fields does not add them to
            // __dynamicStructureFields. Each call builds a new value from the current field
            // contents.
            StructValue dataValue = __dynamicStructureFields.copy();
            // Static fields are written after the copy is made. If the held StructValue already
            // has an entry named secret_map, which can happen with _newInstance, the result
            // carries the Java field's value under that name.
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Updates the StructValue corresponding to this structure.
         *
         * @param structValue speficies the StructValue to be updated.
         */
        protected void _updateDataValue(StructValue structValue) {
            
            // The key must equal the field name declared in the struct type, because the same
            // string looks up the field definition passed to the conversion.
            structValue.setField(
                "secret_map",
                BindingsUtil.toDataValue(
                   this.secretMap,
                   _getType().getField("secret_map")));
        }

        /**
         * Validates this structure against its type.
         * 
         * @throws {@link java.lang.IllegalArgumentException} if all the required fields are not set or are given illegal values.
         */
        @Override
        public void _validate() {
            // This validates the combined value from _getDataValue, so the checked value includes
            // the dynamic fields as well as secret_map, with secretMap as it currently is, null or
            // not.
            _getType().validate(_getDataValue());
        }

        /**
         * @return true if this object equals to obj; false otherwise.
         */
        @Override
        public boolean equals(Object obj) {
            // equals and hashCode both delegate to BindingsUtil. Keep them paired so that equal
            // objects produce equal hash codes.
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * @return hash code of this object.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * @return string representation of this object.
         */
        @Override
        public String toString() {
            // The dynamic fields are passed separately so that the text covers them as well as the
            // static field.
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Compares the static type of the target object with this object.
         *
         * @param clazz {@link Structure} the other object.
         * @return true if the type name of this object is the same as that of the other object; false otherwise.
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
           // This compares by the held value's name, so it agrees with _getCanonicalName rather
           // than with _getType.
           return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts the structure to the target class.
         *
         * @param clazz {@link com.vmware.vapi.bindings.Structure} the target class.
         * @return T the object with the target class
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
           return BindingsUtil.convertTo(this, clazz);
        }

       /**
        * Set dynamic field in the structure.
        *
        * @param fieldName name of the field to be added
        * @param fieldValue value of the field to be added
        */
       @Override
       public void _setDynamicField(final String fieldName,
               final DataValue fieldValue) {
          // Static names are refused because _getDataValue writes the static fields over the
          // copied dynamic ones. A dynamic value under the same name would otherwise be lost
          // without notice, so the call throws BindingsException instead of being ignored.
          if (_getType().getFieldNames().contains(fieldName)) {
             throw new BindingsException("The structure contains static " +
                   "field with name " + fieldName);
          }
          // This writes into the held StructValue itself. For an instance made by _newInstance,
          // that is the caller's StructValue, so the caller sees the new field as well.
          __dynamicStructureFields.setField(fieldName, fieldValue);
       }

       /**
        * Get the DataValue corresponding to the dynamic field name specified.
        *
        * @param fieldName name of the field to be retrieved
        * @return DataValue corresponding to the specified name
        */
       @Override
       public DataValue _getDynamicField(final String fieldName) {
          // An absent name throws BindingsException rather than returning null, so callers should
          // check _getDynamicFieldNames first.
          if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
             throw new BindingsException("The structure doesn't contain " +
                   "dynamic field with name " + fieldName);
          }
          return __dynamicStructureFields.getField(fieldName);
       }

       /**
        * Gets the names of dynamic fields.
        *
        * @return Set of names of dynamic fields.
        */
       @Override
       public Set<String> _getDynamicFieldNames() {
          // These names come from the held value. For an instance made by _newInstance, they can
          // include a static name such as secret_map if the source value carried it.
          return __dynamicStructureFields.getFieldNames();
       }

       /**
        * Get the structure type.
        *
        * @return The <code>StructType</code> representing this structure type.
        */
       public static StructType _getClassType() {
          return EchoGenericsDefinitions.structureWithSecretMap;
       }

       /**
        * Get the structure canonical name.
        *
        * @return The name of this structure instance.
        */
       @Override
       public String _getCanonicalName() {
          // The name comes from the held StructValue, not from the class type. It matches
          // _getCanonicalTypeName for default-constructed instances, but an instance made by
          // _newInstance reports whatever name its StructValue has.
          return __dynamicStructureFields.getName();
       }

       /**
        * Get the structure canonical type name.
        *
        * @return The type name of this Structure.
        */
       public static String _getCanonicalTypeName() {
          return _getClassType().getName();
       }

        /**
         * Create the {@link StructureWithSecretMap} instance from the
         * StructValue.
         *
         * @param structValue structure value
         * @return structure instance
         */
        public static StructureWithSecretMap _newInstance(
                final StructValue structValue) {
            // The given StructValue is kept by reference as the dynamic-field holder, and
            // secretMap stays null. No static field is read out of it here. A null argument fails
            // the constructor's notNull check.
            return new  StructureWithSecretMap(structValue);
        }

        private static StructValue createEmptyStructValue() {
           // The value is named after the struct type and holds no fields, so _getCanonicalName
           // and _getCanonicalTypeName agree for default-constructed instances.
           StructValue result = new StructValue(EchoGenericsDefinitions.structureWithSecretMap.getName());
		   return result;
        }


    /**
     * Builder class for StructureWithSecretMap
     */
    public static final class Builder {


        /**
         * Builder is nested inside the structure class, so it is named
         * StructureWithSecretMap.Builder. Every structure here has its own nested class of that
         * name.
         */
        private Map<String,char[]> secretMap;
        
        public Builder(
            Map<String,char[]>  secretMap) {
            
            // The map is stored by reference, and null is accepted.
            this.secretMap = secretMap;
        }

        

        /**
         * Build the structure instance.
         */
        public StructureWithSecretMap build() {
            // Each call makes a new structure, but every structure built shares the map reference
            // the builder holds.
            StructureWithSecretMap result = new StructureWithSecretMap(
            );
            result.setSecretMap(secretMap);
            return result;
        }
    }
}
    /**
     * StructureWithSecretList bindings class
     */
    public final class StructureWithSecretList implements Serializable, StaticStructure {


        /**
         * Changing this breaks deserialization of instances written with the old number.
         */
        private static final long serialVersionUID = 1L;

        
        private List<char[]> secretList;

    
        // dynamic structure field to hold dynamic data
        protected final StructValue __dynamicStructureFields;

        public StructureWithSecretList() {
           this(createEmptyStructValue());
        }

        /**
         * Creates a new StructureWithSecretList instance with the specified StructValue
         */
        protected StructureWithSecretList(StructValue __dynamicStructureFields) {
            // A null holder throws IllegalArgumentException here.
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        

        /**
         * Get the secretList property.
         * 
         * @return value of the <code>List<char[]></code> property
         */
        public List<char[]> getSecretList() {
            // This returns the stored list itself, so changes made through it show up in later
            // _getDataValue results.
            return secretList;
        }

        /**
         * Set the secretList property.
         * 
         * @param secretList New value of the property.
         */
        public void setSecretList(List<char[]>  secretList) {
            this.secretList = secretList;
        }

        

        /**
         * Get the structure type.
         *
         * @return The <code>StructType</code> representing this structure type.
         */
        @Override
        public StructType _getType() {
            return
               EchoGenericsDefinitions.structureWithSecretList;
        }

        /**
         * Get the {@link StructValue} corresponding to this structure
         *
         * @return {@link StructValue} for this structure
         */
        @Override
        public StructValue _getDataValue() {
            // This works on a copy, so writing secret_list does not add it to the held dynamic
            // fields. Each call builds a new value.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Updates the StructValue corresponding to this structure.
         *
         * @param structValue speficies the StructValue to be updated.
         */
        protected void _updateDataValue(StructValue structValue) {
            
            // The key must equal the field name in the struct type, because the same string looks
            // up the field definition passed to the conversion.
            structValue.setField(
                "secret_list",
                BindingsUtil.toDataValue(
                   this.secretList,
                   _getType().getField("secret_list")));
        }

        /**
         * Validates this structure against its type.
         * 
         * @throws {@link java.lang.IllegalArgumentException} if all the required fields are not set or are given illegal values.
         */
        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * @return true if this object equals to obj; false otherwise.
         */
        @Override
        public boolean equals(Object obj) {
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * @return hash code of this object.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * @return string representation of this object.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Compares the static type of the target object with this object.
         *
         * @param clazz {@link Structure} the other object.
         * @return true if the type name of this object is the same as that of the other object; false otherwise.
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
           return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts the structure to the target class.
         *
         * @param clazz {@link com.vmware.vapi.bindings.Structure} the target class.
         * @return T the object with the target class
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
           return BindingsUtil.convertTo(this, clazz);
        }

       /**
        * Set dynamic field in the structure.
        *
        * @param fieldName name of the field to be added
        * @param fieldValue value of the field to be added
        */
       @Override
       public void _setDynamicField(final String fieldName,
               final DataValue fieldValue) {
          // Static names are refused because _getDataValue would overwrite a dynamic value of the
          // same name.
          if (_getType().getFieldNames().contains(fieldName)) {
             throw new BindingsException("The structure contains static " +
                   "field with name " + fieldName);
          }
          // This writes into the held StructValue, which for an instance made by _newInstance is
          // the caller's object.
          __dynamicStructureFields.setField(fieldName, fieldValue);
       }

       /**
        * Get the DataValue corresponding to the dynamic field name specified.
        *
        * @param fieldName name of the field to be retrieved
        * @return DataValue corresponding to the specified name
        */
       @Override
       public DataValue _getDynamicField(final String fieldName) {
          // An absent name throws BindingsException rather than returning null.
          if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
             throw new BindingsException("The structure doesn't contain " +
                   "dynamic field with name " + fieldName);
          }
          return __dynamicStructureFields.getField(fieldName);
       }

       /**
        * Gets the names of dynamic fields.
        *
        * @return Set of names of dynamic fields.
        */
       @Override
       public Set<String> _getDynamicFieldNames() {
          return __dynamicStructureFields.getFieldNames();
       }

       /**
        * Get the structure type.
        *
        * @return The <code>StructType</code> representing this structure type.
        */
       public static StructType _getClassType() {
          return EchoGenericsDefinitions.structureWithSecretList;
       }

       /**
        * Get the structure canonical name.
        *
        * @return The name of this structure instance.
        */
       @Override
       public String _getCanonicalName() {
          // This reports the held value's name, which differs from _getCanonicalTypeName if
          // _newInstance was given a value with another name.
          return __dynamicStructureFields.getName();
       }

       /**
        * Get the structure canonical type name.
        *
        * @return The type name of this Structure.
        */
       public static String _getCanonicalTypeName() {
          return _getClassType().getName();
       }

        /**
         * Create the {@link StructureWithSecretList} instance from the
         * StructValue.
         *
         * @param structValue structure value
         * @return structure instance
         */
        public static StructureWithSecretList _newInstance(
                final StructValue structValue) {
            // The StructValue is kept by reference, and secretList stays null. A null argument
            // fails the notNull check.
            return new  StructureWithSecretList(structValue);
        }

        private static StructValue createEmptyStructValue() {
           // The empty value carries the type's name, so a default instance's canonical name
           // equals _getCanonicalTypeName.
           StructValue result = new StructValue(EchoGenericsDefinitions.structureWithSecretList.getName());
		   return result;
        }


    /**
     * Builder class for StructureWithSecretList
     */
    public static final class Builder {


        private List<char[]> secretList;
        
        public Builder(
            List<char[]>  secretList) {
            
            this.secretList = secretList;
        }

        

        /**
         * Build the structure instance.
         */
        public StructureWithSecretList build() {
            // Every structure built shares the list reference the builder holds.
            StructureWithSecretList result = new StructureWithSecretList(
            );
            result.setSecretList(secretList);
            return result;
        }
    }
}
    /**
     * SimpleStructureWithGenericsOfIds bindings class
     */
    public final class SimpleStructureWithGenericsOfIds implements Serializable, StaticStructure {


        private static final long serialVersionUID = 1L;

        
        private String id;
        
        private Set<String> optionalSetOfIds;
        
        private Map<String,SimpleStructureWithId> optionalMapFieldWithId;

    
        // dynamic structure field to hold dynamic data
        protected final StructValue __dynamicStructureFields;

        public SimpleStructureWithGenericsOfIds() {
           this(createEmptyStructValue());
        }

        /**
         * Creates a new SimpleStructureWithGenericsOfIds instance with the specified StructValue
         */
        protected SimpleStructureWithGenericsOfIds(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        

        /**
         * Id.
         * Get the id property.
         * 
         * @return value of the <code>String</code> property
         */
        public String getId() {
            return id;
        }

        /**
         * Id.
         * Set the id property.
         * 
         * @param id New value of the property.
         */
        public void setId(String  id) {
            this.id = id;
        }

        /**
         * Optional set of ids.
         * Get the optionalSetOfIds property.
         * 
         * @return value of the <code>Set<String></code> property
         */
        public Set<String> getOptionalSetOfIds() {
            // This returns the stored set itself, not a copy.
            return optionalSetOfIds;
        }

        /**
         * Optional set of ids.
         * Set the optionalSetOfIds property.
         * 
         * @param optionalSetOfIds New value of the property.
         */
        public void setOptionalSetOfIds(Set<String> optionalSetOfIds) {
            this.optionalSetOfIds = optionalSetOfIds;
        }

        /**
         * Optional map field with id.
         * Get the optionalMapFieldWithId property.
         * 
         * @return value of the <code>Map<String,SimpleStructureWithId></code> property
         */
        public Map<String,SimpleStructureWithId> getOptionalMapFieldWithId() {
            return optionalMapFieldWithId;
        }

        /**
         * Optional map field with id.
         * Set the optionalMapFieldWithId property.
         * 
         * @param optionalMapFieldWithId New value of the property.
         */
        public void setOptionalMapFieldWithId(Map<String,SimpleStructureWithId> optionalMapFieldWithId) {
            this.optionalMapFieldWithId = optionalMapFieldWithId;
        }

        

        /**
         * Get the structure type.
         *
         * @return The <code>StructType</code> representing this structure type.
         */
        @Override
        public StructType _getType() {
            return
               EchoGenericsDefinitions.simpleStructureWithGenericsOfIds;
        }

        /**
         * Get the {@link StructValue} corresponding to this structure
         *
         * @return {@link StructValue} for this structure
         */
        @Override
        public StructValue _getDataValue() {
            // This works on a copy, so the three static fields written next do not land in the
            // held dynamic fields.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Updates the StructValue corresponding to this structure.
         *
         * @param structValue speficies the StructValue to be updated.
         */
        protected void _updateDataValue(StructValue structValue) {
            
            // Each static field goes under its own key, so the order of these three writes does
            // not change the result. Each key must match the struct type's field name.
            structValue.setField(
                "id",
                BindingsUtil.toDataValue(
                   this.id,
                   _getType().getField("id")));
            
            structValue.setField(
                "optional_set_of_ids",
                BindingsUtil.toDataValue(
                   this.optionalSetOfIds,
                   _getType().getField("optional_set_of_ids")));
            
            structValue.setField(
                "optional_map_field_with_id",
                BindingsUtil.toDataValue(
                   this.optionalMapFieldWithId,
                   _getType().getField("optional_map_field_with_id")));
        }

        /**
         * Validates this structure against its type.
         * 
         * @throws {@link java.lang.IllegalArgumentException} if all the required fields are not set or are given illegal values.
         */
        @Override
        public void _validate() {
            // This validates the combined value, dynamic fields included, with any unset optional
            // field passed as null.
            _getType().validate(_getDataValue());
        }

        /**
         * @return true if this object equals to obj; false otherwise.
         */
        @Override
        public boolean equals(Object obj) {
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * @return hash code of this object.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * @return string representation of this object.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Compares the static type of the target object with this object.
         *
         * @param clazz {@link Structure} the other object.
         * @return true if the type name of this object is the same as that of the other object; false otherwise.
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
           return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts the structure to the target class.
         *
         * @param clazz {@link com.vmware.vapi.bindings.Structure} the target class.
         * @return T the object with the target class
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
           return BindingsUtil.convertTo(this, clazz);
        }

       /**
        * Set dynamic field in the structure.
        *
        * @param fieldName name of the field to be added
        * @param fieldValue value of the field to be added
        */
       @Override
       public void _setDynamicField(final String fieldName,
               final DataValue fieldValue) {
          // Static names are refused because _getDataValue would overwrite a dynamic value stored
          // under the same name.
          if (_getType().getFieldNames().contains(fieldName)) {
             throw new BindingsException("The structure contains static " +
                   "field with name " + fieldName);
          }
          // This writes into the held StructValue, shared with the caller when the instance came
          // from _newInstance.
          __dynamicStructureFields.setField(fieldName, fieldValue);
       }

       /**
        * Get the DataValue corresponding to the dynamic field name specified.
        *
        * @param fieldName name of the field to be retrieved
        * @return DataValue corresponding to the specified name
        */
       @Override
       public DataValue _getDynamicField(final String fieldName) {
          // An absent name throws BindingsException rather than returning null.
          if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
             throw new BindingsException("The structure doesn't contain " +
                   "dynamic field with name " + fieldName);
          }
          return __dynamicStructureFields.getField(fieldName);
       }

       /**
        * Gets the names of dynamic fields.
        *
        * @return Set of names of dynamic fields.
        */
       @Override
       public Set<String> _getDynamicFieldNames() {
          return __dynamicStructureFields.getFieldNames();
       }

       /**
        * Get the structure type.
        *
        * @return The <code>StructType</code> representing this structure type.
        */
       public static StructType _getClassType() {
          return EchoGenericsDefinitions.simpleStructureWithGenericsOfIds;
       }

       /**
        * Get the structure canonical name.
        *
        * @return The name of this structure instance.
        */
       @Override
       public String _getCanonicalName() {
          // This uses the held value's name, not the class type's.
          return __dynamicStructureFields.getName();
       }

       /**
        * Get the structure canonical type name.
        *
        * @return The type name of this Structure.
        */
       public static String _getCanonicalTypeName() {
          return _getClassType().getName();
       }

        /**
         * Create the {@link SimpleStructureWithGenericsOfIds} instance from the
         * StructValue.
         *
         * @param structValue structure value
         * @return structure instance
         */
        public static SimpleStructureWithGenericsOfIds _newInstance(
                final StructValue structValue) {
            // The StructValue is kept by reference, and id, optionalSetOfIds and
            // optionalMapFieldWithId all stay null.
            return new  SimpleStructureWithGenericsOfIds(structValue);
        }

        private static StructValue createEmptyStructValue() {
           StructValue result = new StructValue(EchoGenericsDefinitions.simpleStructureWithGenericsOfIds.getName());
		   return result;
        }


    /**
     * Builder class for SimpleStructureWithGenericsOfIds
     */
    public static final class Builder {


        private String id;
        private Set<String> optionalSetOfIds;
        private Map<String,SimpleStructureWithId> optionalMapFieldWithId;
        
        /**
         * Only id is taken here. The optional fields stay null unless their setters are called
         * before build.
         */
        public Builder(
            String  id) {
            
            this.id = id;
        }

        /**
         * Optional set of ids.
         * 
         * @param optionalSetOfIds  Optional set of ids.
         */
        public Builder setOptionalSetOfIds(
                Set<String> optionalSetOfIds ) {
            // This returns the builder so that calls can be chained.
            this.optionalSetOfIds = optionalSetOfIds;
            return this;
        }

        /**
         * Optional map field with id.
         * 
         * @param optionalMapFieldWithId  Optional map field with id.
         */
        public Builder setOptionalMapFieldWithId(
                Map<String,SimpleStructureWithId> optionalMapFieldWithId ) {
            this.optionalMapFieldWithId = optionalMapFieldWithId;
            return this;
        }

        /**
         * Build the structure instance.
         */
        public SimpleStructureWithGenericsOfIds build() {
            // The builder's current references are copied into a new structure on each call.
            // Calling a builder setter afterwards does not change structures already built.
            SimpleStructureWithGenericsOfIds result = new SimpleStructureWithGenericsOfIds(
            );
            result.setId(id);
            result.setOptionalSetOfIds(optionalSetOfIds);
            result.setOptionalMapFieldWithId(optionalMapFieldWithId);
            return result;
        }
    }
}
    /**
     * SimpleStructureWithArrayOfIds bindings class
     */
    public final class SimpleStructureWithArrayOfIds implements Serializable, StaticStructure {


        private static final long serialVersionUID = 1L;

        
        private String id;
        
        private List<String> listOfiDs;
        
        private List<String> optionalListOfiDs;
        
        private List<String> listOfOptionaliDs;
        
        private List<SimpleStructureWithId> listOfStructureWithId;

    
        // dynamic structure field to hold dynamic data
        protected final StructValue __dynamicStructureFields;

        public SimpleStructureWithArrayOfIds() {
           this(createEmptyStructValue());
        }

        /**
         * Creates a new SimpleStructureWithArrayOfIds instance with the specified StructValue
         */
        protected SimpleStructureWithArrayOfIds(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        

        /**
         * Id.
         * Get the id property.
         * 
         * @return value of the <code>String</code> property
         */
        public String getId() {
            return id;
        }

        /**
         * Id.
         * Set the id property.
         * 
         * @param id New value of the property.
         */
        public void setId(String  id) {
            this.id = id;
        }

        /**
         * List of ids.
         * Get the listOfiDs property.
         * 
         * @return value of the <code>List<String></code> property
         */
        public List<String> getListOfiDs() {
            // This returns the stored list itself, not a copy.
            return listOfiDs;
        }

        /**
         * List of ids.
         * Set the listOfiDs property.
         * 
         * @param listOfiDs New value of the property.
         */
        public void setListOfiDs(List<String> listOfiDs) {
            this.listOfiDs = listOfiDs;
        }

        /**
         * List of ids.
         * Get the optionalListOfiDs property.
         * 
         * @return value of the <code>List<String></code> property
         */
        public List<String> getOptionalListOfiDs() {
            return optionalListOfiDs;
        }

        /**
         * List of ids.
         * Set the optionalListOfiDs property.
         * 
         * @param optionalListOfiDs New value of the property.
         */
        public void setOptionalListOfiDs(List<String> optionalListOfiDs) {
            this.optionalListOfiDs = optionalListOfiDs;
        }

        /**
         * List of ids.
         * Get the listOfOptionaliDs property.
         * 
         * @return value of the <code>List<String></code> property
         */
        public List<String> getListOfOptionaliDs() {
            return listOfOptionaliDs;
        }

        /**
         * List of ids.
         * Set the listOfOptionaliDs property.
         * 
         * @param listOfOptionaliDs New value of the property.
         */
        public void setListOfOptionaliDs(List<String>  listOfOptionaliDs) {
            this.listOfOptionaliDs = listOfOptionaliDs;
        }

        /**
         * List of structures.
         * Get the listOfStructureWithId property.
         * 
         * @return value of the <code>List<SimpleStructureWithId></code> property
         */
        public List<SimpleStructureWithId> getListOfStructureWithId() {
            return listOfStructureWithId;
        }

        /**
         * List of structures.
         * Set the listOfStructureWithId property.
         * 
         * @param listOfStructureWithId New value of the property.
         */
        public void setListOfStructureWithId(List<SimpleStructureWithId>  listOfStructureWithId) {
            this.listOfStructureWithId = listOfStructureWithId;
        }

        

        /**
         * Get the structure type.
         *
         * @return The <code>StructType</code> representing this structure type.
         */
        @Override
        public StructType _getType() {
            return
               EchoGenericsDefinitions.simpleStructureWithArrayOfIds;
        }

        /**
         * Get the {@link StructValue} corresponding to this structure
         *
         * @return {@link StructValue} for this structure
         */
        @Override
        public StructValue _getDataValue() {
            // This works on a copy, so the five static fields written next do not land in the held
            // dynamic fields.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Updates the StructValue corresponding to this structure.
         *
         * @param structValue speficies the StructValue to be updated.
         */
        protected void _updateDataValue(StructValue structValue) {
            
            // Each of the five fields has its own key, so the write order does not matter. Each
            // key must match the struct type's field name exactly as spelled, including
            // "list_ofi_ds".
            structValue.setField(
                "id",
                BindingsUtil.toDataValue(
                   this.id,
                   _getType().getField("id")));
            
            structValue.setField(
                "list_ofi_ds",
                BindingsUtil.toDataValue(
                   this.listOfiDs,
                   _getType().getField("list_ofi_ds")));
            
            structValue.setField(
                "optional_list_ofi_ds",
                BindingsUtil.toDataValue(
                   this.optionalListOfiDs,
                   _getType().getField("optional_list_ofi_ds")));
            
            structValue.setField(
                "list_of_optionali_ds",
                BindingsUtil.toDataValue(
                   this.listOfOptionaliDs,
                   _getType().getField("list_of_optionali_ds")));
            
            structValue.setField(
                "list_of_structure_with_id",
                BindingsUtil.toDataValue(
                   this.listOfStructureWithId,
                   _getType().getField("list_of_structure_with_id")));
        }

        /**
         * Validates this structure against its type.
         * 
         * @throws {@link java.lang.IllegalArgumentException} if all the required fields are not set or are given illegal values.
         */
        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * @return true if this object equals to obj; false otherwise.
         */
        @Override
        public boolean equals(Object obj) {
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * @return hash code of this object.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * @return string representation of this object.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Compares the static type of the target object with this object.
         *
         * @param clazz {@link Structure} the other object.
         * @return true if the type name of this object is the same as that of the other object; false otherwise.
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
           return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts the structure to the target class.
         *
         * @param clazz {@link com.vmware.vapi.bindings.Structure} the target class.
         * @return T the object with the target class
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
           return BindingsUtil.convertTo(this, clazz);
        }

       /**
        * Set dynamic field in the structure.
        *
        * @param fieldName name of the field to be added
        * @param fieldValue value of the field to be added
        */
       @Override
       public void _setDynamicField(final String fieldName,
               final DataValue fieldValue) {
          // Static names are refused because _getDataValue would overwrite a dynamic value stored
          // under the same name.
          if (_getType().getFieldNames().contains(fieldName)) {
             throw new BindingsException("The structure contains static " +
                   "field with name " + fieldName);
          }
          // This writes into the held StructValue, shared with the caller for instances made by
          // _newInstance.
          __dynamicStructureFields.setField(fieldName, fieldValue);
       }

       /**
        * Get the DataValue corresponding to the dynamic field name specified.
        *
        * @param fieldName name of the field to be retrieved
        * @return DataValue corresponding to the specified name
        */
       @Override
       public DataValue _getDynamicField(final String fieldName) {
          // An absent name throws BindingsException rather than returning null.
          if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
             throw new BindingsException("The structure doesn't contain " +
                   "dynamic field with name " + fieldName);
          }
          return __dynamicStructureFields.getField(fieldName);
       }

       /**
        * Gets the names of dynamic fields.
        *
        * @return Set of names of dynamic fields.
        */
       @Override
       public Set<String> _getDynamicFieldNames() {
          return __dynamicStructureFields.getFieldNames();
       }

       /**
        * Get the structure type.
        *
        * @return The <code>StructType</code> representing this structure type.
        */
       public static StructType _getClassType() {
          return EchoGenericsDefinitions.simpleStructureWithArrayOfIds;
       }

       /**
        * Get the structure canonical name.
        *
        * @return The name of this structure instance.
        */
       @Override
       public String _getCanonicalName() {
          // This uses the held value's name, not the class type's.
          return __dynamicStructureFields.getName();
       }

       /**
        * Get the structure canonical type name.
        *
        * @return The type name of this Structure.
        */
       public static String _getCanonicalTypeName() {
          return _getClassType().getName();
       }

        /**
         * Create the {@link SimpleStructureWithArrayOfIds} instance from the
         * StructValue.
         *
         * @param structValue structure value
         * @return structure instance
         */
        public static SimpleStructureWithArrayOfIds _newInstance(
                final StructValue structValue) {
            // The StructValue is kept by reference, and all five static fields stay null.
            return new  SimpleStructureWithArrayOfIds(structValue);
        }

        private static StructValue createEmptyStructValue() {
           StructValue result = new StructValue(EchoGenericsDefinitions.simpleStructureWithArrayOfIds.getName());
		   return result;
        }


    /**
     * Builder class for SimpleStructureWithArrayOfIds
     */
    public static final class Builder {


        private String id;
        private List<String> listOfiDs;
        private List<String> optionalListOfiDs;
        private List<String> listOfOptionaliDs;
        private List<SimpleStructureWithId> listOfStructureWithId;
        
        /**
         * Three of these parameters are List types and two are List<String>. Passing listOfiDs and
         * listOfOptionaliDs in the wrong order still compiles and silently swaps them.
         * optionalListOfiDs is not part of this parameter list.
         */
        public Builder(
            String  id,
            List<String>  listOfiDs,
            List<String>  listOfOptionaliDs,
            List<SimpleStructureWithId>  listOfStructureWithId) {
            
            this.id = id;
            this.listOfiDs = listOfiDs;
            this.listOfOptionaliDs = listOfOptionaliDs;
            this.listOfStructureWithId = listOfStructureWithId;
        }

        /**
         * List of ids.
         * 
         * @param optionalListOfiDs  List of ids.
         */
        public Builder setOptionalListOfiDs(
                List<String> optionalListOfiDs ) {
            // This is the only field left out of the constructor. It stays null unless set, and
            // the method returns the builder for chaining.
            this.optionalListOfiDs = optionalListOfiDs;
            return this;
        }

        /**
         * Build the structure instance.
         */
        public SimpleStructureWithArrayOfIds build() {
            // Every structure built shares the list references the builder holds.
            SimpleStructureWithArrayOfIds result = new SimpleStructureWithArrayOfIds(
            );
            result.setId(id);
            result.setListOfiDs(listOfiDs);
            result.setOptionalListOfiDs(optionalListOfiDs);
            result.setListOfOptionaliDs(listOfOptionaliDs);
            result.setListOfStructureWithId(listOfStructureWithId);
            return result;
        }
    }
}
    /**
     * SimpleStructureWithComplexId bindings class
     */
    public final class SimpleStructureWithComplexId implements Serializable, StaticStructure {


        private static final long serialVersionUID = 1L;

        
        private String id;
        
        private String id2;

    
        // dynamic structure field to hold dynamic data
        protected final StructValue __dynamicStructureFields;

        public SimpleStructureWithComplexId() {
           this(createEmptyStructValue());
        }

        /**
         * Creates a new SimpleStructureWithComplexId instance with the specified StructValue
         */
        protected SimpleStructureWithComplexId(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        

        /**
         * Id.
         * Get the id property.
         * 
         * @return value of the <code>String</code> property
         */
        public String getId() {
            return id;
        }

        /**
         * Id.
         * Set the id property.
         * 
         * @param id New value of the property.
         */
        public void setId(String  id) {
            this.id = id;
        }

        /**
         * Id.
         * Get the id2 property.
         * 
         * @return value of the <code>String</code> property
         */
        public String getId2() {
            return id2;
        }

        /**
         * Id.
         * Set the id2 property.
         * 
         * @param id2 New value of the property.
         */
        public void setId2(String  id2) {
            this.id2 = id2;
        }

        

        /**
         * Get the structure type.
         *
         * @return The <code>StructType</code> representing this structure type.
         */
        @Override
        public StructType _getType() {
            return
               EchoGenericsDefinitions.simpleStructureWithComplexId;
        }

        /**
         * Get the {@link StructValue} corresponding to this structure
         *
         * @return {@link StructValue} for this structure
         */
        @Override
        public StructValue _getDataValue() {
            // This works on a copy, so id and id2 are not added to the held dynamic fields.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Updates the StructValue corresponding to this structure.
         *
         * @param structValue speficies the StructValue to be updated.
         */
        protected void _updateDataValue(StructValue structValue) {
            
            // The keys must match the struct type's field names, because the same strings look up
            // the definitions.
            structValue.setField(
                "id",
                BindingsUtil.toDataValue(
                   this.id,
                   _getType().getField("id")));
            
            structValue.setField(
                "id2",
                BindingsUtil.toDataValue(
                   this.id2,
                   _getType().getField("id2")));
        }

        /**
         * Validates this structure against its type.
         * 
         * @throws {@link java.lang.IllegalArgumentException} if all the required fields are not set or are given illegal values.
         */
        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * @return true if this object equals to obj; false otherwise.
         */
        @Override
        public boolean equals(Object obj) {
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * @return hash code of this object.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * @return string representation of this object.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Compares the static type of the target object with this object.
         *
         * @param clazz {@link Structure} the other object.
         * @return true if the type name of this object is the same as that of the other object; false otherwise.
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
           return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts the structure to the target class.
         *
         * @param clazz {@link com.vmware.vapi.bindings.Structure} the target class.
         * @return T the object with the target class
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
           return BindingsUtil.convertTo(this, clazz);
        }

       /**
        * Set dynamic field in the structure.
        *
        * @param fieldName name of the field to be added
        * @param fieldValue value of the field to be added
        */
       @Override
       public void _setDynamicField(final String fieldName,
               final DataValue fieldValue) {
          // Static names, which here means id and id2, are refused because _getDataValue would
          // overwrite them.
          if (_getType().getFieldNames().contains(fieldName)) {
             throw new BindingsException("The structure contains static " +
                   "field with name " + fieldName);
          }
          // This writes into the held StructValue, shared with the caller for instances made by
          // _newInstance.
          __dynamicStructureFields.setField(fieldName, fieldValue);
       }

       /**
        * Get the DataValue corresponding to the dynamic field name specified.
        *
        * @param fieldName name of the field to be retrieved
        * @return DataValue corresponding to the specified name
        */
       @Override
       public DataValue _getDynamicField(final String fieldName) {
          // An absent name throws BindingsException rather than returning null.
          if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
             throw new BindingsException("The structure doesn't contain " +
                   "dynamic field with name " + fieldName);
          }
          return __dynamicStructureFields.getField(fieldName);
       }

       /**
        * Gets the names of dynamic fields.
        *
        * @return Set of names of dynamic fields.
        */
       @Override
       public Set<String> _getDynamicFieldNames() {
          return __dynamicStructureFields.getFieldNames();
       }

       /**
        * Get the structure type.
        *
        * @return The <code>StructType</code> representing this structure type.
        */
       public static StructType _getClassType() {
          return EchoGenericsDefinitions.simpleStructureWithComplexId;
       }

       /**
        * Get the structure canonical name.
        *
        * @return The name of this structure instance.
        */
       @Override
       public String _getCanonicalName() {
          return __dynamicStructureFields.getName();
       }

       /**
        * Get the structure canonical type name.
        *
        * @return The type name of this Structure.
        */
       public static String _getCanonicalTypeName() {
          return _getClassType().getName();
       }

        /**
         * Create the {@link SimpleStructureWithComplexId} instance from the
         * StructValue.
         *
         * @param structValue structure value
         * @return structure instance
         */
        public static SimpleStructureWithComplexId _newInstance(
                final StructValue structValue) {
            // The StructValue is kept by reference, and id and id2 stay null.
            return new  SimpleStructureWithComplexId(structValue);
        }

        private static StructValue createEmptyStructValue() {
           StructValue result = new StructValue(EchoGenericsDefinitions.simpleStructureWithComplexId.getName());
		   return result;
        }


    /**
     * Builder class for SimpleStructureWithComplexId
     */
    public static final class Builder {


        private String id;
        private String id2;
        
        /**
         * Both parameters are String, so swapping id and id2 compiles and silently swaps the
         * fields.
         */
        public Builder(
            String  id,
            String  id2) {
            
            this.id = id;
            this.id2 = id2;
        }

        

        /**
         * Build the structure instance.
         */
        public SimpleStructureWithComplexId build() {
            // Each call makes a new structure from the builder's two strings.
            SimpleStructureWithComplexId result = new SimpleStructureWithComplexId(
            );
            result.setId(id);
            result.setId2(id2);
            return result;
        }
    }
}
    /**
     * SimpleStructureWithId bindings class
     */
    public final class SimpleStructureWithId implements Serializable, StaticStructure {


        private static final long serialVersionUID = 1L;

        
        private String id;

    
        // dynamic structure field to hold dynamic data
        protected final StructValue __dynamicStructureFields;

        public SimpleStructureWithId() {
           this(createEmptyStructValue());
        }

        /**
         * Creates a new SimpleStructureWithId instance with the specified StructValue
         */
        protected SimpleStructureWithId(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        

        /**
         * Id.
         * Get the id property.
         * 
         * @return value of the <code>String</code> property
         */
        public String getId() {
            return id;
        }

        /**
         * Id.
         * Set the id property.
         * 
         * @param id New value of the property.
         */
        public void setId(String  id) {
            this.id = id;
        }

        

        /**
         * Get the structure type.
         *
         * @return The <code>StructType</code> representing this structure type.
         */
        @Override
        public StructType _getType() {
            return
               EchoGenericsDefinitions.simpleStructureWithId;
        }

        /**
         * Get the {@link StructValue} corresponding to this structure
         *
         * @return {@link StructValue} for this structure
         */
        @Override
        public StructValue _getDataValue() {
            // This works on a copy, so id is not added to the held dynamic fields.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Updates the StructValue corresponding to this structure.
         *
         * @param structValue speficies the StructValue to be updated.
         */
        protected void _updateDataValue(StructValue structValue) {
            
            // The key must match the struct type's field name, because the same string looks up
            // the definition.
            structValue.setField(
                "id",
                BindingsUtil.toDataValue(
                   this.id,
                   _getType().getField("id")));
        }

        /**
         * Validates this structure against its type.
         * 
         * @throws {@link java.lang.IllegalArgumentException} if all the required fields are not set or are given illegal values.
         */
        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * @return true if this object equals to obj; false otherwise.
         */
        @Override
        public boolean equals(Object obj) {
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * @return hash code of this object.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * @return string representation of this object.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Compares the static type of the target object with this object.
         *
         * @param clazz {@link Structure} the other object.
         * @return true if the type name of this object is the same as that of the other object; false otherwise.
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
           return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts the structure to the target class.
         *
         * @param clazz {@link com.vmware.vapi.bindings.Structure} the target class.
         * @return T the object with the target class
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
           return BindingsUtil.convertTo(this, clazz);
        }

       /**
        * Set dynamic field in the structure.
        *
        * @param fieldName name of the field to be added
        * @param fieldValue value of the field to be added
        */
       @Override
       public void _setDynamicField(final String fieldName,
               final DataValue fieldValue) {
          // The name id is refused here because _getDataValue would overwrite it.
          if (_getType().getFieldNames().contains(fieldName)) {
             throw new BindingsException("The structure contains static " +
                   "field with name " + fieldName);
          }
          // This writes into the held StructValue, shared with the caller for instances made by
          // _newInstance.
          __dynamicStructureFields.setField(fieldName, fieldValue);
       }

       /**
        * Get the DataValue corresponding to the dynamic field name specified.
        *
        * @param fieldName name of the field to be retrieved
        * @return DataValue corresponding to the specified name
        */
       @Override
       public DataValue _getDynamicField(final String fieldName) {
          // An absent name throws BindingsException rather than returning null.
          if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
             throw new BindingsException("The structure doesn't contain " +
                   "dynamic field with name " + fieldName);
          }
          return __dynamicStructureFields.getField(fieldName);
       }

       /**
        * Gets the names of dynamic fields.
        *
        * @return Set of names of dynamic fields.
        */
       @Override
       public Set<String> _getDynamicFieldNames() {
          return __dynamicStructureFields.getFieldNames();
       }

       /**
        * Get the structure type.
        *
        * @return The <code>StructType</code> representing this structure type.
        */
       public static StructType _getClassType() {
          return EchoGenericsDefinitions.simpleStructureWithId;
       }

       /**
        * Get the structure canonical name.
        *
        * @return The name of this structure instance.
        */
       @Override
       public String _getCanonicalName() {
          return __dynamicStructureFields.getName();
       }

       /**
        * Get the structure canonical type name.
        *
        * @return The type name of this Structure.
        */
       public static String _getCanonicalTypeName() {
          return _getClassType().getName();
       }

        /**
         * Create the {@link SimpleStructureWithId} instance from the
         * StructValue.
         *
         * @param structValue structure value
         * @return structure instance
         */
        public static SimpleStructureWithId _newInstance(
                final StructValue structValue) {
            // The StructValue is kept by reference, and id stays null.
            return new  SimpleStructureWithId(structValue);
        }

        private static StructValue createEmptyStructValue() {
           StructValue result = new StructValue(EchoGenericsDefinitions.simpleStructureWithId.getName());
		   return result;
        }


    /**
     * Builder class for SimpleStructureWithId
     */
    public static final class Builder {


        private String id;
        
        public Builder(
            String  id) {
            
            this.id = id;
        }

        

        /**
         * Build the structure instance.
         */
        public SimpleStructureWithId build() {
            SimpleStructureWithId result = new SimpleStructureWithId(
            );
            result.setId(id);
            return result;
        }
    }
}
    /**
     * MapTestStructure bindings class
     */
    public final class MapTestStructure implements Serializable, StaticStructure {


        private static final long serialVersionUID = 1L;

        
        private Map<String,SimpleStructureWithId> mapField;

    
        // dynamic structure field to hold dynamic data
        protected final StructValue __dynamicStructureFields;

        public MapTestStructure() {
           this(createEmptyStructValue());
        }

        /**
         * Creates a new MapTestStructure instance with the specified StructValue
         */
        protected MapTestStructure(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        

        /**
         * Map of strings to ids.
         * Get the mapField property.
         * 
         * @return value of the <code>Map<String,SimpleStructureWithId></code> property
         */
        public Map<String,SimpleStructureWithId> getMapField() {
            // This returns the stored map itself, so changes made through it show up in later data
            // values.
            return mapField;
        }

        /**
         * Map of strings to ids.
         * Set the mapField property.
         * 
         * @param mapField New value of the property.
         */
        public void setMapField(Map<String,SimpleStructureWithId> mapField) {
            this.mapField = mapField;
        }

        

        /**
         * Get the structure type.
         *
         * @return The <code>StructType</code> representing this structure type.
         */
        @Override
        public StructType _getType() {
            return
               EchoGenericsDefinitions.mapTestStructure;
        }

        /**
         * Get the {@link StructValue} corresponding to this structure
         *
         * @return {@link StructValue} for this structure
         */
        @Override
        public StructValue _getDataValue() {
            // This works on a copy, so map_field is not added to the held dynamic fields.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Updates the StructValue corresponding to this structure.
         *
         * @param structValue speficies the StructValue to be updated.
         */
        protected void _updateDataValue(StructValue structValue) {
            
            // The key must match the struct type's field name, because the same string looks up
            // the definition.
            structValue.setField(
                "map_field",
                BindingsUtil.toDataValue(
                   this.mapField,
                   _getType().getField("map_field")));
        }

        /**
         * Validates this structure against its type.
         * 
         * @throws {@link java.lang.IllegalArgumentException} if all the required fields are not set or are given illegal values.
         */
        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * @return true if this object equals to obj; false otherwise.
         */
        @Override
        public boolean equals(Object obj) {
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * @return hash code of this object.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * @return string representation of this object.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Compares the static type of the target object with this object.
         *
         * @param clazz {@link Structure} the other object.
         * @return true if the type name of this object is the same as that of the other object; false otherwise.
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
           return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts the structure to the target class.
         *
         * @param clazz {@link com.vmware.vapi.bindings.Structure} the target class.
         * @return T the object with the target class
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
           return BindingsUtil.convertTo(this, clazz);
        }

       /**
        * Set dynamic field in the structure.
        *
        * @param fieldName name of the field to be added
        * @param fieldValue value of the field to be added
        */
       @Override
       public void _setDynamicField(final String fieldName,
               final DataValue fieldValue) {
          // The name map_field is refused here because _getDataValue would overwrite it.
          if (_getType().getFieldNames().contains(fieldName)) {
             throw new BindingsException("The structure contains static " +
                   "field with name " + fieldName);
          }
          __dynamicStructureFields.setField(fieldName, fieldValue);
       }

       /**
        * Get the DataValue corresponding to the dynamic field name specified.
        *
        * @param fieldName name of the field to be retrieved
        * @return DataValue corresponding to the specified name
        */
       @Override
       public DataValue _getDynamicField(final String fieldName) {
          // An absent name throws BindingsException rather than returning null.
          if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
             throw new BindingsException("The structure doesn't contain " +
                   "dynamic field with name " + fieldName);
          }
          return __dynamicStructureFields.getField(fieldName);
       }

       /**
        * Gets the names of dynamic fields.
        *
        * @return Set of names of dynamic fields.
        */
       @Override
       public Set<String> _getDynamicFieldNames() {
          return __dynamicStructureFields.getFieldNames();
       }

       /**
        * Get the structure type.
        *
        * @return The <code>StructType</code> representing this structure type.
        */
       public static StructType _getClassType() {
          return EchoGenericsDefinitions.mapTestStructure;
       }

       /**
        * Get the structure canonical name.
        *
        * @return The name of this structure instance.
        */
       @Override
       public String _getCanonicalName() {
          return __dynamicStructureFields.getName();
       }

       /**
        * Get the structure canonical type name.
        *
        * @return The type name of this Structure.
        */
       public static String _getCanonicalTypeName() {
          return _getClassType().getName();
       }

        /**
         * Create the {@link MapTestStructure} instance from the
         * StructValue.
         *
         * @param structValue structure value
         * @return structure instance
         */
        public static MapTestStructure _newInstance(
                final StructValue structValue) {
            // The StructValue is kept by reference, and mapField stays null.
            return new  MapTestStructure(structValue);
        }

        private static StructValue createEmptyStructValue() {
           StructValue result = new StructValue(EchoGenericsDefinitions.mapTestStructure.getName());
		   return result;
        }


    /**
     * Builder class for MapTestStructure
     */
    public static final class Builder {


        private Map<String,SimpleStructureWithId> mapField;
        
        public Builder(
            Map<String,SimpleStructureWithId>  mapField) {
            
            this.mapField = mapField;
        }

        

        /**
         * Build the structure instance.
         */
        public MapTestStructure build() {
            // Every structure built shares the map reference the builder holds.
            MapTestStructure result = new MapTestStructure(
            );
            result.setMapField(mapField);
            return result;
        }
    }
}
    /**
     * SetTestStructure bindings class
     */
    public final class SetTestStructure implements Serializable, StaticStructure {


        private static final long serialVersionUID = 1L;

        
        private Set<String> setField;

    
        // dynamic structure field to hold dynamic data
        protected final StructValue __dynamicStructureFields;

        public SetTestStructure() {
           this(createEmptyStructValue());
        }

        /**
         * Creates a new SetTestStructure instance with the specified StructValue
         */
        protected SetTestStructure(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        

        /**
         * Set of strings.
         * Get the setField property.
         * 
         * @return value of the <code>Set<String></code> property
         */
        public Set<String> getSetField() {
            return setField;
        }

        /**
         * Set of strings.
         * Set the setField property.
         * 
         * @param setField New value of the property.
         */
        public void setSetField(Set<String> setField) {
            this.setField = setField;
        }

        

        /**
         * Get the structure type.
         *
         * @return The <code>StructType</code> representing this structure type.
         */
        @Override
        public StructType _getType() {
            return
               EchoGenericsDefinitions.setTestStructure;
        }

        /**
         * Get the {@link StructValue} corresponding to this structure
         *
         * @return {@link StructValue} for this structure
         */
        @Override
        public StructValue _getDataValue() {
            // This works on a copy, so set_field is not added to the held dynamic fields.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Updates the StructValue corresponding to this structure.
         *
         * @param structValue speficies the StructValue to be updated.
         */
        protected void _updateDataValue(StructValue structValue) {
            
            // The key must match the struct type's field name, because the same string looks up
            // the definition.
            structValue.setField(
                "set_field",
                BindingsUtil.toDataValue(
                   this.setField,
                   _getType().getField("set_field")));
        }

        /**
         * Validates this structure against its type.
         * 
         * @throws {@link java.lang.IllegalArgumentException} if all the required fields are not set or are given illegal values.
         */
        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * @return true if this object equals to obj; false otherwise.
         */
        @Override
        public boolean equals(Object obj) {
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * @return hash code of this object.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * @return string representation of this object.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Compares the static type of the target object with this object.
         *
         * @param clazz {@link Structure} the other object.
         * @return true if the type name of this object is the same as that of the other object; false otherwise.
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
           return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts the structure to the target class.
         *
         * @param clazz {@link com.vmware.vapi.bindings.Structure} the target class.
         * @return T the object with the target class
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
           return BindingsUtil.convertTo(this, clazz);
        }

       /**
        * Set dynamic field in the structure.
        *
        * @param fieldName name of the field to be added
        * @param fieldValue value of the field to be added
        */
       @Override
       public void _setDynamicField(final String fieldName,
               final DataValue fieldValue) {
          // The name set_field is refused here because _getDataValue would overwrite it.
          if (_getType().getFieldNames().contains(fieldName)) {
             throw new BindingsException("The structure contains static " +
                   "field with name " + fieldName);
          }
          __dynamicStructureFields.setField(fieldName, fieldValue);
       }

       /**
        * Get the DataValue corresponding to the dynamic field name specified.
        *
        * @param fieldName name of the field to be retrieved
        * @return DataValue corresponding to the specified name
        */
       @Override
       public DataValue _getDynamicField(final String fieldName) {
          // An absent name throws BindingsException rather than returning null.
          if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
             throw new BindingsException("The structure doesn't contain " +
                   "dynamic field with name " + fieldName);
          }
          return __dynamicStructureFields.getField(fieldName);
       }

       /**
        * Gets the names of dynamic fields.
        *
        * @return Set of names of dynamic fields.
        */
       @Override
       public Set<String> _getDynamicFieldNames() {
          return __dynamicStructureFields.getFieldNames();
       }

       /**
        * Get the structure type.
        *
        * @return The <code>StructType</code> representing this structure type.
        */
       public static StructType _getClassType() {
          return EchoGenericsDefinitions.setTestStructure;
       }

       /**
        * Get the structure canonical name.
        *
        * @return The name of this structure instance.
        */
       @Override
       public String _getCanonicalName() {
          return __dynamicStructureFields.getName();
       }

       /**
        * Get the structure canonical type name.
        *
        * @return The type name of this Structure.
        */
       public static String _getCanonicalTypeName() {
          return _getClassType().getName();
       }

        /**
         * Create the {@link SetTestStructure} instance from the
         * StructValue.
         *
         * @param structValue structure value
         * @return structure instance
         */
        public static SetTestStructure _newInstance(
                final StructValue structValue) {
            // The StructValue is kept by reference, and setField stays null.
            return new  SetTestStructure(structValue);
        }

        private static StructValue createEmptyStructValue() {
           StructValue result = new StructValue(EchoGenericsDefinitions.setTestStructure.getName());
		   return result;
        }


    /**
     * Builder class for SetTestStructure
     */
    public static final class Builder {


        private Set<String> setField;
        
        public Builder(
            Set<String>  setField) {
            
            this.setField = setField;
        }

        

        /**
         * Build the structure instance.
         */
        public SetTestStructure build() {
            // Every structure built shares the set reference the builder holds.
            SetTestStructure result = new SetTestStructure(
            );
            result.setSetField(setField);
            return result;
        }
    }
}
    /**
     * MapAndSetTestStructure bindings class
     */
    public final class MapAndSetTestStructure implements Serializable, StaticStructure {


        private static final long serialVersionUID = 1L;

        
        private Set<String> setField;
        
        private Set<String> setFieldWithId;
        
        private Set<Long> setFieldWithLong;
        
        private Map<String,SimpleStructureWithId> mapField;
        
        private Map<String,SimpleStructureWithId> mapFieldWithId;
        
        private Map<Long,String> mapFieldWithLong;

    
        // dynamic structure field to hold dynamic data
        protected final StructValue __dynamicStructureFields;

        public MapAndSetTestStructure() {
           this(createEmptyStructValue());
        }

        /**
         * Creates a new MapAndSetTestStructure instance with the specified StructValue
         */
        protected MapAndSetTestStructure(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        

        /**
         * Set of strings.
         * Get the setField property.
         * 
         * @return value of the <code>Set<String></code> property
         */
        public Set<String> getSetField() {
            return setField;
        }

        /**
         * Set of strings.
         * Set the setField property.
         * 
         * @param setField New value of the property.
         */
        public void setSetField(Set<String> setField) {
            this.setField = setField;
        }

        /**
         * Set of strings.
         * Get the setFieldWithId property.
         * 
         * @return value of the <code>Set<String></code> property
         */
        public Set<String> getSetFieldWithId() {
            return setFieldWithId;
        }

        /**
         * Set of strings.
         * Set the setFieldWithId property.
         * 
         * @param setFieldWithId New value of the property.
         */
        public void setSetFieldWithId(Set<String>  setFieldWithId) {
            this.setFieldWithId = setFieldWithId;
        }

        /**
         * Set of longs.
         * Get the setFieldWithLong property.
         * 
         * @return value of the <code>Set<Long></code> property
         */
        public Set<Long> getSetFieldWithLong() {
            return setFieldWithLong;
        }

        /**
         * Set of longs.
         * Set the setFieldWithLong property.
         * 
         * @param setFieldWithLong New value of the property.
         */
        public void setSetFieldWithLong(Set<Long>  setFieldWithLong) {
            this.setFieldWithLong = setFieldWithLong;
        }

        /**
         * Map of strings to ids.
         * Get the mapField property.
         * 
         * @return value of the <code>Map<String,SimpleStructureWithId></code> property
         */
        public Map<String,SimpleStructureWithId> getMapField() {
            return mapField;
        }

        /**
         * Map of strings to ids.
         * Set the mapField property.
         * 
         * @param mapField New value of the property.
         */
        public void setMapField(Map<String,SimpleStructureWithId> mapField) {
            this.mapField = mapField;
        }

        /**
         * Map of strings to ids.
         * Get the mapFieldWithId property.
         * 
         * @return value of the <code>Map<String,SimpleStructureWithId></code> property
         */
        public Map<String,SimpleStructureWithId> getMapFieldWithId() {
            return mapFieldWithId;
        }

        /**
         * Map of strings to ids.
         * Set the mapFieldWithId property.
         * 
         * @param mapFieldWithId New value of the property.
         */
        public void setMapFieldWithId(Map<String,SimpleStructureWithId>  mapFieldWithId) {
            this.mapFieldWithId = mapFieldWithId;
        }

        /**
         * Map of longs to strings.
         * Get the mapFieldWithLong property.
         * 
         * @return value of the <code>Map<Long,String></code> property
         */
        public Map<Long,String> getMapFieldWithLong() {
            return mapFieldWithLong;
        }

        /**
         * Map of longs to strings.
         * Set the mapFieldWithLong property.
         * 
         * @param mapFieldWithLong New value of the property.
         */
        public void setMapFieldWithLong(Map<Long,String>  mapFieldWithLong) {
            this.mapFieldWithLong = mapFieldWithLong;
        }

        

        /**
         * Get the structure type.
         *
         * @return The <code>StructType</code> representing this structure type.
         */
        @Override
        public StructType _getType() {
            return
               EchoGenericsDefinitions.mapAndSetTestStructure;
        }

        /**
         * Get the {@link StructValue} corresponding to this structure
         *
         * @return {@link StructValue} for this structure
         */
        @Override
        public StructValue _getDataValue() {
            // This works on a copy, so the six static fields are not added to the held dynamic
            // fields.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Updates the StructValue corresponding to this structure.
         *
         * @param structValue speficies the StructValue to be updated.
         */
        protected void _updateDataValue(StructValue structValue) {
            
            // Each of the six fields has its own key, so the write order does not matter. Each key
            // must match the struct type's field name.
            structValue.setField(
                "set_field",
                BindingsUtil.toDataValue(
                   this.setField,
                   _getType().getField("set_field")));
            
            structValue.setField(
                "set_field_with_id",
                BindingsUtil.toDataValue(
                   this.setFieldWithId,
                   _getType().getField("set_field_with_id")));
            
            structValue.setField(
                "set_field_with_long",
                BindingsUtil.toDataValue(
                   this.setFieldWithLong,
                   _getType().getField("set_field_with_long")));
            
            structValue.setField(
                "map_field",
                BindingsUtil.toDataValue(
                   this.mapField,
                   _getType().getField("map_field")));
            
            structValue.setField(
                "map_field_with_id",
                BindingsUtil.toDataValue(
                   this.mapFieldWithId,
                   _getType().getField("map_field_with_id")));
            
            structValue.setField(
                "map_field_with_long",
                BindingsUtil.toDataValue(
                   this.mapFieldWithLong,
                   _getType().getField("map_field_with_long")));
        }

        /**
         * Validates this structure against its type.
         * 
         * @throws {@link java.lang.IllegalArgumentException} if all the required fields are not set or are given illegal values.
         */
        @Override
        public void _validate() {
            // This validates the combined value, dynamic fields included, with any unset
            // collection passed as null.
            _getType().validate(_getDataValue());
        }

        /**
         * @return true if this object equals to obj; false otherwise.
         */
        @Override
        public boolean equals(Object obj) {
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * @return hash code of this object.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * @return string representation of this object.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Compares the static type of the target object with this object.
         *
         * @param clazz {@link Structure} the other object.
         * @return true if the type name of this object is the same as that of the other object; false otherwise.
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
           return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Converts the structure to the target class.
         *
         * @param clazz {@link com.vmware.vapi.bindings.Structure} the target class.
         * @return T the object with the target class
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
           return BindingsUtil.convertTo(this, clazz);
        }

       /**
        * Set dynamic field in the structure.
        *
        * @param fieldName name of the field to be added
        * @param fieldValue value of the field to be added
        */
       @Override
       public void _setDynamicField(final String fieldName,
               final DataValue fieldValue) {
          // The six static names are refused because _getDataValue would overwrite a dynamic value
          // stored under any of them.
          if (_getType().getFieldNames().contains(fieldName)) {
             throw new BindingsException("The structure contains static " +
                   "field with name " + fieldName);
          }
          // This writes into the held StructValue, shared with the caller for instances made by
          // _newInstance.
          __dynamicStructureFields.setField(fieldName, fieldValue);
       }

       /**
        * Get the DataValue corresponding to the dynamic field name specified.
        *
        * @param fieldName name of the field to be retrieved
        * @return DataValue corresponding to the specified name
        */
       @Override
       public DataValue _getDynamicField(final String fieldName) {
          // An absent name throws BindingsException rather than returning null.
          if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
             throw new BindingsException("The structure doesn't contain " +
                   "dynamic field with name " + fieldName);
          }
          return __dynamicStructureFields.getField(fieldName);
       }

       /**
        * Gets the names of dynamic fields.
        *
        * @return Set of names of dynamic fields.
        */
       @Override
       public Set<String> _getDynamicFieldNames() {
          return __dynamicStructureFields.getFieldNames();
       }

       /**
        * Get the structure type.
        *
        * @return The <code>StructType</code> representing this structure type.
        */
       public static StructType _getClassType() {
          return EchoGenericsDefinitions.mapAndSetTestStructure;
       }

       /**
        * Get the structure canonical name.
        *
        * @return The name of this structure instance.
        */
       @Override
       public String _getCanonicalName() {
          // This uses the held value's name, not the class type's.
          return __dynamicStructureFields.getName();
       }

       /**
        * Get the structure canonical type name.
        *
        * @return The type name of this Structure.
        */
       public static String _getCanonicalTypeName() {
          return _getClassType().getName();
       }

        /**
         * Create the {@link MapAndSetTestStructure} instance from the
         * StructValue.
         *
         * @param structValue structure value
         * @return structure instance
         */
        public static MapAndSetTestStructure _newInstance(
                final StructValue structValue) {
            // The StructValue is kept by reference, and all six static fields stay null.
            return new  MapAndSetTestStructure(structValue);
        }

        private static StructValue createEmptyStructValue() {
           StructValue result = new StructValue(EchoGenericsDefinitions.mapAndSetTestStructure.getName());
		   return result;
        }


    /**
     * Builder class for MapAndSetTestStructure
     */
    public static final class Builder {


        private Set<String> setField;
        private Set<String> setFieldWithId;
        private Set<Long> setFieldWithLong;
        private Map<String,SimpleStructureWithId> mapField;
        private Map<String,SimpleStructureWithId> mapFieldWithId;
        private Map<Long,String> mapFieldWithLong;
        
        /**
         * The parameter order must match the field order. setField and setFieldWithId are both
         * Set<String>, and mapField and mapFieldWithId are both Map<String,SimpleStructureWithId>,
         * so swapping either pair compiles and silently swaps the fields.
         */
        public Builder(
            Set<String>  setField,
            Set<String>  setFieldWithId,
            Set<Long>  setFieldWithLong,
            Map<String,SimpleStructureWithId>  mapField,
            Map<String,SimpleStructureWithId>  mapFieldWithId,
            Map<Long,String>  mapFieldWithLong) {
            
            this.setField = setField;
            this.setFieldWithId = setFieldWithId;
            this.setFieldWithLong = setFieldWithLong;
            this.mapField = mapField;
            this.mapFieldWithId = mapFieldWithId;
            this.mapFieldWithLong = mapFieldWithLong;
        }

        

        /**
         * Build the structure instance.
         */
        public MapAndSetTestStructure build() {
            // Every structure built shares the six collection references the builder holds.
            MapAndSetTestStructure result = new MapAndSetTestStructure(
            );
            result.setSetField(setField);
            result.setSetFieldWithId(setFieldWithId);
            result.setSetFieldWithLong(setFieldWithLong);
            result.setMapField(mapField);
            result.setMapFieldWithId(mapFieldWithId);
            result.setMapFieldWithLong(mapFieldWithLong);
            return result;
        }
    }
}
    /**
     * Simple ApiEnumeration
     */
    public final class EchoEnum extends ApiEnumeration<EchoEnum> {
        /**
         * The values are open-ended: these constants are the known names, and valueOf also accepts
         * names not listed here.
         */
        public static final EchoEnum ONE = new EchoEnum("ONE");
        public static final EchoEnum TWO = new EchoEnum("TWO");
        public static final EchoEnum THREE = new EchoEnum("THREE");
        
        /**
         * Changing this breaks deserialization of values written with the old number.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * This array must stay declared after ONE, TWO and THREE. Static fields are initialized in
         * text order, so moving it above them would fill it with three nulls, and the name map
         * built from it on the next line would be wrong too.
         */
        private static final EchoEnum[] $VALUES = new EchoEnum[] { ONE, TWO, THREE };
        
        /**
         * This map is built from $VALUES, so it must come after that array. It holds only the
         * three predefined names, which lets valueOf return the shared constants instead of new
         * objects.
         */
        private static final Map<String, EchoEnum> $NAME_TO_VALUE_MAP
                = ApiEnumeration.buildNameMap($VALUES);
        
        // Private default constructor using the _UNKNOWN name
        private EchoEnum() {
            // This names the instance "_UNKNOWN", which getEnumValue resolves to Values._UNKNOWN.
            super(Values._UNKNOWN.name());
        }

        private EchoEnum(String name) {
            super(name);
        }

        public static EchoEnum[] values() {
            // A clone is returned so callers cannot replace entries of the shared array. Each call
            // allocates a new array of three elements.
            return $VALUES.clone();
        }

        public static EchoEnum valueOf(String name) {
            // Null is rejected before the lookup, so no instance can carry a null name.
            // getEnumValue relies on this, because an enum valueOf with a null name throws
            // NullPointerException, which its catch does not handle.
            if (name == null) {
                throw new NullPointerException();
            }
            // Known names return the shared constant, so valueOf("TWO") == TWO holds.
            final EchoEnum predefined = $NAME_TO_VALUE_MAP.get(name);
            if (predefined != null) {
                return predefined;
            }
            // Any other name gets a new object on every call, so two results of valueOf("FOUR")
            // are different instances. Identity comparison works only for ONE, TWO and THREE. The
            // name is kept rather than rejected, and getEnumValue reports it as _UNKNOWN.
            return new EchoEnum(name);
        }

        public boolean isUnknown() {
            // This is true for every name outside ONE, TWO and THREE. For example,
            // valueOf("FOUR").isUnknown() is true and TWO.isUnknown() is false.
            return this.getEnumValue() == Values._UNKNOWN;
        }

        /**
         * Return the enum corresponding to the current object. If the name of
         * the current object does not correspond to any name of the
         * <code>EchoEnum.Values</code> enum, this method will return {@link
         * EchoEnum.Values#_UNKNOWN}.
         *
         * @return Enum corresponding to the current EchoEnum object
         */
        public Values getEnumValue() {
            try {
                // Matching uses the exact, case-sensitive constant names of Values, so the name
                // "one" maps to _UNKNOWN. The name "_UNKNOWN" itself also maps to _UNKNOWN.
                return Values.valueOf(this.name());
            } catch (IllegalArgumentException e) {
                // Enum valueOf throws IllegalArgumentException for a name with no matching
                // constant. That case becomes _UNKNOWN, so this method does not throw for any
                // non-null name.
                return Values._UNKNOWN;
            }
        }

        /**
         * Represents the allowed values for the {@link EchoEnum} class.
         */
        public enum Values {
            /**
             * These names must match the EchoEnum constants above exactly, because getEnumValue
             * matches by name. Renaming one here turns the constant of that name into an unknown
             * value.
             */
            ONE,
            TWO,
            THREE,
            /**
             * This is the fallback for every name outside the three above, and it has no EchoEnum
             * constant of its own.
             */
            _UNKNOWN
        }
                
        private Object readResolve() {
        	// Deserialization creates a new object. Replacing it through valueOf keeps ONE, TWO
        	// and THREE as single shared instances after a round trip, while any other name comes
        	// back as a new object whose value is _UNKNOWN.
        	return valueOf(this.name());
        }
    }
}
