package com.vmware.vapi.test.versioning;

import com.vmware.vapi.bindings.Service;

/**
 * Interface for implementing 'new_server' service
 */
public interface NewServerProvider extends Service, NewServerTypes {

    /**
     * Requests the provider to realize the 'method' operation
     *
     * @param param1 - String parameter
     * @param param2 - Optional string parameter
     * @param context - AsyncContext used to report the operation execution
     * result
     */
    void method(String param1, String param2,
            com.vmware.vapi.bindings.server.AsyncContext<Void> context);

    /**
     * Requests the provider to realize the 'accept_struct' operation
     *
     * @param struct - Struct
     * @param context - AsyncContext used to report the operation execution
     * result
     */
    void acceptStruct(NewServerTypes.Struct struct,
            com.vmware.vapi.bindings.server.AsyncContext<Void> context);

    /**
     * Requests the provider to realize the 'return_struct' operation
     *
     * @param context - AsyncContext used to report the operation execution
     * result
     */
    void returnStruct(
            com.vmware.vapi.bindings.server.AsyncContext<Struct> context);

    /**
     * Requests the provider to realize the 'return_old_struct' operation
     *
     * @param context - AsyncContext used to report the operation execution
     * result
     */
    void returnOldStruct(
            com.vmware.vapi.bindings.server.AsyncContext<OldStruct> context);

    /**
     * Requests the provider to realize the 'accept_error' operation
     *
     * @param param1 - Custom error parameter
     * @param context - AsyncContext used to report the operation execution
     * result
     */
    void acceptError(NewServerTypes.CustomError param1,
            com.vmware.vapi.bindings.server.AsyncContext<Boolean> context);
}
