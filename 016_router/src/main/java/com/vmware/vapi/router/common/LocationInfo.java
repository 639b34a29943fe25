package com.vmware.vapi.router.common;

import java.util.Objects;

/**
 * A {@link Location} together with the id of the endpoint service found there
 * and the id of the LDU that the service belongs to.
 */
public final class LocationInfo {

    private final Location location;
    private final String serviceId;
    private final String lduId;

    /**
     * @param location location of the endpoint
     * @param serviceId id of the endpoint service
     * @param lduId id of the LDU of the endpoint
     */
    public LocationInfo(Location location, String serviceId, String lduId) {
        this.location = location;
        this.serviceId = serviceId;
        this.lduId = lduId;
    }

    public Location getLocation() {
        return location;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getLduId() {
        return lduId;
    }

    @Override
    public int hashCode() {
        int result = (location == null) ? 0 : location.hashCode();
        result = 31 * result + ((serviceId == null) ? 0 : serviceId.hashCode());
        result = 31 * result + ((lduId == null) ? 0 : lduId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LocationInfo)) {
            return false;
        }
        LocationInfo other = (LocationInfo) obj;
        return Objects.equals(location, other.location)
                && Objects.equals(serviceId, other.serviceId) && Objects.equals(lduId, other.lduId);
    }

    @Override
    public String toString() {
        return "LocationInfo [location=" + location + ", serviceId=" + serviceId + ", lduId="
                + lduId + "]";
    }
}
