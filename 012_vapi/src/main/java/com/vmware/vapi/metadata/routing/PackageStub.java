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

/**
 * The Package interface provides metadata about loaded packages
 */
public class PackageStub extends Stub implements Package  {
    /**
     * Initialize the PackageStub
     *
     * @param apiProvider The api provider to be used to invoke requests.
     * @param config Stub configuration specifying the parameters which should be
     *                used to invoke all methods on the stub.
     */
    public PackageStub(ApiProvider apiProvider, StubConfigurationBase config) {
        // Must equal the identifier the server skeletons register,
        // "com.vmware.vapi.metadata.routing.package".
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.routing.package"), config);
    }


    /**
     * @return All registered packages
     * <ul>
     *   <li>The return value will contain a list of string.
     * </ul>
     */
    @Override
    public List<String> list() {
        // Delegates with a null InvocationConfig.
        return this.list((InvocationConfig) null);
    }


    /**
     * @return All registered packages
     * <ul>
     *   <li>The return value will contain a list of string.
     * </ul>
     */
    @Override
    public List<String> list(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(PackageDefinitions.__listInput, converter);
        List<String> result = null;
        // list declares no error types (null), unlike get. The result is an unchecked cast of
        // whatever invokeMethod returns for __listOutput.
        result = (List<String>) invokeMethod(new MethodIdentifier(ifaceId, "list"), strBuilder, PackageDefinitions.__listInput, PackageDefinitions.__listOutput, null, invocationConfig);
        return result;
    }


    /**
     * @param asyncCallback To be notified when the operation succeeds or fails to complete.
     */
    @Override
    public void list(AsyncCallback<List<String>> asyncCallback) {
        // Delegates with a null InvocationConfig.
        this.list(asyncCallback, (InvocationConfig) null);
    }


    /**
     * @param asyncCallback To be notified when the operation succeeds or fails to complete.
     */
    @Override
    public void list(AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(PackageDefinitions.__listInput, converter);
        // The outcome, success or failure, goes to asyncCallback rather than being returned.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "list"), strBuilder, PackageDefinitions.__listInput, PackageDefinitions.__listOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * @param packageId The package Id to get information for
     * @return The information of the package ID specified
     * <ul>
     *   <li>The return value will be of type {@link PackageInfo}.
     * </ul>
     * <ul>
     *   <li>Raised if the Package ID is not found
     * </ul>
     */
    @Override
    public PackageInfo get(String packageId) {
        // Delegates with a null InvocationConfig.
        return this.get(packageId, (InvocationConfig) null);
    }


    /**
     * @param packageId The package Id to get information for
     * @return The information of the package ID specified
     * <ul>
     *   <li>The return value will be of type {@link PackageInfo}.
     * </ul>
     * <ul>
     *   <li>Raised if the Package ID is not found
     * </ul>
     */
    @Override
    public PackageInfo get(String packageId, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(PackageDefinitions.__getInput, converter);
        // The key must match "package_id" in __getInput, which is the name the server side reads.
        strBuilder.addStructField("package_id", packageId);
        PackageInfo result = null;
        // notFound is the only declared error type. The sync and async get must pass the same
        // list.
        result = (PackageInfo) invokeMethod(new MethodIdentifier(ifaceId, "get"), strBuilder, PackageDefinitions.__getInput, PackageDefinitions.__getOutput, Arrays.<Type>asList(new TypeReference<StructType>() {
                public StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                }
            }), invocationConfig);
        return result;
    }


    /**
     * @param packageId The package Id to get information for
     * @param asyncCallback To be notified when the operation succeeds or fails to complete.
     */
    @Override
    public void get(String packageId, AsyncCallback<PackageInfo> asyncCallback) {
        // Delegates with a null InvocationConfig.
        this.get(packageId, asyncCallback, (InvocationConfig) null);
    }


    /**
     * @param packageId The package Id to get information for
     * @param asyncCallback To be notified when the operation succeeds or fails to complete.
     */
    @Override
    public void get(String packageId, AsyncCallback<PackageInfo> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(PackageDefinitions.__getInput, converter);
        // Uses the same field name as the sync get. Keep the two in step.
        strBuilder.addStructField("package_id", packageId);
        // Uses the same notFound list as the sync get. The result or error reaches asyncCallback.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "get"), strBuilder, PackageDefinitions.__getInput, PackageDefinitions.__getOutput, Arrays.<Type>asList(new TypeReference<StructType>() {
                public StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                }
            }), invocationConfig, asyncCallback);
    }
}
