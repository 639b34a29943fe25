package com.vmware.vapi.test.versioning;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * OldServer Interface
 * 
 */
public interface OldServerProvider extends Service, OldServerTypes {

    /**
     * Service method
     * 
     * @param param1 First parameter
     */

    void method(String param1, AsyncContext<Void> ctx);

    /**
     * Service method
     * 
     * @param struct First parameter
     */

    void acceptStructWithOptionalStruct(NewServerTypes.StructWithOptionalStruct struct, AsyncContext<Void> ctx);

    /**
     * Service method
     * 
     * @param struct First parameter
     */

    void acceptStructWithListStruct(NewServerTypes.StructWithListStruct struct, AsyncContext<Void> ctx);

    /**
     * Service method
     * 
     * @param struct First parameter
     */

    void acceptStructWithNestedStructs(NewServerTypes.StructWithNestedStructs struct, AsyncContext<Void> ctx);

}
