package com.vmware.vapi.router.common;

/**
 * New versions of the vapi id scheme.
 *
 */
public class PositionedVApiId extends VApiId implements PositionedCisId {

   private final String serverGuid;

   /**
    * Constructs {@link PositionedVApiId}.
    * @param type Resource type.
    * @param id Resource id.
    * @param model Resource model.
    * @param serverGuid Server GUID for this element.
    */
   public PositionedVApiId(String type, String id, String model, String serverGuid) {
      super(type, id, model);
      this.serverGuid = serverGuid;
   }

   @Override
   public String getServerGuid() {
      return serverGuid;
   }

   @Override
   public String toString() {
      // The model is not included in this text.
      return "PositionedVApiId [serverGuid=" + serverGuid + ", type=" + type + ", id="
            + id + "]";
   }

   @Override
   public String accept(CisIdVisitor visitor) {
      // Overridden so visitors receive the PositionedVApiId overload rather than the VApiId one.
      return visitor.visit(this);
   }
}
