package com.vmware.vapi.rest.data;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data structure that represent the root of the API with links to the schemas,
 * components and resources
 */
@XmlRootElement(name = "Endpoint", namespace = "http://www.vmware.com/vapi/rest")
@XmlType(name = "Endpoint", namespace = "http://www.vmware.com/vapi/rest")
public class Endpoint {

   /**
    * Each link stays null until its setter is called; nothing here supplies defaults.
    */
   private Link schemas;
   private Link components;
   private Link resources;
   /**
    * The version is a free-form string and no format is checked.
    */
   private String version;

   /**
    * Returns a {@link Link} to the Schemas.
    *
    * @return the schemas
    */
   public Link getSchemas() {
      // This returns the stored reference, so changes made to the returned Link are seen by this
      // endpoint.
      return schemas;
   }

   /**
    * Sets a {@link Link} to the Schemas.
    *
    * @param schemas the schemas to set
    */
   public void setSchemas(Link schemas) {
      this.schemas = schemas;
   }

   /**
    * Returns a {@link Link} to the Components.
    *
    * @return the components
    */
   public Link getComponents() {
      return components;
   }

   /**
    * Sets a {@link Link} to the Components.
    *
    * @param components the components to set
    */
   public void setComponents(Link components) {
      this.components = components;
   }

   /**
    * Returns a {@link Link} to the Resources.
    *
    * @return the resources
    */
   public Link getResources() {
      return resources;
   }

   /**
    * Sets a {@link Link} to the Resources.
    *
    * @param resources the resources to set
    */
   public void setResources(Link resources) {
      this.resources = resources;
   }

   /**
    * Returns the version of the endpoint.
    *
    * @return the version
    */
   public String getVersion() {
      return version;
   }

   /**
    * Sets the version of the endpoint.
    *
    * @param version the version to set
    */
   public void setVersion(String version) {
      this.version = version;
   }

}
