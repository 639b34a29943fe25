package com.vmware.vapi.is;

/**
 * Config object used to to specify the model revision for serializing a VAPI
 * StaticStructure object.
 *
 */
public interface DocumentConfig {

  /**
   * Returns the model revision of the model for this document.
   *
   * @return model revision of the model for this document
   */
  public Long getRevision();

  /**
   * Returns the server ID for this document.
   *
   * @return server ID for the serialized document
   */
  public String getServerId();

}
