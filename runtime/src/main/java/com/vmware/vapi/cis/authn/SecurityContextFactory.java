package com.vmware.vapi.cis.authn;

import com.vmware.vapi.cis.authn.json.JsonSignatureVerificationProcessor;
import com.vmware.vapi.core.ExecutionContext.SecurityContext;
import com.vmware.vapi.internal.security.SecurityUtil;
import com.vmware.vapi.protocol.server.msg.json.JsonServerConnection;
import com.vmware.vapi.security.OAuthSecurityContext;
import com.vmware.vapi.security.SecurityContextBase;
import com.vmware.vapi.security.SessionSecurityContext;
import com.vmware.vapi.security.UserPassSecurityContext;
import com.vmware.vim.sso.client.SamlToken;

import java.security.PrivateKey;
import java.util.Map;

/**
 * Creates the security contexts of the standard authentication schemes and reads them back
 * from a security context of any form (e.g. one decoded from a request).
 */
public final class SecurityContextFactory {

    private SecurityContextFactory() {
    }

    /**
     * @param samlToken the token
     * @param privateKey key of a holder-of-key token; <code>null</code> for a bearer token
     */
    public static SecurityContext createSamlSecurityContext(SamlToken samlToken,
                                                            PrivateKey privateKey) {
        return new SamlTokenSecurityContext(samlToken, privateKey);
    }

    public static SecurityContext createSessionSecurityContext(char[] sessionId) {
        return new SessionSecurityContext(sessionId);
    }

    public static SecurityContext createUserPassSecurityContext(String user, char[] password) {
        return new UserPassSecurityContext(user, password);
    }

    public static SecurityContext createOAuthSecurityContext(char[] accessToken) {
        return new OAuthSecurityContext(accessToken);
    }

    /**
     * @param properties properties of the context, including its scheme identifier
     */
    public static SecurityContext createDefaultSecurityContext(Map<String, Object> properties) {
        return new SecurityContextBase(properties);
    }

    /**
     * @return the session context, or <code>null</code> if the context is not of the session
     *         scheme
     */
    public static SessionSecurityContext parseSessionSecurityContext(SecurityContext ctx) {
        if (ctx instanceof SessionSecurityContext) {
            return (SessionSecurityContext) ctx;
        }
        return isScheme(ctx, SessionSecurityContext.SESSION_SCHEME_ID)
                ? new SessionSecurityContext(chars(ctx, SessionSecurityContext.SESSION_ID_KEY))
                : null;
    }

    /**
     * @return the user name and password context, or <code>null</code> if the context is not
     *         of that scheme
     */
    public static UserPassSecurityContext parseUserPassSecurityContext(SecurityContext ctx) {
        if (ctx instanceof UserPassSecurityContext) {
            return (UserPassSecurityContext) ctx;
        }
        if (!isScheme(ctx, UserPassSecurityContext.USER_PASS_SCHEME_ID)) {
            return null;
        }
        Object user = ctx.getProperty(UserPassSecurityContext.USER_KEY);
        return new UserPassSecurityContext(user == null ? null : user.toString(),
                                           chars(ctx, UserPassSecurityContext.PASSWORD_KEY));
    }

    /**
     * @return the OAuth context, or <code>null</code> if the context is not of that scheme
     */
    public static OAuthSecurityContext parseOAuthSecurityContext(SecurityContext ctx) {
        if (ctx instanceof OAuthSecurityContext) {
            return (OAuthSecurityContext) ctx;
        }
        return isScheme(ctx, OAuthSecurityContext.OAUTH_SCHEME_ID)
                ? new OAuthSecurityContext(chars(ctx, OAuthSecurityContext.ACCESS_TOKEN_KEY))
                : null;
    }

    /**
     * A context decoded from a request yields the token which the request processors verified
     * (see {@link JsonSignatureVerificationProcessor}), never one merely sent by the client.
     *
     * @return the SAML data, or <code>null</code> if the context is not of a SAML scheme
     */
    public static SamlAuthenticationData parseSamlSecurityContext(SecurityContext ctx) {
        if (ctx instanceof SamlAuthenticationData) {
            return (SamlAuthenticationData) ctx;
        }
        if (!isScheme(ctx, SamlTokenSecurityContext.SAML_HOK_SCHEME_ID)
                && !isScheme(ctx, SamlTokenSecurityContext.SAML_BEARER_SCHEME_ID)) {
            return null;
        }
        Map<?, ?> metadata = SecurityUtil.narrowType(
                ctx.getProperty(JsonServerConnection.PROCESSOR_METADATA_KEY), Map.class);
        SamlToken token = (metadata == null) ? null : SecurityUtil.narrowType(
                metadata.get(JsonSignatureVerificationProcessor.SAML_TOKEN_KEY), SamlToken.class);
        return new SamlTokenSecurityContext(token);
    }

    private static boolean isScheme(SecurityContext ctx, String schemeId) {
        return ctx != null && schemeId.equals(ctx.getProperty(SecurityContextBase.SCHEME_ID_KEY));
    }

    private static char[] chars(SecurityContext ctx, String key) {
        return SecurityUtil.toChars(ctx.getProperty(key));
    }
}
