package com.vmware.vapi.dsig.json;

import java.security.cert.X509Certificate;

/**
 * Certificates of the token service which issued the tokens a server accepts.
 */
public interface StsTrustChain {

    /**
     * @return the trusted certificate chain
     */
    X509Certificate[] getStsTrustChain();
}
