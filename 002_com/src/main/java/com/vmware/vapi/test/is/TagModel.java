/*
 * Mutable binding for the tag_model structure: five static fields are held as plain Java values,
 * and a wrapped StructValue carries any extra dynamic fields. The generic data form is built on
 * demand by _getDataValue, which copies the dynamic part and then writes the static fields over
 * it. Validation, equality, hashing and the text form all go through that data form or through
 * BindingsUtil. Instances come from the constructors, from _newInstance or from Builder, and the
 * type metadata comes from StructDefinitions.tagModel.
 */
package com.vmware.vapi.test.is;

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

 public final class TagModel implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    private java.lang.String id;
    private java.lang.String categoryId;
    private java.lang.String name;
    private java.lang.String description;
    private java.util.Set<java.lang.String> usedBy;
    /**
     * Holds only dynamic fields and is never null, which the constructor checks; its name is what
     * _getCanonicalName reports.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Constructor for TagModel.
     */
    public TagModel() {
        // Starts from an empty StructValue named after tagModel, so a new instance has no dynamic
        // fields and all five static fields are null.
        this(createEmptyStructValue());
    }

    /**
     * Constructor for TagModel.
     *
     * @param __dynamicStructureFields Wrapped dataValue to retrieve custom/dynamic fields.
     */
    protected TagModel(StructValue __dynamicStructureFields) {
        // Throws IllegalArgumentException on null; the other methods use this field without
        // checking it.
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    /**
     * Getter for id.
     *
     * @return java.lang.String
     */
    public java.lang.String getId() {
        return id;
    }

    /**
     * Setter for id.
     *
     * @param id java.lang.String
     */
    public void setId(java.lang.String id) {
        this.id = id;
    }

    /**
     * Getter for categoryId.
     *
     * @return java.lang.String
     */
    public java.lang.String getCategoryId() {
        return categoryId;
    }

    /**
     * Setter for categoryId.
     *
     * @param categoryId java.lang.String
     */
    public void setCategoryId(java.lang.String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Getter for name.
     *
     * @return java.lang.String
     */
    public java.lang.String getName() {
        return name;
    }

    /**
     * Setter for name.
     *
     * @param name java.lang.String
     */
    public void setName(java.lang.String name) {
        this.name = name;
    }

    /**
     * Getter for description.
     *
     * @return java.lang.String
     */
    public java.lang.String getDescription() {
        return description;
    }

    /**
     * Setter for description.
     *
     * @param description java.lang.String
     */
    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    /**
     * Getter for usedBy.
     *
     * @return java.util.Set<java.lang.String>
     */
    public java.util.Set<java.lang.String> getUsedBy() {
        return usedBy;
    }

    /**
     * Setter for usedBy.
     *
     * @param usedBy java.util.Set<java.lang.String>
     */
    public void setUsedBy(java.util.Set<java.lang.String> usedBy) {
        // Stores the caller's set reference as is, null included, so later changes to that set
        // show through this object.
        this.usedBy = usedBy;
    }

    public StructType _getType() {
        return StructDefinitions.tagModel;
    }

    public StructValue _getDataValue() {
        // Copying first keeps the static values written next out of __dynamicStructureFields;
        // because the static fields are written after the copy, they replace any copied entry with
        // the same name.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(StructValue structValue) {
        // Each value is converted using its declared type from tagModel, e.g. usedBy with the
        // set-of-strings type; these canonical names must match the keys in StructDefinitions.
        structValue.setField("id", (com.vmware.vapi.data.DataValue) BindingsUtil.toDataValue(
                this.id, _getType().getField("id")));
        structValue.setField("category_id", (com.vmware.vapi.data.DataValue) BindingsUtil.toDataValue(
                this.categoryId, _getType().getField("category_id")));
        structValue.setField("name", (com.vmware.vapi.data.DataValue) BindingsUtil.toDataValue(
                this.name, _getType().getField("name")));
        structValue.setField("description", (com.vmware.vapi.data.DataValue) BindingsUtil.toDataValue(
                this.description, _getType().getField("description")));
        structValue.setField("used_by", (com.vmware.vapi.data.DataValue) BindingsUtil.toDataValue(
                this.usedBy, _getType().getField("used_by")));
    }

    public void _validate() {
        // Validates a freshly built data value, so the dynamic fields are checked together with
        // the current static ones.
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
    public java.lang.String toString() {
        // The dynamic fields are passed separately so that they appear in the text as well.
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    @SuppressWarnings(value = "unchecked")
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // Names of static fields are rejected: "name" or "used_by" throws BindingsException, while
        // a name not in tagModel, such as "extra", is stored in the wrapped value.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                    "The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    public DataValue _getDynamicField(String fieldName) {
        // Throws BindingsException for any name not among the dynamic fields; static values are
        // read through their getters instead.
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                    "The structure doesn't contain dynamic field with name " + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    public static StructType _getClassType() {
        return StructDefinitions.tagModel;
    }

    public String _getCanonicalName() {
        // With the default constructor this is tagModel's name; with _newInstance it is whatever
        // name the supplied StructValue carries.
        return this.__dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    public static TagModel _newInstance(StructValue structValue) {
        // Wraps the given value as the dynamic part only; the five static fields stay null,
        // because the constructor does not read them from it.
        return new TagModel(structValue);
    }

    /**
     * Helper method to create a StructValue with name set to the class canonical name.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.tagModel.getName());
    }

    public static final class Builder {

        private String id;
        private String categoryId;
        private String name;
        private String description;
        private Set<String> usedBy;

        public Builder(String id, String categoryId, String name, String description, Set<String> usedBy) {
            this.id = id;
            this.categoryId = categoryId;
            this.name = name;
            this.description = description;
            this.usedBy = usedBy;
        }

        /**
         * Uses the no-argument constructor, so the result has no dynamic fields; every value, null
         * included, is passed through its setter.
         */
        public TagModel build() {
            TagModel result = new TagModel();
            result.setId(this.id);
            result.setCategoryId(this.categoryId);
            result.setName(this.name);
            result.setDescription(this.description);
            result.setUsedBy(this.usedBy);
            return result;
        }
    }

}
