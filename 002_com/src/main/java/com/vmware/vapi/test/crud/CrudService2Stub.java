/*
 * Client proxy for crud_service2 that turns Java calls into remote invocations through the given
 * ApiProvider. Every create or update overload funnels into one of two bodies: a blocking one
 * built on invokeMethod and a callback one built on invokeMethodAsync. Each body builds a
 * StructValue with a single "input" field, using the same operation-input type that the server
 * side extracts from. Both ends therefore share the descriptions in CrudService2Definitions.
 */
package com.vmware.vapi.test.crud;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;

public class CrudService2Stub extends Stub implements CrudService2 {

    public CrudService2Stub(ApiProvider apiProvider,
                            StubConfigurationBase config) {
        // This interface id matches the one CrudService2ApiInterface and
        // CrudService2SyncApiInterface pass to their superclass.
        super(apiProvider,
              new InterfaceIdentifier("com.vmware.vapi.test.crud.crud_service2"),
              config,
              Arrays.<OperationDef>asList(
              ));
    }

    // Methods for: create

    @Override
    public void create(Structure input) {

        // Delegates with a null InvocationConfig, so all blocking create calls share the body
        // below.
        create(input, (InvocationConfig) null);
    }

    @Override
    public void create(Structure input, InvocationConfig invocationConfig) {
        // converter comes from the Stub base class and turns the Java Structure into a data value
        // that matches __createInput.
        final StructValueBuilder __strBuilder =
            new StructValueBuilder(CrudService2Definitions.__createInput, converter);
        __strBuilder.addStructField("input", input);

        // The method identifier pairs the stub's interface id with the wire name "create", the
        // same name the server skeletons register.
        invokeMethod(new MethodIdentifier(this.ifaceId, "create"),
            __strBuilder,
            CrudService2Definitions.__createInput, CrudService2Definitions.__createOutput,
             null, invocationConfig
        );
    }

    @Override
    public void create(final Structure input,
                       final AsyncCallback<Void> asyncCallback) {

        // Same delegation for the callback form; the callback is passed through unchanged.
        create(input, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void create(final Structure input,
                       final AsyncCallback<Void> asyncCallback, final InvocationConfig invocationConfig) {
        final StructValueBuilder __strBuilder =
            new StructValueBuilder(CrudService2Definitions.__createInput, converter);
        __strBuilder.addStructField("input", input);

        // Returns without waiting, and the outcome of the call reaches the caller through
        // asyncCallback.
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "create"),
            __strBuilder,
            CrudService2Definitions.__createInput, CrudService2Definitions.__createOutput,
             null, invocationConfig, asyncCallback
        );
    }

    // Methods for: update

    @Override
    public void update(CrudObjectIncludable input) {

        update(input, (InvocationConfig) null);
    }

    @Override
    public void update(CrudObjectIncludable input, InvocationConfig invocationConfig) {
        final StructValueBuilder __strBuilder =
            new StructValueBuilder(CrudService2Definitions.__updateInput, converter);
        // Unlike create, the update input is a generated CrudObjectIncludable. It is converted
        // against the crudObjectIncludable definition that __updateInput references.
        __strBuilder.addStructField("input", input);

        invokeMethod(new MethodIdentifier(this.ifaceId, "update"),
            __strBuilder,
            CrudService2Definitions.__updateInput, CrudService2Definitions.__updateOutput,
             null, invocationConfig
        );
    }

    @Override
    public void update(final CrudObjectIncludable input,
                       final AsyncCallback<Void> asyncCallback) {

        update(input, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void update(final CrudObjectIncludable input,
                       final AsyncCallback<Void> asyncCallback, final InvocationConfig invocationConfig) {
        final StructValueBuilder __strBuilder =
            new StructValueBuilder(CrudService2Definitions.__updateInput, converter);
        __strBuilder.addStructField("input", input);

        // Uses "update" as the wire name together with the update input and void output types.
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "update"),
            __strBuilder,
            CrudService2Definitions.__updateInput, CrudService2Definitions.__updateOutput,
             null, invocationConfig, asyncCallback
        );
    }

}
