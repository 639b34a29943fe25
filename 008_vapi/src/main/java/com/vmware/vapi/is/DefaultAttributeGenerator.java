package com.vmware.vapi.is;

/**
 * Default implementation of attribute generator.
 */
public final class DefaultAttributeGenerator extends IsAttributeGenerator {

  /**
   * Returns the value for {@code qs:id} attribute using
   * {@link Util#generateDocumentId(String, String, String, String)}.
   *
   * @param idDetails precomputed values for id
   * @return value for {@code qs:id} attribute
   */
  @Override
  public String generateQsIdValue(IdDetails idDetails) {
    // The model type goes into qs:id only, so ids that differ only in model type still get
    // distinct qs:id values.
    return Util.generateDocumentId(
        idDetails.getIdValue(),
        idDetails.getResourceType(),
        idDetails.getModelType(),
        idDetails.getServerGuid());
  }

  /**
   * Returns the value for {@code xlink:href} attribute using
   * {@link Util#generateResourceId(String, String, String)}.
   *
   * @param idDetails precomputed values for id
   * @return value for {@code xlink:href} attribute
   */
  @Override
  public String generateXlinkHrefValue(IdDetails idDetails) {
    // No model type here, so ids that differ only in model type share one xlink:href.
    return Util.generateResourceId(
        idDetails.getIdValue(),
        idDetails.getResourceType(),
        idDetails.getServerGuid());
  }

}
