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
 * Stores information used to create a list, set, optional or a map.
 */
public final class GenericInstantiation implements Serializable, StaticStructure {

    /**
     * An open enumeration. Besides the four constants it can hold any name passed to valueOf, so
     * callers must handle instances that match none of them.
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
    
        /**
         * The order here is the order values() returns. This array is also the only source for the
         * name lookup map, so a new constant must be added to both.
         */
        private static final GenericType[] $VALUES = {
            LIST, MAP, OPTIONAL, SET
        };
        private static final Map<String,GenericType> $NAME_TO_VALUE_MAP
            = ApiEnumeration.buildNameMap($VALUES);
    
        /**
         * Produces an instance whose name is "_UNKNOWN".
         */
        private GenericType() {
            super(Values._UNKNOWN.name());
        }
        private GenericType(final String name) {
            super(name);
        }
    
        public static GenericType[] values() {
            // Returns a copy so callers cannot replace entries in the shared array.
            return $VALUES.clone();
        }
    
        public static GenericType valueOf(final String name) {
            // Null is rejected explicitly before the map lookup.
            if (name == null) {
                throw new NullPointerException();
            }
            // A known name returns the shared constant, so identity comparison against LIST, MAP
            // and the others works. An unknown name gets a new instance on each call;
            // valueOf("TREE") twice yields two distinct objects.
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
            // Also true for an instance literally named "_UNKNOWN", because getEnumValue maps that
            // name to the same value.
            return getEnumValue() == Values._UNKNOWN;
        }   
        /**
         * Return value to which this instance is mapped, or {@code _UNKNOWN}
         * if this instance was not created as a constant.
         *
         * @return Value to which this instance is mapped.
         */
        public Values getEnumValue() {
            // Values.valueOf throws IllegalArgumentException for names without a constant.
            // Catching it turns a name such as "TREE" into _UNKNOWN instead of failing.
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
            // Replaces a deserialized copy with the shared constant so identity comparisons still
            // hold after deserialization. Unknown names come back as new instances.
            return valueOf(name());
        }
    }

    private static final long serialVersionUID = 1L;
    /**
     * Whether to create a list, set, optional or a map.
     */
    private GenericType genericType;
    /**
     * Either list element, set element or optional's value type.
     */
    private Type elementType;
    /**
     * Map key and value type.
     */
    private MapType mapType;

    protected final StructValue __origStructValue;

    /**
     * In case of partial instantiation you would need to instantiate
     * the binding object and desired fields using the setters. For optional
     * fields you must use setters.
     *
     */
    public GenericInstantiation() {
        // The empty struct is named after the genericInstantiation type, so the canonical name is
        // set before any field is.
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected GenericInstantiation(final StructValue origStructValue) {
        // Fails fast on null, since the struct is dereferenced by every other method.
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code genericType}". Whether to create a list, set, optional or a map.
     *
     * @return "{@code genericType}" instance of {@link GenericType}.
     */
    public GenericType getGenericType() {
        return this.genericType;
    }

    /**
     * Set "{@code genericType}". Whether to create a list, set, optional or a map.
     *
     * @param genericType "{@code genericType}" instance of {@link GenericType}.
     */
    public void setGenericType(final GenericType genericType) {
        this.genericType = genericType;
    }

    /**
     * Get "{@code elementType}". Either list element, set element or optional's value type.
     *
     * @return "{@code elementType}" instance of {@link Type}.
     */
    public Type getElementType() {
        return this.elementType;
    }

    /**
     * Set "{@code elementType}". Either list element, set element or optional's value type.
     *
     * @param elementType "{@code elementType}" instance of {@link Type}.
     */
    public void setElementType(final Type elementType) {
        this.elementType = elementType;
    }

    /**
     * Get "{@code mapType}". Map key and value type.
     *
     * @return "{@code mapType}" instance of {@link MapType}.
     */
    public MapType getMapType() {
        return this.mapType;
    }

    /**
     * Set "{@code mapType}". Map key and value type.
     *
     * @param mapType "{@code mapType}" instance of {@link MapType}.
     */
    public void setMapType(final MapType mapType) {
        this.mapType = mapType;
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
        // Refreshes the struct from the Java fields before handing it out. Setter changes reach
        // the struct only through this call.
        _updateDataValue();
        return __origStructValue;
    }

    /**
     * Update the DataValue based on the current binding field values.
     */
    protected void _updateDataValue() {
        // All three fields are written every time, regardless of genericType. Nothing here ties
        // elementType or mapType to the chosen kind.
        __origStructValue.setField("generic_type", BindingsUtil.toDataValue(this.genericType,
                                                                _getType(), 
                                                                "generic_type"));
        __origStructValue.setField("element_type", BindingsUtil.toDataValue(this.elementType,
                                                                _getType(), 
                                                                "element_type"));
        __origStructValue.setField("map_type", BindingsUtil.toDataValue(this.mapType,
                                                                _getType(), 
                                                                "map_type"));
    }

    /**
     * Validate binding.
     */
    public void _validate() {
        // Checks the refreshed struct, so the values checked are those last passed to the setters.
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
        // Wraps the struct as given. The three Java fields are not read from it and stay null.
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
