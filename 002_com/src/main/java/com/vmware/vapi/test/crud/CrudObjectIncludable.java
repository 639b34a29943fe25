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
 * Binding for a struct with two static fields. Its type comes from
 * StructDefinitions.crudObjectIncludable. Any other fields are kept in __dynamicStructureFields.
 */
public final class CrudObjectIncludable implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    private java.lang.String value;
    private java.lang.String requiredField;
    /**
     * Holds dynamic fields only. Static fields are merged into a copy by _getDataValue, and the
     * struct name of this value is the canonical name.
     */
    protected final StructValue __dynamicStructureFields;
    
    public CrudObjectIncludable() {
        this(createEmptyStructValue());
    }
    protected CrudObjectIncludable(StructValue __dynamicStructureFields) {
        // Null is rejected because the dynamic-field and naming methods read this value without a
        // check.
        Validate.notNull(__dynamicStructureFields);
        
        this.__dynamicStructureFields = __dynamicStructureFields;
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
     * @return java.lang.String
     */
    public java.lang.String getRequiredField() {
        return this.requiredField;
    }

    /*
     * @param requiredField the required field
     */
    public void setRequiredField(java.lang.String requiredField) {
        this.requiredField = requiredField;
    }
     
    public StructType _getType() {
        return StructDefinitions.crudObjectIncludable;
    }

    public com.vmware.vapi.data.StructValue _getDataValue() {
        // Writes static fields into a copy so they never show up among the dynamic field names.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }
    
    protected void _updateDataValue(com.vmware.vapi.data.StructValue structValue) {
        structValue.setField("value", BindingsUtil.toDataValue(this.value, _getType().getField("value")));
        // The wire name is "required_field", not the Java name requiredField. Both this lookup and
        // the setField key must use the wire name.
        structValue.setField("required_field", BindingsUtil.toDataValue(this.requiredField, _getType().getField("required_field")));
    }

    
    public void _validate() {
        // Validates the merged value. A null requiredField is caught here, if the type requires
        // it, and not in the setter.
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
        // Static field names are refused so a dynamic field can never shadow one. An existing
        // dynamic name is replaced.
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
        // Unknown names throw instead of returning null. Static fields are never found here.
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
        return StructDefinitions.crudObjectIncludable;
    }
    
    /**
     * Get fully qualified name of this <tt>Structure</tt> type.
     *
     * @return Fully qualified name of this <tt>Structure</tt> type.
     */
    public String _getCanonicalName() {
        // Taken from the struct value, so it can differ from _getCanonicalTypeName when the
        // instance wraps a value with another name.
        return __dynamicStructureFields.getName();
    }
    
    /**
     * Get fully qualified name of this <tt>Structure</tt> class type.
     * @return Fully qualified name of <tt>Structure</tt> type
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }
    
    public static com.vmware.vapi.test.crud.CrudObjectIncludable _newInstance(StructValue structValue) {
        // The value is kept without copying. Static fields start as null whatever the value
        // contains.
        return new com.vmware.vapi.test.crud.CrudObjectIncludable(structValue);
    }
    
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.crudObjectIncludable.getName());
    }
    
    public final static class Builder {
        private java.lang.String value;
        private java.lang.String requiredField;
                
        /**
        * @param value the value
        * @return This Builder.
        */
        public Builder setValue(java.lang.String value) {
            this.value = value;
            
            return this;
        }
        
        /**
        * @param requiredField the required field
        * @return This Builder.
        */
        public Builder setRequiredField(java.lang.String requiredField) {
            this.requiredField = requiredField;
            
            return this;
        }

        
        public CrudObjectIncludable build() {
            // The result has no dynamic fields, and unset builder fields stay null.
            CrudObjectIncludable result = new com.vmware.vapi.test.crud.CrudObjectIncludable();
            
            result.setValue(this.value);
            result.setRequiredField(this.requiredField);
            return result;
        }
        
    }
}
