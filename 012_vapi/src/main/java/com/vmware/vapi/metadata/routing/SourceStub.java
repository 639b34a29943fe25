/*
 * Acts as the client-side proxy for the routing source interface. Each operation packs its
 * arguments into a request struct and sends it through the Stub base class, naming the method by
 * the interface identifier and the operation name. Every operation has four overloads: synchronous
 * or asynchronous, each with or without an InvocationConfig. The short forms pass a null config
 * and delegate to the full forms, which build the struct and call invokeMethod or
 * invokeMethodAsync. Field names, input and output definitions and declared error types mirror
 * what SourceApiInterface uses on the server, so a change on one side must be matched on the
 * other.
 */
package com.vmware.vapi.metadata.routing;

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

/**
 * Client stub for the
 * com.vmware.vapi.metadata.routing.source interface.
 */
public class SourceStub extends Stub implements Source {
    public SourceStub(ApiProvider apiProvider, StubConfigurationBase config) {
        // The interface name here must equal the one SourceApiInterface passes to its superclass,
        // or requests would address a different interface.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.routing.source"), config);
    }

    @Override
    public void create(String sourceId,
                       SourceTypes.CreateSpec spec) {

        // The InvocationConfig cast picks the config overload. A bare null would match both the
        // config and the AsyncCallback three-argument forms.
        create(sourceId,
               spec,
               (InvocationConfig) null);
    }

    @Override
    public void create(String sourceId,
                       SourceTypes.CreateSpec spec,
                       InvocationConfig invocationConfig) {

        // The builder is created from the create input definition and the stub's converter, the
        // same definition the server extracts with.
        StructValueBuilder strBuilder = new StructValueBuilder(SourceDefinitions.__createInput, converter);
        // These field names must match the keys SourceApiInterface reads with valueForField.
        // source_id and spec pair with its create extraction.
        strBuilder.addStructField("source_id", sourceId);
        strBuilder.addStructField("spec", spec);
        // Void is used as the type argument because create has no result, and the returned value
        // is discarded.
        this.<Void> invokeMethod(new MethodIdentifier(
                                        ifaceId,
                                        "create"),
                            strBuilder,
                            SourceDefinitions.__createInput,
                            SourceDefinitions.__createOutput,
                            Arrays.asList(new TypeReference<StructType>() {
                                              // The three error types appear in the same order as
                                              // in the server's create method: alreadyExists,
                                              // invalidArgument, notFound.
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
                                          },
                                          new TypeReference<StructType>() {
                                              @Override
                                              public StructType resolve() {
                                                  return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                              }
                                          }),
                            invocationConfig);
    }

    @Override
    public void create(String sourceId,
                       SourceTypes.CreateSpec spec,
                       AsyncCallback<Void> asyncCallback) {

        // Delegates to the full asynchronous form with a null InvocationConfig.
        create(sourceId,
               spec,
               asyncCallback,
               (InvocationConfig) null);
    }

    @Override
    public void create(String sourceId,
                       SourceTypes.CreateSpec spec,
                       AsyncCallback<Void> asyncCallback,
                       InvocationConfig invocationConfig) {

        // The request struct is built exactly as in the synchronous create, so both paths send the
        // same payload.
        StructValueBuilder strBuilder = new StructValueBuilder(SourceDefinitions.__createInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        strBuilder.addStructField("spec", spec);
        // The outcome is delivered through asyncCallback instead of being returned. The callback's
        // Void type matches create having no result.
        invokeMethodAsync(new MethodIdentifier(
                                ifaceId,
                                "create"),
                    strBuilder,
                    SourceDefinitions.__createInput,
                    SourceDefinitions.__createOutput,
                    Arrays.asList(new TypeReference<StructType>() {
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
                                  },
                                  new TypeReference<StructType>() {
                                      @Override
                                      public StructType resolve() {
                                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                      }
                                  }),
                    invocationConfig,
                    asyncCallback);
    }

    @Override
    public void delete(String sourceId) {

        // The cast picks the config overload. A bare null would match both delete(String,
        // InvocationConfig) and delete(String, AsyncCallback).
        delete(sourceId,
               (InvocationConfig) null);
    }

    @Override
    public void delete(String sourceId,
                       InvocationConfig invocationConfig) {

        // Only source_id is added, matching the single field the server reads for delete.
        StructValueBuilder strBuilder = new StructValueBuilder(SourceDefinitions.__deleteInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        // delete declares notFound as its only error type, as on the server.
        this.<Void> invokeMethod(new MethodIdentifier(
                                        ifaceId,
                                        "delete"),
                            strBuilder,
                            SourceDefinitions.__deleteInput,
                            SourceDefinitions.__deleteOutput,
                            Arrays.asList(new TypeReference<StructType>() {
                                              @Override
                                              public StructType resolve() {
                                                  return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                              }
                                          }),
                            invocationConfig);
    }

    @Override
    public void delete(String sourceId,
                       AsyncCallback<Void> asyncCallback) {

        // Delegates to the full asynchronous form with a null InvocationConfig.
        delete(sourceId,
               asyncCallback,
               (InvocationConfig) null);
    }

    @Override
    public void delete(String sourceId,
                       AsyncCallback<Void> asyncCallback,
                       InvocationConfig invocationConfig) {

        StructValueBuilder strBuilder = new StructValueBuilder(SourceDefinitions.__deleteInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        // Same request and error list as the synchronous delete, with the outcome sent to
        // asyncCallback.
        invokeMethodAsync(new MethodIdentifier(
                                ifaceId,
                                "delete"),
                    strBuilder,
                    SourceDefinitions.__deleteInput,
                    SourceDefinitions.__deleteOutput,
                    Arrays.asList(new TypeReference<StructType>() {
                                      @Override
                                      public StructType resolve() {
                                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                      }
                                  }),
                    invocationConfig,
                    asyncCallback);
    }

    @Override
    public SourceTypes.Info get(String sourceId) {

        // The cast picks the config overload. A bare null would also match get(String,
        // AsyncCallback).
        return get(sourceId,
               (InvocationConfig) null);
    }

    @Override
    public SourceTypes.Info get(String sourceId,
                       InvocationConfig invocationConfig) {

        // The get request carries only source_id.
        StructValueBuilder strBuilder = new StructValueBuilder(SourceDefinitions.__getInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        SourceTypes.Info result = null;
        // The type argument fixes the return type as SourceTypes.Info, which has to agree with the
        // get output definition passed below.
        result = this.<SourceTypes.Info> invokeMethod(new MethodIdentifier(
                                        ifaceId,
                                        "get"),
                            strBuilder,
                            SourceDefinitions.__getInput,
                            SourceDefinitions.__getOutput,
                            Arrays.asList(new TypeReference<StructType>() {
                                              @Override
                                              public StructType resolve() {
                                                  return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                              }
                                          }),
                            invocationConfig);
        // Returns whatever invokeMethod produced for the get output.
        return result;
    }

    /**
     * Delegates to the full asynchronous form with a null InvocationConfig.
     */
    @Override
    public void get(String sourceId,
                       AsyncCallback<SourceTypes.Info> asyncCallback) {

        get(sourceId,
               asyncCallback,
               (InvocationConfig) null);
    }

    @Override
    public void get(String sourceId,
                       AsyncCallback<SourceTypes.Info> asyncCallback,
                       InvocationConfig invocationConfig) {

        StructValueBuilder strBuilder = new StructValueBuilder(SourceDefinitions.__getInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        // The callback is typed for SourceTypes.Info, the same value the synchronous get returns,
        // with notFound as the declared error.
        invokeMethodAsync(new MethodIdentifier(
                                ifaceId,
                                "get"),
                    strBuilder,
                    SourceDefinitions.__getInput,
                    SourceDefinitions.__getOutput,
                    Arrays.asList(new TypeReference<StructType>() {
                                      @Override
                                      public StructType resolve() {
                                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                      }
                                  }),
                    invocationConfig,
                    asyncCallback);
    }

    @Override
    public List<String> list() {

        // The cast picks list(InvocationConfig). A bare null would also match list(AsyncCallback).
        return list((InvocationConfig) null);
    }

    @Override
    public List<String> list(InvocationConfig invocationConfig) {

        // No fields are added because list takes no arguments, and the server's list method reads
        // none.
        StructValueBuilder strBuilder = new StructValueBuilder(SourceDefinitions.__listInput, converter);
        List<String> result = null;
        // Passing null for the error types mirrors the server's list method, which also declares
        // none. The result is typed as a List of String.
        result = this.<List<String>> invokeMethod(new MethodIdentifier(
                                        ifaceId,
                                        "list"),
                            strBuilder,
                            SourceDefinitions.__listInput,
                            SourceDefinitions.__listOutput,
                            null,
                            invocationConfig);
        return result;
    }

    @Override
    public void list(AsyncCallback<List<String>> asyncCallback) {

        // Delegates to the full asynchronous form with a null InvocationConfig.
        list(asyncCallback,
               (InvocationConfig) null);
    }

    @Override
    public void list(AsyncCallback<List<String>> asyncCallback,
                       InvocationConfig invocationConfig) {

        StructValueBuilder strBuilder = new StructValueBuilder(SourceDefinitions.__listInput, converter);
        // The request is an empty list struct, and the listing is delivered to asyncCallback as a
        // List of String.
        invokeMethodAsync(new MethodIdentifier(
                                ifaceId,
                                "list"),
                    strBuilder,
                    SourceDefinitions.__listInput,
                    SourceDefinitions.__listOutput,
                    null,
                    invocationConfig,
                    asyncCallback);
    }

    @Override
    public void reload(String sourceId) {

        // The cast picks the config overload. A bare null would also match reload(String,
        // AsyncCallback).
        reload(sourceId,
               (InvocationConfig) null);
    }

    @Override
    public void reload(String sourceId,
                       InvocationConfig invocationConfig) {

        // reload sends source_id as its only field.
        StructValueBuilder strBuilder = new StructValueBuilder(SourceDefinitions.__reloadInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        // Void is used as the type argument because reload has no result. notFound is its only
        // declared error.
        this.<Void> invokeMethod(new MethodIdentifier(
                                        ifaceId,
                                        "reload"),
                            strBuilder,
                            SourceDefinitions.__reloadInput,
                            SourceDefinitions.__reloadOutput,
                            Arrays.asList(new TypeReference<StructType>() {
                                              @Override
                                              public StructType resolve() {
                                                  return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                              }
                                          }),
                            invocationConfig);
    }

    @Override
    public void reload(String sourceId,
                       AsyncCallback<Void> asyncCallback) {

        // Delegates to the full asynchronous form with a null InvocationConfig.
        reload(sourceId,
               asyncCallback,
               (InvocationConfig) null);
    }

    @Override
    public void reload(String sourceId,
                       AsyncCallback<Void> asyncCallback,
                       InvocationConfig invocationConfig) {

        StructValueBuilder strBuilder = new StructValueBuilder(SourceDefinitions.__reloadInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        // Same request and error list as the synchronous reload, with completion reported through
        // asyncCallback.
        invokeMethodAsync(new MethodIdentifier(
                                ifaceId,
                                "reload"),
                    strBuilder,
                    SourceDefinitions.__reloadInput,
                    SourceDefinitions.__reloadOutput,
                    Arrays.asList(new TypeReference<StructType>() {
                                      @Override
                                      public StructType resolve() {
                                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                      }
                                  }),
                    invocationConfig,
                    asyncCallback);
    }

    @Override
    public String fingerprint(String sourceId) {

        // The cast picks the config overload. A bare null would also match fingerprint(String,
        // AsyncCallback).
        return fingerprint(sourceId,
               (InvocationConfig) null);
    }

    @Override
    public String fingerprint(String sourceId,
                       InvocationConfig invocationConfig) {

        // fingerprint sends source_id as its only field.
        StructValueBuilder strBuilder = new StructValueBuilder(SourceDefinitions.__fingerprintInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        String result = null;
        // The String type argument matches the fingerprint output definition. notFound is the only
        // declared error.
        result = this.<String> invokeMethod(new MethodIdentifier(
                                        ifaceId,
                                        "fingerprint"),
                            strBuilder,
                            SourceDefinitions.__fingerprintInput,
                            SourceDefinitions.__fingerprintOutput,
                            Arrays.asList(new TypeReference<StructType>() {
                                              @Override
                                              public StructType resolve() {
                                                  return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                              }
                                          }),
                            invocationConfig);
        return result;
    }

    @Override
    public void fingerprint(String sourceId,
                       AsyncCallback<String> asyncCallback) {

        // Delegates to the full asynchronous form with a null InvocationConfig.
        fingerprint(sourceId,
               asyncCallback,
               (InvocationConfig) null);
    }

    @Override
    public void fingerprint(String sourceId,
                       AsyncCallback<String> asyncCallback,
                       InvocationConfig invocationConfig) {

        StructValueBuilder strBuilder = new StructValueBuilder(SourceDefinitions.__fingerprintInput, converter);
        strBuilder.addStructField("source_id", sourceId);
        // The fingerprint string arrives through asyncCallback instead of as a return value. The
        // request and error list match the synchronous form.
        invokeMethodAsync(new MethodIdentifier(
                                ifaceId,
                                "fingerprint"),
                    strBuilder,
                    SourceDefinitions.__fingerprintInput,
                    SourceDefinitions.__fingerprintOutput,
                    Arrays.asList(new TypeReference<StructType>() {
                                      @Override
                                      public StructType resolve() {
                                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                      }
                                  }),
                    invocationConfig,
                    asyncCallback);
    }

}
