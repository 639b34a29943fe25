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
 * Describes the type information of a typed element in the interface definition language.
 */
public final class Type implements Serializable, StaticStructure {

    /**
     * Provides enumeration value for each category of the type.
     */
    public static final class Category extends ApiEnumeration<Category> {
        private static final long serialVersionUID = 1L;

        /**
         * Mirrors the constants for use in switch statements. _UNKNOWN covers every name that has
         * no constant.
         */
        public enum Values {
            BUILTIN,
            USER_DEFINED,
            GENERIC,
            _UNKNOWN
        }

        public static final Category BUILTIN = new Category("BUILTIN");
        public static final Category USER_DEFINED = new Category("USER_DEFINED");
        public static final Category GENERIC = new Category("GENERIC");

        private static final Category[] $VALUES = {
            BUILTIN, USER_DEFINED, GENERIC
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

    /**
     * Provides enumeration value for each of the built-in types.
     */
    public static final class BuiltinType extends ApiEnumeration<BuiltinType> {
        private static final long serialVersionUID = 1L;

        /**
         * Mirrors the constants for use in switch statements. _UNKNOWN covers every name that has
         * no constant.
         */
        public enum Values {
            VOID,
            BOOLEAN,
            LONG,
            DOUBLE,
            STRING,
            BINARY,
            SECRET,
            DATE_TIME,
            ID,
            URI,
            ANY_ERROR,
            DYNAMIC_STRUCTURE,
            OPAQUE,
            _UNKNOWN
        }

        public static final BuiltinType VOID = new BuiltinType("VOID");
        public static final BuiltinType BOOLEAN = new BuiltinType("BOOLEAN");
        public static final BuiltinType LONG = new BuiltinType("LONG");
        public static final BuiltinType DOUBLE = new BuiltinType("DOUBLE");
        public static final BuiltinType STRING = new BuiltinType("STRING");
        public static final BuiltinType BINARY = new BuiltinType("BINARY");
        public static final BuiltinType SECRET = new BuiltinType("SECRET");
        public static final BuiltinType DATE_TIME = new BuiltinType("DATE_TIME");
        public static final BuiltinType ID = new BuiltinType("ID");
        public static final BuiltinType URI = new BuiltinType("URI");
        public static final BuiltinType ANY_ERROR = new BuiltinType("ANY_ERROR");
        public static final BuiltinType DYNAMIC_STRUCTURE = new BuiltinType("DYNAMIC_STRUCTURE");
        public static final BuiltinType OPAQUE = new BuiltinType("OPAQUE");

        private static final BuiltinType[] $VALUES = {
            VOID, BOOLEAN, LONG, DOUBLE, STRING, BINARY, SECRET, DATE_TIME, ID, URI, ANY_ERROR, DYNAMIC_STRUCTURE, OPAQUE
        };
        private static final Map<String, BuiltinType> $NAME_TO_VALUE_MAP
            = ApiEnumeration.buildNameMap($VALUES);

        private BuiltinType() {
            super(Values._UNKNOWN.name());
        }

        private BuiltinType(final String name) {
            super(name);
        }

        public static BuiltinType[] values() {
            return $VALUES.clone();
        }

        /**
         * A known name returns the shared constant; any other name gets a new unknown instance.
         */
        public static BuiltinType valueOf(final String name) {
            if (name == null) {
                throw new NullPointerException();
            }
            final BuiltinType predefined = $NAME_TO_VALUE_MAP.get(name);
            if (predefined != null) {
                return predefined;
            }
            // return new unknown instance
            return new BuiltinType(name);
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
     * Category of this type.
     */
    private Type.Category category;
    /**
     * Category of the built-in type.
     */
    private Type.BuiltinType builtinType;
    /**
     * Identifier and type of the user defined type.
     */
    private UserDefinedType userDefinedType;
    /**
     * Instantiation of one of the generic types.
     */
    private GenericInstantiation genericInstantiation;

    protected final StructValue __origStructValue;

    /**
     * In case of partial instantiation you would need to instantiate
     * the binding object and desired fields using the setters. For optional
     * fields you must use setters.
     */
    public Type() {
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected Type(final StructValue origStructValue) {
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code category}". Category of this type.
     *
     * @return "{@code category}" instance of {@link Type.Category}.
     */
    public Type.Category getCategory() {
        return this.category;
    }

    /**
     * Set "{@code category}". Category of this type.
     *
     * @param category "{@code category}" instance of {@link Type.Category}.
     */
    public void setCategory(final Type.Category category) {
        this.category = category;
    }

    /**
     * Get "{@code builtinType}". Category of the built-in type.
     *
     * @return "{@code builtinType}" instance of {@link Type.BuiltinType}.
     */
    public Type.BuiltinType getBuiltinType() {
        return this.builtinType;
    }

    /**
     * Set "{@code builtinType}". Category of the built-in type.
     *
     * @param builtinType "{@code builtinType}" instance of {@link Type.BuiltinType}.
     */
    public void setBuiltinType(final Type.BuiltinType builtinType) {
        this.builtinType = builtinType;
    }

    /**
     * Get "{@code userDefinedType}". Identifier and type of the user defined type.
     *
     * @return "{@code userDefinedType}" instance of {@link UserDefinedType}.
     */
    public UserDefinedType getUserDefinedType() {
        return this.userDefinedType;
    }

    /**
     * Set "{@code userDefinedType}". Identifier and type of the user defined type.
     *
     * @param userDefinedType "{@code userDefinedType}" instance of {@link UserDefinedType}.
     */
    public void setUserDefinedType(final UserDefinedType userDefinedType) {
        this.userDefinedType = userDefinedType;
    }

    /**
     * Get "{@code genericInstantiation}". Instantiation of one of the generic types.
     *
     * @return "{@code genericInstantiation}" instance of {@link GenericInstantiation}.
     */
    public GenericInstantiation getGenericInstantiation() {
        return this.genericInstantiation;
    }

    /**
     * Set "{@code genericInstantiation}". Instantiation of one of the generic types.
     *
     * @param genericInstantiation "{@code genericInstantiation}" instance of {@link GenericInstantiation}.
     */
    public void setGenericInstantiation(final GenericInstantiation genericInstantiation) {
        this.genericInstantiation = genericInstantiation;
    }

    /**
     * Get StructType of this {@link Type}.
     *
     * @return {@link StructType} of this type.
     */
    public StructType _getType() {
        return StructDefinitions.type;
    }

    /**
     * Get the underlying struct value for this {@link Type}. The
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
        __origStructValue.setField("builtin_type", BindingsUtil.toDataValue(this.builtinType,
                                                                _getType(),
                                                                "builtin_type"));
        __origStructValue.setField("user_defined_type", BindingsUtil.toDataValue(this.userDefinedType,
                                                                _getType(),
                                                                "user_defined_type"));
        __origStructValue.setField("generic_instantiation", BindingsUtil.toDataValue(this.genericInstantiation,
                                                                _getType(),
                                                                "generic_instantiation"));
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
        return StructDefinitions.type;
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
    public static Type _newInstance(StructValue structValue) {
        return new Type(structValue);
    }

    /**
     * Returns a {@link StructValue} instance that has all the fields
     * initialized to the default values.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.type.getName());
    }

    /**
     * Builder for {@link Type}. The constructor takes the required fields; optional
     * fields are set through the setters.
     */
    public static final class Builder {
        private Type.Category category;
        private Type.BuiltinType builtinType;
        private UserDefinedType userDefinedType;
        private GenericInstantiation genericInstantiation;

        /**
         * Constructor with parameters for the required properties of
         * {@link Type}.
         */
        public Builder(Type.Category category) {
            this.category = category;
        }

        public Builder setBuiltinType(Type.BuiltinType builtinType) {
            this.builtinType = builtinType;
            return this;
        }

        public Builder setUserDefinedType(UserDefinedType userDefinedType) {
            this.userDefinedType = userDefinedType;
            return this;
        }

        public Builder setGenericInstantiation(GenericInstantiation genericInstantiation) {
            this.genericInstantiation = genericInstantiation;
            return this;
        }

        /**
         * Every call returns a new, independent instance.
         */
        public Type build() {
            Type result = new Type();
            result.setCategory(this.category);
            result.setBuiltinType(this.builtinType);
            result.setUserDefinedType(this.userDefinedType);
            result.setGenericInstantiation(this.genericInstantiation);
            return result;
        }
    }
}
