/*
 * Holds the resource metadata that ModelMetadataBuilder collects: a map from a key to a
 * StructureInfoImpl, each of which maps field names to FieldInfoImpl entries and carries a model
 * key field and a model name. The builder fills these maps in place through the mutable getters,
 * and Serializer hands the result to ValueSerializer.
 */
package com.vmware.vapi.internal.is;

import com.vmware.vapi.is.ModelMetadata;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.Validate;

public class ModelMetadataImpl implements ModelMetadata {

    public static class FieldInfoImpl implements FieldInfo {

        private String resourceType;

        private String resourceTypeFieldName;

        public FieldInfoImpl(String resourceType, String resourceTypeFieldName) {
            // == binds tighter than ^, so this reads (resourceType == null) ^
            // (resourceTypeFieldName != null); e.g. both null gives true ^ false and throws, both
            // set gives false ^ true and throws, and exactly one set gives false and passes.
            if (resourceType == null ^ resourceTypeFieldName == null == false) {
                throw new IllegalArgumentException(
                        "Requires exactly one non-null argument");
            }
            this.resourceType = resourceType;
            this.resourceTypeFieldName = resourceTypeFieldName;
        }

        @Override
        public String getResourceType() {
            return this.resourceType;
        }

        @Override
        public String getResourceTypeFieldName() {
            return this.resourceTypeFieldName;
        }

    }

    public static class StructureInfoImpl implements StructureInfo {

        private Map<String, FieldInfo> fieldInfo;

        private String modelKeyField;

        private String modelName;

        public StructureInfoImpl(String modelKeyField, String modelName) {
            this.fieldInfo = new HashMap<String, FieldInfo>();
            this.modelKeyField = modelKeyField;
            this.modelName = modelName;
        }

        @Override
        public FieldInfo getFieldInfo(String fieldName) {
            return this.fieldInfo.get(fieldName);
        }

        @Override
        public String getModelIdField() {
            return this.modelKeyField;
        }

        @Override
        public String getModelName() {
            return this.modelName;
        }

        /**
         * Returns the live map rather than a copy; ModelMetadataBuilder adds entries through it,
         * so they show up in the lookup above.
         */
        public Map<String, FieldInfo> getFieldInfo() {
            return this.fieldInfo;
        }
    }

    /**
     * Keyed by structure name, or for map fields by a dash-joined path such as "Struct-field", or
     * "Struct-field-value" for a nested map, as built by ModelMetadataBuilder.
     */
    private Map<String, StructureInfoImpl> metadata;

    public ModelMetadataImpl() {
        this.metadata = new HashMap<String, StructureInfoImpl>();
    }

    @Override
    public StructureInfoImpl getStructureInfo(String structureName) {
        return this.metadata.get(structureName);
    }

    public void setStructureInfo(String structureName,
            StructureInfoImpl metadata) {
        // Validate.notNull throws IllegalArgumentException on null; a second call with the same
        // name replaces the earlier entry.
        Validate.notNull(structureName);
        Validate.notNull(metadata);

        this.metadata.put(structureName, metadata);
    }

    public Collection<String> getStructureNames() {
        // A live view of the map's keys, not a snapshot.
        return this.metadata.keySet();
    }

}
