package com.vmware.vapi.internal.cis.authn;

import com.vmware.vapi.dsig.json.SignatureException;
import com.vmware.vim.sso.client.SamlToken;

import java.security.PrivateKey;

/**
 * Interface exposing methods to sign JSON payload.
 */
public interface Signer {

   /**
    * Sign the JSON payload.
    *
    * @param value the string to be signed
    * @param samlToken deprecated, prefer {@link Signer#sign(String, PrivateKey)}.
    *           If non-null <code>samlToken</code> is used to add kid
    *           (key id). If null then <code>samlToken</code> will not be
    *           placed on signature.
    * @param privateKey private key needed to sign the payload
    * @return JSON-DSIG signature as a string
    * @throws SignatureException in case of exceptions during signing
    */
   String sign(String value, @Deprecated SamlToken samlToken, PrivateKey privateKey)
      throws SignatureException;

   /**
    * Sign the JSON payload.
    *
    * @param value the string to be signed
    * @param privateKey private key needed to sign the payload
    * @return JSON-DSIG signature as a string
    * @throws SignatureException in case of exceptions during signing
    */
   String sign(String value, PrivateKey privateKey)
      throws SignatureException;
}
