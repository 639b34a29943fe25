package com.vmware.vapi.router.common;

/**
 * Holds a @{link CisId}.
 *
 */
public interface ICisId {

   /**
    * Returns the id category
    * @return id category
    */
   String getIdCategory();

   /**
    * Returns the id type
    * @return id type
    */
   String getType();

   /**
    * Return id
    * @return id
    */
   String getId();

   /**
    * Dispatches to the visitor
    * @param visitor CisIdVisitor
    * @return result of the visitor
    */
   String accept(CisIdVisitor visitor);

}
