/*
 * Collects the X.509 certificates of a key store into an array, in the order its aliases are
 * listed.
 */
package com.vmware.vapi.endpoint.props;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the certificates of a trust store.
 */
public final class TrustedCertificates {

    private TrustedCertificates() {
    }

    /**
     * @return the X.509 certificates of the store
     */
    public static X509Certificate[] fromKeyStore(KeyStore trustStore) throws KeyStoreException {
        List<X509Certificate> result = new ArrayList<>();
        for (String alias : Collections.list(trustStore.aliases())) {
            Certificate certificate = trustStore.getCertificate(alias);
            // Entries that are not X.509 certificates, and aliases with no certificate, are
            // skipped; an empty store gives an empty array.
            if (certificate instanceof X509Certificate) {
                result.add((X509Certificate) certificate);
            }
        }
        return result.toArray(new X509Certificate[result.size()]);
    }
}
