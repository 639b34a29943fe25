package com.vmware.vapi.endpoint.vapi.util;

import com.vmware.vapi.endpoint.vapi.ApiMethodSessionScheme;

/**
 * An {@link ApiMethodSessionScheme} together with the URL of the API provider whose sessions it
 * manages. The wrapped scheme may be null, giving a scheme with no session manager and key.
 */
public class ApiMethodSessionSchemeWrapper extends ApiMethodSessionScheme {

    private final String apiProviderUrl;

    public ApiMethodSessionSchemeWrapper(ApiMethodSessionScheme scheme, String apiProviderUrl) {
        super(scheme == null ? null : scheme.sessionManager(),
                scheme == null ? null : scheme.sessionKey());
        this.apiProviderUrl = apiProviderUrl;
    }

    public String getApiProviderUrl() {
        return apiProviderUrl;
    }
}
