package com.vmware.vapi.rest.data;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data structure that represents one HTTP method and href pair of an {@link Operation} in a xml
 * or json message.
 */
@XmlRootElement(name = "OperationLink", namespace = "http://www.vmware.com/vapi/rest")
@XmlType(name = "OperationLink", namespace = "http://www.vmware.com/vapi/rest")
public class OperationLink {

    private String method;
    private String href;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
