package com.vmware.vapi.router.is.utils.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Collection of resources that match some query
 */
@XmlRootElement(name = "resultSet")
@XmlAccessorType(XmlAccessType.FIELD)
public class ResultCollection {

   // JAXB object model for the XML documents to be unmarshalled
   @XmlElement(name = "result",
                  type = Item.class)
   private Item item;

   /**
    * Returns the single "result" child of the "resultSet" root, or null when the response has
    * none.
    */
   public Item getItem() {
      return item;
   }

   // Mainly needed when binding with JAXB
   @SuppressWarnings("unused")
   public void setItems(final Item item) {
      this.item = item;
   }
}
