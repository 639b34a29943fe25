package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.ApiError;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * binding class for structure type {@code com.vmware.vapi.test.errors.top_level_error}.
 */
public class TopLevelError extends ApiError implements Serializable, StaticStructure {

    private final static long serialVersionUID = 1L;
    /**
     * Holds the type name and dynamic fields only; dbl2 and str2 live in Java fields and are
     * merged in by _getDataValue. Every constructor chains to the one that sets it.
     */
    protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

    /**
     * Field declarations
     */
    /**
     * @see #getDbl2()
     * @see #setDbl2(double)
     */
    private double dbl2;
    /**
     * @see #getStr2()
     * @see #setStr2(String)
     */
    private String str2;

    /**
     * Constructor that accepts all the fields
     * @param dbl2 required property for {@code dbl2}
     * @param str2 required property for {@code str2}
     */
    public TopLevelError(double dbl2, java.lang.String str2) {
        this(createEmptyStructValue(), dbl2, str2);
    }

    /**
     * Default constructor
     */
    public TopLevelError() {
        // dbl2 stays 0.0 and str2 null until set.
        this(createEmptyStructValue());
    }

    /**
     * Constructor for internal use
     */
    protected TopLevelError(com.vmware.vapi.data.StructValue __dynamicStructureFields) {
        // Validate.notNull throws IllegalArgumentException on null, so every instance has a
        // backing value and no method below checks for null.
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    protected TopLevelError(com.vmware.vapi.data.StructValue __dynamicStructureFields, double dbl2, java.lang.String str2) {
        // Chains to the single-argument constructor so the null check applies here too.
        this(__dynamicStructureFields);
        this.dbl2 = dbl2;
        this.str2 = str2;
    }

    /**
     * Get value for dbl2
     */
    public double getDbl2() {
        return this.dbl2;
    }

    /**
     * Set value for dbl2
     */
    public void setDbl2(double dbl2) {
        this.dbl2 = dbl2;
    }

    /**
     * Get value for str2
     */
    public java.lang.String getStr2() {
        return this.str2;
    }

    /**
     * Set value for str2
     */
    public void setStr2(java.lang.String str2) {
        this.str2 = str2;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ErrorType _getType() {
        return StructDefinitions.topLevelError;
    }

    public com.vmware.vapi.data.StructValue _getDataValue() {
        // Only the copy receives dbl2 and str2, so the backing value keeps dynamic fields only.
        com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    /**
     * {@inheritDoc}
     */
    protected void _updateDataValue(StructValue structValue) {
        // _getType() is virtual, so any subclass's type must declare dbl2 and str2 as well, or
        // these lookups fail for it.
        structValue.setField("dbl2", BindingsUtil.toDataValue(this.dbl2, _getType().getField("dbl2")));
        structValue.setField("str2", BindingsUtil.toDataValue(this.str2, _getType().getField("str2")));
    }

    /**
    * {@inheritDoc}
    */
    public void _validate() {
        _getType().validate(_getDataValue());
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public boolean equals(Object obj) {
        return BindingsUtil.areEqual(this, obj);
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public String getMessage() {
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    /**
    * {@inheritDoc}
    */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // Refuses declared names, because _getDataValue writes the declared fields after copying
        // and would replace such a dynamic value without notice.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new com.vmware.vapi.client.exception.BindingsException("The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);

    }

    /**
    * {@inheritDoc}
    */
    @Override
    public com.vmware.vapi.data.DataValue _getDynamicField(String fieldName) {
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new com.vmware.vapi.client.exception.BindingsException("The structure " +
                    "doesn't contain dynamic field with name " + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);

    }

    /**
    * {@inheritDoc}
    */
    @Override
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    public static ErrorType _getClassType() {
        return StructDefinitions.topLevelError;
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public String _getCanonicalName() {
        // May differ from _getCanonicalTypeName() for instances made by _newInstance with a
        // differently named value.
        return this.__dynamicStructureFields.getName();
    }

    /**
    * Helper to get canonical struct name
    * @return Canonical name
    */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * New instance given the underlying StructValue
     * @param structValue underlying StructValue
     * @return new instance of {@link TopLevelError}
     */
    public static TopLevelError _newInstance(com.vmware.vapi.data.StructValue structValue) {
        return new TopLevelError(structValue);
    }

    /**
     * Helper to create the underlying structure value with its name
     * @return An empty StructValue with structure name set.
     */
    private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
        return new com.vmware.vapi.data.ErrorValue(StructDefinitions.topLevelError.getName());
    }

    /**
     * Builder class for {@link TopLevelError} instances. It provides methods to set
     * values for each field and a build method to create the instance.
     */
    public static final class Builder {

        private double dbl2;
        private java.lang.String str2;

        /**
         * Both fields are required in top_level_error, so the builder takes them up front.
         */
        public Builder(double dbl2, java.lang.String str2) {
            this.dbl2 = dbl2;
            this.str2 = str2;
        }

        public TopLevelError build() {
            // Each build() starts from the default constructor, so every result gets its own
            // backing value.
            TopLevelError result = new TopLevelError();
            result.setDbl2(this.dbl2);
            result.setStr2(this.str2);
            return result;
        }
    }
}
