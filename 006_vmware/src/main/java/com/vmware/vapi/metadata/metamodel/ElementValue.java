package com.vmware.vapi.metadata.metamodel;

import com.vmware.vapi.bindings.ApiEnumeration;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Describes the value of a metadata element.
 */
public final class ElementValue implements Serializable, StaticStructure {

    /**
     * Defines the valid types for values in metadata elements.
     */
    public static final class Type extends ApiEnumeration<Type> {
        private static final long serialVersionUID = 1L;

        /**
         * Mirrors the constants for use in switch statements. _UNKNOWN covers every name that has
         * no constant.
         */
        public enum Values {
            LONG,
            STRING,
            STRING_LIST,
            STRUCTURE_REFERENCE,
            STRUCTURE_REFERENCE_LIST,
            _UNKNOWN
        }

        public static final Type LONG = new Type("LONG");
        public static final Type STRING = new Type("STRING");
        public static final Type STRING_LIST = new Type("STRING_LIST");
        public static final Type STRUCTURE_REFERENCE = new Type("STRUCTURE_REFERENCE");
        public static final Type STRUCTURE_REFERENCE_LIST = new Type("STRUCTURE_REFERENCE_LIST");

        private static final Type[] $VALUES = {
            LONG, STRING, STRING_LIST, STRUCTURE_REFERENCE, STRUCTURE_REFERENCE_LIST
        };
        private static final Map<String, Type> $NAME_TO_VALUE_MAP
            = ApiEnumeration.buildNameMap($VALUES);

        private Type() {
            super(Values._UNKNOWN.name());
        }

        private Type(final String name) {
            super(name);
        }

        public static Type[] values() {
            return $VALUES.clone();
        }

        /**
         * A known name returns the shared constant; any other name gets a new unknown instance.
         */
        public static Type valueOf(final String name) {
            if (name == null) {
                throw new NullPointerException();
            }
            final Type predefined = $NAME_TO_VALUE_MAP.get(name);
            if (predefined != null) {
                return predefined;
            }
            // return new unknown instance
            return new Type(name);
        }

        /**
         * Check whether this enum instance was created on an enum extension
         * in a bindings version not recognized by this runtime.
         *
         * @return
         * {@code true} if this enum was created as an unknown instance,
         * {@code false} otherwise.
         */
        public boolean isUnknown() {
            return getEnumValue() == Values._UNKNOWN;
        }

        /**
         * Return value to which this instance is mapped, or {@code _UNKNOWN}
         * if this instance was not created as a constant.
         *
         * @return Value to which this instance is mapped.
         */
        public Values getEnumValue() {
            try {
                return Values.valueOf(name());
            } catch (IllegalArgumentException exception) {
                return Values._UNKNOWN;
            }
        }

        /**
         * Resolve constant instances after deserialization.
         *
         * @return Object to be used as the result of deserialization
         */
        private Object readResolve() {
            return valueOf(name());
        }
    }

    private static final long serialVersionUID = 1L;

    /**
     * Type of the value.
     */
    private ElementValue.Type type;
    /**
     * Long value of the metadata element.
     */
    private Long longValue;
    /**
     * String value of the metadata element.
     */
    private String stringValue;
    /**
     * List of strings value of the metadata element.
     */
    private List<String> listValue;
    /**
     * Identifier of the structure element.
     */
    private String structureId;
    /**
     * List of identifiers of the structure elements.
     */
    private List<String> structureIds;

    protected final StructValue __origStructValue;

    /**
     * In case of partial instantiation you would need to instantiate
     * the binding object and desired fields using the setters. For optional
     * fields you must use setters.
     */
    public ElementValue() {
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected ElementValue(final StructValue origStructValue) {
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code type}". Type of the value.
     *
     * @return "{@code type}" instance of {@link ElementValue.Type}.
     */
    public ElementValue.Type getType() {
        return this.type;
    }

    /**
     * Set "{@code type}". Type of the value.
     *
     * @param type "{@code type}" instance of {@link ElementValue.Type}.
     */
    public void setType(final ElementValue.Type type) {
        this.type = type;
    }

    /**
     * Get "{@code longValue}". Long value of the metadata element.
     *
     * @return "{@code longValue}" instance of {@link Long}.
     */
    public Long getLongValue() {
        return this.longValue;
    }

    /**
     * Set "{@code longValue}". Long value of the metadata element.
     *
     * @param longValue "{@code longValue}" instance of {@link Long}.
     */
    public void setLongValue(final Long longValue) {
        this.longValue = longValue;
    }

    /**
     * Get "{@code stringValue}". String value of the metadata element.
     *
     * @return "{@code stringValue}" instance of {@link String}.
     */
    public String getStringValue() {
        return this.stringValue;
    }

    /**
     * Set "{@code stringValue}". String value of the metadata element.
     *
     * @param stringValue "{@code stringValue}" instance of {@link String}.
     */
    public void setStringValue(final String stringValue) {
        this.stringValue = stringValue;
    }

    /**
     * Get "{@code listValue}". List of strings value of the metadata element.
     *
     * @return "{@code listValue}" instance of {@link List}.
     */
    public List<String> getListValue() {
        return this.listValue;
    }

    /**
     * Set "{@code listValue}". List of strings value of the metadata element.
     *
     * @param listValue "{@code listValue}" instance of {@link List}.
     */
    public void setListValue(final List<String> listValue) {
        this.listValue = listValue;
    }

    /**
     * Get "{@code structureId}". Identifier of the structure element.
     *
     * @return "{@code structureId}" instance of {@link String}.
     */
    public String getStructureId() {
        return this.structureId;
    }

    /**
     * Set "{@code structureId}". Identifier of the structure element.
     *
     * @param structureId "{@code structureId}" instance of {@link String}.
     */
    public void setStructureId(final String structureId) {
        this.structureId = structureId;
    }

    /**
     * Get "{@code structureIds}". List of identifiers of the structure elements.
     *
     * @return "{@code structureIds}" instance of {@link List}.
     */
    public List<String> getStructureIds() {
        return this.structureIds;
    }

    /**
     * Set "{@code structureIds}". List of identifiers of the structure elements.
     *
     * @param structureIds "{@code structureIds}" instance of {@link List}.
     */
    public void setStructureIds(final List<String> structureIds) {
        this.structureIds = structureIds;
    }

    /**
     * Get StructType of this {@link ElementValue}.
     *
     * @return {@link StructType} of this type.
     */
    public StructType _getType() {
        return StructDefinitions.elementValue;
    }

    /**
     * Get the underlying struct value for this {@link ElementValue}. The
     * {@link com.vmware.vapi.data.DataValue} is "lazy updated" with any changes made
     * to the corresponding binding.
     *
     * @return {@link StructValue} corresponding to this binding type.
     */
    public StructValue _getDataValue() {
        _updateDataValue();
        return __origStructValue;
    }

    /**
     * Update the DataValue based on the current binding field values.
     */
    protected void _updateDataValue() {
        __origStructValue.setField("type", BindingsUtil.toDataValue(this.type,
                                                                _getType(),
                                                                "type"));
        __origStructValue.setField("long_value", BindingsUtil.toDataValue(this.longValue,
                                                                _getType(),
                                                                "long_value"));
        __origStructValue.setField("string_value", BindingsUtil.toDataValue(this.stringValue,
                                                                _getType(),
                                                                "string_value"));
        __origStructValue.setField("list_value", BindingsUtil.toDataValue(this.listValue,
                                                                _getType(),
                                                                "list_value"));
        __origStructValue.setField("structure_id", BindingsUtil.toDataValue(this.structureId,
                                                                _getType(),
                                                                "structure_id"));
        __origStructValue.setField("structure_ids", BindingsUtil.toDataValue(this.structureIds,
                                                                _getType(),
                                                                "structure_ids"));
    }

    /**
     * Validate binding.
     */
    public void _validate() {
        _getType().validate(_getDataValue());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object obj) {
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
    public String toString() {
        return BindingsUtil.convertToString(this, __origStructValue);
    }

    public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(this.__origStructValue, clazz);
    }

    public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    public static StructType _getClassType() {
        return StructDefinitions.elementValue;
    }

    /**
     * {@inheritDoc}
     */
    public String _getCanonicalName() {
        return __origStructValue.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * @throws IllegalArgumentException if {@code structValue} is {@code null}
     */
    public static ElementValue _newInstance(StructValue structValue) {
        return new ElementValue(structValue);
    }

    /**
     * Returns a {@link StructValue} instance that has all the fields
     * initialized to the default values.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.elementValue.getName());
    }
}
