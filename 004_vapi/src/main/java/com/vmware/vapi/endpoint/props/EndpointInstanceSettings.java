/*
 * Holds the identity settings of one endpoint instance as plain mutable fields filled through
 * setters. equals checks the ids, the solution user name, the private key and the certificate, and
 * it compares the trust store by the contents read alias by alias. The Java keystore and the cert
 * store take no part in equality. hashCode uses only the ids, the user name and the certificate, a
 * subset of what equals compares, so equal settings always hash alike.
 */
package com.vmware.vapi.endpoint.props;

import com.vmware.vapi.endpoint.log.Logger;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.CertStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Identity of this endpoint instance: its ids, solution user, key and certificate, and the stores
 * it trusts.
 * <p>
 * Two settings are equal when their ids, user, key, certificate and trusted certificates are
 * equal, so reloading the same stores gives equal settings.
 */
public class EndpointInstanceSettings {

    private static final Logger LOGGER = Logger.get(EndpointInstanceSettings.class);

    private String instanceId;
    private String lduId;
    private String solutionUserName;
    private KeyStore javaKeystore;
    private KeyStore trustStore;
    private CertStore certStore;
    private PrivateKey privateKey;
    private X509Certificate certificate;

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getLduId() {
        return lduId;
    }

    public void setLduId(String lduId) {
        this.lduId = lduId;
    }

    public String getSolutionUserName() {
        return solutionUserName;
    }

    public void setSolutionUserName(String solutionUserName) {
        this.solutionUserName = solutionUserName;
    }

    public KeyStore getJavaKeystore() {
        return javaKeystore;
    }

    public void setJavaKeystore(KeyStore javaKeystore) {
        this.javaKeystore = javaKeystore;
    }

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

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(PrivateKey privateKey) {
        this.privateKey = privateKey;
    }

    public X509Certificate getCertificate() {
        return certificate;
    }

    public void setCertificate(X509Certificate certificate) {
        this.certificate = certificate;
    }

    @Override
    public int hashCode() {
        // The private key and trust store are not hashed, so settings differing only there share a
        // hash but stay unequal.
        return Objects.hash(instanceId, lduId, solutionUserName, certificate);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EndpointInstanceSettings)) {
            return false;
        }
        EndpointInstanceSettings other = (EndpointInstanceSettings) obj;
        // Trust stores are compared by content, not identity: two KeyStore objects loaded from the
        // same file give equal alias-to-certificate maps.
        return Objects.equals(instanceId, other.instanceId) && Objects.equals(lduId, other.lduId)
                && Objects.equals(solutionUserName, other.solutionUserName)
                && Objects.equals(privateKey, other.privateKey)
                && Objects.equals(certificate, other.certificate)
                && trustedCertificates(trustStore).equals(trustedCertificates(other.trustStore));
    }

    private static Map<String, Certificate> trustedCertificates(KeyStore store) {
        // A missing trust store counts as empty, so null equals a store with no aliases.
        if (store == null) {
            return Collections.emptyMap();
        }
        Map<String, Certificate> result = new HashMap<>();
        try {
            for (String alias : Collections.list(store.aliases())) {
                result.put(alias, store.getCertificate(alias));
            }
        } catch (KeyStoreException e) {
            // A store that cannot be read, e.g. one not yet loaded, is logged and yields the
            // entries read so far, possibly none, so the comparison goes on instead of failing.
            LOGGER.warn(e, "Cannot read the trust store.");
        }
        return result;
    }

    @Override
    public String toString() {
        // Only the ids and the user name are printed; keys and certificates stay out of the text.
        return "EndpointInstanceSettings [instanceId=" + instanceId + ", lduId=" + lduId
                + ", solutionUserName=" + solutionUserName + "]";
    }
}
