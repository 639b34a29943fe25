/*
 * Declares no members, so extending it adds only a supertype.
 */
package com.vmware.vapi.test.test_suffix;

public interface ErrorReportingTypes {

}
