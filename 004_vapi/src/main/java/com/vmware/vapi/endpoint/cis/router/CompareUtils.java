package com.vmware.vapi.endpoint.cis.router;

import com.vmware.vim.binding.cis.cm.ServiceEndPoint;
import com.vmware.vim.binding.cis.cm.ServiceInfo;
import com.vmware.vim.binding.lookup.ServiceRegistration;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Contains utility functions for comparing various CIS datatypes
 */
public class CompareUtils {

   /**
    * Compares two cis serviceEndPoint objects and returns true when they both match otherwise false.
    *
    * @param lhs {@link ServiceEndPoint}
    * @param rhs {@link ServiceEndPoint}
    * @return boolean
    */
   public boolean compareServiceEndPoint(ServiceEndPoint lhs, ServiceEndPoint rhs) {

      // The same reference counts as a match, including both arguments being null.
      if ( lhs == rhs ) {
         return true;
      }

      if ( (lhs == null) || (rhs == null) ) {
         return false;
      }

      // A null URL on lhs never matches, even against a null URL on rhs.
      boolean b1 = ( lhs.getUrl() != null ) ? lhs.getUrl().equals(rhs.getUrl()) : false;
      boolean b2;
      // Only the URL and endpoint type id are compared; other endpoint fields are ignored. A
      // missing type or type id on lhs yields false.
      if((lhs.getEndPointType() != null) && (lhs.getEndPointType().getTypeId() != null)){
          b2 = (rhs.getEndPointType() != null)
                && lhs.getEndPointType().getTypeId().equals(rhs.getEndPointType().getTypeId());
      }else{
          b2 = false;
      }
      return ((b1) && (b2));
   }

   /**
    * Compares two cis serviceEndPoint arrays and returns true when they both match otherwise false.
    *
    * @param lhs {@link ServiceEndPoint}[]
    * @param rhs {@link ServiceEndPoint}[]
    * @return boolean
    */
   public boolean compareServiceEndpoint(ServiceEndPoint[] lhs, ServiceEndPoint[] rhs) {
      // Unlike single endpoints, two null arrays do not match.
      if ( (lhs == null) || (rhs == null) ) {
         return false;
      }

      if ( lhs.length != rhs.length ) {
         return false;
      }

      // Comparison is positional, so the same endpoints in a different order do not match.
      for (int i = 0; i < lhs.length; i++) {
         if ( !this.compareServiceEndPoint(lhs[i], rhs[i]) ) {
            return false;
         }
      }

      return true;
   }

   /**
    * Compares two cis serviceInfo objects and returns true when they both match otherwise false.<br>
    * The comparison is based on Service ID, Service Folder ID and Service Endpoint
    *
    * @param lhs {@link ServiceInfo}
    * @param rhs {@link ServiceInfo}
    * @return boolean
    */
   public boolean compareServiceInfo(ServiceInfo lhs, ServiceInfo rhs) {
      // No same-reference shortcut here, so a null on either side, including both, yields false.
      if ( (lhs == null) || (rhs == null) ) {
         return false;
      }

      boolean b1 = ( lhs.getServiceId() != null ) ? lhs.getServiceId().equals(rhs.getServiceId())
            : false;
      // A null folder or folder id on lhs never matches, nor does a null folder on rhs.
      boolean b2 = ( lhs.getFolder() != null && lhs.getFolder().getId() != null
            && rhs.getFolder() != null ) ? lhs.getFolder().getId()
            .equals(rhs.getFolder().getId()) : false;
            boolean b3 = this.compareServiceEndpoint(lhs.getServiceEndPoints(), rhs.getServiceEndPoints());
            return ((b1) && (b2) && (b3));
   }

   /**
    * Compares two cis serviceInfo arrays and returns true when they both match otherwise false.<br>
    * The comparison is based on Service ID, Service Folder ID and Service Endpoint
    *
    * @param lhs {@link ServiceInfo}[]
    * @param rhs {@link ServiceInfo}[]
    * @return boolean
    */
   public boolean compareServiceInfo(ServiceInfo[] lhs, ServiceInfo[] rhs) {
      if ( (lhs == null) || (rhs == null) ) {
         return false;
      }

      if ( lhs.length != rhs.length ) {
         return false;
      }

      // Comparison is positional, so the same services in a different order do not match.
      for (int i = 0; i < lhs.length; i++) {
         if ( !this.compareServiceInfo(lhs[i], rhs[i]) ) {
            return false;
         }
      }

      return true;
   }

   /**
    * Sorts lookup service registrations by service id, so that repeated lookups give the same
    * order. Registrations without an id come first.
    */
   public void sort(ServiceRegistration.Info[] infos) {
      Arrays.sort(infos, Comparator.comparing(ServiceRegistration.Info::getServiceId,
            Comparator.nullsFirst(Comparator.<String>naturalOrder())));
   }
}
