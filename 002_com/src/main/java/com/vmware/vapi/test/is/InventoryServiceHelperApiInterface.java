/*
 * Skeleton registered under com.vmware.vapi.test.is.inventory_service_helper; the default and
 * class-taking constructors get an InventoryServiceHelperProvider from createImplInstance and pass
 * it to the last constructor, which throws IllegalArgumentException if it is null.
 */
package com.vmware.vapi.test.is;

import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;

import org.apache.commons.lang.Validate;

/**
 * Interface skeleton for the interface
 * com.vmware.vapi.test.is.inventory_service_helper
 */
public class InventoryServiceHelperApiInterface extends ApiInterfaceSkeleton {

    public InventoryServiceHelperApiInterface() {
        // Casting null to the Class type selects that overload; a bare null would be ambiguous
        // between the two one-argument constructors.
        this((Class<? extends InventoryServiceHelperProvider>) null);
    }

    public InventoryServiceHelperApiInterface(Class<? extends InventoryServiceHelperProvider> implCls) {
        this((InventoryServiceHelperProvider) createImplInstance(
                implCls,
                "com.vmware.vapi.test.is.impl.InventoryServiceHelperImpl",
                InventoryServiceHelperProvider.class));
    }

    public InventoryServiceHelperApiInterface(InventoryServiceHelperProvider impl) {
        super("com.vmware.vapi.test.is.inventory_service_helper");
        Validate.notNull(impl);
    }
}
