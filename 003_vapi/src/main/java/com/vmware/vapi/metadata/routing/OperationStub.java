/*
 * Client proxy for the operation metadata service. It packs the arguments into input structs with
 * the OperationDefinitions types and sends them through the Stub base class to the provider given
 * at construction. The base class returns the converted result or passes it to a callback. The
 * shorter overloads call the full ones with a null InvocationConfig, so the full overloads carry
 * all the logic. Synchronous calls return the value cast from invokeMethod, while asynchronous
 * calls return at once and report through the AsyncCallback.
 */
package com.vmware.vapi.metadata.routing;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;
import java.util.List;

public class OperationStub extends Stub implements Operation {
    public OperationStub(
        final ApiProvider provider,
        final StubConfigurationBase config) {
        // The interface identifier must equal the one the server skeleton registers, because each
        // MethodIdentifier below is built from this.ifaceId.
        super(provider, new InterfaceIdentifier("com.vmware.vapi.metadata.routing.operation"), config);
    }

    @Override
    public List<String> list(java.lang.String service_name) {
        // The cast to InvocationConfig is needed so that the null argument picks the config
        // overload rather than the callback one.
        return list(service_name, (InvocationConfig) null);
    }

    @Override
    public List<String> list(java.lang.String service_name,
                                               InvocationConfig _config) {
        List<String> result = null;
        // The builder checks and converts each field against __listInput with the stub's
        // converter, so the field name must match the definition.
        StructValueBuilder strBuilder = new StructValueBuilder(OperationDefinitions.__listInput, converter);
        strBuilder.addStructField("service_name", service_name);
        // invokeMethod converts the output with __listOutput, and the cast depends on that being a
        // list of identifier strings. The null errors argument means no specific error types are
        // declared for list.
        result = (List<String>) invokeMethod(
            new MethodIdentifier(this.ifaceId, "list"),
            strBuilder,
            OperationDefinitions.__listInput,
            OperationDefinitions.__listOutput,
            null,
            _config
        );
        return result;
    }

  @Override
  public void list(java.lang.String service_name,
                           AsyncCallback<List<String>> callback) {
      list(service_name, callback, (InvocationConfig) null);
  }


  @Override
  public void list(java.lang.String service_name,
                           AsyncCallback<List<String>> callback,
                           InvocationConfig _config) {
        StructValueBuilder strBuilder = new StructValueBuilder(OperationDefinitions.__listInput, converter);
        strBuilder.addStructField("service_name", service_name);
        // Unlike the synchronous form, this returns at once; the converted list or the error goes
        // to the callback.
        invokeMethodAsync(
            new MethodIdentifier(this.ifaceId, "list"),
            strBuilder,
            OperationDefinitions.__listInput,
            OperationDefinitions.__listOutput,
            null,
            _config,
            callback
        );
    }

    @Override
    public OperationInfo get(java.lang.String service_name, java.lang.String operation_name) {
        // Delegates with a null config, cast to pick the config overload over the callback
        // overload.
        return get(service_name, operation_name, (InvocationConfig) null);
    }

    @Override
    public OperationInfo get(java.lang.String service_name, java.lang.String operation_name,
                                        InvocationConfig _config) {
        OperationInfo result = null;
        // Both identifier fields must be added to match the two fields declared in __getInput.
        StructValueBuilder strBuilder = new StructValueBuilder(OperationDefinitions.__getInput, converter);
        strBuilder.addStructField("service_name", service_name);
        strBuilder.addStructField("operation_name", operation_name);
        // The declared notFound error type matches the one in the server skeleton's "get" method,
        // so that error can be mapped to its binding type on the client side.
        result = (OperationInfo) invokeMethod(
            new MethodIdentifier(this.ifaceId, "get"),
            strBuilder,
            OperationDefinitions.__getInput,
            OperationDefinitions.__getOutput,
            Arrays.<Type>asList(
                new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                }
                }
            ),
            _config
        );
        return result;
    }

  @Override
  public void get(java.lang.String service_name, java.lang.String operation_name,
                          AsyncCallback<OperationInfo> callback) {
      get(service_name, operation_name, callback, (InvocationConfig) null);
  }


  @Override
  public void get(java.lang.String service_name, java.lang.String operation_name,
                          AsyncCallback<OperationInfo> callback,
                          InvocationConfig _config) {
        StructValueBuilder strBuilder = new StructValueBuilder(OperationDefinitions.__getInput, converter);
        strBuilder.addStructField("service_name", service_name);
        strBuilder.addStructField("operation_name", operation_name);
        // Same arguments as the synchronous get, including the notFound error type; the
        // OperationInfo or the error is passed to the callback rather than returned.
        invokeMethodAsync(
            new MethodIdentifier(this.ifaceId, "get"),
            strBuilder,
            OperationDefinitions.__getInput,
            OperationDefinitions.__getOutput,
            Arrays.<Type>asList(
                new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                }
                }
            ),
            _config,
            callback
        );
    }
}
