/*
 * Synchronous provider contract for the test service, declaring no methods.
 */
package com.vmware.vapi.test.enumerations;

import com.vmware.vapi.bindings.Service;

public interface TestServiceSyncProvider extends Service,TestServiceTypes {
    

}
