package com.vmware.vapi.test.is;

/**
 * Interface
 * com.vmware.vapi.test.is.inventory_service_helper
 */
public interface InventoryServiceHelperSyncProvider extends com.vmware.vapi.bindings.Service, InventoryServiceHelperTypes {
}
