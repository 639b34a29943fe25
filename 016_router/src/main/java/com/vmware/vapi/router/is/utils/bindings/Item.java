package com.vmware.vapi.router.is.utils.bindings;

import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Represents identifier (as an attribute) for single resource in the xml response
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Item {
   /**
    * Each child "item" element binds to one ItemString. With no such children the collection stays
    * null.
    */
   @XmlElement(name = "item",
                  type = ItemString.class)
   private Collection<ItemString> items;

   public Collection<ItemString> getItems() {
      return items;
   }

   // Mainly needed when binding with JAXB
   @SuppressWarnings("unused")
   public void setItems(final Collection<ItemString> items) {
      this.items = items;
   }
}
