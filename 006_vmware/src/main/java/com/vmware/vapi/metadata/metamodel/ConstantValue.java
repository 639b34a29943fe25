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
 * Contains the metamodel information of the constant element.
 */
public final class ConstantValue implements Serializable, StaticStructure {

    /**
     * Defines the kind of values a constant element can have.
     */
    public static final class Category extends ApiEnumeration<Category> {
        private static final long serialVersionUID = 1L;

        /**
         * Mirrors the constants for use in switch statements. _UNKNOWN covers every name that has
         * no constant.
         */
        public enum Values {
            PRIMITIVE,
            LIST,
            _UNKNOWN
        }

        public static final Category PRIMITIVE = new Category("PRIMITIVE");
        public static final Category LIST = new Category("LIST");

        private static final Category[] $VALUES = {
            PRIMITIVE, LIST
        };
        private static final Map<String, Category> $NAME_TO_VALUE_MAP
            = ApiEnumeration.buildNameMap($VALUES);

        private Category() {
            super(Values._UNKNOWN.name());
        }

        private Category(final String name) {
            super(name);
        }

        public static Category[] values() {
            return $VALUES.clone();
        }

        /**
         * A known name returns the shared constant; any other name gets a new unknown instance.
         */
        public static Category valueOf(final String name) {
            if (name == null) {
                throw new NullPointerException();
            }
            final Category predefined = $NAME_TO_VALUE_MAP.get(name);
            if (predefined != null) {
                return predefined;
            }
            // return new unknown instance
            return new Category(name);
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
     * Category of the type of constant value.
     */
    private ConstantValue.Category category;
    /**
     * Primitive value of the constant element.
     */
    private PrimitiveValue primitiveValue;
    /**
     * List value of the constant element.
     */
    private List<PrimitiveValue> listValue;

    protected final StructValue __origStructValue;

    /**
     * In case of partial instantiation you would need to instantiate
     * the binding object and desired fields using the setters. For optional
     * fields you must use setters.
     */
    public ConstantValue() {
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected ConstantValue(final StructValue origStructValue) {
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code category}". Category of the type of constant value.
     *
     * @return "{@code category}" instance of {@link ConstantValue.Category}.
     */
    public ConstantValue.Category getCategory() {
        return this.category;
    }

    /**
     * Set "{@code category}". Category of the type of constant value.
     *
     * @param category "{@code category}" instance of {@link ConstantValue.Category}.
     */
    public void setCategory(final ConstantValue.Category category) {
        this.category = category;
    }

    /**
     * Get "{@code primitiveValue}". Primitive value of the constant element.
     *
     * @return "{@code primitiveValue}" instance of {@link PrimitiveValue}.
     */
    public PrimitiveValue getPrimitiveValue() {
        return this.primitiveValue;
    }

    /**
     * Set "{@code primitiveValue}". Primitive value of the constant element.
     *
     * @param primitiveValue "{@code primitiveValue}" instance of {@link PrimitiveValue}.
     */
    public void setPrimitiveValue(final PrimitiveValue primitiveValue) {
        this.primitiveValue = primitiveValue;
    }

    /**
     * Get "{@code listValue}". List value of the constant element.
     *
     * @return "{@code listValue}" instance of {@link List}.
     */
    public List<PrimitiveValue> getListValue() {
        return this.listValue;
    }

    /**
     * Set "{@code listValue}". List value of the constant element.
     *
     * @param listValue "{@code listValue}" instance of {@link List}.
     */
    public void setListValue(final List<PrimitiveValue> listValue) {
        this.listValue = listValue;
    }

    /**
     * Get StructType of this {@link ConstantValue}.
     *
     * @return {@link StructType} of this type.
     */
    public StructType _getType() {
        return StructDefinitions.constantValue;
    }

    /**
     * Get the underlying struct value for this {@link ConstantValue}. The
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
        __origStructValue.setField("category", BindingsUtil.toDataValue(this.category,
                                                                _getType(),
                                                                "category"));
        __origStructValue.setField("primitive_value", BindingsUtil.toDataValue(this.primitiveValue,
                                                                _getType(),
                                                                "primitive_value"));
        __origStructValue.setField("list_value", BindingsUtil.toDataValue(this.listValue,
                                                                _getType(),
                                                                "list_value"));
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
        return StructDefinitions.constantValue;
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
    public static ConstantValue _newInstance(StructValue structValue) {
        return new ConstantValue(structValue);
    }

    /**
     * Returns a {@link StructValue} instance that has all the fields
     * initialized to the default values.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.constantValue.getName());
    }
}
