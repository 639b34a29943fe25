/*
 * Accepts a service endpoint when the protocol of its endpoint type is in a configured set of
 * protocol strings, and logs each decision at trace level; as a CisSearchCriteria it can be
 * combined with other criteria.
 */
package com.vmware.vapi.endpoint.cis.criteria;

import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vim.binding.cis.cm.ServiceEndPoint;
import com.vmware.vim.binding.cis.cm.ServiceEndPointType;

import java.util.Collections;
import java.util.Set;

/**
 * Service endpoint search criteria which requires a specific endpoint protocol. ex &quot;http&quot;
 */
public class ServiceEndpointProtocolCriteria implements CisSearchCriteria<ServiceEndPoint> {

   private static final Logger LOGGER = Logger
         .get(ServiceEndpointProtocolCriteria.class);

   /**
    * The constructor replaces this empty default; passing null would make meetsCriteria throw.
    * Matching uses the set's own contains, so for an ordinary hash set spelling and case must
    * agree exactly: "http" does not match "HTTP".
    */
   private Set<String> serviceEndpointTypes = Collections.emptySet();

   /**
    * Constructor
    *
    * @param serviceEndpointTypes
    *           Accepted endpoint protocols
    */
   public ServiceEndpointProtocolCriteria(Set<String> serviceEndpointTypes) {
      this.serviceEndpointTypes = serviceEndpointTypes;
   }

   @Override
   public boolean meetsCriteria(ServiceEndPoint svcEndpoint) {

      // Both the endpoint and its type must be non-null; a null at either step throws
      // NullPointerException instead of returning false.
      ServiceEndPointType epType = svcEndpoint.getEndPointType();

      if ( this.serviceEndpointTypes.contains(epType.getEndPointProtocol()) ) {
         LOGGER.trace("Provided service endpoint {0} matches criteria.", svcEndpoint);
         return true;
      }

      LOGGER.trace("Provided service endpoint {0} does not match criteria.", svcEndpoint);
      return false;
   }

   /**
    * @return the serviceEndpointTypes
    */
   public Set<String> getServiceEndpointTypes() {
      // Returns the set given to the constructor itself, not a copy, so changes made through it
      // alter what later matches.
      return serviceEndpointTypes;
   }

}
