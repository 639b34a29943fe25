/*
 * Exposes one vAPI method, with the id "authenticate", that takes no input and returns a boolean
 * saying whether the caller's security context carries a SAML holder-of-key token. The constructor
 * sets the method identifier and the void input and boolean output definitions, and the getters
 * return them unchanged. Invoke reads the execution context and completes the async handle with
 * the result. A missing security context or a different scheme id yields false.
 */
package com.belviren.security;

import com.vmware.vapi.cis.authn.SamlAuthenticationData;
import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.BooleanDefinition;
import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.VoidDefinition;
import com.vmware.vapi.provider.ApiMethod;

/**
 * Authenticate API class.
 */
public class Authenticate implements ApiMethod {
    public final static String AUTHENTICATE_METHOD_ID = "authenticate";
    private MethodIdentifier id;
    private DataDefinition input;
    private DataDefinition output;

    /**
     * Constructor
     *
     * @param id id
     */
    public Authenticate(InterfaceIdentifier id) {
        // The full id joins the owning interface identifier with AUTHENTICATE_METHOD_ID, so the
        // method's id sits under whichever interface created it.
        this.id = new MethodIdentifier(id, AUTHENTICATE_METHOD_ID);
        //setup input and output data definitions
        this.input = VoidDefinition.getInstance();
        this.output = BooleanDefinition.getInstance();
    }

    @Override
    public MethodIdentifier getIdentifier() {
        return this.id;
    }

    @Override
    public MethodDefinition getDefinition() {
        // A new definition is built on every call.
        return new MethodDefinition(this.id, this.input, this.output, null);
    }

    @Override
    public DataDefinition getInputDefinition() {
        return this.input;
    }

    @Override
    public DataDefinition getOutputDefinition() {
        return this.output;
    }

    @Override
    public void invoke(ExecutionContext ctx, DataValue input, AsyncHandle<MethodResult> asyncHandle) {
        // Starts false, so every path that skips the SAML check reports the caller as not
        // authenticated.
        boolean isAuthenticated = false;
        ExecutionContext.SecurityContext securityContext = ctx.retrieveSecurityContext();
        if (securityContext != null) {
            // Only the SAML holder-of-key scheme is inspected; any other scheme id leaves the
            // result false.
            if(securityContext.getProperty("authn_scheme_id").equals("com.vmware.vapi.std.security.saml_hok_token")) {
                SamlAuthenticationData sc = SecurityContextFactory.parseSamlSecurityContext(securityContext);
                // True only when a token was parsed and no private key came with it; for example,
                // a token plus a key gives false.
                isAuthenticated = sc.getSamlToken() != null && (sc.getPrivateKey() == null);
            }
        }
        // The result goes through the handle, not a return value, and it is set before invoke
        // returns.
        asyncHandle.setResult(MethodResult.newResult(BooleanValue.getInstance(isAuthenticated)));
    }
}
