/*
 * Client-side binding for the service2 interface, where each of the two echo operations has four
 * overloads. The overloads without an InvocationConfig forward a null config, and the full
 * overloads do the work. A full overload packs the argument into a StructValueBuilder under the
 * field "param", described by that operation's input type from Service2Definitions. It then hands
 * the wire method name, the input and output types and the config to the inherited invokeMethod
 * for a blocking call, or to invokeMethodAsync for a callback call.
 */
package com.vmware.vapi.test.structures;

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

/**
 * Stub code for
 * {@link com.vmware.vapi.test.structures.Service2}. Provides
 * implementation of the operations defined in
 * {@link com.vmware.vapi.test.structures.Service2} interface.
 */
public class Service2Stub extends Stub
        implements Service2 {

    /**
     * Binds the stub to the given provider and configuration under a fixed interface identifier,
     * and passes an empty OperationDef array as the operation list.
     */
    public Service2Stub(ApiProvider provider,
            StubConfigurationBase config) {
        // This identifier string is the one Service2SyncApiInterface registers on the server side;
        // every MethodIdentifier below combines it, through ifaceId, with an operation name.
        super(provider,
                new InterfaceIdentifier(
                        "com.vmware.vapi.test.structures.service2"), config,
                Arrays.asList(new OperationDef[0]));
    }

    /**
     * @see
     * com.vmware.vapi.test.structures.Service2#echoTopLevelStructInFile(
     * com.vmware.vapi.test.structures.TopLevelStructInFile)
     */
    @Override
    public TopLevelStructInFile echoTopLevelStructInFile(TopLevelStructInFile param) {
        // The cast is needed because a bare null would fit both the InvocationConfig and the
        // AsyncCallback two-argument overloads; it selects the synchronous overload with no
        // per-call configuration.
        return echoTopLevelStructInFile(param, (InvocationConfig) null);
    }
    /**
     * @see
     * com.vmware.vapi.test.structures.Service2#echoTopLevelStructInFile(
     * com.vmware.vapi.test.structures.TopLevelStructInFile, 
     * com.vmware.vapi.bindings.client.InvocationConfig)
     */
    @Override
    public TopLevelStructInFile echoTopLevelStructInFile(TopLevelStructInFile param, 
            InvocationConfig invocationConfig) {
        // The builder uses the same input definition that is passed to invokeMethod below,
        // together with the converter inherited from Stub.
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service2Definitions.__echoTopLevelStructInFileInput, converter);
        // The field name "param" must match the name the server skeleton reads with
        // valueForField("param").
        strBuilder.addStructField("param", param);
        TopLevelStructInFile result = null;
        // The wire name "echo_top_level_struct_in_file" must equal the name registered by
        // EchoTopLevelStructInFileApiMethod, or the call reaches no method; no error types are
        // supplied for this operation.
        result = (TopLevelStructInFile) invokeMethod(
                new MethodIdentifier(this.ifaceId, "echo_top_level_struct_in_file"), strBuilder,
                Service2Definitions.__echoTopLevelStructInFileInput,
                Service2Definitions.__echoTopLevelStructInFileOutput,
                /* errors */ null, invocationConfig);
        return result;
    }

    /**
     * @see
     * com.vmware.vapi.test.structures.Service2#echoTopLevelStructInFile(
     * com.vmware.vapi.test.structures.TopLevelStructInFile, 
     * com.vmware.vapi.bindings.client.AsyncCallback)
     */
    @Override
    public void echoTopLevelStructInFile(TopLevelStructInFile param, 
            AsyncCallback<TopLevelStructInFile> asyncCallback) {
        // The cast separates the overloads as in the synchronous form, picking the three-argument
        // overload that takes a callback and a config.
        echoTopLevelStructInFile(param, asyncCallback, (InvocationConfig) null);
    }
    /**
     * @see
     * com.vmware.vapi.test.structures.Service2#echoTopLevelStructInFile(
     * com.vmware.vapi.test.structures.TopLevelStructInFile, 
     * com.vmware.vapi.bindings.client.AsyncCallback, 
     * com.vmware.vapi.bindings.client.InvocationConfig)
     */
    @Override
    public void echoTopLevelStructInFile(TopLevelStructInFile param, 
            AsyncCallback<TopLevelStructInFile> asyncCallback, 
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service2Definitions.__echoTopLevelStructInFileInput, converter);
        strBuilder.addStructField("param", param);
        // Nothing is returned here; the echoed struct or a failure reaches the caller only through
        // asyncCallback.
        invokeMethodAsync(
                new MethodIdentifier(this.ifaceId, "echo_top_level_struct_in_file"), strBuilder,
                Service2Definitions.__echoTopLevelStructInFileInput,
                Service2Definitions.__echoTopLevelStructInFileOutput,
                /* errors */ null, invocationConfig, asyncCallback);
    }

    /**
     * @see
     * com.vmware.vapi.test.structures.Service2#echoTopLevelStructInFileFQ(
     * com.vmware.vapi.test.structures.TopLevelStructInFile)
     */
    @Override
    public TopLevelStructInFile echoTopLevelStructInFileFQ(TopLevelStructInFile param) {
        // Forwards with a null config; the cast again keeps this call from matching the callback
        // overload.
        return echoTopLevelStructInFileFQ(param, (InvocationConfig) null);
    }
    /**
     * @see
     * com.vmware.vapi.test.structures.Service2#echoTopLevelStructInFileFQ(
     * com.vmware.vapi.test.structures.TopLevelStructInFile, 
     * com.vmware.vapi.bindings.client.InvocationConfig)
     */
    @Override
    public TopLevelStructInFile echoTopLevelStructInFileFQ(TopLevelStructInFile param, 
            InvocationConfig invocationConfig) {
        // Follows the same path as the non-FQ operation but uses the FQ input and output
        // definitions and the wire name "echo_top_level_struct_in_file_FQ"; mixing the two would
        // send one operation's payload under the other's name.
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service2Definitions.__echoTopLevelStructInFileFQInput, converter);
        strBuilder.addStructField("param", param);
        TopLevelStructInFile result = null;
        // The definitions passed here must be the same FQ ones given to the builder above, and the
        // name must be the one registered by EchoTopLevelStructInFileFQApiMethod.
        result = (TopLevelStructInFile) invokeMethod(
                new MethodIdentifier(this.ifaceId, "echo_top_level_struct_in_file_FQ"), strBuilder,
                Service2Definitions.__echoTopLevelStructInFileFQInput,
                Service2Definitions.__echoTopLevelStructInFileFQOutput,
                /* errors */ null, invocationConfig);
        return result;
    }

    /**
     * @see
     * com.vmware.vapi.test.structures.Service2#echoTopLevelStructInFileFQ(
     * com.vmware.vapi.test.structures.TopLevelStructInFile, 
     * com.vmware.vapi.bindings.client.AsyncCallback)
     */
    @Override
    public void echoTopLevelStructInFileFQ(TopLevelStructInFile param, 
            AsyncCallback<TopLevelStructInFile> asyncCallback) {
        // Delegates with a null config to the full asynchronous FQ overload.
        echoTopLevelStructInFileFQ(param, asyncCallback, (InvocationConfig) null);
    }
    /**
     * @see
     * com.vmware.vapi.test.structures.Service2#echoTopLevelStructInFileFQ(
     * com.vmware.vapi.test.structures.TopLevelStructInFile, 
     * com.vmware.vapi.bindings.client.AsyncCallback, 
     * com.vmware.vapi.bindings.client.InvocationConfig)
     */
    @Override
    public void echoTopLevelStructInFileFQ(TopLevelStructInFile param, 
            AsyncCallback<TopLevelStructInFile> asyncCallback, 
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service2Definitions.__echoTopLevelStructInFileFQInput, converter);
        strBuilder.addStructField("param", param);
        // The result or error is delivered through asyncCallback, as in the non-FQ asynchronous
        // variant.
        invokeMethodAsync(
                new MethodIdentifier(this.ifaceId, "echo_top_level_struct_in_file_FQ"), strBuilder,
                Service2Definitions.__echoTopLevelStructInFileFQInput,
                Service2Definitions.__echoTopLevelStructInFileFQOutput,
                /* errors */ null, invocationConfig, asyncCallback);
    }

}
