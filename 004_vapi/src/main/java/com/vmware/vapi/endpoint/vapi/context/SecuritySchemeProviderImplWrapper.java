package com.vmware.vapi.endpoint.vapi.context;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.endpoint.vapi.ApiMethodSessionScheme;
import com.vmware.vapi.endpoint.vapi.SecuritySchemeProvider;
import com.vmware.vapi.endpoint.vapi.util.ApiMethodSessionSchemeWrapper;

/**
 * Wrapper for the SecuritySchemeProvider, which returns the ApiMethodSessionSchemeWrapper
 * wrapp of the ApiMethodSessionScheme from the delegating SecuritySchemeProvider.
 *
 */
public class SecuritySchemeProviderImplWrapper implements SecuritySchemeProvider {

    /**
     * Constructor.
     * @param schemeProvider SecuritySchemeProvider to be used as delegate.
     * @param apiProviderUrl ApiProvider URL with which the wrapped sessionScheme will be initialized.
     */
    public SecuritySchemeProviderImplWrapper(final SecuritySchemeProvider schemeProvider,
            final String apiProviderUrl) {
        this.schemeProvider = schemeProvider;
        this.apiProviderUrl = apiProviderUrl;
    }

    @Override
    public ApiMethodSessionScheme getSessionScheme(final MethodIdentifier methodId) {
        // The result is never null: a null delegate scheme is still wrapped, together with
        // apiProviderUrl.
        return new ApiMethodSessionSchemeWrapper(schemeProvider.getSessionScheme(methodId), apiProviderUrl);
    }

    @Override
    public boolean supportsSession(final MethodIdentifier methodId) {
        // Method is delegated without changes
        return schemeProvider.supportsSession(methodId);
    }

    @Override
    public boolean supportsHoK(final MethodIdentifier methodId) {
        // Method is delegated without changes
        return schemeProvider.supportsHoK(methodId);
    }

    @Override
    public boolean supportsBearer(final MethodIdentifier methodId) {
        // Method is delegated without changes
        return schemeProvider.supportsBearer(methodId);
    }

    @Override
    public boolean supportsUserPass(final MethodIdentifier methodId) {
        // Method is delegated without changes
        return schemeProvider.supportsUserPass(methodId);
    }

    @Override
    public boolean supportsAnonymous(final MethodIdentifier methodId) {
        // Method is delegated without changes
        return schemeProvider.supportsAnonymous(methodId);
    }

    @Override
    public boolean isLocal(final MethodIdentifier methodId) {
        return schemeProvider.isLocal(methodId);
    }

    /** Delegating SecuritySchemeProvider */
    private final SecuritySchemeProvider schemeProvider;
    /** ApiProvider URL used for construction of the wrapper sessionScheme */
    private final String apiProviderUrl;
}
