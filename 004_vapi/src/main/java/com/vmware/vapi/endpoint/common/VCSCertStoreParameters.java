package com.vmware.vapi.endpoint.common;

import java.util.Objects;

/**
 * Names the certificate store used for CRL checks: its name, its type and, for stores kept in a
 * folder, the folder path. Any part may be null.
 */
public class VCSCertStoreParameters {

    private final String storeName;
    private final String storeType;
    private final String storeFolderPath;

    public VCSCertStoreParameters(String storeName, String storeType, String storeFolderPath) {
        this.storeName = storeName;
        this.storeType = storeType;
        this.storeFolderPath = storeFolderPath;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getStoreFolderPath() {
        return storeFolderPath;
    }

    @Override
    public int hashCode() {
        return Objects.hash(storeName, storeType, storeFolderPath);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof VCSCertStoreParameters)) {
            return false;
        }
        VCSCertStoreParameters other = (VCSCertStoreParameters) obj;
        return Objects.equals(storeName, other.storeName) && Objects.equals(storeType, other.storeType)
                && Objects.equals(storeFolderPath, other.storeFolderPath);
    }
}
