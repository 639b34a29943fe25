package com.vmware.vapi.rest.data;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data structure that represents a link to an operation in a xml or json message: its name, HTTP
 * method, href, documentation and the errors the operation reports.
 */
@XmlRootElement(name = "Link", namespace = "http://www.vmware.com/vapi/rest")
@XmlType(name = "Link", namespace = "http://www.vmware.com/vapi/rest")
public class Link {

    private String name;
    private String method;
    private String href;
    private String documentation;
    private List<String> errors;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public String getDocumentation() {
        return documentation;
    }

    public void setDocumentation(String documentation) {
        this.documentation = documentation;
    }

    /**
     * Returns the error names; an empty list is created and kept when none were set, so names
     * added to the returned list persist.
     */
    public List<String> getErrors() {
        if (errors == null) {
            errors = new LinkedList<String>();
        }
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }
}
