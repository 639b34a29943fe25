package com.vmware.vapi.router.common;

import java.util.Map;

/**
 * {@link ConfProperty} should be used to configure parameters that will be
 * retrieved from a given configuration map.<p>
 * 
 */
public class ConfProperty {

   /**
    * Kept as Object so getDefaultValueAs can return it typed, e.g. the Integer thread counts in
    * Constants.
    */
   private final Object defaultValue;
   private final String propertyName;

   /**
    * Constructor.
    * @param propertyName Name of the property. It will be looked-up
    *                     by {@link #load(Map)} in the provided configuration map.
    * @param defaultValue Default value, if the property name is not
    *                     provided by the configuration map.
    */
   public ConfProperty(String propertyName, Object defaultValue) {
      this.propertyName = propertyName;
      this.defaultValue = defaultValue;
   }

   /**
    * Loads a property from a configuration map. If the load fails, the property
    * value will be initialized to the default property value.
    * @param confProperties Map containing the configuration.
    * @return Property value.
    */
   public String load(Map<String, String> confProperties) {
      String propertyValue = confProperties.get(propertyName);
      // Only a missing key or null value falls back. An empty string is returned as is. Example:
      // default 30 yields "30".
      if(propertyValue == null) {
         propertyValue = defaultValue.toString();
      }
      return propertyValue;
   }

   /**
    * Retrieves the default property value. It is not
    * recommended to be used. For good readability
    * use {@link #getDefaultValueAs(Class)} method.
    * @return Default property value.
    */
   public Object getDefaultValue() {
      return defaultValue;
   }

   /**
    * Retrieves the default property value, cast to a given class.
    * @param clazz Class of the type object.
    * @return Default property value.
    */
   public <T> T getDefaultValueAs(Class<T> clazz) {
      // Class.cast throws ClassCastException if the default is of another type, e.g. String.class
      // on an Integer default.
      return clazz.cast(defaultValue);
   }

   /**
    * Retrieves the property's name.
    * @return Name of the property.
    */
   public String getPropertyName() {
      return propertyName;
   }

}
