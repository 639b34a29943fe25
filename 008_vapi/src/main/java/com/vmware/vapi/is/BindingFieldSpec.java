package com.vmware.vapi.is;

/**
 * This interface is used to customize the serialization/deserialization of
 * primary/secondary IDs, i.e. to serialization specification given at a per
 * field level.
 *
 * Refer to
 * {@link Serializer#serialize(com.vmware.vapi.bindings.Structure, XmlOutputHandler, java.util.Map)}
 * for details.
 *
 * Each implementation of this interface is used when customizing serialization/
 * deserialization of a given field in a given model.
 *
 */
public interface BindingFieldSpec {

  /**
   * Returns the revision of the model to which the content of the field is
   * serialized.
   *
   * @return revision of this document
   */
  public Long getRevision();

  /**
   * Returns the server ID of the server to which the field is serialized.
   *
   * @return server ID for this field
   */
  public String getServerId();

}
