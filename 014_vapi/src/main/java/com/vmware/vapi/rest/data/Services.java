package com.vmware.vapi.rest.data;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data structure that represent a list of services in a xml or json message
 */
@XmlRootElement(name = "Services", namespace = "http://www.vmware.com/vapi/rest")
@XmlType(name = "Services", namespace = "http://www.vmware.com/vapi/rest")
public class Services {

   private List<Link> service;

   /**
    * Gets the <code>Link</code>s. If no values has been set, an empty
    * <code>List</code> is returned
    *
    * @return the services
    */
   public List<Link> getService() {
      // A null list, initially or after setService(null), becomes a stored empty list. Links added
      // through the getter are then kept.
      if (service == null) {
         service = new LinkedList<Link>();
      }
      return service;
   }

   /**
    * Sets the <code>Link</code>.
    *
    * @param service the services to set
    */
   public void setService(List<Link> service) {
      this.service = service;
   }
}
