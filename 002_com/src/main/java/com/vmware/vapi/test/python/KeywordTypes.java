package com.vmware.vapi.test.python;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;

import java.io.Serializable;
import java.util.Set;

/**
 * This class defines the types used in the package. It also contains utility
 * methods to create instances of these types
 */
public interface KeywordTypes {

    /**
     * Java representation for structure type
     * {@link com.vmware.vapi.test.python.keyword.pass pass}
     *
     */
    public static final class Pass implements Serializable, com.vmware.vapi.bindings.StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * The Java fields accept null. Only the "struct" field is required by the type in
         * KeywordDefinitions, and that is only checked when _validate runs.
         */
        private Struct struct;
        private Struct struct1;

        /*
         * Data value fields representing the dynamic properties that server
         * might pick up from the client SDK compiled against a newer version
         * of the API.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor
         */
        public Pass() {
            // Starts with an empty StructValue named after the pass type. _getCanonicalName then
            // returns that type name and there are no dynamic fields.
            this(createEmptyStructValue());
        }

        /**
         * Constructor that accepts the dynamic structure fields
         */
        protected Pass(
            StructValue structureFields) {
            // Every method below dereferences __dynamicStructureFields, so null is rejected here.
            org.apache.commons.lang.Validate.notNull(structureFields);
            __dynamicStructureFields = structureFields;
        }
        public Struct getStruct() {
            return this.struct;
        }
        public void setStruct(Struct struct) {
            this.struct = struct;
        }
        public Struct getStruct1() {
            return this.struct1;
        }
        public void setStruct1(Struct struct1) {
            this.struct1 = struct1;
        }

        @Override
        public StructType _getType() {
            return KeywordDefinitions.pass;
        }

        @Override
        public StructValue _getDataValue() {
            // Copying first keeps static values out of the dynamic map. They are written after the
            // copy, so they overwrite any dynamic field with the same name.
            StructValue output = __dynamicStructureFields.copy();
            _updateDataValue(output);
            return output;
        }

        protected void _updateDataValue(com.vmware.vapi.data.StructValue output) {
            output.setField("struct", com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(struct, _getType().getField("struct")));
            output.setField("struct1", com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(struct1, _getType().getField("struct1")));
        }

        @Override
        public void _validate() {
            // The setters do no checks. Any checking happens here, on the combined static and
            // dynamic value.
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object o) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, o);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> target) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(__dynamicStructureFields, target);
        }

        @Override
        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> target) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, target);
        }

        @Override
        public void _setDynamicField(String name, DataValue value) {
            // Static field names are refused. Otherwise _getDataValue would silently overwrite the
            // dynamic value with the static one.
            if (_getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            }
            __dynamicStructureFields.setField(name, value);
        }

        @Override
        public DataValue _getDynamicField(String name) {
            // An unknown name throws BindingsException instead of returning null.
            if (!__dynamicStructureFields.getFieldNames().contains(name)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
            return __dynamicStructureFields.getField(name);
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static StructType _getClassType() {
            return KeywordDefinitions.pass;
        }

        @Override
        public String _getCanonicalName() {
            // This reports the name of the StructValue held. For an instance made by _newInstance,
            // that may be a different type's name than pass.
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Create an instance of this class from a StructValue. Because this
         * class extends {@link com.vmware.vapi.bindings.StaticStructure}
         * instances of this class can also represent dynamic structures. Such
         * an instance is created by specifying the name of a dynamic structure
         * type and providing the StructValue instance that contains the fields
         * of that dynamic structure.
         *
         * @param structureFields Dynamic structure StructValue instance
         * @return Newly created instance of Pass
         */
        public static Pass _newInstance(StructValue structureFields) {
            // The StructValue is stored as given, so _setDynamicField later writes into the
            // caller's object.
            return new Pass(structureFields);
        }

        private static StructValue createEmptyStructValue() {
            StructValue output = new StructValue(KeywordDefinitions.pass.getName());
            return output;
        }

        /**
         * Builder class for {@link Pass}. Use this builder to
         * create instances of the above mentioned structure
         */
        public static final class Builder {

            private Struct struct;
            private Struct struct1;

            /**
             * Builder constructor
             */
            public Builder(Struct struct) {
                // The required field is taken by the constructor. The optional struct1 is set
                // through setStruct1.
                this.struct = struct;
            }

            /**
             * Set value for field struct1
             *
             * @param struct1
             * @return This instance of the builder
             */
            public Builder setStruct1(final Struct struct1) {
                this.struct1 = struct1;
                return this;
            }

            /**
             * Create an instance of {@link Pass}
             * with all the required values set
             *
             * @return Fully initialized instance of Pass
             */
            public Pass build() {
                // The new instance has no dynamic fields. Only the two static fields are filled
                // in.
                Pass output = new Pass();
                output.setStruct(this.struct);
                output.setStruct1(this.struct1);
                return output;
            }
        } // class Pass.Builder
    } // class Pass


    /**
     * Java representation for structure type
     * {@link com.vmware.vapi.test.python.keyword.struct struct}
     *
     */
    public static final class Struct implements Serializable, com.vmware.vapi.bindings.StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * A primitive, so it is never null. It reads 0 until set, and Struct.Builder always sets
         * it.
         */
        private long from;

        /*
         * Data value fields representing the dynamic properties that server
         * might pick up from the client SDK compiled against a newer version
         * of the API.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor
         */
        public Struct() {
            this(createEmptyStructValue());
        }

        /**
         * Constructor that accepts the dynamic structure fields
         */
        protected Struct(
            StructValue structureFields) {
            org.apache.commons.lang.Validate.notNull(structureFields);
            __dynamicStructureFields = structureFields;
        }
        public long getFrom() {
            return this.from;
        }
        public void setFrom(long from) {
            this.from = from;
        }

        @Override
        public StructType _getType() {
            return KeywordDefinitions.struct;
        }

        @Override
        public StructValue _getDataValue() {
            // Copy first, so writing "from" does not modify the dynamic fields map.
            StructValue output = __dynamicStructureFields.copy();
            _updateDataValue(output);
            return output;
        }

        protected void _updateDataValue(com.vmware.vapi.data.StructValue output) {
            output.setField("from", com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(from, _getType().getField("from")));
        }

        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object o) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, o);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> target) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(__dynamicStructureFields, target);
        }

        @Override
        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> target) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, target);
        }

        @Override
        public void _setDynamicField(String name, DataValue value) {
            // Rejects "from" so the dynamic map cannot hold a value that _getDataValue would
            // overwrite.
            if (_getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            }
            __dynamicStructureFields.setField(name, value);
        }

        @Override
        public DataValue _getDynamicField(String name) {
            // Throws instead of returning null for a missing dynamic field.
            if (!__dynamicStructureFields.getFieldNames().contains(name)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
            return __dynamicStructureFields.getField(name);
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static StructType _getClassType() {
            return KeywordDefinitions.struct;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Create an instance of this class from a StructValue. Because this
         * class extends {@link com.vmware.vapi.bindings.StaticStructure}
         * instances of this class can also represent dynamic structures. Such
         * an instance is created by specifying the name of a dynamic structure
         * type and providing the StructValue instance that contains the fields
         * of that dynamic structure.
         *
         * @param structureFields Dynamic structure StructValue instance
         * @return Newly created instance of Struct
         */
        public static Struct _newInstance(StructValue structureFields) {
            // The StructValue is not copied here. Later dynamic field writes change the caller's
            // object.
            return new Struct(structureFields);
        }

        private static StructValue createEmptyStructValue() {
            StructValue output = new StructValue(KeywordDefinitions.struct.getName());
            return output;
        }

        /**
         * Builder class for {@link Struct}. Use this builder to
         * create instances of the above mentioned structure
         */
        public static final class Builder {

            private long from;

            /**
             * Builder constructor
             */
            public Builder(long from) {
                this.from = from;
            }

            /**
             * Create an instance of {@link Struct}
             * with all the required values set
             *
             * @return Fully initialized instance of Struct
             */
            public Struct build() {
                // Starts with no dynamic fields and the canonical name of the struct type.
                Struct output = new Struct();
                output.setFrom(this.from);
                return output;
            }
        } // class Struct.Builder
    } // class Struct


}
