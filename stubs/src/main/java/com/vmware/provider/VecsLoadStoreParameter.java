// Stand-in for the local certificate store's security provider: names a key store to load.
package com.vmware.provider;

import java.security.KeyStore;

/**
 * Loads a key store of the local certificate store by name. Its password is the system property
 * {@code vecs.<name>.password} (empty when unset).
 */
public class VecsLoadStoreParameter implements KeyStore.LoadStoreParameter {

    private final String storeName;

    public VecsLoadStoreParameter(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    @Override
    public KeyStore.ProtectionParameter getProtectionParameter() {
        return new KeyStore.PasswordProtection(
                System.getProperty("vecs." + storeName + ".password", "").toCharArray());
    }
}
