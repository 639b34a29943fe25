// Stand-in for the component manager's client bindings: data object implementing ServiceType.
package com.vmware.vim.binding.impl.cis.cm;

import com.vmware.vim.binding.cis.cm.ServiceType;

/**
 * Plain {@link ServiceType}.
 */
public class ServiceTypeImpl implements ServiceType {

    private final String productId;
    private final String typeId;

    public ServiceTypeImpl(String productId, String typeId) {
        this.productId = productId;
        this.typeId = typeId;
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public String getTypeId() {
        return typeId;
    }

    @Override
    public String toString() {
        return productId + "/" + typeId;
    }
}
