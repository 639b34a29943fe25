package com.vmware.vapi.test.versioning;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

/**
 * Synchronous version of the service interface
 */
public interface NewServerSyncProvider extends Service, NewServerTypes {

    /**
     * Method for the new server
     *
     * @param param1 first parameter
     * @param param2 second parameter
     * @param ctx the call context
     */
    public void method(String param1, String param2, InvocationContext ctx);

    /**
     * Accepts a structure
     *
     * @param struct the received structure
     * @param ctx the call context
     */
    public void acceptStruct(NewServerTypes.Struct struct, InvocationContext ctx);

    /**
     * Returns a structure
     *
     * @param ctx the call context
     */
    public NewServerTypes.Struct returnStruct(InvocationContext ctx);

    /**
     * Returns an old structure
     *
     * @param ctx the call context
     */
    public NewServerTypes.OldStruct returnOldStruct(InvocationContext ctx);

    /**
     * Accepts an error
     *
     * @param param1 the received error
     * @param ctx the call context
     */
    public boolean acceptError(NewServerTypes.CustomError param1, InvocationContext ctx);
}
