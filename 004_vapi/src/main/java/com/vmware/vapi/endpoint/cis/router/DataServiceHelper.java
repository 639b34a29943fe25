/*
 * Finds data service endpoints through CM. It searches for services of the data service type; the
 * product and type ids can be overridden by the "ds.mock.productId" and "ds.mock.typeId" system
 * properties. It then keeps the endpoints whose service folder is among the VC folder ids CM
 * returns for a fixed version string. HTTPS vapi endpoints are tried first, and HTTP ones only
 * when none are found. The result maps endpoint URL to folder id and is never empty: a null search
 * result or no match throws ConfigurationException.
 */
package com.vmware.vapi.endpoint.cis.router;

import com.vmware.cis.cm.client.CisServiceType;
import com.vmware.vapi.endpoint.cis.ComponentManagerClientWrapper;
import com.vmware.vapi.endpoint.cis.CompositeCisSearchCriteria;
import com.vmware.vapi.endpoint.cis.criteria.CisSearchCriteria;
import com.vmware.vapi.endpoint.cis.criteria.ServiceEndpointProtocolCriteria;
import com.vmware.vapi.endpoint.config.ConfigurationException;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vim.binding.cis.cm.ServiceEndPoint;
import com.vmware.vim.binding.cis.cm.ServiceInfo;
import com.vmware.vim.binding.cis.cm.site.Folder;
import com.vmware.vim.binding.impl.cis.cm.SearchCriteriaImpl;
import com.vmware.vim.binding.impl.cis.cm.ServiceTypeImpl;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper class for data service lookup in CM.
 */
public class DataServiceHelper {

    private static final String DATA_SEVICE_VC_VERSION = "6.5";

    private static final Logger LOGGER = Logger.get(DataServiceHelper.class);

    public Map<URI, String> lookupAllDsUri(final ComponentManagerClientWrapper cmClientWrapper)
            throws ConfigurationException, InterruptedException {
        // Each id falls back to the CisServiceType.DS value when its system property is not set.
        String productId = System.getProperty("ds.mock.productId",
                CisServiceType.DS.getServiceType().getProductId());
        String typeId = System.getProperty("ds.mock.typeId",
                CisServiceType.DS.getServiceType().getTypeId());

        final SearchCriteriaImpl searchCriteria = new SearchCriteriaImpl();
        searchCriteria.setServiceType(new ServiceTypeImpl(productId, typeId));

        final ServiceInfo[] sInfos = cmClientWrapper.lookup(searchCriteria);
        if (sInfos == null) {
            // handleNoDsUriFound always throws, so a null array never reaches getDSMatching.
            handleNoDsUriFound();
        }

        // First, try to retrieve data services using HTTPS endpoints from CM
        Map<URI, String> dsToLduIdMap = getDSMatching(new ServiceEndpointProtocolCriteria(
                Collections.singleton("vapi.json.https")), cmClientWrapper, sInfos);

        // Fall back and try to retrieve data services using HTTP endpoints from CM
        if (dsToLduIdMap.isEmpty()) {
            LOGGER.debug("Fallback. We are using HTTP for Data service connections.");
            dsToLduIdMap = getDSMatching(new ServiceEndpointProtocolCriteria(Collections.singleton("vapi.json.http")),
                cmClientWrapper, sInfos);
        }

        LOGGER.info("Found {0} data service endpoints.", dsToLduIdMap.size());

        // Reached only after both the HTTPS and HTTP passes found nothing.
        if (dsToLduIdMap.isEmpty()) {
            handleNoDsUriFound();
        }

        return dsToLduIdMap;
    }

    private Map<URI, String> getDSMatching(
            final CisSearchCriteria<ServiceEndPoint> epCriteria,
            final ComponentManagerClientWrapper cmClientWrapper, ServiceInfo[] sInfos)
                    throws ConfigurationException, InterruptedException {
        final CompositeCisSearchCriteria criteria = new CompositeCisSearchCriteria();
        criteria.setSvcEndpointCriteria(epCriteria);

        // The folder ids are fetched on each call, so the HTTP fallback queries CM for them a
        // second time.
        final List<String> vcToIncludeFolderIds = cmClientWrapper.getVcFolderIds(DATA_SEVICE_VC_VERSION);

        // Each value is the service's folder id, which DataServiceClientsBuilder uses as the ldu
        // id. A URL seen twice keeps the last folder id.
        final Map<URI, String> dsToHostIdMap = new HashMap<URI,String>();
        ComponentManagerClientWrapper.ServiceEndpointProcessor processor = new ComponentManagerClientWrapper.ServiceEndpointProcessor() {

            @Override
            public void process(final ServiceInfo svc, final ServiceEndPoint ep) {
                Folder svcFolder = svc.getFolder();
                // A service without a folder is skipped before the membership test, which would
                // otherwise dereference null.
                if (svcFolder == null) {
                    // We ignore services without folder.
                    return;
                }
                if (vcToIncludeFolderIds.contains(svc.getFolder().getId())) {
                    LOGGER.debug("Adding ds url: {0}", ep.getUrl());
                    dsToHostIdMap.put(ep.getUrl(), svc.getFolder().getId());
                }
            }
        };

        // The map is filled only through the processor callback, which the wrapper drives with the
        // composite criteria and the service infos.
        cmClientWrapper.processSvcEndpoints(criteria, processor, sInfos);

        return dsToHostIdMap;
    }

    /**
     * Always throws after logging, so callers treat it as the end of the lookup.
     */
    private void handleNoDsUriFound() throws ConfigurationException {
        LOGGER.warn("No data service found");
        throw new ConfigurationException("No DataService endpoint found");
    }

}
