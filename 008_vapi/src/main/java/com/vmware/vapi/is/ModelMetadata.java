package com.vmware.vapi.is;

/**
 * This interface is used to describe the metadata on various fields in a
 * given vAPI model generated from a Structure class.
 *
 * Each implementation of this interface is to be used to map the field in the
 * given Structure to resourceType and modelName
 *
 */
public interface ModelMetadata {

  /**
   * Metadata associated with a field used to map to model name and resource
   * type in the data model.
   *
   */
  public static interface FieldInfo {
    /**
     *
     * Returns the resource type of the field
     *
     * @return resource type of the field
     */
    public String getResourceType();

    /**
     * Returns the field name (in model) of the resource type field for the
     * given field
     *
     * @return name of the resource type field associated with this field
     */
    public String getResourceTypeFieldName();
  }

  /**
   * Metadata associated with fields in a Structure used to map to model name
   * in the data model.
   *
   */
  public static interface StructureInfo {
    /**
     * Get the model name associated with `this` Structure. During serialization
     * of an instance of Structure class, the hint can be overwritten by a
     * different FieldInfo object.
     *
     * @return model name associated with fields in `this` Structure. Can be
     *         null if no model is associated.
     */
    public String getModelName();

    /**
     * Get the name of the primary ID field for a Structure.
     *
     * @return field name of the primary ID
     */
    public String getModelIdField();

    /**
     * Get customization parameters for the given field.
     *
     * @param fieldName Name of the field in the structure
     * @return FieldInfo instance associated with the given field
     */
    public FieldInfo getFieldInfo(String fieldName);
  }

  /**
   * Get Structure metadata associated with the StaticStructure class.
   *
   * @param structureName Name of StaticStructure class to generate hints for.
   * @return StructureInfo class associated with the Structure
   */
  public StructureInfo getStructureInfo(String structureName);

}
