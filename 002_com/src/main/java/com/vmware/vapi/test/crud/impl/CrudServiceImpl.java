/*
 * Provides a CRUD test service whose create, update, createCrudObject2 and delete return without
 * acting on their input, while get builds a fixed object on each call.
 */
package com.vmware.vapi.test.crud.impl;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.test.crud.CrudObject;
import com.vmware.vapi.test.crud.CrudServiceSyncProvider;
import com.vmware.vapi.test.crud.CrudServiceTypes;

/**
 * @{@link CrudService} service implementation.
 *
 */
public class CrudServiceImpl implements CrudServiceSyncProvider {

    @Override
    public void create(CrudObject crudObject, InvocationContext invocationContext) {
        // no-op
    }

    @Override
    public void update(CrudObject crudObject, InvocationContext invocationContext) {
        // no-op
    }

    @Override
    public void createCrudObject2(CrudServiceTypes.CrudObject2 crudObject, InvocationContext invocationContext) {
        // no-op
    }

    @Override
    public CrudObject get(boolean validResult, InvocationContext invocationContext) {
        CrudObject result = new CrudObject();
        result.setKey("key");
        result.setRemove(false);
        result.setValue("value");

        // The id is set only when validResult is true, so get(false) returns an object with key,
        // value and remove set but no id, letting callers test how an incomplete result is
        // handled.
        if (validResult) {
            result.setId("id");
        }
        return result;
    }

    @Override
    public void delete(String id, InvocationContext invocationContext) {
        // no-op
    }

}
