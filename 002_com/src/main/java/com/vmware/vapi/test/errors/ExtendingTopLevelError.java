/*
 * Binds the extending_top_level_error error type: TopLevelError's dbl2 and str2, which are passed
 * to its constructor and setters, plus one string field, str_field. The dynamic struct starts as
 * an ErrorValue named after this error definition. _getDataValue copies the dynamic struct, lets
 * the parent write its fields, then adds str_field. getMessage renders the fields together with
 * the dynamic struct, and _setDynamicField refuses names that the error definition declares.
 */
package com.vmware.vapi.test.errors;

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

public class ExtendingTopLevelError extends TopLevelError implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;
    
    /**
    * Constructor for ExtendingTopLevelError
     */
    public ExtendingTopLevelError(double dbl2, java.lang.String str2, java.lang.String strField) {
        // Fills the three typed fields through the protected constructor, on a fresh empty
        // ErrorValue.
        this(createEmptyStructValue(), dbl2, str2, strField);
    }

    /**
    * Default Constructor for ExtendingTopLevelError
     */
    public ExtendingTopLevelError() {
        this(createEmptyStructValue());
    }
 
    /**
    * ExtendingTopLevelError protected Constructor
     */
    protected ExtendingTopLevelError(StructValue __dynamicStructureFields) {
        // The given struct value goes to TopLevelError; str_field stays null.
        super(__dynamicStructureFields);
    }
    
    /**
    * ExtendingTopLevelError protected Constructor
     */
    protected ExtendingTopLevelError(StructValue __dynamicStructureFields, double dbl2, java.lang.String str2, java.lang.String strField) {
        // dbl2 and str2 go to the parent constructor; only str_field is kept in this class.
        super(__dynamicStructureFields, dbl2, str2);
        this.strField = strField;
    }

    /**
    * 字符串字段的变量保持值
     */
    private java.lang.String strField;
    public java.lang.String getStrField() {
        return strField;
    }
    public void setStrField(java.lang.String strField) {
        this.strField = strField;
    }
    
    public ErrorType _getType() {
        return StructDefinitions.extendingTopLevelError;
    }

    public StructValue _getDataValue() {
        // Works on a copy, so the typed fields are never written into the dynamic struct.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(StructValue structValue) {
        // Parent fields are written first, then str_field, converted with its definition from the
        // extending error type.
        super._updateDataValue(structValue);
        structValue.setField("str_field", BindingsUtil.toDataValue(strField, _getType().getField("str_field")));
    }

    /**
     *验证此结构。 可用于检查
     *结构中存储的值是有效的。
      */
    public void _validate() {
        // Validates the merged value, so dynamic fields, the inherited fields and str_field are
        // checked together.
        _getType().validate(_getDataValue());
    }

    /**
     * 指示某个其他对象是否等于该对象。
     *
     * @param obj与之比较的参考对象
     *如果对象是相同的obj参数则返回true;
     否则为false。
      */
    @Override
    public boolean equals(Object obj) {
        return BindingsUtil.areEqual(this, obj);
    }

    /**
     *返回此对象的哈希码值。
     *
     *返回此对象的@return哈希码值
      */
    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    /**
     *返回此对象的字符串表示形式。
     *
     * @return此对象的字符串表示形式
      */
    @Override
    public String getMessage() {
        // The error message is the same field-and-dynamic-struct rendering that ExceptionStruct
        // uses for toString.
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // For example, str_field is declared by the definition and is refused, which keeps dynamic
        // names apart from typed ones.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name "
                    + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }
    
    public DataValue _getDynamicField(String fieldName) {
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                    "The structure doesn't contain dynamic field with name " + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    public static com.vmware.vapi.bindings.type.ErrorType _getClassType() {
        return StructDefinitions.extendingTopLevelError;
    }

    public String _getCanonicalName() {
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    public static ExtendingTopLevelError _newInstance(StructValue structValue) {
        return new ExtendingTopLevelError(structValue);
    }

    private static StructValue createEmptyStructValue() {
        // Starts as an ErrorValue named after this error type rather than a plain StructValue.
        return new ErrorValue(StructDefinitions.extendingTopLevelError.getName());
    }

    final public static class Builder {
        private double dbl2;
        private java.lang.String str2;
        private java.lang.String strField;

        /**
         * ExtendingTopLevelError内嵌的类构建类
          */
        public Builder(double dbl2, java.lang.String str2, java.lang.String strField) {
            this.dbl2 = dbl2;
            this.str2 = str2;
            this.strField = strField;
        }

        /**
         * Uses the no-arg constructor followed by setters, including the inherited setDbl2 and
         * setStr2, rather than the field constructor.
         */
        public ExtendingTopLevelError build() {
            ExtendingTopLevelError result = new ExtendingTopLevelError();
            result.setDbl2(dbl2);
            result.setStr2(str2);
            result.setStrField(strField);
            return result;
        }
    }
}
