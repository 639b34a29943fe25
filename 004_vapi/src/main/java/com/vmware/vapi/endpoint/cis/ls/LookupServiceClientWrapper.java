/*
 * Answers Lookup Service queries through one ServiceRegistration stub. All queries pass through
 * the private lookup. It lists registrations for a filter and turns a null result into an empty
 * array. When useLocalUris is set, it rewrites the endpoints of services on this node to their
 * local URLs in place. It sorts with CompareUtils only when asked. Higher-level methods build
 * filters for SSO, SSO admin, vCenter, vAPI, inventory and telemetry registrations and pick
 * results from them. applyCriteria and processSvcEndpoints filter services and then endpoints
 * through CompositeLsSearchCriteria, handing each match to an EndpointProcessor.
 */
package com.vmware.vapi.endpoint.cis.ls;

import com.vmware.vapi.cis.CisServiceNotFound;
import com.vmware.vapi.endpoint.cis.criteria.CisSearchCriteria;
import com.vmware.vapi.endpoint.cis.router.CompareUtils;
import com.vmware.vapi.endpoint.config.CertificateUtil;
import com.vmware.vapi.endpoint.config.ConfigurationException;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.sso.SsoSettings;
import com.vmware.vim.binding.lookup.ServiceRegistration;
import com.vmware.vim.binding.lookup.ServiceRegistration.Attribute;
import com.vmware.vim.binding.lookup.ServiceRegistration.Endpoint;
import com.vmware.vim.binding.lookup.ServiceRegistration.EndpointType;
import com.vmware.vim.binding.lookup.ServiceRegistration.Filter;
import com.vmware.vim.binding.lookup.ServiceRegistration.Info;
import com.vmware.vim.binding.lookup.ServiceRegistration.ServiceType;
import com.vmware.vim.binding.vmodl.RuntimeFault;
import com.vmware.vim.lookup.client.constants.EndpointTypes;
import com.vmware.vim.lookup.client.constants.ServiceTypes;
import com.vmware.vim.vmomi.client.exception.ClientException;

import java.net.MalformedURLException;
import java.net.URI;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.Validate;

public class LookupServiceClientWrapper {

   private static final String CIS_PRODUCT   = "com.vmware.cis";
   /**
    * Product and type pair that getLocalVirtualCenter and getVirtualCenterInfos use to filter
    * vCenter registrations.
    */
   private static final ServiceType VC_SERVICE_TYPE = new ServiceType(CIS_PRODUCT, "vcenterserver");

   private static final Logger LOGGER = Logger.get(LookupServiceClientWrapper.class);

   /**
    * Compared with an endpoint type's type, not with a service id, when lookupAllInvSvcUri
    * collects URIs.
    */
   private static final String INVENTORY_SERVICE_ID = "com.vmware.cis.inventory";

   /**
    * Package-visible constants that getLocalTelemetryEndpoint combines into its service type and
    * endpoint type filter.
    */
   static final String TELEMETRY_PRODUCT = "com.vmware.ph";
   static final String TELEMETRY_SERVICE_TYPE = "phservice";
   static final String TELEMETRY_ENDPOINT_TYPE = "telemetry.send";
   static final String SSO_ADMIN_SERVICE_TYPE = "sso:admin";

   private final ServiceRegistration serviceRegistration;

   /**
    * This node's id. It is the default LDU filter value and is compared with each service's node
    * id to decide local URL rewriting.
    */
   private final String nodeId;
   private final CertificateUtil certificateUtil;
   private final CompareUtils compareUtils;
   /**
    * Defaults to true, so every lookup rewrites same-node endpoint URLs unless the builder turns
    * this off.
    */
   private boolean useLocalUris = true;

   public LookupServiceClientWrapper(ServiceRegistration serviceRegistration,
                                     String nodeId,
                                     CertificateUtil certificateUtil,
                                     CompareUtils compareUtils) {
      // Each check throws IllegalArgumentException, so a wrapper can never hold a null dependency
      // or an empty node id.
      Validate.notNull(serviceRegistration);
      Validate.notEmpty(nodeId);
      Validate.notNull(certificateUtil);
      Validate.notNull(compareUtils);
      this.serviceRegistration = serviceRegistration;
      this.nodeId = nodeId;
      this.certificateUtil = certificateUtil;
      this.compareUtils = compareUtils;
   }

   public void setUseLocalUris(boolean useLocalUris) {
      this.useLocalUris = useLocalUris;
   }

   /**
    * Lists the services of one node with a sorted lookup, then keeps the endpoints that pass both
    * service and endpoint criteria.
    */
   public Collection<ServiceRegistration.Endpoint> lookupSvcEndpointsInLdu(String lduId,
         CompositeLsSearchCriteria criteria) throws ConfigurationException {
      LOGGER.info("Searching in LDU {0}", lduId);

      ServiceRegistration.Filter searchCriteria = lduCriteria(lduId);
      ServiceRegistration.Info[] services = lookup(searchCriteria);
      return applyCriteria(criteria, services);
   }

   /**
    * Wraps the single service in a one-element array so the same filtering path is used.
    */
   public List<Endpoint> applyCriteria(CompositeLsSearchCriteria criteria, Info service) {
      return applyCriteria(criteria, new Info[] { service });
   }

   public List<Endpoint> applyCriteria(CompositeLsSearchCriteria criteria, Info[] services) {
      // Matches are appended service by service and then endpoint by endpoint, so the list keeps
      // the order of the input array.
      final List<Endpoint> endpoints = new LinkedList<>();
      EndpointProcessor processor = new EndpointProcessor() {
         @Override
         public void process(Info svc, Endpoint ep) {
            endpoints.add(ep);
         }
      };
      processSvcEndpoints(criteria, processor, services);
      LOGGER.debug("Found {0} service endpoints matching the provided criteria.", endpoints.size());
      return endpoints;
   }

   /**
    * Callback invoked for each service endpoint matching the search criteria.
    */
   public static abstract class EndpointProcessor {

      /**
       * @param svc a service registration info
       * @param ep a service endpoint matching all the provided criteria
       */
      public abstract void process(Info svc, Endpoint ep);

   }

   public void processSvcEndpoints(Filter filter, CompositeLsSearchCriteria criteria,
         EndpointProcessor processor) throws ConfigurationException {
      // The lookup here is sorted, so the processor sees services in CompareUtils order.
      processSvcEndpoints(criteria, processor, lookup(filter));
   }

   public void processSvcEndpoints(
         CompositeLsSearchCriteria criteria, EndpointProcessor processor, Info[] services) {
      CisSearchCriteria<Info> svcCriteria = criteria.getSvcCriteria();
      CisSearchCriteria<Endpoint> epCriteria = criteria.getEndpointCriteria();
      for (Info svc : services) {
         String svcId = svc.getServiceId();
         // Service criteria are checked first, so the endpoints of a rejected service are never
         // tested against the endpoint criteria.
         if (!svcCriteria.meetsCriteria(svc)) {
            LOGGER.trace("Service {0} does not meet criteria. Skipping this service's endpoints.", svcId);
            continue;
         }
         LOGGER.trace("Service {0} meets criteria.", svcId);
         Endpoint[] endpoints = svc.getServiceEndpoints();
         // A matching service with a null endpoint array is skipped; the processor is called only
         // for endpoints that pass the endpoint criteria.
         if (endpoints == null) {
            LOGGER.debug("Service {0} has no endpoints registered.", svcId);
            continue;
         }
         for (Endpoint ep : endpoints) {
            if (!epCriteria.meetsCriteria(ep)) {
               continue;
            }
            LOGGER.debug("Service Endpoint type={0}; URL={1} meets criteria.",
                  ep.getEndpointType(), ep.getUrl());
            processor.process(svc, ep);
         }
      }
   }

   public ServiceRegistration.Filter getLocalLduFilter() {
      // Each call returns a new Filter, so callers such as getLocalTelemetryEndpoint can add
      // conditions without affecting other queries.
      return LookupServiceClientWrapper.this.lduCriteria(nodeId);
   }

   public ServiceRegistration.Filter lduCriteria(String lduId) {
      ServiceRegistration.Filter searchCriteria =
         new ServiceRegistration.Filter();
      searchCriteria.setNodeId(lduId);
      return searchCriteria;
   }

   public SsoSettings lookupSso(KeyStore truststore) throws ConfigurationException {
      ServiceRegistration.Filter filter = new ServiceRegistration.Filter();
      filter.setServiceType(ServiceTypes.SSO);

      // Unsorted lookup: when several STS registrations exist, the first one in server order is
      // used, and none throws CisServiceNotFound.
      ServiceRegistration.Info[] infos = lookup(filter, false);
      if (infos.length < 1) {
         LOGGER.error("SSO service info not found.");
         throw new CisServiceNotFound("SSO service info not found.");
      } else if (infos.length > 1) {
         LOGGER.debug("Multiple STS registrations found. Will use the first one\n{0}",
               new Object[] {infos});
      }

      ServiceRegistration.Info info = infos[0];
      try {
         return serviceInfoToSsoSettings(info, truststore);
      } catch (ConfigurationException ex) {
         LOGGER.error("Cannot extract SSO settings from service {0}", info.getServiceId());
         throw ex;
      }
   }

   /**
    * Unlike lookupSso, a missing registration yields null rather than an exception, so callers
    * must handle null.
    */
   public ServiceRegistration.Info lookupLocalSsoAdmin() throws ConfigurationException {
      ServiceRegistration.ServiceType serviceType = new ServiceRegistration.ServiceType();
      serviceType.setProduct(CIS_PRODUCT);
      serviceType.setType(SSO_ADMIN_SERVICE_TYPE);

      ServiceRegistration.Filter filter = new ServiceRegistration.Filter();
      filter.setServiceType(serviceType);

      ServiceRegistration.Info[] infos = lookup(filter, false);
      if (infos.length == 0) {
         LOGGER.error("SSO Admin service registrations were not found.");
         return null;
      } else if (infos.length > 1) {
         LOGGER.debug("Multiple SSO Admin service registrations found. Using the first one.\n{0}",
               Arrays.toString(infos));
      }

      return infos[0];
   }

   public Info[] lookup(Filter filter) throws ConfigurationException {
      return lookup(filter, true);
   }

   /**
    * RuntimeFault and ClientException from the remote call become ConfigurationException. The
    * steps run in a fixed order: null is normalised, URLs are rewritten, then the array is sorted.
    */
   private Info[] lookup(Filter filter, boolean sort) throws ConfigurationException {
      Info[] result = null;
      try {
         result = serviceRegistration.list(filter);
         LOGGER.debug("Found {0} services.", result == null ? "0" : result.length);
      } catch (RuntimeFault | ClientException e) {
         throw new ConfigurationException(e);
      }

      if (result == null) {
         LOGGER.info("There are no services registered matching this search criteria.");
         // An empty array instead of null lets every caller test length and loop without null
         // checks.
         result = new ServiceRegistration.Info[0];
      }

      if (useLocalUris) {
         // The rewrite changes the returned Info and Endpoint objects themselves, so callers
         // receive local URLs and possibly a downgraded protocol.
         applyLocalUrl(result);
      }

      if (sort) {
         compareUtils.sort(result);
      }

      return result;
   }

   public ServiceRegistration.Info[] getVapiEndpoints() throws ConfigurationException {
      ServiceRegistration.Filter filter = new ServiceRegistration.Filter();
      filter.setServiceType(new ServiceRegistration.ServiceType(CIS_PRODUCT, "cs.vapi"));
      // The protocol filter runs on the server; same-node results can still come back with
      // protocol vapi.json.http after the local URL rewrite.
      filter.setEndpointType(new ServiceRegistration.EndpointType("vapi.json.https", "com.vmware.vapi.endpoint"));

      Info[] result = lookup(filter);

      LOGGER.debug("Found {0} endpoints.", result.length);
      return result;
   }

   public ServiceRegistration.Info getLocalVirtualCenter() throws ConfigurationException {
      LOGGER.debug("Getting registered virtual centers ...");
      ServiceRegistration.Filter filter = new ServiceRegistration.Filter();
      filter.setServiceType(VC_SERVICE_TYPE);
      filter.setNodeId(nodeId);

      // Unsorted, so with several registrations on this node the first in server order is returned
      // after a warning; none gives null.
      ServiceRegistration.Info[] result = lookup(filter, false);
      if (result.length < 1) {
         LOGGER.info("Cannot find vCenter registration in lookup service");
         return null;
      } else if (result.length > 1){
         LOGGER.warn("Found multiple vCenter registrations on current node {0}", new Object[] { result });
      } else {
         LOGGER.trace("Found VC {0}.", result[0]);
      }
      return result[0];
   }

   public ServiceRegistration.Info[] getVirtualCenterInfos() throws ConfigurationException {
      LOGGER.debug("Getting registered virtual centers ...");
      ServiceRegistration.Filter filter = new ServiceRegistration.Filter();
      filter.setServiceType(VC_SERVICE_TYPE);

      ServiceRegistration.Info[] result = lookup(filter);
      LOGGER.debug("Found {0} VCs.", result.length);
      return result;
   }

   /**
    * A null versions array returns all vCenters. Otherwise versions match by exact string: with
    * {"6.5"}, a registration whose service version is "6.5.0" is dropped.
    */
   private ServiceRegistration.Info[] getVirtualCenterInfos(String[] versions)
         throws ConfigurationException {
      ServiceRegistration.Info[] allVcInfos = getVirtualCenterInfos();
      if (versions == null) {
         return allVcInfos;
      }
      List<String> versionList = Arrays.asList(versions);

      List<ServiceRegistration.Info> vcNodes = new LinkedList<>();
      for (ServiceRegistration.Info vcInfo : allVcInfos) {
         String vcVersion = vcInfo.getServiceVersion();
         if (versionList.contains(vcVersion)) {
            vcNodes.add(vcInfo);
         }
      }
      LOGGER.debug("Found VCs: {0} from versions: {1}.", vcNodes, versions);
      return vcNodes.toArray(new ServiceRegistration.Info[0]);
   }

   public List<String> getVcNodeIds(String[] versions) throws ConfigurationException {
      ServiceRegistration.Info[] vcInfos = getVirtualCenterInfos(versions);
      List<String> nodeIds = new LinkedList<>();
      for (ServiceRegistration.Info svcInfo : vcInfos) {
         // Registrations without a node id are left out with a warning instead of adding null to
         // the list.
         if (svcInfo.getNodeId() == null) {
            LOGGER.warn("vCenter registration at lookup service is incorrect. " +
                  "NodeId property is missing: {0}", svcInfo);
         } else {
            nodeIds.add(svcInfo.getNodeId());
         }
      }
      LOGGER.debug("vc node Ids: {0}", nodeIds);
      return nodeIds;
   }

   public Collection<URI> lookupAllInvSvcUri() throws ConfigurationException {
      // A HashSet drops duplicates when several services register the same inventory URL.
      Collection<URI> uris = new HashSet<>();
      Filter paramFilter = new ServiceRegistration.Filter();
      paramFilter.setServiceType(ServiceTypes.IS);
      Info[] sInfos = lookup(paramFilter);

      for (Info si : sInfos) {
         Endpoint[] endpoints = si.getServiceEndpoints();
         if (endpoints != null) {
            for (Endpoint endpoint : endpoints) {
               EndpointType epType = endpoint.getEndpointType();
               if (epType != null && INVENTORY_SERVICE_ID.equals(epType.getType())) {
                  uris.add(endpoint.getUrl());
               }
            }
         }
      }
      // An empty result throws ConfigurationException rather than returning an empty collection.
      if (uris.isEmpty()) {
         LOGGER.debug("No inventory service found");
         throw new ConfigurationException(String.format(
               "No endpoint of type %s found", INVENTORY_SERVICE_ID));
      }
      return uris;
   }

   public URI getLocalTelemetryEndpoint() throws ConfigurationException {
      ServiceType serviceType = new ServiceType();
      serviceType.setProduct(TELEMETRY_PRODUCT);
      serviceType.setType(TELEMETRY_SERVICE_TYPE);

      EndpointType endpointType = new EndpointType();
      endpointType.setType(TELEMETRY_ENDPOINT_TYPE);

      Filter filter = getLocalLduFilter();
      filter.setNodeId(nodeId);
      filter.setServiceType(serviceType);
      filter.setEndpointType(endpointType);

      // Every filter condition is applied by the server. With several registrations or endpoints,
      // the first of each is used. Null is returned when either is missing.
      ServiceRegistration.Info[] infos = lookup(filter, false);
      if (infos.length == 0) {
         LOGGER.info("Cannot find vCenter Push Telemetry registration in Lookup Service. Telemetry data will not be sent.");
         return null;
      } else if (infos.length > 1){
         LOGGER.warn("Found multiple vCenter Push Telemetry registrations for current node. Using the first one. {0}", Arrays.toString(infos));
      }

      Endpoint[] endpoints = infos[0].getServiceEndpoints();
      if (endpoints == null || endpoints.length == 0) {
         LOGGER.info("Service endpoint of type {0} is not available for the vCenter Push Telemetry registration. Telemetry data will not be sent.",
            TELEMETRY_ENDPOINT_TYPE);
         return null;
      } else if (endpoints.length > 1) {
         LOGGER.warn("Found multiple vCenter Push Telemetry endpoints of type {0}. Using the first one. {1}",
            TELEMETRY_ENDPOINT_TYPE, Arrays.toString(endpoints));
      }

      return endpoints[0].getUrl();
   }

   /**
    * Fails with ConfigurationException when the endpoints are null or empty, or when either the
    * STS or the SSO Admin URL is missing.
    */
   SsoSettings serviceInfoToSsoSettings(Info info, KeyStore truststore) throws ConfigurationException {
      if (info == null) {
         throw new IllegalArgumentException("Null service reigistration");
      }
      ServiceRegistration.Endpoint[] endpoints = info.getServiceEndpoints();
      if (endpoints == null || endpoints.length == 0) {
         throw new ConfigurationException(
            "Incorrect SSO registration found. Can not proceed.");
      }
      URI adminUri = null;
      URI stsUri = null;
      // Every endpoint is checked against both types; if a type appears more than once, the last
      // endpoint of that type wins.
      for (ServiceRegistration.Endpoint ep : endpoints) {
         String epType = ep.getEndpointType().getType();
         if (EndpointTypes.SSO_STS.getType().equals(epType)) {
            stsUri = ep.getUrl();
         }
         if (EndpointTypes.SSO_ADMIN.getType().equals(epType)) {
            adminUri = ep.getUrl();
         }
      }
      if (stsUri == null) {
         LOGGER.error("Missing STS URL.");
         throw new ConfigurationException("Missing STS URL");
      }
      if (adminUri == null) {
         LOGGER.error("Missing SSO Admin URL.");
         throw new ConfigurationException("Missing SSO Admin URL");
      }

      SsoSettings ssoSettings = new SsoSettings();
      try {
         // The STS URI must also convert to a URL; a failure is reported as ConfigurationException
         // with the cause attached.
         ssoSettings.setStsUrl(stsUri.toURL());
      } catch (MalformedURLException e) {
         LOGGER.error(e, "Incorrect STS URL.");
         throw new ConfigurationException("Incorrect STS URL", e);
      }

      // The admin URI is used only to fetch trusted root certificates through CertificateUtil,
      // using the supplied trust store.
      X509Certificate[] trustedRootCertificates =
         certificateUtil.downloadTrustedRootCertificates(adminUri, truststore);
      ssoSettings.setTrustedCertificates(trustedRootCertificates);

      return ssoSettings;
   }

   /**
    * Services with a null endpoint array are left unchanged; every other endpoint is checked
    * against this wrapper's node id.
    */
   private void applyLocalUrl(Info[] result) {
      for (Info svc : result) {
         Endpoint[] endpoints = svc.getServiceEndpoints();
         if (endpoints != null) {
            for (Endpoint ep : endpoints) {
               applyLocalUrl(ep, svc.getNodeId(), nodeId);
            }
         }
      }
   }

   /**
    * Replaces the endpoint URL with its local URL attribute when the service
    * runs on the same node as this client.
    */
   private void applyLocalUrl(Endpoint ep, String serviceNodeId, String clientNodeId) {
      // The client id is the receiver of equals, so a service without a node id is simply not
      // rewritten.
      if (clientNodeId.equals(serviceNodeId)) {
         Attribute[] data = ep.getEndpointAttributes();
         if (data != null) {
            EndpointType type = ep.getEndpointType();
            for (Attribute datum : data) {
               // Each matching attribute sets the URL, so the last one wins. URI.create throws
               // IllegalArgumentException for a value that is not a valid URI.
               if ("cis.common.ep.localurl".equals(datum.getKey())) {
                  ep.setUrl(URI.create(datum.getValue()));
                  // Only the vapi.json.https protocol is changed to vapi.json.http; endpoints with
                  // any other protocol keep it while their URL is replaced.
                  if ("vapi.json.https".equals(type.getProtocol())) {
                     type.setProtocol("vapi.json.http");
                  }
               }
            }
         }
      }
   }

}
