// Stand-in for the component manager's client bindings: data object implementing SearchCriteria.
package com.vmware.vim.binding.impl.cis.cm;

import com.vmware.vim.binding.cis.cm.SearchCriteria;
import com.vmware.vim.binding.cis.cm.ServiceEndPointType;
import com.vmware.vim.binding.cis.cm.ServiceType;
import com.vmware.vim.binding.cis.cm.site.Folder;

/**
 * Plain {@link SearchCriteria}.
 */
public class SearchCriteriaImpl implements SearchCriteria {

    private ServiceType serviceType;
    private ServiceEndPointType endPointType;
    private Folder folder;
    private String selectionMethod;

    @Override
    public ServiceType getServiceType() {
        return serviceType;
    }

    @Override
    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    @Override
    public ServiceEndPointType getEndPointType() {
        return endPointType;
    }

    @Override
    public void setEndPointType(ServiceEndPointType endPointType) {
        this.endPointType = endPointType;
    }

    @Override
    public Folder getFolder() {
        return folder;
    }

    @Override
    public void setFolder(Folder folder) {
        this.folder = folder;
    }

    @Override
    public String getSelectionMethod() {
        return selectionMethod;
    }

    @Override
    public void setSelectionMethod(String selectionMethod) {
        this.selectionMethod = selectionMethod;
    }
}
