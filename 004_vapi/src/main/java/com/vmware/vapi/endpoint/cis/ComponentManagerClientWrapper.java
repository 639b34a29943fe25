package com.vmware.vapi.endpoint.cis;

import com.vmware.cis.cm.client.CisServiceType;
import com.vmware.cis.cm.client.ComponentManagerClient;
import com.vmware.vapi.cis.CisServiceNotFound;
import com.vmware.vapi.endpoint.config.ConfigurationException;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vim.binding.cis.cm.SearchCriteria;
import com.vmware.vim.binding.cis.cm.ServiceEndPoint;
import com.vmware.vim.binding.cis.cm.ServiceEndPointType;
import com.vmware.vim.binding.cis.cm.ServiceInfo;
import com.vmware.vim.binding.cis.cm.site.Folder;
import com.vmware.vim.binding.impl.cis.cm.SearchCriteriaImpl;
import com.vmware.vim.binding.impl.cis.cm.ServiceEndPointTypeImpl;
import com.vmware.vim.binding.impl.cis.cm.ServiceTypeImpl;
import com.vmware.vim.binding.impl.cis.cm.site.FolderImpl;

import java.net.URI;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * This class wraps the communication with Component Manager.
 */
public class ComponentManagerClientWrapper {

    private static final Logger LOGGER = Logger.get(
            ComponentManagerClientWrapper.class);

    private static final String INVENTORY_SERVICE_VC_VERSION = "6.0";
    static final String VAPI_HTTP = "vapi.json.http";
    private static final String INVENTORY_SERVICE_ID = "com.vmware.cis.inventory";

    /**
     * The same client instance serves every lookup; this class never replaces it after
     * construction.
     */
    private final ComponentManagerClient cmClient;

    public ComponentManagerClientWrapper(ComponentManagerClient cmClient) {
        this.cmClient = cmClient;
    }

    /**
     * Lookup services from CM
     *
     * @param searchCriteria criteria used for searching in CM
     * @return matching services, never <code>null</code>
     * @throws ConfigurationException
     * @throws InterruptedException
     */
    public ServiceInfo[] lookupServices(SearchCriteria searchCriteria)
            throws ConfigurationException, InterruptedException {
        // Delegates to lookup, so a null answer from Component Manager still comes back as an
        // empty array.
        return lookup(searchCriteria);
    }

    /**
     * Get the list of service endpoints from the given LDU
     *
     * @param lduId LDU Id
     * @return List of service endpoints.
     * Does not return <code>null</code>
     * @throws ConfigurationException
     * @throws InterruptedException
     */
    public Collection<ServiceEndPoint> lookupSvcEndpointsInLdu(String lduId, CompositeCisSearchCriteria criteria)
        throws ConfigurationException, InterruptedException {
        LOGGER.info("Searching in LDU {0}", lduId);
        // Only the LDU folder narrows the search here; all service and endpoint filtering happens
        // afterwards, in memory, through the composite criteria.
        SearchCriteria searchCriteria = lduCriteria(lduId);
        ServiceInfo[] services = lookup(searchCriteria);

        return applyCriteria(criteria, services);
    }

    /**
     * Apply the specified criteria on the set of {@link ServiceInfo} objects to generate a list of {@link ServiceEndPoint}
     * that meets the specified criteria.
     * @param criteria criteria that will be applied
     * @param services set of {@link ServiceInfo} objects that should be checked against criteria
     * @return a list of {@link ServiceEndPoint} that meets the criteria.
     */
    public List<ServiceEndPoint> applyCriteria(CompositeCisSearchCriteria criteria, ServiceInfo[] services) {
        // Endpoints are appended in the order services and their endpoints are visited, so the
        // list keeps the lookup order. An empty services array gives an empty list.
        final List<ServiceEndPoint> svcEndpoints = new LinkedList<ServiceEndPoint>();
        ServiceEndpointProcessor processor = new ServiceEndpointProcessor() {
            @Override
            public void process(ServiceInfo svc, ServiceEndPoint ep) {
                svcEndpoints.add(ep);
            }
        };
        processSvcEndpoints(criteria, processor, services);
        LOGGER.debug("Found {0} service endpoints matching the provided criteria.", svcEndpoints.size());
        return svcEndpoints;
    }

    /**
     * Abstract class for service endpoints processing.
     */
    public static abstract class ServiceEndpointProcessor {
        public abstract void process(ServiceInfo svc, ServiceEndPoint ep);
    }

    /**
     * Run a search on CM with a specified set of criteria.
     * {@param processor} is called for each service endpoint that meets the criteria.
     * @param cmSearchCriteria criteria used for searching in CM.
     * @param criteria criteria used for filtering the result.
     * @param processor called for each matching service endpoint.
     * @throws ConfigurationException
     * @throws InterruptedException
     */
    public void processSvcEndpoints(SearchCriteria cmSearchCriteria, CompositeCisSearchCriteria criteria,
            ServiceEndpointProcessor processor) throws ConfigurationException, InterruptedException {
        // Lookup failures surface as ConfigurationException before any processing starts; an empty
        // result calls the processor zero times.
        processSvcEndpoints(criteria, processor, lookup(cmSearchCriteria));
    }

    /**
     * For each of the service endpoints that meet the criteria specified by {@param criteria}, call {@param processor}.
     * {@param services} bounds the set of services that are matched with the criteria.
     * @param criteria criteria used to filter both services and their endpoints.
     * @param processor called for each matching service endpoint.
     * @param services services to check against the criteria.
     */
    public void processSvcEndpoints(CompositeCisSearchCriteria criteria, ServiceEndpointProcessor processor,
            ServiceInfo[] services) {
        // Services are filtered first, and endpoint criteria run only on endpoints of services
        // that passed. services and both criteria inside the composite must be non-null.
        for (ServiceInfo svc : services) {
            String serviceId = svc.getServiceId();
            if (criteria.getSvcCriteria().meetsCriteria(svc)) {
                LOGGER.trace("Service {0} meets criteria.", serviceId);
                ServiceEndPoint[] serviceEndPoints = svc.getServiceEndPoints();
                // A service registered without endpoints is logged and skipped rather than treated
                // as a failure.
                if (serviceEndPoints != null) {
                    for (ServiceEndPoint ep : serviceEndPoints) {
                        if (criteria.getSvcEndpointCriteria().meetsCriteria(ep)) {
                            LOGGER.debug("Service Endpoint type={0}; URL={1} meets criteria.", ep.getEndPointType(), ep.getUrl());
                            // The processor gets the owning service with each matching endpoint,
                            // once per match.
                            processor.process(svc, ep);
                        }
                    }
                } else {
                    LOGGER.debug("Service {0} has no endpoints registered.", serviceId);
                }
            } else {
                LOGGER.trace("Service {0} does not meet criteria. Skipping this service's endpoints.", serviceId);
            }
        }
    }

    /**
     * LDU search criteria
     *
     * @param lduId LDU Id
     * @return criteria restricted to the LDU folder
     */
    public SearchCriteria lduCriteria(String lduId) {
        SearchCriteria searchCriteria = new SearchCriteriaImpl();
        // Only the folder id is taken from the caller; no service type or endpoint type is set on
        // these criteria.
        Folder folder = new FolderImpl(lduId, "", "");
        searchCriteria.setFolder(folder);

        return searchCriteria;
    }

    /**
     * Lookup SSO
     *
     * @return SSO service info, never <code>null</code>
     * @throws InterruptedException
     * @throws ConfigurationException
     */
    public ServiceInfo lookupSso() throws InterruptedException, ConfigurationException {
        // This check only logs; the SSO lookup below runs whether or not the client is
        // authenticated.
        if (cmClient().isAuthenticated()) {
            LOGGER.debug("CM client is already authenticated.");
        }

        ServiceInfo ssoInfo = null;

        try {
            ssoInfo = cmClient().lookupSso(false);
        } catch (ExecutionException e) {
            LOGGER.error(e, "SSO lookup failed.");
            // Only the cause of the ExecutionException is kept, whereas lookup wraps the
            // ExecutionException itself.
            throw new ConfigurationException("SSO lookup failed.", e.getCause());
        }

        // A null answer becomes CisServiceNotFound, so callers never receive null.
        if (ssoInfo == null) {
            LOGGER.error("SSO service info not found.");
            throw new CisServiceNotFound("SSO service info not found.");
        }

        return ssoInfo;
    }

    /**
     * Lookup
     *
     * @param searchCriteria criteria used for searching in CM
     * @return matching services, empty array if none
     * @throws ConfigurationException
     * @throws InterruptedException
     */
    public ServiceInfo[] lookup(SearchCriteria searchCriteria)
            throws ConfigurationException, InterruptedException {
        ServiceInfo[] result = null;

        try {
            result = cmClient().lookup(searchCriteria);
            // The count is logged before the null check, hence the explicit zero for a null
            // result.
            LOGGER.debug("Found {0} services.", result == null ? "0" : result.length);
        } catch (ExecutionException e) {
            LOGGER.error(e, "Service lookup failed.");
            throw new ConfigurationException(e);
        } catch (InterruptedException e) {
            LOGGER.info("Interrupted while trying to lookup services from CM.");
            throw e;
        }

        // Callers such as getEndpointServiceInfos read result.length directly, so null must become
        // an empty array here.
        if (result == null) {
            LOGGER.info("There are no services registered matching this search criteria.");
            return new ServiceInfo[0];
        }

        return result;
    }

    /**
     * Get all registered vAPI endpoint service infos
     *
     * @return endpoint service infos
     * @throws ConfigurationException
     */
    public ServiceInfo[] getEndpointServiceInfos() throws ConfigurationException, InterruptedException {
        SearchCriteriaImpl searchCriteria = new SearchCriteriaImpl();
        // Only services of type cs.vapi that expose a vapi.json.https endpoint with type id
        // com.vmware.vapi.endpoint match.
        searchCriteria.setServiceType(new ServiceTypeImpl("com.vmware.cis", "cs.vapi"));
        ServiceEndPointType serviceEndPoint = new ServiceEndPointTypeImpl();
        serviceEndPoint.setTypeId("com.vmware.vapi.endpoint");
        serviceEndPoint.setEndPointProtocol("vapi.json.https");
        searchCriteria.setEndPointType(serviceEndPoint);

        ServiceInfo[] result = lookupServices(searchCriteria);
        LOGGER.debug("Found {0} endpoints.", result.length);
        return result;
    }

    /**
     * Get all VC service infos
     *
     * @return VC service infos
     * @throws ConfigurationException
     */
    public ServiceInfo[] getVirtualCenterInfos() throws ConfigurationException, InterruptedException {
        LOGGER.debug("Getting registered virtual centers ...");
        SearchCriteriaImpl searchCriteria = new SearchCriteriaImpl();
        searchCriteria.setServiceType(new ServiceTypeImpl("com.vmware.cis", "vcenterserver"));
        // Selection method ALL is set so the lookup asks for every registered vCenter.
        searchCriteria.setSelectionMethod(SearchCriteria.SelectionMethod.ALL.toString());

        ServiceInfo[] result = lookupServices(searchCriteria);
        LOGGER.debug("Found {0} VCs.", result.length);
        return result;
    }

    /**
     * Get all VC service infos for given product version
     *
     * @return VC service infos of that version, or all of them if version is <code>null</code>
     * @throws ConfigurationException
     */
    public ServiceInfo[] getVirtualCenterInfos(String version) throws ConfigurationException, InterruptedException {
        ServiceInfo[] allVcInfos = getVirtualCenterInfos();

        // A null version disables filtering and returns the array from the lookup as is.
        if (version == null) {
            return allVcInfos;
        }

        List<ServiceInfo> vcNodes = new LinkedList<ServiceInfo>();
        for (ServiceInfo vcInfo : allVcInfos) {
            // Versions are compared by exact string equality, so "6.0" does not match "6.0.0";
            // services with no version never match.
            if (version.equals(vcInfo.getServiceVersion())) {
                vcNodes.add(vcInfo);
            }
        }

        LOGGER.debug("Found VCs: {0} from version: {1}.", vcNodes, version);
        // Always a new array, possibly empty.
        return vcNodes.toArray(new ServiceInfo[vcNodes.size()]);
    }

    /**
     * List of folder ids of nodes of specified version.
     *
     * @param version product version, or <code>null</code> for all
     * @return folder ids
     * @throws ConfigurationException
     * @throws InterruptedException
     */
    public List<String> getVcFolderIds(String version) throws ConfigurationException, InterruptedException {
        ServiceInfo[] vcInfos = getVirtualCenterInfos(version);
        List<String> vcFolderIds = new LinkedList<String>();

        for (ServiceInfo svcInfo : vcInfos) {
            // Registrations without a folder are logged and dropped, so the list can be shorter
            // than the number of vCenters. Duplicate folder ids are kept.
            if (svcInfo.getFolder() == null) {
                LOGGER.warn("vCenter registration at lookup service is incorrect. Folder property is missing: {0}", svcInfo);
            } else {
                vcFolderIds.add(svcInfo.getFolder().getId());
            }
        }

        LOGGER.debug("vc nodes folder Ids: {0}", vcFolderIds);
        return vcFolderIds;
    }

    /**
     * Helper method that returns list of all URIs that point to IS.
     * @return inventory service URIs, never empty
     * @throws ConfigurationException if no inventory service endpoint is found
     */
    public Collection<URI> lookupAllInvSvcUri() throws ConfigurationException, InterruptedException {
        // A set, so an endpoint URL registered by several services is returned once.
        Collection<URI> uris = new HashSet<URI>();
        ServiceInfo[] sInfos;
        try {
            SearchCriteriaImpl searchCriteria = new SearchCriteriaImpl();
            searchCriteria.setServiceType(new ServiceTypeImpl(CisServiceType.IS.getServiceType().getProductId(), CisServiceType.IS.getServiceType().getTypeId()));
            // The client is called directly here, so a null result is handled below rather than
            // becoming an empty array.
            sInfos = cmClient.lookup(searchCriteria);
        } catch (ExecutionException e) {
            LOGGER.debug(e, "No inventory service found");
            throw new ConfigurationException(e);
        }

        // handleNoISUriFound always throws, so the loop below is only reached with a non-null
        // array.
        if (sInfos == null) {
            handleNoISUriFound();
        }

        for (ServiceInfo si : sInfos) {
            ServiceEndPoint[] serviceEndpoints = si.getServiceEndPoints();
            if (serviceEndpoints != null) {
                for (ServiceEndPoint se : serviceEndpoints) {
                    // Endpoints without a type are skipped; only those whose type id equals
                    // INVENTORY_SERVICE_ID contribute a URI.
                    if (se.getEndPointType() != null &&
                            INVENTORY_SERVICE_ID.equals(se.getEndPointType().getTypeId())) {
                        uris.add(se.getUrl());
                    }
                }
            }
        }

        // Services that expose no inventory endpoint are treated the same as no services at all.
        if (uris.isEmpty()) {
            handleNoISUriFound();
        }

        return uris;
    }

    /**
     * Always throws; it is declared void, so callers rely on the exception to stop execution.
     */
    private void handleNoISUriFound() throws ConfigurationException {
        LOGGER.debug("No inventory service found");
        throw new ConfigurationException(String.format("No endpoint of type %s found", INVENTORY_SERVICE_ID));
    }

    /**
     * Package-private accessor to the underlying client; lookup and lookupSso reach the client
     * through it.
     */
    ComponentManagerClient cmClient() {
        return cmClient;
    }
}
