/*
 * Synchronous server contract for the same five operations: each method receives its inputs plus
 * an InvocationContext and returns its result directly, and CrudServiceSyncApiInterface calls
 * these and maps RuntimeExceptions to error results.
 */
package com.vmware.vapi.test.crud;

public interface CrudServiceSyncProvider extends com.vmware.vapi.bindings.Service, CrudServiceTypes {
    CrudObject get(
        boolean validResult, com.vmware.vapi.bindings.server.InvocationContext ctx
    );

    void create(
        CrudObject crudObject, com.vmware.vapi.bindings.server.InvocationContext ctx
    );

    void createCrudObject2(
        CrudServiceTypes.CrudObject2 crudObject, com.vmware.vapi.bindings.server.InvocationContext ctx
    );

    void delete(
            String id
    , com.vmware.vapi.bindings.server.InvocationContext ctx
    );

    void update(
            CrudObject crudObject
    , com.vmware.vapi.bindings.server.InvocationContext ctx
    );
}
