package com.vmware.vapi.rest.data;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data structure that represent a list of schemas in a xml or json message
 */
@XmlRootElement(name = "Schemas", namespace = "http://www.vmware.com/vapi/rest")
@XmlType(name = "Schemas", namespace = "http://www.vmware.com/vapi/rest")
public class Schemas {

   /**
    * File is the class in this package, not java.io.File, which is not imported.
    */
   private List<File> file;

   /**
    * Returns a list with {@link File}s. If no values have been set, an empty
    * list is returned
    *
    * @return the files
    */
   public List<File> getFile() {
      // The empty list is stored, so files added to the returned list persist.
      if (file == null) {
         file = new LinkedList<File>();
      }
      return file;
   }

   /**
    * Sets the file list
    *
    * @param file the files to set
    */
   public void setFile(List<File> file) {
      this.file = file;
   }

}
