/*
 * Declares the server-side contract that SourcesSyncApiInterface calls for each operation. Each
 * method takes the request's unpacked values plus the InvocationContext, and its return value
 * becomes the operation's result.
 */
package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.metadata.SourceInfo;
import com.vmware.vapi.metadata.SourceType;

import java.util.List;

public interface SourcesSyncProvider
    extends Service,
            SourcesTypes {

    /**
     * The four values other than id are passed exactly as extracted from the request.
     */
    void add(String id,
             SourceType type,
             String fileName,
             String remoteAddr,
             String msgProtocol,
             InvocationContext invocationContext);

    void remove(String id,
                InvocationContext invocationContext);

    SourceInfo get(String id,
               InvocationContext invocationContext);

    List<String> list(InvocationContext invocationContext);

    void reload(String id,
                InvocationContext invocationContext);

    String checksum(String id,
                InvocationContext invocationContext);

}
