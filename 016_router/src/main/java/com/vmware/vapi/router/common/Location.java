package com.vmware.vapi.router.common;

import java.net.URI;

/**
 * Location of an endpoint to which requests are routed, identified by the
 * address of the endpoint. {@link #LOCAL} stands for this endpoint.
 */
public final class Location {

    /**
     * The location of this endpoint.
     */
    public static final Location LOCAL = new Location(URI.create("local:/"));

    private final URI address;

    /**
     * @param address address of the endpoint; must not be null
     */
    public Location(URI address) {
        if (address == null) {
            throw new IllegalArgumentException("Location address must not be null");
        }
        this.address = address;
    }

    public URI getAddress() {
        return address;
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Location && address.equals(((Location) obj).address);
    }

    @Override
    public String toString() {
        return "Location [" + address + "]";
    }
}
