package com.vmware.vapi.internal.is;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds model information about a structure: its id field, model name and
 * per-field metadata.
 */
public class DocInfo implements com.vmware.vapi.is.DocInfo {
    /**
     * Per-field metadata. The resource type fields are null when only a revision was recorded.
     */
    public static class FieldInfo extends BindingFieldSpec
                                  implements com.vmware.vapi.is.DocInfo.FieldInfo {

        private final String resourceType;
        private final String resourceTypeFieldName;

        public FieldInfo(String resourceType,
                         String resourceTypeField,
                         String serverId,
                         Long revision) {
            super(revision, serverId);
            this.resourceType = resourceType;
            this.resourceTypeFieldName = resourceTypeField;
        }

        /**
         * @return the resourceType
         */
        @Override
        public String getResourceType() {
            return resourceType;
        }

        /**
         * @return the resourceTypeFieldName
         */
        @Override
        public String getResourceTypeFieldName() {
            return resourceTypeFieldName;
        }
    }

    /**
     * Key for the document-level entry set by setRevision. MetadataBuilder's root path is also
     * empty, so a root revision it records shares this entry.
     */
    private static final String ROOT_FIELD_KEY = "";

    private final String idField;
    private final String modelName;
    /**
     * Keyed by dotted field path. Setting a path again replaces its earlier entry.
     */
    private Map<String, com.vmware.vapi.is.DocInfo.FieldInfo> fieldInfo = new HashMap<>();

    public DocInfo(String idField, String modelName) {
        this.idField = idField;
        this.modelName = modelName;
    }

    /**
     * @return the idField
     */
    @Override
    public String getIdField() {
        return idField;
    }

    /**
     * Get the fieldInfo at a given path or null if path does not exits
     *
     * @param field field path
     * @return FieldInfo object at the given path or null otherwise
     */
    @Override
    public com.vmware.vapi.is.DocInfo.FieldInfo getFieldInfo(String field) {
        return fieldInfo.get(field);
    }

    /**
     * Set the FieldInfo at a given path
     *
     * @param field field path to be set
     * @param info field info for the field
     */
    public void setFieldInfo(String field, com.vmware.vapi.is.DocInfo.FieldInfo info) {
        this.fieldInfo.put(field, info);
    }

    @Override
    public void setRevision(long revision) {
        // Replaces any existing root entry, which drops its resource type and server id.
        setFieldInfo(ROOT_FIELD_KEY, new FieldInfo(null, null, null, revision));
    }

    /**
     * @return the modelName
     */
    @Override
    public String getModelName() {
        return modelName;
    }
}
