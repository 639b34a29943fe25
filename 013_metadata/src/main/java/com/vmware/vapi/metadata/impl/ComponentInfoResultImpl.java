/*
 * Carries the outcome of fetching one component's metadata: the component info, the errors raised
 * while fetching it, and the set of metadata types that failed. The fields start as an empty error
 * list and an empty EnumSet, and the setters replace them with objects supplied by the caller.
 * Errors are handed out read-only, while the metadata type set is returned as the stored,
 * modifiable object.
 */
package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.ComponentInfoResult;
import com.vmware.vapi.metadata.MetadataClientException;
import com.vmware.vapi.metadata.MetadataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public class ComponentInfoResultImpl implements ComponentInfoResult {

    private ComponentInfo componentInfo;
    /**
     * Starts empty so that getErrors has a list to wrap before any setErrors call.
     */
    private List<MetadataClientException> errors = new ArrayList<MetadataClientException>();
    /**
     * An empty set means no metadata type has failed.
     */
    private EnumSet<MetadataType> metadataTypes = EnumSet.noneOf(MetadataType.class);

    @Override
    public ComponentInfo getComponentInfo() {
        return componentInfo;
    }

    public void setComponentInfo(ComponentInfo componentInfo) {
        this.componentInfo = componentInfo;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // metadataTypes is left out of the hash but compared in equals; this stays consistent,
        // because equal objects still share errors and component info and therefore hash alike.
        result = prime * result + ((errors == null) ? 0 : errors.hashCode());
        result = prime * result
                + ((componentInfo == null) ? 0 : componentInfo.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ComponentInfoResultImpl other = (ComponentInfoResultImpl) obj;
        if (errors == null) {
            if (other.errors != null) {
                return false;
            }
        } else if (!errors.equals(other.errors)) {
            return false;
        }
        if (componentInfo == null) {
            if (other.componentInfo != null) {
                return false;
            }
        } else if (!componentInfo.equals(other.componentInfo)) {
            return false;
        }
        if (metadataTypes == null) {
            if (other.metadataTypes != null) {
                return false;
            }
        } else if (!metadataTypes.equals(other.metadataTypes)) {
            return false;
        }
        return true;
    }

    @Override
    public List<MetadataClientException> getErrors() {
        // The view blocks changes by callers, but it wraps rather than copies, so later changes
        // made through the list passed to setErrors still show.
        return Collections.unmodifiableList(errors);
    }

    /**
     * Sets the list of {@link MetadataClientException} which represents errors
     * occurred while fetching metadata from a component in the interface specification.
     *
     * @param errors List of {@link MetadataClientException} errors.
     */
    public void setErrors(List<MetadataClientException> errors) {
        Validate.notNull(errors);
        // The caller's list is stored by reference, not copied.
        this.errors = errors;
    }

    @Override
    public EnumSet<MetadataType> getMetadataTypes() {
        // Returns the stored set itself, so a caller can change it in place.
        return metadataTypes;
    }

    /**
     * Sets the metadata types which failed to fetch.
     *
     * @param metadataTypes set of metatadata types.
     */
    public void setMetadataTypes(EnumSet<MetadataType> metadataTypes) {
        Validate.notNull(metadataTypes);
        // Stored by reference, as with setErrors.
        this.metadataTypes = metadataTypes;
    }
}
