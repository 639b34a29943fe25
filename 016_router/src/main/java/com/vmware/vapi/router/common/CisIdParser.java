package com.vmware.vapi.router.common;

import java.util.Collection;

/**
 * {@link CisIdParser} is responsible for parsing CIS ids in all possible
 * formats and extracting position information.<p>
 *
 * The id is parsed based on its syntax.
 * The valid schemes are below:<p>
 *
 * Old VMOMI id scheme: urn:vmomi:Folder:Folder:SiteRoot:77d7b5a6-3978-4db9-939a-5dc62ff25c93:6aec0e5a-d1e2-4fdd-ac2c-88a4accba9fc
 * Old vAPI id scheme:  urn:vapi:appliance:system:update:component:item
 * New vAPI id scheme: an opaque system generated identifier that is unique in the
 * context of the containing system. New vAPI ids can still use the old vapi
 * id scheme.
 */
public class CisIdParser {

   private final static Logger LOGGER = Logger.get(CisIdParser.class);

   private final static String SEPARATOR = ":";

   // Legacy ids have the form urn:vapi:namespace:resource:id
   private final static String URN = "urn";
   private final static String LEGACY_VMOMI_PREFIX = URN + SEPARATOR + "vmomi" + SEPARATOR;
   private final static String LEGACY_VAPI_PREFIX = URN + SEPARATOR + "vapi" + SEPARATOR;

   private Collection<String> VMOMI_TYPES;

   /**
    * The legacy "urn:vmomi:" and "urn:vapi:" prefixes win regardless of type. Otherwise the type
    * alone chooses between VMOMI and vAPI parsing.
    */
   public CisId parseId(String id, String type) {
      // Parse URN
      if (id.startsWith(LEGACY_VMOMI_PREFIX)) {
         return parseLegacyVmomiId(id);
      } else if (id.startsWith(LEGACY_VAPI_PREFIX)) {
         return parseLegacyVApiId(id);
      }

      if (isVmomiID(id, type)) {
         return parseVmomiId(id, type);
      }

      return parseVApiId(id, type);
   }

   protected boolean isVmomiID(String id, String type) {
      // Only the type is checked; the id is not used. setVmomiTypes must have been called first.
      return VMOMI_TYPES.contains(type);
   }

   private CisId parseVmomiId(String id, String type) {
      String moid = id;
      String serverGuid = null;

      // Text after the last ':' is the server GUID. Example: "vm-1:abc" gives moid "vm-1" and GUID
      // "abc". Without a colon past index 0, the whole id is the moid and the GUID is null.
      int lastSep = id.lastIndexOf(SEPARATOR);
      if (lastSep > 0) {
         moid =  id.substring(0, lastSep);
         serverGuid = id.substring(lastSep + 1);
      }
      return new VmomiId(type, moid, serverGuid);
   }

   private CisId parseVApiId(String id, String type) {
      return new VApiId(type, id, null);
   }

   /**
    * Parse id in urn:vapi scheme
    */
   protected CisId parseLegacyVApiId (String id) {

      // urn:vapi:appliance:system:update:component:item
      String[] parts = id.split(SEPARATOR);

      // Index 2 is the type, and the parts from index 3 on are rejoined with ':'. Example:
      // "urn:vapi:appliance:system:update" gives type "appliance" and id "system:update".
      String objType = parts[2];
      String objId = null;
      for (int i=3; i<parts.length; i++) {
         if (objId == null) {
            objId = parts[i];
         } else {
            objId += SEPARATOR + parts[i];
         }
      }
      return new VApiId(objType, objId, null);
   }

   /**
    * Parse id in urn:vmomi scheme
    */
   protected VmomiId parseLegacyVmomiId (String id) {
      String[] parts = id.split(SEPARATOR);

      // Example: "urn:vmomi:Folder" has three parts and yields null rather than a partial id.
      if (parts.length < 4) {
         return null;
      }

      String objType = parts[2];
      String moid = parts[3];

      String serverGuid = null;
      // Only the fifth part is used as the GUID; later parts are ignored.
      if (parts.length > 4) {
         serverGuid = parts[4];
      }
      return new VmomiId(objType, moid, serverGuid);
   }

   public void setVmomiTypes(Collection<String> vmomiTypes) {
      this.VMOMI_TYPES = vmomiTypes;
      LOGGER.debug("Configuring {0} VMOMI types.", vmomiTypes.size());
   }

}
