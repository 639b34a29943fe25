/*
 * Asynchronous server contract for crud_service2: each operation gets its decoded input and
 * reports completion through its AsyncContext.
 */
package com.vmware.vapi.test.crud;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.AsyncContext;

public interface CrudService2Provider extends Service, CrudService2Types {

    public void create(Structure input, AsyncContext<Void> ctx);

    public void update(CrudObjectIncludable input, AsyncContext<Void> ctx);
}
