package com.vmware.vapi.rest.data;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data structure that represent a resources list in a xml or json message
 */
@XmlRootElement(name = "Resources", namespace = "http://www.vmware.com/vapi/rest")
@XmlType(name = "Resources", namespace = "http://www.vmware.com/vapi/rest")
public class Resources {

   private List<Resource> resource;

   /**
    * A list with {@link Resource}s. If the list is not initialized by
    * {@link #setResource(List)}, an empty list will be returned.
    *
    * @return the resource
    */
   public List<Resource> getResource() {
      // The empty list is stored rather than returned fresh. This also applies after
      // setResource(null), so resources added through the getter are kept.
      if (resource == null) {
         resource = new LinkedList<Resource>();
      }
      return resource;
   }

   /**
    * Sets the list of {@link Resource}s.
    *
    * @param resource the resources to set
    */
   public void setResource(List<Resource> resource) {
      this.resource = resource;
   }

}
