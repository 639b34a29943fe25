/*
 * Server-side dispatcher for the com.vmware.cis.tasks interface. The constructor registers one
 * method skeleton each for get, list and cancel. When a call arrives, a skeleton's doInvoke
 * unpacks the incoming StructValue against the matching TasksDefinitions input type and casts each
 * field to its Java type. It then hands those values to the provider along with an
 * AsyncContextImpl built from the output type, the invocation context and the async handle, so the
 * provider delivers its result through that context and doInvoke itself returns nothing. The impl
 * field is set once in the constructor, and all three skeletons read it when they are invoked.
 */
package com.vmware.cis;

import com.vmware.cis.task.Info;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * This class is the skeleton for the <code>com.vmware.cis.tasks</code> API interface. The
 * skeleton classes bridge between the API programming model and the runtime programming
 * model for service invocation.
 */
public class TasksApiInterface extends ApiInterfaceSkeleton {
    /**
     * Async provider. Results reach the caller through the AsyncContext handed to each call.
     */
    private TasksProvider impl;

    /**
     * Skeleton for the get operation; it declares five error types (error, notFound,
     * serviceUnavailable, unauthenticated, unauthorized), the same list the client stub gives for
     * get.
     */
    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // Each error type is wrapped in a TypeReference, so the error StructDefinitions field
            // is read only when resolve is called, not when this skeleton is built.
            super(TasksApiInterface.this.getIdentifier(), "get", TasksDefinitions.__getInput, TasksDefinitions.__getOutput,
                    TasksApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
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
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Fields are looked up by their canonical wire names, which must match the keys put
            // into __getInput; the casts match its declared types, an IdType read as String and
            // the optional get_spec struct read as TasksTypes.GetSpec.
            StructValueExtractor extr = new StructValueExtractor(inStruct, TasksDefinitions.__getInput,
                    TasksApiInterface.this.getTypeConverter());
            String task = (String) extr.valueForField("task");
            TasksTypes.GetSpec spec = (TasksTypes.GetSpec) extr.valueForField("spec");
            // __getOutput lets the context convert the provider's Info back to the wire form of
            // the info struct; the skeleton itself (this) is also handed to the context.
            impl.get(task, spec, (AsyncContext) new AsyncContextImpl(TasksApiInterface.this.getTypeConverter(),
                    TasksDefinitions.__getOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Skeleton for the list operation; its error list starts with invalidArgument and, unlike get
     * and cancel, has neither error nor notFound.
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(TasksApiInterface.this.getIdentifier(), "list", TasksDefinitions.__listInput, TasksDefinitions.__listOutput,
                    TasksApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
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
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, TasksDefinitions.__listInput,
                    TasksApiInterface.this.getTypeConverter());
            // "filter_spec" and "result_spec" must match the keys of __listInput, where both are
            // declared optional.
            TasksTypes.FilterSpec filterSpec = (TasksTypes.FilterSpec) extr.valueForField("filter_spec");
            TasksTypes.GetSpec resultSpec = (TasksTypes.GetSpec) extr.valueForField("result_spec");
            // The context is built with __listOutput, a map from task ID to info struct, matching
            // the Map<String, Info> the provider completes with.
            impl.list(filterSpec, resultSpec, (AsyncContext) new AsyncContextImpl(TasksApiInterface.this.getTypeConverter(),
                    TasksDefinitions.__listOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Skeleton for the cancel operation; its six error types include notAllowedInCurrentState,
     * which only cancel declares.
     */
    private class CancelApiMethod extends ApiMethodSkeleton {
        public CancelApiMethod() {
            super(TasksApiInterface.this.getIdentifier(), "cancel", TasksDefinitions.__cancelInput, TasksDefinitions.__cancelOutput,
                    TasksApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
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
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, TasksDefinitions.__cancelInput,
                    TasksApiInterface.this.getTypeConverter());
            String task = (String) extr.valueForField("task");
            // __cancelOutput is a VoidType, so the provider completes this context with no value.
            impl.cancel(task, (AsyncContext) new AsyncContextImpl(TasksApiInterface.this.getTypeConverter(),
                    TasksDefinitions.__cancelOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Passes a null class on to the class-based constructor, where it goes to createImplInstance
     * together with the name com.vmware.cis.impl.TasksImpl.
     */
    public TasksApiInterface() {
        this((Class<? extends TasksProvider>) null);
    }

    public TasksApiInterface(Class<? extends TasksProvider> implClass) {
        // createImplInstance receives the requested class, a class name and TasksProvider as the
        // expected type; its result is cast and then null-checked in the provider constructor.
        this((TasksProvider) createImplInstance(implClass, "com.vmware.cis.impl.TasksImpl", TasksProvider.class));
    }

    public TasksApiInterface(TasksProvider impl) {
        // The interface name given here must equal the one the client stub uses in its
        // InterfaceIdentifier, or calls will not reach these methods.
        super("com.vmware.cis.tasks");
        // Commons Lang Validate.notNull throws IllegalArgumentException for a null provider, so a
        // skeleton never ends up with a null impl.
        Validate.notNull(impl);
        this.impl = impl;
        // The skeletons are created only after super(...) has run, because each of their
        // constructors calls getIdentifier() and getTypeConverter() on this interface.
        registerMethod(new GetApiMethod());
        registerMethod(new ListApiMethod());
        registerMethod(new CancelApiMethod());
    }
}
