package com.vmware.vapi.rest.cis.authn.saml.impl;

import com.vmware.vapi.rest.cis.authn.saml.AuthException;
import com.vmware.vapi.rest.cis.authn.saml.AuthVerifier;
import com.vmware.vapi.rest.cis.authn.saml.Request;
import com.vmware.vim.sso.client.ConfirmationType;
import com.vmware.vim.sso.client.DefaultTokenFactory;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.sso.client.SamlTokenFactory;
import com.vmware.vim.sso.client.exception.InvalidTokenException;

import java.io.IOException;
import java.security.cert.X509Certificate;

/**
 * User authentication verifier which ensures that:
 * <ul>
 * <li>The user is authenticated by trusted STS;</li>
 * <li>The request payload is not modified;</li>
 * <li>The request method, URI, port and hostname are not modified;
 * <li>The request does not occur too much time after the authentication happened;</li>
 * <li>The request is not a replay one.</li>
 * </ul>
 *
 */
public final class AuthVerifierImpl implements AuthVerifier {

   private final SamlTokenFactory _tokenFactory = new DefaultTokenFactory();
   private final X509Certificate[] _trustedRootCertificates;
   private final Requests _requests;

   /**
    * This value is used twice: to widen the token validity period, and through Requests to widen
    * the accepted request age.
    */
   private final int _clockToleranceSec;

   /**
    * Construct the {@link AuthVerifier} of given trust.
    *
    * @param trustedRootCertificates
    *    SAML assertions given by this root certificates should be accepted; not <code>null</code>
    * @param clockToleranceSec
    *    token's ValidInPeriod will be extended on both sides by this number of seconds
    * @param maxRequestAgeSec
    *    maximum number of seconds request can occur after corresponding authentication
    * @pre trustedRootCertificates != null && trustedRootCertificates.length > 0
    * @pre clockToleranceSec >= 0
    * @pre maxRequestAgeSec >= 0
    */
   public AuthVerifierImpl(X509Certificate[] trustedRootCertificates,
         int clockToleranceSec, int maxRequestAgeSec) {
      // These checks run only with assertions enabled; otherwise nothing here rejects bad
      // arguments.
      assert (trustedRootCertificates != null && trustedRootCertificates.length > 0) : "No trusted STS certificates provided!";
      assert (clockToleranceSec >= 0) : "Must be a not negative integer!";
      assert (maxRequestAgeSec >= 0) : "Must be a not negative integer!";

      this._trustedRootCertificates = trustedRootCertificates;
      this._requests = new Requests(clockToleranceSec, maxRequestAgeSec);
      this._clockToleranceSec = clockToleranceSec;
   }

   @Override
   public SamlToken verifyToken(Request req, final String[] tokenTxt)
       throws  IOException{
      assert (req != null) : "HTTP request is a mandatory argument!";
      assert (tokenTxt != null && tokenTxt.length > 0) : "HTTP token is a mandatory argument!";

      // The parsed header supplies the SAML text, the nonce, and the body hash and signature
      // checks used below.
      Token token = TokenFormatter.newInstance().parse(tokenTxt);
      assert (token != null);

      // The SAML token is validated first because its subject keys the nonce registry and its
      // confirmation certificate verifies the signature.
      SamlToken samlToken = validateSamlToken(token.samlToken());

      // A nonce repeated for the same subject, or older than the allowed age, fails here with
      // AuthException.
      _requests.onNewRequest(samlToken.getSubject(), token.nonce());
      token.checkBodyHash(req);
      token.checkSignature(req, samlToken.getConfirmationCertificate().getPublicKey());

      return samlToken;
   }

   private SamlToken validateSamlToken(String tokenTxt) {
      SamlToken samlToken;
      try {
         samlToken =
            _tokenFactory.parseToken(tokenTxt, _trustedRootCertificates, _clockToleranceSec);
      } catch (InvalidTokenException e) {
         throw new AuthException("The SAML token is invalid!", e);
      }
      // Only holder-of-key tokens pass, because the signature check needs the confirmation
      // certificate's key.
      if (samlToken.getConfirmationType() != ConfirmationType.HOLDER_OF_KEY) {
         throw new AuthException("The SAML token is of unsupported confirmation type!");
      }
      return samlToken;
   }
}
