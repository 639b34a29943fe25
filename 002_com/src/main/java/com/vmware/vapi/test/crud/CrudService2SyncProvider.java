/*
 * Blocking server contract for crud_service2; the sync dispatcher reports a normal return as
 * success and a RuntimeException as an error.
 */
package com.vmware.vapi.test.crud;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.InvocationContext;

public interface CrudService2SyncProvider extends Service, CrudService2Types {

    public void create(Structure input, InvocationContext ctx);

    public void update(CrudObjectIncludable input, InvocationContext ctx);
}
