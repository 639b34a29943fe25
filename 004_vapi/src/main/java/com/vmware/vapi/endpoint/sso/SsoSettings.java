/*
 * Pairs the token service URL with the certificates that verify its tokens, and defines equality
 * over both.
 */
package com.vmware.vapi.endpoint.sso;

import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Objects;

/**
 * Where the security token service is and which certificates its tokens are signed with.
 */
public class SsoSettings {

    private URL stsUrl;
    private X509Certificate[] trustedCertificates;

    public URL getStsUrl() {
        return stsUrl;
    }

    public void setStsUrl(URL stsUrl) {
        this.stsUrl = stsUrl;
    }

    public X509Certificate[] getTrustedCertificates() {
        return trustedCertificates;
    }

    public void setTrustedCertificates(X509Certificate[] trustedCertificates) {
        // The array is stored, not copied, so later changes made by the caller show through.
        this.trustedCertificates = trustedCertificates;
    }

    /**
     * URLs are compared and hashed by their text, which avoids URL.equals and URL.hashCode, since
     * those may resolve host names.
     */
    private String stsUrlText() {
        return stsUrl == null ? null : stsUrl.toString();
    }

    @Override
    public int hashCode() {
        return 31 * Objects.hashCode(stsUrlText()) + Arrays.hashCode(trustedCertificates);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SsoSettings)) {
            return false;
        }
        SsoSettings other = (SsoSettings) obj;
        // Arrays.equals compares certificates position by position, so the same certificates in a
        // different order make the settings unequal.
        return Objects.equals(stsUrlText(), other.stsUrlText())
                && Arrays.equals(trustedCertificates, other.trustedCertificates);
    }

    @Override
    public String toString() {
        return "SsoSettings [stsUrl=" + stsUrl + "]";
    }
}
