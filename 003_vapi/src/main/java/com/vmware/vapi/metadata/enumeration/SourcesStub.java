/*
 * Client-side proxy that turns local calls into remote invocations of the "add", "remove", "get",
 * "list", "reload" and "checksum" operations on the interface
 * "com.vmware.vapi.metadata.enumeration.sources". Each operation has four overloads: the two
 * without an InvocationConfig forward to the matching overload with a null config. The two full
 * overloads build an input struct from the parameters and pass it to the inherited invokeMethod or
 * invokeMethodAsync. Every call sends the operation's input and output definitions from
 * SourcesDefinitions and, except for list, a list of error types the call may report. Synchronous
 * variants return the cast result, while asynchronous ones hand the outcome to an AsyncCallback.
 */
package com.vmware.vapi.metadata.enumeration;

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
import com.vmware.vapi.metadata.SourceInfo;
import com.vmware.vapi.metadata.SourceType;

import java.util.Arrays;
import java.util.List;

public class SourcesStub extends Stub implements Sources {

    /**
     * The identifier string given to the superclass must match the one SourcesSyncApiInterface
     * registers on the server side; otherwise no operation called through this stub reaches it.
     */
    public SourcesStub(ApiProvider apiProvider,
                        StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.enumeration.sources"), config);
    }

    /**
     * The cast on null is needed because two six-argument add overloads exist, one ending in
     * InvocationConfig and one in AsyncCallback<Void>. An uncast null would make the call
     * ambiguous and fail to compile.
     */
    public void add(String id,
                     SourceType type,
                     String fileName,
                     String remoteAddr,
                     String msgProtocol) {
        add(id,
        type,
        fileName,
        remoteAddr,
        msgProtocol,
        (InvocationConfig) null);
    }

    /**
     * Copies the five parameters into a struct shaped by __addInput and makes a blocking call that
     * produces no value. Only alreadyExists, invalidArgument and notFound are declared as errors
     * this call can report.
     */
    public void add(String id,
                     SourceType type,
                     String fileName,
                     String remoteAddr,
                     String msgProtocol,
                     InvocationConfig invocationConfig) {
        // The builder is checked against the __addInput definition and uses the converter
        // inherited from Stub to turn Java values such as the SourceType enum into data values.
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__addInput, converter);
        // The keys are wire field names, not Java parameter names. For example, fileName is stored
        // under "file_name" and remoteAddr under "remote_addr". Each key has to name a field of
        // __addInput.
        strBuilder.addStructField("id", id);
        strBuilder.addStructField("type", type);
        strBuilder.addStructField("file_name", fileName);
        strBuilder.addStructField("remote_addr", remoteAddr);
        strBuilder.addStructField("msg_protocol", msgProtocol);
        // The method identifier pairs the inherited ifaceId with the operation name "add", which
        // must equal the name AddApiMethod registers on the server.
        invokeMethod(new MethodIdentifier(ifaceId, "add"),
                     strBuilder,
                     SourcesDefinitions.__addInput,
                     SourcesDefinitions.__addOutput,
                     Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {
                         new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                             // Wrapping each error definition in a TypeReference means the
                             // StructDefinitions field is read only when resolve() runs, not while
                             // the list is built.
                             public com.vmware.vapi.bindings.type.StructType resolve() {
                                     return com.vmware.vapi.std.errors.StructDefinitions.alreadyExists;
                             }
                         },
                         new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                             public com.vmware.vapi.bindings.type.StructType resolve() {
                                     return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                             }
                         },
                         new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                             public com.vmware.vapi.bindings.type.StructType resolve() {
                                     return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                             }
                         }
                     }),
                     invocationConfig);
        return;
    }

    /**
     * The asynchronous form of add with no config. The null is cast for the same
     * overload-ambiguity reason as in the synchronous form, and the outcome is delivered to
     * asyncCallback instead of being returned.
     */
    public void add(String id,
                     SourceType type,
                     String fileName,
                     String remoteAddr,
                     String msgProtocol,
                     AsyncCallback<Void> asyncCallback) {
        add(id,
                 type,
                 fileName,
                 remoteAddr,
                 msgProtocol,
                 asyncCallback,
                 (InvocationConfig) null);  
    }

    public void add(String id,
                     SourceType type,
                     String fileName,
                     String remoteAddr,
                     String msgProtocol,
                     AsyncCallback<Void> asyncCallback,
                     InvocationConfig invocationConfig) {
        // Builds exactly the same input struct as the synchronous add, so any change to the field
        // set has to be made in both places.
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__addInput, converter);
        strBuilder.addStructField("id", id);
        strBuilder.addStructField("type", type);
        strBuilder.addStructField("file_name", fileName);
        strBuilder.addStructField("remote_addr", remoteAddr);
        strBuilder.addStructField("msg_protocol", msgProtocol);
        // Same arguments as the blocking call, same error list, plus asyncCallback. The callback
        // comes after invocationConfig in this signature.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "add"),
                          strBuilder,
                          SourcesDefinitions.__addInput,
                          SourcesDefinitions.__addOutput,
                          Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {
                              new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                                  public com.vmware.vapi.bindings.type.StructType resolve() {
                                          return com.vmware.vapi.std.errors.StructDefinitions.alreadyExists;
                                  }
                              },
                              new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                                  public com.vmware.vapi.bindings.type.StructType resolve() {
                                          return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                                  }
                              },
                              new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                                  public com.vmware.vapi.bindings.type.StructType resolve() {
                                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                  }
                              }
                          }),
                          invocationConfig, asyncCallback);
        return;
    }

    /**
     * A blocking remove with default configuration. The cast selects the InvocationConfig overload
     * over the AsyncCallback one.
     */
    public void remove(String id) {
        remove(id,
        (InvocationConfig) null);
    }

    public void remove(String id,
                        InvocationConfig invocationConfig) {
        // The remove input carries only the "id" field, and notFound is the single error type
        // declared for this operation.
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__removeInput, converter);
        strBuilder.addStructField("id", id);
        invokeMethod(new MethodIdentifier(ifaceId, "remove"),
                     strBuilder,
                     SourcesDefinitions.__removeInput,
                     SourcesDefinitions.__removeOutput,
                     Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {
                         new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                             public com.vmware.vapi.bindings.type.StructType resolve() {
                                     return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                             }
                         }
                     }),
                     invocationConfig);
        return;
    }

    /**
     * The asynchronous remove with no config, forwarding to the three-argument overload below.
     */
    public void remove(String id,
                        AsyncCallback<Void> asyncCallback) {
        remove(id,
                 asyncCallback,
                 (InvocationConfig) null);  
    }

    /**
     * Builds the same one-field struct as the blocking remove but completes through asyncCallback,
     * which receives no value because its type is Void.
     */
    public void remove(String id,
                        AsyncCallback<Void> asyncCallback,
                        InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__removeInput, converter);
        strBuilder.addStructField("id", id);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "remove"),
                          strBuilder,
                          SourcesDefinitions.__removeInput,
                          SourcesDefinitions.__removeOutput,
                          Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {
                              new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                                  public com.vmware.vapi.bindings.type.StructType resolve() {
                                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                  }
                              }
                          }),
                          invocationConfig, asyncCallback);
        return;
    }

    /**
     * A blocking get with default configuration, returning whatever the full overload returns.
     */
    public SourceInfo get(String id) {
        return get(id,
        (InvocationConfig) null);
    }

    public SourceInfo get(String id,
                           InvocationConfig invocationConfig) {
        // The get input holds just the identifier, keyed as "id".
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__getInput, converter);
        strBuilder.addStructField("id", id);
        SourceInfo result = null;
        // invokeMethod returns a plain object, which is cast to SourceInfo. The declared output
        // type __getOutput is what lets the converter produce that type.
        result = (SourceInfo)invokeMethod(new MethodIdentifier(ifaceId, "get"),
                     strBuilder,
                     SourcesDefinitions.__getInput,
                     SourcesDefinitions.__getOutput,
                     Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {
                         new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                             public com.vmware.vapi.bindings.type.StructType resolve() {
                                     return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                             }
                         }
                     }),
                     invocationConfig);
        return result;
    }

    /**
     * The asynchronous get. Here the SourceInfo arrives through asyncCallback instead of as a
     * return value.
     */
    public void get(String id,
                     AsyncCallback<SourceInfo> asyncCallback) {
        get(id,
                 asyncCallback,
                 (InvocationConfig) null);  
    }

    public void get(String id,
                     AsyncCallback<SourceInfo> asyncCallback,
                     InvocationConfig invocationConfig) {
        // The input is built the same way as in the blocking get. notFound is again the only
        // declared error.
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__getInput, converter);
        strBuilder.addStructField("id", id);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "get"),
                          strBuilder,
                          SourcesDefinitions.__getInput,
                          SourcesDefinitions.__getOutput,
                          Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {
                              new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                                  public com.vmware.vapi.bindings.type.StructType resolve() {
                                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                  }
                              }
                          }),
                          invocationConfig, asyncCallback);
        return;
    }

    /**
     * A blocking list with default configuration. The cast keeps the call off the
     * list(AsyncCallback) overload.
     */
    public List<String> list() {
        return list(
        (InvocationConfig) null);
    }

    public List<String> list(InvocationConfig invocationConfig) {
        // No fields are added, because the list operation takes no parameters; the builder still
        // carries the __listInput definition.
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__listInput, converter);
        List<String> result = null;
        // null is passed where the other operations pass an error-type list, and the result is an
        // unchecked cast to List<String> built from __listOutput.
        result = (List<String>)invokeMethod(new MethodIdentifier(ifaceId, "list"),
                     strBuilder,
                     SourcesDefinitions.__listInput,
                     SourcesDefinitions.__listOutput,
                     null,
                     invocationConfig);
        return result;
    }

    public void list(AsyncCallback<List<String>> asyncCallback) {
        list(asyncCallback,
                 (InvocationConfig) null);  
    }

    /**
     * The asynchronous list: an empty input struct, a null error list, and the list of strings
     * handed to asyncCallback.
     */
    public void list(AsyncCallback<List<String>> asyncCallback,
                      InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__listInput, converter);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "list"),
                          strBuilder,
                          SourcesDefinitions.__listInput,
                          SourcesDefinitions.__listOutput,
                          null,
                          invocationConfig, asyncCallback);
        return;
    }

    /**
     * A blocking reload with default configuration, forwarding with a cast null config.
     */
    public void reload(String id) {
        reload(id,
        (InvocationConfig) null);
    }

    public void reload(String id,
                        InvocationConfig invocationConfig) {
        // The reload input holds only "id", and notFound is the only declared error; nothing is
        // returned.
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__reloadInput, converter);
        strBuilder.addStructField("id", id);
        invokeMethod(new MethodIdentifier(ifaceId, "reload"),
                     strBuilder,
                     SourcesDefinitions.__reloadInput,
                     SourcesDefinitions.__reloadOutput,
                     Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {
                         new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                             public com.vmware.vapi.bindings.type.StructType resolve() {
                                     return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                             }
                         }
                     }),
                     invocationConfig);
        return;
    }

    public void reload(String id,
                        AsyncCallback<Void> asyncCallback) {
        reload(id,
                 asyncCallback,
                 (InvocationConfig) null);  
    }

    /**
     * The asynchronous reload, mirroring the blocking one with completion reported through a Void
     * callback.
     */
    public void reload(String id,
                        AsyncCallback<Void> asyncCallback,
                        InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__reloadInput, converter);
        strBuilder.addStructField("id", id);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "reload"),
                          strBuilder,
                          SourcesDefinitions.__reloadInput,
                          SourcesDefinitions.__reloadOutput,
                          Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {
                              new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                                  public com.vmware.vapi.bindings.type.StructType resolve() {
                                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                  }
                              }
                          }),
                          invocationConfig, asyncCallback);
        return;
    }

    /**
     * A blocking checksum with default configuration, returning the string produced by the full
     * overload.
     */
    public String checksum(String id) {
        return checksum(id,
        (InvocationConfig) null);
    }

    public String checksum(String id,
                            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__checksumInput, converter);
        strBuilder.addStructField("id", id);
        String result = null;
        // The checksum result comes back as an object and is cast to String according to
        // __checksumOutput.
        result = (String)invokeMethod(new MethodIdentifier(ifaceId, "checksum"),
                     strBuilder,
                     SourcesDefinitions.__checksumInput,
                     SourcesDefinitions.__checksumOutput,
                     Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {
                         new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                             public com.vmware.vapi.bindings.type.StructType resolve() {
                                     return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                             }
                         }
                     }),
                     invocationConfig);
        return result;
    }

    public void checksum(String id,
                          AsyncCallback<String> asyncCallback) {
        checksum(id,
                 asyncCallback,
                 (InvocationConfig) null);  
    }

    /**
     * The asynchronous checksum, delivering the string to asyncCallback. Its input and error list
     * match the blocking form.
     */
    public void checksum(String id,
                          AsyncCallback<String> asyncCallback,
                          InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(SourcesDefinitions.__checksumInput, converter);
        strBuilder.addStructField("id", id);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "checksum"),
                          strBuilder,
                          SourcesDefinitions.__checksumInput,
                          SourcesDefinitions.__checksumOutput,
                          Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {
                              new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                                  public com.vmware.vapi.bindings.type.StructType resolve() {
                                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                  }
                              }
                          }),
                          invocationConfig, asyncCallback);
        return;
    }

}
