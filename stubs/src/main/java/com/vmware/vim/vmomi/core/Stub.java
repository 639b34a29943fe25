// Stand-in for the managed-object protocol library: the client side of a server object.
package com.vmware.vim.vmomi.core;

/**
 * Implemented by every stub that a client creates, beside the object's own interface.
 */
public interface Stub {

    void _setRequestContext(RequestContext requestContext);

    RequestContext _getRequestContext();
}
