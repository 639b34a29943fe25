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
public final class OvfError
    implements Serializable
    , StaticStructure
{
    private static final long serialVersionUID = 1L;

    /**
     * OVF error category.
     *
     * @see String
     */
    private String category;

    /**
     * Fields not declared in the static type. The constructor rejects null, so this is never null.
     * The static field category lives in its own Java field and is merged in only by
     * _getDataValue.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Create a new instance with all the fields unset. <p>
     */
    public OvfError() {
        this(createEmptyStructValue());
    }

    /**
     * The constructor taking required parameters. <p>
     *
     * @param __dynamicStructureFields All the dynamic fields of the structure. Cannot be {@code null}.
     */
    protected OvfError(StructValue __dynamicStructureFields) {
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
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
        return StructDefinitions.ovfError;
    }

    public StructValue _getDataValue() {
        // Works on a copy so the static fields written below never land in the stored dynamic
        // struct. That keeps __dynamicStructureFields free of static field names.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    /**
     * Overwrites any field of the same name already present in the given struct.
     */
    protected void _updateDataValue(StructValue structValue) {
        structValue.setField("category", BindingsUtil.toDataValue(category, _getType().getField(
                "category")));
    }

    public void _validate() {
        // Validates the merged value, so static and dynamic fields are checked together.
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
        // Keeps dynamic and static names disjoint. Otherwise _getDataValue would silently replace
        // the dynamic value with the Java field.
        if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    public DataValue _getDynamicField(String fieldName) {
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
        return StructDefinitions.ovfError;
    }

    public String _getCanonicalName() {
        // Taken from the wrapped StructValue, so an instance built by _newInstance reports that
        // value's name, not necessarily ovfError's.
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
         return _getClassType().getName();
    }

    /**
     * Wraps the given value as is. Later _setDynamicField calls change that same object.
     */
    public static OvfError _newInstance(StructValue structValue) {
        return new OvfError(structValue);
    }

    /**
     * Creates a new empty {@link StructValue} corresponding to
     * {@link OvfError} simple structure type.
     *
     * @return new empty {@link StructValue} corresponding to
     *    {@link OvfError} simple structure type.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.ovfError.getName());
    }

    public static final class Builder {

        private String category;

        public Builder(
            String category
        ) {
            this.category = category;
        }

        public OvfError build() {
            // The no-arg constructor supplies a fresh empty struct, so a built instance starts
            // with no dynamic fields.
            OvfError result = new OvfError();
            result.setCategory(category);
            return result;
        }
    }

}
