package com.vmware.vapi.rest.data;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data structure that represents an operation of a service in a xml or json message, with every
 * link (HTTP method and href) under which it is reachable.
 */
@XmlRootElement(name = "Operation", namespace = "http://www.vmware.com/vapi/rest")
@XmlType(name = "Operation", namespace = "http://www.vmware.com/vapi/rest")
public class Operation {

    private String name;
    private String service;
    private String documentation;
    private List<OperationLink> links;
    private List<String> errors;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getDocumentation() {
        return documentation;
    }

    public void setDocumentation(String documentation) {
        this.documentation = documentation;
    }

    /**
     * Returns the links; an empty list is created and kept when none were set.
     */
    public List<OperationLink> getLinks() {
        if (links == null) {
            links = new LinkedList<OperationLink>();
        }
        return links;
    }

    public void setLinks(List<OperationLink> links) {
        this.links = links;
    }

    /**
     * Returns the error names; an empty list is created and kept when none were set.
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
