// Stand-in for the component manager's client bindings: data object implementing ServiceEndPointType.
package com.vmware.vim.binding.impl.cis.cm;

import com.vmware.vim.binding.cis.cm.ServiceEndPointType;

/**
 * Plain {@link ServiceEndPointType}.
 */
public class ServiceEndPointTypeImpl implements ServiceEndPointType {

    private String endPointProtocol;
    private String typeId;

    public ServiceEndPointTypeImpl() {
    }

    public ServiceEndPointTypeImpl(String endPointProtocol, String typeId) {
        this.endPointProtocol = endPointProtocol;
        this.typeId = typeId;
    }

    @Override
    public String getEndPointProtocol() {
        return endPointProtocol;
    }

    @Override
    public void setEndPointProtocol(String endPointProtocol) {
        this.endPointProtocol = endPointProtocol;
    }

    @Override
    public String getTypeId() {
        return typeId;
    }

    @Override
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public String toString() {
        return endPointProtocol + "/" + typeId;
    }
}
