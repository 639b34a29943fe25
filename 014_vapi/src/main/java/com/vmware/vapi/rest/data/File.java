package com.vmware.vapi.rest.data;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data structure that represents a schema file (its name and href) in a xml or json message.
 */
@XmlRootElement(name = "File", namespace = "http://www.vmware.com/vapi/rest")
@XmlType(name = "File", namespace = "http://www.vmware.com/vapi/rest")
public class File {

    private String name;
    private String href;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
