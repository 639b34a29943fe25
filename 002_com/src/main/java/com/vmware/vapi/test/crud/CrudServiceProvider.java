/*
 * Server-side asynchronous contract for five CRUD operations: each method takes the operation's
 * inputs plus an AsyncContext whose type parameter carries the result type, CrudObject for get and
 * Void for the rest, and itself returns nothing.
 */
package com.vmware.vapi.test.crud;

public interface CrudServiceProvider extends com.vmware.vapi.bindings.Service, CrudServiceTypes {
    void get(
            boolean validResult,
            com.vmware.vapi.bindings.server.AsyncContext<CrudObject> handler
    );

    void create(
            CrudObject crudObject,
            com.vmware.vapi.bindings.server.AsyncContext<Void> handler
    );

    void createCrudObject2(
            CrudServiceTypes.CrudObject2 crudObject,
            com.vmware.vapi.bindings.server.AsyncContext<Void> handler
    );

    void delete(
            String id,
            com.vmware.vapi.bindings.server.AsyncContext<Void> handler
    );

    void update(
            CrudObject crudObject,
            com.vmware.vapi.bindings.server.AsyncContext<Void> handler
    );
}
