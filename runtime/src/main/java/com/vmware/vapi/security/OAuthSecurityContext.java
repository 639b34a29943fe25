package com.vmware.vapi.security;

/**
 * Security context of the OAuth access token scheme.
 */
public class OAuthSecurityContext extends SecurityContextBase {

    /** Scheme identifier. */
    public static final String OAUTH_SCHEME_ID = "com.vmware.vapi.std.security.oauth";
    /** Property holding the access token. */
    public static final String ACCESS_TOKEN_KEY = "accessToken";

    public OAuthSecurityContext(char[] accessToken) {
        super(OAUTH_SCHEME_ID, ACCESS_TOKEN_KEY, accessToken);
    }

    public char[] getAccessToken() {
        return getChars(ACCESS_TOKEN_KEY);
    }
}
