package com.vmware.vapi.router.is;

import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response of an inventory service query for the location of a resource: the
 * "object" elements of the result set.
 */
@XmlRootElement(name = "resultSet")
@XmlAccessorType(XmlAccessType.FIELD)
public class ResourceInfoList {

    /**
     * Stays null when the result set has no "object" element.
     */
    @XmlElement(name = "object", type = ResourceInfo.class)
    private Collection<ResourceInfo> resources;

    public Collection<ResourceInfo> getResources() {
        return resources;
    }
}
