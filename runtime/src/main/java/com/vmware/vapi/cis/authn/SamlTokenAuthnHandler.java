/*
 * Authenticates a SAML security context. The token is read through SecurityContextFactory, which
 * for a context decoded from a request yields only the token that the signature verification
 * processor recorded in the processor metadata. A call without such a token fails with the reason
 * that processor recorded, or with a generic message when there is none. Otherwise the call's
 * principal is the token's subject, and no groups are reported.
 */
package com.vmware.vapi.cis.authn;

import com.vmware.vapi.cis.authn.json.JsonSignatureVerificationProcessor;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext.SecurityContext;
import com.vmware.vapi.internal.security.SecurityUtil;
import com.vmware.vapi.protocol.server.msg.json.JsonServerConnection;
import com.vmware.vapi.security.AuthenticationHandler;
import com.vmware.vapi.security.PrincipalId;
import com.vmware.vim.sso.client.SamlToken;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Authenticates the SAML token schemes: the call is authenticated as the subject of the token
 * which the request processors verified, and rejected (with the reason they recorded) when
 * there is none.
 */
public class SamlTokenAuthnHandler implements AuthenticationHandler {

    @Override
    public void authenticate(SecurityContext ctx, AsyncHandle<AuthenticationResult> asyncHandle) {
        // A context of another scheme gives null data, so it is rejected the same way as a missing
        // token.
        SamlAuthenticationData data = SecurityContextFactory.parseSamlSecurityContext(ctx);
        final SamlToken token = (data == null) ? null : data.getSamlToken();
        if (token == null) {
            Map<?, ?> metadata = SecurityUtil.narrowType(
                    ctx.getProperty(JsonServerConnection.PROCESSOR_METADATA_KEY), Map.class);
            // With no metadata map, or no recorded reason, the generic message is used.
            Object error = (metadata == null)
                    ? null : metadata.get(JsonSignatureVerificationProcessor.SAML_ERROR_KEY);
            asyncHandle.setError(new SecurityException(
                    (error == null) ? "No verified SAML token" : error.toString()));
            return;
        }
        // Name and domain are read from the token on each call rather than copied.
        final PrincipalId user = new PrincipalId() {
            @Override
            public String getName() {
                return token.getSubject().getName();
            }

            @Override
            public String getDomain() {
                return token.getSubject().getDomain();
            }
        };
        asyncHandle.setResult(new AuthenticationResult() {
            @Override
            public PrincipalId getUser() {
                return user;
            }

            @Override
            public List<PrincipalId> getGroups() {
                // Groups are not derived from the token; the result always has an empty group
                // list.
                return Collections.emptyList();
            }
        });
    }

    @Override
    public List<String> supportedAuthenticationSchemes() {
        return Arrays.asList(SamlTokenSecurityContext.SAML_HOK_SCHEME_ID,
                             SamlTokenSecurityContext.SAML_BEARER_SCHEME_ID);
    }
}
