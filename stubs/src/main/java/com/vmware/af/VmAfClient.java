// Stand-in for the local platform-information daemon client: where this node's services are.
package com.vmware.af;

/**
 * Answers where this node's lookup service is, from the system property {@code af.lsLocation}.
 */
public class VmAfClient {

    public static final String LS_LOCATION = "af.lsLocation";

    private final String host;

    public VmAfClient(String host) {
        this.host = host;
    }

    /**
     * @return the lookup service URL
     * @throws VmAfClientNativeException when none is set
     */
    public String getLSLocation() {
        String location = System.getProperty(LS_LOCATION);
        if (location == null) {
            throw new VmAfClientNativeException("No lookup service location known on " + host
                    + " (system property " + LS_LOCATION + ")");
        }
        return location;
    }
}
