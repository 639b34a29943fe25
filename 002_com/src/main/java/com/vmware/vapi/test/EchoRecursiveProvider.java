package com.vmware.vapi.test;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * API call to echo test the various operation signatures.
 */
public interface EchoRecursiveProvider extends Service, EchoRecursiveTypes {


    /**
     * Echo back a {@link TestStructureSelfRecursive} structure.
     * 
     * @param input Input structure
     */
    void testStructureSelfRecursive(
            TestStructureSelfRecursive input,
            AsyncContext<TestStructureSelfRecursive> _ctx
    );

    /**
     * Echo back an optional {@link TestStructureSelfRecursive} structure.
     * 
     * @param input Input structure
     */
    void testStructureSelfRecursiveOptional(
            TestStructureSelfRecursive input,
            AsyncContext<TestStructureSelfRecursive> _ctx
    );

    /**
     * Echo back a list of {@link TestStructureSelfRecursive} structures.
     * 
     * @param input Input structure
     */
    void testStructureSelfRecursiveList(
            List<TestStructureSelfRecursive> input,
            AsyncContext<List<TestStructureSelfRecursive>> _ctx
    );
}
