package com.vmware.vapi.rest.data;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data structure that represent a service components list in a xml or json message
 */
@XmlRootElement(name = "Components", namespace = "http://www.vmware.com/vapi/rest")
@XmlType(name = "Components", namespace = "http://www.vmware.com/vapi/rest")
public class Components {

   /**
    * This is serialized through getComponent, whose setter is setProduct.
    */
   private List<Component> component;

   /**
    * Returns a list with {@link Component} descriptions. If the list is not
    * initialized by {@link #setProduct(List)} or <code>null</code> has been set,
    * this method will return an empty list.
    *
    * @return list of components
    */
   public List<Component> getComponent() {
      // A null list is replaced by an empty list that is kept in the field. This happens at first
      // use or after setProduct(null). Items added to the returned list therefore persist.
      if (component == null) {
         component = new LinkedList<Component>();
      }
      return component;
   }

   /**
    * Sets a list of {@link Component}s.
    *
    * @param component the components.
    */
   public void setProduct(List<Component> component) {
      this.component = component;
   }

}
