package com.vmware.vapi.router.is;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * One resource found by an inventory service query: the id of the resource
 * and the id of the server that holds it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ResourceInfo {

    @XmlAttribute(name = "serverId")
    private String serverId;

    @XmlAttribute(name = "resourceId")
    private String resourceId;

    public String getServerId() {
        return serverId;
    }

    public String getResourceId() {
        return resourceId;
    }
}
