package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.ApiEnumeration;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang.Validate;

 /**
  * The Java fields hold the state; they are copied into __origStructValue only by
  * _updateDataValue, which _getDataValue calls.
  */
 public final class Type implements Serializable, StaticStructure {
    private static final long serialVersionUID = 1L;
    /**
     * An open enumeration: valueOf accepts any non-null name and never fails for names it does not
     * know.
     */
    public static final class Category extends ApiEnumeration<Category> {
        /**
         * Enumerated type IDs to speed up switch statements.
         */
        public enum Values {
            /**
             * These names must match the predefined constants exactly, because getEnumValue maps
             * by name().
             */
            GENERIC,
            USER_DEFINED,
            /**
             * This enum value could represent a value defined in a newer
             * version of the IDL, that this bindings version does not have.
             */
            _UNKNOWN
        }

        /**
         * The constants must come before $VALUES, because static initializers run in textual order
         * and a later constant would appear as null in the array.
         */
        public static final Category GENERIC = new Category("GENERIC");
        public static final Category USER_DEFINED = new Category("USER_DEFINED");
        private static final long serialVersionUID = 1L;

        private static final Category[] $VALUES = new Category[] {
            GENERIC,
            USER_DEFINED
        };

        /**
         * Built from $VALUES, so a constant left out of $VALUES is not found by valueOf and gets a
         * separate instance.
         */
        private static final Map<String, Category> $NAME_TO_VALUE_MAP = buildNameMap($VALUES);

        /**
         * Names the instance "_UNKNOWN", so getEnumValue returns Values._UNKNOWN for it.
         */
        private Category() {
            super(Values._UNKNOWN.name());
        }

        private Category(String name) {
            super(name);
        }

        /**
         * @return  The array containing the constants of this enumerated type, in
         *           the order they are declared.
         */
        public static Category[] values() {
            // Returns a copy so callers cannot change the shared array that backs the name map.
            return $VALUES.clone();
        }

        /**
         * @param name  The name of the Category
         * @return  The enumerated type with the specified name. If the enumerated
         *          type does not have a constant with the specified name, a new
         *          constant is created.
         * @throws NullPointerException  This exception is thrown if the
         *          <code>name</code> argument is null
         */
        public static Category valueOf(String name) {
            // A null name throws NullPointerException explicitly, before the map lookup.
            if (name == null) {
                throw new NullPointerException();
            }
            Category predefined = $NAME_TO_VALUE_MAP.get(name);
            if (predefined != null) {
                return predefined;
            }
            // Unknown names get a fresh instance on every call, so valueOf("X") == valueOf("X") is
            // false for them.
            return new Category(name);
        }

        /**
         * Method to detect if this class represents an enumeration value that
         * is unknown in this version of the bindings.
         *
         * @return  true if this value is unknown, false for defined values
         */
        public boolean isUnknown() {
            // True for any name not in Values, e.g. valueOf("FOO").isUnknown().
            return this.getEnumValue() == Values._UNKNOWN;
        }

        /**
         * Method to return Values instance corresponding to
         * the runtime class of this instance, for use in switch statements;
         * if the IDL value is not defined in this version of the bindings,
         * the result will be _UNKNOWN and the raw value can be
         * obtained by calling name().
         *
         * @return The corresponding enum value from the Values enumeration
         *         or Type.Category.Values._UNKNOWN if
         *         bindings do not contain a corresponding definition.
         */
        public Values getEnumValue() {
            try {
                 // Values.valueOf throws IllegalArgumentException for names it lacks; that case
                 // maps to _UNKNOWN.
                 return Values.valueOf(this.name());
            } catch (IllegalArgumentException ex) {
                return Values._UNKNOWN;
            }
        }

        /**
         * After deserialization this returns the shared constant for known names, so ==
         * comparisons with GENERIC still hold.
         */
        private Object readResolve() {
            return valueOf(name());
        }
    }
    private Category category;
    /**
     * The same open-enumeration pattern as Category, with STRUCTURE as the only predefined
     * constant.
     */
    public static final class UserDefinedType extends ApiEnumeration<UserDefinedType> {
        /**
         * Enumerated type IDs to speed up switch statements.
         */
        public enum Values {
            STRUCTURE,
            /**
             * This enum value could represent a value defined in a newer
             * version of the IDL, that this bindings version does not have.
             */
            _UNKNOWN
        }

        /**
         * Must be declared before $VALUES because of static initialization order.
         */
        public static final UserDefinedType STRUCTURE = new UserDefinedType("STRUCTURE");
        private static final long serialVersionUID = 1L;

        private static final UserDefinedType[] $VALUES = new UserDefinedType[] {
            STRUCTURE
        };

        /**
         * Must follow $VALUES, since buildNameMap reads that array.
         */
        private static final Map<String, UserDefinedType> $NAME_TO_VALUE_MAP = buildNameMap($VALUES);

        private UserDefinedType() {
            super(Values._UNKNOWN.name());
        }

        private UserDefinedType(String name) {
            super(name);
        }

        /**
         * @return  The array containing the constants of this enumerated type, in
         *           the order they are declared.
         */
        public static UserDefinedType[] values() {
            return $VALUES.clone();
        }

        /**
         * @param name  The name of the UserDefinedType
         * @return  The enumerated type with the specified name. If the enumerated
         *          type does not have a constant with the specified name, a new
         *          constant is created.
         * @throws NullPointerException  This exception is thrown if the
         *          <code>name</code> argument is null
         */
        public static UserDefinedType valueOf(String name) {
            if (name == null) {
                throw new NullPointerException();
            }
            UserDefinedType predefined = $NAME_TO_VALUE_MAP.get(name);
            if (predefined != null) {
                return predefined;
            }
            // A fresh instance for each unknown name; use name() to compare such values.
            return new UserDefinedType(name);
        }

        /**
         * Method to detect if this class represents an enumeration value that
         * is unknown in this version of the bindings.
         *
         * @return  true if this value is unknown, false for defined values
         */
        public boolean isUnknown() {
            return this.getEnumValue() == Values._UNKNOWN;
        }

        /**
         * Method to return Values instance corresponding to
         * the runtime class of this instance, for use in switch statements;
         * if the IDL value is not defined in this version of the bindings,
         * the result will be _UNKNOWN and the raw value can be
         * obtained by calling name().
         *
         * @return The corresponding enum value from the Values enumeration
         *         or Type.UserDefinedType.Values._UNKNOWN if
         *         bindings do not contain a corresponding definition.
         */
        public Values getEnumValue() {
            try {
                 return Values.valueOf(this.name());
            } catch (IllegalArgumentException ex) {
                return Values._UNKNOWN;
            }
        }

        private Object readResolve() {
            // Keeps deserialized STRUCTURE values identical to the shared constant.
            return valueOf(name());
        }
    }
    private UserDefinedType userDefinedType;
    private String userDefinedTypeName;
    /**
     * Final: the backing struct is never replaced, and _updateDataValue only overwrites its
     * fields.
     */
    protected final StructValue __origStructValue;
    /**
     * Creates a new instance with all attributes initialized to null.
     */
    public Type() {
        // The empty struct carries the name of StructDefinitions.type, as the protected
        // constructor expects.
        this(createEmptyStructValue());
    }
    /**
     * Default constructor that takes the underlying {@link StructValue}
     * backing the object. It expects that the {@link StructValue} passed
     * to it will have a structure name of
     * {@link StructDefinitions#type}.
     */
    protected Type(StructValue newStructValue) {
        // Validate.notNull throws IllegalArgumentException for a null struct value.
        Validate.notNull(newStructValue);
        __origStructValue = newStructValue;
    }
    /**
     * Get the category property value.
     * 
     * @return category
     *     (Type.Category)
     *     null if not set
     */
    public Category getCategory() {
        return this.category;
    }
    /**
     * Set the category property value.
     * 
     * @param category
     *     (Type.Category)
     *     null to reset
     */
    public void setCategory(Category category) {
        this.category = category;
    }
    private GenericInstantiation genericInstantiation;
    /**
     * Get the genericInstantiation property value.
     * 
     * @return genericInstantiation
     *     (GenericInstantiation)
     *     null if not set
     */
    public GenericInstantiation getGenericInstantiation() {
        return this.genericInstantiation;
    }
    /**
     * Set the genericInstantiation property value.
     * 
     * @param genericInstantiation
     *     (GenericInstantiation)
     *     null to reset
     */
    public void setGenericInstantiation(GenericInstantiation genericInstantiation) {
        this.genericInstantiation = genericInstantiation;
    }
    /**
     * Get the userDefinedType property value.
     * 
     * @return userDefinedType
     *     (Type.UserDefinedType)
     *     null if not set
     */
    public UserDefinedType getUserDefinedType() {
        return this.userDefinedType;
    }
    /**
     * Set the userDefinedType property value.
     * 
     * @param userDefinedType
     *     (Type.UserDefinedType)
     *     null to reset
     */
    public void setUserDefinedType(UserDefinedType userDefinedType) {
        this.userDefinedType = userDefinedType;
    }
    /**
     * Get the userDefinedTypeName property value.
     * 
     * @return userDefinedTypeName
     *     (String)
     *     null if not set
     */
    public String getUserDefinedTypeName() {
        return this.userDefinedTypeName;
    }
    /**
     * Set the userDefinedTypeName property value.
     * 
     * @param userDefinedTypeName
     *     (String)
     *     null to reset
     */
    public void setUserDefinedTypeName(String userDefinedTypeName) {
        this.userDefinedTypeName = userDefinedTypeName;
    }
    /**
     * Return the corresponding StructType for this instance. This
     * method will always return {@link com.vmware.vapi.bindings.type.StructType}
     * instance, even for those sub-classes that represent the
     * custom structures or exceptions.
     *
     * @return The StructType for this instance
     */
    public StructType _getType() {
        return StructDefinitions.type;
    }
    /**
     * Return the underlying {@link StructValue} backing this
     * instance. This method will always return a StructValue
     * corresponding to an normal (non-error) structure, even for
     * those sub-classes that represent the custom structures.
     *
     * @return StructValue StructValue for this instance.
     */
    public StructValue _getDataValue() {
        // The setters only change Java fields, so the backing struct is synced here before it is
        // returned.
        _updateDataValue();
        return __origStructValue;
    }
    /**
     * Update the underlying {@link StructValue} backing this instance.
     */
    protected void _updateDataValue() {
        // Every call overwrites all four fields from the current Java fields, whatever the struct
        // held before.
        __origStructValue.setField("category", BindingsUtil.toDataValue(this.category, _getType(), "category"));
        __origStructValue.setField("generic_instantiation", BindingsUtil.toDataValue(this.genericInstantiation, _getType(), "generic_instantiation"));
        __origStructValue.setField("user_defined_type", BindingsUtil.toDataValue(this.userDefinedType, _getType(), "user_defined_type"));
        __origStructValue.setField("user_defined_type_name", BindingsUtil.toDataValue(this.userDefinedTypeName, _getType(), "user_defined_type_name"));
    }
    /**
     * Validate this instance.
     *
     * @throws IllegalArgumentException if there is a violation of the 
     * validity constraints defined in the structure definition
     */
    public void _validate() {
        // Goes through _getDataValue, so validation sees the current field values, not stale
        // struct contents.
        _getType().validate(this._getDataValue());
    }
    /**
     * Check if two instances are equal.
     *
     * @param target instance to compare
     * @return true if the target represents the same object type and
     *          all attribute values in the target are equal 
     */
    public boolean equals(Object target) {
        return BindingsUtil.areEqual(this, target);
    }
    /**
     * Return a hash code value for the object.
     */
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }
    /**
     * Return a string representation of this object.
     *
     * @return A string representation of this object
     */
    public String toString() {
        return BindingsUtil.convertToString(this, __origStructValue);
    }
    /**
     * Check if this instance represents an exception and has a 
     * <pre>_typeName</pre> of the specified exception class' <pre>_typeName</pre>.
     *
     * @param exceptionClass to check
     * @return true if and only if the class represents an error
     *           and has the same <pre>_typeName</pre>
     */
    public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> exceptionClass) {
        return BindingsUtil.hasTypeNameOf(__origStructValue, exceptionClass);
    }
    /**
     * Performs a conversion to the specified structure type.
     *
     * @param <T> The type for the structure. It will always be
     *              {@link com.vmware.vapi.bindings.Structure} or one of its subclasses.
     * @param structClass The class type used to do the conversion. 
     * @return this value converted to an object of the class specified by the parameter, 
     *            if the conversion blueprints are available. 
     **/
    public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> structClass) {
        return BindingsUtil.convertTo(this, structClass);
    }
    /**
     * Return the type of the class. It will always return {@link StructType}
     * for structures and exceptions.
     *
     * @return This class type
     */
    public static StructType _getClassType() {
        return StructDefinitions.type;
    }
    /**
     * Return the canonical name of the underlying structure value.
     *
     * @return This instance's type name
     */
    public String _getCanonicalName() {
        // Read from the backing struct value, which can differ from _getCanonicalTypeName when
        // _newInstance received another struct.
        return __origStructValue.getName();
    }
    /**
     * Return the canonical type name of this class. 
     *
     * @return This class's type name
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }
    /**
     * Constructs an instance with the specific underlying data
     * value. No data value conversion will be performed.
     *
     * @param structValue The StructValue backing the object.
     * @return an instance of {@code Type} corresponding to the
     *         structValue parameter.
     */
    public static Type _newInstance(StructValue structValue) {
        // The Java fields start null and are not read from structValue; the next _getDataValue
        // overwrites its four fields with them.
        return new Type(structValue);
    }
     /**
     * Constructs an empty structure value for this Type
     *
     * @return A new instance of the {@link StructValue} for this type.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.type.getName());
    }
}
