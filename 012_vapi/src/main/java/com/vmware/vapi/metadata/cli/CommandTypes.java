package com.vmware.vapi.metadata.cli;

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
 * Interface consisting of inner class definitions for the nested data model types for the
 * <code>com.vmware.vapi.metadata.cli.command</code> API interface.
 */
public interface CommandTypes {
    /**
     * Identifier of the service.
     */
    public static final String _VAPI_SERVICE_ID = "com.vmware.vapi.metadata.cli.command";

    /**
     * The formatter types used to display the output of a command.
     */
    public static final class FormatterType extends ApiEnumeration<FormatterType> {
        private static final long serialVersionUID = 1L;

        /**
         * Mirrors the constants for use in switch statements. _UNKNOWN covers every name that has
         * no constant.
         */
        public enum Values {
            SIMPLE,
            TABLE,
            JSON,
            XML,
            CSV,
            HTML,
            _UNKNOWN
        }

        public static final FormatterType SIMPLE = new FormatterType("SIMPLE");
        public static final FormatterType TABLE = new FormatterType("TABLE");
        public static final FormatterType JSON = new FormatterType("JSON");
        public static final FormatterType XML = new FormatterType("XML");
        public static final FormatterType CSV = new FormatterType("CSV");
        public static final FormatterType HTML = new FormatterType("HTML");

        private static final FormatterType[] $VALUES = {
            SIMPLE, TABLE, JSON, XML, CSV, HTML
        };
        private static final Map<String, FormatterType> $NAME_TO_VALUE_MAP
            = ApiEnumeration.buildNameMap($VALUES);

        private FormatterType() {
            super(Values._UNKNOWN.name());
        }

        private FormatterType(final String name) {
            super(name);
        }

        public static FormatterType[] values() {
            return $VALUES.clone();
        }

        /**
         * A known name returns the shared constant; any other name gets a new unknown instance.
         */
        public static FormatterType valueOf(final String name) {
            if (name == null) {
                throw new NullPointerException();
            }
            final FormatterType predefined = $NAME_TO_VALUE_MAP.get(name);
            if (predefined != null) {
                return predefined;
            }
            // return new unknown instance
            return new FormatterType(name);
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
     * Whether an option is required, optional or repeated.
     */
    public static final class GenericType extends ApiEnumeration<GenericType> {
        private static final long serialVersionUID = 1L;

        /**
         * Mirrors the constants for use in switch statements. _UNKNOWN covers every name that has
         * no constant.
         */
        public enum Values {
            NONE,
            OPTIONAL,
            LIST,
            OPTIONAL_LIST,
            LIST_OPTIONAL,
            _UNKNOWN
        }

        public static final GenericType NONE = new GenericType("NONE");
        public static final GenericType OPTIONAL = new GenericType("OPTIONAL");
        public static final GenericType LIST = new GenericType("LIST");
        public static final GenericType OPTIONAL_LIST = new GenericType("OPTIONAL_LIST");
        public static final GenericType LIST_OPTIONAL = new GenericType("LIST_OPTIONAL");

        private static final GenericType[] $VALUES = {
            NONE, OPTIONAL, LIST, OPTIONAL_LIST, LIST_OPTIONAL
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

    /**
     * Uniquely identifies a command in the CLI command tree.
     */
    public static final class Identity implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * The dot-separated path of the namespace containing the command.
         */
        private String path;
        /**
         * Name of the command.
         */
        private String name;

        protected final StructValue __origStructValue;

        /**
         * In case of partial instantiation you would need to instantiate
         * the binding object and desired fields using the setters. For optional
         * fields you must use setters.
         */
        public Identity() {
            this(createEmptyStructValue());
        }

        /**
         * @param origStructValue  struct value backing this binding object.
         * @throws IllegalArgumentException if null "origStructValue" is provided.
         */
        protected Identity(final StructValue origStructValue) {
            Validate.notNull(origStructValue);
            __origStructValue = origStructValue;
        }

        /**
         * Get "{@code path}". The dot-separated path of the namespace containing the command.
         *
         * @return "{@code path}" instance of {@link String}.
         */
        public String getPath() {
            return this.path;
        }

        /**
         * Set "{@code path}". The dot-separated path of the namespace containing the command.
         *
         * @param path "{@code path}" instance of {@link String}.
         */
        public void setPath(final String path) {
            this.path = path;
        }

        /**
         * Get "{@code name}". Name of the command.
         *
         * @return "{@code name}" instance of {@link String}.
         */
        public String getName() {
            return this.name;
        }

        /**
         * Set "{@code name}". Name of the command.
         *
         * @param name "{@code name}" instance of {@link String}.
         */
        public void setName(final String name) {
            this.name = name;
        }

        /**
         * Get StructType of this {@link Identity}.
         *
         * @return {@link StructType} of this type.
         */
        public StructType _getType() {
            return CommandDefinitions.identity;
        }

        /**
         * Get the underlying struct value for this {@link Identity}. The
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
            __origStructValue.setField("path", BindingsUtil.toDataValue(this.path,
                                                                    _getType(),
                                                                    "path"));
            __origStructValue.setField("name", BindingsUtil.toDataValue(this.name,
                                                                    _getType(),
                                                                    "name"));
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
            return CommandDefinitions.identity;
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
        public static Identity _newInstance(StructValue structValue) {
            return new Identity(structValue);
        }

        /**
         * Returns a {@link StructValue} instance that has all the fields
         * initialized to the default values.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(CommandDefinitions.identity.getName());
        }

        /**
         * Builder for {@link Identity}. The constructor takes the required fields; optional
         * fields are set through the setters.
         */
        public static final class Builder {
            private String path;
            private String name;

            /**
             * Constructor with parameters for the required properties of
             * {@link Identity}.
             */
            public Builder(String path, String name) {
                this.path = path;
                this.name = name;
            }

            /**
             * Every call returns a new, independent instance.
             */
            public Identity build() {
                Identity result = new Identity();
                result.setPath(this.path);
                result.setName(this.name);
                return result;
            }
        }
    }

    /**
     * Represents a CLI option of a command.
     */
    public static final class OptionInfo implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * The long option name of the parameter as used by the user.
         */
        private String longOption;
        /**
         * The single character value option name.
         */
        private String shortOption;
        /**
         * The fully qualified name of the option referred to by the operation element.
         */
        private String fieldName;
        /**
         * The description of the option to be displayed to the user.
         */
        private String description;
        /**
         * The type of option.
         */
        private String type;
        /**
         * This is used to tell the user whether the option is required or optional.
         */
        private CommandTypes.GenericType generic;

        protected final StructValue __origStructValue;

        /**
         * In case of partial instantiation you would need to instantiate
         * the binding object and desired fields using the setters. For optional
         * fields you must use setters.
         */
        public OptionInfo() {
            this(createEmptyStructValue());
        }

        /**
         * @param origStructValue  struct value backing this binding object.
         * @throws IllegalArgumentException if null "origStructValue" is provided.
         */
        protected OptionInfo(final StructValue origStructValue) {
            Validate.notNull(origStructValue);
            __origStructValue = origStructValue;
        }

        /**
         * Get "{@code longOption}". The long option name of the parameter as used by the user.
         *
         * @return "{@code longOption}" instance of {@link String}.
         */
        public String getLongOption() {
            return this.longOption;
        }

        /**
         * Set "{@code longOption}". The long option name of the parameter as used by the user.
         *
         * @param longOption "{@code longOption}" instance of {@link String}.
         */
        public void setLongOption(final String longOption) {
            this.longOption = longOption;
        }

        /**
         * Get "{@code shortOption}". The single character value option name.
         *
         * @return "{@code shortOption}" instance of {@link String}.
         */
        public String getShortOption() {
            return this.shortOption;
        }

        /**
         * Set "{@code shortOption}". The single character value option name.
         *
         * @param shortOption "{@code shortOption}" instance of {@link String}.
         */
        public void setShortOption(final String shortOption) {
            this.shortOption = shortOption;
        }

        /**
         * Get "{@code fieldName}". The fully qualified name of the option referred to by the operation element.
         *
         * @return "{@code fieldName}" instance of {@link String}.
         */
        public String getFieldName() {
            return this.fieldName;
        }

        /**
         * Set "{@code fieldName}". The fully qualified name of the option referred to by the operation element.
         *
         * @param fieldName "{@code fieldName}" instance of {@link String}.
         */
        public void setFieldName(final String fieldName) {
            this.fieldName = fieldName;
        }

        /**
         * Get "{@code description}". The description of the option to be displayed to the user.
         *
         * @return "{@code description}" instance of {@link String}.
         */
        public String getDescription() {
            return this.description;
        }

        /**
         * Set "{@code description}". The description of the option to be displayed to the user.
         *
         * @param description "{@code description}" instance of {@link String}.
         */
        public void setDescription(final String description) {
            this.description = description;
        }

        /**
         * Get "{@code type}". The type of option.
         *
         * @return "{@code type}" instance of {@link String}.
         */
        public String getType() {
            return this.type;
        }

        /**
         * Set "{@code type}". The type of option.
         *
         * @param type "{@code type}" instance of {@link String}.
         */
        public void setType(final String type) {
            this.type = type;
        }

        /**
         * Get "{@code generic}". This is used to tell the user whether the option is required or optional.
         *
         * @return "{@code generic}" instance of {@link CommandTypes.GenericType}.
         */
        public CommandTypes.GenericType getGeneric() {
            return this.generic;
        }

        /**
         * Set "{@code generic}". This is used to tell the user whether the option is required or optional.
         *
         * @param generic "{@code generic}" instance of {@link CommandTypes.GenericType}.
         */
        public void setGeneric(final CommandTypes.GenericType generic) {
            this.generic = generic;
        }

        /**
         * Get StructType of this {@link OptionInfo}.
         *
         * @return {@link StructType} of this type.
         */
        public StructType _getType() {
            return CommandDefinitions.optionInfo;
        }

        /**
         * Get the underlying struct value for this {@link OptionInfo}. The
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
            __origStructValue.setField("long_option", BindingsUtil.toDataValue(this.longOption,
                                                                    _getType(),
                                                                    "long_option"));
            __origStructValue.setField("short_option", BindingsUtil.toDataValue(this.shortOption,
                                                                    _getType(),
                                                                    "short_option"));
            __origStructValue.setField("field_name", BindingsUtil.toDataValue(this.fieldName,
                                                                    _getType(),
                                                                    "field_name"));
            __origStructValue.setField("description", BindingsUtil.toDataValue(this.description,
                                                                    _getType(),
                                                                    "description"));
            __origStructValue.setField("type", BindingsUtil.toDataValue(this.type,
                                                                    _getType(),
                                                                    "type"));
            __origStructValue.setField("generic", BindingsUtil.toDataValue(this.generic,
                                                                    _getType(),
                                                                    "generic"));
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
            return CommandDefinitions.optionInfo;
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
        public static OptionInfo _newInstance(StructValue structValue) {
            return new OptionInfo(structValue);
        }

        /**
         * Returns a {@link StructValue} instance that has all the fields
         * initialized to the default values.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(CommandDefinitions.optionInfo.getName());
        }
    }

    /**
     * Describes how a field of an output structure is shown to the user.
     */
    public static final class OutputFieldInfo implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * Name of the field.
         */
        private String fieldName;
        /**
         * Name used by the CLI to display the field.
         */
        private String displayName;

        protected final StructValue __origStructValue;

        /**
         * In case of partial instantiation you would need to instantiate
         * the binding object and desired fields using the setters. For optional
         * fields you must use setters.
         */
        public OutputFieldInfo() {
            this(createEmptyStructValue());
        }

        /**
         * @param origStructValue  struct value backing this binding object.
         * @throws IllegalArgumentException if null "origStructValue" is provided.
         */
        protected OutputFieldInfo(final StructValue origStructValue) {
            Validate.notNull(origStructValue);
            __origStructValue = origStructValue;
        }

        /**
         * Get "{@code fieldName}". Name of the field.
         *
         * @return "{@code fieldName}" instance of {@link String}.
         */
        public String getFieldName() {
            return this.fieldName;
        }

        /**
         * Set "{@code fieldName}". Name of the field.
         *
         * @param fieldName "{@code fieldName}" instance of {@link String}.
         */
        public void setFieldName(final String fieldName) {
            this.fieldName = fieldName;
        }

        /**
         * Get "{@code displayName}". Name used by the CLI to display the field.
         *
         * @return "{@code displayName}" instance of {@link String}.
         */
        public String getDisplayName() {
            return this.displayName;
        }

        /**
         * Set "{@code displayName}". Name used by the CLI to display the field.
         *
         * @param displayName "{@code displayName}" instance of {@link String}.
         */
        public void setDisplayName(final String displayName) {
            this.displayName = displayName;
        }

        /**
         * Get StructType of this {@link OutputFieldInfo}.
         *
         * @return {@link StructType} of this type.
         */
        public StructType _getType() {
            return CommandDefinitions.outputFieldInfo;
        }

        /**
         * Get the underlying struct value for this {@link OutputFieldInfo}. The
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
            __origStructValue.setField("field_name", BindingsUtil.toDataValue(this.fieldName,
                                                                    _getType(),
                                                                    "field_name"));
            __origStructValue.setField("display_name", BindingsUtil.toDataValue(this.displayName,
                                                                    _getType(),
                                                                    "display_name"));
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
            return CommandDefinitions.outputFieldInfo;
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
        public static OutputFieldInfo _newInstance(StructValue structValue) {
            return new OutputFieldInfo(structValue);
        }

        /**
         * Returns a {@link StructValue} instance that has all the fields
         * initialized to the default values.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(CommandDefinitions.outputFieldInfo.getName());
        }
    }

    /**
     * Information on how to display the output of a structure.
     */
    public static final class OutputInfo implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * Name of the structure.
         */
        private String structureId;
        /**
         * The order in which the fields of the structure will be displayed.
         */
        private List<CommandTypes.OutputFieldInfo> outputFields;

        protected final StructValue __origStructValue;

        /**
         * In case of partial instantiation you would need to instantiate
         * the binding object and desired fields using the setters. For optional
         * fields you must use setters.
         */
        public OutputInfo() {
            this(createEmptyStructValue());
        }

        /**
         * @param origStructValue  struct value backing this binding object.
         * @throws IllegalArgumentException if null "origStructValue" is provided.
         */
        protected OutputInfo(final StructValue origStructValue) {
            Validate.notNull(origStructValue);
            __origStructValue = origStructValue;
        }

        /**
         * Get "{@code structureId}". Name of the structure.
         *
         * @return "{@code structureId}" instance of {@link String}.
         */
        public String getStructureId() {
            return this.structureId;
        }

        /**
         * Set "{@code structureId}". Name of the structure.
         *
         * @param structureId "{@code structureId}" instance of {@link String}.
         */
        public void setStructureId(final String structureId) {
            this.structureId = structureId;
        }

        /**
         * Get "{@code outputFields}". The order in which the fields of the structure will be displayed.
         *
         * @return "{@code outputFields}" instance of {@link List}.
         */
        public List<CommandTypes.OutputFieldInfo> getOutputFields() {
            return this.outputFields;
        }

        /**
         * Set "{@code outputFields}". The order in which the fields of the structure will be displayed.
         *
         * @param outputFields "{@code outputFields}" instance of {@link List}.
         */
        public void setOutputFields(final List<CommandTypes.OutputFieldInfo> outputFields) {
            this.outputFields = outputFields;
        }

        /**
         * Get StructType of this {@link OutputInfo}.
         *
         * @return {@link StructType} of this type.
         */
        public StructType _getType() {
            return CommandDefinitions.outputInfo;
        }

        /**
         * Get the underlying struct value for this {@link OutputInfo}. The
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
            __origStructValue.setField("structure_id", BindingsUtil.toDataValue(this.structureId,
                                                                    _getType(),
                                                                    "structure_id"));
            __origStructValue.setField("output_fields", BindingsUtil.toDataValue(this.outputFields,
                                                                    _getType(),
                                                                    "output_fields"));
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
            return CommandDefinitions.outputInfo;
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
        public static OutputInfo _newInstance(StructValue structValue) {
            return new OutputInfo(structValue);
        }

        /**
         * Returns a {@link StructValue} instance that has all the fields
         * initialized to the default values.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(CommandDefinitions.outputInfo.getName());
        }

        /**
         * Builder for {@link OutputInfo}. The constructor takes the required fields; optional
         * fields are set through the setters.
         */
        public static final class Builder {
            private String structureId;
            private List<CommandTypes.OutputFieldInfo> outputFields;

            /**
             * Constructor with parameters for the required properties of
             * {@link OutputInfo}.
             */
            public Builder(String structureId, List<CommandTypes.OutputFieldInfo> outputFields) {
                this.structureId = structureId;
                this.outputFields = outputFields;
            }

            /**
             * Every call returns a new, independent instance.
             */
            public OutputInfo build() {
                OutputInfo result = new OutputInfo();
                result.setStructureId(this.structureId);
                result.setOutputFields(this.outputFields);
                return result;
            }
        }
    }

    /**
     * Contains information about a CLI command.
     */
    public static final class Info implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * Basic command identity.
         */
        private CommandTypes.Identity identity;
        /**
         * The text description displayed to the user in help output.
         */
        private String description;
        /**
         * The service identifier that contains the operations for this CLI command.
         */
        private String serviceId;
        /**
         * The operation identifier corresponding to this CLI command.
         */
        private String operationId;
        /**
         * The input for this command.
         */
        private List<CommandTypes.OptionInfo> options;
        /**
         * The formatter to use when displaying the output of this command.
         */
        private CommandTypes.FormatterType formatter;
        /**
         * List of output structure name and output field info.
         */
        private List<CommandTypes.OutputInfo> outputFieldList;

        protected final StructValue __origStructValue;

        /**
         * In case of partial instantiation you would need to instantiate
         * the binding object and desired fields using the setters. For optional
         * fields you must use setters.
         */
        public Info() {
            this(createEmptyStructValue());
        }

        /**
         * @param origStructValue  struct value backing this binding object.
         * @throws IllegalArgumentException if null "origStructValue" is provided.
         */
        protected Info(final StructValue origStructValue) {
            Validate.notNull(origStructValue);
            __origStructValue = origStructValue;
        }

        /**
         * Get "{@code identity}". Basic command identity.
         *
         * @return "{@code identity}" instance of {@link CommandTypes.Identity}.
         */
        public CommandTypes.Identity getIdentity() {
            return this.identity;
        }

        /**
         * Set "{@code identity}". Basic command identity.
         *
         * @param identity "{@code identity}" instance of {@link CommandTypes.Identity}.
         */
        public void setIdentity(final CommandTypes.Identity identity) {
            this.identity = identity;
        }

        /**
         * Get "{@code description}". The text description displayed to the user in help output.
         *
         * @return "{@code description}" instance of {@link String}.
         */
        public String getDescription() {
            return this.description;
        }

        /**
         * Set "{@code description}". The text description displayed to the user in help output.
         *
         * @param description "{@code description}" instance of {@link String}.
         */
        public void setDescription(final String description) {
            this.description = description;
        }

        /**
         * Get "{@code serviceId}". The service identifier that contains the operations for this CLI command.
         *
         * @return "{@code serviceId}" instance of {@link String}.
         */
        public String getServiceId() {
            return this.serviceId;
        }

        /**
         * Set "{@code serviceId}". The service identifier that contains the operations for this CLI command.
         *
         * @param serviceId "{@code serviceId}" instance of {@link String}.
         */
        public void setServiceId(final String serviceId) {
            this.serviceId = serviceId;
        }

        /**
         * Get "{@code operationId}". The operation identifier corresponding to this CLI command.
         *
         * @return "{@code operationId}" instance of {@link String}.
         */
        public String getOperationId() {
            return this.operationId;
        }

        /**
         * Set "{@code operationId}". The operation identifier corresponding to this CLI command.
         *
         * @param operationId "{@code operationId}" instance of {@link String}.
         */
        public void setOperationId(final String operationId) {
            this.operationId = operationId;
        }

        /**
         * Get "{@code options}". The input for this command.
         *
         * @return "{@code options}" instance of {@link List}.
         */
        public List<CommandTypes.OptionInfo> getOptions() {
            return this.options;
        }

        /**
         * Set "{@code options}". The input for this command.
         *
         * @param options "{@code options}" instance of {@link List}.
         */
        public void setOptions(final List<CommandTypes.OptionInfo> options) {
            this.options = options;
        }

        /**
         * Get "{@code formatter}". The formatter to use when displaying the output of this command.
         *
         * @return "{@code formatter}" instance of {@link CommandTypes.FormatterType}.
         */
        public CommandTypes.FormatterType getFormatter() {
            return this.formatter;
        }

        /**
         * Set "{@code formatter}". The formatter to use when displaying the output of this command.
         *
         * @param formatter "{@code formatter}" instance of {@link CommandTypes.FormatterType}.
         */
        public void setFormatter(final CommandTypes.FormatterType formatter) {
            this.formatter = formatter;
        }

        /**
         * Get "{@code outputFieldList}". List of output structure name and output field info.
         *
         * @return "{@code outputFieldList}" instance of {@link List}.
         */
        public List<CommandTypes.OutputInfo> getOutputFieldList() {
            return this.outputFieldList;
        }

        /**
         * Set "{@code outputFieldList}". List of output structure name and output field info.
         *
         * @param outputFieldList "{@code outputFieldList}" instance of {@link List}.
         */
        public void setOutputFieldList(final List<CommandTypes.OutputInfo> outputFieldList) {
            this.outputFieldList = outputFieldList;
        }

        /**
         * Get StructType of this {@link Info}.
         *
         * @return {@link StructType} of this type.
         */
        public StructType _getType() {
            return CommandDefinitions.info;
        }

        /**
         * Get the underlying struct value for this {@link Info}. The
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
            __origStructValue.setField("identity", BindingsUtil.toDataValue(this.identity,
                                                                    _getType(),
                                                                    "identity"));
            __origStructValue.setField("description", BindingsUtil.toDataValue(this.description,
                                                                    _getType(),
                                                                    "description"));
            __origStructValue.setField("service_id", BindingsUtil.toDataValue(this.serviceId,
                                                                    _getType(),
                                                                    "service_id"));
            __origStructValue.setField("operation_id", BindingsUtil.toDataValue(this.operationId,
                                                                    _getType(),
                                                                    "operation_id"));
            __origStructValue.setField("options", BindingsUtil.toDataValue(this.options,
                                                                    _getType(),
                                                                    "options"));
            __origStructValue.setField("formatter", BindingsUtil.toDataValue(this.formatter,
                                                                    _getType(),
                                                                    "formatter"));
            __origStructValue.setField("output_field_list", BindingsUtil.toDataValue(this.outputFieldList,
                                                                    _getType(),
                                                                    "output_field_list"));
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
            return CommandDefinitions.info;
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
        public static Info _newInstance(StructValue structValue) {
            return new Info(structValue);
        }

        /**
         * Returns a {@link StructValue} instance that has all the fields
         * initialized to the default values.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(CommandDefinitions.info.getName());
        }

        /**
         * Builder for {@link Info}. The constructor takes the required fields; optional
         * fields are set through the setters.
         */
        public static final class Builder {
            private CommandTypes.Identity identity;
            private String description;
            private String serviceId;
            private String operationId;
            private List<CommandTypes.OptionInfo> options;
            private CommandTypes.FormatterType formatter;
            private List<CommandTypes.OutputInfo> outputFieldList;

            /**
             * Constructor with parameters for the required properties of
             * {@link Info}.
             */
            public Builder(CommandTypes.Identity identity, String description, String serviceId, String operationId, List<CommandTypes.OptionInfo> options, List<CommandTypes.OutputInfo> outputFieldList) {
                this.identity = identity;
                this.description = description;
                this.serviceId = serviceId;
                this.operationId = operationId;
                this.options = options;
                this.outputFieldList = outputFieldList;
            }

            public Builder setFormatter(CommandTypes.FormatterType formatter) {
                this.formatter = formatter;
                return this;
            }

            /**
             * Every call returns a new, independent instance.
             */
            public Info build() {
                Info result = new Info();
                result.setIdentity(this.identity);
                result.setDescription(this.description);
                result.setServiceId(this.serviceId);
                result.setOperationId(this.operationId);
                result.setOptions(this.options);
                result.setFormatter(this.formatter);
                result.setOutputFieldList(this.outputFieldList);
                return result;
            }
        }
    }
}
