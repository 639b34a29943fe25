package com.vmware.vapi.is;

/**
 * This interface is used to customize the serialization/deserialization of
 * various fields in a given vAPI model.
 *
 * Each implementation of this interface is to be used when customizing
 * serialization/deserialization for all fields within a given model
 * (including the primary ID field).
 *
 * Refer to
 * {@link Serializer#serialize(com.vmware.vapi.bindings.Structure, XmlOutputHandler, java.util.Map)}
 * for details.
 *
 */
public interface DocInfo {

  /**
   * Get the name of the primary ID field for this document.
   *
   * @return field name
   */
  String getIdField();

  /**
   * Get customization parameters for the given field.
   *
   * @param fieldName Name of the field in the mode
   * @return FieldInfo instance associated with the given field
   */
  FieldInfo getFieldInfo(String fieldName);

  /**
   * Set the current model revision
   *
   * @param revision revision
   */
  void setRevision(long revision);

  /**
   * Get the model name associated with this revision
   *
   * @return Model name
   */
  String getModelName();

  /**
   * Interface to retrieve the customization parameters for a given field (in
   * a given document).
   *
   *
   */
  public interface FieldInfo extends BindingFieldSpec {

    /**
     * Returns the resource type of the field
     *
     * @return resource type of the field
     */
    String getResourceType();

    /**
     * Returns the field name (in model) of the resource type field for the
     * given field
     *
     * @return name of the resource type field associated with this field
     */
    String getResourceTypeFieldName();
  }
}
