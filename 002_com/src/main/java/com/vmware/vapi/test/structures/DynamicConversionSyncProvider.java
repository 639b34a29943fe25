/*
 * Defines the server-side contract for the dynamic_conversion operations:
 * DynamicConversionSyncApiInterface decodes each incoming request and calls exactly one of these
 * methods. Every method is void, receives the decoded argument together with the InvocationContext
 * of the call, and declares no checked exceptions. A RuntimeException thrown from an
 * implementation is reported by the dispatcher as an error result. Extending
 * DynamicConversionTypes makes the nested Input type available to implementations without
 * qualification.
 */
package com.vmware.vapi.test.structures;

public interface DynamicConversionSyncProvider extends com.vmware.vapi.bindings.Service, DynamicConversionTypes {

    /**
     * Receives the create_params field as the generic Structure interface. It is the only method
     * here whose argument is not typed as DynamicConversionTypes.Input.
     */
    public void create(
            com.vmware.vapi.bindings.Structure createParams,
            com.vmware.vapi.bindings.server.InvocationContext _ctx
    );


    /**
     * This method and the nine accept methods after it all take the same Input type. Each is
     * reached from its own wire operation, accept_simple_struct for this one, so implementations
     * can tell calls apart only by which method was invoked.
     */
    public void acceptSimpleStruct(
            com.vmware.vapi.test.structures.DynamicConversionTypes.Input input,
            com.vmware.vapi.bindings.server.InvocationContext _ctx
    );


    public void acceptSimpleList(
            com.vmware.vapi.test.structures.DynamicConversionTypes.Input input,
            com.vmware.vapi.bindings.server.InvocationContext _ctx
    );


    public void acceptSimpleLong(
            com.vmware.vapi.test.structures.DynamicConversionTypes.Input input,
            com.vmware.vapi.bindings.server.InvocationContext _ctx
    );


    public void acceptSimpleDouble(
            com.vmware.vapi.test.structures.DynamicConversionTypes.Input input,
            com.vmware.vapi.bindings.server.InvocationContext _ctx
    );


    public void acceptSimpleBoolean(
            com.vmware.vapi.test.structures.DynamicConversionTypes.Input input,
            com.vmware.vapi.bindings.server.InvocationContext _ctx
    );


    public void acceptSimpleSecret(
            com.vmware.vapi.test.structures.DynamicConversionTypes.Input input,
            com.vmware.vapi.bindings.server.InvocationContext _ctx
    );


    public void acceptSimpleOptional(
            com.vmware.vapi.test.structures.DynamicConversionTypes.Input input,
            com.vmware.vapi.bindings.server.InvocationContext _ctx
    );


    public void acceptSimpleMap(
            com.vmware.vapi.test.structures.DynamicConversionTypes.Input input,
            com.vmware.vapi.bindings.server.InvocationContext _ctx
    );


    public void acceptSimpleSet(
            com.vmware.vapi.test.structures.DynamicConversionTypes.Input input,
            com.vmware.vapi.bindings.server.InvocationContext _ctx
    );


    public void acceptSimpleBinary(
            com.vmware.vapi.test.structures.DynamicConversionTypes.Input input,
            com.vmware.vapi.bindings.server.InvocationContext _ctx
    );


}
