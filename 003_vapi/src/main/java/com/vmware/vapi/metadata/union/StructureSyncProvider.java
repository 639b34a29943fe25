package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * Provider interface for the structure metadata service.
 */
public interface StructureSyncProvider
    extends com.vmware.vapi.bindings.Service, StructureTypes {
    

    /**
     * 
     * @return  List<String>
     */
    public List<java.lang.String> list(InvocationContext __ctx);
    /**
     * 
     * @param name (String) - <br>
     * @return StructureInfo
     */
    public StructureInfo get(java.lang.String name, InvocationContext __ctx);

}
