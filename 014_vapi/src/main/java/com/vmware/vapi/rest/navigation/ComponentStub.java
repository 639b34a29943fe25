/*
 * Client-side proxy for the component listing operation. Each call packs base_url into a struct
 * matching the list input definition and invokes "list" on the service identifier through the
 * ApiProvider given at construction. The overloads without a config pass null. The synchronous
 * pair returns the list, while the callback pair hands the result to the AsyncCallback instead of
 * returning it.
 */
package com.vmware.vapi.rest.navigation;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;
import com.vmware.vapi.internal.bindings.TypeConverter;

import java.util.List;

/**
 * <p>
 * The <tt>com.vmware.vapi.rest.navigation.Component</tt> class provides methods
 * to retrieve a component-oriented view of the REST links directory.
 * </p>
 */
public class ComponentStub extends Stub implements
    Component {


    public ComponentStub(ApiProvider apiProvider,
                         TypeConverter typeConverter, StubConfigurationBase cfg) {
        super(apiProvider, typeConverter, new InterfaceIdentifier(
            ComponentTypes._VAPI_SERVICE_ID), cfg);
    }


    public ComponentStub(ApiProvider apiProvider, StubConfigurationBase cfg) {
        this(apiProvider, null, cfg);
    }


    @Override
    public List<Info> list(String baseUrl) {
        // The cast selects the InvocationConfig overload, since a bare null would also match the
        // AsyncCallback one.
        return list(baseUrl, (InvocationConfig) null);
    }


    @Override
    public List<Info> list(String baseUrl, InvocationConfig config) {
        StructValueBuilder _svb = new StructValueBuilder(
            ComponentDefinitions.__listInput, converter);

        // The field name must match the one the server-side skeletons read with valueForField.
        _svb.addStructField("base_url", baseUrl);

        List<Info> _result = null;
        // __listOutput is passed alongside the input definition so that the reply can be returned
        // as the typed List<Info>.
        _result = invokeMethod(new MethodIdentifier(ifaceId, "list"), _svb,
            ComponentDefinitions.__listInput,
            ComponentDefinitions.__listOutput, null, config);

        return _result;
    }


    @Override
    public void list(String baseUrl, AsyncCallback<List<Info>> _callback) {
        list(baseUrl, _callback, (InvocationConfig) null);
    }


    @Override
    public void list(String baseUrl, AsyncCallback<List<Info>> _callback,
                     InvocationConfig config) {
        StructValueBuilder _svb = new StructValueBuilder(
            ComponentDefinitions.__listInput, converter);

        _svb.addStructField("base_url", baseUrl);

        invokeMethodAsync(new MethodIdentifier(ifaceId, "list"), _svb,
            ComponentDefinitions.__listInput,
            ComponentDefinitions.__listOutput, null, config, _callback);
    }

}
