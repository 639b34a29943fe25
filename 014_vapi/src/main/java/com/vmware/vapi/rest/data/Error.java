package com.vmware.vapi.rest.data;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data structure that represent error object in a xml or json message
 */
@XmlRootElement(name = "VapiError", namespace = "http://www.vmware.com/vapi/rest")
@XmlType(name = "VapiError", namespace = "http://www.vmware.com/vapi/rest")
public class Error {

   private String name;

   private List<LocalizableMessage> localizableMessages;

   private int majorErrorCode;

   /**
    * The name must be non-null, but the message list may be null. majorErrorCode stays 0 until it
    * is set.
    */
   public Error(String name, List<LocalizableMessage> localizableMessages) {
      if (name == null) {
         throw new NullPointerException(
               "'name' field in an Error cannot be set to null");
      }
      this.name = name;
      this.localizableMessages = localizableMessages;
   }

   /**
    * The name is set to an empty string rather than null, so getName never returns null.
    */
   public Error() {
      name = "";
      localizableMessages = null;
   }

   public String getName() {
      return name;
   }

   /**
    * @param name the name to set. Should not be null
    */
   public void setName(String name) {
      // This repeats the constructor's null check so that the invariant also holds after setName.
      if (name == null) {
         throw new NullPointerException(
               "'name' field in an Error cannot be set to null");
      }
      this.name = name;
   }

   /**
    * @return the localizableMessages
    */
   public List<LocalizableMessage> getLocalizableMessages() {
      return localizableMessages;
   }

   /**
    * @param localizableMessages the localizableMessages to set
    */
   public void setLocalizableMessages(
         List<LocalizableMessage> localizableMessages) {
      this.localizableMessages = localizableMessages;
   }

   /**
    * @return the majorErrorCode
    */
   public int getMajorErrorCode() {
      return majorErrorCode;
   }

   /**
    * @param majorErrorCode the majorErrorCode to set
    */
   public void setMajorErrorCode(int majorErrorCode) {
      this.majorErrorCode = majorErrorCode;
   }

   @Override
   public String toString() {
      return "Error [name=" + name
             + ", localizableMessages=" + localizableMessages
             + ", majorErrorCode=" + majorErrorCode
             + "]";
   }
}
