/*
 * Server-side authorization contract: each method gets the extracted arguments plus an
 * AsyncContext<Void>, through which the implementation completes the call, since
 * AuthorizationApiInterface sets no result itself.
 */
package com.vmware.vapi.test.security;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.Map;

public interface AuthorizationProvider
         extends Service, AuthorizationTypes {
    public void authorize(java.lang.String default_resource, java.lang.String named_id, AsyncContext<Void> ctx);
    public void authorizeDefault(AsyncContext<Void> ctx);
    public void authorizeNested(Structures structs, AsyncContext<Void> ctx);
    public void authorizeMap(Map<java.lang.String,Struct> struct_map, AsyncContext<Void> ctx);
}
