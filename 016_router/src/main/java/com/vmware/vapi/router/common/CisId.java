package com.vmware.vapi.router.common;

import java.util.Objects;

/**
 * Base of the platform ids: an id of a resource together with the type of that
 * resource. Subclasses tell the id category and dispatch to the visitor.
 */
public abstract class CisId implements ICisId {

    protected final String type;
    protected final String id;

    protected CisId(String type, String id) {
        this.type = type;
        this.id = id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CisId other = (CisId) obj;
        return Objects.equals(id, other.id) && Objects.equals(type, other.type);
    }
}
