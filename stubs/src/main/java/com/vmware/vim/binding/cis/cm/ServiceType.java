// Stand-in for the component manager's client bindings: the type of a registered service.
package com.vmware.vim.binding.cis.cm;

/**
 * Product and type of a service; a null part matches anything in search criteria.
 */
public interface ServiceType {

    String getProductId();

    String getTypeId();
}
