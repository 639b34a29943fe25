package com.vmware.vapi.rest.convert;

/**
 * Interface for getting URI for a particular resource
 *
 */
public interface UriProvider {

    /**
     * Get URI for the resource
     *
     * @param servicePath dot delimited path to the service - shows service hierarchy
     * @param resourceName name the resource
     * @param version the version of the resource
     * @return object handler URI
     */
    String uriForResource(String servicePath, String resourceName,
                          String version);

}
