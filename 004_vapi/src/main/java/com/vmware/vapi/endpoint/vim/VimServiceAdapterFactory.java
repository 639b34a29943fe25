package com.vmware.vapi.endpoint.vim;

import com.vmware.vim.sso.client.SamlToken;

import java.security.PrivateKey;

/**
 * Opens authenticated connections to the management server.
 */
public interface VimServiceAdapterFactory {

    /**
     * Logs in to the management server with the token, signing the login with the key.
     */
    VimServiceAdapter createAuthenticated(PrivateKey privateKey, SamlToken token);
}
