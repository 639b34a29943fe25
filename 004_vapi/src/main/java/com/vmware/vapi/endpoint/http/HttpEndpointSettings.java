/*
 * Mutable settings for one HTTP endpoint, filled through setters. Unset fields keep Java defaults:
 * 0 for numbers, false for secure and null for references. The services list is stored and
 * returned as the same reference, so later changes made through either side are visible to both.
 */
package com.vmware.vapi.endpoint.http;

import com.vmware.vapi.endpoint.common.KeystoreSettings;

import java.util.List;

/**
 * Settings of one HTTP endpoint: where it listens, its worker threads and the services it serves.
 */
public class HttpEndpointSettings {

    /**
     * May name several hosts, comma separated, as the getter's comment states.
     */
    private String host;
    private int port;
    private int minSpareThreads;
    private int maxThreads;
    private int maxQueueSize;
    /**
     * Kept by reference; the setter makes no copy.
     */
    private List<HttpService> services;
    private boolean secure;
    /**
     * Key store and trust store settings, each either file-based or a local certificate store,
     * depending on the subclass.
     */
    private KeystoreSettings keystore;
    /**
     * Held as a String, unlike the char array used for the file key store password.
     */
    private String keyPassword;
    private KeystoreSettings truststore;

    /**
     * @return comma separated host names or addresses to listen on
     */
    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getMinSpareThreads() {
        return minSpareThreads;
    }

    public void setMinSpareThreads(int minSpareThreads) {
        this.minSpareThreads = minSpareThreads;
    }

    public int getMaxThreads() {
        return maxThreads;
    }

    public void setMaxThreads(int maxThreads) {
        this.maxThreads = maxThreads;
    }

    public int getMaxQueueSize() {
        return maxQueueSize;
    }

    public void setMaxQueueSize(int maxQueueSize) {
        this.maxQueueSize = maxQueueSize;
    }

    public List<HttpService> getServices() {
        return services;
    }

    public void setServices(List<HttpService> services) {
        this.services = services;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public KeystoreSettings getKeystore() {
        return keystore;
    }

    public void setKeystore(KeystoreSettings keystore) {
        this.keystore = keystore;
    }

    public String getKeyPassword() {
        return keyPassword;
    }

    public void setKeyPassword(String keyPassword) {
        this.keyPassword = keyPassword;
    }

    public KeystoreSettings getTruststore() {
        return truststore;
    }

    public void setTruststore(KeystoreSettings truststore) {
        this.truststore = truststore;
    }

    @Override
    public String toString() {
        // Shows only host, port, secure and services. The key store, trust store, key password and
        // thread settings do not appear.
        return "HttpEndpointSettings [host=" + host + ", port=" + port + ", secure=" + secure
                + ", services=" + services + "]";
    }
}
