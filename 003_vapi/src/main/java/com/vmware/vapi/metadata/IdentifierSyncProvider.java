package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * Synchronous provider of the <code>Identifier</code> service.
 */
public interface IdentifierSyncProvider
    extends Service, IdentifierTypes {


    /**
     * Lists the identifiers.
     *
     * @return list of identifiers
     */
    List<String> list(
        InvocationContext _ctx);
    

    /**
     * Returns the identifiers for the given id type.
     *
     * @param idtype ID type
     * @return list of identifiers
     * @throws com.vmware.vapi.std.errors.NotFound 
     *          If the ID type is not found
     */
    List<String> get(
        String idtype,
        InvocationContext _ctx);
    

    /**
     * Returns the checksum.
     *
     * @return checksum
     */
    String checksum(
        InvocationContext _ctx);
    
}
