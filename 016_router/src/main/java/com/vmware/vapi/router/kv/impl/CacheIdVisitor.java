/*
 * Turns each id kind the visitor accepts into the string used as a cache key. VmomiId ids pair the
 * id with their server guid, and the other three kinds use their bare id.
 */
package com.vmware.vapi.router.kv.impl;

import com.vmware.vapi.router.common.CisIdVisitor;
import com.vmware.vapi.router.common.PositionedVApiId;
import com.vmware.vapi.router.common.UnknownCisId;
import com.vmware.vapi.router.common.VApiId;
import com.vmware.vapi.router.common.VmomiId;

public class CacheIdVisitor implements CisIdVisitor {

   @Override
   public String visit(VmomiId id) {
      // For example, id "vm-1" with server guid "g1" gives "vm-1:g1".
      return String.format("%s:%s", id.getId(), id.getServerGuid());
   }

   @Override
   public String visit(VApiId id) {
      return id.getId();
   }

   @Override
   public String visit(UnknownCisId id) {
      return id.getId();
   }

   @Override
   public String visit(PositionedVApiId id) {
      return id.getId();
   }
}
