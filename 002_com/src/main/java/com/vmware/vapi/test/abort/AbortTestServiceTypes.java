package com.vmware.vapi.test.abort;

/**
 * All the types defined for the abort test service.
 */
public interface AbortTestServiceTypes {

}

//End of file
