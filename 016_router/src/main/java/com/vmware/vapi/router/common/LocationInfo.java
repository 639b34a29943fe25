package com.vmware.vapi.router.common;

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
        return equal(location, other.location) && equal(serviceId, other.serviceId)
                && equal(lduId, other.lduId);
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public String toString() {
        return "LocationInfo [location=" + location + ", serviceId=" + serviceId + ", lduId="
                + lduId + "]";
    }
}
