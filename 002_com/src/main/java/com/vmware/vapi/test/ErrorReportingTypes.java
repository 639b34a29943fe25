package com.vmware.vapi.test;

/**
 * API Interface for the error reporting tests.
 */
public interface ErrorReportingTypes {

}

//End of file
