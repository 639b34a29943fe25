package com.vmware.vapi.is;

import com.vmware.vapi.bindings.DynamicStructure;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;
import com.vmware.vapi.is.exception.SerializationException;

import org.apache.commons.lang.Validate;

/**
 * Utility class for generating resource and document identifiers.
 */
public final class Util {

    /**
     * Generates full identifier for model object.
     *
     * @param object {@link StaticStructure} for which the document ID is generated
     * @return String with the document ID
     * @throws SerializationException if the {@link StaticStructure} is not supported
     */
    public static String generateDocumentId(StaticStructure object)
            throws SerializationException {
        // Passes a null server ID, so the result has no ",serverId" part.
        return generateDocumentId(object, null);
    }

    /**
     * Generates full identifier for model object.
     *
     * @param object {@link StaticStructure} for which the document ID is generated
     * @param serverId the server ID to be attached to the document id.
     * @return String with the document ID
     * @throws SerializationException if the {@link StaticStructure} is not supported
     */
    public static String generateDocumentId(StaticStructure object, String serverId)
            throws SerializationException {
        // The id field value is cast to StringValue and the field type to IdType without checks. A
        // model whose first key field is not a string ID therefore fails with ClassCastException,
        // not SerializationException.
        Validate.notNull(object);

        StructType type = object._getType();             // Get structure type
        // Throws SerializationException for a type that is not a model.
        String idField = getStructureIdField(type);      // Get id field
        String modelType = type.getName();               // Get model name
        // Get id field value
        String idValue =
                ((StringValue) object._getDataValue().getField(idField)).getValue();
        // Get the resource type
        String resourceType = ((IdType) type.getField(idField)).getResourceType();

        return generateDocumentId(idValue, resourceType, modelType, serverId);
    }

    /**
     * Generates full identifier for model type.
     *
     * @param clazz {@link StaticStructure} class that is used for document ID
     *        generation.
     * @param resourceId Resource ID that will be part of the document ID. This
     *        is a short model ID that uniquely identifies the model instance on
     *        the server where it resides.
     * @return String with the document ID
     * @throws SerializationException if the {@link StaticStructure} is not supported
     */
    public static String generateDocumentId(
            Class<? extends StaticStructure> clazz, String resourceId)
            throws SerializationException {
        return generateDocumentId(clazz, resourceId, null);
    }

    /**
     * Generates full identifier for model type.
     *
     * @param clazz {@link StaticStructure} class that is used for document ID
     *        generation.
     * @param resourceId Resource ID that will be part of the document ID. This
     *        is a short model ID that uniquely identifies the model instance on
     *        the server where it resides.
     * @param serverId As URL for the server where the model lives.
     * @return String with the document ID
     * @throws SerializationException if the {@link StaticStructure} is not supported
     */
    public static String generateDocumentId(
            Class<? extends StaticStructure> clazz, String resourceId, String serverId)
            throws SerializationException {
        // Both arguments must be non-null; serverId may be null, which leaves the server part out.
        Validate.notNull(clazz);
        Validate.notNull(resourceId);

        StructType type = null;
        try {
            // A throwaway instance is built only to read its StructType, so the class needs an
            // accessible no-argument constructor. Both reflection failures become
            // SerializationException.
            type = clazz.newInstance()._getType();  // Get structure type
        } catch (InstantiationException e) {
            throw new SerializationException("Error getting the structure type information", e);
        } catch (IllegalAccessException e) {
            throw new SerializationException("Error getting the structure type information", e);
        }
        String modelType = type.getName();               // Get model name

        // Get the resource type
        String resourceType =
                ((IdType) type.getField(getStructureIdField(type))).getResourceType();

        return generateDocumentId(resourceId, resourceType, modelType, serverId);
    }

    /**
     * Generates full identifier for model object.
     *
     * @param structure dynamica structure implementation for which the document ID is generated
     * @return String with the document ID
     */
    @Deprecated
    public static String generateDocumentId(DynamicStructure structure, DocInfo docInfo) {
        Validate.notNull(structure);
        return generateDocumentId(structure._getDataValue(), docInfo);
    }

    /**
     * Generates full identifier for model object.
     *
     * @param structValue {@link StructValue} for which the document ID is generated
     * @return String with the document ID
     */
    @Deprecated
    public static String generateDocumentId(StructValue structValue, DocInfo docInfo) {
        Validate.notNull(structValue);
        Validate.notNull(docInfo);

        // In this deprecated path the server ID comes from the id field's DocInfo metadata. In the
        // ModelMetadata overload it comes from DocumentConfig.
        String idField = docInfo.getIdField(); // Get id field
        if (idField == null) {
            throw new SerializationException(
                    "Invalid docInfo, missing idField information");
        }

        DocInfo.FieldInfo idFieldInfo = docInfo.getFieldInfo(idField);

        if (idFieldInfo == null) {
            throw new SerializationException(
                    "Invalid docInfo, missing idField metadata.");
        }

        if (idFieldInfo.getResourceType() == null) {
            throw new SerializationException(
                    "Invalid docInfo, missing resource type metadata for the model id field."
                    );
        }

        // The checks go from presence to type to emptiness, so each message names the first
        // problem found. The cast below relies on the instanceof check passing.
        if (!structValue.getFieldNames().contains(idField)) {
            throw new SerializationException(
                    "Invalid dynamic structure - id field " + idField + " is not set");
        }
        if (! (structValue.getField(idField) instanceof StringValue)) {
            throw new SerializationException(
                    "Invalid dynamic structure - id field " + idField + " is not StringValue");
        }

        String idFieldValue = ((StringValue) structValue.getField(idField)).getValue();

        // An empty id is rejected here even though generateResourceId itself accepts an empty
        // resourceId.
        if (idFieldValue.isEmpty()) {
            throw new SerializationException(
                    "Invalid dynamic structure - id field " + idField + " is empty");
        }
        return generateDocumentId(idFieldValue,
                                  idFieldInfo.getResourceType(),
                                  structValue.getName(),
                                  idFieldInfo.getServerId());
    }

    /**
     * Generates full identifier for model object.
     *
     * @param dynamicStructure dynamica structure implementation for which the document ID is
     *        generated
     * @param metadata Model metadata structure that contains information about
     *        all model structures available
     * @param docConfig The document configuration
     * @return String with the document ID
     */
    public static String generateDocumentId(
            DynamicStructure dynamicStructure, ModelMetadata metadata, DocumentConfig docConfig) {
        Validate.notNull(dynamicStructure);
        return generateDocumentId(dynamicStructure._getDataValue(), metadata, docConfig);
    }

    /**
     * Generates full identifier for model object.
     *
     * @param structValue {@link StructValue} for which the document ID is generated
     * @param metadata Model metadata structure that contains information about
     *        all model structures available
     * @param docConfig The document configuration
     * @return String with the document ID
     */
    public static String generateDocumentId(
            StructValue structValue, ModelMetadata metadata, DocumentConfig docConfig) {
        // docConfig is not validated. A null docConfig yields a document ID without a server part.
        Validate.notNull(structValue);
        Validate.notNull(metadata);

        // The lookup key is the StructValue's own name, so it must match the structure name the
        // ModelMetadata was built under.
        ModelMetadata.StructureInfo structureInfo = metadata.getStructureInfo(structValue.getName());
        if (structureInfo == null) {
            throw new SerializationException(
                    "Invalid model metadata, no metadata available " +
                    "for the provided structure.");
        }

        String idField = structureInfo.getModelIdField(); // Get id field
        if (idField == null) {
            throw new SerializationException(
                    "Invalid docInfo, missing idField information");
        }

        ModelMetadata.FieldInfo idFieldInfo = structureInfo.getFieldInfo(idField);

        if (idFieldInfo == null) {
            throw new SerializationException(
                    "Invalid docInfo, missing idField metadata.");
        }

        if (idFieldInfo.getResourceType() == null) {
            throw new SerializationException(
                    "Invalid docInfo, missing resource type metadata for the model id field."
                    );
        }

        if (!structValue.getFieldNames().contains(idField)) {
            throw new SerializationException(
                    "Invalid dynamic structure - id field " + idField + " is not set");
        }
        if (! (structValue.getField(idField) instanceof StringValue)) {
            throw new SerializationException(
                    "Invalid dynamic structure - id field " + idField + " is not StringValue");
        }

        String idFieldValue = ((StringValue) structValue.getField(idField)).getValue();

        if (idFieldValue.isEmpty()) {
            throw new SerializationException(
                    "Invalid dynamic structure - id field " + idField + " is empty");
        }
        return generateDocumentId(idFieldValue,
                                  idFieldInfo.getResourceType(),
                                  structValue.getName(),
                                  docConfig != null ? docConfig.getServerId() : null);
    }

    /**
     * Generate Resource ID based on provided parameters.
     *
     * @param resourceId Short model ID that uniquely identifies the model
     *                    instance on the server where it resides.
     * @param resourceType Type of the resource that the ID is being generated for.
     * @param serverId As url for the server where the model resides.
     * @return The corresponding resource ID.
     */
    public static String generateResourceId(String resourceId,
                                            String resourceType,
                                            String serverId) {
        // Only serverId is optional; a null serverId drops the colon and everything after it.
        Validate.notNull(resourceId);
        Validate.notNull(resourceType);

        // Example: resourceType "T", resourceId "42", serverId "s1" gives "urn:vapi:T:42:s1".
        StringBuilder result = new StringBuilder("urn");
        result.append(":");
        result.append("vapi");
        result.append(":");
        result.append(resourceType);
        result.append(":");
        result.append(resourceId);

        if (serverId != null) {
            result.append(':');
            result.append(serverId);
        }
        return result.toString();
    }

    /**
     * Generate Document ID based on provided parameters.
     *
     * @param resourceId Short model ID that uniquely identifies the model
     *                    instance on the server where it resides.
     * @param resourceType Type of the resource that the ID is being generated for.
     * @param modelType Type of vAPI model that the ID is being generated for.
     * @param serverId As url for the server where the model resides.
     * @return The corresponding document ID.
     */
    public static String generateDocumentId(String resourceId,
                                            String resourceType,
                                            String modelType,
                                            String serverId) {
        // The model type is appended after the server part. Example: ("42", "T", "M", "s1") gives
        // "urn:vapi:T:42:s1:M", and a null server gives "urn:vapi:T:42:M".
        Validate.notNull(modelType);

        return generateResourceId(resourceId, resourceType, serverId)
                + ":" + modelType;
    }

    /**
     * Generate Document ID based on provided parameters.
     *
     * @param resourceId Short model ID that uniquely identifies the model
     *                    instance on the server where it resides.
     * @param resourceType Type of the resource that the ID is being generated for.
     * @param modelType Type of vAPI model that the ID is being generated for.
     * @return The corresponding document ID.
     */
    public static String generateDocumentId(String resourceId,
                                            String resourceType,
                                            String modelType) {

        return generateDocumentId(resourceId, resourceType, modelType, null);
    }

    /**
     * Extract ID field name from StructType object.
     *
     * @param struct The structure type, which must be a model
     * @return Util name for the id field
     */
    private static String getStructureIdField(StructType struct) {
        // Only the first model key field is used, so additional key fields never appear in the ID.
        if (!struct.isModel()) {
            throw new SerializationException("Can not serialize structure that is not a model");
        }
        return struct.getModelKeyFields().get(0);
    }

    /**
     * Return the model_name of a model given it's model class
     *
     * @param modelClass The model class
     * @return The model name
     */
    public static String computeModelName(Class<? extends StaticStructure> modelClass) {
      Validate.notNull(modelClass);
      StructType type = BindingsUtil.extractBindingType(modelClass);
      String className = modelClass.getName();
      // This keeps the text after the last dot of the Java class name, including any "$" nesting
      // part. For a class in the default package, lastIndexOf returns -1 and the whole name is
      // kept.
      className = className.substring(className.lastIndexOf(".") + 1);
      // The binding type name must contain a dot. Its last segment is dropped, and the Java class
      // name replaces it, so the result takes the class's casing.
      String evdatixPackage = type.getName()
            .substring(0, type.getName().lastIndexOf("."));

      // Handle the case when the model is enclosed in another model/struct
      if (className.contains("Types$")) {
         className = className.replace("Types$", ".");
         evdatixPackage = evdatixPackage.substring(0, evdatixPackage.lastIndexOf("."));
      }
      return evdatixPackage + "." + className;
   }

}
