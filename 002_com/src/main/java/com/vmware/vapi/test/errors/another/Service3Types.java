/*
 * Empty type that the service3 interfaces extend; it declares no members.
 */
package com.vmware.vapi.test.errors.another;

public interface Service3Types {

    
}
