/*
 * Client-side proxy for the remote interface com.vmware.vapi.admin.aggregator.provider, offering
 * add, reload, list, get and remove in both blocking and callback forms. Each operation has a
 * short overload that forwards a null InvocationConfig to a full overload. The full overload packs
 * its arguments into a StructValueBuilder typed by the matching input definition. It then hands
 * the method identifier, input and output types, declared error types and configuration to the
 * inherited invokeMethod or invokeMethodAsync. Blocking calls return the converted result, while
 * async calls hand it to the supplied AsyncCallback; the class declares no fields of its own.
 */
package com.vmware.vapi.admin.aggregator;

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

import java.net.URI;
import java.util.Arrays;
import java.util.List;

public class ProviderStub extends Stub
        implements
            Provider {
    /**
     * The identifier string is passed to the base class, and each call later builds its
     * MethodIdentifier from ifaceId plus the operation name; it is the same name the server
     * skeleton registers under.
     */
    public ProviderStub(ApiProvider provider, StubConfigurationBase config) {
        super(provider, new InterfaceIdentifier("com.vmware.vapi.admin.aggregator.provider"), config);
    }

    public void add(String name, URI url, String msg) {
        // The cast picks the InvocationConfig overload; a bare null would be ambiguous, because
        // the AsyncCallback overload has the same number of parameters.
        add(name, url, msg, ( InvocationConfig )null);
    }

    public void add(String name, URI url, String msg, InvocationConfig invocationConfig) {
        // The field names name, url and msg must agree with the names the server-side AddApiMethod
        // reads back from the same __addInput type, or the values will not line up.
        StructValueBuilder strBuilder = new StructValueBuilder(ProviderDefinitions.__addInput,
                                                              converter);
        strBuilder.addStructField("name", name);
        strBuilder.addStructField("url", url);
        strBuilder.addStructField("msg", msg);

        // Synchronous path whose result is discarded, since add returns nothing; the error list
        // names alreadyExists and invalidArgument, the two standard error structures declared for
        // add.
        invokeMethod(new MethodIdentifier(ifaceId, "add"),
                     strBuilder,
                     ProviderDefinitions.__addInput,
                     ProviderDefinitions.__addOutput,
                     Arrays.asList(new Type[] {
                             new TypeReference<StructType>() {
                                 // Wrapping each error type in an anonymous TypeReference defers
                                 // reading the StructDefinitions field until resolve() is called,
                                 // rather than reading it when this list is built.
                                 @Override
                                 public StructType resolve() {
                                     return com.vmware.vapi.std.errors.StructDefinitions.alreadyExists;
                                 }
                             },
                             new TypeReference<StructType>() {
                                 @Override
                                 public StructType resolve() {
                                     return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                                 }
                             }}),
                     invocationConfig);
    }

    public void add(String name, URI url, String msg, AsyncCallback<Void> asyncCallback) {
        // Same disambiguating cast as above, here choosing between the InvocationConfig and
        // AsyncCallback overloads at five parameters.
        add(name, url, msg, asyncCallback, ( InvocationConfig )null);
    }

    /**
     * Builds exactly the same input and error list as the synchronous overload; the only
     * difference is that the outcome is handed to asyncCallback instead of being returned.
     */
    public void add(String name, URI url, String msg, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ProviderDefinitions.__addInput,
                                                              converter);
        strBuilder.addStructField("name", name);
        strBuilder.addStructField("url", url);
        strBuilder.addStructField("msg", msg);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "add"),
                          strBuilder,
                          ProviderDefinitions.__addInput,
                          ProviderDefinitions.__addOutput,
                          Arrays.asList(new Type[] {
                                  new TypeReference<StructType>() {
                                      @Override
                                      public StructType resolve() {
                                          return com.vmware.vapi.std.errors.StructDefinitions.alreadyExists;
                                      }
                                  },
                                  new TypeReference<StructType>() {
                                      @Override
                                      public StructType resolve() {
                                          return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                                      }
                                  }}),
                          invocationConfig,
                          asyncCallback);
    }

    public void reload() {
        // The cast selects reload(InvocationConfig) over reload(AsyncCallback), which would
        // otherwise be ambiguous for a null argument.
        reload(( InvocationConfig )null);
    }

    public void reload(InvocationConfig invocationConfig) {
        // reload takes no arguments, so no fields are added to the builder before invoking.
        StructValueBuilder strBuilder = new StructValueBuilder(ProviderDefinitions.__reloadInput,
                                                              converter);
        // Passes null where add passes its error-type list, so no error structures are declared
        // for reload.
        invokeMethod(new MethodIdentifier(ifaceId, "reload"),
                     strBuilder,
                     ProviderDefinitions.__reloadInput,
                     ProviderDefinitions.__reloadOutput,
                     null,
                     invocationConfig);
    }

    public void reload(AsyncCallback<Void> asyncCallback) {
        reload(asyncCallback, ( InvocationConfig )null);
    }

    public void reload(AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ProviderDefinitions.__reloadInput,
                                                              converter);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "reload"),
                          strBuilder,
                          ProviderDefinitions.__reloadInput,
                          ProviderDefinitions.__reloadOutput,
                          null,
                          invocationConfig,
                          asyncCallback);
    }

    public List<String> list() {
        return list(( InvocationConfig )null);
    }

    /**
     * The Object returned by invokeMethod is cast to List<String>; because of erasure, only the
     * List type is checked at runtime, so the element type relies on conversion against
     * __listOutput.
     */
    public List<String> list(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ProviderDefinitions.__listInput,
                                                              converter);
        List<String> result = null;
        result = (List<String>) invokeMethod(new MethodIdentifier(ifaceId, "list"),
                     strBuilder,
                     ProviderDefinitions.__listInput,
                     ProviderDefinitions.__listOutput,
                     null,
                     invocationConfig);
        return result;
    }

    public void list(AsyncCallback<List<String>> asyncCallback) {
        list(asyncCallback, ( InvocationConfig )null);
    }

    /**
     * The list arrives through AsyncCallback<List<String>> instead of a return value; as with
     * reload, no error types are declared.
     */
    public void list(AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ProviderDefinitions.__listInput,
                                                              converter);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "list"),
                          strBuilder,
                          ProviderDefinitions.__listInput,
                          ProviderDefinitions.__listOutput,
                          null,
                          invocationConfig,
                          asyncCallback);
    }

    public ProviderTypes.Properties get(String name) {
        return get(name, ( InvocationConfig )null);
    }

    /**
     * Only the name is sent; the returned Properties carries url and msg, and notFound is the
     * single declared error type.
     */
    public ProviderTypes.Properties get(String name, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ProviderDefinitions.__getInput,
                                                              converter);
        strBuilder.addStructField("name", name);
        ProviderTypes.Properties result = null;
        result = (ProviderTypes.Properties) invokeMethod(new MethodIdentifier(ifaceId, "get"),
                     strBuilder,
                     ProviderDefinitions.__getInput,
                     ProviderDefinitions.__getOutput,
                     Arrays.asList(new Type[] {
                             new TypeReference<StructType>() {
                                 @Override
                                 public StructType resolve() {
                                     return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                 }
                             }}),
                     invocationConfig);
        return result;
    }

    public void get(String name, AsyncCallback<ProviderTypes.Properties> asyncCallback) {
        get(name, asyncCallback, ( InvocationConfig )null);
    }

    /**
     * Asynchronous twin of get, with the same input and the same notFound error; the Properties
     * result is delivered to asyncCallback.
     */
    public void get(String name, AsyncCallback<ProviderTypes.Properties> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ProviderDefinitions.__getInput,
                                                              converter);
        strBuilder.addStructField("name", name);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "get"),
                          strBuilder,
                          ProviderDefinitions.__getInput,
                          ProviderDefinitions.__getOutput,
                          Arrays.asList(new Type[] {
                                  new TypeReference<StructType>() {
                                      @Override
                                      public StructType resolve() {
                                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                      }
                                  }}),
                          invocationConfig,
                          asyncCallback);
    }

    public void remove(String name) {
        remove(name, ( InvocationConfig )null);
    }

    /**
     * Same shape as get but with no result to return; notFound is again the only declared error.
     */
    public void remove(String name, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ProviderDefinitions.__removeInput,
                                                              converter);
        strBuilder.addStructField("name", name);

        invokeMethod(new MethodIdentifier(ifaceId, "remove"),
                     strBuilder,
                     ProviderDefinitions.__removeInput,
                     ProviderDefinitions.__removeOutput,
                     Arrays.asList(new Type[] {
                             new TypeReference<StructType>() {
                                 @Override
                                 public StructType resolve() {
                                     return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                 }
                             }}),
                     invocationConfig);
    }

    public void remove(String name, AsyncCallback<Void> asyncCallback) {
        remove(name, asyncCallback, ( InvocationConfig )null);
    }

    /**
     * Asynchronous remove; completion is reported through an AsyncCallback<Void>.
     */
    public void remove(String name, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ProviderDefinitions.__removeInput,
                                                              converter);
        strBuilder.addStructField("name", name);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "remove"),
                          strBuilder,
                          ProviderDefinitions.__removeInput,
                          ProviderDefinitions.__removeOutput,
                          Arrays.asList(new Type[] {
                                  new TypeReference<StructType>() {
                                      @Override
                                      public StructType resolve() {
                                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                      }
                                  }}),
                          invocationConfig,
                          asyncCallback);
    }
}
