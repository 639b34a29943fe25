package com.vmware.vapi.test.enumerations;

/**
 * EchoService interface to test that enumerations defined within various scopes are accurately
 * represented.
 * 
 */

    public interface EchoEnumerationsTypes {
        
    
        
    }
