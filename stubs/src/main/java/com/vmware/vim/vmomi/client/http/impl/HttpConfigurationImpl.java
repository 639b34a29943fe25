// Stand-in for the managed-object protocol library: plain HTTP settings.
package com.vmware.vim.vmomi.client.http.impl;

import com.vmware.vim.vmomi.client.http.HttpConfiguration;

import java.security.KeyStore;
import java.security.cert.CertStore;

/**
 * Plain {@link HttpConfiguration}.
 */
public class HttpConfigurationImpl implements HttpConfiguration {

    private KeyStore trustStore;
    private CertStore crlCertStore;
    private int timeoutMs;
    private int connectTimeoutMs;

    @Override
    public KeyStore getTrustStore() {
        return trustStore;
    }

    @Override
    public void setTrustStore(KeyStore trustStore) {
        this.trustStore = trustStore;
    }

    @Override
    public CertStore getCrlCertStore() {
        return crlCertStore;
    }

    @Override
    public void setCrlCertStore(CertStore crlCertStore) {
        this.crlCertStore = crlCertStore;
    }

    @Override
    public int getTimeoutMs() {
        return timeoutMs;
    }

    @Override
    public void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    @Override
    public int getConnectTimeoutMs() {
        return connectTimeoutMs;
    }

    @Override
    public void setConnectTimeoutMs(int connectTimeoutMs) {
        this.connectTimeoutMs = connectTimeoutMs;
    }
}
