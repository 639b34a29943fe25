// Stand-in for the platform's service library: source of the token service's signing certificates.
package com.vmware.cis.services.common.sso;

import java.security.cert.X509Certificate;
import java.util.List;

/**
 * Provides the certificates that sign the token service's tokens.
 */
public interface StsCertManager {

    /** The certificates known now. */
    List<X509Certificate> getStsCertificates();

    /** Fetches the certificates anew and returns them. */
    List<X509Certificate> refetchStsCertificates();

    /** Fetches the certificates anew and hands them to the callback. */
    void refetchStsCertificates(CompletionCallback callback);

    /** Receives refetched certificates. */
    interface CompletionCallback {
        void onCompletion(List<X509Certificate> certificates);
    }
}
