package com.vmware.vapi.endpoint.api;

import java.security.KeyStore;
import java.security.cert.CertStore;

/**
 * Settings of the HTTP clients that connect to remote API providers. Times are in milliseconds.
 */
public class HttpClientConfiguration {

    private int maxTotalConnections = 20;
    private int maxConnectionsPerRoute = 2;
    private int ioThreadCount = Runtime.getRuntime().availableProcessors();
    private long keepAliveDuration = -1;
    private int soTimeout;
    private int connectionTimeout;
    private boolean ignoreSSLCertificate;
    private KeyStore trustStore;
    private CertStore certStore;

    public int getMaxTotalConnections() {
        return maxTotalConnections;
    }

    public void setMaxTotalConnections(int maxTotalConnections) {
        this.maxTotalConnections = maxTotalConnections;
    }

    public int getMaxConnectionsPerRoute() {
        return maxConnectionsPerRoute;
    }

    public void setMaxConnectionsPerRoute(int maxConnectionsPerRoute) {
        this.maxConnectionsPerRoute = maxConnectionsPerRoute;
    }

    public int getIoThreadCount() {
        return ioThreadCount;
    }

    public void setIoThreadCount(int ioThreadCount) {
        this.ioThreadCount = ioThreadCount;
    }

    /**
     * @return how long an idle connection is kept; negative means as long as the server allows
     */
    public long getKeepAliveDuration() {
        return keepAliveDuration;
    }

    public void setKeepAliveDuration(long keepAliveDuration) {
        this.keepAliveDuration = keepAliveDuration;
    }

    public int getSoTimeout() {
        return soTimeout;
    }

    public void setSoTimeout(int soTimeout) {
        this.soTimeout = soTimeout;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    /**
     * @return whether any server certificate is accepted
     */
    public boolean ignoreSSLCertificate() {
        return ignoreSSLCertificate;
    }

    public void setIgnoreSSLCertificate(boolean ignoreSSLCertificate) {
        this.ignoreSSLCertificate = ignoreSSLCertificate;
    }

    /**
     * @return the trust store used to verify servers, or null for plain HTTP only
     */
    public KeyStore getTrustStore() {
        return trustStore;
    }

    public void setTrustStore(KeyStore trustStore) {
        this.trustStore = trustStore;
    }

    public CertStore getCertStore() {
        return certStore;
    }

    public void setCertStore(CertStore certStore) {
        this.certStore = certStore;
    }
}
