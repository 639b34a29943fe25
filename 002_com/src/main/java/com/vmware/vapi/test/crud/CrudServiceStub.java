/*
 * Client-side proxy for the crud_service interface that turns Java calls into generic method
 * invocations on the ApiProvider given at construction. Each of the five operations has four
 * overloads: synchronous, synchronous with InvocationConfig, callback-based, and callback-based
 * with InvocationConfig. The shorter forms delegate to the longer ones with a null config. The
 * full forms pack the arguments into a StructValueBuilder keyed by the field names of that
 * operation's input type from CrudServiceDefinitions, then pass it to invokeMethod or
 * invokeMethodAsync of the Stub base class along with the input and output types. ifaceId and
 * converter are inherited from that base class.
 */
package com.vmware.vapi.test.crud;

public class CrudServiceStub
        extends com.vmware.vapi.internal.bindings.Stub
        implements CrudService {

    /**
     * Binds the stub to the interface name com.vmware.vapi.test.crud.crud_service, which must
     * equal the name CrudServiceSyncApiInterface registers on the server side; the OperationDef
     * list handed to the base is empty.
     */
    public CrudServiceStub(
            com.vmware.vapi.core.ApiProvider provider,
            com.vmware.vapi.bindings.StubConfigurationBase configuration) {
        super(provider,
                new com.vmware.vapi.core.InterfaceIdentifier("com.vmware.vapi.test.crud.crud_service"),
                configuration,
                java.util.Arrays.asList(new com.vmware.vapi.internal.bindings.OperationDef[0]));
    }

    /**
     * Synchronous get without per-call settings; it returns whatever CrudObject the config
     * overload produces.
     */
    @Override
    public CrudObject get(
            boolean validResult) {
        // The cast selects the InvocationConfig overload, because a bare null would also match the
        // AsyncCallback overload of the same arity and the call would not compile as ambiguous.
        return get(validResult, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    @Override
    public CrudObject get(
            boolean validResult, com.vmware.vapi.bindings.client.InvocationConfig config) {
        // The builder is typed by __getInput, so the field names added to it must be those
        // declared in that input structure; it is also given the inherited converter.
        com.vmware.vapi.internal.bindings.StructValueBuilder __strBuilder =
            new com.vmware.vapi.internal.bindings.StructValueBuilder(CrudServiceDefinitions.__getInput, converter);
        // valid_result is the wire name of the Java parameter validResult, and GetApiMethod on the
        // server reads the same name back.
        __strBuilder.addStructField("valid_result", validResult);
        CrudObject ret = null;
        // The cast expects the result converted through __getOutput to be a CrudObject; the method
        // name get must match the name registered by the server skeleton.
        ret = (CrudObject)invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "get"),
                                __strBuilder,
                                CrudServiceDefinitions.__getInput,
                                CrudServiceDefinitions.__getOutput,
                                null,
                                config);
        return ret;
    }

    @Override
    public void get(
            boolean validResult, com.vmware.vapi.bindings.client.AsyncCallback<CrudObject> callback) {
        get(validResult, callback, null);
    }

    /**
     * Asynchronous get: it packs the arguments exactly as the synchronous form does, but the
     * outcome goes to callback instead of being returned.
     */
    @Override
    public void get(
            boolean validResult, com.vmware.vapi.bindings.client.AsyncCallback<CrudObject> callback, com.vmware.vapi.bindings.client.InvocationConfig config) {
        com.vmware.vapi.internal.bindings.StructValueBuilder __strBuilder =
            new com.vmware.vapi.internal.bindings.StructValueBuilder(CrudServiceDefinitions.__getInput, converter);
        __strBuilder.addStructField("valid_result", validResult);
        // invokeMethodAsync takes the same arguments as invokeMethod plus the callback, and this
        // method returns nothing of its own.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "get"),
                                __strBuilder,
                                CrudServiceDefinitions.__getInput,
                                CrudServiceDefinitions.__getOutput,
                                null,
                                config,
                                callback);
    }

    @Override
    public void create(
            CrudObject crudObject) {
        // Delegates with an explicitly typed null config for the same overload-resolution reason
        // as get.
        create(crudObject, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    @Override
    public void create(
            CrudObject crudObject, com.vmware.vapi.bindings.client.InvocationConfig config) {
        // Each operation uses its own input and output pair from CrudServiceDefinitions, here the
        // create pair.
        com.vmware.vapi.internal.bindings.StructValueBuilder __strBuilder =
            new com.vmware.vapi.internal.bindings.StructValueBuilder(CrudServiceDefinitions.__createInput, converter);
        // The whole CrudObject goes into a single field named crud_object, the same name
        // CreateApiMethod extracts on the server.
        __strBuilder.addStructField("crud_object", crudObject);
        // The return value of invokeMethod is ignored because create yields nothing; the server
        // answers void operations with VoidValue.
        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "create"),
                                __strBuilder,
                                CrudServiceDefinitions.__createInput,
                                CrudServiceDefinitions.__createOutput,
                                null,
                                config);
    }

    @Override
    public void create(
            CrudObject crudObject, com.vmware.vapi.bindings.client.AsyncCallback<Void> callback) {
        // A plain null is enough here because only one three-argument create overload exists.
        create(crudObject, callback, null);
    }

    @Override
    public void create(
            CrudObject crudObject, com.vmware.vapi.bindings.client.AsyncCallback<Void> callback, com.vmware.vapi.bindings.client.InvocationConfig config) {
        com.vmware.vapi.internal.bindings.StructValueBuilder __strBuilder =
            new com.vmware.vapi.internal.bindings.StructValueBuilder(CrudServiceDefinitions.__createInput, converter);
        __strBuilder.addStructField("crud_object", crudObject);
        // Async create, whose completion or failure is reported through a callback typed Void.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "create"),
                                __strBuilder,
                                CrudServiceDefinitions.__createInput,
                                CrudServiceDefinitions.__createOutput,
                                null,
                                config,
                                callback);
    }

    @Override
    public void createCrudObject2(
            CrudServiceTypes.CrudObject2 crudObject) {
        // The Java name createCrudObject2 corresponds to the wire name create_crud_object2 used
        // below.
        createCrudObject2(crudObject, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    @Override
    public void createCrudObject2(
            CrudServiceTypes.CrudObject2 crudObject, com.vmware.vapi.bindings.client.InvocationConfig config) {
        com.vmware.vapi.internal.bindings.StructValueBuilder __strBuilder =
            new com.vmware.vapi.internal.bindings.StructValueBuilder(CrudServiceDefinitions.__createCrudObject2Input, converter);
        // The argument is the nested CrudObject2 type from CrudServiceTypes, yet it travels under
        // the same field name crud_object as in create.
        __strBuilder.addStructField("crud_object", crudObject);
        // The wire method name create_crud_object2 must match what CreateCrudObject2ApiMethod
        // registers.
        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "create_crud_object2"),
                                __strBuilder,
                                CrudServiceDefinitions.__createCrudObject2Input,
                                CrudServiceDefinitions.__createCrudObject2Output,
                                null,
                                config);
    }

    @Override
    public void createCrudObject2(
            CrudServiceTypes.CrudObject2 crudObject, com.vmware.vapi.bindings.client.AsyncCallback<Void> callback) {
        // Delegates to the callback-and-config overload with no config.
        createCrudObject2(crudObject, callback, null);
    }

    @Override
    public void createCrudObject2(
            CrudServiceTypes.CrudObject2 crudObject, com.vmware.vapi.bindings.client.AsyncCallback<Void> callback, com.vmware.vapi.bindings.client.InvocationConfig config) {
        com.vmware.vapi.internal.bindings.StructValueBuilder __strBuilder =
            new com.vmware.vapi.internal.bindings.StructValueBuilder(CrudServiceDefinitions.__createCrudObject2Input, converter);
        __strBuilder.addStructField("crud_object", crudObject);
        // Same asynchronous pattern, with the create_crud_object2 definitions.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "create_crud_object2"),
                                __strBuilder,
                                CrudServiceDefinitions.__createCrudObject2Input,
                                CrudServiceDefinitions.__createCrudObject2Output,
                                null,
                                config,
                                callback);
    }

    @Override
    public void delete(
            String id) {
        // Delete takes only the identifier string, again with a typed null config.
        delete(id, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    @Override
    public void delete(
            String id, com.vmware.vapi.bindings.client.InvocationConfig config) {
        com.vmware.vapi.internal.bindings.StructValueBuilder __strBuilder =
            new com.vmware.vapi.internal.bindings.StructValueBuilder(CrudServiceDefinitions.__deleteInput, converter);
        // The identifier is packed under the field id, which DeleteApiMethod reads back.
        __strBuilder.addStructField("id", id);
        // Synchronous delete; no result is expected, so the return value of invokeMethod is
        // dropped.
        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "delete"),
                                __strBuilder,
                                CrudServiceDefinitions.__deleteInput,
                                CrudServiceDefinitions.__deleteOutput,
                                null,
                                config);
    }

    @Override
    public void delete(
            String id, com.vmware.vapi.bindings.client.AsyncCallback<Void> callback) {
        delete(id, callback, null);
    }

    @Override
    public void delete(
            String id, com.vmware.vapi.bindings.client.AsyncCallback<Void> callback, com.vmware.vapi.bindings.client.InvocationConfig config) {
        com.vmware.vapi.internal.bindings.StructValueBuilder __strBuilder =
            new com.vmware.vapi.internal.bindings.StructValueBuilder(CrudServiceDefinitions.__deleteInput, converter);
        __strBuilder.addStructField("id", id);
        // Async delete reports through the callback.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "delete"),
                                __strBuilder,
                                CrudServiceDefinitions.__deleteInput,
                                CrudServiceDefinitions.__deleteOutput,
                                null,
                                config,
                                callback);
    }

    @Override
    public void update(
            CrudObject crudObject) {
        // Update mirrors create: the same CrudObject argument under crud_object, but with its own
        // method name and input and output types.
        update(crudObject, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    @Override
    public void update(
            CrudObject crudObject, com.vmware.vapi.bindings.client.InvocationConfig config) {
        com.vmware.vapi.internal.bindings.StructValueBuilder __strBuilder =
            new com.vmware.vapi.internal.bindings.StructValueBuilder(CrudServiceDefinitions.__updateInput, converter);
        __strBuilder.addStructField("crud_object", crudObject);
        // Using the update definitions and name is what makes the server dispatch to
        // UpdateApiMethod rather than CreateApiMethod.
        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "update"),
                                __strBuilder,
                                CrudServiceDefinitions.__updateInput,
                                CrudServiceDefinitions.__updateOutput,
                                null,
                                config);
    }

    @Override
    public void update(
            CrudObject crudObject, com.vmware.vapi.bindings.client.AsyncCallback<Void> callback) {
        update(crudObject, callback, null);
    }

    @Override
    public void update(
            CrudObject crudObject, com.vmware.vapi.bindings.client.AsyncCallback<Void> callback, com.vmware.vapi.bindings.client.InvocationConfig config) {
        com.vmware.vapi.internal.bindings.StructValueBuilder __strBuilder =
            new com.vmware.vapi.internal.bindings.StructValueBuilder(CrudServiceDefinitions.__updateInput, converter);
        __strBuilder.addStructField("crud_object", crudObject);
        // Like every overload, this one builds a fresh StructValueBuilder per call, so concurrent
        // calls share only the inherited ifaceId and converter.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "update"),
                                __strBuilder,
                                CrudServiceDefinitions.__updateInput,
                                CrudServiceDefinitions.__updateOutput,
                                null,
                                config,
                                callback);
    }

}
