package com.vmware.vapi.router.is.utils.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Result set of a counting query: the "result" element holds the count.
 */
@XmlRootElement(name = "resultSet")
@XmlAccessorType(XmlAccessType.FIELD)
public class Result {

    @XmlElement(name = "result")
    private Integer itemCount;

    public Integer getItemCount() {
        return itemCount;
    }
}
