/*
 * Provides a test service whose create and update accept any input, a plain Structure or an
 * includable CRUD object, and return without acting on it.
 */
package com.vmware.vapi.test.crud.impl;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.test.crud.CrudObjectIncludable;
import com.vmware.vapi.test.crud.CrudService2SyncProvider;

/**
 * @{@link CrudService2} service implementation.
 *
 */
public class CrudService2Impl implements CrudService2SyncProvider {

    @Override
    public void create(Structure input, InvocationContext invocationContext) {
        // no-op
    }

    @Override
    public void update(CrudObjectIncludable input, InvocationContext invocationContext) {
        // no-op
    }
}
