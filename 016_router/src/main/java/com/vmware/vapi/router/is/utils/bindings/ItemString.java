package com.vmware.vapi.router.is.utils.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * An "item" element of a query response; its "content" attribute holds the
 * resource identifier.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ItemString {

    @XmlAttribute(name = "content")
    private String content;

    public String getContent() {
        return content;
    }
}
