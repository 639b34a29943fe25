/*
 * Skeleton registered under com.vmware.vapi.test.is.inventory_service_helper whose provider must
 * implement InventoryServiceHelperSyncProvider; every constructor ends in the provider-taking one,
 * which rejects null with IllegalArgumentException.
 */
package com.vmware.vapi.test.is;

import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;

import org.apache.commons.lang.Validate;

/**
 * Interface skeleton for the interface
 * com.vmware.vapi.test.is.inventory_service_helper
 */
public class InventoryServiceHelperSyncApiInterface extends ApiInterfaceSkeleton {

    public InventoryServiceHelperSyncApiInterface() {
        this((Class<? extends InventoryServiceHelperSyncProvider>) null);
    }

    public InventoryServiceHelperSyncApiInterface(Class<? extends InventoryServiceHelperSyncProvider> implCls) {
        // createImplInstance gets the requested class (null when coming from the default
        // constructor), a fallback implementation class name and the provider type the result is
        // cast to.
        this((InventoryServiceHelperSyncProvider) createImplInstance(
                implCls,
                "com.vmware.vapi.test.is.impl.InventoryServiceHelperImpl",
                InventoryServiceHelperSyncProvider.class));
    }

    public InventoryServiceHelperSyncApiInterface(InventoryServiceHelperSyncProvider impl) {
        super("com.vmware.vapi.test.is.inventory_service_helper");
        Validate.notNull(impl);
    }
}
