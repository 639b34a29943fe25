/*
 * Server-side counterpart of Authentication, with one method per operation. Each method receives
 * an AsyncContext through which the implementation returns its Boolean, and
 * AuthenticationApiInterface calls these methods from its skeletons.
 */
package com.vmware.vapi.test.security;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

public interface AuthenticationProvider extends Service, AuthenticationTypes {

    public void authenticate(
                             AsyncContext<Boolean> ctx);

    public void authenticateOauth(
                                  AsyncContext<Boolean> ctx);

    public void authenticateUserPass(
                                     AsyncContext<Boolean> ctx);

    public void authenticateUserPassSessionAware(
                                                 AsyncContext<Boolean> ctx);

    public void authenticateUserPassAndNoAuth(
                                              AsyncContext<Boolean> ctx);
}
