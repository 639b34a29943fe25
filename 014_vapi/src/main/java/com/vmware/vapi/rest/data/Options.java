package com.vmware.vapi.rest.data;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data structure that represent a list of allowed operations list in a xml or json message
 */
@XmlRootElement(name = "Options", namespace = "http://www.vmware.com/vapi/rest")
@XmlType(name = "Options", namespace = "http://www.vmware.com/vapi/rest")
public class Options {

   private List<Operation> operation;

   /**
    * Returns the operations as List.
    *
    * @return List of operations
    */
   public List<Operation> getOperation() {
      // A missing list is replaced by a stored empty list, so operations added to the returned
      // list are kept.
      if (operation == null) {
         operation = new LinkedList<Operation>();
      }
      return operation;
   }

   /**
    * Sets List of operations
    *
    * @param operation the operations to set
    */
   public void setOperation(List<Operation> operation) {
      this.operation = operation;
   }

}
