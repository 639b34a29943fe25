package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.ApiError;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Error binding with two optional static fields (dbl1, str1) plus a set of dynamic fields. Static
 * values live in Java fields. Fields not declared by the type live in __dynamicStructureFields.
 */
public class TopLevelErrorInFile extends ApiError implements Serializable, StaticStructure {
    private static final long serialVersionUID = 1L;
    private Double dbl1;
    private String str1;
    /**
     * Never null, because every constructor path goes through the validating constructor. It holds
     * only fields outside the type definition, since _setDynamicField rejects static names.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Constructor which sets all the static fields
     * @param dbl1 
     *    (Optional) Field description string
     * @param str1 
     *    (Optional) Field description string
     */
    public TopLevelErrorInFile(Double dbl1, String str1) {
        // Starts from an empty ErrorValue named after this type, so _getCanonicalName returns the
        // type's own name.
        this(createEmptyStructValue(), dbl1, str1);
    }
    /**
     * Construction which will set only the dynamic fields.
     */
    public TopLevelErrorInFile() {
        this(createEmptyStructValue());
    }
    /**
     * Every other constructor and _newInstance end up here. Rejecting null once lets later code
     * use __dynamicStructureFields without checks.
     */
    protected TopLevelErrorInFile(StructValue __dynamicStructureFields) {
        /* Null checks */
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }
    /**
     * Constructor which sets all the static fields
     * @param dbl1 
     *    (Optional) Field description string
     * @param str1 
     *    (Optional) Field description string
     */
    protected TopLevelErrorInFile(StructValue __dynamicStructureFields
                          , Double dbl1
                          , String str1
    ) {
        // Delegating first ensures the null check on the dynamic value runs before the static
        // fields are set.
        this(__dynamicStructureFields);
        this.dbl1 = dbl1;
        this.str1 = str1;
    }

    /**
     * 
     * @return 
     *    (Optional) Field description string
     */
    public Double getDbl1() {
        return dbl1;
    }

    /**
     * Even accepts all the values.
     * @param dbl1 
     *                   new value for the field
     */
    public void setDbl1(Double dbl1) {
        this.dbl1 = dbl1;
    }

    /**
     * 
     * @return 
     *    (Optional) Field description string
     */
    public String getStr1() {
        return str1;
    }

    /**
     * Even accepts all the values.
     * @param str1 
     *                   new value for the field
     */
    public void setStr1(String str1) {
        this.str1 = str1;
    }

    @Override
    public ErrorType _getType() {
        return StructDefinitions.topLevelErrorInFile;
    }
    public StructValue _getDataValue() {
        // The copy keeps dbl1 and str1 out of the dynamic value. Writing them into it directly
        // would make them show up in _getDynamicFieldNames.
        StructValue dataValue = __dynamicStructureFields.copy();
        // Static fields are written after the copy, so they override any same-named entry in the
        // dynamic value.
        _updateDataValue(dataValue);
        return dataValue;
    }
    protected void _updateDataValue(StructValue structValue) {
        // Each field is converted with its declared type looked up by name. "dbl1" and "str1" must
        // match the field names in StructDefinitions.topLevelErrorInFile.
        structValue.setField("dbl1", BindingsUtil.toDataValue(this.dbl1, _getType().getField("dbl1")));
        structValue.setField("str1", BindingsUtil.toDataValue(this.str1, _getType().getField("str1")));
    }

    public void _validate() {
        // Validates the combined value (dynamic plus static fields), not just the Java fields.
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

    public String getMessage() {
        // The message is built from the binding and its dynamic fields, so it changes whenever
        // either does.
        return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
    }
    /**
     * For underlying structure having a different type definition, returns true if the underlying structure's type name is the same as that of the 
     * current structure.
     * 
     * This is needed for operations that return a return type which is a sub type of the declared return type.
     * For ex. an operation23 returns struct B that extends C and declared return type of this operation is C, 
     * then the underlying structure is of the type B while this structure is of the type C 
     * (since C is returned by the stub for this operation). 
     * This method will return TRUE if called with the class object B.class.
     * 
     * @param clazz The class object used for getting the name of the class for verifying with the underlying structure's type name.
     * @return TRUE if the underlying structure's type name is same as that of the current structure. FALSE otherwise.
     */
    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, clazz);
    }

    /**
     * Converts underneath structure from current structure to the specified structure by using the class object passed in the clazz parameter. 
     * This will be called only when the _hasTypeNameOf returns true for structure.
     * 
     * @param clazz The class object used for getting the name of the class for verifying with the underlying structure's type name.
     * @return Converted structure.
     */
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    /**
     * Allows the setting of the fields not defined in this binding as part of input
     * Currently allows only potential fields - this enables generating data for input that is more dynamic (potential data based)
     * in nuture, it might be possible to allow actual data fields (for data driven definitions)
     *
     * @param fieldName
     * @param fieldValue
     */
    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // Static names are rejected so a dynamic entry can never shadow dbl1 or str1.
        // _updateDataValue would overwrite such an entry anyway.
        if(this._getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        this.__dynamicStructureFields.setField(fieldName, fieldValue);
    }
    /**
     * Returns the value of the field not defined in this binding
     *
     * @param fieldName
     * @return Field Value
     */
    public DataValue _getDynamicField(String fieldName) {
        // An unknown name throws instead of returning null. Callers can check
        // _getDynamicFieldNames first.
        if(!this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
        }
        return this.__dynamicStructureFields.getField(fieldName);
    }
    /**
     * Returns names of the fields not defined in this binding
     *
     * @return The set of dynamic field names.
     */
    public Set<String> _getDynamicFieldNames() {
        return this.__dynamicStructureFields.getFieldNames();
    }

    public static ErrorType _getClassType() {
        return StructDefinitions.topLevelErrorInFile;
    }

    public String _getCanonicalName() {
        // This is the name of the wrapped value. It can differ from _getCanonicalTypeName when the
        // instance wraps a value of another type through _newInstance.
        return this.__dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }
    /**
     * Wraps the given value as-is; the static fields stay null. Later _setDynamicField calls write
     * into that same value object.
     */
    public static TopLevelErrorInFile _newInstance(StructValue structValue) {
        return new TopLevelErrorInFile(structValue);
    }
    /**
     * @Nonnull
     */
    private static StructValue createEmptyStructValue() {
        return new ErrorValue(StructDefinitions.topLevelErrorInFile.getName());
    }
    public static final class Builder {

        private Double dbl1;
        private String str1;
        
        public Builder setDbl1(Double dbl1) {
            this.dbl1 = dbl1;
            return this;
        }
        public Builder setStr1(String str1) {
            this.str1 = str1;
            return this;
        }
        public TopLevelErrorInFile build() {
            // Built on the no-arg constructor, so the result has no dynamic fields and carries
            // this type's name.
            TopLevelErrorInFile result = new TopLevelErrorInFile();

            result.setDbl1(this.dbl1);
            result.setStr1(this.str1);
            return result;
        }
    }
}
