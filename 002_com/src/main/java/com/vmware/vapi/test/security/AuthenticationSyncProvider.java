/*
 * Server-side contract for the authentication service: five methods that each take only the
 * invocation context and return a boolean, which AuthenticationSyncApiInterface converts and
 * returns synchronously.
 */
package com.vmware.vapi.test.security;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

public interface AuthenticationSyncProvider
         extends Service, AuthenticationTypes {
    public boolean authenticate(InvocationContext ctx);
    public boolean authenticateOauth(InvocationContext ctx);
    public boolean authenticateUserPass(InvocationContext ctx);
    public boolean authenticateUserPassSessionAware(InvocationContext ctx);
    public boolean authenticateUserPassAndNoAuth(InvocationContext ctx);
}
