package com.vmware.vapi.is.metadata;

import com.vmware.vapi.data.BlobValue;
import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.DoubleValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.SecretValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.ValueVisitor;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.is.ModelMetadataImpl;
import com.vmware.vapi.is.DocInfo;
import com.vmware.vapi.is.ModelMetadata;
import com.vmware.vapi.is.exception.SerializationException;
import com.vmware.vapi.metadata.metamodel.ElementMap;
import com.vmware.vapi.metadata.metamodel.ElementValue;
import com.vmware.vapi.metadata.metamodel.FieldInfo;
import com.vmware.vapi.metadata.metamodel.GenericInstantiation;
import com.vmware.vapi.metadata.metamodel.StructureInfo;
import com.vmware.vapi.metadata.metamodel.Type;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * This class is used to convert the metadata in form of
 * {@link com.vmware.vapi.metadata.metamodel.StructureInfo} objects into
 * {@link ModelMetadata} implementation.
 *
 */
public final class MetadataConverter {

    /**
     * Constants are matched against metadata keys through name(), so renaming one changes which
     * metadata entries are recognised.
     */
    public enum MetadataType {
        RESOURCE, POLYMORPHIC_RESOURCE, MODEL_KEY, MODEL_NAME
    }

    /**
     * The visitor is stateful: fieldPath, fieldInfo and structValue are swapped in and restored
     * around each nested visit. It must not be shared between conversions; convert(StructValue,
     * Map) creates a new one per call.
     */
    private class Visitor implements ValueVisitor {
        private final Map<String, StructureInfo> metadata;
        private com.vmware.vapi.internal.is.DocInfo docInfo = null;
        private StructValue structValue = null;
        private FieldInfo fieldInfo = null;
        private String fieldPath = "";

        public Visitor(Map<String, StructureInfo> metadata) {
            Validate.notNull(metadata);
            this.metadata = metadata;
        }

        public void visit(VoidValue value) {
        }

        public void visit(BooleanValue value) {
        }

        public void visit(IntegerValue value) {
        }

        public void visit(DoubleValue value) {
        }

        public void visit(StringValue value) {
            // A null fieldInfo means the current field has no entry in the metadata, so nothing is
            // recorded for it.
            if (fieldInfo == null) {
                return;
            }
            // Only string values can register id fields. Other scalars are ignored by the empty
            // visit methods above.
            switch (fieldInfo.getType().getCategory().getEnumValue()) {
            case BUILTIN:
                // id field
                if (Type.BuiltinType.ID == fieldInfo.getType().getBuiltinType()) {
                    docInfo.setFieldInfo(fieldPath, getISFieldInfo(fieldInfo));
                }
                break;
            case GENERIC:
                switch (fieldInfo.getType().getGenericInstantiation()
                        .getGenericType().getEnumValue()) {
                case LIST:
                case SET:
                case OPTIONAL:
                    // id field
                    if (Type.BuiltinType.ID == fieldInfo.getType()
                            .getGenericInstantiation().getElementType()
                            .getBuiltinType()) {
                        docInfo.setFieldInfo(fieldPath, getISFieldInfo(fieldInfo));
                    }
                    break;
                case MAP:
                    // Map entries are structures with "key" and "value" fields, so the path suffix
                    // tells which side of the map the string came from. Key and value are checked
                    // against their own declared types.
                    if (fieldPath.endsWith(".key")) {
                        // id field
                        if (Type.BuiltinType.ID == fieldInfo.getType()
                                .getGenericInstantiation().getMapKeyType()
                                .getBuiltinType()) {
                            docInfo.setFieldInfo(fieldPath, getISFieldInfo(fieldInfo));
                        }
                    } else if (fieldPath.endsWith(".value") &&
                        (Type.BuiltinType.ID == fieldInfo.getType()
                        .getGenericInstantiation().getMapValueType()
                        .getBuiltinType())) {
                        // id field
                        docInfo.setFieldInfo(fieldPath, getISFieldInfo(fieldInfo));
                    }
                    break;
                default:
                    break;
                }
                break;
            default:
                break;
            }
        }

        public void visit(SecretValue value) {
        }

        public void visit(BlobValue value) {
        }

        public void visit(OptionalValue value) {
            // An unset optional contributes nothing. A set one adds a ".optional" path segment,
            // e.g. "owner.optional".
            if (value.getValue() != null) {
                String oldFieldPath = fieldPath;
                fieldPath = fieldPath + ".optional";
                value.getValue().accept(this);
                fieldPath = oldFieldPath;
            }
        }

        public void visit(ListValue value) {
            String oldFieldPath = fieldPath;
            // Only the first element is visited and adds ".array" to the path, e.g. "ids.array".
            // An empty or null list contributes nothing.
            if (value.getList() != null && !value.getList().isEmpty()) {
                // add the first element only since it can not happen that if we
                // have generic metadata if any of the elements do not have the
                // type, otherwise the metadata is invalid
                fieldPath = fieldPath + ".array";
                value.getList().get(0).accept(this);
                fieldPath = oldFieldPath;
            }
        }

        public void visit(StructValue value) {
            boolean isMapField = false;

            // Structures whose name ends with the "-map_entry" suffix are map entries, not model
            // structures. They keep structValue pointing at the enclosing structure.
            if (value.getName().endsWith(MAP_STRUCTURE_SUFIX)) {
                isMapField = true;
            }

            if (!isMapField) {
                // is the currently processing structure
                structValue = value;
                // DocInfo is created once, from the first (outermost) non-map structure. Nested
                // structures do not change its model key or model name.
                if (docInfo == null) {
                    docInfo = new com.vmware.vapi.internal.is.DocInfo(
                            getCurrentStructureModelKeyField(),
                            getCurrentStructureModelName());
                }
            }

            // For a map entry, structValue is still the enclosing structure, so its metadata is
            // the one searched.
            StructureInfo structureInfo = metadata.get(structValue.getName());
            for (String fieldName : value.getFieldNames()) {
                if (isMapField) {
                    // This is a field from the parent structure
                    String[] fieldNames = fieldPath.split("\\.");
                    // The path here looks like "tags.array", reached through the entry list. The
                    // map field name is two segments back; for "tags.array" that is "tags".
                    String mapFieldName = fieldNames[fieldNames.length-2];
                    fieldInfo = getFieldInfo(structureInfo, mapFieldName);
                } else {
                    fieldInfo = getFieldInfo(structureInfo, fieldName);
                    // This is reset on every field, because visiting a nested structure field
                    // reassigns structValue.
                    structValue = value;
                }
                String oldFieldPath = fieldPath;
                // The top-level field has no leading dot: "id", then "parent.id".
                if (fieldPath.isEmpty()) {
                    fieldPath = fieldName;
                } else {
                    fieldPath = fieldPath + "." + fieldName;
                }
                value.getField(fieldName).accept(this);
                fieldPath = oldFieldPath;
            }
        }

        private FieldInfo getFieldInfo(StructureInfo structureInfo, String fieldName) {
            if (structureInfo == null) {
                return null;
            }
            FieldInfo fieldInfo = null;
            for (FieldInfo fi: structureInfo.getFields()) {
                if (fi.getName().equals(fieldName)) {
                    fieldInfo = fi;
                    break;
                }
            }
            return fieldInfo;
        }

        private String getCurrentStructureModelKeyField() {
            StructureInfo structureInfo = metadata.get(structValue.getName());

            // The first field, in field order, that carries MODEL_KEY metadata wins.
            for (FieldInfo fi : structureInfo.getFields()) {
                for (Map.Entry<String, ElementMap> entry : fi.getMetadata().entrySet()) {
                    if (MetadataType.MODEL_KEY.name().equals(entry.getKey())) {
                        return fi.getName();
                    }
                }
            }
            // Every outermost structure visited must have a MODEL_KEY field, or conversion stops
            // here.
            throw new SerializationException(
                    "Could not found model key for structure " + structValue.getName());
        }

        private String getCurrentStructureModelName() {
            StructureInfo structureInfo = metadata.get(structValue.getName());
            ElementMap elementMap = structureInfo.getMetadata()
                    .get(MetadataType.MODEL_NAME.name());
            if (elementMap != null) {
                ElementValue value = elementMap.getElements().get("value");
                if (value != null && value.getStringValue() != null) {
                    return value.getStringValue();
                }
            }

            throw new SerializationException("Could not found model name for structure "
                    + structValue.getName());
        }

        private DocInfo.FieldInfo getISFieldInfo(
                FieldInfo fieldInfo) {
            if (fieldInfo == null) {
                return null;
            }
            String resourceType = null;
            String resourceTypeField = null;

            // RESOURCE gives a fixed resource type through its "value" element.
            // POLYMORPHIC_RESOURCE names, through "typeHolder", the field that holds the type.
            for (Map.Entry<String, ElementMap> entry : fieldInfo.getMetadata().entrySet()) {
                ElementMap elementMap = entry.getValue();
                Map<String, ElementValue> elements = elementMap.getElements();
                ElementValue elementValue = null;
                if (MetadataType.RESOURCE.name().equals(entry.getKey())) {
                    elementValue = elements.get("value");
                    resourceType = elementValue.getStringValue();
                } else if (MetadataType.POLYMORPHIC_RESOURCE.name().equals(
                        entry.getKey())) {
                    elementValue = elements.get("typeHolder");
                    resourceTypeField = elementValue.getStringValue();
                }
            }
            return new com.vmware.vapi.internal.is.DocInfo.FieldInfo(
                    resourceType, resourceTypeField, null, null);
        }

        public com.vmware.vapi.internal.is.DocInfo getDocInfo() {
            return this.docInfo;
        }
    }

    private static final String MAP_STRUCTURE_SUFIX = "-map_entry";
    
    /**
     * Helper method used to convert from a {@link StructValue} into a
     * {@link DocInfo} structure.<br>
     * This method assumes that the supplied metadata has the necessary
     * information to extract the information about the 
     * <code>struct instance </code> id field and structure id field.
     * If for any of the fields this information is not present a 
     * {@link SerializationException} will be thrown.
     * 
     * @param value The {@link StructValue} object to be converted into a 
     *        {@link DocInfo}
     * @param metadata Metadata information which will be used for the
     *        conversion process.
     * @return A {@link DocInfo} object which is equivalent to the value
     *        represented by this {@link StructValue}.
     * @throws SerializationException is thrown if the IdField information 
     *         cannot be extracted by the {@link StructValue} nor by the
     *         metadata.
     * 
     * @deprecated Use 
     *     {@link #convert(Map)} 
     *     instead.
     */
    @Deprecated
    public DocInfo convert(StructValue value, Map<String, StructureInfo> metadata)
            throws SerializationException {
        Validate.notNull(value, "The supplied StructValue must not be null");
        Validate.notNull(metadata, "The supplied metadata must not be null");
        Visitor visitor = new Visitor(metadata);
        value.accept(visitor);
        return visitor.getDocInfo();
    }

    /**
     * Convert the provided {@link StructureInfo} objects to an equivalent
     * model metadata {@link ModelMetadata}.
     *
     * @param metadata The metadata available to be converted. For the whole
     *                 metadata to be available, it following structures should
     *                 be present:
     *                 *Type with metadata for the following structures:
     *                 1. Structures holding information about
     *                    the structure key, id, etc
     *                 2. All nested structure holding information about
     *                    the metadata
     *                 3. Structure with 'field' and 'value' fields vAPI internal
     *                    structure used for Map iterations. (such structure
     *                    holds the field with the Map together with field with
     *                    the value for the current iterated Map entry).
     * @return ModelMetadata equivalent of the provided metadata.
     * @throws SerializationException
     */
    public ModelMetadata convert(Map<String, StructureInfo> metadata)
            throws SerializationException {
        Validate.notNull(metadata, "The metadata must not be null");

        // Only structures and map entries that carry resource metadata get entries in the result.
        // Others are left out entirely.
        ModelMetadataImpl result = new ModelMetadataImpl();

        // Process the provided structure information
        for (String structName : metadata.keySet()) {
            StructureInfo si = metadata.get(structName);
            processStructure(result, structName, si);
        }

        return result;
    }

    /**
     * Processes the provided model structure information and adds to the
     * provided {@link ModelMetadataImpl} all the extracted information.
     *
     * @param metadata Object of type {@link ModelMetadataImpl} into which all the
     *                 metadata for the current structure should be added.
     * @param structName The name of the structure which metadata is processed.
     * @param structInfo The metadata for the structure which is processed.
     */
    private void processStructure(ModelMetadataImpl metadata, String structName,
                                  StructureInfo structInfo) {

        Map<String, ModelMetadataImpl.FieldInfoImpl> fieldInfos =
                new HashMap<String, ModelMetadataImpl.FieldInfoImpl>();

        // Process all fields of the current structure
        for (FieldInfo fieldInfo : structInfo.getFields()) {

            // If the field represents a map process, otherwise simply
            // process the field
            if (Type.Category.GENERIC.equals(fieldInfo.getType().getCategory()) &&
                GenericInstantiation.GenericType.MAP.equals(
                    fieldInfo.getType().getGenericInstantiation().getGenericType())) {

                // Map metadata is stored under "<struct>-<field>", e.g. structure "S" with map
                // field "m" gives "S-m". The map field itself is not added to the structure's
                // field set.
                String mapMetadataKey =
                        String.format("%s-%s", structName, fieldInfo.getName());
                processMap(mapMetadataKey, metadata, fieldInfo,
                           fieldInfo.getType().getGenericInstantiation());
            } else {
                ModelMetadataImpl.FieldInfoImpl converted = processField(fieldInfo);
                if (converted != null) {
                    fieldInfos.put(fieldInfo.getName(), converted);
                }
            }
        }

        // Do not add structures without fields that need to be serialized
        // as document ID string.
        if (fieldInfos.isEmpty()) {
            return;
        }

        String modelKeyField = getModelKeyField(structInfo);
        // The model name is looked up only when a model key field exists. Without a key, both are
        // null.
        ModelMetadataImpl.StructureInfoImpl result = new ModelMetadataImpl.StructureInfoImpl(
                modelKeyField,
                modelKeyField != null ? getStructureModelName(structInfo) : null);
        result.getFieldInfo().putAll(fieldInfos);
        metadata.setStructureInfo(structName, result);
    }

    /**
     * Process the provided field information. If the field does not contain
     * information that needs to be serialized as document ID string, the
     * method will return null.
     *
     * @param fieldInfo The field information used to populate the result.
     * @return {@link ModelMetadataImpl.FieldInfoImpl} which contains the
     *         necessary information used to serialized the field which it
     *         represents as document ID string.
     */
    private ModelMetadataImpl.FieldInfoImpl processField(FieldInfo fieldInfo) {
        Validate.notNull(fieldInfo);

        String resourceType = null;
        String resourceTypeField = null;

        for (Map.Entry<String, ElementMap> entry : fieldInfo.getMetadata().entrySet()) {
            ElementMap elementMap = entry.getValue();
            Map<String, ElementValue> elements = elementMap.getElements();
            ElementValue elementValue = null;
            if (MetadataType.RESOURCE.name().equals(entry.getKey())) {
                elementValue = elements.get("value");
                resourceType = elementValue.getStringValue();
            } else if (MetadataType.POLYMORPHIC_RESOURCE.name().equals(
                    entry.getKey())) {
                elementValue = elements.get("typeHolder");
                resourceTypeField = elementValue.getStringValue();
            }
        }

        // If the field does not contain information that needs to be
        // serialized as document ID, do not add that information to the result.
        if (resourceType == null && resourceTypeField == null) {
            return null;
        }

        return new ModelMetadataImpl.FieldInfoImpl(resourceType, resourceTypeField);
    }

    /**
     * Extract the name of the field that represents the model key.
     *
     * @param structInfo The structure information for which the model key 
     *                   needs to be extracted.
     * @return The name of the field which holds the model key.
     */
    private String getModelKeyField(StructureInfo structInfo) {
        Validate.notNull(structInfo);
        // This returns the first field, in declaration order, that has MODEL_KEY metadata, or null
        // if none does.
        for (FieldInfo fieldInfo : structInfo.getFields()) {
            for (Map.Entry<String, ElementMap> entry : fieldInfo.getMetadata().entrySet()) {
                if (MetadataType.MODEL_KEY.name().equals(entry.getKey())) {
                    return fieldInfo.getName();
                }
            }
        }
        return null;
    }

    /**
     * Processes the provided map metadata and stores the equivalent structure
     * representing the metadata in the provided {@link ModelMetadataImpl}. If
     * the provided map does not contain any elements that need to be
     * serialized as document ID string, nothing is stored for it.
     *
     * @param mapMetadataKey The key under which the map structure is stored
     * @param metadata The metadata into which the map structure is added
     * @param mapSourceField The field that holds the map
     * @param mapType The generic instantiation describing the map
     */
    private void processMap(String mapMetadataKey, ModelMetadataImpl metadata,
                            FieldInfo mapSourceField, GenericInstantiation mapType) {
        Validate.notNull(mapMetadataKey);
        Validate.notNull(metadata);
        Validate.notNull(mapSourceField);
        Validate.notNull(mapType);

        Map<String, ModelMetadataImpl.FieldInfoImpl> fieldInfos =
                new HashMap<String, ModelMetadataImpl.FieldInfoImpl>();

        // Process the map key
        if (Type.Category.BUILTIN.equals(mapType.getMapKeyType().getCategory()) &&
            Type.BuiltinType.ID.equals(mapType.getMapKeyType().getBuiltinType())) {
            ModelMetadataImpl.FieldInfoImpl converted = processField(mapSourceField);
            if (converted != null) {
                fieldInfos.put("key", converted);
            }
        }
        // Process the map value - it may be a nested map or simply a builtin type
        if (Type.Category.GENERIC.equals(mapType.getMapValueType().getCategory()) &&
            GenericInstantiation.GenericType.MAP.equals(
                mapType.getMapValueType().getGenericInstantiation().getGenericType())) {

            // Nested maps are treated as if they were fields of the parent sturcture
            String nestedMapPath = String.format("%s-%s", mapMetadataKey, "value");
            processMap(nestedMapPath, metadata, mapSourceField,
                       mapType.getMapValueType().getGenericInstantiation());
        } else if (Type.Category.BUILTIN.equals(mapType.getMapValueType().getCategory()) &&
                   Type.BuiltinType.ID.equals(mapType.getMapValueType().getBuiltinType())) {
            ModelMetadataImpl.FieldInfoImpl converted = processField(mapSourceField);
            if (converted != null) {
                fieldInfos.put("value", converted);
            }
        }

        // If the current map does not contain any fields which needs to be
        // serialized as document ID string, skip adding it.
        if (!fieldInfos.isEmpty()) {
            // Map entries carry no model key and no model name.
            ModelMetadataImpl.StructureInfoImpl si = new ModelMetadataImpl.StructureInfoImpl(null, null);
            si.getFieldInfo().putAll(fieldInfos);
            metadata.setStructureInfo(mapMetadataKey, si);
        }
    }

    /**
     * Extract the name of the provided structure.
     *
     * @param structInfo The structure information for which the model name 
     *                   needs to be extracted.
     * @return The name of the model if found. If not found <code>null</code> 
     *         will be returned.
     */
    private String getStructureModelName(StructureInfo structInfo) {
        Validate.notNull(structInfo);

        ElementMap elementMap =
                structInfo.getMetadata().get(MetadataType.MODEL_NAME.name());

        if (elementMap != null) {
            ElementValue value = elementMap.getElements().get("value");
            if (value != null && value.getStringValue() != null) {
                return value.getStringValue();
            }
        }

        return null;
    }
}
