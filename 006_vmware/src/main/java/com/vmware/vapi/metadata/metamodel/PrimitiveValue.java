package com.vmware.vapi.metadata.metamodel;

import com.vmware.vapi.bindings.ApiEnumeration;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Contains value of the constant element.
 */
public final class PrimitiveValue implements Serializable, StaticStructure {

    /**
     * Defines the valid types for values in constant definitions.
     */
    public static final class Type extends ApiEnumeration<Type> {
        private static final long serialVersionUID = 1L;

        /**
         * Mirrors the constants for use in switch statements. _UNKNOWN covers every name that has
         * no constant.
         */
        public enum Values {
            BOOLEAN,
            DOUBLE,
            LONG,
            STRING,
            _UNKNOWN
        }

        public static final Type BOOLEAN = new Type("BOOLEAN");
        public static final Type DOUBLE = new Type("DOUBLE");
        public static final Type LONG = new Type("LONG");
        public static final Type STRING = new Type("STRING");

        private static final Type[] $VALUES = {
            BOOLEAN, DOUBLE, LONG, STRING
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
     * Type of the constant value.
     */
    private PrimitiveValue.Type type;
    /**
     * Boolean value of the constant.
     */
    private Boolean booleanValue;
    /**
     * Double value of the constant.
     */
    private Double doubleValue;
    /**
     * Long value of the constant.
     */
    private Long longValue;
    /**
     * String value of the constant.
     */
    private String stringValue;

    protected final StructValue __origStructValue;

    /**
     * In case of partial instantiation you would need to instantiate
     * the binding object and desired fields using the setters. For optional
     * fields you must use setters.
     */
    public PrimitiveValue() {
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected PrimitiveValue(final StructValue origStructValue) {
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code type}". Type of the constant value.
     *
     * @return "{@code type}" instance of {@link PrimitiveValue.Type}.
     */
    public PrimitiveValue.Type getType() {
        return this.type;
    }

    /**
     * Set "{@code type}". Type of the constant value.
     *
     * @param type "{@code type}" instance of {@link PrimitiveValue.Type}.
     */
    public void setType(final PrimitiveValue.Type type) {
        this.type = type;
    }

    /**
     * Get "{@code booleanValue}". Boolean value of the constant.
     *
     * @return "{@code booleanValue}" instance of {@link Boolean}.
     */
    public Boolean getBooleanValue() {
        return this.booleanValue;
    }

    /**
     * Set "{@code booleanValue}". Boolean value of the constant.
     *
     * @param booleanValue "{@code booleanValue}" instance of {@link Boolean}.
     */
    public void setBooleanValue(final Boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    /**
     * Get "{@code doubleValue}". Double value of the constant.
     *
     * @return "{@code doubleValue}" instance of {@link Double}.
     */
    public Double getDoubleValue() {
        return this.doubleValue;
    }

    /**
     * Set "{@code doubleValue}". Double value of the constant.
     *
     * @param doubleValue "{@code doubleValue}" instance of {@link Double}.
     */
    public void setDoubleValue(final Double doubleValue) {
        this.doubleValue = doubleValue;
    }

    /**
     * Get "{@code longValue}". Long value of the constant.
     *
     * @return "{@code longValue}" instance of {@link Long}.
     */
    public Long getLongValue() {
        return this.longValue;
    }

    /**
     * Set "{@code longValue}". Long value of the constant.
     *
     * @param longValue "{@code longValue}" instance of {@link Long}.
     */
    public void setLongValue(final Long longValue) {
        this.longValue = longValue;
    }

    /**
     * Get "{@code stringValue}". String value of the constant.
     *
     * @return "{@code stringValue}" instance of {@link String}.
     */
    public String getStringValue() {
        return this.stringValue;
    }

    /**
     * Set "{@code stringValue}". String value of the constant.
     *
     * @param stringValue "{@code stringValue}" instance of {@link String}.
     */
    public void setStringValue(final String stringValue) {
        this.stringValue = stringValue;
    }

    /**
     * Get StructType of this {@link PrimitiveValue}.
     *
     * @return {@link StructType} of this type.
     */
    public StructType _getType() {
        return StructDefinitions.primitiveValue;
    }

    /**
     * Get the underlying struct value for this {@link PrimitiveValue}. The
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
        __origStructValue.setField("boolean_value", BindingsUtil.toDataValue(this.booleanValue,
                                                                _getType(),
                                                                "boolean_value"));
        __origStructValue.setField("double_value", BindingsUtil.toDataValue(this.doubleValue,
                                                                _getType(),
                                                                "double_value"));
        __origStructValue.setField("long_value", BindingsUtil.toDataValue(this.longValue,
                                                                _getType(),
                                                                "long_value"));
        __origStructValue.setField("string_value", BindingsUtil.toDataValue(this.stringValue,
                                                                _getType(),
                                                                "string_value"));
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
        return StructDefinitions.primitiveValue;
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
    public static PrimitiveValue _newInstance(StructValue structValue) {
        return new PrimitiveValue(structValue);
    }

    /**
     * Returns a {@link StructValue} instance that has all the fields
     * initialized to the default values.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.primitiveValue.getName());
    }
}
