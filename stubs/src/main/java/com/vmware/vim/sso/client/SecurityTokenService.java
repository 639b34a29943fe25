// Stand-in for the sign-in service client library: the token service as its clients see it.
package com.vmware.vim.sso.client;

import com.vmware.vim.sso.client.exception.CertificateValidationException;
import com.vmware.vim.sso.client.exception.InternalError;
import com.vmware.vim.sso.client.exception.InvalidTokenException;
import com.vmware.vim.sso.client.exception.RequestExpiredException;
import com.vmware.vim.sso.client.exception.ServerCommunicationException;
import com.vmware.vim.sso.client.exception.ServerSecurityException;
import com.vmware.vim.sso.client.exception.TimeSynchronizationException;
import com.vmware.vim.sso.client.exception.TokenRequestRejectedException;

/**
 * Issues and renews tokens.
 */
public interface SecurityTokenService {

    /**
     * Issues a token for a user who signs in with name and password.
     *
     * @throws ServerSecurityException when the name or password is wrong
     */
    SamlToken acquireToken(String username, String password, TokenSpec tokenSpec)
            throws InternalError, ServerCommunicationException, ServerSecurityException,
            RequestExpiredException, TimeSynchronizationException, InvalidTokenException,
            TokenRequestRejectedException, CertificateValidationException;

    /**
     * Issues a token for the holder of the client's certificate and key, or on behalf of the
     * principal of the spec's act-as token.
     */
    SamlToken acquireTokenByCertificate(TokenSpec tokenSpec)
            throws InternalError, ServerCommunicationException, ServerSecurityException,
            RequestExpiredException, TimeSynchronizationException, InvalidTokenException,
            TokenRequestRejectedException, CertificateValidationException;

    /**
     * Issues a copy of a renewable token valid for {@code tokenLifetimeSec} from now.
     */
    SamlToken renewToken(SamlToken token, long tokenLifetimeSec)
            throws InternalError, ServerCommunicationException, ServerSecurityException,
            RequestExpiredException, TimeSynchronizationException, InvalidTokenException,
            TokenRequestRejectedException, CertificateValidationException;
}
