/*
 * Holds the TLS settings of one HTTPS port as plain mutable properties on top of the inherited
 * port. TcServer reads them when it builds the connector for this endpoint and copies each into a
 * connector attribute. Nothing is checked here, so a wrong path, password or store type only shows
 * up when the server starts.
 */
package com.vmware.vapi.protocol.server.rpc.http.impl;

/**
 * HTTPS endpoint: the server key comes from a key store file; client certificates are
 * requested when a client authentication mode is set and checked against the trust store.
 */
public class HttpsEndpoint extends HttpEndpoint {

    private String keyStorePath;
    private String keyStorePassword;
    /**
     * Key and trust store types default to JKS, while the key store path has no default and is
     * handed to the connector even when null.
     */
    private String keyStoreType = "JKS";
    /**
     * When null, TcServer sets no keyAlias attribute and leaves the choice of key to the
     * connector.
     */
    private String keyAlias;
    private String enabledProtocols;
    /**
     * Passed unchanged as the connector's clientAuth attribute; the default "false" asks clients
     * for no certificate, and any other string reaches the connector as given.
     */
    private String clientAuth = "false";
    /**
     * Trust store settings reach the connector only when this path is non-null; otherwise the
     * trust store password and type set here are not used at all.
     */
    private String trustStorePath;
    private String trustStorePassword;
    private String trustStoreType = "JKS";

    public HttpsEndpoint(int port) {
        super(port);
    }

    public String getKeyStorePath() {
        return keyStorePath;
    }

    public void setKeyStorePath(String keyStorePath) {
        this.keyStorePath = keyStorePath;
    }

    public String getKeyStorePassword() {
        return keyStorePassword;
    }

    public void setKeyStorePassword(String keyStorePassword) {
        this.keyStorePassword = keyStorePassword;
    }

    public String getKeyStoreType() {
        return keyStoreType;
    }

    public void setKeyStoreType(String keyStoreType) {
        this.keyStoreType = keyStoreType;
    }

    public String getKeyAlias() {
        return keyAlias;
    }

    public void setKeyAlias(String keyAlias) {
        this.keyAlias = keyAlias;
    }

    /**
     * @return comma separated protocols, e.g. "TLSv1.2"; <code>null</code> for the defaults
     */
    public String getEnabledProtocols() {
        return enabledProtocols;
    }

    public void setEnabledProtocols(String enabledProtocols) {
        this.enabledProtocols = enabledProtocols;
    }

    /**
     * @return "true" (certificate required), "want" (requested) or "false"
     */
    public String getClientAuth() {
        return clientAuth;
    }

    public void setClientAuth(String clientAuth) {
        this.clientAuth = clientAuth;
    }

    public String getTrustStorePath() {
        return trustStorePath;
    }

    public void setTrustStorePath(String trustStorePath) {
        this.trustStorePath = trustStorePath;
    }

    public String getTrustStorePassword() {
        return trustStorePassword;
    }

    public void setTrustStorePassword(String trustStorePassword) {
        this.trustStorePassword = trustStorePassword;
    }

    public String getTrustStoreType() {
        return trustStoreType;
    }

    public void setTrustStoreType(String trustStoreType) {
        this.trustStoreType = trustStoreType;
    }
}
