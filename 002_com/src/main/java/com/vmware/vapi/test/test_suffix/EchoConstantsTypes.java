/*
 * Holds three string constants, an array that groups them, and two binding classes for the same
 * echo test data: a plain structure and an error, each with one string field, str_field. Both
 * classes keep str_field in a Java field and keep any extra, undeclared fields in a StructValue
 * store. _getDataValue merges the two by taking copy() of the store and writing str_field onto it.
 * Type metadata comes from EchoConstantsDefinitions, and equality, hashing, text, type-name checks
 * and conversion are delegated to BindingsUtil. Builders create instances through the no-argument
 * constructors and then call the setters.
 */
package com.vmware.vapi.test.test_suffix;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;
import com.vmware.vapi.std.LocalizableMessage;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * The {@code EchoConstantsTypes} interface contains constants and
 * corresponding types
 */
public interface EchoConstantsTypes {

    // string constants
    public static final String CDROM = "com.vmware.CDROM";
    public static final String FLOPPY = "com.vmware.floppy";
    public static final String USB = "com.vmware.USB";

    /**
     * Holds the three constants above in the order CDROM, FLOPPY, USB; the array is built once,
     * when the interface is initialized.
     */
    public static final String[] REMOVABLE = new String[] { CDROM, FLOPPY, USB };

    /**
     * Structure with a string field, carrying the constant
     * {@link #CONSTANT_STRING}
     */
    public static final class EchoStructConstant implements Serializable, StaticStructure {

        /**
         * Takes strField up front so build() can return a populated instance; each build() call
         * creates a new EchoStructConstant, so one builder can produce several separate objects
         * holding the same string.
         */
        public static final class Builder {

            private String strField;

            public Builder(String strField) {

                this.strField = strField;
            }

            public EchoStructConstant build() {
                // Goes through the public no-argument constructor, so the result gets a fresh
                // empty dynamic store named after the echoStructConstant type before str_field is
                // set.
                EchoStructConstant result = new EchoStructConstant();
                result.setStrField(strField);
                return result;
            }
        }

        private static final long serialVersionUID = 1L;
        public static final String CONSTANT_STRING = "Hello";

        private String strField;
        /**
         * Holds the dynamic fields, meaning those the StructType does not declare, plus the name
         * that _getCanonicalName reports; it is final and assigned only in the constructor, and
         * _setDynamicField writes into it in place.
         */
        protected final StructValue __dynamicStructureFields;

        public EchoStructConstant() {
            // Delegates with a new StructValue named after the echoStructConstant type, so a
            // default instance has no dynamic fields and its canonical name equals
            // _getCanonicalTypeName().
            this(createEmptyStructValue());
        }

        /**
         * This is the path _newInstance uses: it wraps an existing StructValue as the dynamic
         * store and leaves strField null until setStrField is called.
         */
        protected EchoStructConstant(StructValue dsf) {
            // A null store is rejected at once with commons-lang's IllegalArgumentException,
            // because _getDataValue and every dynamic-field method dereference it.
            Validate.notNull(dsf);
            __dynamicStructureFields = dsf;
        }

        /**
         * @return String
         */
        public String getStrField() {
            return strField;
        }

        public void setStrField(String strField) {
            this.strField = strField;
        }


        /**
         * @return The {@link StructType} instance describing this structure
         */
        @Override
        public StructType _getType() {
            return EchoConstantsDefinitions.echoStructConstant;
        }

        /**
         * @return The {@link StructValue} instance describing this structure
         */
        @Override
        public StructValue _getDataValue() {
            // Builds the result from copy() of the dynamic store, not from the store itself, then
            // sets str_field on that result, so the returned value holds both the dynamic fields
            // and str_field.
            StructValue dataValue = __dynamicStructureFields.copy();
            this._updateDataValue(dataValue);
            return dataValue;
        }

        protected void _updateDataValue(StructValue dataValue) {
            // Converts strField with the field type that the StructType declares for str_field, so
            // the conversion follows the type definition and not only the Java type.
            dataValue.setField("str_field", BindingsUtil.toDataValue(strField, this._getType().getField("str_field")));
        }

        /**
         * Validates the fields and the structure constraints
         */
        @Override
        public void _validate() {
            // Validates the merged value from _getDataValue, so str_field and any dynamic fields
            // are both checked against the type definition; each call rebuilds that merged value.
            this._getType().validate(this._getDataValue());
        }

        /**
         * @param obj
         * @return
         * @see BindingsUtil#areEqual(com.vmware.vapi.bindings.Structure, Object)
         */
        @Override
        public boolean equals(Object obj) {
            // equals and hashCode both delegate to BindingsUtil on the same instance, which keeps
            // them consistent for use in hash-based collections.
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * @return
         * @see BindingsUtil#computeHashCode(com.vmware.vapi.bindings.Structure)
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * @return
         * @see BindingsUtil#convertToString(Structure, StructValue)
         */
        @Override
        public String toString() {
            // Renders from the instance and the raw dynamic store directly, not from
            // _getDataValue, so printing builds no merged copy.
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * @param structClass
         * @return
         * @see BindingsUtil#hasTypeNameOf(com.vmware.vapi.data.StructValue,
         * Class)
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> structClass) {
            // Answers from the name carried by the dynamic store; an instance made by _newInstance
            // reports whatever name its StructValue was given.
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, structClass);
        }

        /**
         * @param structClass
         * @return
         * @see BindingsUtil#convertTo(com.vmware.vapi.bindings.Structure,
         * Class)
         */
        @Override
        public <T extends Structure> T _convertTo(Class<T> structClass) {
            return (T) BindingsUtil.convertTo(this, structClass);
        }

        /**
         * @param fieldName
         * @param value
         * @see StructValue#setField(String, DataValue)
         */
        @Override
        @SuppressWarnings("rawtypes")
        public void _setDynamicField(String fieldName, DataValue value) {
            // Names the StructType declares, such as str_field, are refused because they live in
            // the Java field and would clash with the value _updateDataValue writes; any other
            // name goes into the dynamic store.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, value);
        }

        /**
         * @param fieldName
         * @return
         * @see StructValue#getField(String)
         */
        @Override
        public DataValue _getDynamicField(String fieldName) {
            // An absent name throws BindingsException instead of returning null, so check
            // _getDynamicFieldNames first when a field may be missing; declared names appear here
            // only if the store was supplied already holding them.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);

        }

        /**
         * @return
         * @see StructValue#getFieldNames()
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the class type
         *
         * @return Equivalent {@link StructType} representation
         */
        public static StructType _getClassType() {
            // Static counterpart of _getType for use without an instance; both return the same
            // echoStructConstant descriptor.
            return EchoConstantsDefinitions.echoStructConstant;
        }

        /**
         * @return
         * @see StructValue#getName()
         */
        @Override
        public String _getCanonicalName() {
            // Per-instance name read from the dynamic store; it can differ from the static
            // _getCanonicalTypeName when _newInstance wrapped a StructValue with another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical type name
         *
         * @return Canonical type name for this class
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * @param value
         * @return
         */
        public static EchoStructConstant _newInstance(StructValue value) {
            // Wraps the given value as the dynamic store without reading str_field out of it; a
            // null value fails in the constructor's Validate.notNull.
            return new EchoStructConstant(value);
        }

        private static StructValue createEmptyStructValue() {
            // Naming the empty store after the type makes _getCanonicalName and _hasTypeNameOf
            // match this class by default.
            return new StructValue(EchoConstantsDefinitions.echoStructConstant.getName());
        }
    }

    /**
     * Error counterpart of EchoStructConstant: the superclass holds the messages, the data and the
     * dynamic store, and this class adds only str_field, which it writes through _updateDataValue.
     */
    public static class EchoErrorConstant extends com.vmware.vapi.std.errors.Error implements Serializable, StaticStructure {

        /**
         * messages and strField are required at construction, while data stays optional through
         * setData, which returns the builder for chaining; build() applies messages, data and
         * strField in that order to a fresh instance.
         */
        public static final class Builder {

            private List<LocalizableMessage> messages;
            private Structure data;
            private String strField;

            public Builder(List<LocalizableMessage> messages, String strField) {

                this.messages = messages;
                this.strField = strField;
            }

            public Builder setData(Structure data){
                this.data = data;
                return this;
            }

            public EchoErrorConstant build() {
                // Goes through the no-argument constructor, so the instance starts with a new
                // ErrorValue store before the setters run.
                EchoErrorConstant result = new EchoErrorConstant();
                result.setMessages(messages);
                result.setData(data);
                result.setStrField(strField);
                return result;
            }
        }

        private static final long serialVersionUID = 1L;
        public static final String CONSTANT_STRING = "Error";

        private String strField;

        public EchoErrorConstant(
            List<com.vmware.vapi.std.LocalizableMessage> messages,
            Structure data,
            String strField
        ) {
            // Creates a fresh ErrorValue store for the dynamic fields and hands all values to the
            // full protected constructor.
            this(createEmptyStructValue(),
                 messages,
                 data,
                 strField);
        }

        public EchoErrorConstant() {
            this(createEmptyStructValue());
        }

        protected  EchoErrorConstant(StructValue dsf) {

            // Only the store is passed on, so messages, data and strField are not set on this
            // path, which is the one _newInstance uses.
            super(dsf);
        }

        protected EchoErrorConstant(
            StructValue dsf,
            List<com.vmware.vapi.std.LocalizableMessage> messages,
            Structure data,
            String strField
        ) {

            // The superclass takes the store, messages and data; strField is the only field this
            // class adds, so it is assigned here.
            super(dsf, messages, data);
            this.strField = strField;
        }

        /**
         * @return String
         */
        public String getStrField() {
            return strField;
        }

        public void setStrField(String strField) {
            this.strField = strField;
        }

        /**
         * @return The {@link ErrorType} instance describing this error
         */
        @Override
        public ErrorType _getType() {
            return EchoConstantsDefinitions.echoErrorConstant;
        }

        /**
         * @return The {@link StructValue} instance describing this error
         */
        @Override
        public StructValue _getDataValue() {
            // Uses the same copy-then-overlay steps as the structure class; the override of
            // _updateDataValue below decides which fields land on the copy.
            StructValue dataValue = __dynamicStructureFields.copy();
            this._updateDataValue(dataValue);
            return dataValue;
        }

        @Override
        protected void _updateDataValue(StructValue dataValue) {

            // Calling the superclass first writes the inherited error fields onto the copy before
            // str_field is added; without this call they would be missing from _getDataValue and
            // therefore from _validate.
            super._updateDataValue(dataValue);
            dataValue.setField("str_field", BindingsUtil.toDataValue(strField, this._getType().getField("str_field")));
        }

        /**
         * Validates the fields and the error constraints
         */
        @Override
        public void _validate() {
            this._getType().validate(this._getDataValue());
        }

        /**
         * @param obj
         * @return
         * @see BindingsUtil#areEqual(com.vmware.vapi.bindings.Structure,
         * Object)
         */
        @Override
        public boolean equals(Object obj) {
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * @return
         * @see BindingsUtil#computeHashCode(com.vmware.vapi.bindings.Structure)
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * @return
         * @see BindingsUtil#convertToString(Structure, StructValue)
         */
        @Override
        public String getMessage() {
            // The error message is the BindingsUtil rendering of this error and its dynamic store,
            // rebuilt on every call.
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * @param structClass
         * @return
         * @see BindingsUtil#hasTypeNameOf(com.vmware.vapi.data.StructValue,
         * Class)
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> structClass) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, structClass);
        }

        /**
         * @param structClass
         * @return
         * @see BindingsUtil#convertTo(com.vmware.vapi.bindings.Structure,
         * Class)
         */
        @Override
        public <T extends Structure> T _convertTo(Class<T> structClass) {
            return (T) BindingsUtil.convertTo(this, structClass);
        }

        /**
         * @param fieldName
         * @param value
         * @see StructValue#setField(String, DataValue)
         */
        @Override
        @SuppressWarnings("rawtypes")
        public void _setDynamicField(String fieldName, DataValue value) {
            // Applies the same guard as the structure: names the ErrorType declares, including
            // str_field, are refused with BindingsException.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, value);
        }

        /**
         * @param fieldName
         * @return
         * @see StructValue#getField(String)
         */
        @Override
        public DataValue _getDynamicField(String fieldName) {
            // Absent names throw BindingsException, just as in the structure class.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);

        }

        /**
         * @return
         * @see StructValue#getFieldNames()
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the class type
         *
         * @return Equivalent {@link ErrorType} representation
         */
        public static ErrorType _getClassType() {
            return EchoConstantsDefinitions.echoErrorConstant;
        }

        /**
         * @return
         * @see StructValue#getName()
         */
        @Override
        public String _getCanonicalName() {
            // Read from the dynamic store, so this is ErrorValue's name for default instances and
            // the supplied value's name for _newInstance.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the canonical type name
         *
         * @return Canonical type name for this class
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }
        /**
         * @param value
         * @return
         */
        public static EchoErrorConstant _newInstance(StructValue value) {
            // Wraps the value without filling messages, data or strField from it.
            return new EchoErrorConstant(value);
        }

        private static StructValue createEmptyStructValue() {
            // Uses an ErrorValue instead of a plain StructValue, so the default store is of the
            // error kind and is named after echoErrorConstant.
            return new ErrorValue(EchoConstantsDefinitions.echoErrorConstant.getName());
        }
    }
}
