/*
 * Client-side contract for five remote operations, each returning a boolean, offered in four
 * overloads: blocking or callback-based, each with or without a per-call InvocationConfig.
 * AuthenticationStub implements every overload by sending a remote call, and the forms without a
 * config behave as if given null.
 */
package com.vmware.vapi.test.security;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Shares AuthenticationTypes with AuthenticationProvider, so client and server sides see the same
 * nested types.
 */
public interface Authentication extends Service, AuthenticationTypes {

    public boolean authenticate();

    /**
     * The InvocationConfig carries per-call settings for this one invocation; the no-argument form
     * passes null.
     */
    public boolean authenticate(InvocationConfig ctx);

    /**
     * Returns at once; the Boolean outcome arrives through the callback rather than as a return
     * value.
     */
    public void authenticate(
                             AsyncCallback<Boolean> callback);

    public void authenticate(
                             AsyncCallback<Boolean> callback, InvocationConfig ctx);

    /**
     * Same four-overload pattern as authenticate; each operation maps to its own remote method
     * name.
     */
    public boolean authenticateOauth();

    public boolean authenticateOauth(InvocationConfig ctx);

    public void authenticateOauth(
                                  AsyncCallback<Boolean> callback);

    public void authenticateOauth(
                                  AsyncCallback<Boolean> callback, InvocationConfig ctx);

    public boolean authenticateUserPass();

    public boolean authenticateUserPass(InvocationConfig ctx);

    public void authenticateUserPass(
                                     AsyncCallback<Boolean> callback);

    public void authenticateUserPass(
                                     AsyncCallback<Boolean> callback, InvocationConfig ctx);

    public boolean authenticateUserPassSessionAware();

    public boolean authenticateUserPassSessionAware(InvocationConfig ctx);

    public void authenticateUserPassSessionAware(
                                                 AsyncCallback<Boolean> callback);

    public void authenticateUserPassSessionAware(
                                                 AsyncCallback<Boolean> callback, InvocationConfig ctx);

    public boolean authenticateUserPassAndNoAuth();

    public boolean authenticateUserPassAndNoAuth(InvocationConfig ctx);

    public void authenticateUserPassAndNoAuth(
                                              AsyncCallback<Boolean> callback);

    public void authenticateUserPassAndNoAuth(
                                              AsyncCallback<Boolean> callback, InvocationConfig ctx);
}
