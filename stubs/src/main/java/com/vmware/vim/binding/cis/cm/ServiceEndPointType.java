// Stand-in for the component manager's client bindings: the type of a service endpoint.
package com.vmware.vim.binding.cis.cm;

/**
 * Protocol and type id of an endpoint; a null part matches anything in search criteria.
 */
public interface ServiceEndPointType {

    String getEndPointProtocol();

    void setEndPointProtocol(String endPointProtocol);

    String getTypeId();

    void setTypeId(String typeId);
}
