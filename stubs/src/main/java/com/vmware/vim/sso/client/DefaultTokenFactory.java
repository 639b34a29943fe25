// Stand-in for the sign-in service client library: the default token parser.
package com.vmware.vim.sso.client;

import com.vmware.vim.sso.client.exception.InvalidTokenException;

import java.security.cert.X509Certificate;

/**
 * Parses tokens with XML signature checking by the JDK's XML digital signature API.
 */
public class DefaultTokenFactory implements SamlTokenFactory {

    /** Clock tolerance used when the caller gives none. */
    private static final int DEFAULT_CLOCK_TOLERANCE_SEC = 600;

    @Override
    public SamlToken parseToken(String tokenXml, X509Certificate[] trustedRootCertificates)
            throws InvalidTokenException {
        return parseToken(tokenXml, trustedRootCertificates, DEFAULT_CLOCK_TOLERANCE_SEC);
    }

    @Override
    public SamlToken parseToken(String tokenXml, X509Certificate[] trustedRootCertificates,
            int clockToleranceSec) throws InvalidTokenException {
        SamlTokenImpl token = SamlTokenImpl.parse(tokenXml, trustedRootCertificates);
        long now = System.currentTimeMillis();
        long tolerance = clockToleranceSec * 1000L;
        if (now + tolerance < token.getStartTime().getTime()
                || now - tolerance >= token.getExpirationTime().getTime()) {
            throw new InvalidTokenException("The token is not valid at this time: valid from "
                    + token.getStartTime() + " until " + token.getExpirationTime());
        }
        return token;
    }
}
