// Stand-in for the local certificate store's security provider: names a certificate store.
package com.vmware.provider;

import java.security.cert.CertStoreParameters;

/**
 * Names a certificate store of the local certificate store.
 */
public class VecsCertStoreParameters implements CertStoreParameters {

    private final String storeName;

    public VecsCertStoreParameters(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    @Override
    public Object clone() {
        return new VecsCertStoreParameters(storeName);
    }
}
