/*
 * Client-side proxy for the remote interposer interface, offering four operations: add, list, get
 * and remove. Each one builds an input struct value against the matching InterposerDefinitions
 * input type. It then hands the method identifier, the input and output types and any declared
 * error types to the invocation calls inherited from Stub. Every operation has blocking overloads
 * that return the decoded result, and callback overloads that return at once. The shorter
 * overloads only forward with a null InvocationConfig, so all real work is in the longest form of
 * each operation.
 */
package com.vmware.vapi.admin;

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
import com.vmware.vapi.std.errors.StructDefinitions;

import java.util.Arrays;
import java.util.List;

/**
 * ifaceId and converter are used here but not declared in this class; each call reads them fresh,
 * and the only per-call state is the local builder.
 */
public class InterposerStub extends Stub implements Interposer {

    /**
     * Binds the stub to the interface name com.vmware.vapi.admin.interposer; the provider and
     * configuration are passed unchanged to Stub.
     */
    public InterposerStub(ApiProvider apiProvider, StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.admin.interposer"), config);
    }

    public String add(InterposerTypes.InterposerInfo spec) {
        // The cast to InvocationConfig is required: a bare null would match both add(spec,
        // InvocationConfig) and add(spec, AsyncCallback<String>), and the call would not compile.
        return add(spec, (InvocationConfig) null);
    }

    public String add(InterposerTypes.InterposerInfo spec, InvocationConfig invocationConfig) {
        // A new builder is made on every call, typed by __addInput and given the inherited
        // converter, so nothing is shared between concurrent calls.
        StructValueBuilder strBuilder = new StructValueBuilder(
                InterposerDefinitions.__addInput, converter);
        strBuilder.addStructField("spec", spec);

        String result = null;
        // invokeMethod returns Object, and the cast assumes the __addOutput type yields a String,
        // so a mismatch would show up here as ClassCastException. The error list holds two
        // anonymous TypeReferences whose resolve() returns StructDefinitions.invalidArgument and
        // notFound; those fields are read only when resolve is called, not when the list is built.
        result = (String) invokeMethod(
            new MethodIdentifier(ifaceId, "add"),
            strBuilder,
            InterposerDefinitions.__addInput,
            InterposerDefinitions.__addOutput,
            Arrays.<Type>asList(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.invalidArgument;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.notFound;
                    }
                }

            ),
            invocationConfig
        );

        return result;
    }

    /**
     * Callback form: returns at once, and the String result or the failure goes to asyncCallback.
     * The trailing null needs no cast, because only one three-argument add exists.
     */
    public void add(InterposerTypes.InterposerInfo spec, AsyncCallback<String> asyncCallback) {
        add(spec, asyncCallback, null);
    }

    public void add(InterposerTypes.InterposerInfo spec, AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                InterposerDefinitions.__addInput, converter);
        strBuilder.addStructField("spec", spec);

        // Uses the same identifier, input, output and error types as the blocking add; only the
        // delivery path differs.
        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "add"),
            strBuilder,
            InterposerDefinitions.__addInput,
            InterposerDefinitions.__addOutput,
            Arrays.<Type>asList(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.invalidArgument;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.notFound;
                    }
                }

            ),
            invocationConfig,
            asyncCallback
        );
    }

    public List<String> list() {
        // Cast needed for the same reason as in add: list(null) would be ambiguous with
        // list(AsyncCallback).
        return list((InvocationConfig) null);
    }

    public List<String> list(InvocationConfig invocationConfig) {
        // list takes no arguments, so no field is added, but a builder typed by __listInput is
        // still handed to the invocation.
        StructValueBuilder strBuilder = new StructValueBuilder(
                InterposerDefinitions.__listInput, converter);

        List<String> result = null;
        // Passes null where the other operations pass an error type list. The cast to List<String>
        // is unchecked, so element types are not verified at this point.
        result = (List<String>) invokeMethod(
            new MethodIdentifier(ifaceId, "list"),
            strBuilder,
            InterposerDefinitions.__listInput,
            InterposerDefinitions.__listOutput,
            null,
            invocationConfig
        );

        return result;
    }

    /**
     * Forwards with a null InvocationConfig; the list result arrives through asyncCallback.
     */
    public void list(AsyncCallback<List<String>> asyncCallback) {
        list(asyncCallback, null);
    }

    public void list(AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                InterposerDefinitions.__listInput, converter);

        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "list"),
            strBuilder,
            InterposerDefinitions.__listInput,
            InterposerDefinitions.__listOutput,
            null,
            invocationConfig,
            asyncCallback
        );
    }

    public InterposerTypes.InterposerInfo get(String interposerId) {
        return get(interposerId, (InvocationConfig) null);
    }

    /**
     * The id is stored under the field name interposer_id. Only notFound is declared as an error
     * here, unlike add, which also declares invalidArgument.
     */
    public InterposerTypes.InterposerInfo get(String interposerId, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                InterposerDefinitions.__getInput, converter);
        strBuilder.addStructField("interposer_id", interposerId);

        InterposerTypes.InterposerInfo result = null;
        result = (InterposerTypes.InterposerInfo) invokeMethod(
            new MethodIdentifier(ifaceId, "get"),
            strBuilder,
            InterposerDefinitions.__getInput,
            InterposerDefinitions.__getOutput,
            Arrays.<Type>asList(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.notFound;
                    }
                }

            ),
            invocationConfig
        );

        return result;
    }

    /**
     * Callback form of get; the InterposerInfo arrives through asyncCallback rather than as a
     * return value.
     */
    public void get(String interposerId, AsyncCallback<InterposerTypes.InterposerInfo> asyncCallback) {
        get(interposerId, asyncCallback, null);
    }

    public void get(String interposerId, AsyncCallback<InterposerTypes.InterposerInfo> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                InterposerDefinitions.__getInput, converter);
        strBuilder.addStructField("interposer_id", interposerId);

        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "get"),
            strBuilder,
            InterposerDefinitions.__getInput,
            InterposerDefinitions.__getOutput,
            Arrays.<Type>asList(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.notFound;
                    }
                }

            ),
            invocationConfig,
            asyncCallback
        );
    }

    public void remove(String interposerId) {
        remove(interposerId, (InvocationConfig) null);
    }

    /**
     * The value of invokeMethod is discarded because remove returns nothing, yet __removeOutput is
     * still passed to describe the response.
     */
    public void remove(String interposerId, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                InterposerDefinitions.__removeInput, converter);
        strBuilder.addStructField("interposer_id", interposerId);

        invokeMethod(
            new MethodIdentifier(ifaceId, "remove"),
            strBuilder,
            InterposerDefinitions.__removeInput,
            InterposerDefinitions.__removeOutput,
            Arrays.<Type>asList(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.notFound;
                    }
                }

            ),
            invocationConfig
        );
    }

    public void remove(String interposerId, AsyncCallback<Void> asyncCallback) {
        remove(interposerId, asyncCallback, null);
    }

    /**
     * The callback is typed Void, so success carries no result; only completion or failure is
     * reported.
     */
    public void remove(String interposerId, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                InterposerDefinitions.__removeInput, converter);
        strBuilder.addStructField("interposer_id", interposerId);

        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "remove"),
            strBuilder,
            InterposerDefinitions.__removeInput,
            InterposerDefinitions.__removeOutput,
            Arrays.<Type>asList(
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.notFound;
                    }
                }

            ),
            invocationConfig,
            asyncCallback
        );
    }
}
