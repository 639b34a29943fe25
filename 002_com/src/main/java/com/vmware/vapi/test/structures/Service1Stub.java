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
 * Client stub for service1. Each operation comes in synchronous and asynchronous forms, each with
 * and without an InvocationConfig. The forms without one pass null so the default invocation
 * applies.
 */
public class Service1Stub extends Stub implements Service1 {

    public Service1Stub(ApiProvider apiProvider, StubConfigurationBase config) {
        // The interface id is combined with each operation name below into a MethodIdentifier.
        // Both strings must match the names the provider serves. No OperationDef entries are
        // registered here.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.structures.service1"),
            config, Arrays.<OperationDef>asList());
    }

    // Operations

    /* (non-Javadoc)
     * @see com.vmware.vapi.test.structures.Service1#echoTopLevelStruct(com.vmware.vapi.test.structures.TopLevelStruct)
     */
    @Override
    public TopLevelStruct echoTopLevelStruct(TopLevelStruct param) {
        // The cast is required. A bare null would match both the InvocationConfig and the
        // AsyncCallback two-argument overloads, and the call would not compile.
        return this.echoTopLevelStruct(param, (InvocationConfig)null);
    }

    /**
     * Invoke operation echo_top_level_struct with the specified method arguments.
     *
     * @param param
     *     Input parameter
     * @param invocationConfig
     *     Invocation config to override the default invocation.
     * @return
     *     TopLevelStruct which is the return value of the synchronous operation.
     *
     */
    @Override
    public TopLevelStruct echoTopLevelStruct(
            TopLevelStruct param, InvocationConfig invocationConfig) {
        // The builder and invokeMethod get the same input type, so the struct that is built and
        // the struct that is declared cannot diverge.
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__echoTopLevelStructInput, this.converter);

        // The name "param" must equal the single key in the input type's fields in
        // Service1Definitions.
        strBuilder.addStructField("param", param);

        // Execute operation by invoking the API provider from the stub
        TopLevelStruct result = null;
        // The output type passed here decides how the returned value is converted to
        // TopLevelStruct. This call blocks until the result is available.
        result = invokeMethod(
                            new MethodIdentifier(ifaceId, "echo_top_level_struct"),
                            strBuilder,
                            Service1Definitions.__echoTopLevelStructInput,
                            Service1Definitions.__echoTopLevelStructOutput,
                            null,
                            invocationConfig
        );
        return result;
    }

    /* (non-Javadoc)
     * @see com.vmware.vapi.test.structures.Service1#echoTopLevelStruct(com.vmware.vapi.test.structures.TopLevelStruct, com.vmware.vapi.bindings.client.AsyncCallback)
     */
    @Override
    public void echoTopLevelStruct(TopLevelStruct param, AsyncCallback<TopLevelStruct> asyncCallback) {
        // Null selects the default invocation, as in the synchronous overload.
        this.echoTopLevelStruct(param, asyncCallback, (InvocationConfig)null);
    }

    /**
     * Invoke operation echo_top_level_struct with the specified method arguments.
     *
     * @param param
     *     Input parameter
     * @param asyncCallback
     *     Callback which will be invoked with the result of the asynchronous operation.
     * @param invocationConfig
     *     Invocation config to override the default invocation.
     *
     */
    @Override
    public void echoTopLevelStruct(TopLevelStruct param,
            AsyncCallback<TopLevelStruct> asyncCallback,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__echoTopLevelStructInput, this.converter);

        // Unlike the synchronous form, this method returns without a result. The outcome is handed
        // to asyncCallback by invokeMethodAsync.
        strBuilder.addStructField("param", param);

        // Execute operation by invoking the API provider from the stub
        invokeMethodAsync(
                         new MethodIdentifier(ifaceId, "echo_top_level_struct"),
                         strBuilder,
                         Service1Definitions.__echoTopLevelStructInput,
                         Service1Definitions.__echoTopLevelStructOutput,
                         null,
                         invocationConfig,
                         asyncCallback
        );
    }

    /* (non-Javadoc)
     * @see com.vmware.vapi.test.structures.Service1#echoTopLevelOptionalFieldStruct(com.vmware.vapi.test.structures.TopLevelOptionalFieldStruct)
     */
    @Override
    public TopLevelOptionalFieldStruct echoTopLevelOptionalFieldStruct(TopLevelOptionalFieldStruct param) {
        // Cast needed to pick the InvocationConfig overload over the AsyncCallback one.
        return this.echoTopLevelOptionalFieldStruct(param, (InvocationConfig)null);
    }

    /**
     * Invoke operation echo_top_level_optional_field_struct with the specified method arguments.
     *
     * @param param
     *     Input parameter
     * @param invocationConfig
     *     Invocation config to override the default invocation.
     * @return
     *     TopLevelOptionalFieldStruct which is the return value of the synchronous operation.
     *
     */
    @Override
    public TopLevelOptionalFieldStruct echoTopLevelOptionalFieldStruct(
            TopLevelOptionalFieldStruct param, InvocationConfig invocationConfig) {
        // Uses the optional-field input type, whose param resolves to topLevelOptionalFieldStruct.
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__echoTopLevelOptionalFieldStructInput, this.converter);

        // Must match the "param" key of __echoTopLevelOptionalFieldStructInput.
        strBuilder.addStructField("param", param);

        // Execute operation by invoking the API provider from the stub
        TopLevelOptionalFieldStruct result = null;
        // The operation name must match the one the provider registers for this interface.
        result = invokeMethod(
                            new MethodIdentifier(
                                    ifaceId,
                                    "echo_top_level_optional_field_struct"),
                            strBuilder,
                            Service1Definitions.__echoTopLevelOptionalFieldStructInput,
                            Service1Definitions.__echoTopLevelOptionalFieldStructOutput,
                            null,
                            invocationConfig
        );
        return result;
    }

    /* (non-Javadoc)
     * @see com.vmware.vapi.test.structures.Service1#echoTopLevelOptionalFieldStruct(com.vmware.vapi.test.structures.TopLevelOptionalFieldStruct, com.vmware.vapi.bindings.client.AsyncCallback)
     */
    @Override
    public void echoTopLevelOptionalFieldStruct(TopLevelOptionalFieldStruct param, AsyncCallback<TopLevelOptionalFieldStruct> asyncCallback) {
        // Null selects the default invocation.
        this.echoTopLevelOptionalFieldStruct(param, asyncCallback, (InvocationConfig)null);
    }

    /**
     * Invoke operation echo_top_level_optional_field_struct with the specified method arguments.
     *
     * @param param
     *     Input parameter
     * @param asyncCallback
     *     Callback which will be invoked with the result of the asynchronous operation.
     * @param invocationConfig
     *     Invocation config to override the default invocation.
     *
     */
    @Override
    public void echoTopLevelOptionalFieldStruct(TopLevelOptionalFieldStruct param,
            AsyncCallback<TopLevelOptionalFieldStruct> asyncCallback,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__echoTopLevelOptionalFieldStructInput, this.converter);

        // The result arrives only through asyncCallback.
        strBuilder.addStructField("param", param);

        // Execute operation by invoking the API provider from the stub
        invokeMethodAsync(
                         new MethodIdentifier(
                                 ifaceId,
                                 "echo_top_level_optional_field_struct"),
                         strBuilder,
                         Service1Definitions.__echoTopLevelOptionalFieldStructInput,
                         Service1Definitions.__echoTopLevelOptionalFieldStructOutput,
                         null,
                         invocationConfig,
                         asyncCallback
        );
    }

    /* (non-Javadoc)
     * @see com.vmware.vapi.test.structures.Service1#echoTopLevelStructInFile(com.vmware.vapi.test.structures.TopLevelStructInFile)
     */
    @Override
    public TopLevelStructInFile echoTopLevelStructInFile(TopLevelStructInFile param) {
        // Cast needed to pick the InvocationConfig overload over the AsyncCallback one.
        return this.echoTopLevelStructInFile(param, (InvocationConfig)null);
    }

    /**
     * Invoke operation echo_top_level_struct_in_file with the specified method arguments.
     *
     * @param param
     *     Input parameter
     * @param invocationConfig
     *     Invocation config to override the default invocation.
     * @return
     *     TopLevelStructInFile which is the return value of the synchronous operation.
     *
     */
    @Override
    public TopLevelStructInFile echoTopLevelStructInFile(
            TopLevelStructInFile param, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__echoTopLevelStructInFileInput, this.converter);

        // Must match the "param" key of __echoTopLevelStructInFileInput.
        strBuilder.addStructField("param", param);

        // Execute operation by invoking the API provider from the stub
        TopLevelStructInFile result = null;
        // The output type resolves to StructDefinitions.topLevelStructInFile, the same struct as
        // the input.
        result = invokeMethod(
                            new MethodIdentifier(
                                    ifaceId,
                                    "echo_top_level_struct_in_file"),
                            strBuilder,
                            Service1Definitions.__echoTopLevelStructInFileInput,
                            Service1Definitions.__echoTopLevelStructInFileOutput,
                            null,
                            invocationConfig
        );
        return result;
    }

    /* (non-Javadoc)
     * @see com.vmware.vapi.test.structures.Service1#echoTopLevelStructInFile(com.vmware.vapi.test.structures.TopLevelStructInFile, com.vmware.vapi.bindings.client.AsyncCallback)
     */
    @Override
    public void echoTopLevelStructInFile(TopLevelStructInFile param, AsyncCallback<TopLevelStructInFile> asyncCallback) {
        // Null selects the default invocation.
        this.echoTopLevelStructInFile(param, asyncCallback, (InvocationConfig)null);
    }

    /**
     * Invoke operation echo_top_level_struct_in_file with the specified method arguments.
     *
     * @param param
     *     Input parameter
     * @param asyncCallback
     *     Callback which will be invoked with the result of the asynchronous operation.
     * @param invocationConfig
     *     Invocation config to override the default invocation.
     *
     */
    @Override
    public void echoTopLevelStructInFile(TopLevelStructInFile param,
            AsyncCallback<TopLevelStructInFile> asyncCallback,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__echoTopLevelStructInFileInput, this.converter);

        // The result arrives only through asyncCallback.
        strBuilder.addStructField("param", param);

        // Execute operation by invoking the API provider from the stub
        invokeMethodAsync(
                         new MethodIdentifier(
                                 ifaceId,
                                 "echo_top_level_struct_in_file"),
                         strBuilder,
                         Service1Definitions.__echoTopLevelStructInFileInput,
                         Service1Definitions.__echoTopLevelStructInFileOutput,
                         null,
                         invocationConfig,
                         asyncCallback
        );
    }

    /* (non-Javadoc)
     * @see com.vmware.vapi.test.structures.Service1#echoTopLevelStructInFileFQ(com.vmware.vapi.test.structures.TopLevelStructInFile)
     */
    @Override
    public TopLevelStructInFile echoTopLevelStructInFileFQ(TopLevelStructInFile param) {
        // Same Java types as echoTopLevelStructInFile. Only the operation name sent,
        // echo_top_level_struct_in_file_FQ, differs, so the two must not be merged.
        return this.echoTopLevelStructInFileFQ(param, (InvocationConfig)null);
    }

    /**
     * Invoke operation echo_top_level_struct_in_file_FQ with the specified method arguments.
     *
     * @param param
     *     Input parameter
     * @param invocationConfig
     *     Invocation config to override the default invocation.
     * @return
     *     TopLevelStructInFile which is the return value of the synchronous operation.
     *
     */
    @Override
    public TopLevelStructInFile echoTopLevelStructInFileFQ(
            TopLevelStructInFile param, InvocationConfig invocationConfig) {
        // Uses the FQ input type. It holds the same struct as the non-FQ one but is a separate
        // definition.
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__echoTopLevelStructInFileFQInput, this.converter);

        strBuilder.addStructField("param", param);

        // Execute operation by invoking the API provider from the stub
        TopLevelStructInFile result = null;
        // The name string must keep the _FQ suffix, or the call reaches the non-FQ operation
        // instead.
        result = invokeMethod(
                            new MethodIdentifier(
                                    ifaceId,
                                    "echo_top_level_struct_in_file_FQ"),
                            strBuilder,
                            Service1Definitions.__echoTopLevelStructInFileFQInput,
                            Service1Definitions.__echoTopLevelStructInFileFQOutput,
                            null,
                            invocationConfig
        );
        return result;
    }

    /* (non-Javadoc)
     * @see com.vmware.vapi.test.structures.Service1#echoTopLevelStructInFileFQ(com.vmware.vapi.test.structures.TopLevelStructInFile, com.vmware.vapi.bindings.client.AsyncCallback)
     */
    @Override
    public void echoTopLevelStructInFileFQ(TopLevelStructInFile param, AsyncCallback<TopLevelStructInFile> asyncCallback) {
        // Null selects the default invocation.
        this.echoTopLevelStructInFileFQ(param, asyncCallback, (InvocationConfig)null);
    }

    /**
     * Invoke operation echo_top_level_struct_in_file_FQ with the specified method arguments.
     *
     * @param param
     *     Input parameter
     * @param asyncCallback
     *     Callback which will be invoked with the result of the asynchronous operation.
     * @param invocationConfig
     *     Invocation config to override the default invocation.
     *
     */
    @Override
    public void echoTopLevelStructInFileFQ(TopLevelStructInFile param,
            AsyncCallback<TopLevelStructInFile> asyncCallback,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__echoTopLevelStructInFileFQInput, this.converter);

        // The result arrives only through asyncCallback.
        strBuilder.addStructField("param", param);

        // Execute operation by invoking the API provider from the stub
        invokeMethodAsync(
                         new MethodIdentifier(
                                 ifaceId,
                                 "echo_top_level_struct_in_file_FQ"),
                         strBuilder,
                         Service1Definitions.__echoTopLevelStructInFileFQInput,
                         Service1Definitions.__echoTopLevelStructInFileFQOutput,
                         null,
                         invocationConfig,
                         asyncCallback
        );
    }

    /* (non-Javadoc)
     * @see com.vmware.vapi.test.structures.Service1#echoNestedStruct(com.vmware.vapi.test.structures.Service1Types.NestedStruct)
     */
    @Override
    public NestedStruct echoNestedStruct(NestedStruct param) {
        // Cast needed to pick the InvocationConfig overload over the AsyncCallback one.
        return this.echoNestedStruct(param, (InvocationConfig)null);
    }

    /**
     * Invoke operation echo_nested_struct with the specified method arguments.
     *
     * @param param
     *     Input parameter
     * @param invocationConfig
     *     Invocation config to override the default invocation.
     * @return
     *     NestedStruct which is the return value of the synchronous operation.
     *
     */
    @Override
    public NestedStruct echoNestedStruct(
            NestedStruct param, InvocationConfig invocationConfig) {
        // The input type's param resolves to Service1Definitions.nestedStruct, whose field2 is
        // optional and whose field1 refers to topLevelStructInFile.
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__echoNestedStructInput, this.converter);

        // Must match the "param" key of __echoNestedStructInput.
        strBuilder.addStructField("param", param);

        // Execute operation by invoking the API provider from the stub
        NestedStruct result = null;
        // The output type resolves to nestedStruct, so the result is converted back to
        // NestedStruct.
        result = invokeMethod(
                            new MethodIdentifier(ifaceId, "echo_nested_struct"),
                            strBuilder,
                            Service1Definitions.__echoNestedStructInput,
                            Service1Definitions.__echoNestedStructOutput,
                            null,
                            invocationConfig
        );
        return result;
    }

    /* (non-Javadoc)
     * @see com.vmware.vapi.test.structures.Service1#echoNestedStruct(com.vmware.vapi.test.structures.Service1Types.NestedStruct, com.vmware.vapi.bindings.client.AsyncCallback)
     */
    @Override
    public void echoNestedStruct(NestedStruct param, AsyncCallback<NestedStruct> asyncCallback) {
        // Null selects the default invocation.
        this.echoNestedStruct(param, asyncCallback, (InvocationConfig)null);
    }

    /**
     * Invoke operation echo_nested_struct with the specified method arguments.
     *
     * @param param
     *     Input parameter
     * @param asyncCallback
     *     Callback which will be invoked with the result of the asynchronous operation.
     * @param invocationConfig
     *     Invocation config to override the default invocation.
     *
     */
    @Override
    public void echoNestedStruct(NestedStruct param,
            AsyncCallback<NestedStruct> asyncCallback,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__echoNestedStructInput, this.converter);

        // The result arrives only through asyncCallback.
        strBuilder.addStructField("param", param);

        // Execute operation by invoking the API provider from the stub
        invokeMethodAsync(
                         new MethodIdentifier(ifaceId, "echo_nested_struct"),
                         strBuilder,
                         Service1Definitions.__echoNestedStructInput,
                         Service1Definitions.__echoNestedStructOutput,
                         null,
                         invocationConfig,
                         asyncCallback
        );
    }

    /* (non-Javadoc)
     * @see com.vmware.vapi.test.structures.Service1#echoNestedStructFQ(com.vmware.vapi.test.structures.Service1Types.NestedStruct)
     */
    @Override
    public NestedStruct echoNestedStructFQ(NestedStruct param) {
        // Cast needed to pick the InvocationConfig overload over the AsyncCallback one.
        return this.echoNestedStructFQ(param, (InvocationConfig)null);
    }

    /**
     * Invoke operation echo_nested_struct_FQ with the specified method arguments.
     *
     * @param param
     *     Input parameter
     * @param invocationConfig
     *     Invocation config to override the default invocation.
     * @return
     *     NestedStruct which is the return value of the synchronous operation.
     *
     */
    @Override
    public NestedStruct echoNestedStructFQ(
            NestedStruct param, InvocationConfig invocationConfig) {
        // Same struct as echoNestedStruct but a separate input definition. Only the operation name
        // sent differs.
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__echoNestedStructFQInput, this.converter);

        strBuilder.addStructField("param", param);

        // Execute operation by invoking the API provider from the stub
        NestedStruct result = null;
        // The name string must keep the _FQ suffix, or the call reaches echo_nested_struct
        // instead.
        result = invokeMethod(
                            new MethodIdentifier(ifaceId, "echo_nested_struct_FQ"),
                            strBuilder,
                            Service1Definitions.__echoNestedStructFQInput,
                            Service1Definitions.__echoNestedStructFQOutput,
                            null,
                            invocationConfig
        );
        return result;
    }

    /* (non-Javadoc)
     * @see com.vmware.vapi.test.structures.Service1#echoNestedStructFQ(com.vmware.vapi.test.structures.Service1Types.NestedStruct, com.vmware.vapi.bindings.client.AsyncCallback)
     */
    @Override
    public void echoNestedStructFQ(NestedStruct param, AsyncCallback<NestedStruct> asyncCallback) {
        // Null selects the default invocation.
        this.echoNestedStructFQ(param, asyncCallback, (InvocationConfig)null);
    }

    /**
     * Invoke operation echo_nested_struct_FQ with the specified method arguments.
     *
     * @param param
     *     Input parameter
     * @param asyncCallback
     *     Callback which will be invoked with the result of the asynchronous operation.
     * @param invocationConfig
     *     Invocation config to override the default invocation.
     *
     */
    @Override
    public void echoNestedStructFQ(NestedStruct param,
            AsyncCallback<NestedStruct> asyncCallback,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                Service1Definitions.__echoNestedStructFQInput, this.converter);

        // The result arrives only through asyncCallback.
        strBuilder.addStructField("param", param);

        // Execute operation by invoking the API provider from the stub
        invokeMethodAsync(
                         new MethodIdentifier(ifaceId, "echo_nested_struct_FQ"),
                         strBuilder,
                         Service1Definitions.__echoNestedStructFQInput,
                         Service1Definitions.__echoNestedStructFQOutput,
                         null,
                         invocationConfig,
                         asyncCallback
        );
    }

}
