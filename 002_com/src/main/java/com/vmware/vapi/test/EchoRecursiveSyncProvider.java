package com.vmware.vapi.test;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * Interface to be implemented by the provider of the EchoRecursive service.
 *
 */
public interface EchoRecursiveSyncProvider extends Service, EchoRecursiveTypes {

    /**
     * testStructureSelfRecursive operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public EchoRecursiveTypes.TestStructureSelfRecursive testStructureSelfRecursive(
             EchoRecursiveTypes.TestStructureSelfRecursive input,
             InvocationContext ctx);

    /**
     * testStructureSelfRecursiveOptional operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public EchoRecursiveTypes.TestStructureSelfRecursive testStructureSelfRecursiveOptional(
             EchoRecursiveTypes.TestStructureSelfRecursive input,
             InvocationContext ctx);

    /**
     * testStructureSelfRecursiveList operation
     *
     * @param input the input value
     * @param ctx InvocationContext instance
     * @return the result
     */
    public List<EchoRecursiveTypes.TestStructureSelfRecursive> testStructureSelfRecursiveList(
             List<EchoRecursiveTypes.TestStructureSelfRecursive> input,
             InvocationContext ctx);
}
