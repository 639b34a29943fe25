// Stand-in for the managed-object protocol library: HTTP settings of a client.
package com.vmware.vim.vmomi.client.http;

import com.vmware.vim.vmomi.client.http.impl.HttpConfigurationImpl;

import java.security.KeyStore;
import java.security.cert.CertStore;

/**
 * Trust, revocation and timeout settings of a client's HTTP connections.
 */
public interface HttpConfiguration {

    KeyStore getTrustStore();

    void setTrustStore(KeyStore trustStore);

    CertStore getCrlCertStore();

    void setCrlCertStore(CertStore crlCertStore);

    int getTimeoutMs();

    void setTimeoutMs(int timeoutMs);

    int getConnectTimeoutMs();

    void setConnectTimeoutMs(int connectTimeoutMs);

    /** Creates configurations. */
    final class Factory {

        private Factory() {
        }

        public static HttpConfiguration newInstance() {
            return new HttpConfigurationImpl();
        }
    }
}
