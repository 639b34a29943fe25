/*
 * Callback-style identifier provider: each operation returns nothing and delivers its string-list
 * or string result through the AsyncContext it is given.
 */
package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

public interface IdentifierProvider
    extends Service, IdentifierTypes
{

    public void list(AsyncContext<List<String>> asyncContext);

    public void get(String idType, AsyncContext<List<String>> asyncContext);

    public void checksum(AsyncContext<String> asyncContext);

}
