package com.vmware.vapi.test.structures;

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
 * Top level struct defined in its own file
 */

public final class TopLevelStructInFile implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    private Double dbl1;
    private String str1;
    private String id;
    /**
     * Holds every field beyond dbl1, str1 and id. The constructor rejects null, so it is never
     * null. Its name is what _getCanonicalName reports.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Creates a Structure
     */
    public TopLevelStructInFile() {
        // Starts with an empty value named after this struct's type, so _getCanonicalName matches
        // _getCanonicalTypeName for instances built this way.
        this(createEmptyStructValue());
    }

    /**
     * Initializes a Structure with a dynamic StructValue.
     *
     * @param dynamicFlds The dynamic structure value to use.
     */
    protected TopLevelStructInFile(StructValue dynamicFlds) {
        // Rejecting null here lets every other method use the dynamic fields without a null check.
        Validate.notNull(dynamicFlds);
        this.__dynamicStructureFields = dynamicFlds;
    }

    /**
     * Return the dbl1 of the structure
     *
     * @return {@link Double} dbl1
     */
    public Double getDbl1() {
        return dbl1;
    }

    /**
     * Set the value of dbl1
     *
     * @param dbl1 to set
     */
    public void setDbl1(Double dbl1) {
        this.dbl1 = dbl1;
    }

    /**
     * Return the str1 of the structure
     *
     * @return {@link String} str1
     */
    public String getStr1() {
        return str1;
    }

    /**
     * Set the value of str1
     *
     * @param str1 to set
     */
    public void setStr1(String str1) {
        this.str1 = str1;
    }

    /**
     * Return the id of the structure
     *
     * @return {@link String} id
     */
    public String getId() {
        return id;
    }

    /**
     * Set the value of id
     *
     * @param id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
    {@inheritDoc}
     */
    @Override public StructType _getType() {
        return StructDefinitions.topLevelStructInFile;
    }

    /**
    {@inheritDoc}
     */
    @Override public StructValue _getDataValue() {
        // Works on a copy so the static fields written next do not end up in the dynamic store.
        // They are written after the copy, so they take the place of any same-named entries the
        // store already held.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    /**
     * The names passed here must match the field names in StructDefinitions.topLevelStructInFile,
     * because each value is converted against the type of the field with that name.
     */
    protected void _updateDataValue(StructValue dataValue) {
        dataValue.setField("dbl1",
                BindingsUtil.toDataValue(dbl1, _getType().getField("dbl1")));
        dataValue.setField("str1",
                BindingsUtil.toDataValue(str1, _getType().getField("str1")));
        dataValue.setField("id",
                BindingsUtil.toDataValue(id, _getType().getField("id")));
    }

    /**
    {@inheritDoc}
     */
    @Override public void _validate() {
        // Validates a fresh snapshot of static and dynamic fields together, not the Java fields
        // alone.
        _getType().validate(_getDataValue());
    }

    /**
    {@inheritDoc}
     */
    @Override public boolean equals(Object obj) {
        return BindingsUtil.areEqual(this, obj);
    }

    /**
    {@inheritDoc}
     */
    @Override public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    /**
    {@inheritDoc}
     */
    @Override public String toString() {
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    /**
    {@inheritDoc}
     */
    @Override public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    /**
     {@inheritDoc}
     */
    @Override public <T extends Structure> T _convertTo(
                        Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    /**
    {@inheritDoc}
     */
    @Override public void _setDynamicField(String fieldName, DataValue value) {
        // Static names are refused because _getDataValue would overwrite such an entry with the
        // static field's value.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                      "The structure contains static field with name "
                      + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, value);
    }

    /**
    {@inheritDoc}
     */
    @Override public DataValue _getDynamicField(String fieldName) {
        // Only the dynamic store is searched. A static field name throws here unless the store
        // itself holds it.
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                      "The structure doesn't contain dynamic field with name "
                      + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    /**
    {@inheritDoc}
     */
    @Override public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    /**
     * Get the generated StructType of this structure.
     *
     * @return {@link StructType} of this structure
     */
    public static StructType _getClassType() {
        return StructDefinitions.topLevelStructInFile;
    }

    /**
     * Return the canonical name of this structure.
     *
     * @return Canonical name of this structure.
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Return the canonical name of this structure.
     *
     * @return Canonical name of this structure.
     */
    @Override
    public String _getCanonicalName() {
        return __dynamicStructureFields.getName();
    }
    /**
     * Newly instance of this Structure
     *
     * @param structValue StructValue
     * @return TopLevelStructInFile
     */
    public static TopLevelStructInFile _newInstance(StructValue structValue) {
        // The given value becomes the dynamic store as it is. Nothing is read from it, so dbl1,
        // str1 and id stay null until set.
        return new TopLevelStructInFile(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(
                StructDefinitions.topLevelStructInFile.
                getName());
    }

    /**
     * TopLevelStructInFile.Builder class for building this structure
     */
    public static final class Builder {

        private Double dbl1;
        private String str1;
        private String id;

        public Builder() {
        }

        /**
         * Set the value of dbl1
         *
         * @param dbl1 to set
         * @return {@link Builder}
         */
        public Builder setDbl1(Double dbl1) {
            this.dbl1 = dbl1;
            return this;
        }

        /**
         * Set the value of str1
         *
         * @param str1 to set
         * @return {@link Builder}
         */
        public Builder setStr1(String str1) {
            this.str1 = str1;
            return this;
        }

        /**
         * Set the value of id
         *
         * @param id to set
         * @return {@link Builder}
         */
        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * Build TopLevelStructInFile from Builder attributes
         *
         * @return {@link TopLevelStructInFile}
         */
        public TopLevelStructInFile build() {
            // Each call returns a new instance. Fields never set on the builder stay null.
            TopLevelStructInFile topLevelStructInFile = new TopLevelStructInFile();
            topLevelStructInFile.setDbl1(this.dbl1);
            topLevelStructInFile.setStr1(this.str1);
            topLevelStructInFile.setId(this.id);
            return topLevelStructInFile;
        }
    }
}
