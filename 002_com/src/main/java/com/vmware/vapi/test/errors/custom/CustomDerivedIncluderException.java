/*
 * Binds an exception type that extends CustomException with major_code, minor_code and
 * description, on top of the explanation field that CustomException handles. Static fields are
 * Java fields, while __dynamicStructureFields from the parent carries the type name and any extra
 * fields. _getDataValue copies that value, and _updateDataValue writes the parent's fields and
 * then these three. The descriptor from StructDefinitions supplies field types for conversion and
 * the rules for _validate. Builder requires all four values and fills a default instance through
 * setters.
 */
package com.vmware.vapi.test.errors.custom;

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

/**
 * This exception extends non-standard parent one level up the inheritance.
 */
public class CustomDerivedIncluderException extends CustomException implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;
    /**
     * majorCode and minorCode are primitive longs, so a default instance has 0 for both.
     */
    private long majorCode;
    private long minorCode;
    private String description;

    /**
     * @param explanation Initial value of explanation field.
     * @param majorCode Initial value of major_code field.
     * @param minorCode Initial value of minor_code field.
     * @param description Initial value of description field.
     */
    public CustomDerivedIncluderException(
            String explanation,
            long majorCode,
            long minorCode,
            String description) {
        // Begins with an empty ErrorValue named after this descriptor, then sets the four fields.
        this(createEmptyStructValue(), explanation, majorCode, minorCode, description);
    }

    /**
     * Create new instance with default values for all fields
     */
    public CustomDerivedIncluderException() {
        this(createEmptyStructValue());
    }

    /**
     * Constructor that is used internally
     */
    protected CustomDerivedIncluderException(StructValue __dynamicStructureFields) {
        // Wraps an existing value for _newInstance; majorCode, minorCode and description keep
        // their Java defaults (0, 0, null).
        super(__dynamicStructureFields);
    }

    /**
     * Constructor that is used internally
     * @see #CustomDerivedIncluderException(String,long,long,String)
     */
    protected CustomDerivedIncluderException(
            StructValue __dynamicStructureFields,
            String explanation,
            long majorCode,
            long minorCode,
            String description) {
        // explanation is stored by CustomException; only the three added fields are kept here.
        super(__dynamicStructureFields, explanation);
        this.majorCode = majorCode;
        this.minorCode = minorCode;
        this.description = description;
    }

    public long getMajorCode() {
        return majorCode;
    }

    public void setMajorCode(long majorCode) {
        this.majorCode = majorCode;
    }

    public long getMinorCode() {
        return minorCode;
    }

    public void setMinorCode(long minorCode) {
        this.minorCode = minorCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public ErrorType _getType() {
        return StructDefinitions.customDerivedIncluderException;
    }

    @Override
    public StructValue _getDataValue() {
        // The copy keeps __dynamicStructureFields free of static entries, and each call builds a
        // new merged value.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    @Override
    protected void _updateDataValue(StructValue structValue) {
        // The parent writes its fields first, so the three added fields are set after them.
        super._updateDataValue(structValue);
        // For example, majorCode 3 is converted to whatever data type the descriptor declares for
        // major_code before it is stored.
        structValue.setField("major_code", BindingsUtil.toDataValue(majorCode, _getType().getField("major_code")));
        structValue.setField("minor_code", BindingsUtil.toDataValue(minorCode, _getType().getField("minor_code")));
        structValue.setField("description", BindingsUtil.toDataValue(description, _getType().getField("description")));
    }

    @Override
    public void _validate() {
        // Checks the merged value, not the Java fields alone, so dynamic fields are included.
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
    public String getMessage() {
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    @Override
    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    @Override
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        // Conversion to another binding class is delegated to BindingsUtil; the unchecked cast
        // relies on it returning an instance of clazz.
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // A static field name such as major_code is refused; dynamic fields must use names the
        // descriptor does not declare.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    @Override
    public DataValue _getDynamicField(String fieldName) {
        // Throws BindingsException for a name not in the stored value rather than returning null.
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    @Override
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    public static ErrorType _getClassType() {
        return StructDefinitions.customDerivedIncluderException;
    }

    @Override
    public String _getCanonicalName() {
        // The name comes from the stored value; the public constructors set it to the descriptor
        // name.
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    public static CustomDerivedIncluderException _newInstance(StructValue structValue) {
        // Does not copy fields from structValue into the Java fields; the two codes stay 0 and
        // description stays null.
        return new CustomDerivedIncluderException(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new ErrorValue(StructDefinitions.customDerivedIncluderException.getName());
    }


    /**
     * Every field is required by the constructor; there is no optional setter.
     */
    public final static class Builder {
        private String explanation;
        private long majorCode;
        private long minorCode;
        private String description;
        
        /**
         * Builder class for the CustomDerivedIncluderException structure type.
         * @param explanation Initial value of explanation field.
         * @param majorCode Initial value of major_code field.
         * @param minorCode Initial value of minor_code field.
         * @param description Initial value of description field.
         */
        public Builder(String explanation,
                       long majorCode,
                       long minorCode,
                       String description) {
            this.explanation = explanation;
            this.majorCode = majorCode;
            this.minorCode = minorCode;
            this.description = description;
        }
        
        /**
         * 
         * @return New instance of CustomDerivedIncluderException
         */
        public CustomDerivedIncluderException build() {
            // Makes a fresh instance per build() and fills it through the setters; setExplanation
            // comes from CustomException.
            CustomDerivedIncluderException result = new CustomDerivedIncluderException();
            result.setExplanation(explanation);
            result.setMajorCode(majorCode);
            result.setMinorCode(minorCode);
            result.setDescription(description);
            return result;
        }
    }
    
}
