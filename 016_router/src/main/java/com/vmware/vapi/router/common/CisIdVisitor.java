package com.vmware.vapi.router.common;

/**
 * Visitor for a specific {@link ICisId}.
 */
public interface CisIdVisitor {

   /**
    * Visits VMOMI id.
    *
    * @param cisId
    * @return result; type depends on specific implementation
    */
   public String visit(VmomiId cisId);

   /**
    * Visits VAPI id.
    *
    * @param cisId
    * @return result; type depends on specific implementation
    */
   public String visit(VApiId cisId);

   /**
    * Visits Positioned VAPI Id.
    *
    * @param cisId
    * @return result; type depends on specific implementation
    */
   public String visit(PositionedVApiId cisId);

   /**
    * Visits unknown CIS Id.
    *
    * @param cisId
    * @return result; type depends on specific implementation
    */
   public String visit(UnknownCisId cisId);

}
