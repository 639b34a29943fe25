/*
 * Defines the resource service's binding types: its service id and Info, the Java side of the info
 * type from ResourceDefinitions. Info keeps its four static fields as plain Java fields and any
 * extra fields in a StructValue. _getDataValue merges both into one StructValue, and _validate and
 * _hasTypeNameOf work from that merged value. Instances come from the no-argument constructor plus
 * setters, from Builder, or from _newInstance, which wraps an existing StructValue as the dynamic
 * part.
 */
package com.vmware.vapi.rest.navigation;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Collections;
import java.util.Set;

/**
 * Binding types for the resource service: the service id and the Info structure.
 */
public interface ResourceTypes {

    /**
     * Service id for {@link ResourceTypes}.
     */
    public final static String _VAPI_SERVICE_ID = "com.vmware.vapi.rest.navigation.resource";

    /**
     * Holds the static fields name, href, method, metadata. Any other fields are kept as dynamic fields in a
     * StructValue.
     */
    public static final class Info implements Serializable, StaticStructure {

        private String name;

        private String href;

        private HttpMethod method;

        private Reference metadata;

        /**
         * Null until a dynamic field is set or the StructValue constructor is used; every method
         * here that reads it checks for null first.
         */
        protected StructValue __dynamicStructureFields;

        public Info() {
        }

        /**
         * The static fields stay null here. The given struct becomes the dynamic part, and its
         * name becomes what _getCanonicalName reports.
         */
        protected Info(StructValue structValue) {
            this.__dynamicStructureFields = structValue;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public HttpMethod getMethod() {
            return method;
        }

        public void setMethod(HttpMethod method) {
            this.method = method;
        }

        public Reference getMetadata() {
            return metadata;
        }

        public void setMetadata(Reference metadata) {
            this.metadata = metadata;
        }

        @Override
        public StructType _getType() {
            return ResourceDefinitions.info;
        }

        @Override
        public StructValue _getDataValue() {
            // Starts from copy() of the dynamic fields, or from an empty struct named after the
            // info type. _updateDataValue then writes the four static fields into it, so a dynamic
            // entry with a static field's name would be replaced.
            StructValue dataValue;
            if (this.__dynamicStructureFields != null)
                dataValue = this.__dynamicStructureFields.copy();
            else
                dataValue = createEmptyStructValue();
            _updateDataValue(dataValue);
            return dataValue;
        }

        protected void _updateDataValue(StructValue dataValue) {
            // Each value is converted with that field's own type from ResourceDefinitions.info.
            // For example, method goes through the HttpMethod enum type and metadata through its
            // OptionalType.
            dataValue.setField("name", BindingsUtil.toDataValue(this.name, _getType().getField("name")));
            dataValue.setField("href", BindingsUtil.toDataValue(this.href, _getType().getField("href")));
            dataValue.setField("method", BindingsUtil.toDataValue(this.method, _getType().getField("method")));
            dataValue.setField("metadata", BindingsUtil.toDataValue(this.metadata, _getType().getField("metadata")));
        }

        @Override
        public void _validate() {
            // Builds a full merged data value on each call, so the check covers the static fields
            // and any dynamic fields together.
            _getType().validate(this._getDataValue());
        }

        @Override
        public boolean equals(Object other) {
            return BindingsUtil.areEqual(this, other);
        }

        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> type) {
            // Rebuilds the merged data value on each call, so it costs as much as _getDataValue.
            return BindingsUtil.hasTypeNameOf(_getDataValue(), type);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> type) {
            return BindingsUtil.convertTo(this, type);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // Names of the four static fields are refused, so a dynamic entry can never shadow
            // them. For example, "href" throws BindingsException, while a name outside the info
            // type is stored.
            if (this._getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            if (this.__dynamicStructureFields == null) {
                // Created on first use, with the info type's canonical name.
                this.__dynamicStructureFields = createEmptyStructValue();
            }
            this.__dynamicStructureFields.setField(fieldName, fieldValue);
        }

        @Override
        public DataValue _getDynamicField(String fieldName) {
            // Throws both when no dynamic fields exist and when the name is absent; it never
            // returns null for a missing field.
            if (this.__dynamicStructureFields != null && this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                return this.__dynamicStructureFields.getField(fieldName);
            }
            throw new BindingsException(
                    "The structure doesn't contain dynamic field with name " + fieldName);
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            if (this.__dynamicStructureFields == null) {
                // Collections.emptySet() is immutable, so callers cannot add names through this
                // result.
                return Collections.emptySet();
            }
            return this.__dynamicStructureFields.getFieldNames();
        }

        @Override
        public String _getCanonicalName() {
            // A struct given to _newInstance may carry its own name, and that name is reported in
            // place of the info type's.
            if (this.__dynamicStructureFields != null) {
                return this.__dynamicStructureFields.getName();
            } else {
                return ResourceDefinitions.info.getName();
            }
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(_getCanonicalTypeName());
        }

        public static StructType _getClassType() {
            return ResourceDefinitions.info;
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Builder class for Info structure type.
         */
        public static final class Builder {
            private String name;
            private String href;
            private HttpMethod method;
            private Reference metadata;

            /**
             * The constructor takes all four values. build() can run more than once, and each call
             * yields a new Info with no dynamic fields.
             */
            public Builder(String name, String href, HttpMethod method, Reference metadata) {
                this.name = name;
                this.href = href;
                this.method = method;
                this.metadata = metadata;
            }

            public Info build() {
                Info structValue = new Info();
                structValue.setName(this.name);
                structValue.setHref(this.href);
                structValue.setMethod(this.method);
                structValue.setMetadata(this.metadata);
                return structValue;
            }
        }

        private static final long serialVersionUID = 1L;

        /**
         * @param structValue The StructValue instance of the class field validation. (for internal use)
         */
        public static Info _newInstance(StructValue structValue) {
            // Wraps the struct as the dynamic part only; name, href, method and metadata are not
            // filled from it.
            return new Info(structValue);
        }

        /**
         * @param structValue The StructValue instance of the class field validation. (for internal use)
         */
        public static Info _newInstance2(StructValue structValue) {
            // Gives the same result as _newInstance, through the same constructor.
            return new Info(structValue);
        }
    }
}
