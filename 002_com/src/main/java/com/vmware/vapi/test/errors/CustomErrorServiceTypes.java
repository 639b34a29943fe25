/*
 * Empty type container that the custom error service provider extends.
 */
package com.vmware.vapi.test.errors;

public interface CustomErrorServiceTypes {
}
