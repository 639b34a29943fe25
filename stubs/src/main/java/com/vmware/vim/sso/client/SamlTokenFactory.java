// Stand-in for the sign-in service client library: reads tokens received over the wire.
package com.vmware.vim.sso.client;

import com.vmware.vim.sso.client.exception.InvalidTokenException;

import java.security.cert.X509Certificate;

/**
 * Parses a token from its XML and checks its signature and validity period.
 */
public interface SamlTokenFactory {

    /**
     * @param tokenXml the token as XML
     * @param trustedRootCertificates certificates of the token services whose signatures are trusted
     * @throws InvalidTokenException when the token is malformed, not signed by a trusted
     *         certificate or outside its validity period
     */
    SamlToken parseToken(String tokenXml, X509Certificate[] trustedRootCertificates)
            throws InvalidTokenException;

    /**
     * As above, with the validity period widened on both sides by {@code clockToleranceSec}.
     */
    SamlToken parseToken(String tokenXml, X509Certificate[] trustedRootCertificates,
            int clockToleranceSec) throws InvalidTokenException;
}
