package com.vmware.vapi.endpoint.common;

/**
 * Where and how to load a key store; the subclasses tell the location.
 */
public abstract class KeystoreSettings {

    private final String type;

    protected KeystoreSettings(String type) {
        this.type = type;
    }

    /**
     * @return the key store type, as given to {@link java.security.KeyStore#getInstance(String)}
     */
    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return type == null ? 0 : type.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        KeystoreSettings other = (KeystoreSettings) obj;
        return type == null ? other.type == null : type.equals(other.type);
    }
}
