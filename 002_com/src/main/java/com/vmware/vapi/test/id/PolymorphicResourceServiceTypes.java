/*
 * Groups four serializable structure bindings. Each one keeps its declared fields as Java string
 * properties and also carries a StructValue that holds any extra, dynamically added fields. A
 * caller fills an instance through setters or a Builder. _getDataValue then copies the dynamic
 * StructValue and writes the declared fields into the copy under their wire names; _validate works
 * from that merged value, while equals, hashCode and _convertTo go through BindingsUtil. Each
 * class takes its StructType from PolymorphicResourceServiceDefinitions, and a default instance
 * starts with an empty StructValue named after that type. Dynamic field access checks the declared
 * names so the two sets of fields stay apart.
 */
package com.vmware.vapi.test.id;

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
 * Contains definitions for classes used as parameters in the VAPI test
 * service that supports polymorphic id types and other related type-specific
 * types
 */
public interface PolymorphicResourceServiceTypes {
    /**
     * Three resource type names, the same three that StructDefinitions gives to the device_id id
     * field and to the allowed device_type values. As an interface field it is implicitly public,
     * static and final.
     */
    static String[] REMOVABLE   = new String[] {"com.vmware.CDROM", "com.vmware.floppy", "com.vmware.USB"};

    /**
     * Binding with three properties: modelId, deviceType and deviceId. They reach the StructValue
     * form as model_id, device_type and device_id only when _getDataValue runs, so the setters
     * never touch __dynamicStructureFields.
     */
    final public static class TestModelWithDynamicId implements Serializable,
    StaticStructure {
        private static final long serialVersionUID = 1L;

        /**
         * Plain Java string; it becomes the model_id entry only inside _updateDataValue.
         */
        private String modelId;
        private String deviceType;
        private String deviceId;

        /**
         * Starts with an empty StructValue named after this class's StructType. So there are no
         * dynamic fields yet, and _getCanonicalName agrees with _getCanonicalTypeName.
         */
        public TestModelWithDynamicId() {
            this(createEmptyStructValue());
        }

        /**
         * Keeps the given StructValue itself as the dynamic-field holder, not a copy, so later
         * _setDynamicField calls write into the caller's object. Validate.notNull throws
         * IllegalArgumentException for null. The typed properties are not read from symbolicValue
         * and stay null until their setters run.
         */
        protected TestModelWithDynamicId(StructValue symbolicValue) {
            Validate.notNull(symbolicValue);
            this.__dynamicStructureFields = symbolicValue;
        }

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        @Override
        public StructType _getType() {
            // The same shared StructType object on every call. _updateDataValue reads each field's
            // declared type from it, and _setDynamicField reads the declared field names.
            return PolymorphicResourceServiceDefinitions.testModelWithDynamicId;
        }

        @Override
        public StructValue _getDataValue() {
            // Copies first so that writing the declared fields leaves the holder itself unchanged.
            // On the copy, a declared value overwrites any entry of the same name. Example: with a
            // dynamic field color and deviceId set to cd-1, the result holds color plus model_id,
            // device_type and device_id, with device_id converted from cd-1.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Converts each property through BindingsUtil.toDataValue against that field's declared
         * type and stores it under the wire name, for example deviceType as device_type. It writes
         * into whatever value it is handed, which is why _getDataValue passes it a copy.
         */
        protected void _updateDataValue(StructValue dataValue) {
            dataValue.setField("model_id", BindingsUtil.toDataValue(modelId,
                    _getType().getField("model_id")));
            dataValue.setField("device_type", BindingsUtil.toDataValue(deviceType,
                    _getType().getField("device_type")));
            dataValue.setField("device_id", BindingsUtil.toDataValue(deviceId,
                    _getType().getField("device_id")));
        }

        @Override
        public void _validate() {
            // Checks the merged value, so dynamic fields go to the StructType check together with
            // the declared ones; what a failure does is up to that StructType.
            this._getType().validate(this._getDataValue());
        }

        @Override
        public boolean equals(Object o) {
            // Equality and hashCode (below) are both delegated to BindingsUtil, which keeps the
            // pair consistent for hash-based collections.
            return BindingsUtil.areEqual(this, o);
        }

        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            // The holder is passed alongside the instance so its dynamic fields can be part of the
            // text.
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> typedefClass) {
            // Checks the name stored in the holder, not the static type name. An instance built
            // from a differently named StructValue therefore answers for that name.
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, typedefClass);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> typedefClass) {
            // The cast is unchecked; the class of the returned object depends on
            // BindingsUtil.convertTo.
            return (T) BindingsUtil.convertTo(this, typedefClass);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // Rejects any declared field name, since _updateDataValue would overwrite it on every
            // _getDataValue call. Otherwise it adds or replaces the holder entry. Example: color
            // is accepted, while device_id throws BindingsException.
            if (this._getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            this.__dynamicStructureFields.setField(fieldName, fieldValue);
        }

        @Override
        public DataValue _getDynamicField(String fieldName) {
            // Looks only in the holder. A declared name such as model_id throws unless the holder
            // itself carries it, as a StructValue passed to the protected constructor can.
            if (!this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return this.__dynamicStructureFields.getField(fieldName);
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            // For a default instance with no _setDynamicField calls this set is empty.
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Static counterpart of _getType, for callers that have the class but no instance.
         */
        public static StructType _getClassType() {
            return PolymorphicResourceServiceDefinitions.testModelWithDynamicId;
        }

        @Override
        public String _getCanonicalName() {
            // Name carried by the holder; for a default-constructed instance it equals
            // _getCanonicalTypeName.
            return this.__dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Shares symbolicValue as the holder and leaves all three typed properties null.
         */
        public static TestModelWithDynamicId _newInstance(StructValue symbolicValue) {
            return new TestModelWithDynamicId(symbolicValue);
        }

        private static StructValue createEmptyStructValue() {
            // Naming the empty value after the StructType is what makes the holder report the
            // type's canonical name.
            return new StructValue(PolymorphicResourceServiceDefinitions.testModelWithDynamicId.getName());
        }

        // Builder class

        public static final class Builder {

            private String modelId;
            private String deviceType;
            private String deviceId;

            /**
             * All three values are taken up front and copied into an instance only when build
             * runs.
             */
            public Builder(String modelId, String deviceType, String deviceId) {
                this.modelId = modelId;
                this.deviceType = deviceType;
                this.deviceId = deviceId;
            }

            public TestModelWithDynamicId build() {
                // Each call creates a fresh default instance, so repeated builds give separate
                // objects with independent dynamic holders.
                TestModelWithDynamicId _t = new TestModelWithDynamicId();
                _t.setModelId(modelId);
                _t.setDeviceType(deviceType);
                _t.setDeviceId(deviceId);
                return _t;
            }
        }

        /**
         * Holds dynamic structure fields
         */
        protected final StructValue __dynamicStructureFields;
    }

    /**
     * Same pattern with two properties, deviceId and deviceType. Its type is
     * testStructureWithDynamicId, and the device_id entry is written before device_type.
     */
    final public static class TestStructureWithDynamicId implements Serializable,
    StaticStructure {
        private static final long serialVersionUID = 1L;

        private String deviceId;
        private String deviceType;

        public TestStructureWithDynamicId() {
            this(createEmptyStructValue());
        }

        /**
         * Stores the caller's StructValue as is; a null argument fails here rather than later in
         * _getDataValue.
         */
        protected TestStructureWithDynamicId(StructValue symbolicValue) {
            Validate.notNull(symbolicValue);
            this.__dynamicStructureFields = symbolicValue;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        @Override
        public StructType _getType() {
            return PolymorphicResourceServiceDefinitions.testStructureWithDynamicId;
        }

        @Override
        public StructValue _getDataValue() {
            // The copy keeps __dynamicStructureFields free of device_id and device_type, so
            // _getDynamicField keeps rejecting those names after any number of calls.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        protected void _updateDataValue(StructValue dataValue) {
            dataValue.setField("device_id", BindingsUtil.toDataValue(deviceId,
                    _getType().getField("device_id")));
            dataValue.setField("device_type", BindingsUtil.toDataValue(deviceType,
                    _getType().getField("device_type")));
        }

        @Override
        public void _validate() {
            // Builds a fresh merged value on each call, so the result reflects the latest setter
            // and _setDynamicField changes.
            this._getType().validate(this._getDataValue());
        }

        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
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
        public boolean _hasTypeNameOf(Class<? extends Structure> typedefClass) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, typedefClass);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> typedefClass) {
            return (T) BindingsUtil.convertTo(this, typedefClass);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // Declared names are device_id and device_type. Any other name, new or existing, is
            // stored or replaced in the holder.
            if (this._getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            this.__dynamicStructureFields.setField(fieldName, fieldValue);
        }

        @Override
        public DataValue _getDynamicField(String fieldName) {
            if (!this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return this.__dynamicStructureFields.getField(fieldName);
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        public static StructType _getClassType() {
            return PolymorphicResourceServiceDefinitions.testStructureWithDynamicId;
        }

        @Override
        public String _getCanonicalName() {
            return this.__dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * The typed properties are not filled from symbolicValue; only the holder gets it.
         */
        public static TestStructureWithDynamicId _newInstance(StructValue symbolicValue) {
            return new TestStructureWithDynamicId(symbolicValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(PolymorphicResourceServiceDefinitions.testStructureWithDynamicId.getName());
        }

        // Builder class

        public static final class Builder {

            private String deviceId;
            private String deviceType;

            public Builder(String deviceId, String deviceType) {
                this.deviceId = deviceId;
                this.deviceType = deviceType;
            }

            /**
             * Order of the two setter calls does not matter, since each writes only its own
             * property.
             */
            public TestStructureWithDynamicId build() {
                TestStructureWithDynamicId _t = new TestStructureWithDynamicId();
                _t.setDeviceId(deviceId);
                _t.setDeviceType(deviceType);
                return _t;
            }
        }

        /**
         * Holds dynamic structure fields
         */
        protected final StructValue __dynamicStructureFields;
    }

    /**
     * Same pattern for a resource reference given as resourceType and resourceId. Its type is
     * testAnyResourceSupport, and resource_type is written before resource_id.
     */
    final public static class TestAnyResourceSupport implements Serializable,
    StaticStructure {
        private static final long serialVersionUID = 1L;

        private String resourceType;
        private String resourceId;

        public TestAnyResourceSupport() {
            this(createEmptyStructValue());
        }

        /**
         * The given StructValue becomes the holder without copying; its name is what
         * _getCanonicalName returns afterwards.
         */
        protected TestAnyResourceSupport(StructValue symbolicValue) {
            Validate.notNull(symbolicValue);
            this.__dynamicStructureFields = symbolicValue;
        }

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        @Override
        public StructType _getType() {
            return PolymorphicResourceServiceDefinitions.testAnyResourceSupport;
        }

        @Override
        public StructValue _getDataValue() {
            // Returns a new StructValue on each call; changing the returned value affects neither
            // the properties nor the holder.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        protected void _updateDataValue(StructValue dataValue) {
            // A property left unset is still written, as whatever toDataValue returns for null
            // against the field's declared type.
            dataValue.setField("resource_type", BindingsUtil.toDataValue(resourceType,
                    _getType().getField("resource_type")));
            dataValue.setField("resource_id", BindingsUtil.toDataValue(resourceId,
                    _getType().getField("resource_id")));
        }

        @Override
        public void _validate() {
            this._getType().validate(this._getDataValue());
        }

        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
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
        public boolean _hasTypeNameOf(Class<? extends Structure> typedefClass) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, typedefClass);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> typedefClass) {
            return (T) BindingsUtil.convertTo(this, typedefClass);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // Example: resource_id throws BindingsException, while any name outside resource_type
            // and resource_id goes into the holder.
            if (this._getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            this.__dynamicStructureFields.setField(fieldName, fieldValue);
        }

        @Override
        public DataValue _getDynamicField(String fieldName) {
            if (!this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return this.__dynamicStructureFields.getField(fieldName);
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        public static StructType _getClassType() {
            return PolymorphicResourceServiceDefinitions.testAnyResourceSupport;
        }

        @Override
        public String _getCanonicalName() {
            return this.__dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * The holder becomes symbolicValue; getResourceType and getResourceId return null until
         * set.
         */
        public static TestAnyResourceSupport _newInstance(StructValue symbolicValue) {
            return new TestAnyResourceSupport(symbolicValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(PolymorphicResourceServiceDefinitions.testAnyResourceSupport.getName());
        }

        // Builder class

        public static final class Builder {

            private String resourceType;
            private String resourceId;

            public Builder(String resourceType, String resourceId) {
                this.resourceType = resourceType;
                this.resourceId = resourceId;
            }

            /**
             * The Builder's two values map straight onto the setters; no check runs until
             * _validate is called on the result.
             */
            public TestAnyResourceSupport build() {
                TestAnyResourceSupport _t = new TestAnyResourceSupport();
                _t.setResourceType(resourceType);
                _t.setResourceId(resourceId);
                return _t;
            }
        }

        /**
         * Holds dynamic structure fields
         */
        protected final StructValue __dynamicStructureFields;
    }

    /**
     * Same pattern again with resourceId and resourceType under the testResource type. It differs
     * from TestAnyResourceSupport only in its type and in writing resource_id first.
     */
    final public static class TestResource implements Serializable,
    StaticStructure {
        private static final long serialVersionUID = 1L;

        private String resourceId;
        private String resourceType;

        public TestResource() {
            this(createEmptyStructValue());
        }

        /**
         * No copy is made, so a StructValue passed here should not be shared by two instances if
         * their dynamic fields are to stay separate.
         */
        protected TestResource(StructValue symbolicValue) {
            Validate.notNull(symbolicValue);
            this.__dynamicStructureFields = symbolicValue;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        @Override
        public StructType _getType() {
            return PolymorphicResourceServiceDefinitions.testResource;
        }

        @Override
        public StructValue _getDataValue() {
            // Declared values win over same-named holder entries because they are written after
            // the copy.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        protected void _updateDataValue(StructValue dataValue) {
            dataValue.setField("resource_id", BindingsUtil.toDataValue(resourceId,
                    _getType().getField("resource_id")));
            dataValue.setField("resource_type", BindingsUtil.toDataValue(resourceType,
                    _getType().getField("resource_type")));
        }

        @Override
        public void _validate() {
            this._getType().validate(this._getDataValue());
        }

        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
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
        public boolean _hasTypeNameOf(Class<? extends Structure> typedefClass) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, typedefClass);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> typedefClass) {
            return (T) BindingsUtil.convertTo(this, typedefClass);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // Reads the declared names from the StructType on each call rather than caching them.
            if (this._getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            this.__dynamicStructureFields.setField(fieldName, fieldValue);
        }

        @Override
        public DataValue _getDynamicField(String fieldName) {
            if (!this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return this.__dynamicStructureFields.getField(fieldName);
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        public static StructType _getClassType() {
            return PolymorphicResourceServiceDefinitions.testResource;
        }

        @Override
        public String _getCanonicalName() {
            return this.__dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * The holder is shared with the caller; both typed properties start null.
         */
        public static TestResource _newInstance(StructValue symbolicValue) {
            return new TestResource(symbolicValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(PolymorphicResourceServiceDefinitions.testResource.getName());
        }

        // Builder class

        public static final class Builder {

            private String resourceId;
            private String resourceType;

            public Builder(String resourceId, String resourceType) {
                this.resourceId = resourceId;
                this.resourceType = resourceType;
            }

            /**
             * A new default instance per call, with both properties set from the Builder's values.
             */
            public TestResource build() {
                TestResource _t = new TestResource();
                _t.setResourceId(resourceId);
                _t.setResourceType(resourceType);
                return _t;
            }
        }

        /**
         * Holds dynamic structure fields
         */
        protected final StructValue __dynamicStructureFields;
    }

}
