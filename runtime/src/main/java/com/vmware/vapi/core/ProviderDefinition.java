package com.vmware.vapi.core;

/**
 * Describes an API provider: its identifier and a checksum over the interfaces it serves.
 */
public class ProviderDefinition {

    private final String identifier;
    private final String checkSum;

    /**
     * @param identifier provider identifier
     * @param checkSum checksum of the provider's API
     */
    public ProviderDefinition(String identifier, String checkSum) {
        this.identifier = identifier;
        this.checkSum = checkSum;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getCheckSum() {
        return checkSum;
    }

    @Override
    public String toString() {
        return "ProviderDefinition[" + identifier + ", " + checkSum + "]";
    }
}
