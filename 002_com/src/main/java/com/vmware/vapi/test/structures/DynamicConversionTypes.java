/*
 * Typed binding structures for a group of test types, each tied to a type definition held in
 * DynamicConversionDefinitions. Every nested class keeps its declared members as plain Java
 * fields, and beside them a StructValue holder for extra fields that the definition does not
 * declare. _getDataValue joins the two by copying the holder and then writing each declared member
 * into that copy under its definition name. _validate, equals, hashCode, toString and conversion
 * all start from these pieces and go through BindingsUtil or the definition. Instances come from
 * the public constructor, from a nested Builder, or from _newInstance when a StructValue already
 * exists.
 */
package com.vmware.vapi.test.structures;

/**
 * Declares only nested structure classes and no methods of its own, so it serves as a shared name
 * under which the related bindings are grouped.
 */
public interface DynamicConversionTypes {

    /**
     * Wraps one Model under the definition field "model". The Model is stored as a Java reference
     * and is turned into data only when _getDataValue runs.
     */
    public final static class CreateParams implements java.io.Serializable,
            com.vmware.vapi.bindings.StaticStructure {

        /**
         * Fixed at 1, so Java serialization accepts streams written by any build of the class that
         * keeps this value.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Stored by reference. Changes made to that Model object after setModel still show up in
         * the next _getDataValue, because conversion reads the field at call time.
         */
        private Model model;

        /**
         * Starts with an empty holder named after the createParams definition, so an instance has
         * no extra fields until _setDynamicField adds some.
         */
        public CreateParams() {
            this(createEmptyStructValue());
        }

        /**
         * Used by _newInstance to adopt an existing StructValue as the extra-field holder. Commons
         * Lang Validate.notNull throws IllegalArgumentException on null, which lets every later
         * method use the holder without a null check. The StructValue is kept as passed and is not
         * filtered, so any fields it already carries count as dynamic fields.
         */
        protected CreateParams(final com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * Holds only fields outside the createParams definition; its name is what
         * _getCanonicalName reports. The reference is final, but the contents still change through
         * _setDynamicField.
         */
        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        public Model getModel() {
            return this.model;
        }

        public void setModel(final Model model) {
            this.model = model;
        }

        /**
         * Same definition that _getClassType returns statically. The field lookup in
         * _updateDataValue and the name check in _setDynamicField both rely on it.
         */
        @Override
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.createParams;
        }

        /**
         * Builds the data form fresh on each call: the holder's copy comes first and the declared
         * members are written over it. If the holder carried a "model" entry, the Java field's
         * value replaces it in the result. Example: with an extra "tag" field and a Model set, the
         * result holds both "tag" and "model".
         */
        @Override
        public com.vmware.vapi.data.StructValue _getDataValue() {
            // Writing the declared fields into this copy instead of into __dynamicStructureFields
            // keeps the holder limited to extra fields. Writing straight into the holder would
            // make "model" appear among the dynamic field names.
            final com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Converts the Java field using the field type that the definition gives for "model". The
         * conversion therefore follows the declared type and not only the runtime class of the
         * Model. In this class it is called only from _getDataValue.
         */
        protected void _updateDataValue(final com.vmware.vapi.data.StructValue structValue) {
            structValue.setField(
                    "model",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(model, _getType().getField(
                            "model")));
        }

        /**
         * Rebuilds the complete data value and checks it against the definition. Nothing is
         * cached, so each call sees the fields as they are at that moment, extra fields included.
         */
        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Both equals and hashCode hand this object to BindingsUtil. Changing one without the
         * other would break the agreement that hash-based collections depend on.
         */
        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        /**
         * Passes the holder alongside the object, so the string form has access to the extra
         * fields and to the holder's name as well as to the declared members.
         */
        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this,
                    __dynamicStructureFields);
        }

        /**
         * Tests the name carried by the holder, not the definition name. An instance made by
         * _newInstance from a StructValue with a different name answers for that name instead.
         */
        @Override
        public boolean _hasTypeNameOf(final Class<? extends com.vmware.vapi.bindings.Structure> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(
                    __dynamicStructureFields, type);
        }

        /**
         * Conversion starts from this object; the caller picks the target binding class T, which
         * must be a Structure.
         */
        @Override
        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                final Class<T> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, type);
        }

        /**
         * Adds or replaces an extra field. A name declared in the definition is refused with
         * BindingsException, so "model" can only be set through setModel. A name already in the
         * holder is not checked here and goes straight to setField.
         */
        public void _setDynamicField(final String fieldName,
                final com.vmware.vapi.data.DataValue fieldValue) {
            // Compares only against the names the definition declares, not against names already
            // stored in the holder.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        /**
         * Reads an extra field. A name missing from the holder raises BindingsException instead of
         * returning null, so a declared name such as "model" also fails on an instance whose
         * holder never received it.
         */
        public com.vmware.vapi.data.DataValue _getDynamicField(final String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        /**
         * Lists the holder's names as StructValue.getFieldNames returns them. Declared members are
         * absent for instances built by the constructor or the Builder, since _setDynamicField
         * refuses their names.
         */
        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Static form of _getType, for callers that have a class but no instance.
         */
        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.createParams;
        }

        /**
         * Comes from the holder. For constructor or Builder instances this equals the definition
         * name, because createEmptyStructValue names the holder after it; _newInstance keeps
         * whatever name the given StructValue has.
         */
        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        /**
         * Always the definition's name, unlike _getCanonicalName, which follows the holder.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Wraps the given StructValue without copying it, so later _setDynamicField calls write
         * into the caller's StructValue object.
         */
        public static CreateParams _newInstance(
                final com.vmware.vapi.data.StructValue structValue) {
            return new CreateParams(structValue);
        }

        /**
         * Naming the holder after the definition is what makes a fresh instance report the
         * definition name from _getCanonicalName and _hasTypeNameOf.
         */
        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
            return new com.vmware.vapi.data.StructValue(
                    com.vmware.vapi.test.structures.DynamicConversionDefinitions.createParams
                            .getName());
        }

        /**
         * The Model is the one argument the constructor demands, so a caller cannot start a
         * builder without it. build can run several times, and every result shares the same Model
         * reference.
         */
        public static final class Builder {

            private Model model;

            public Builder(final Model model) {

                this.model = model;

            }

            /**
             * Goes through the public constructor, so the result has an empty holder and carries
             * no dynamic fields until they are added afterwards.
             */
            public CreateParams build() {
                final CreateParams result = new CreateParams();

                result.setModel(model);

                return result;
            }
        }
    }

    /**
     * Carries two strings, "name" and "description". Its Builder offers only chained setters, so a
     * caller may leave either one unset.
     */
    public final static class Model implements java.io.Serializable,
            com.vmware.vapi.bindings.StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * Written as "name" by _updateDataValue; null until set.
         */
        private String name;

        private String description;

        /**
         * Fresh instance: both strings null and the holder empty, named after the model
         * definition.
         */
        public Model() {
            this(createEmptyStructValue());
        }

        /**
         * Adopts the given holder as is; a null holder is rejected before it is stored.
         */
        protected Model(final com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * Extra fields beyond "name" and "description" live here, separate from the two Java
         * strings.
         */
        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        public String getName() {
            return this.name;
        }

        public void setName(final String name) {
            this.name = name;
        }

        public String getDescription() {
            return this.description;
        }

        public void setDescription(final String description) {
            this.description = description;
        }

        @Override
        public com.vmware.vapi.bindings.type.StructType _getType() {
            // Supplies the field types for "name" and "description" and the set of names that
            // _setDynamicField refuses.
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.model;
        }

        @Override
        public com.vmware.vapi.data.StructValue _getDataValue() {
            // Starts from a copy of the holder so that the two strings written next do not enter
            // the holder itself.
            final com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Writes "name" and then "description". Neither call checks for null, so how a missing
         * string becomes data is left to BindingsUtil.toDataValue together with the definition's
         * field type.
         */
        protected void _updateDataValue(final com.vmware.vapi.data.StructValue structValue) {
            structValue.setField(
                    "name",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(name, _getType().getField(
                            "name")));
            structValue.setField(
                    "description",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(description,
                            _getType().getField("description")));
        }

        @Override
        public void _validate() {
            // Fails through the definition's validate if the assembled value does not fit the
            // model definition, for example when a field the definition requires is missing. The
            // string fields are not checked on their own before this.
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            // The holder goes in alongside the object, so extra fields added by _setDynamicField
            // can be included in the string form.
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this,
                    __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(final Class<? extends com.vmware.vapi.bindings.Structure> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(
                    __dynamicStructureFields, type);
        }

        @Override
        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                final Class<T> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, type);
        }

        /**
         * Example: _setDynamicField("name", v) throws because the definition declares "name",
         * while _setDynamicField("owner", v) stores v in the holder, and "owner" then appears in
         * _getDataValue output next to "name" and "description".
         */
        public void _setDynamicField(final String fieldName,
                final com.vmware.vapi.data.DataValue fieldValue) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        /**
         * Looks only in the holder, so asking for "description" throws even when setDescription
         * has been called.
         */
        public com.vmware.vapi.data.DataValue _getDynamicField(final String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.model;
        }

        @Override
        public String _getCanonicalName() {
            // Reflects the holder's name, which may differ from _getCanonicalTypeName for
            // instances made by _newInstance.
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static Model _newInstance(
                final com.vmware.vapi.data.StructValue structValue) {
            // The returned Model uses the passed StructValue directly as its holder.
            return new Model(structValue);
        }

        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
            return new com.vmware.vapi.data.StructValue(
                    com.vmware.vapi.test.structures.DynamicConversionDefinitions.model
                            .getName());
        }

        /**
         * Fluent builder: each setter returns the same builder so calls chain, and anything left
         * unset reaches build as null.
         */
        public static final class Builder {

            private String name;

            private String description;

            public Builder setName(final String name) {
                this.name = name;
                return this;
            }

            public Builder setDescription(final String description) {
                this.description = description;
                return this;
            }

            /**
             * Copies the builder's current values through the setters. Calling build again after
             * another setName yields a separate Model with the new name, while the earlier result
             * keeps the old one.
             */
            public Model build() {
                final Model result = new Model();

                result.setName(name);
                result.setDescription(description);

                return result;
            }
        }
    }

    /**
     * Holds a single byte array under the definition field "b".
     */
    public final static class SimpleBinary implements java.io.Serializable,
            com.vmware.vapi.bindings.StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * Held by reference: getB returns the same array and setB keeps the caller's array, so
         * writing into either array changes what the next _getDataValue converts.
         */
        private byte[] b;

        public SimpleBinary() {
            this(createEmptyStructValue());
        }

        protected SimpleBinary(final com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        /**
         * Hands out the internal array itself, not a copy.
         */
        public byte[] getB() {
            return this.b;
        }

        public void setB(final byte[] b) {
            this.b = b;
        }

        @Override
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleBinary;
        }

        @Override
        public com.vmware.vapi.data.StructValue _getDataValue() {
            // Copy first, then overwrite "b", so an entry named "b" already in the holder is
            // replaced in the result by the Java array.
            final com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * The bytes are converted with the definition's field type for "b", read at call time from
         * whatever array is stored.
         */
        protected void _updateDataValue(final com.vmware.vapi.data.StructValue structValue) {
            structValue.setField(
                    "b",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(b, _getType().getField(
                            "b")));
        }

        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this,
                    __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(final Class<? extends com.vmware.vapi.bindings.Structure> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(
                    __dynamicStructureFields, type);
        }

        @Override
        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                final Class<T> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, type);
        }

        public void _setDynamicField(final String fieldName,
                final com.vmware.vapi.data.DataValue fieldValue) {
            // "b" is declared by the simpleBinary definition, so _setDynamicField("b", v) throws;
            // the bytes can only change through setB.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(final String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleBinary;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Keeps the given StructValue as the holder, so its existing fields become dynamic fields
         * of the new SimpleBinary.
         */
        public static SimpleBinary _newInstance(
                final com.vmware.vapi.data.StructValue structValue) {
            return new SimpleBinary(structValue);
        }

        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
            return new com.vmware.vapi.data.StructValue(
                    com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleBinary
                            .getName());
        }

        public static final class Builder {

            private byte[] b;

            /**
             * The array is required up front; the builder stores that same array without copying.
             */
            public Builder(final byte[] b) {

                this.b = b;

            }

            /**
             * Every result from this builder points at the array the builder received, so bytes
             * written through one result's getB show in the others.
             */
            public SimpleBinary build() {
                final SimpleBinary result = new SimpleBinary();

                result.setB(b);

                return result;
            }
        }
    }

    /**
     * Wraps one set of Long values under the definition field "b".
     */
    public final static class SimpleSet implements java.io.Serializable,
            com.vmware.vapi.bindings.StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * The caller's set is stored by reference, so elements added to it after setB appear in
         * the next _getDataValue.
         */
        private java.util.Set<Long> b;

        public SimpleSet() {
            this(createEmptyStructValue());
        }

        protected SimpleSet(final com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        public java.util.Set<Long> getB() {
            return this.b;
        }

        public void setB(final java.util.Set<Long> b) {
            this.b = b;
        }

        @Override
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleSet;
        }

        @Override
        public com.vmware.vapi.data.StructValue _getDataValue() {
            final com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Converts the whole set with the definition's field type for "b" each time a data value
         * is built.
         */
        protected void _updateDataValue(final com.vmware.vapi.data.StructValue structValue) {
            structValue.setField(
                    "b",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(b, _getType().getField(
                            "b")));
        }

        @Override
        public void _validate() {
            // Validation runs on the converted set plus any extra fields, so an invalid set is
            // reported here and not at setB.
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this,
                    __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(final Class<? extends com.vmware.vapi.bindings.Structure> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(
                    __dynamicStructureFields, type);
        }

        @Override
        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                final Class<T> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, type);
        }

        public void _setDynamicField(final String fieldName,
                final com.vmware.vapi.data.DataValue fieldValue) {
            // Refuses "b" and any other declared name, leaving the holder for extra fields only.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(final String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleSet;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static SimpleSet _newInstance(
                final com.vmware.vapi.data.StructValue structValue) {
            return new SimpleSet(structValue);
        }

        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
            return new com.vmware.vapi.data.StructValue(
                    com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleSet
                            .getName());
        }

        public static final class Builder {

            private java.util.Set<Long> b;

            /**
             * The set is mandatory for this builder and is kept by reference.
             */
            public Builder(final java.util.Set<Long> b) {

                this.b = b;

            }

            /**
             * Results of repeated build calls share one set. If that set is mutable, adding 7L
             * through one result's getB shows up in every other result.
             */
            public SimpleSet build() {
                final SimpleSet result = new SimpleSet();

                result.setB(b);

                return result;
            }
        }
    }

    /**
     * Wraps one String-to-String map under the definition field "b".
     */
    public final static class SimpleMap implements java.io.Serializable,
            com.vmware.vapi.bindings.StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * Stored by reference like the other collection fields; converted only when a data value
         * is built.
         */
        private java.util.Map<String, String> b;

        public SimpleMap() {
            this(createEmptyStructValue());
        }

        protected SimpleMap(final com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        public java.util.Map<String, String> getB() {
            return this.b;
        }

        public void setB(final java.util.Map<String, String> b) {
            this.b = b;
        }

        @Override
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleMap;
        }

        @Override
        public com.vmware.vapi.data.StructValue _getDataValue() {
            // The copy keeps the holder's extra fields; "b" is then written over it from the Java
            // map.
            final com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * The map goes through BindingsUtil.toDataValue with the field type from the definition,
         * read fresh on each call.
         */
        protected void _updateDataValue(final com.vmware.vapi.data.StructValue structValue) {
            structValue.setField(
                    "b",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(b, _getType().getField(
                            "b")));
        }

        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this,
                    __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(final Class<? extends com.vmware.vapi.bindings.Structure> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(
                    __dynamicStructureFields, type);
        }

        @Override
        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                final Class<T> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, type);
        }

        public void _setDynamicField(final String fieldName,
                final com.vmware.vapi.data.DataValue fieldValue) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        /**
         * Throws BindingsException when the name is absent from the holder, which covers "b" for
         * any instance whose holder never held such an entry.
         */
        public com.vmware.vapi.data.DataValue _getDynamicField(final String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleMap;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static SimpleMap _newInstance(
                final com.vmware.vapi.data.StructValue structValue) {
            return new SimpleMap(structValue);
        }

        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
            return new com.vmware.vapi.data.StructValue(
                    com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleMap
                            .getName());
        }

        public static final class Builder {

            private java.util.Map<String, String> b;

            /**
             * The map is required to start the builder; build passes this same map to every
             * result.
             */
            public Builder(final java.util.Map<String, String> b) {

                this.b = b;

            }

            public SimpleMap build() {
                final SimpleMap result = new SimpleMap();

                result.setB(b);

                return result;
            }
        }
    }

    /**
     * Holds one boxed Long under "b", which may be left unset.
     */
    public final static class SimpleOptional implements java.io.Serializable,
            com.vmware.vapi.bindings.StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * Boxed, so null is a possible value distinct from zero, unlike the primitive field of
         * SimpleLong, which starts at 0.
         */
        private Long b;

        public SimpleOptional() {
            this(createEmptyStructValue());
        }

        protected SimpleOptional(final com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        public Long getB() {
            return this.b;
        }

        public void setB(final Long b) {
            this.b = b;
        }

        @Override
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleOptional;
        }

        @Override
        public com.vmware.vapi.data.StructValue _getDataValue() {
            final com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * No null check is made here, so an unset b reaches BindingsUtil.toDataValue as null along
         * with the definition's field type.
         */
        protected void _updateDataValue(final com.vmware.vapi.data.StructValue structValue) {
            structValue.setField(
                    "b",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(b, _getType().getField(
                            "b")));
        }

        @Override
        public void _validate() {
            // Validation sees "b" exactly as converted, so whether a null b passes depends on the
            // simpleOptional definition.
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this,
                    __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(final Class<? extends com.vmware.vapi.bindings.Structure> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(
                    __dynamicStructureFields, type);
        }

        @Override
        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                final Class<T> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, type);
        }

        public void _setDynamicField(final String fieldName,
                final com.vmware.vapi.data.DataValue fieldValue) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(final String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleOptional;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static SimpleOptional _newInstance(
                final com.vmware.vapi.data.StructValue structValue) {
            return new SimpleOptional(structValue);
        }

        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
            return new com.vmware.vapi.data.StructValue(
                    com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleOptional
                            .getName());
        }

        /**
         * Has no constructor argument, so new Builder().build() yields a SimpleOptional with b
         * null.
         */
        public static final class Builder {

            private Long b;

            /**
             * Returns this so the call chains straight into build().
             */
            public Builder setB(final Long b) {
                this.b = b;
                return this;
            }

            public SimpleOptional build() {
                final SimpleOptional result = new SimpleOptional();

                result.setB(b);

                return result;
            }
        }
    }

    /**
     * Holds one char array under the definition field "b".
     */
    public final static class SimpleSecret implements java.io.Serializable,
            com.vmware.vapi.bindings.StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * A char array held by reference: getB returns it and setB stores the caller's array
         * without copying, so clearing that array after use also changes what later conversions
         * see.
         */
        private char[] b;

        public SimpleSecret() {
            this(createEmptyStructValue());
        }

        protected SimpleSecret(final com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        public char[] getB() {
            return this.b;
        }

        public void setB(final char[] b) {
            this.b = b;
        }

        @Override
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleSecret;
        }

        @Override
        public com.vmware.vapi.data.StructValue _getDataValue() {
            // The secret is written into the copy, not the holder, so it never appears among the
            // dynamic field names.
            final com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Converts the char array with the definition's field type for "b" each time this runs.
         */
        protected void _updateDataValue(final com.vmware.vapi.data.StructValue structValue) {
            structValue.setField(
                    "b",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(b, _getType().getField(
                            "b")));
        }

        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            // Passes the holder along with the object; how the secret field is rendered is up to
            // BindingsUtil.convertToString.
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this,
                    __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(final Class<? extends com.vmware.vapi.bindings.Structure> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(
                    __dynamicStructureFields, type);
        }

        @Override
        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                final Class<T> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, type);
        }

        public void _setDynamicField(final String fieldName,
                final com.vmware.vapi.data.DataValue fieldValue) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(final String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleSecret;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static SimpleSecret _newInstance(
                final com.vmware.vapi.data.StructValue structValue) {
            return new SimpleSecret(structValue);
        }

        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
            return new com.vmware.vapi.data.StructValue(
                    com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleSecret
                            .getName());
        }

        public static final class Builder {

            private char[] b;

            /**
             * The array is required up front and kept by reference, so every build result shares
             * it.
             */
            public Builder(final char[] b) {

                this.b = b;

            }

            public SimpleSecret build() {
                final SimpleSecret result = new SimpleSecret();

                result.setB(b);

                return result;
            }
        }
    }

    /**
     * Holds one primitive boolean under "b".
     */
    public final static class SimpleBoolean implements java.io.Serializable,
            com.vmware.vapi.bindings.StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * Primitive, so it starts false and can never be null; a new SimpleBoolean converts "b" as
         * false until setB is called.
         */
        private boolean b;

        public SimpleBoolean() {
            this(createEmptyStructValue());
        }

        protected SimpleBoolean(final com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        public boolean getB() {
            return this.b;
        }

        public void setB(final boolean b) {
            this.b = b;
        }

        @Override
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleBoolean;
        }

        @Override
        public com.vmware.vapi.data.StructValue _getDataValue() {
            final com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * b is boxed to Boolean when it is passed to toDataValue, so this call always receives a
         * non-null value.
         */
        protected void _updateDataValue(final com.vmware.vapi.data.StructValue structValue) {
            structValue.setField(
                    "b",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(b, _getType().getField(
                            "b")));
        }

        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this,
                    __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(final Class<? extends com.vmware.vapi.bindings.Structure> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(
                    __dynamicStructureFields, type);
        }

        @Override
        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                final Class<T> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, type);
        }

        public void _setDynamicField(final String fieldName,
                final com.vmware.vapi.data.DataValue fieldValue) {
            // The name check runs before any write, so a refused call leaves the holder unchanged.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(final String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleBoolean;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static SimpleBoolean _newInstance(
                final com.vmware.vapi.data.StructValue structValue) {
            return new SimpleBoolean(structValue);
        }

        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
            return new com.vmware.vapi.data.StructValue(
                    com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleBoolean
                            .getName());
        }

        public static final class Builder {

            private boolean b;

            /**
             * Takes the flag up front; build then copies it into a new instance, so later
             * instances are independent of each other.
             */
            public Builder(final boolean b) {

                this.b = b;

            }

            public SimpleBoolean build() {
                final SimpleBoolean result = new SimpleBoolean();

                result.setB(b);

                return result;
            }
        }
    }

    /**
     * Holds one primitive double under "b".
     */
    public final static class SimpleDouble implements java.io.Serializable,
            com.vmware.vapi.bindings.StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * Starts at 0.0, so an instance never given a value still converts "b" as zero.
         */
        private double b;

        public SimpleDouble() {
            this(createEmptyStructValue());
        }

        protected SimpleDouble(final com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        public double getB() {
            return this.b;
        }

        public void setB(final double b) {
            this.b = b;
        }

        @Override
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleDouble;
        }

        @Override
        public com.vmware.vapi.data.StructValue _getDataValue() {
            final com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * b is boxed to Double here, so the converter always receives a number, never null; NaN
         * and infinities are passed on unchanged by this method.
         */
        protected void _updateDataValue(final com.vmware.vapi.data.StructValue structValue) {
            structValue.setField(
                    "b",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(b, _getType().getField(
                            "b")));
        }

        @Override
        public void _validate() {
            // Checks the boxed double and any extra fields against the simpleDouble definition.
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this,
                    __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(final Class<? extends com.vmware.vapi.bindings.Structure> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(
                    __dynamicStructureFields, type);
        }

        @Override
        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                final Class<T> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, type);
        }

        public void _setDynamicField(final String fieldName,
                final com.vmware.vapi.data.DataValue fieldValue) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(final String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleDouble;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static SimpleDouble _newInstance(
                final com.vmware.vapi.data.StructValue structValue) {
            return new SimpleDouble(structValue);
        }

        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
            return new com.vmware.vapi.data.StructValue(
                    com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleDouble
                            .getName());
        }

        public static final class Builder {

            private double b;

            /**
             * The value is required when the builder is created; build copies it into each new
             * instance.
             */
            public Builder(final double b) {

                this.b = b;

            }

            public SimpleDouble build() {
                final SimpleDouble result = new SimpleDouble();

                result.setB(b);

                return result;
            }
        }
    }

    /**
     * Holds one primitive long under "b".
     */
    public final static class SimpleLong implements java.io.Serializable,
            com.vmware.vapi.bindings.StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * Starts at 0 and takes any 64-bit value; neither the getter nor the setter checks ranges.
         */
        private long b;

        public SimpleLong() {
            this(createEmptyStructValue());
        }

        protected SimpleLong(final com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        public long getB() {
            return this.b;
        }

        public void setB(final long b) {
            this.b = b;
        }

        @Override
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleLong;
        }

        @Override
        public com.vmware.vapi.data.StructValue _getDataValue() {
            final com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Example: after setB(42) on an instance whose holder has an extra "tag" field,
         * _getDataValue returns a copy with "tag" unchanged and "b" converted from 42.
         */
        protected void _updateDataValue(final com.vmware.vapi.data.StructValue structValue) {
            structValue.setField(
                    "b",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(b, _getType().getField(
                            "b")));
        }

        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this,
                    __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(final Class<? extends com.vmware.vapi.bindings.Structure> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(
                    __dynamicStructureFields, type);
        }

        @Override
        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                final Class<T> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, type);
        }

        public void _setDynamicField(final String fieldName,
                final com.vmware.vapi.data.DataValue fieldValue) {
            // A declared "b" cannot be shadowed by a dynamic entry of the same name, so
            // _getDataValue never has two sources competing for "b" when the holder was filled
            // only through this method.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(final String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleLong;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static SimpleLong _newInstance(
                final com.vmware.vapi.data.StructValue structValue) {
            return new SimpleLong(structValue);
        }

        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
            return new com.vmware.vapi.data.StructValue(
                    com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleLong
                            .getName());
        }

        public static final class Builder {

            private long b;

            /**
             * The long is required by the constructor; there is no setter on this builder.
             */
            public Builder(final long b) {

                this.b = b;

            }

            public SimpleLong build() {
                final SimpleLong result = new SimpleLong();

                result.setB(b);

                return result;
            }
        }
    }

    /**
     * Holds one string under the definition field "a".
     */
    public final static class OtherStruct implements java.io.Serializable,
            com.vmware.vapi.bindings.StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * Null until setA is called; the Builder leaves it optional.
         */
        private String a;

        public OtherStruct() {
            this(createEmptyStructValue());
        }

        protected OtherStruct(final com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        public String getA() {
            return this.a;
        }

        public void setA(final String a) {
            this.a = a;
        }

        @Override
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.otherStruct;
        }

        @Override
        public com.vmware.vapi.data.StructValue _getDataValue() {
            final com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Converts "a" with the definition's field type; a null a is passed to the converter as
         * is.
         */
        protected void _updateDataValue(final com.vmware.vapi.data.StructValue structValue) {
            structValue.setField(
                    "a",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(a, _getType().getField(
                            "a")));
        }

        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this,
                    __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(final Class<? extends com.vmware.vapi.bindings.Structure> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(
                    __dynamicStructureFields, type);
        }

        @Override
        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                final Class<T> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, type);
        }

        public void _setDynamicField(final String fieldName,
                final com.vmware.vapi.data.DataValue fieldValue) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(final String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.otherStruct;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static OtherStruct _newInstance(
                final com.vmware.vapi.data.StructValue structValue) {
            return new OtherStruct(structValue);
        }

        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
            return new com.vmware.vapi.data.StructValue(
                    com.vmware.vapi.test.structures.DynamicConversionDefinitions.otherStruct
                            .getName());
        }

        public static final class Builder {

            private String a;

            /**
             * Chainable setter; skipping it gives a build result with a null.
             */
            public Builder setA(final String a) {
                this.a = a;
                return this;
            }

            public OtherStruct build() {
                final OtherStruct result = new OtherStruct();

                result.setA(a);

                return result;
            }
        }
    }

    /**
     * Pairs a string with a structure of any binding type, stored under "string" and "struct".
     */
    public final static class Input implements java.io.Serializable,
            com.vmware.vapi.bindings.StaticStructure {

        private static final long serialVersionUID = 1L;

        private String string;

        /**
         * Typed as the Structure interface, so any binding structure fits here, for example an
         * OtherStruct or a SimpleList; the concrete class is known only at runtime.
         */
        private com.vmware.vapi.bindings.Structure struct;

        public Input() {
            this(createEmptyStructValue());
        }

        protected Input(final com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        public String getString() {
            return this.string;
        }

        public void setString(final String string) {
            this.string = string;
        }

        public com.vmware.vapi.bindings.Structure getStruct() {
            return this.struct;
        }

        public void setStruct(final com.vmware.vapi.bindings.Structure struct) {
            this.struct = struct;
        }

        @Override
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.input;
        }

        @Override
        public com.vmware.vapi.data.StructValue _getDataValue() {
            final com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Writes "string" and then "struct". The nested structure is converted with the
         * definition's "struct" field type, so that type, not the runtime class, guides the
         * conversion.
         */
        protected void _updateDataValue(final com.vmware.vapi.data.StructValue structValue) {
            structValue.setField(
                    "string",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(string,
                            _getType().getField("string")));
            structValue.setField(
                    "struct",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(struct, _getType()
                            .getField("struct")));
        }

        @Override
        public void _validate() {
            // Validates the whole value, including the converted nested structure and any extra
            // fields of this Input.
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this,
                    __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(final Class<? extends com.vmware.vapi.bindings.Structure> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(
                    __dynamicStructureFields, type);
        }

        @Override
        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                final Class<T> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, type);
        }

        public void _setDynamicField(final String fieldName,
                final com.vmware.vapi.data.DataValue fieldValue) {
            // Both "string" and "struct" are declared, so neither name can be set as a dynamic
            // field.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(final String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.input;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static Input _newInstance(
                final com.vmware.vapi.data.StructValue structValue) {
            return new Input(structValue);
        }

        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
            return new com.vmware.vapi.data.StructValue(
                    com.vmware.vapi.test.structures.DynamicConversionDefinitions.input.getName());
        }

        public static final class Builder {

            private String string;

            private com.vmware.vapi.bindings.Structure struct;

            /**
             * Both the string and the nested structure are required; the structure is kept by
             * reference and shared by every build result.
             */
            public Builder(final String string,
                    final com.vmware.vapi.bindings.Structure struct) {

                this.string = string;

                this.struct = struct;

            }

            /**
             * Sets "string" before "struct"; the two setters are independent, so the order has no
             * effect on the result.
             */
            public Input build() {
                final Input result = new Input();

                result.setString(string);

                result.setStruct(struct);

                return result;
            }
        }
    }

    /**
     * Pairs a string "a" with a list of Long values "b".
     */
    public final static class SimpleList implements java.io.Serializable,
            com.vmware.vapi.bindings.StaticStructure {

        private static final long serialVersionUID = 1L;

        private String a;

        /**
         * Stored by reference; elements appended to the caller's list after setB appear in the
         * next _getDataValue.
         */
        private java.util.List<Long> b;

        public SimpleList() {
            this(createEmptyStructValue());
        }

        protected SimpleList(final com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        public String getA() {
            return this.a;
        }

        public void setA(final String a) {
            this.a = a;
        }

        public java.util.List<Long> getB() {
            return this.b;
        }

        public void setB(final java.util.List<Long> b) {
            this.b = b;
        }

        @Override
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleList;
        }

        @Override
        public com.vmware.vapi.data.StructValue _getDataValue() {
            final com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Writes "a" and then "b" into the copy, each converted with its own field type from the
         * definition.
         */
        protected void _updateDataValue(final com.vmware.vapi.data.StructValue structValue) {
            structValue.setField(
                    "a",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(a, _getType().getField(
                            "a")));
            structValue.setField(
                    "b",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(b, _getType().getField(
                            "b")));
        }

        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this,
                    __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(final Class<? extends com.vmware.vapi.bindings.Structure> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(
                    __dynamicStructureFields, type);
        }

        @Override
        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                final Class<T> type) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, type);
        }

        public void _setDynamicField(final String fieldName,
                final com.vmware.vapi.data.DataValue fieldValue) {
            // Refuses both "a" and "b", since the check covers every name the definition declares.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(final String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleList;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static SimpleList _newInstance(
                final com.vmware.vapi.data.StructValue structValue) {
            return new SimpleList(structValue);
        }

        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
            return new com.vmware.vapi.data.StructValue(
                    com.vmware.vapi.test.structures.DynamicConversionDefinitions.simpleList
                            .getName());
        }

        public static final class Builder {

            private String a;

            private java.util.List<Long> b;

            /**
             * Only the list is required; "a" is optional and is added through setA.
             */
            public Builder(final java.util.List<Long> b) {

                this.b = b;

            }

            /**
             * Returns the builder so it can chain before build.
             */
            public Builder setA(final String a) {
                this.a = a;
                return this;
            }

            /**
             * Example: new Builder(list of 1, 2, 3).build() gives a SimpleList whose a is null and
             * whose b is that same list, because setA was never called.
             */
            public SimpleList build() {
                final SimpleList result = new SimpleList();

                result.setA(a);

                result.setB(b);

                return result;
            }
        }
    }
}
