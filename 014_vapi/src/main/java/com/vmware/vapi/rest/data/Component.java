package com.vmware.vapi.rest.data;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data structure that represents a service component resource in a xml or json message
 */
@XmlRootElement(name = "Component", namespace = "http://www.vmware.com/vapi/rest")
@XmlType(name = "Component", namespace = "http://www.vmware.com/vapi/rest")
public class Component extends Link {

   /**
    * This is a link to the component's service list. The component's own link data comes from
    * Link.
    */
   private Link services;

   /**
    * Returns a {@link Link} to the services deployed in a component.
    *
    * @return {@link Link} to services
    */
   public Link getServices() {
      return services;
   }

   /**
    * Sets a {@link Link} to the services deployed in a component.
    *
    * @param services the services to set
    */
   public void setServices(Link services) {
      this.services = services;
   }

}
