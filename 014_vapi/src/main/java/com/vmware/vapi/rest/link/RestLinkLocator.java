package com.vmware.vapi.rest.link;

import com.vmware.vapi.rest.dispatch.RestRequestInfo;
import com.vmware.vapi.rest.dispatch.impl.OptionsResponse;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.List;

/**
 * Looks up the REST bindings whose links are returned for an incoming request. Implementations
 * return an empty list, never null, when nothing matches.
 */
public interface RestLinkLocator {

    /**
     * Searches for metadata for a request which corresponds to a service
     * operation that returns links. The method also takes into account
     * conditions that are imposed on the service operation e.g. number of
     * request parameters.
     *
     * @param restRequestInfo - the request for which links will be returned
     * @return list of metadata for a request which corresponds to a service
     *    operation that returns links or empty list if no method is located
     */
    public List<RestMethodMetadata> locateLinksMetadata(RestRequestInfo restRequestInfo);

    /**
     * Finds the operations reachable under a request URI, for an OPTIONS request.
     *
     * @param requestUri the request URI without the base URL, possibly with a query
     * @param baseUrl the base URL that the links of the result start with
     * @return the allowed HTTP methods and the operations with their links; both empty when
     *    nothing matches
     */
    public OptionsResponse locateLinks(String requestUri, String baseUrl);
}
