// Stand-in for the sign-in service: a token service that runs in this process.
package com.vmware.vim.sso.client;

import com.vmware.vim.sso.PrincipalId;
import com.vmware.vim.sso.client.exception.InternalError;
import com.vmware.vim.sso.client.exception.ServerSecurityException;
import com.vmware.vim.sso.client.exception.TokenRequestRejectedException;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Properties;

import javax.security.auth.x500.X500Principal;

/**
 * Issues tokens for the users listed in {@link TokenServiceSettings} (by password) and for the
 * holder of the configured client key (by certificate, proving possession of the key by a
 * signature). Tokens are signed with the configured signing key.
 */
class LocalSecurityTokenService implements SecurityTokenService {

    private final SecurityTokenServiceConfig config;

    LocalSecurityTokenService(SecurityTokenServiceConfig config) {
        this.config = config;
    }

    /**
     * Unlike the real library's token service client, which sends the request to the remote token
     * service, this stub checks the password against the local user list and signs the token
     * itself.
     */
    @Override
    public SamlToken acquireToken(String username, String password, TokenSpec tokenSpec)
            throws InternalError, ServerSecurityException, TokenRequestRejectedException {
        Properties users;
        try {
            users = TokenServiceSettings.users();
        } catch (Exception e) {
            throw new InternalError("Cannot read the user list", e);
        }
        PrincipalId subject = PrincipalId.parse(username, TokenServiceSettings.defaultDomain());
        String expected = users.getProperty(subject.toString(), users.getProperty(username));
        if (expected == null || password == null || !expected.equals(password)) {
            throw new ServerSecurityException("Invalid credentials for user " + username);
        }
        boolean bearer = tokenSpec.getConfirmation() == TokenSpec.Confirmation.NONE;
        X509Certificate holderCert = bearer ? null : holderCertificate();
        return issue(subject, holderCert, tokenSpec.getTokenLifetime(), tokenSpec.isRenewable(),
                tokenSpec.getDelegationSpec().isDelegable());
    }

    @Override
    public SamlToken acquireTokenByCertificate(TokenSpec tokenSpec)
            throws InternalError, ServerSecurityException, TokenRequestRejectedException {
        SecurityTokenServiceConfig.HolderOfKeyConfig hok = config.getHolderOfKeyConfig();
        if (hok == null || hok.getCertificate() == null || hok.getPrivateKey() == null) {
            throw new TokenRequestRejectedException("No client certificate and key configured");
        }
        proveKeyPossession(hok.getPrivateKey(), hok.getCertificate());
        SamlToken actAs = tokenSpec.getDelegationSpec().getActAsToken();
        PrincipalId subject;
        if (actAs != null) {
            if (!actAs.isDelegable()) {
                throw new TokenRequestRejectedException("The act-as token is not delegable");
            }
            if (actAs.getExpirationTime().getTime() <= System.currentTimeMillis()) {
                throw new TokenRequestRejectedException("The act-as token has expired");
            }
            subject = actAs.getSubject();
        } else {
            subject = solutionPrincipal(hok.getCertificate());
        }
        X509Certificate holderCert = tokenSpec.getConfirmation() == TokenSpec.Confirmation.NONE
                ? null : hok.getCertificate();
        return issue(subject, holderCert, tokenSpec.getTokenLifetime(), tokenSpec.isRenewable(),
                tokenSpec.getDelegationSpec().isDelegable());
    }

    /**
     * Renewal in this stub issues a new token locally, where the real client sends a renewal
     * request to the remote token service.
     */
    @Override
    public SamlToken renewToken(SamlToken token, long tokenLifetimeSec)
            throws InternalError, TokenRequestRejectedException {
        if (!token.isRenewable()) {
            throw new TokenRequestRejectedException("The token is not renewable");
        }
        if (token.getExpirationTime().getTime() <= System.currentTimeMillis()) {
            throw new TokenRequestRejectedException("The token has expired");
        }
        return issue(token.getSubject(), token.getConfirmationCertificate(), tokenLifetimeSec,
                true, token.isDelegable());
    }

    private SamlToken issue(PrincipalId subject, X509Certificate holderCert, long lifetimeSec,
            boolean renewable, boolean delegable) throws InternalError, TokenRequestRejectedException {
        if (lifetimeSec <= 0) {
            throw new TokenRequestRejectedException("Token lifetime must be positive: " + lifetimeSec);
        }
        KeyStore.PrivateKeyEntry signingKey;
        try {
            signingKey = TokenServiceSettings.signingKey();
        } catch (Exception e) {
            throw new InternalError("Cannot load the token signing key", e);
        }
        String issuer = config.getConnectionConfig() == null || config.getConnectionConfig().getUrl() == null
                ? "local" : config.getConnectionConfig().getUrl().toString();
        long now = System.currentTimeMillis();
        try {
            return SamlTokenImpl.issue(issuer, subject, holderCert, now, now + lifetimeSec * 1000L,
                    renewable, delegable, signingKey);
        } catch (Exception e) {
            throw new InternalError("Cannot issue token", e);
        }
    }

    private X509Certificate holderCertificate() {
        SecurityTokenServiceConfig.HolderOfKeyConfig hok = config.getHolderOfKeyConfig();
        return hok == null ? null : hok.getCertificate();
    }

    private static void proveKeyPossession(PrivateKey key, X509Certificate cert)
            throws ServerSecurityException {
        try {
            if (!ConfirmationType.isKeyOf(key, cert)) {
                throw new ServerSecurityException("The client key does not match its certificate");
            }
        } catch (GeneralSecurityException e) {
            throw new ServerSecurityException("Cannot verify the client certificate", e);
        }
    }

    /** A solution is named by the common name of its certificate's subject. */
    private static PrincipalId solutionPrincipal(X509Certificate cert) {
        String dn = cert.getSubjectX500Principal().getName(X500Principal.RFC2253);
        String name = dn;
        for (String part : dn.split(",")) {
            if (part.startsWith("CN=")) {
                name = part.substring(3);
                break;
            }
        }
        return new PrincipalId(name, TokenServiceSettings.defaultDomain());
    }
}
