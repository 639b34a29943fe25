/*
 * Declares Java binding classes for the echo_constants definitions: three device-name strings and
 * an array of the same values, a plain structure EchoStructConstant and an error
 * EchoErrorConstant. Each class keeps its static field strField in a Java field and keeps any
 * other fields in the StructValue held in __dynamicStructureFields. _getDataValue copies that
 * StructValue and writes str_field into the copy, so the data form carries the current Java value.
 * Type information comes from the descriptors in EchoConstantsDefinitions, and equality, hashing,
 * printing and conversion are delegated to BindingsUtil.
 */
package com.vmware.vapi.test;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;
import com.vmware.vapi.std.LocalizableMessage;

import java.util.List;

public interface EchoConstantsTypes {
    public final static String CDROM = "com.vmware.CDROM";
    public final static String FLOPPY = "com.vmware.floppy";
    public final static String USB = "com.vmware.USB";
    /**
     * The array repeats the three literals rather than referring to CDROM, FLOPPY and USB, so
     * changing one of those constants does not change this array.
     */
    public final static String[] REMOVABLE = {"com.vmware.CDROM", "com.vmware.floppy", "com.vmware.USB"};
    public final static class EchoStructConstant implements java.io.Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        public final static String CONSTANT_STRING = "Hello";

        private String strField;

        /**
         * Holds the canonical type name and any dynamic fields; the reference is fixed after
         * construction, but its contents change through _setDynamicField.
         */
        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;



        /**
         * Creates an EchoStructConstant instance
         */
        public EchoStructConstant() {
            // Starts from an empty StructValue named after the struct descriptor, so strField
            // stays null until it is set.
            this(createEmptyStructValue());
        }



        protected EchoStructConstant(com.vmware.vapi.data.StructValue __dynamicStructureFields) {

            // A null StructValue is rejected by Validate.notNull; the value is stored as given,
            // not copied.
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }


        /**
         * @return String
         */
        public String getStrField() {
            return strField;
        }

        /**
         * @param strField String
         */
        public void setStrField(String strField) {
            this.strField = strField;
        }

        public StructType _getType() {
            return EchoConstantsDefinitions.echoStructConstant;
        }

        public StructValue _getDataValue() {
            // Working on a copy keeps str_field out of the held StructValue, so repeated calls
            // leave it unchanged; in the result str_field always comes from the Java field.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        protected void _updateDataValue(com.vmware.vapi.data.StructValue structValue) {

            // The declared type of str_field, taken from the descriptor, tells BindingsUtil how to
            // convert strField into a data value.
            structValue.setField("str_field", BindingsUtil.toDataValue(strField, _getType().getField("str_field")));

        }

        public void _validate() {
            // Validation checks a freshly built data value, so it covers the current strField
            // together with the dynamic fields.
            this._getType().validate(this._getDataValue());
        }

        /**
         * @param obj
         * @return boolean
         */
        public boolean equals(Object obj) {
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * @return int
         */
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * @return String
         */
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @SuppressWarnings("unchecked")
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return (T) BindingsUtil.convertTo(this, clazz);
        }

        public void _setDynamicField(String fieldName,
                                     com.vmware.vapi.data.DataValue fieldValue) {
            // Names declared by the descriptor are refused, so a dynamic field cannot shadow
            // str_field: setting "str_field" throws BindingsException, while a name like "extra"
            // is stored in the held StructValue.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                                      "The structure contains static field with name " +
                                      fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(String fieldName) {
            // Only names present in the held StructValue can be read; str_field is written only
            // into copies, so asking for it throws unless the StructValue already had it when
            // passed to _newInstance.
            if (!__dynamicStructureFields.getFieldNames()
                    .contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                                        "The structure doesn't contain dynamic field with name " +
                                        fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }





        /**
         * @return StructType
         */
        public static StructType _getClassType() {
            return EchoConstantsDefinitions.echoStructConstant;
        }

        /**
         * Returns the name carried by the held StructValue, which can differ from
         * _getCanonicalTypeName when _newInstance was given a value with another name.
         */
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        /**
         * @return String
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * @param structValue
         * @return EchoStructConstant
         */
        public static EchoStructConstant _newInstance(StructValue structValue) {
            // Wraps the given StructValue directly; strField is not read from it and stays null
            // until setStrField is called.
            return new EchoStructConstant(structValue);
        }

        private static StructValue createEmptyStructValue() {
            // The value is named with the descriptor's canonical name, so on a default-built
            // instance _getCanonicalName equals _getCanonicalTypeName.
            return new StructValue(EchoConstantsDefinitions.echoStructConstant.getName());
        }



        public static final class Builder {


            private String strField;


            /**
             * str_field is not optional in the descriptor, so the builder takes it in its only
             * constructor.
             */
            public Builder( String strField) {


                this.strField = strField;
            }








            /**
             * Each call creates a new instance, so one builder can produce several independent
             * structures.
             */
            public EchoStructConstant build() {

                EchoStructConstant result = new EchoStructConstant();

                result.setStrField(strField);



                return result;
            }
        }

    }

    /**
     * Error counterpart of EchoStructConstant: messages and data are handled by the inherited
     * Error class, this class adds strField, and its dynamic fields start in an ErrorValue.
     */
    public static class EchoErrorConstant extends com.vmware.vapi.std.errors.Error implements java.io.Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        public final static String CONSTANT_STRING = "Error";

        private String strField;



        public EchoErrorConstant(List<LocalizableMessage> messages,
                  Structure data,
                  String strField) {
            // Starts from a fresh ErrorValue and sets all three fields in one step, while the
            // no-argument constructor leaves them unset.
            this(createEmptyStructValue(), messages, data, strField);
        }

        /**
         * Creates an EchoErrorConstant instance
         */
        public EchoErrorConstant() {
            this(createEmptyStructValue());
        }



        protected EchoErrorConstant(StructValue __dynamicStructureFields) {
            // The value goes to the Error superclass; this class later reads dynamic fields
            // through the inherited __dynamicStructureFields.
            super(__dynamicStructureFields);
        }

        protected EchoErrorConstant(StructValue __dynamicStructureFields, List<LocalizableMessage> messages,
                  Structure data,
                  String strField) {
            super(__dynamicStructureFields, messages, data);
            this.strField = strField;
        }


        /**
         * @return String
         */
        public String getStrField() {
            return strField;
        }

        /**
         * @param strField String
         */
        public void setStrField(String strField) {
            this.strField = strField;
        }

        public ErrorType _getType() {
            return EchoConstantsDefinitions.echoErrorConstant;
        }

        public StructValue _getDataValue() {
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        protected void _updateDataValue(StructValue structValue) {
            // The superclass writes its fields first, and str_field is set last.
            super._updateDataValue(structValue);

            structValue.setField("str_field", BindingsUtil.toDataValue(strField, _getType().getField("str_field")));

        }

        public void _validate() {
            this._getType().validate(this._getDataValue());
        }

        /**
         * @param obj
         * @return boolean
         */
        public boolean equals(Object obj) {
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * @return int
         */
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * @return String
         */
        public String getMessage() {
            // EchoStructConstant overrides toString, but this class produces its text through
            // getMessage.
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @SuppressWarnings("unchecked")
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return (T) BindingsUtil.convertTo(this, clazz);
        }

        public void _setDynamicField(String fieldName,
                                     com.vmware.vapi.data.DataValue fieldValue) {
            // Same rule as EchoStructConstant, but the error descriptor declares messages, data
            // and str_field, so none of the three can be set as a dynamic field.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                                      "The structure contains static field with name " +
                                      fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames()
                    .contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                                        "The structure doesn't contain dynamic field with name " +
                                        fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }





        /**
         * @return ErrorType
         */
        public static ErrorType _getClassType() {
            return EchoConstantsDefinitions.echoErrorConstant;
        }

        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        /**
         * @return String
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * @param structValue
         * @return EchoErrorConstant
         */
        public static EchoErrorConstant _newInstance(StructValue structValue) {
            return new EchoErrorConstant(structValue);
        }

        private static StructValue createEmptyStructValue() {
            // An ErrorValue rather than a plain StructValue, named after the error descriptor,
            // backs default-built instances.
            return new ErrorValue(EchoConstantsDefinitions.echoErrorConstant.getName());
        }



        public static final class Builder {


            private List<LocalizableMessage> messages;
            private Structure data;
            private String strField;


            /**
             * messages and str_field are not optional in the descriptor, so the constructor takes
             * them; data is optional and stays null unless setData is called.
             */
            public Builder(  List<LocalizableMessage> messages,  String strField) {


                this.messages = messages;
                this.strField = strField;
            }


            /**
             * Returns this builder so the call can be chained before build.
             */
            public Builder setData(Structure data) {
                this.data = data;
                return this;
            }


            public EchoErrorConstant build() {

                EchoErrorConstant result = new EchoErrorConstant();

                // setMessages and setData are inherited from Error, and data is passed as null
                // when setData was never called.
                result.setMessages(messages);
                result.setData(data);
                result.setStrField(strField);



                return result;
            }
        }

    }

}
