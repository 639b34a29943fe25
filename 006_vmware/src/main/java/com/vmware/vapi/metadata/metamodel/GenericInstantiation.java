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
 * Describes the instantiation of a generic type: list, set, optional or map.
 */
public final class GenericInstantiation implements Serializable, StaticStructure {

    /**
     * Provides the enumeration of the generic types.
     */
    public static final class GenericType extends ApiEnumeration<GenericType> {
        private static final long serialVersionUID = 1L;

        /**
         * Mirrors the constants for use in switch statements. _UNKNOWN covers every name that has
         * no constant.
         */
        public enum Values {
            LIST,
            MAP,
            OPTIONAL,
            SET,
            _UNKNOWN
        }

        public static final GenericType LIST = new GenericType("LIST");
        public static final GenericType MAP = new GenericType("MAP");
        public static final GenericType OPTIONAL = new GenericType("OPTIONAL");
        public static final GenericType SET = new GenericType("SET");

        private static final GenericType[] $VALUES = {
            LIST, MAP, OPTIONAL, SET
        };
        private static final Map<String, GenericType> $NAME_TO_VALUE_MAP
            = ApiEnumeration.buildNameMap($VALUES);

        private GenericType() {
            super(Values._UNKNOWN.name());
        }

        private GenericType(final String name) {
            super(name);
        }

        public static GenericType[] values() {
            return $VALUES.clone();
        }

        /**
         * A known name returns the shared constant; any other name gets a new unknown instance.
         */
        public static GenericType valueOf(final String name) {
            if (name == null) {
                throw new NullPointerException();
            }
            final GenericType predefined = $NAME_TO_VALUE_MAP.get(name);
            if (predefined != null) {
                return predefined;
            }
            // return new unknown instance
            return new GenericType(name);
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
     * The generic type that is being instantiated.
     */
    private GenericInstantiation.GenericType genericType;
    /**
     * Type of the element of a list, set or optional.
     */
    private Type elementType;
    /**
     * Type of the key of a map.
     */
    private Type mapKeyType;
    /**
     * Type of the value of a map.
     */
    private Type mapValueType;

    protected final StructValue __origStructValue;

    /**
     * In case of partial instantiation you would need to instantiate
     * the binding object and desired fields using the setters. For optional
     * fields you must use setters.
     */
    public GenericInstantiation() {
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected GenericInstantiation(final StructValue origStructValue) {
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code genericType}". The generic type that is being instantiated.
     *
     * @return "{@code genericType}" instance of {@link GenericInstantiation.GenericType}.
     */
    public GenericInstantiation.GenericType getGenericType() {
        return this.genericType;
    }

    /**
     * Set "{@code genericType}". The generic type that is being instantiated.
     *
     * @param genericType "{@code genericType}" instance of {@link GenericInstantiation.GenericType}.
     */
    public void setGenericType(final GenericInstantiation.GenericType genericType) {
        this.genericType = genericType;
    }

    /**
     * Get "{@code elementType}". Type of the element of a list, set or optional.
     *
     * @return "{@code elementType}" instance of {@link Type}.
     */
    public Type getElementType() {
        return this.elementType;
    }

    /**
     * Set "{@code elementType}". Type of the element of a list, set or optional.
     *
     * @param elementType "{@code elementType}" instance of {@link Type}.
     */
    public void setElementType(final Type elementType) {
        this.elementType = elementType;
    }

    /**
     * Get "{@code mapKeyType}". Type of the key of a map.
     *
     * @return "{@code mapKeyType}" instance of {@link Type}.
     */
    public Type getMapKeyType() {
        return this.mapKeyType;
    }

    /**
     * Set "{@code mapKeyType}". Type of the key of a map.
     *
     * @param mapKeyType "{@code mapKeyType}" instance of {@link Type}.
     */
    public void setMapKeyType(final Type mapKeyType) {
        this.mapKeyType = mapKeyType;
    }

    /**
     * Get "{@code mapValueType}". Type of the value of a map.
     *
     * @return "{@code mapValueType}" instance of {@link Type}.
     */
    public Type getMapValueType() {
        return this.mapValueType;
    }

    /**
     * Set "{@code mapValueType}". Type of the value of a map.
     *
     * @param mapValueType "{@code mapValueType}" instance of {@link Type}.
     */
    public void setMapValueType(final Type mapValueType) {
        this.mapValueType = mapValueType;
    }

    /**
     * Get StructType of this {@link GenericInstantiation}.
     *
     * @return {@link StructType} of this type.
     */
    public StructType _getType() {
        return StructDefinitions.genericInstantiation;
    }

    /**
     * Get the underlying struct value for this {@link GenericInstantiation}. The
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
        __origStructValue.setField("generic_type", BindingsUtil.toDataValue(this.genericType,
                                                                _getType(),
                                                                "generic_type"));
        __origStructValue.setField("element_type", BindingsUtil.toDataValue(this.elementType,
                                                                _getType(),
                                                                "element_type"));
        __origStructValue.setField("map_key_type", BindingsUtil.toDataValue(this.mapKeyType,
                                                                _getType(),
                                                                "map_key_type"));
        __origStructValue.setField("map_value_type", BindingsUtil.toDataValue(this.mapValueType,
                                                                _getType(),
                                                                "map_value_type"));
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
        return StructDefinitions.genericInstantiation;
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
    public static GenericInstantiation _newInstance(StructValue structValue) {
        return new GenericInstantiation(structValue);
    }

    /**
     * Returns a {@link StructValue} instance that has all the fields
     * initialized to the default values.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.genericInstantiation.getName());
    }
}
