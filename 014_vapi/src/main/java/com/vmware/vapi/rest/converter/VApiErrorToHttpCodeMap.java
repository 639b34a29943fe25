package com.vmware.vapi.rest.converter;

/**
 * Defines a map from VAPI error names to numerical HTTP codes.
 */
public interface VApiErrorToHttpCodeMap {

   /**
    * Retrieves the HTTP status codes for the specified vAPI error. If
    * there was no mapping from the provided error code, a sensible default
    * will be provided.
    *
    * @param vapiError The vAPI error name.
    * @return The matching HTTP status code, or a default if nothing is
    * found.
    */
   int getMajorCodeFor(String vapiError);

}
