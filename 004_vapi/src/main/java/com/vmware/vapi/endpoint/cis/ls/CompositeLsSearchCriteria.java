/*
 * Holds two independent conditions, one on lookup service registrations and one on their
 * endpoints. Each is read and replaced separately through its getter and setter.
 */
package com.vmware.vapi.endpoint.cis.ls;

import com.vmware.vapi.endpoint.cis.criteria.CisSearchCriteria;
import com.vmware.vapi.endpoint.cis.criteria.TrueCisSearchCriteria;
import com.vmware.vim.binding.lookup.ServiceRegistration.Endpoint;
import com.vmware.vim.binding.lookup.ServiceRegistration.Info;

/**
 * Conditions on lookup service registrations and on their endpoints; both are met by everything
 * unless set.
 */
public class CompositeLsSearchCriteria {

    /**
     * Both start as always-true conditions, so a new instance accepts every registration and
     * endpoint until a setter replaces them.
     */
    private CisSearchCriteria<Info> svcCriteria = new TrueCisSearchCriteria<>();
    private CisSearchCriteria<Endpoint> endpointCriteria = new TrueCisSearchCriteria<>();

    public CisSearchCriteria<Info> getSvcCriteria() {
        return svcCriteria;
    }

    public void setSvcCriteria(CisSearchCriteria<Info> svcCriteria) {
        this.svcCriteria = svcCriteria;
    }

    public CisSearchCriteria<Endpoint> getEndpointCriteria() {
        return endpointCriteria;
    }

    public void setEndpointCriteria(CisSearchCriteria<Endpoint> endpointCriteria) {
        this.endpointCriteria = endpointCriteria;
    }
}
