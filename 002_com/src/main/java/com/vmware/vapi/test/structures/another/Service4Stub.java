/*
 * Client-side proxy for the service4 interface, where every echoTopLevelStructFQ overload ends up
 * in one of two full forms. Each full form packs the argument into a struct under the field
 * "param". It then passes that struct, with the input and output definitions, to the inherited
 * invokeMethod or invokeMethodAsync for the operation "echo_top_level_struct_FQ". The shorter
 * overloads pass a null InvocationConfig on to the full forms. The synchronous form casts and
 * returns the result, while the asynchronous form hands the outcome to the caller's callback.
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

public class Service4Stub extends Stub implements Service4 {

    public Service4Stub(ApiProvider apiProvider,
                        StubConfigurationBase config) {
        // The interface identifier is the same string the server skeleton in this package
        // registers with. No operation definitions are passed, so each method builds its
        // MethodIdentifier from ifaceId at call time.
        super(apiProvider,
            new InterfaceIdentifier("com.vmware.vapi.test.structures.another.service4"),
            config,
            Arrays.asList(new OperationDef[0]));
    }

    public TopLevelStructInFile echoTopLevelStructFQ(TopLevelStructInFile param) {
        return echoTopLevelStructFQ(param, (InvocationConfig) null);
    }




    public TopLevelStructInFile echoTopLevelStructFQ(TopLevelStructInFile param, InvocationConfig _invocationConfig) {
        // The builder converts param with the inherited converter against the input struct type.
        // The field name "param" is the same key the server side extracts.
        StructValueBuilder strBuilder = new StructValueBuilder(Service4Definitions.__echoTopLevelStructFQInput, converter);
        strBuilder.addStructField("param", param);

        TopLevelStructInFile _result = null;
        // invokeMethod's result is cast to the output binding type, so a value of another type
        // would fail with a ClassCastException here.
        _result = (TopLevelStructInFile) invokeMethod(new MethodIdentifier(ifaceId, "echo_top_level_struct_FQ"), strBuilder, Service4Definitions.__echoTopLevelStructFQInput, Service4Definitions.__echoTopLevelStructFQOutput, null, _invocationConfig);

        return _result;
    }




    public void echoTopLevelStructFQ(TopLevelStructInFile param, AsyncCallback<TopLevelStructInFile> asyncCallback) {
        echoTopLevelStructFQ(param, asyncCallback, (InvocationConfig) null);
    }




    public void echoTopLevelStructFQ(TopLevelStructInFile param, AsyncCallback<TopLevelStructInFile> asyncCallback, InvocationConfig _invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service4Definitions.__echoTopLevelStructFQInput, converter);
        strBuilder.addStructField("param", param);

        // Nothing is returned; the result or error reaches the caller only through asyncCallback.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "echo_top_level_struct_FQ"), strBuilder, Service4Definitions.__echoTopLevelStructFQInput, Service4Definitions.__echoTopLevelStructFQOutput, null, _invocationConfig, asyncCallback);
    }
}
