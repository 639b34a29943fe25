package com.vmware.vapi.is;

/**
 * A behavior interface for custom generation of values for {@code qs:id}
 * and {@code xlink:href} attributes during serialization of any structure in
 * the data model. There should be exactly one instance of this interface
 * per data model. Additional data model classes can specify custom strategies
 * by implementing custom instances of this interface and configuring it within
 * the class based on which the in addition models are generated.
 *
 */
public abstract class IsAttributeGenerator {

  /**
   * Describes the necessary details to generate the custom {@code qs:id}
   * value. An instance of this interface are created at run-time during
   * serialization of any structure contained as part of this data model.
   * Different implements may require different sets of details depending
   * on their strategy to generate the {@code qs:id} value.
   */
  public static interface IdDetails {

    /**
     * Value specified for the field in the data model structure.
     *
     * @return value
     */
    String getIdValue();

    /**
     * Value used to identify the resource type.
     *
     * @return resource type
     */
    String getResourceType();

    /**
     * Value used to for the server identifier.
     *
     * @return server id
     */
    String getServerGuid();

    /**
     * Value used to uniquely identify the type of the model instance.
     *
     * @return model type
     */
    String getModelType();
  }

  /**
   * Gets invoked by the {@link Serializer} during serialization of the field
   * representing the id within the data model, to get the value which must be
   * used to populate the {@code qs:id} attribute.
   *
   * @param detail Details used to generate the custom {@code qs:id} value.
   * @return Value to be used for {@code qs:id} attribute.
   */
  public abstract String generateQsIdValue(IdDetails detail);

  /**
   * Gets invoked by the {@link Serializer} during serialization of the field
   * representing the id within the data model, to get the value which must be
   * used to populate the {@code xlink:href} attribute.
   *
   * @param detail Details used to generate the custom {@code xlink.href} value.
   * @return Value to be used for {@code xlink:href} attribute.
   */
  public abstract String generateXlinkHrefValue(IdDetails detail);
}
