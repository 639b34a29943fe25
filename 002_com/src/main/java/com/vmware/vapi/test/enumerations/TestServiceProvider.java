/*
 * Server-side provider contract for the test service; it declares no methods.
 */
package com.vmware.vapi.test.enumerations;

import com.vmware.vapi.bindings.Service;

public interface TestServiceProvider extends Service,TestServiceTypes {
    

}
