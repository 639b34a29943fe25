/*
 * Client-side proxy for the service3 interface. Each echo operation packs its argument into a
 * structure value under the field "param", then hands it to the inherited invokeMethod or
 * invokeMethodAsync together with a method identifier and the operation's input and output types.
 * Every operation comes in four overloads: the two without an InvocationConfig pass null for it
 * and delegate to the full forms, which hold all the wiring. The interface identifier and
 * operation names used here are the same strings Service3SyncApiInterface registers on the server
 * side.
 */
package com.vmware.vapi.test.structures.another;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

import java.util.Arrays;

public class Service3Stub extends Stub implements Service3{

    /**
     * Passes an empty operation list, so no OperationDef is registered here; each method names its
     * operation through a MethodIdentifier built from the inherited ifaceId at call time.
     */
    public Service3Stub(ApiProvider apiProvider, StubConfigurationBase config) {
        super(apiProvider,
              new InterfaceIdentifier("com.vmware.vapi.test.structures.another.service3"),
              config,
              Arrays.<OperationDef> asList(
              )
        );
    }

    public TopLevelStructInFile echoTopLevelStructImported(TopLevelStructInFile param) {
        // The cast to InvocationConfig is required because a bare null would match both the
        // InvocationConfig and the AsyncCallback two-argument overloads, and the call would not
        // compile.
        return echoTopLevelStructImported(param, (InvocationConfig) null );
    }

    public TopLevelStructInFile echoTopLevelStructImported(TopLevelStructInFile param, InvocationConfig _invocationConfig ) {
        // converter is inherited from Stub and is handed to the builder along with the operation's
        // input structure type, which shapes the request value.
        StructValueBuilder strBuilder = new StructValueBuilder(Service3Definitions.__echoTopLevelStructImportedInput, converter);
        // The key "param" must equal the field name that Service3SyncApiInterface extracts on the
        // server side.
        strBuilder.addStructField("param", param);
        TopLevelStructInFile _result = null;
        // The cast holds only as long as the output type maps the reply back to
        // TopLevelStructInFile; the asynchronous form below relies on the same output type.
        _result = (TopLevelStructInFile) invokeMethod(
            new MethodIdentifier(ifaceId, "echo_top_level_struct_imported"),
            strBuilder,
            Service3Definitions.__echoTopLevelStructImportedInput,
            Service3Definitions.__echoTopLevelStructImportedOutput,
            null,
            _invocationConfig);
        return _result;
    }

    public void echoTopLevelStructImported(TopLevelStructInFile param, AsyncCallback< TopLevelStructInFile > asyncCallback) {
        // Delegates with a null InvocationConfig; nothing is returned, and the outcome is
        // delivered to asyncCallback.
        echoTopLevelStructImported(param, asyncCallback, (InvocationConfig) null );
    }

    public void echoTopLevelStructImported(TopLevelStructInFile param, AsyncCallback< TopLevelStructInFile > asyncCallback, InvocationConfig _invocationConfig ) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service3Definitions.__echoTopLevelStructImportedInput, converter);
        strBuilder.addStructField("param", param);
        // Unlike the synchronous form, this call returns nothing, and the reply reaches the caller
        // only through asyncCallback.
        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "echo_top_level_struct_imported"),
            strBuilder,
            Service3Definitions.__echoTopLevelStructImportedInput,
            Service3Definitions.__echoTopLevelStructImportedOutput,
            null,
            _invocationConfig,
            asyncCallback);
    }

    /**
     * Follows the same pattern as echoTopLevelStructImported, but uses the nested
     * ReferringNestedStruct type declared in Service3Types.
     */
    public Service3Types.ReferringNestedStruct echoReferringNestedStruct(Service3Types.ReferringNestedStruct param) {
        return echoReferringNestedStruct(param, (InvocationConfig) null );
    }

    public Service3Types.ReferringNestedStruct echoReferringNestedStruct(Service3Types.ReferringNestedStruct param, InvocationConfig _invocationConfig ) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service3Definitions.__echoReferringNestedStructInput, converter);
        strBuilder.addStructField("param", param);
        Service3Types.ReferringNestedStruct _result = null;
        // The operation name echo_referring_nested_struct is paired with its own input and output
        // definitions, and both must belong to that operation for the request and reply shapes to
        // line up.
        _result = (Service3Types.ReferringNestedStruct) invokeMethod(
            new MethodIdentifier(ifaceId, "echo_referring_nested_struct"),
            strBuilder,
            Service3Definitions.__echoReferringNestedStructInput,
            Service3Definitions.__echoReferringNestedStructOutput,
            null,
            _invocationConfig);
        return _result;
    }

    public void echoReferringNestedStruct(Service3Types.ReferringNestedStruct param, AsyncCallback< Service3Types.ReferringNestedStruct > asyncCallback) {
        echoReferringNestedStruct(param, asyncCallback, (InvocationConfig) null );
    }

    public void echoReferringNestedStruct(Service3Types.ReferringNestedStruct param, AsyncCallback< Service3Types.ReferringNestedStruct > asyncCallback, InvocationConfig _invocationConfig ) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service3Definitions.__echoReferringNestedStructInput, converter);
        strBuilder.addStructField("param", param);
        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "echo_referring_nested_struct"),
            strBuilder,
            Service3Definitions.__echoReferringNestedStructInput,
            Service3Definitions.__echoReferringNestedStructOutput,
            null,
            _invocationConfig,
            asyncCallback);
    }

    /**
     * The third operation, echo_referring_top_level_struct, follows the same four-overload
     * pattern.
     */
    public ReferringTopLevelStruct echoReferringTopLevelStruct(ReferringTopLevelStruct param) {
        return echoReferringTopLevelStruct(param, (InvocationConfig) null );
    }

    public ReferringTopLevelStruct echoReferringTopLevelStruct(ReferringTopLevelStruct param, InvocationConfig _invocationConfig ) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service3Definitions.__echoReferringTopLevelStructInput, converter);
        strBuilder.addStructField("param", param);
        ReferringTopLevelStruct _result = null;
        _result = (ReferringTopLevelStruct) invokeMethod(
            new MethodIdentifier(ifaceId, "echo_referring_top_level_struct"),
            strBuilder,
            Service3Definitions.__echoReferringTopLevelStructInput,
            Service3Definitions.__echoReferringTopLevelStructOutput,
            null,
            _invocationConfig);
        return _result;
    }

    public void echoReferringTopLevelStruct(ReferringTopLevelStruct param, AsyncCallback< ReferringTopLevelStruct > asyncCallback) {
        echoReferringTopLevelStruct(param, asyncCallback, (InvocationConfig) null );
    }

    /**
     * The asynchronous full form builds the request exactly as the synchronous one does, then ends
     * in invokeMethodAsync with the callback.
     */
    public void echoReferringTopLevelStruct(ReferringTopLevelStruct param, AsyncCallback< ReferringTopLevelStruct > asyncCallback, InvocationConfig _invocationConfig ) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service3Definitions.__echoReferringTopLevelStructInput, converter);
        strBuilder.addStructField("param", param);
        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "echo_referring_top_level_struct"),
            strBuilder,
            Service3Definitions.__echoReferringTopLevelStructInput,
            Service3Definitions.__echoReferringTopLevelStructOutput,
            null,
            _invocationConfig,
            asyncCallback);
    }

}
