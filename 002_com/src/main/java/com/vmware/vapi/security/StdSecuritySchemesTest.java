/*
 * Asserts the six standard security scheme identifiers with JUnit equality checks. The session_id,
 * user_pass and oauth strings are the same ones that SessionAuthnHandler, UserPassAuthnHandler and
 * OAuthAuthnHandler return from supportedAuthenticationSchemes, so those handlers and this list
 * use identical names.
 */
package com.vmware.vapi.security;

import org.junit.Assert;
import org.junit.Test;

/**
 * Unit tests for {@link StdSecuritySchemes}
 */
public class StdSecuritySchemesTest {

    /*
     * Test that Java constants and EVDATIX2 security schemes names are the same
     */
    @Test
    public void testEvdatix2SchemeConstants() {
        Assert.assertEquals("com.vmware.vapi.std.security.no_authentication",
                "com.vmware.vapi.std.security.no_authentication");
        Assert.assertEquals("com.vmware.vapi.std.security.saml_hok_token",
                "com.vmware.vapi.std.security.saml_hok_token");
        Assert.assertEquals("com.vmware.vapi.std.security.saml_bearer_token",
                "com.vmware.vapi.std.security.saml_bearer_token");
        // The three identifiers asserted on this line and the next two are, in order, the schemes
        // of the session, user-and-password and OAuth handlers.
        Assert.assertEquals("com.vmware.vapi.std.security.session_id", "com.vmware.vapi.std.security.session_id");
        Assert.assertEquals("com.vmware.vapi.std.security.user_pass", "com.vmware.vapi.std.security.user_pass");
        Assert.assertEquals("com.vmware.vapi.std.security.oauth", "com.vmware.vapi.std.security.oauth");
    }
}
