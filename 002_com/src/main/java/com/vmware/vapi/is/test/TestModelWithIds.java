/*
 * Provides a mutable binding object for the test_model_with_ids struct: eight typed properties
 * mirror the fields of StructDefinitions.testModelWithIds, and a StructValue carries any extra
 * dynamic fields. _getDataValue copies that StructValue and writes every typed property into the
 * copy, converting each with its own field type. Validation works on the result of _getDataValue,
 * and equality, hashing and string conversion are delegated to BindingsUtil. The nested Builder
 * takes every property except optionalId in its constructor, then copies the values into a new
 * instance through the setters.
 */
package com.vmware.vapi.is.test;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

public final class TestModelWithIds implements Serializable, StaticStructure {


    private String id;
    private String optionalId;
    private Set<String> setOfIds;
    private Set<String> setOfStrings;
    private List<String> listOfIds;
    private List<String> listOfStrings;
    private Map<String, String> mapWithIdKey;
    private NestedModel nestedModel;

    /**
     * This field holds the dynamic fields and supplies the canonical name. The constructor rejects
     * null for it, so it is never null after construction.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * The struct starts with an empty StructValue named after the descriptor, so _getCanonicalName
     * returns "com.vmware.vapi.is.test.test_model_with_ids".
     */
    public TestModelWithIds() {
        this(createEmptyStructValue());
    }

    /**
     * Commons-lang Validate.notNull throws IllegalArgumentException for null. The StructValue is
     * stored as given, so the caller and this object share it.
     */
    protected TestModelWithIds(StructValue __dynamicStructureFields) {
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOptionalId() {
        return this.optionalId;
    }

    public void setOptionalId(String optionalId) {
        this.optionalId = optionalId;
    }

    public Set<String> getSetOfIds() {
        return this.setOfIds;
    }

    public void setSetOfIds(Set<String> setOfIds) {
        this.setOfIds = setOfIds;
    }

    public Set<String> getSetOfStrings() {
        return this.setOfStrings;
    }

    public void setSetOfStrings(Set<String> setOfStrings) {
        this.setOfStrings = setOfStrings;
    }

    public List<String> getListOfIds() {
        return this.listOfIds;
    }

    public void setListOfIds(List<String> listOfIds) {
        this.listOfIds = listOfIds;
    }

    public List<String> getListOfStrings() {
        return this.listOfStrings;
    }

    public void setListOfStrings(List<String> listOfStrings) {
        this.listOfStrings = listOfStrings;
    }

    public Map<String, String> getMapWithIdKey() {
        return this.mapWithIdKey;
    }

    public void setMapWithIdKey(Map<String, String> mapWithIdKey) {
        this.mapWithIdKey = mapWithIdKey;
    }

    public NestedModel getNestedModel() {
        return this.nestedModel;
    }

    public void setNestedModel(NestedModel nestedModel) {
        this.nestedModel = nestedModel;
    }

    public StructType _getType() {
        return StructDefinitions.testModelWithIds;
    }

    /**
     * Working on a copy keeps the converted static values out of __dynamicStructureFields. If the
     * stored StructValue already has an entry named, say, "id", the typed property overwrites it
     * in the copy.
     */
    public StructValue _getDataValue() {
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    /**
     * Each property is converted with its own declared type; for example, mapWithIdKey uses
     * MapType(IdType, StringType). A null property is passed to BindingsUtil.toDataValue like any
     * other value.
     */
    protected void _updateDataValue(StructValue value) {
        value.setField("id", BindingsUtil.toDataValue(id, _getType().getField("id")));
        value.setField("optional_id", BindingsUtil.toDataValue(optionalId, _getType().getField("optional_id")));
        value.setField("set_of_ids", BindingsUtil.toDataValue(setOfIds, _getType().getField("set_of_ids")));
        value.setField("set_of_strings", BindingsUtil.toDataValue(setOfStrings, _getType().getField("set_of_strings")));
        value.setField("list_of_ids", BindingsUtil.toDataValue(listOfIds, _getType().getField("list_of_ids")));
        value.setField("list_of_strings", BindingsUtil.toDataValue(listOfStrings, _getType().getField("list_of_strings")));
        value.setField("map_with_id_key", BindingsUtil.toDataValue(mapWithIdKey, _getType().getField("map_with_id_key")));
        value.setField("nested_model", BindingsUtil.toDataValue(nestedModel, _getType().getField("nested_model")));
    }

    /**
     * Validation runs on a freshly built data value, so it sees the current property values
     * together with the dynamic fields.
     */
    public void _validate() {
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(Object obj) {
        // equals and hashCode both delegate to BindingsUtil, so they stay consistent with each
        // other.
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

    public boolean _hasTypeNameOf(Class<? extends Structure> superClass) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, superClass);
    }

    public <T extends Structure> T _convertTo(Class<T> targetType) {
        return BindingsUtil.convertTo(this, targetType);
    }

    /**
     * Names of static fields are rejected, for example "nested_model", so a dynamic value cannot
     * shadow a typed property. Any other name is written into the shared StructValue, replacing an
     * earlier value of the same name.
     */
    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    /**
     * An unknown name raises BindingsException instead of returning null.
     */
    public DataValue _getDynamicField(String fieldName) {
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    public static StructType _getClassType() {
        return StructDefinitions.testModelWithIds;
    }

    /**
     * The name is read from the instance's StructValue. It can differ from _getCanonicalTypeName
     * when _newInstance receives a StructValue with another name.
     */
    public String _getCanonicalName() {
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * The given StructValue is wrapped without copying it and without checking its name. A null
     * argument is rejected by the constructor.
     */
    public static TestModelWithIds _newInstance(StructValue structValue) {
        return new TestModelWithIds(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.testModelWithIds.getName());
    }

    /**
     * build() can be called more than once. Each call yields a new instance, but all of them share
     * the same collection and NestedModel references held by the builder.
     */
    public static final class Builder {
        private String id;
        private String optionalId;
        private Set<String> setOfIds;
        private Set<String> setOfStrings;
        private List<String> listOfIds;
        private List<String> listOfStrings;
        private Map<String, String> mapWithIdKey;
        private NestedModel nestedModel;

        public Builder(String id, Set<String> setOfIds, Set<String> setOfStrings, List<String> listOfIds, List<String> listOfStrings, Map<String, String> mapWithIdKey, NestedModel nestedModel) {
            this.id = id;
            this.setOfIds = setOfIds;
            this.setOfStrings = setOfStrings;
            this.listOfIds = listOfIds;
            this.listOfStrings = listOfStrings;
            this.mapWithIdKey = mapWithIdKey;
            this.nestedModel = nestedModel;
        }

        public Builder setOptionalId(String _optionalId) {
            this.optionalId = _optionalId;
            return this;
        }

        /**
         * Using the public no-argument constructor gives the result an empty dynamic StructValue.
         * optionalId stays null unless setOptionalId was called.
         */
        public TestModelWithIds build() {
            TestModelWithIds result = new TestModelWithIds();
            result.setId(this.id);
            result.setOptionalId(this.optionalId);
            result.setSetOfIds(this.setOfIds);
            result.setSetOfStrings(this.setOfStrings);
            result.setListOfIds(this.listOfIds);
            result.setListOfStrings(this.listOfStrings);
            result.setMapWithIdKey(this.mapWithIdKey);
            result.setNestedModel(this.nestedModel);
            return result;
        }
    }

    private static final long serialVersionUID = 1L;
}
