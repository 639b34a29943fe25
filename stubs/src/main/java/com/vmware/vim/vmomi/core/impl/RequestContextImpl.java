// Stand-in for the managed-object protocol library: request settings of a stub.
package com.vmware.vim.vmomi.core.impl;

import com.vmware.vim.vmomi.core.RequestContext;
import com.vmware.vim.vmomi.core.security.impl.SignInfoImpl;

/**
 * Request settings: the signing information of the requests.
 */
public class RequestContextImpl implements RequestContext {

    private SignInfoImpl signInfo;

    public SignInfoImpl getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(SignInfoImpl signInfo) {
        this.signInfo = signInfo;
    }
}
