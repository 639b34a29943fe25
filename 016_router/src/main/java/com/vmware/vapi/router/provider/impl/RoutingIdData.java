package com.vmware.vapi.router.provider.impl;

import com.vmware.vapi.router.common.CisId;

/**
 * Encapsulates data about a routing id.
 */
public class RoutingIdData {

    /**
     * Routing id value
     */
    private final String id;

    /**
     * Routing id type
     */
    private final String identifierType;

    /**
     * CisId object for this routing id. The object is present when instantiation
     * is done by a component who can parse the routing id and the identifier type.
     */
    private final CisId cisId;

    /**
     * Build RoutingIdData object form routing id and identifier type.
     * @param id
     * @param identifierType
     */
    public RoutingIdData(String id, String identifierType) {
        // No CisId; a consumer that needs one must parse id with identifierType.
        this.id = id;
        this.identifierType = identifierType;
        this.cisId = null;
    }

    /**
     * Build RoutingIdData instance.
     * @param id Routing id
     * @param identifierType routing id identifier type
     * @param cisId Parsed instance of CisId
     */
    public RoutingIdData(String id, String identifierType, CisId cisId) {
        // Nothing here checks that cisId matches id and identifierType; the caller must keep them
        // consistent.
        this.id = id;
        this.identifierType = identifierType;
        this.cisId = cisId;
    }

    /**
     * @return the id
     */
    public String getId() {
        // All fields are final, so a processor that changes the id must return a new instance.
        return id;
    }

    /**
     * @return the identifierType
     */
    public String getIdentifierType() {
        return identifierType;
    }

    /**
     * @return the cisId instance associated with the routing id. Returns null if the
     * object instance was not build by parsing the routing id and identifier type.
     */
    public CisId getCisId() {
        return cisId;
    }
}
