/*
 * JAXB-mapped REST form of a message: an id, positional arguments and a default text. The
 * no-argument constructor lets JAXB unmarshal it, and the XML element names come from the
 * annotated getters.
 */
package com.vmware.vapi.rest.data;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

/**
 * REST data representation of an <code>LocalizableMessage</code>
 */
@XmlType(name = "LocalizableMessage", namespace = "http://www.vmware.com/vapi/rest")
public class LocalizableMessage {

   private String msgId;

   private String[] args;

   private String defaultMessage;

   public LocalizableMessage(String messageId, String[] args,
         String defaultMessage) {
      this.msgId = messageId;
      this.args = args;
      // The default message is set through the public setter rather than assigned directly.
      setDefaultMessage(defaultMessage);
   }

   public LocalizableMessage() {
   }

   /**
    * The element is named msgId even though the bean property is id.
    */
   @XmlElement(name = "msgId", namespace = "http://www.vmware.com/vapi/rest")
   public String getId() {
      return msgId;
   }

   public void setId(String messageId) {
      this.msgId = messageId;
   }

   /**
    * The arguments are wrapped in an arguments element holding one arg element per entry.
    */
   @XmlElementWrapper(name = "arguments", namespace = "http://www.vmware.com/vapi/rest")
   @XmlElement(name = "arg", namespace = "http://www.vmware.com/vapi/rest")
   public String[] getArgs() {
      return args;
   }

   public void setArgs(String[] args) {
      this.args = args;
   }

   public String getDefaultMessage() {
      return defaultMessage;
   }

   public void setDefaultMessage(String defaultMessage) {
      this.defaultMessage = defaultMessage;
   }

   @Override
   public String toString() {
      // Arrays.toString prints a null args array as "null" instead of throwing.
      return "LocalizableMessage [" + "msgId="
             + msgId + ", args=" + Arrays.toString(args)
             + ", defaultMessage=" + defaultMessage + "]";
   }

}
