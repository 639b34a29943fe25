package com.vmware.vapi.rest.dispatch;

/**
 * Stores, and returns, metadata for REST requests.
 *
 * @param <T> type of the object to be returned once the request is located
 */
public interface RestRequestLocator<T> {

    /**
     * Register a request object for a template and request metadata.
     *
     * @param template (partial) template for this request
     * @param value request object placed in repository for the given data
     */
    void registerRequest(RestRequestTemplate template, T value);

    /**
     * Based on a {@link RestRequestInfo request} locate the object that was
     * previously registered for it.
     *
     * @param request search this value with registered types
     * @return match found for the request
     */
    T locateRequest(RestRequestInfo request);

}
