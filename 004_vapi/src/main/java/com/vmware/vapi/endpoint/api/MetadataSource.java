package com.vmware.vapi.endpoint.api;

import java.util.Objects;

/**
 * One metadata source of an API service: its type ("FILE" or "REMOTE"), the metadata service it is
 * added to, its value (file path or remote address) and the metadata set it belongs to.
 */
public class MetadataSource {

    private final String type;
    private final String service;
    private final String value;
    private final String set;

    public MetadataSource(String type, String service, String value, String set) {
        this.type = type;
        this.service = service;
        this.value = value;
        this.set = set;
    }

    public String getType() {
        return type;
    }

    public String getService() {
        return service;
    }

    public String getValue() {
        return value;
    }

    public String getSet() {
        return set;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, service, value, set);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MetadataSource)) {
            return false;
        }
        MetadataSource other = (MetadataSource) obj;
        return Objects.equals(type, other.type) && Objects.equals(service, other.service)
                && Objects.equals(value, other.value) && Objects.equals(set, other.set);
    }

    @Override
    public String toString() {
        return "MetadataSource [type=" + type + ", service=" + service + ", value=" + value
                + ", set=" + set + "]";
    }
}
