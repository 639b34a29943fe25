package com.vmware.vapi.endpoint.cis;

import com.vmware.vim.binding.cis.cm.ServiceEndPoint;

/**
 * Utility class to hold instance of ServiceEndPoint and its associated service
 * id and ldu id
 */
public class ServiceEndPointWrapper {

   private final ServiceEndPoint serviceEndPoint;
   private final String serviceId;
   private final String lduId;

   /**
    * No checks are made; null values are stored as given.
    */
   public ServiceEndPointWrapper(
         ServiceEndPoint serviceEndPoint, String serviceId, String lduId) {
      this.serviceEndPoint = serviceEndPoint;
      this.serviceId = serviceId;
      this.lduId = lduId;
   }

   public ServiceEndPoint getServiceEndPoint() {
      return serviceEndPoint;
   }

   public String getServiceId() {
      return serviceId;
   }

   public String getLduId() {
      return lduId;
   }
}
