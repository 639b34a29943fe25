package com.vmware.vapi.test.dynamic_structures;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.InvocationContext;

/**
 * Synchronous provider interface that should be implemented by vAPI providers
 * that wish to provide implementation for the {@link Service1} service
 * interface.
 *
 * The implementations of this interface are wrapped by
 * {@link Service1SyncApiInterface}.
 *
 * @see Service1
 * @see Service1SyncApiInterface
 * @see Service1Provider
 * @see Service1Stub
 */
public interface Service1SyncProvider extends Service, Service1Types {

    /**
     * A method that takes a structure as input and returns it as output
     *
     * @param structValueParam A structure parameter
     * @param ctx The {@link InvocationContext} for the method invocation.
     */
    public Structure echo(Structure structValueParam, InvocationContext ctx);
}
