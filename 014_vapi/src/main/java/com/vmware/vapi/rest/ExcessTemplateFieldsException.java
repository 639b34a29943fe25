/*
 * An IllegalArgumentException subtype that carries only a message, so callers can catch it
 * specifically.
 */
package com.vmware.vapi.rest;

public class ExcessTemplateFieldsException extends IllegalArgumentException {

   /**
    * Serial Version Unique ID
    */
   private static final long serialVersionUID = 1L;

   public ExcessTemplateFieldsException(String msg) {
      super(msg);
   }

}
