/*
 * Empty type interface that AuthenticationSyncProvider extends together with Service.
 */
package com.vmware.vapi.test.security;

public interface AuthenticationTypes {
}
