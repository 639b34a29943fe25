/*
 * Client stub for the echo_3_D operation. Every call packs its two arguments into a struct
 * described by __echo3DInput and hands that struct to the invoke methods inherited from Stub,
 * together with a "echo_3_D" method identifier and __echo3DOutput. The overloads without an
 * InvocationConfig delegate to the ones that take it, passing null. The blocking form returns the
 * result cast to Sample12, and the callback form delivers the outcome to the callback instead of
 * returning it.
 */
package com.vmware.vapi.test.naming;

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
 * Client stub implementation for the <code>com.vmware.vapi.test.naming.vAPI_1_2_canonical</code>
 * interface
 */
public class VAPI12CanonicalStub extends Stub implements VAPI12Canonical {

    public VAPI12CanonicalStub(ApiProvider apiProvider,
            StubConfigurationBase config) {
        // The interface name must be exactly the one the server skeletons register, or the calls
        // won't match; the OperationDef list passed here is empty.
        super(apiProvider,
                new InterfaceIdentifier("com.vmware.vapi.test.naming.vAPI_1_2_canonical"),
                config, Arrays.asList(new OperationDef[] {
                        }));
    }

    @Override
    public VAPI12CanonicalTypes.Sample12 echo3D(boolean isCDRom, Boolean vDSPort12) {
        return echo3D(isCDRom, vDSPort12, (InvocationConfig)null);
    }

    @Override
    public VAPI12CanonicalTypes.Sample12 echo3D(boolean isCDRom, Boolean vDSPort12, InvocationConfig invocationConfig) {
        // converter and ifaceId come from the Stub base class.
        StructValueBuilder strBuilder = new StructValueBuilder(VAPI12CanonicalDefinitions.__echo3DInput, converter);
        // The field names must match the keys in __echo3DInput. isCDRom is autoboxed, and
        // vDSPort12 may be null because that input field is optional.
        strBuilder.addStructField("is_CD_rom", isCDRom);
        strBuilder.addStructField("vDS_port_1_2", vDSPort12);
        VAPI12CanonicalTypes.Sample12 result = null;
        // invokeMethod returns an Object; the cast holds because __echo3DOutput resolves to
        // sample12, whose binding class is Sample12.
        result = (VAPI12CanonicalTypes.Sample12) invokeMethod(
                new MethodIdentifier(ifaceId, "echo_3_D"),
                strBuilder,
                VAPI12CanonicalDefinitions.__echo3DInput,
                VAPI12CanonicalDefinitions.__echo3DOutput, null, invocationConfig);
        return result;
    }

    @Override
    public void echo3D(boolean isCDRom, Boolean vDSPort12, AsyncCallback<VAPI12CanonicalTypes.Sample12> asyncCallback) {
        echo3D(isCDRom, vDSPort12, asyncCallback, (InvocationConfig)null);
    }

    @Override
    public void echo3D(boolean isCDRom, Boolean vDSPort12, AsyncCallback<VAPI12CanonicalTypes.Sample12> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(VAPI12CanonicalDefinitions.__echo3DInput, converter);
        strBuilder.addStructField("is_CD_rom", isCDRom);
        strBuilder.addStructField("vDS_port_1_2", vDSPort12);
        // Nothing is returned here; the result or error reaches asyncCallback.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "echo_3_D"),
                strBuilder,
                VAPI12CanonicalDefinitions.__echo3DInput,
                VAPI12CanonicalDefinitions.__echo3DOutput, null, invocationConfig,
                asyncCallback);
    }
}
