// Stand-in for the managed-object protocol library: how requests are signed.
package com.vmware.vim.vmomi.core.security.impl;

import com.vmware.vim.sso.client.SamlToken;

import java.security.PrivateKey;

/**
 * The token that requests carry and the key that signs them.
 */
public class SignInfoImpl {

    private final PrivateKey privateKey;
    private final SamlToken samlToken;

    public SignInfoImpl(PrivateKey privateKey, SamlToken samlToken) {
        this.privateKey = privateKey;
        this.samlToken = samlToken;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public SamlToken getSamlToken() {
        return samlToken;
    }
}
