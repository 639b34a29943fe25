package com.vmware.vapi.test.crud;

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
 * Binding for a CRUD struct with four static fields. Its type comes from
 * StructDefinitions.crudObject. Any fields not in that type are kept in __dynamicStructureFields.
 */
public final class CrudObject implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    private java.lang.String id;
    private java.lang.String key;
    private java.lang.String value;
    private java.lang.Boolean remove;
    /**
     * Holds dynamic fields only. Static fields are kept in the Java fields above and are merged
     * into a copy by _getDataValue. The struct name of this value is what _getCanonicalName
     * returns.
     */
    protected final StructValue __dynamicStructureFields;
    
    public CrudObject() {
        // Starts with an empty struct value named after the crudObject type, so a new instance has
        // no dynamic fields.
        this(createEmptyStructValue());
    }
    protected CrudObject(StructValue __dynamicStructureFields) {
        // Null is rejected here because every dynamic-field and naming method reads this value
        // without a check.
        Validate.notNull(__dynamicStructureFields);
        
        this.__dynamicStructureFields = __dynamicStructureFields;
    }
    
    /*
     * @return java.lang.String
     */
    public java.lang.String getId() {
        return this.id;
    }

    /*
     * @param id the id
     */
    public void setId(java.lang.String id) {
        this.id = id;
    }
    
    /*
     * @return java.lang.String
     */
    public java.lang.String getKey() {
        return this.key;
    }

    /*
     * @param key the key
     */
    public void setKey(java.lang.String key) {
        this.key = key;
    }
    
    /*
     * @return java.lang.String
     */
    public java.lang.String getValue() {
        return this.value;
    }

    /*
     * @param value the value
     */
    public void setValue(java.lang.String value) {
        this.value = value;
    }
    
    /*
     * @return java.lang.Boolean
     */
    public java.lang.Boolean getRemove() {
        return this.remove;
    }

    /*
     * @param remove the remove flag
     */
    public void setRemove(java.lang.Boolean remove) {
        this.remove = remove;
    }
     
    public StructType _getType() {
        return StructDefinitions.crudObject;
    }

    public com.vmware.vapi.data.StructValue _getDataValue() {
        // Works on a copy so that writing the static fields never puts them into the dynamic
        // store. Otherwise _getDynamicFieldNames would list them as well.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }
    
    protected void _updateDataValue(com.vmware.vapi.data.StructValue structValue) {
        // Wire names are "id", "key", "value" and "remove". A dynamic field of the same name,
        // which can arrive through _newInstance, is overwritten here in the result.
        structValue.setField("id", BindingsUtil.toDataValue(this.id, _getType().getField("id")));
        structValue.setField("key", BindingsUtil.toDataValue(this.key, _getType().getField("key")));
        structValue.setField("value", BindingsUtil.toDataValue(this.value, _getType().getField("value")));
        structValue.setField("remove", BindingsUtil.toDataValue(this.remove, _getType().getField("remove")));
    }

    
    public void _validate() {
        // Validates the merged value, so dynamic fields are checked too. A missing required field
        // fails here, not in the setters.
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
        // Dynamic fields are passed in so that they appear in the text alongside the static ones.
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }
    
    /**
    * Check whether the structure actual type is same as <tt>T</tt> including
    * any derived types
    *
    * @param clazz Class to check
    * @return true if actual structure type name is same <tt>T</tt> or is a
    * derived structure of <tt>T</tt> otherwise false
    */
    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }
    
    /**
    * Converts the structure to super type <tt>T</tt> if structure's actual
    * type is <tt>T</tt> or it derives from <tt>T</tt>
    *
    * @param clazz Parent class of the same type or super class type of this
    * <tt>Structure</tt>
    * @return Structure converted to super type <tt>T</tt>
    */
    @SuppressWarnings("unchecked")
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }
    
    /**
    * Sets the dynamic field value if this does not contain static field with same name
    *
    * @param fieldName  name of the dynamic field
    * @param fieldValue value of the dynamic field 
    */
    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // Static field names are refused so that a dynamic field can never shadow one. Setting an
        // existing dynamic name replaces its value.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }
    
    /**
    * Gets the dynamic field value 
    *
    * @param fieldName  name of the field
    * @return dynamic field value
    */
    public DataValue _getDynamicField(String fieldName) {
        // An unknown name throws instead of returning null. Static fields are never found here;
        // read them through their getters.
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }
    
    /**
    * Gets the set of known dynamic field names
    *
    * @return set of dynamic field names
    */
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }
    
    public static StructType _getClassType() {
        return StructDefinitions.crudObject;
    }
    
    /**
     * Get fully qualified name of this <tt>Structure</tt> type.
     *
     * @return Fully qualified name of this <tt>Structure</tt> type.
     */
    public String _getCanonicalName() {
        // Read from the struct value, so an instance wrapping a value of another type name reports
        // that name. _getCanonicalTypeName always reports the crudObject type name.
        return __dynamicStructureFields.getName();
    }
    
    /**
     * Get fully qualified name of this <tt>Structure</tt> class type.
     * @return Fully qualified name of <tt>Structure</tt> type
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }
    
    public static com.vmware.vapi.test.crud.CrudObject _newInstance(StructValue structValue) {
        // The given value is kept as is, not copied. Static fields start as null even if the value
        // holds fields with their names.
        return new com.vmware.vapi.test.crud.CrudObject(structValue);
    }
    
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.crudObject.getName());
    }
    
    public final static class Builder {
        private java.lang.String id;
        private java.lang.String key;
        private java.lang.String value;
        private java.lang.Boolean remove;
                
        /**
        * @param id the id
        * @return This Builder.
        */
        public Builder setId(java.lang.String id) {
            this.id = id;
            
            return this;
        }
        
        /**
        * @param key the key
        * @return This Builder.
        */
        public Builder setKey(java.lang.String key) {
            this.key = key;
            
            return this;
        }
        
        /**
        * @param value the value
        * @return This Builder.
        */
        public Builder setValue(java.lang.String value) {
            this.value = value;
            
            return this;
        }
        
        /**
        * @param remove the remove flag
        * @return This Builder.
        */
        public Builder setRemove(java.lang.Boolean remove) {
            this.remove = remove;
            
            return this;
        }

        
        public CrudObject build() {
            // The built object has no dynamic fields, and any field not set on the builder stays
            // null.
            CrudObject result = new com.vmware.vapi.test.crud.CrudObject();
            
            result.setId(this.id);
            result.setKey(this.key);
            result.setValue(this.value);
            result.setRemove(this.remove);
            return result;
        }
        
    }
}
