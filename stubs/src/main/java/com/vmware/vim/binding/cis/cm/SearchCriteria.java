// Stand-in for the component manager's client bindings: criteria of a registry search.
package com.vmware.vim.binding.cis.cm;

import com.vmware.vim.binding.cis.cm.site.Folder;

/**
 * Criteria of a search; criteria left null are not applied.
 */
public interface SearchCriteria {

    /** How many of the matching services a search returns. */
    enum SelectionMethod {
        /** Every matching service. */
        ALL
    }

    ServiceType getServiceType();

    void setServiceType(ServiceType serviceType);

    ServiceEndPointType getEndPointType();

    void setEndPointType(ServiceEndPointType endPointType);

    Folder getFolder();

    void setFolder(Folder folder);

    String getSelectionMethod();

    void setSelectionMethod(String selectionMethod);
}
