/*
 * Java binding for the sample_1_2 structure. Sample12 keeps its three known fields in Java fields
 * and any extra, dynamic fields in a separate StructValue. _getDataValue copies that StructValue
 * and writes the known fields into the copy, and validation reads that merged copy. Equality,
 * hashing and text form are left to BindingsUtil. The Builder needs vDSPort12 at construction and
 * sets the optional fields through chained calls.
 */
package com.vmware.vapi.test.naming;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * The <code>VAPI12CanonicalTypes</code> defines the data types associated
 * with the <code>com.vmware.vapi.test.naming.vAPI_1_2_canonical</code> interface
 *
 */
public interface VAPI12CanonicalTypes {

    final class Sample12 implements Serializable, StaticStructure {
        private static final long serialVersionUID = 1L;
        /**
         * This is a primitive because vDS_port_1_2 is required, so it reads false until it is set.
         */
        private boolean vDSPort12;

        /**
         * For the two optional fields, null stands for an absent value.
         */
        private Boolean vMware;

        private Boolean ICH7mPresent;

        /**
         * Holds dynamic fields and the struct name that _getCanonicalName reports; the constructor
         * guarantees it is non-null.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Starts with an empty StructValue named after the sample12 type.
         */
        public Sample12() {
            this(createEmptyStructValue());
        }

        /**
         * The given StructValue is kept by reference; _newInstance uses this constructor to wrap a
         * received struct.
         */
        protected Sample12(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        public boolean getVDSPort12() {
            return vDSPort12;
        }

        public void setVDSPort12(boolean vDSPort12) {
            this.vDSPort12 = vDSPort12;
        }

        public Boolean getVMware() {
            return vMware;
        }

        public void setVMware(Boolean vMware) {
            this.vMware = vMware;
        }

        public Boolean getICH7mPresent() {
            return ICH7mPresent;
        }

        public void setICH7mPresent(Boolean ICH7mPresent) {
            this.ICH7mPresent = ICH7mPresent;
        }

        public StructType _getType() {
            return VAPI12CanonicalDefinitions.sample12;
        }

        public StructValue _getDataValue() {
            // The copy keeps the stored dynamic struct unchanged, so repeated calls don't write
            // static fields into it.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        protected void _updateDataValue(StructValue structValue) {
            // Boolean.valueOf boxes the primitive, and toDataValue converts each value using the
            // declared type of its field.
            structValue.setField(
                    "vDS_port_1_2",
                    BindingsUtil.toDataValue(
                            Boolean.valueOf(vDSPort12),
                            _getType().getField("vDS_port_1_2")));
            structValue.setField(
                    "VMware",
                    BindingsUtil.toDataValue(
                            vMware,
                            _getType().getField("VMware")));
            structValue.setField(
                    "ICH_7m_present",
                    BindingsUtil.toDataValue(
                            ICH7mPresent,
                            _getType().getField("ICH_7m_present")));
        }

        public void _validate() {
            // Validates the merged value, so dynamic fields are checked along with the static
            // ones.
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            // The dynamic struct is passed as well, so extra fields can appear in the text.
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return (T) BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // Rejects static field names so a dynamic value can't shadow one; for example,
            // "VMware" throws.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        @Override
        public DataValue _getDynamicField(String fieldName) {
            // An unknown name throws rather than returning null.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static StructType _getClassType() {
            return VAPI12CanonicalDefinitions.sample12;
        }

        @Override
        public String _getCanonicalName() {
            // This is the name of the stored StructValue, which can differ from
            // _getCanonicalTypeName when the instance was made by _newInstance from a struct with
            // another name.
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Apart from the non-null check, the struct is not validated here.
         */
        public static Sample12 _newInstance(StructValue structValue) {
            return new Sample12(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(VAPI12CanonicalDefinitions.sample12.getName());
        }

        public final static class Builder {
            private boolean vDSPort12;
            private Boolean vMware;
            private Boolean ICH7mPresent;

            /**
             * The required field is taken here, and the optional ones stay null unless set.
             */
            public Builder(boolean vDSPort12) {
                this.vDSPort12 = vDSPort12;
            }

            public Builder setVMware(Boolean vMware) {
                this.vMware = vMware;
                return this;
            }

            public Builder setICH7mPresent(Boolean ICH7mPresent) {
                this.ICH7mPresent = ICH7mPresent;
                return this;
            }

            public Sample12 build() {
                // Built through the no-arg constructor, so the result starts with no dynamic
                // fields.
                Sample12 result = new Sample12();
                result.setVDSPort12(vDSPort12);
                result.setVMware(vMware);
                result.setICH7mPresent(ICH7mPresent);
                return result;
            }
        }
    }
}
