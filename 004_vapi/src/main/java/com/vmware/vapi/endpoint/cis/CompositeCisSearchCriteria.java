/*
 * Holds two filters, one for services and one for their endpoints.
 * ComponentManagerClientWrapper.processSvcEndpoints tests each service with the service filter and
 * only then tests that service's endpoints with the endpoint filter.
 */
package com.vmware.vapi.endpoint.cis;

import com.vmware.vapi.endpoint.cis.criteria.CisSearchCriteria;
import com.vmware.vapi.endpoint.cis.criteria.TrueCisSearchCriteria;
import com.vmware.vim.binding.cis.cm.ServiceEndPoint;
import com.vmware.vim.binding.cis.cm.ServiceInfo;

/**
 * Contains criteria for both services and service endpoints.
 */
public class CompositeCisSearchCriteria {
    /**
     * Both fields start as TrueCisSearchCriteria instances, so the getters return a filter even if
     * a setter was never called; each setter replaces one filter without touching the other.
     */
    private CisSearchCriteria<ServiceEndPoint> svcEndpointCriteria = new TrueCisSearchCriteria<>();
    private CisSearchCriteria<ServiceInfo> svcCriteria = new TrueCisSearchCriteria<>();

    public void setSvcEndpointCriteria(CisSearchCriteria<ServiceEndPoint> svcEndpointCriteria) {
        this.svcEndpointCriteria = svcEndpointCriteria;
    }

    public void setSvcCriteria(CisSearchCriteria<ServiceInfo> svcCriteria) {
        this.svcCriteria = svcCriteria;
    }

    public CisSearchCriteria<ServiceEndPoint> getSvcEndpointCriteria() {
        return svcEndpointCriteria;
    }

    public CisSearchCriteria<ServiceInfo> getSvcCriteria() {
        return svcCriteria;
    }
}
