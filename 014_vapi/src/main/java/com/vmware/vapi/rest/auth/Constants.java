/*
 * Shared names for the authentication parsers: an authorization scheme word, plus header and
 * cookie names looked up on each request.
 */
package com.vmware.vapi.rest.auth;

public class Constants {
    public static final String BEARER_AUTHENTICATION = "Bearer";
    public static final String HTTP_AUTHORIZATION = "authorization";
    public static final String SESSION_ID = "vmware-api-session-id";
    public static final String REQUIRE_HEADER_AUTHN = "vmware-use-header-authn";
    public static final String VMW_BASIC_AUTH_LATIN1 = "vmware-basic-auth-latin1";
}
