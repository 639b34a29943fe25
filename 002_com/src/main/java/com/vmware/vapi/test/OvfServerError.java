package com.vmware.vapi.test;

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
 * Structure containing the fields returned as error data from the server.
 */
public final class OvfServerError
    implements Serializable
    , StaticStructure
{
    private static final long serialVersionUID = 1L;

    /**
     * The error returned by the service. <p>
     *
     * When clients pass a value of this structure as a parameter, the field must
     * contain a {@link com.vmware.vapi.std.errors.Error} instance.
     *
     * @see com.vmware.vapi.std.errors.Error
     *    Error
     */
    private com.vmware.vapi.std.errors.Error error;

    /**
     * OVF error category.
     *
     * @see String
     */
    private String category;

    /**
     * Fields not declared in the static type. The constructor rejects null, so this is never null.
     * The static fields error and category live in Java fields and are merged in only by
     * _getDataValue.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Create a new instance with all the fields unset. <p>
     */
    public OvfServerError() {
        this(createEmptyStructValue());
    }

    /**
     * The constructor taking required parameters. <p>
     *
     * @param __dynamicStructureFields All the dynamic fields of the structure. Cannot be {@code null}.
     */
    protected OvfServerError(StructValue __dynamicStructureFields) {
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    /**
     * Returns the value of the <tt>error</tt> field.
     *
     * @return The error returned by the service. <p>
     *
     * When clients pass a value of this structure as a parameter, the field must
     * contain a {@link com.vmware.vapi.std.errors.Error} instance.
     * @see com.vmware.vapi.std.errors.Error
     *    Error
     */
     public com.vmware.vapi.std.errors.Error getError() {
        return error;
    }

    /**
     * Sets the value of the <tt>error</tt> field.
     *
     * @param error The error returned by the service. <p>
     *
     * When clients pass a value of this structure as a parameter, the field must
     * contain a {@link com.vmware.vapi.std.errors.Error} instance.
     * @see com.vmware.vapi.std.errors.Error
     *    Error
     */
     public void setError(com.vmware.vapi.std.errors.Error error) {
        this.error = error;
    }

    /**
     * Returns the value of the <tt>category</tt> field.
     *
     * @return OVF error category.
     * @see String
     */
     public String getCategory() {
        return category;
    }

    /**
     * Sets the value of the <tt>category</tt> field.
     *
     * @param category OVF error category.
     * @see String
     */
     public void setCategory(String category) {
        this.category = category;
    }

    public StructType _getType() {
        return StructDefinitions.ovfServerError;
    }

    public StructValue _getDataValue() {
        // Works on a copy so error and category never land in the stored dynamic struct, which
        // keeps it free of static field names.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(StructValue structValue) {
        // Writes both static fields over the given struct, replacing any entries of the same name.
        structValue.setField("error", BindingsUtil.toDataValue(error, _getType().getField(
                "error")));
        structValue.setField("category", BindingsUtil.toDataValue(category, _getType().getField(
                "category")));
    }

    public void _validate() {
        // Validates the merged value, so the static error and category fields are checked together
        // with any dynamic ones.
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(Object obj)  {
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

    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // Rejecting "error" and "category" keeps dynamic and static names disjoint. Otherwise
        // _getDataValue would overwrite the dynamic value with the Java field.
        if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    public DataValue _getDynamicField(String fieldName) {
        // Only dynamic fields are looked up here. Asking for "error" or "category" throws, because
        // they are never stored in this struct.
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name "
                        + fieldName);
            }
        return __dynamicStructureFields.getField(fieldName);
    }

    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    public static StructType _getClassType() {
        return StructDefinitions.ovfServerError;
    }

    public String _getCanonicalName() {
        // Taken from the wrapped StructValue, so an instance made by _newInstance reports that
        // value's name.
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
         return _getClassType().getName();
    }

    public static OvfServerError _newInstance(StructValue structValue) {
        // Wraps the given value as is. Later _setDynamicField calls change that same object.
        return new OvfServerError(structValue);
    }

    /**
     * Creates a new empty {@link StructValue} corresponding to
     * {@link OvfServerError} simple structure type.
     *
     * @return new empty {@link StructValue} corresponding to
     *    {@link OvfServerError} simple structure type.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.ovfServerError.getName());
    }

    public static final class Builder {

        private com.vmware.vapi.std.errors.Error error;

        private String category;

        public Builder(
            com.vmware.vapi.std.errors.Error error,
            String category
        ) {
            this.error = error;
            this.category = category;
        }

        public OvfServerError build() {
            // The no-arg constructor supplies a fresh empty struct, so a built instance has no
            // dynamic fields, only the two static ones set below.
            OvfServerError result = new OvfServerError();
            result.setError(error);
            result.setCategory(category);
            return result;
        }
    }

}
