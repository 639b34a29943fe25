/*
 * Client-side implementation of Tasks that turns each call into a remote invocation on
 * com.vmware.cis.tasks. The short overloads delegate to the full forms, passing a null
 * InvocationConfig. The full forms pack the arguments into a StructValueBuilder under the
 * canonical field names of the TasksDefinitions input type. They then call the base Stub's
 * invokeMethod, whose result is cast to the Java return type, or invokeMethodAsync, which reports
 * through the AsyncCallback. Each call also passes the method identifier, the input and output
 * types and the list of error types that method may raise. The converter and ifaceId used
 * throughout come from the Stub base class, and each error list matches the one the skeleton
 * declares for the same operation.
 */
package com.vmware.cis;

import com.vmware.cis.task.Info;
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
import java.util.Map;

/**
 * Client stub for the <code>com.vmware.cis.tasks</code> interface. Every operation has sync and
 * async forms, each with and without InvocationConfig. Overloads without a config pass null.
 */
public class TasksStub extends Stub implements Tasks {

    public TasksStub(ApiProvider apiProvider, StubConfigurationBase config) {
        // This interface name must equal the one the server skeleton registers under, and ifaceId
        // later combines it with each operation name.
        super(apiProvider, new InterfaceIdentifier("com.vmware.cis.tasks"), config);
    }

    @Override
    public Info get(String task, GetSpec spec) {
        // The cast is needed because get(task, spec, null) would be ambiguous between the
        // InvocationConfig and AsyncCallback<Info> overloads, which also take three arguments.
        return get(task, spec, (InvocationConfig) null);
    }

    @Override
    public Info get(String task, GetSpec spec, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                TasksDefinitions.__getInput, converter);
        // These field names must match the keys of TasksDefinitions.__getInput, because the
        // builder was created with that type.
        strBuilder.addStructField("task", task);
        strBuilder.addStructField("spec", spec);
        // The returned object is cast to Info because __getOutput resolves to the task info
        // struct.
        return (Info) invokeMethod(
                new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                TasksDefinitions.__getInput,
                TasksDefinitions.__getOutput,
                Arrays.asList(new Type[] {
                new TypeReference<StructType>() {
                    // The error structs are wrapped in TypeReference so each is read only on
                    // resolve; this is the same five-entry list that the get skeleton declares.
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                    }
                }}),
                invocationConfig);
    }

    /**
     * No cast is needed here: only one four-argument get overload exists, so null can only mean
     * the InvocationConfig.
     */
    @Override
    public void get(String task, GetSpec spec, AsyncCallback<Info> asyncCallback) {
        get(task, spec, asyncCallback, null);
    }

    @Override
    public void get(String task, GetSpec spec, AsyncCallback<Info> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                TasksDefinitions.__getInput, converter);
        strBuilder.addStructField("task", task);
        strBuilder.addStructField("spec", spec);
        // Nothing is returned; the result or a declared error is reported through asyncCallback,
        // which is passed last.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                TasksDefinitions.__getInput,
                TasksDefinitions.__getOutput,
                Arrays.asList(new Type[] {
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                    }
                }}),
                invocationConfig,
                asyncCallback);
    }

    @Override
    public Map<String, Info> list(FilterSpec filterSpec, GetSpec resultSpec) {
        // Cast to InvocationConfig for the same reason as in get, because the AsyncCallback list
        // overload also takes three arguments.
        return list(filterSpec, resultSpec, (InvocationConfig) null);
    }

    @Override
    public Map<String, Info> list(FilterSpec filterSpec, GetSpec resultSpec, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                TasksDefinitions.__listInput, converter);
        // "filter_spec" and "result_spec" must match the keys of __listInput; both are declared
        // optional there.
        strBuilder.addStructField("filter_spec", filterSpec);
        strBuilder.addStructField("result_spec", resultSpec);
        // This is an unchecked cast to the map form of __listOutput, which maps task IDs to info
        // structs.
        return (Map<String, Info>) invokeMethod(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                TasksDefinitions.__listInput,
                TasksDefinitions.__listOutput,
                Arrays.asList(new Type[] {
                new TypeReference<StructType>() {
                    // The list errors start with invalidArgument and have no notFound or error,
                    // mirroring the list skeleton.
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                    }
                }}),
                invocationConfig);
    }

    @Override
    public void list(FilterSpec filterSpec, GetSpec resultSpec, AsyncCallback<Map<String, Info>> asyncCallback) {
        // Only one four-argument list overload exists, so the untyped null is unambiguous.
        list(filterSpec, resultSpec, asyncCallback, null);
    }

    @Override
    public void list(FilterSpec filterSpec, GetSpec resultSpec, AsyncCallback<Map<String, Info>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                TasksDefinitions.__listInput, converter);
        strBuilder.addStructField("filter_spec", filterSpec);
        strBuilder.addStructField("result_spec", resultSpec);
        // Asynchronous list; the map result is handed to asyncCallback rather than returned.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                TasksDefinitions.__listInput,
                TasksDefinitions.__listOutput,
                Arrays.asList(new Type[] {
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                    }
                }}),
                invocationConfig,
                asyncCallback);
    }

    @Override
    public void cancel(String task) {
        // The cast chooses cancel(String, InvocationConfig); without it, cancel(task, null) would
        // also match cancel(String, AsyncCallback<Void>) and fail to compile.
        cancel(task, (InvocationConfig) null);
    }

    @Override
    public void cancel(String task, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                TasksDefinitions.__cancelInput, converter);
        strBuilder.addStructField("task", task);
        // Any return value is ignored, since __cancelOutput is a VoidType.
        invokeMethod(
                new MethodIdentifier(ifaceId, "cancel"),
                strBuilder,
                TasksDefinitions.__cancelInput,
                TasksDefinitions.__cancelOutput,
                Arrays.asList(new Type[] {
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        // notAllowedInCurrentState appears only in cancel's error list.
                        return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                    }
                }}),
                invocationConfig);
    }

    @Override
    public void cancel(String task, AsyncCallback<Void> asyncCallback) {
        // Only one three-argument cancel overload exists, so null here is the InvocationConfig.
        cancel(task, asyncCallback, null);
    }

    @Override
    public void cancel(String task, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                TasksDefinitions.__cancelInput, converter);
        strBuilder.addStructField("task", task);
        // Completion or a declared error reaches asyncCallback as an AsyncCallback<Void>.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "cancel"),
                strBuilder,
                TasksDefinitions.__cancelInput,
                TasksDefinitions.__cancelOutput,
                Arrays.asList(new Type[] {
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;
                    }
                },
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                    }
                }}),
                invocationConfig,
                asyncCallback);
    }
}
