// Stand-in for the component manager client library: endpoint types of the platform's services.
package com.vmware.cis.cm.client;

/**
 * Endpoint types of the sign-in service's token service and administration interface.
 */
public enum CisEndPointType {
    SSOSTS("com.vmware.cis.cs.identity.sso"),
    SSOADMIN("com.vmware.cis.cs.identity.admin");

    private final String typeId;

    CisEndPointType(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeId() {
        return typeId;
    }
}
