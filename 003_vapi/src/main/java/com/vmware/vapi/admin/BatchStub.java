/*
 * Client-side proxy for the remote batch interface. Each public method packs its arguments into a
 * struct by wire field name, names the call with a MethodIdentifier under the inherited ifaceId,
 * and passes both to the inherited invokeMethod or invokeMethodAsync, together with the matching
 * input and output definitions from BatchDefinitions. Every operation has four overloads:
 * synchronous or callback-based, each with or without an InvocationConfig, and each form without a
 * config passes null to the full form. Synchronous forms cast the returned Object to the declared
 * type, while callback forms return nothing and leave the result to the callback. create yields a
 * String, and every other operation takes a String id.
 */
package com.vmware.vapi.admin;

/**
 * The Batch methods are implemented here only by packing arguments and delegating to the inherited
 * Stub invocation methods, and no state is kept beyond what Stub holds.
 */
public class  BatchStub
    extends com.vmware.vapi.internal.bindings.Stub
    implements Batch
{
    public BatchStub(
        com.vmware.vapi.core.ApiProvider apiProvider,
        com.vmware.vapi.bindings.StubConfigurationBase config)
    {
        // The interface name given here is the same string that BatchSyncApiInterface passes to
        // its super constructor, so client and server name the service alike.
        super(apiProvider, new com.vmware.vapi.core.InterfaceIdentifier("com.vmware.vapi.admin.batch"), config);
    }

    public String
    create() {
        // The cast selects create(InvocationConfig). A bare null would match both
        // create(InvocationConfig) and create(AsyncCallback) and would not compile.
        return create((com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    public String
    create(com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        // create takes no arguments, so no fields are added. The builder still carries
        // __createInput, which shapes the struct it produces.
        final com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                BatchDefinitions.__createInput, this.converter);
        String result = null;
	// invokeMethod returns Object. The cast relies on __createOutput yielding a String, and any
	// other type would throw ClassCastException here.
	result = (String)invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "create"),
                                      strBuilder,
                                      BatchDefinitions.__createInput,
                                      BatchDefinitions.__createOutput,
                                      null, invocationConfig);
        return result;
    }
    public void
    create(com.vmware.vapi.bindings.client.AsyncCallback<String> asyncCallback) {
        // The null needs no cast because create(AsyncCallback, InvocationConfig) is the only
        // two-argument create.
        create(asyncCallback, null);
    }

    public void
    create(com.vmware.vapi.bindings.client.AsyncCallback<String> asyncCallback,
        com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        final com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                BatchDefinitions.__createInput, this.converter);
        // Nothing comes back from this call. The outcome goes to asyncCallback, whose String type
        // matches __createOutput.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "create"),
                          strBuilder,
                          BatchDefinitions.__createInput,
                          BatchDefinitions.__createOutput,
                          null, invocationConfig, asyncCallback);
    }

    public void
    execute(String id, java.util.List<Operation> ops) {
        // The cast is required because a bare null would fit both execute(String, List,
        // InvocationConfig) and execute(String, List, AsyncCallback).
        execute(id, ops, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    public void
    execute(String id, java.util.List<Operation> ops, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        final com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                BatchDefinitions.__executeInput, this.converter);
        // These keys are wire names from __executeInput, not Java parameter names.
        // ExecuteApiMethod reads the same names back with valueForField, so renaming one side
        // alone breaks the call.
        strBuilder.addStructField("id", id);
        strBuilder.addStructField("ops", ops);
	// The returned value is dropped because execute is declared void, with __executeOutput as its
	// output definition.
	invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "execute"),
                                      strBuilder,
                                      BatchDefinitions.__executeInput,
                                      BatchDefinitions.__executeOutput,
                                      null, invocationConfig);
    }
    public void
    execute(String id, java.util.List<Operation> ops, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {
        execute(id, ops, asyncCallback, null);
    }

    public void
    execute(String id, java.util.List<Operation> ops,
        com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback,
        com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        final com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                BatchDefinitions.__executeInput, this.converter);
        strBuilder.addStructField("id", id);
        strBuilder.addStructField("ops", ops);
        // The callback is typed Void since execute yields no value. Only completion or failure
        // reaches it.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "execute"),
                          strBuilder,
                          BatchDefinitions.__executeInput,
                          BatchDefinitions.__executeOutput,
                          null, invocationConfig, asyncCallback);
    }

    public void
    destroy(String id) {
        // The cast resolves the ambiguity between destroy(String, InvocationConfig) and
        // destroy(String, AsyncCallback) for a null argument.
        destroy(id, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    public void
    destroy(String id, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        final com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                BatchDefinitions.__destroyInput, this.converter);
        strBuilder.addStructField("id", id);
	invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "destroy"),
                                      strBuilder,
                                      BatchDefinitions.__destroyInput,
                                      BatchDefinitions.__destroyOutput,
                                      null, invocationConfig);
    }
    public void
    destroy(String id, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {
        destroy(id, asyncCallback, null);
    }

    public void
    destroy(String id,
        com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback,
        com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        final com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                BatchDefinitions.__destroyInput, this.converter);
        strBuilder.addStructField("id", id);
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "destroy"),
                          strBuilder,
                          BatchDefinitions.__destroyInput,
                          BatchDefinitions.__destroyOutput,
                          null, invocationConfig, asyncCallback);
    }

    public Status
    getStatus(String id) {
        // The cast picks the synchronous overload over getStatus(String, AsyncCallback) when
        // passing null.
        return getStatus(id, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    public Status
    getStatus(String id, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        final com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                BatchDefinitions.__getStatusInput, this.converter);
        strBuilder.addStructField("id", id);
        Status result = null;
	// The wire method name is get_status in snake case, unlike the Java name. GetStatusApiMethod
	// registers under this same name on the server side.
	result = (Status)invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "get_status"),
                                      strBuilder,
                                      BatchDefinitions.__getStatusInput,
                                      BatchDefinitions.__getStatusOutput,
                                      null, invocationConfig);
        return result;
    }
    public void
    getStatus(String id, com.vmware.vapi.bindings.client.AsyncCallback<Status> asyncCallback) {
        getStatus(id, asyncCallback, null);
    }

    public void
    getStatus(String id,
        com.vmware.vapi.bindings.client.AsyncCallback<Status> asyncCallback,
        com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        final com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                BatchDefinitions.__getStatusInput, this.converter);
        strBuilder.addStructField("id", id);
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "get_status"),
                          strBuilder,
                          BatchDefinitions.__getStatusInput,
                          BatchDefinitions.__getStatusOutput,
                          null, invocationConfig, asyncCallback);
    }

    public BatchResult
    getResult(String id, java.util.List<String> opIds) {
        // The cast is needed because getResult(String, List, AsyncCallback) would also accept a
        // bare null.
        return getResult(id, opIds, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    public BatchResult
    getResult(String id, java.util.List<String> opIds, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        final com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                BatchDefinitions.__getResultInput, this.converter);
        strBuilder.addStructField("id", id);
        // The Java list goes in under the wire name op_ids, which is the name GetResultApiMethod
        // extracts.
        strBuilder.addStructField("op_ids", opIds);
        BatchResult result = null;
	// The cast to BatchResult relies on __getResultOutput producing that type. A mismatch throws
	// ClassCastException.
	result = (BatchResult)invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "get_result"),
                                      strBuilder,
                                      BatchDefinitions.__getResultInput,
                                      BatchDefinitions.__getResultOutput,
                                      null, invocationConfig);
        return result;
    }
    public void
    getResult(String id, java.util.List<String> opIds, com.vmware.vapi.bindings.client.AsyncCallback<BatchResult> asyncCallback) {
        getResult(id, opIds, asyncCallback, null);
    }

    public void
    getResult(String id, java.util.List<String> opIds,
        com.vmware.vapi.bindings.client.AsyncCallback<BatchResult> asyncCallback,
        com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        final com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                BatchDefinitions.__getResultInput, this.converter);
        strBuilder.addStructField("id", id);
        strBuilder.addStructField("op_ids", opIds);
        // get_result is the same wire name as in the synchronous form, and the BatchResult arrives
        // through asyncCallback instead of a return value.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "get_result"),
                          strBuilder,
                          BatchDefinitions.__getResultInput,
                          BatchDefinitions.__getResultOutput,
                          null, invocationConfig, asyncCallback);
    }
}
