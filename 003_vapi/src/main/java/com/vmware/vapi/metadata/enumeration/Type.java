package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.ApiEnumeration;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * \brief
 * Represents a type in the system.
 *
 * This structure is used to carry all the information that is needed to
 * obtain the full metadata of a type in the system.
 */
public final class Type
         implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * \brief
     * Represents a category of a type.
     *
     * This enumeration is used to describe the type category - built-in or
     * defined by the user.
     */
    public static final class Category extends ApiEnumeration<Category> {

        /**
         * _UNKNOWN lets getEnumValue map names that this binding does not define.
         */
        public enum Values {
            /**
             * The value defined in IDL interface.
             */
            GENERIC, 
            /**
             * The value defined in IDL interface.
             */
            USER_DEFINED,/**
             * Represents unknown enumeration value.
             */
            _UNKNOWN,
        }

        /**
         * \brief
         * A built-in type.
         */
        public static final Category GENERIC = new Category("GENERIC");
        /**
         * \brief
         * User defined type.
         */
        public static final Category USER_DEFINED = new Category("USER_DEFINED");

        /**
         * Holds only the predefined constants. values() hands out a clone, so callers cannot alter
         * this array.
         */
        private static final Category[] $VALUES = { GENERIC, USER_DEFINED };

        /**
         * valueOf uses this map to return the shared constant for a known name, so known values
         * are always the same instance.
         */
        private static final Map<String, Category> $NAME_TO_VALUE_MAP = ApiEnumeration.<Category>buildNameMap(new Category[] { 
                    GENERIC,
                    USER_DEFINED,
                });

        private Category() {
            super(Values._UNKNOWN.name());
        }

        private Category(String value) {
            super(value);
        }

        public static Category[] values() {
            return $VALUES.clone();
        }

        public static Category valueOf(String value) {
            // Null is rejected with NullPointerException before any lookup.
            if (value == null) {
                throw new NullPointerException();
            }
            Category predefinedVal = $NAME_TO_VALUE_MAP.get(value);
            if (predefinedVal != null) {
                return predefinedVal;
            }
            // An unrecognised name is kept, not rejected. For example "OTHER" yields a new
            // Category whose getEnumValue is _UNKNOWN.
            return new Category(value);
        }
        
        public boolean isUnknown() {
            return getEnumValue() == Values._UNKNOWN;
        }

        public Values getEnumValue() {
            try {
                // Values.valueOf throws IllegalArgumentException for names outside the Java enum,
                // and that case maps to _UNKNOWN.
                return Values.valueOf(name());
            } catch (IllegalArgumentException ex) {
                 return Values._UNKNOWN;
            }
        }

        private Object readResolve() {
            // Deserialization goes through valueOf, so known names resolve back to the shared
            // constants.
            return valueOf(name());
        }

        private static final long serialVersionUID = 1L;
    }

    /**
     * \brief
     * Represents a user-defined type.
     *
     * This enumeration describes the possible kinds of user-defined type.
     */
    public static final class UserDefinedType extends ApiEnumeration<UserDefinedType> {


        public enum Values {
            /**
             * The value defined in IDL interface.
             */
            ENUMERATION, 
            /**
             * The value defined in IDL interface.
             */
            STRUCTURE,/**
             * Represents unknown enumeration value.
             */
            _UNKNOWN,
        }

        /**
         * \brief
         * An enumeration type.
         */
        public static final UserDefinedType ENUMERATION = new UserDefinedType("ENUMERATION");
        /**
         * \brief
         * A structure type.
         */
        public static final UserDefinedType STRUCTURE = new UserDefinedType("STRUCTURE");

        /**
         * Same pattern as Category: only predefined constants, with a clone handed out by
         * values().
         */
        private static final UserDefinedType[] $VALUES = { ENUMERATION, STRUCTURE };

        private static final Map<String, UserDefinedType> $NAME_TO_VALUE_MAP = ApiEnumeration.<UserDefinedType>buildNameMap(new UserDefinedType[] { 
                    ENUMERATION,
                    STRUCTURE,
                });

        private UserDefinedType() {
            super(Values._UNKNOWN.name());
        }

        private UserDefinedType(String value) {
            super(value);
        }

        public static UserDefinedType[] values() {
            return $VALUES.clone();
        }

        public static UserDefinedType valueOf(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            UserDefinedType predefinedVal = $NAME_TO_VALUE_MAP.get(value);
            if (predefinedVal != null) {
                return predefinedVal;
            }
            // Unrecognised names produce a new instance whose getEnumValue is _UNKNOWN.
            return new UserDefinedType(value);
        }
        
        public boolean isUnknown() {
            return getEnumValue() == Values._UNKNOWN;
        }

        public Values getEnumValue() {
            try {
                return Values.valueOf(name());
            } catch (IllegalArgumentException ex) {
                 return Values._UNKNOWN;
            }
        }

        private Object readResolve() {
            // Deserialized instances with known names resolve back to ENUMERATION or STRUCTURE.
            return valueOf(name());
        }

        private static final long serialVersionUID = 1L;
    }

    /**
     * The kind of this type; built-in or user-defined. 
     */

    private Category category;
    /**
     * \brief
     * An instantiation of a synthetic container type - one of the following:
     *     \ref com.vmware.vapi.std.Optional, \ref com.vmware.vapi.std.List,
     *         \ref com.vmware.vapi.std.Set, \ref com.vmware.vapi.std.Map. 
     */

    private GenericInstantiation genericInstantiation;
    /**
     * \brief
     * The type of the user defined type. 
     */

    private UserDefinedType userDefinedType;
    /**
     * \brief
     * The user-defined type name. 
     */

    private String userDefinedTypeName;

    /**
     * @hide
     */
    protected final StructValue __origStructValue;

    /**
     * Starts from an empty StructValue named after this structure type. _updateDataValue fills it
     * from the Java fields.
     */
    public Type() {
        this(createEmptyStructValue());
    }

    /**
     * @hide
     */
    protected Type(StructValue origStructValue) {
        // Every instance keeps a non-null backing value, which _getDataValue, toString and the
        // name methods rely on.
        Validate.notNull(origStructValue);
        this.__origStructValue = origStructValue;
    }

     /**
     * \brief
     * Getter for Category.
     * @return
     * The kind of this type; built-in or user-defined.  
     */
    public Category getCategory() {
        return category;
    }

    /**
     * \brief
     * Setter for Category
     */
    public void setCategory(Category category) {
        this.category = category;
    }
    /**
     * \brief
     * Getter for GenericInstantiation.
     * @return
     * An instantiation of a synthetic container type - one of the following:
     *     \ref com.vmware.vapi.std.Optional, \ref com.vmware.vapi.std.List,
     *         \ref com.vmware.vapi.std.Set, \ref com.vmware.vapi.std.Map. Must
     *         match the instantiation contained in the \c type string.  Null
     *         unless #category=builtin.
     */
    public GenericInstantiation getGenericInstantiation() {
        return genericInstantiation;
    }

    /**
     * \brief
     * Setter for GenericInstantiation
     */
    public void setGenericInstantiation(GenericInstantiation genericInstantiation) {
        this.genericInstantiation = genericInstantiation;
    }
    /**
     * \brief
     * Getter for UserDefinedType.
     * @return
     * The type of the user defined type.  Null unless #category=user-defined.
     */
    public UserDefinedType getUserDefinedType() {
        return userDefinedType;
    }

    /**
     * \brief
     * Setter for UserDefinedType
     */
    public void setUserDefinedType(UserDefinedType userDefinedType) {
        this.userDefinedType = userDefinedType;
    }
    /**
     * \brief
     * Getter for UserDefinedTypeName.
     * @return
     * The user-defined type name.  Null unless #category=user-defined.
     */
    public String getUserDefinedTypeName() {
        return userDefinedTypeName;
    }

    /**
     * \brief
     * Setter for UserDefinedTypeName
     */
    public void setUserDefinedTypeName(String userDefinedTypeName) {
        this.userDefinedTypeName = userDefinedTypeName;
    }
    public StructType _getType() {
        return StructDefinitions.type;
    }

    public StructValue _getDataValue() {
        // Copies the current field values into the backing struct first, so the result reflects
        // any setter calls. The returned object is the instance's own backing value.
        _updateDataValue();
        return __origStructValue;
    }
    protected void _updateDataValue() {
        // These field names must match the fields of StructDefinitions.type.
        __origStructValue.setField("category",
                (com.vmware.vapi.data.DataValue)com.vmware.vapi.internal.bindings.BindingsUtil.
                toDataValue(category, _getType(), "category"));
        __origStructValue.setField("generic_instantiation",
                (com.vmware.vapi.data.DataValue)com.vmware.vapi.internal.bindings.BindingsUtil.
                toDataValue(genericInstantiation, _getType(), "generic_instantiation"));
        __origStructValue.setField("user_defined_type",
                (com.vmware.vapi.data.DataValue)com.vmware.vapi.internal.bindings.BindingsUtil.
                toDataValue(userDefinedType, _getType(), "user_defined_type"));
        __origStructValue.setField("user_defined_type_name",
                (com.vmware.vapi.data.DataValue)com.vmware.vapi.internal.bindings.BindingsUtil.
                toDataValue(userDefinedTypeName, _getType(), "user_defined_type_name"));
    }

    public void _validate() {
        // Validation runs on the refreshed data value, so it checks the current Java fields.
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(Object obj) {
        return BindingsUtil.areEqual(this, obj);
    }

    @Override
    public int hashCode(){
        return BindingsUtil.computeHashCode(this);
    }

    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __origStructValue);
    }

    public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> cls) {
        // Compares against the backing struct's name, not against this class's type.
        return BindingsUtil.hasTypeNameOf(__origStructValue, cls);
    }

    public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> cls) {
        return BindingsUtil.<T>convertTo(this, cls);
    }

    public static StructType _getClassType() {
        return StructDefinitions.type;
    }

    public String _getCanonicalName() {
        // Comes from the backing struct, so an instance from _newInstance reports the name of the
        // StructValue it wraps.
        return this.__origStructValue.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }
    /**
     * Wraps the given value without copying its fields into the Java fields. Getters return null
     * until the matching setters are called.
     */
    public static Type _newInstance(StructValue structValue) {
        return new Type(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new com.vmware.vapi.data.StructValue(StructDefinitions.type.getName());
    }

}
