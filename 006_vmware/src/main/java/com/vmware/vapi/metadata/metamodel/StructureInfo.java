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
 * Contains the metamodel information of a structure element.
 */
public final class StructureInfo implements Serializable, StaticStructure {

    /**
     * Defines the kind of this structure element.
     */
    public static final class Type extends ApiEnumeration<Type> {
        private static final long serialVersionUID = 1L;

        /**
         * Mirrors the constants for use in switch statements. _UNKNOWN covers every name that has
         * no constant.
         */
        public enum Values {
            STRUCTURE,
            ERROR,
            _UNKNOWN
        }

        public static final Type STRUCTURE = new Type("STRUCTURE");
        public static final Type ERROR = new Type("ERROR");

        private static final Type[] $VALUES = {
            STRUCTURE, ERROR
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
     * Dot separated name of the structure element.
     */
    private String name;
    /**
     * Type of the structure.
     */
    private StructureInfo.Type type;
    /**
     * Metamodel information of all the enumeration elements contained in the structure element.
     */
    private Map<String, EnumerationInfo> enumerations;
    /**
     * Metamodel information of all the constant elements contained in the structure element.
     */
    private Map<String, ConstantInfo> constants;
    /**
     * Metamodel information of all the field elements.
     */
    private List<FieldInfo> fields;
    /**
     * Generic metadata elements for the element, keyed by annotation name.
     */
    private Map<String, ElementMap> metadata;
    /**
     * English language documentation for the element.
     */
    private String documentation;

    protected final StructValue __origStructValue;

    /**
     * In case of partial instantiation you would need to instantiate
     * the binding object and desired fields using the setters. For optional
     * fields you must use setters.
     */
    public StructureInfo() {
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected StructureInfo(final StructValue origStructValue) {
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code name}". Dot separated name of the structure element.
     *
     * @return "{@code name}" instance of {@link String}.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Set "{@code name}". Dot separated name of the structure element.
     *
     * @param name "{@code name}" instance of {@link String}.
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Get "{@code type}". Type of the structure.
     *
     * @return "{@code type}" instance of {@link StructureInfo.Type}.
     */
    public StructureInfo.Type getType() {
        return this.type;
    }

    /**
     * Set "{@code type}". Type of the structure.
     *
     * @param type "{@code type}" instance of {@link StructureInfo.Type}.
     */
    public void setType(final StructureInfo.Type type) {
        this.type = type;
    }

    /**
     * Get "{@code enumerations}". Metamodel information of all the enumeration elements contained in the structure element.
     *
     * @return "{@code enumerations}" instance of {@link Map}.
     */
    public Map<String, EnumerationInfo> getEnumerations() {
        return this.enumerations;
    }

    /**
     * Set "{@code enumerations}". Metamodel information of all the enumeration elements contained in the structure element.
     *
     * @param enumerations "{@code enumerations}" instance of {@link Map}.
     */
    public void setEnumerations(final Map<String, EnumerationInfo> enumerations) {
        this.enumerations = enumerations;
    }

    /**
     * Get "{@code constants}". Metamodel information of all the constant elements contained in the structure element.
     *
     * @return "{@code constants}" instance of {@link Map}.
     */
    public Map<String, ConstantInfo> getConstants() {
        return this.constants;
    }

    /**
     * Set "{@code constants}". Metamodel information of all the constant elements contained in the structure element.
     *
     * @param constants "{@code constants}" instance of {@link Map}.
     */
    public void setConstants(final Map<String, ConstantInfo> constants) {
        this.constants = constants;
    }

    /**
     * Get "{@code fields}". Metamodel information of all the field elements.
     *
     * @return "{@code fields}" instance of {@link List}.
     */
    public List<FieldInfo> getFields() {
        return this.fields;
    }

    /**
     * Set "{@code fields}". Metamodel information of all the field elements.
     *
     * @param fields "{@code fields}" instance of {@link List}.
     */
    public void setFields(final List<FieldInfo> fields) {
        this.fields = fields;
    }

    /**
     * Get "{@code metadata}". Generic metadata elements for the element, keyed by annotation name.
     *
     * @return "{@code metadata}" instance of {@link Map}.
     */
    public Map<String, ElementMap> getMetadata() {
        return this.metadata;
    }

    /**
     * Set "{@code metadata}". Generic metadata elements for the element, keyed by annotation name.
     *
     * @param metadata "{@code metadata}" instance of {@link Map}.
     */
    public void setMetadata(final Map<String, ElementMap> metadata) {
        this.metadata = metadata;
    }

    /**
     * Get "{@code documentation}". English language documentation for the element.
     *
     * @return "{@code documentation}" instance of {@link String}.
     */
    public String getDocumentation() {
        return this.documentation;
    }

    /**
     * Set "{@code documentation}". English language documentation for the element.
     *
     * @param documentation "{@code documentation}" instance of {@link String}.
     */
    public void setDocumentation(final String documentation) {
        this.documentation = documentation;
    }

    /**
     * Get StructType of this {@link StructureInfo}.
     *
     * @return {@link StructType} of this type.
     */
    public StructType _getType() {
        return StructDefinitions.structureInfo;
    }

    /**
     * Get the underlying struct value for this {@link StructureInfo}. The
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
        __origStructValue.setField("name", BindingsUtil.toDataValue(this.name,
                                                                _getType(),
                                                                "name"));
        __origStructValue.setField("type", BindingsUtil.toDataValue(this.type,
                                                                _getType(),
                                                                "type"));
        __origStructValue.setField("enumerations", BindingsUtil.toDataValue(this.enumerations,
                                                                _getType(),
                                                                "enumerations"));
        __origStructValue.setField("constants", BindingsUtil.toDataValue(this.constants,
                                                                _getType(),
                                                                "constants"));
        __origStructValue.setField("fields", BindingsUtil.toDataValue(this.fields,
                                                                _getType(),
                                                                "fields"));
        __origStructValue.setField("metadata", BindingsUtil.toDataValue(this.metadata,
                                                                _getType(),
                                                                "metadata"));
        __origStructValue.setField("documentation", BindingsUtil.toDataValue(this.documentation,
                                                                _getType(),
                                                                "documentation"));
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
        return StructDefinitions.structureInfo;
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
    public static StructureInfo _newInstance(StructValue structValue) {
        return new StructureInfo(structValue);
    }

    /**
     * Returns a {@link StructValue} instance that has all the fields
     * initialized to the default values.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.structureInfo.getName());
    }
}
