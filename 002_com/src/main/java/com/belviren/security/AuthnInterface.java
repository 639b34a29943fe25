/*
 * Builds a vAPI interface with the identifier AUTHN_IFACE_ID and registers the Authenticate method
 * on it, passing this interface's identifier so the method id sits under it.
 */
package com.belviren.security;

import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.provider.ApiMethodBasedApiInterface;

/**
 * Authentication interface to be used for security tests.
 */
public class AuthnInterface extends ApiMethodBasedApiInterface {
    public final static String AUTHN_IFACE_ID = "com.belviren.security.Authentication";

    /**
     * Constructor
     */
    public AuthnInterface() {
        super(new InterfaceIdentifier(AUTHN_IFACE_ID));
        registerMethod(new Authenticate(this.getIdentifier()));
    }
}
