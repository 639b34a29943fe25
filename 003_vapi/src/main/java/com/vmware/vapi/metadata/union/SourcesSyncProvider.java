/*
 * Contract a service implementation fulfils so that SourcesSyncApiInterface can dispatch the six
 * sources operations to it. Each method mirrors a SourcesStub call without the InvocationConfig
 * and receives the incoming request's InvocationContext as its last argument.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.metadata.SourceInfo;
import com.vmware.vapi.metadata.SourceType;

import java.util.List;

public  interface SourcesSyncProvider extends com.vmware.vapi.bindings.Service, SourcesTypes {

    public  void add(
            String id, 
            SourceType type, 
            String fileName, 
            String remoteAddr, 
            String msgProtocol, 
            InvocationContext invocationContext);

    public  void remove(
            String id, 
            InvocationContext invocationContext);

    public  SourceInfo get(
            String id, 
            InvocationContext invocationContext);

    /**
     * list is the only operation with no id parameter, and its handler declares no error types.
     */
    public  List<String> list(
            InvocationContext invocationContext);

    public  void reload(
            String id, 
            InvocationContext invocationContext);

    public  String checksum(
            String id, 
            InvocationContext invocationContext);

}
