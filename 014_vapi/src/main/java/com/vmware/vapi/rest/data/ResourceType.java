package com.vmware.vapi.rest.data;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data structure that represent a resources type in a xml or json message
 */
@XmlRootElement(name = "ResourceType", namespace = "http://www.vmware.com/vapi/rest")
@XmlType(name = "ResourceType", namespace = "http://www.vmware.com/vapi/rest")
public class ResourceType {

   private List<Operation> operation;

   /**
    * Gets the <code>Operation</code>s. If no values has been set, an empty
    * <code>List</code> is returned
    *
    * @return the operations
    */
   public List<Operation> getOperation() {
      // A null list, initially or after setOperation(null), becomes a stored empty list. Additions
      // through the getter then persist.
      if (operation == null) {
         operation = new LinkedList<Operation>();
      }
      return operation;
   }

   /**
    * Sets the <code>Operation</code>.
    *
    * @param operation the operations to set
    */
   public void setOperation(List<Operation> operation) {
      this.operation = operation;
   }

}
