package com.vmware.vapi.test.versioning;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

/**
 * OldServer Interface
 * 
 */
public interface OldServerSyncProvider extends Service, OldServerTypes {

    /**
     * Service method
     * 
     * @param param1 First parameter
     */

    void method(String param1, InvocationContext ctx);

    /**
     * Service method
     * 
     * @param struct First parameter
     */

    void acceptStructWithOptionalStruct(NewServerTypes.StructWithOptionalStruct struct, InvocationContext ctx);

    /**
     * Service method
     * 
     * @param struct First parameter
     */

    void acceptStructWithListStruct(NewServerTypes.StructWithListStruct struct, InvocationContext ctx);

    /**
     * Service method
     * 
     * @param struct First parameter
     */

    void acceptStructWithNestedStructs(NewServerTypes.StructWithNestedStructs struct, InvocationContext ctx);

}
