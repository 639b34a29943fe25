/*
 * Client-side interface of a service with no operations of its own.
 */
package com.vmware.vapi.test.enumerations;

import com.vmware.vapi.bindings.Service;

public interface TestService extends Service,TestServiceTypes {
    

}
