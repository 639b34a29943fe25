package com.vmware.vapi.router.provider.impl;

import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.LocationInfo;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.provider.EndpointMappingService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of the Endpoint mapping service. Implements internal caching mechanism.
 * This class should be thread safe.
 */
public class EndpointMappingServiceImpl
        implements EndpointMappingService {

    private static final Logger LOGGER =
                                        Logger.get(EndpointMappingServiceImpl.class);

    // Maps serviceId to VAPI endpoint Location
    private Map<String, Location> serviceIdToLocationMap;

    // Maps lduId to VAPI endpoint Location
    private Map<String, Location> lduIdToLocationMap;

    // Maps VAPI endpoint location to lduId
    private Map<Location, String> locationToLduIdMap;

    // Maps serverGuid to lduId
    private Map<String, String> serverGuidToLduIdMap;

    // Maps serverGuid to location (Which belongs to LDU defined by the lduId)
    private Map<String, Location> serverGuidToLocationMap;

    /**
     * Default constructor. Initializes internal data structures
     */
    public EndpointMappingServiceImpl() {
        // Leaves every map empty, so each lookup returns null until updateLocationInfos is called.
        init();
    }

    /**
     * @param locationInfos Collection of Information about Federation Locations
     * @param serverGuidToLduIdMap Maps serverGuid to lduId
     */
    public EndpointMappingServiceImpl(Collection<LocationInfo> locationInfos,
                                      Map<String, String> serverGuidToLduIdMap) {
        // updateLocationInfos calls init itself, so the maps exist here without a separate init
        // call.
        updateLocationInfos(locationInfos, serverGuidToLduIdMap);
    }

    /**
     * Initializes internal data structures.
     */
    private void init() {
        this.lduIdToLocationMap = new HashMap<>();
        this.locationToLduIdMap = new HashMap<>();
        this.serviceIdToLocationMap= new HashMap<> ();
        this.serverGuidToLduIdMap = new HashMap<>();
        this.serverGuidToLocationMap = new HashMap<>();
    }

    /**
     * Replaces all mappings with the ones built from the given location infos
     * and serverGuid to lduId mappings.
     */
    public synchronized void updateLocationInfos(Collection<LocationInfo> locationInfos,
                                    Map<String, String> inputServerGuidToLduIdMap) {

        // Clear existing endpoint mapping table before updating it.
        init();

        // Populate lduId <-> VAPI endpoint location mappings
        for(LocationInfo locationInfo : locationInfos) {
            // Duplicate lduIds, locations or serviceIds are not rejected; the later info in
            // iteration order overwrites the earlier entry in that map.
            String lduId =  locationInfo.getLduId();
            Location location = locationInfo.getLocation();
            String serviceId = locationInfo.getServiceId();
            this.lduIdToLocationMap.put(lduId, location);
            this.locationToLduIdMap.put(location, lduId);
            this.serviceIdToLocationMap .put(serviceId,location);
        }

        // serverGuid keys are stored lower case, as lookups are lower case
        this.serverGuidToLduIdMap = new HashMap<>();
        // Keys are lowered with Locale.ENGLISH so the result does not depend on the default
        // locale. For example, "ABC-1" and "abc-1" become one key, and the entry iterated last
        // keeps its lduId.
        for (Map.Entry<String, String> inputEntry : inputServerGuidToLduIdMap.entrySet()) {
            String inputServerGuid = inputEntry.getKey();
            this.serverGuidToLduIdMap.put(
                    inputServerGuid == null ? null : inputServerGuid.toLowerCase(Locale.ENGLISH),
                    inputEntry.getValue());
        }

        // Populate serverGuid <-> VAPI Endpoint location mappings
        Set<Map.Entry<String, String>> entrySet = this.serverGuidToLduIdMap.entrySet();
        for (Map.Entry<String, String> serverGuidToLduIdEntry : entrySet) {
            String serverGuid = serverGuidToLduIdEntry.getKey();
            String lduId = serverGuidToLduIdEntry.getValue();
            // A serverGuid with a null lduId, or with an lduId that has no known location, is
            // logged and left out of serverGuidToLocationMap. It still stays in
            // serverGuidToLduIdMap.
            if (lduId != null) {
                Location location = this.lduIdToLocationMap.get(lduId);
                if (location != null) {
                    String serverGuidToLowerCase = serverGuid.toLowerCase(Locale.ENGLISH);
                    this.serverGuidToLocationMap.put(serverGuidToLowerCase, location);
                } else {
                    LOGGER.warn("No Endpoints locations are found for LDU with LduID {0}", lduId);
                }
            } else {
                // Warn but do not throw/fail
                LOGGER.warn("BUG? LduId missing for VC with serverGuid {0}", serverGuid);
            }
        }
    }

    /**
     * @see EndpointMappingService#getEndpointLocationForServerGuid(String)
     */
    @Override
    public synchronized Location getEndpointLocationForServerGuid(String serverGuid) {
        // The argument is lowered the same way as the stored keys, so matching ignores case. A
        // null serverGuid throws NullPointerException here.
        String serverGuidToLowerCase = serverGuid.toLowerCase(Locale.ENGLISH);
        return this.serverGuidToLocationMap.get(serverGuidToLowerCase);
    }

    /**
     * @see EndpointMappingService#getEndpointLocationForLduId(String)
     */
    @Override
    public synchronized Location getEndpointLocationForLduId(String lduId) {
        // Exact match, since lduIds are not case-normalized. Returns null for an unknown lduId.
        return this.lduIdToLocationMap.get(lduId);
    }

    /**
     * @see EndpointMappingService#getLduIdForServerGuid(String)
     */
    @Override
    public synchronized String getLduIdForServerGuid(String serverGuid) {
        String serverGuidToLowerCase = serverGuid.toLowerCase(Locale.ENGLISH);
        return this.serverGuidToLduIdMap.get(serverGuidToLowerCase);
    }

    /**
     * @return the VAPI endpoint location for the given serviceId
     */
    public synchronized Location getEndpointLocationForServiceId(String serviceId) {
        return this.serviceIdToLocationMap.get(serviceId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized String getLduIdForLocation(Location location) {
        return this.locationToLduIdMap.get(location);
    }
}
