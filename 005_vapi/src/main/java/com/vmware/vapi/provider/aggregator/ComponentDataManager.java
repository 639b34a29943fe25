/*
 * Stores the state the aggregator shares with its introspection: a concurrent map from interface
 * identifier to interface, plus the metamodel and CLI data sources. Interfaces are registered in
 * batches and looked up by identifier. The identifier set and an MD5 checksum are derived from the
 * map on each call. clear resets all three pieces of state.
 */
package com.vmware.vapi.provider.aggregator;

import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.metadata.service.metamodel.DataSource;
import com.vmware.vapi.provider.ApiInterface;

import java.security.MessageDigest;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages the component data used by aggregator
 */
public class ComponentDataManager
{
   private DataSource metamodelSource;
   private com.vmware.vapi.metadata.service.cli.DataSource cliDataSource;

   /**
    * A concurrent map, so lookups can run while other threads register interfaces.
    */
   private final ConcurrentMap<InterfaceIdentifier, ApiInterface> apiInterfaceMap;

   private static final Logger logger = LoggerFactory.getLogger(ComponentDataManager.class);

   public ComponentDataManager() {
      apiInterfaceMap = new ConcurrentHashMap<InterfaceIdentifier, ApiInterface>();
   }

   public void clear() {
      this.apiInterfaceMap.clear();
      this.metamodelSource = null;
      this.cliDataSource = null;
   }

   public void addApiInterfaces(List<ApiInterface> ifaces) {
      Validate.notNull(ifaces);
      for (ApiInterface iface : ifaces) {
         Validate.notNull(iface);
         final InterfaceIdentifier id = iface.getIdentifier();
         // putIfAbsent keeps the first interface registered under an id and rejects later ones.
         // Interfaces earlier in the same list that were already added stay registered when a
         // later one throws.
         final ApiInterface duplicate = this.apiInterfaceMap.putIfAbsent(id, iface);
         if (duplicate != null) {
            throw new IllegalArgumentException("Duplicate interface for id: " + id.getName());
         } else {
            logger.info("Registered the interface identifier " + id.toString());
         }
      }
   }

   /**
    * Returns null both for a null identifier and for an identifier that is not registered.
    */
   public ApiInterface getApiInterface(InterfaceIdentifier iface) {
      if (iface == null) {
         return null;
      } else {
         return this.apiInterfaceMap.get(iface);
      }
   }

   public void setMetamodelSource(DataSource metamodelSource) {
      Validate.notNull(metamodelSource);
      this.metamodelSource = metamodelSource;
   }

   public DataSource getMetamodelDataSource() {
      return this.metamodelSource;
   }

   public void setCliDataSource(com.vmware.vapi.metadata.service.cli.DataSource cliDataSource) {
      Validate.notNull(cliDataSource);
      this.cliDataSource = cliDataSource;
   }

   public com.vmware.vapi.metadata.service.cli.DataSource getCliDataSource() {
      return this.cliDataSource;
   }

   /**
    * Builds a fresh set on each call, so callers can change it without affecting the map.
    */
   public Set<InterfaceIdentifier> getInterfaceIdentifiers() {//returns all
      final HashSet<InterfaceIdentifier> ids = new HashSet<InterfaceIdentifier>();
      for (ApiInterface i : apiInterfaceMap.values()) {
         ids.add(i.getIdentifier());
      }
      return ids;
   }

   /**
    * The digest feeds each interface's name, then each of its method definitions' toString, in the
    * map's iteration order. It is returned as 32 lowercase hex characters.
    */
   public String getApiInterfacesChecksum()
   {
      try {
         final MessageDigest md = MessageDigest.getInstance("MD5");
         for (final ApiInterface iface : this.apiInterfaceMap.values()) {
            md.update(iface.getIdentifier().getName().getBytes("UTF-8"));
            for (MethodIdentifier methodId : iface.getDefinition().getMethodIdentifiers()) {
               final MethodDefinition methodDef = iface.getMethodDefinition(methodId);
               md.update(methodDef.toString().getBytes("UTF-8"));
            }
         }
         return Hex.encodeHexString(md.digest());
      } catch (Exception ex) {
         // Any failure, including an unsupported encoding or algorithm, is logged and reported as
         // an empty string instead of an exception.
         logger.error("Unable to compute checksum of interfaces", ex);
         return "";
      }
   }
}
