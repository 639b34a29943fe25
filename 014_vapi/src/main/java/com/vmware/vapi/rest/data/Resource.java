package com.vmware.vapi.rest.data;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data structure that represent a resource in a xml or json message
 */
@XmlRootElement(name = "Resource", namespace = "http://www.vmware.com/vapi/rest")
@XmlType(name = "Resource", namespace = "http://www.vmware.com/vapi/rest")
public class Resource extends Link {

}
