/*
 * Client proxy that implements Package by sending calls through the Stub base class to an
 * ApiProvider. Each form without an InvocationConfig forwards to the fuller form. The full forms
 * build an input StructValue from PackageDefinitions and name the method by the interface
 * identifier and method name. They then call invokeMethod for a blocking result or
 * invokeMethodAsync to deliver it to an AsyncCallback. get declares the standard notFound error
 * type, while list declares none.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;
import java.util.List;

public class PackageStub
        extends Stub
        implements Package {
    public PackageStub(ApiProvider apiProvider,
                       StubConfigurationBase config) {
        // This identifier equals the one under which PackageApiInterface and
        // PackageSyncApiInterface register.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.union.package"), config);
    }

	public List<String> list() {
		// The cast to InvocationConfig picks the config overload, since a bare null would be
		// ambiguous with the AsyncCallback overload.
		return list((InvocationConfig)null);
	}

	@SuppressWarnings("unchecked")
	public List<String> list(InvocationConfig invocationConfig) {
		// The list input has no fields, so the builder is passed on without any addStructField
		// call; converter is inherited from Stub.
		StructValueBuilder strBuilder = new StructValueBuilder(PackageDefinitions.__listInput,
		                                                       converter);
		@SuppressWarnings("unused")
		java.util.List<String> result = null;
		// invokeMethod returns the converted output, cast here to List<String>, which is why the
		// method suppresses unchecked warnings; the null argument declares no error types.
		result = (java.util.List<String>) invokeMethod(new MethodIdentifier(ifaceId, "list"),
		                                               strBuilder, PackageDefinitions.__listInput,
		                                               PackageDefinitions.__listOutput,
		                                               null, invocationConfig);
		return result;
	}
	public void list(AsyncCallback<List<String>> asyncCallback) {
		list(asyncCallback, (InvocationConfig)null);
	}

	public void list(AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(PackageDefinitions.__listInput,
		                                                       converter);
		// The outcome is delivered to asyncCallback rather than returned.
		invokeMethodAsync(new MethodIdentifier(ifaceId, "list"), strBuilder, PackageDefinitions.__listInput,
		                  PackageDefinitions.__listOutput,
		                  null, invocationConfig, asyncCallback);
	}
	
	public PackageInfo get(String name) {
		return get(name, (InvocationConfig)null);
	}

	@SuppressWarnings("unchecked")
	public PackageInfo get(String name, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(PackageDefinitions.__getInput,
		                                                       converter);
		// For example, get("p") produces an input struct whose name field holds p.
		strBuilder.addStructField("name", name);
		@SuppressWarnings("unused")
		com.vmware.vapi.metadata.union.PackageInfo result = null;
		// The notFound error type is given through a TypeReference, so that structure is resolved
		// only when resolve() is called.
		result = (com.vmware.vapi.metadata.union.PackageInfo) invokeMethod(new MethodIdentifier(ifaceId, "get"),
		                                                                   strBuilder, PackageDefinitions.__getInput,
		                                                                   PackageDefinitions.__getOutput,
		                                                                   Arrays.asList(new com.vmware.vapi.bindings.type.Type[]{new TypeReference<StructType>() {
		                                                                       public StructType resolve() {
		                                                                           return com.vmware.vapi.std.errors.StructDefinitions.notFound;
		                                                                       }
		                                                                   }}), invocationConfig);
		return result;
	}
	public void get(String name, AsyncCallback<PackageInfo> asyncCallback) {
		get(name, asyncCallback, (InvocationConfig)null);
	}

	/**
	 * Builds the same input and passes the same notFound error type as the blocking get, but hands
	 * the outcome to asyncCallback.
	 */
	public void get(String name, AsyncCallback<PackageInfo> asyncCallback, InvocationConfig invocationConfig) {
		StructValueBuilder strBuilder = new StructValueBuilder(PackageDefinitions.__getInput,
		                                                       converter);
		strBuilder.addStructField("name", name);
		invokeMethodAsync(new MethodIdentifier(ifaceId, "get"), strBuilder, PackageDefinitions.__getInput,
		                  PackageDefinitions.__getOutput,
		                  Arrays.asList(new com.vmware.vapi.bindings.type.Type[]{new TypeReference<StructType>() {
		                                    public StructType resolve() {
		                                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
		                                    }
		                                }}), invocationConfig, asyncCallback);
	}

}
