/*
 * Server-side contract that SessionApiInterface calls, with the same four operations as Session;
 * results are delivered through an AsyncContext instead of being returned.
 */
package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.data.DataValue;

import java.util.List;

public interface SessionProvider
    extends Service, SessionTypes {

    public void login(String userName, String type, String password, String token, AsyncContext<UserSession> ctx);

    public void logout(String id, AsyncContext<Void> ctx);

    public void list(AsyncContext<List<UserSession>> ctx);

    public void validate(String serviceName, String operationName, DataValue operationInput, AsyncContext<Boolean> ctx);
}
