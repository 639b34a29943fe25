/*
 * Client-side proxy for the structure metadata service: every call builds a StructValue of
 * arguments shaped by the matching input definition in StructureDefinitions. It then passes that
 * value, the method identifier, the input and output types and the declared error types to the
 * inherited invokeMethod or invokeMethodAsync. Overloads without an InvocationConfig delegate with
 * null. Synchronous variants cast and return the converted result. Async variants return at once
 * and hand the outcome to the callback.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;
import java.util.List;

/**
 * Client stub for the structure metadata service.
 */
public class StructureStub extends Stub implements Structure {
 /**
     * Creates a stub that invokes the service through the given API provider.
     *
     * @param provider API provider
     * @param config    A StubConfiguration instance that will be used while making request
     */
    public StructureStub(ApiProvider provider, StubConfigurationBase config) {
        // This interface identifier string must match the one the server skeleton is built with in
        // StructureSyncApiInterface, or calls would not reach the registered methods.
        super(provider, new InterfaceIdentifier("com.vmware.vapi.metadata.union.structure"), config);
    }

    /**
     * 
     * @return List<String><br>
     */
    public List<java.lang.String> list() {
        // The cast is required because a bare null would match both list(InvocationConfig) and
        // list(AsyncCallback), making the call ambiguous.
        return list((InvocationConfig) null);
    }
    /**
     * 
     * @return List<java.lang.String><br>
     */
    public List<java.lang.String> list(InvocationConfig invocationConfig) {
        // The list operation has no arguments, so the builder gets no fields, but invokeMethod
        // still expects one.
        StructValueBuilder strBuilder = new StructValueBuilder(StructureDefinitions.__listInput, converter); 
        List<String> result = null;
        // The null error list means list declares no specific error types. The unchecked cast
        // relies on the result having been converted according to __listOutput.
        result = (List<java.lang.String>) invokeMethod(
                new MethodIdentifier(ifaceId, "list"), strBuilder,
                                    StructureDefinitions.__listInput, StructureDefinitions.__listOutput, null,
                                    invocationConfig);
        return result;
    }
    /**
     * 
     * asyncCallback takes List<java.lang.String> as the input parameter.
     */
    public void list(AsyncCallback<List<java.lang.String>> asyncCallback) {
        // With two arguments there is no overload ambiguity, so null needs no cast here.
        list(asyncCallback, null);
    }
    /**
     * 
     * asyncCallback takes List<java.lang.String> as the input parameter.
     */
    public void list(AsyncCallback<List<java.lang.String>> asyncCallback, InvocationConfig invocationConfig) {
        // The method returns without waiting; the converted result or the error goes to
        // asyncCallback.
        StructValueBuilder strBuilder = new StructValueBuilder(StructureDefinitions.__listInput, converter); 
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "list"), strBuilder,
                                    StructureDefinitions.__listInput, StructureDefinitions.__listOutput, null,
                                    invocationConfig, asyncCallback);
    }
    /**
     * 
     * @param name (String) - <br>
     * @return StructureInfo<br>
     */
    public StructureInfo get(java.lang.String name) {
        // The cast picks get(String, InvocationConfig) over get(String, AsyncCallback), which
        // would otherwise both accept null.
        return get(name, (InvocationConfig) null);
    }
    /**
     * 
     * @param name (String) - <br>
     * @return StructureInfo<br>
     */
    public StructureInfo get(java.lang.String name, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(StructureDefinitions.__getInput, converter); 
        // The field name must match the one in __getInput and the one the server extracts with
        // valueForField("name").
        strBuilder.addStructField("name", name);
        StructureInfo result = null;
        // notFound is declared as the error type for get. It is wrapped in a TypeReference so the
        // struct definition is looked up only when resolve is called.
        result = (StructureInfo) invokeMethod(
                new MethodIdentifier(ifaceId, "get"), strBuilder,
                                    StructureDefinitions.__getInput, StructureDefinitions.__getOutput,
                                    Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {new TypeReference<StructType> () {
                                        public StructType resolve() {
                                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                        }
                                    }}),
                                    invocationConfig);
        return result;
    }
    /**
     * 
     * @param name(String)<br>
     * asyncCallback takes StructureInfo as the input parameter.
     */
    public void get(java.lang.String name, AsyncCallback<StructureInfo> asyncCallback) {
        get(name, asyncCallback, null);
    }
    /**
     * 
     * @param name(String) - <br>
     * asyncCallback takes StructureInfo as the input parameter.
     */
    public void get(java.lang.String name, AsyncCallback<StructureInfo> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(StructureDefinitions.__getInput, converter); 
        // The same single "name" field as the synchronous get, so both paths send identical input
        // structures.
        strBuilder.addStructField("name", name);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "get"), strBuilder,
                                    StructureDefinitions.__getInput, StructureDefinitions.__getOutput,
                                    Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {new TypeReference<StructType> () {
                                        public StructType resolve() {
                                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                        }
                                    }}),
                                    invocationConfig, asyncCallback);
    }
}
