/*
 * Serves the com.vmware.cis.task interface by adapting generic vAPI invocations to a synchronous
 * TaskSyncProvider. Each of the five inner classes registers one operation with the input struct,
 * output type and error types that the operation declares. When a call arrives, the inner class
 * pulls typed arguments out of the incoming StructValue and calls the matching impl method with
 * the InvocationContext. It converts the return value back with the shared type converter and
 * writes either that value or an error result to the AsyncHandle. The impl field, set once in the
 * constructor, is the state that all five share.
 */
package com.vmware.cis;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * The identifier com.vmware.cis.task is given to the base class, and every inner method
 * constructor reads it back through getIdentifier().
 */
public class TaskSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Adapts the get operation: one task id and an optional GetSpec go in, and one task info
     * struct comes out.
     */
    private class GetApiMethod extends ApiMethodSkeleton {

        public GetApiMethod() {
            // Passes the interface identifier, the operation name get, the input and output types
            // from TaskDefinitions and the shared type converter to the base constructor. It also
            // passes six error types: error, notFound, resourceInaccessible, serviceUnavailable,
            // unauthenticated and unauthorized. Each error type is a TypeReference, so its struct
            // is read from the standard errors StructDefinitions only when resolve() is called.
            super(TaskSyncApiInterface.this.getIdentifier(), "get", TaskDefinitions.__getInput, TaskDefinitions.__getOutput, TaskSyncApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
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
                            return com.vmware.vapi.std.errors.StructDefinitions.resourceInaccessible;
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

                    }
            ));
        }

        /**
         * Returns void, so the outcome of a get call reaches the caller only through asyncHandle
         * or through an exception that escapes this method.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            // The extractor reads the fields of inStruct against __getInput and converts each one
            // to its Java binding with the same converter used for the output.
            StructValueExtractor extr = new StructValueExtractor(inStruct, TaskDefinitions.__getInput, TaskSyncApiInterface.this.getTypeConverter());
            // task is declared as an id type, and the cast takes it as a Java String, the type the
            // provider methods accept.
            String task = (String) extr.valueForField("task");
            // spec is optional in __getInput, so the provider has to handle a call made without a
            // spec.
            TaskTypes.GetSpec spec = (TaskTypes.GetSpec) extr.valueForField("spec");
            // Extraction and the casts above run before this try, so a RuntimeException there
            // leaves doInvoke instead of becoming an error result. From here on, failures in the
            // provider call and failures while converting its result are both caught.
            try {
                // The provider returns the task info, which is converted to a vAPI data value with
                // __getOutput and wrapped as a successful MethodResult.
                asyncHandle.setResult(MethodResult.newResult(TaskSyncApiInterface.this.getTypeConverter().convertToVapi(TaskSyncApiInterface.this.impl.get(task, spec, invocationContext), TaskDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                // toErrorValue turns the caught exception into an error value, and the handle
                // receives that value as an error result instead of a normal one.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }

    }

    /**
     * Adapts get_multiple: a list of task ids and an optional GetSpec go in, and a map from task
     * id to task info struct comes out.
     */
    private class GetMultipleApiMethod extends ApiMethodSkeleton {

        public GetMultipleApiMethod() {
            // Declares the same six error types as get, in the same order.
            super(TaskSyncApiInterface.this.getIdentifier(), "get_multiple", TaskDefinitions.__getMultipleInput, TaskDefinitions.__getMultipleOutput, TaskSyncApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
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
                            return com.vmware.vapi.std.errors.StructDefinitions.resourceInaccessible;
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

                    }
            ));
        }

        /**
         * Follows the same steps as get, but against the get_multiple input and output types.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, TaskDefinitions.__getMultipleInput, TaskSyncApiInterface.this.getTypeConverter());
            // tasks is declared as a list of ids and arrives as List<String>. Because of erasure
            // the cast checks only that the value is a List.
            List<String> tasks = (List<String>) extr.valueForField("tasks");
            TaskTypes.GetSpec spec = (TaskTypes.GetSpec) extr.valueForField("spec");
            try {
                // The Map<String, Info> returned by the provider is converted with
                // __getMultipleOutput, which keys the map by task id.
                asyncHandle.setResult(MethodResult.newResult(TaskSyncApiInterface.this.getTypeConverter().convertToVapi(TaskSyncApiInterface.this.impl.getMultiple(tasks, spec, invocationContext), TaskDefinitions.__getMultipleOutput)));
            } catch (RuntimeException ex) {
                // Any RuntimeException from the provider or from the conversion turns the whole
                // get_multiple call into one error result; no partial map is returned.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }

    }

    /**
     * Adapts wait: one task id and an optional WaitSpec go in, and the task info struct comes out.
     */
    private class WaitApiMethod extends ApiMethodSkeleton {

        public WaitApiMethod() {
            // Declares eight error types: the six used by get plus timedOut and unsupported.
            super(TaskSyncApiInterface.this.getIdentifier(), "wait", TaskDefinitions.__waitInput, TaskDefinitions.__waitOutput, TaskSyncApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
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
                            return com.vmware.vapi.std.errors.StructDefinitions.resourceInaccessible;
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
                            // timedOut is declared for wait and wait_multiple only, and not for
                            // get, get_multiple or cancel.
                            return com.vmware.vapi.std.errors.StructDefinitions.timedOut;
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

                    },
                    new TypeReference<StructType>() {

                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.unsupported;
                        }

                    }
            ));
        }

        /**
         * Follows the same steps as get, but against the wait input and output types.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, TaskDefinitions.__waitInput, TaskSyncApiInterface.this.getTypeConverter());
            String task = (String) extr.valueForField("task");
            // __waitInput resolves spec to waitSpec, so the value is cast to TaskTypes.WaitSpec
            // rather than GetSpec.
            TaskTypes.WaitSpec spec = (TaskTypes.WaitSpec) extr.valueForField("spec");
            try {
                // Nothing is written to asyncHandle until the provider's wait returns or throws,
                // so the call stays open for as long as the provider blocks.
                asyncHandle.setResult(MethodResult.newResult(TaskSyncApiInterface.this.getTypeConverter().convertToVapi(TaskSyncApiInterface.this.impl.wait(task, spec, invocationContext), TaskDefinitions.__waitOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }

    }

    /**
     * Adapts wait_multiple: a list of task ids and an optional WaitSpec go in, and a map from task
     * id to task info struct comes out.
     */
    private class WaitMultipleApiMethod extends ApiMethodSkeleton {

        public WaitMultipleApiMethod() {
            // Declares the same eight error types as wait, in the same order.
            super(TaskSyncApiInterface.this.getIdentifier(), "wait_multiple", TaskDefinitions.__waitMultipleInput, TaskDefinitions.__waitMultipleOutput, TaskSyncApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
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
                            return com.vmware.vapi.std.errors.StructDefinitions.resourceInaccessible;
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
                            return com.vmware.vapi.std.errors.StructDefinitions.timedOut;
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

                    },
                    new TypeReference<StructType>() {

                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.unsupported;
                        }

                    }
            ));
        }

        /**
         * Follows the same steps as get_multiple, but takes a WaitSpec and blocks for as long as
         * the provider's waitMultiple does.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, TaskDefinitions.__waitMultipleInput, TaskSyncApiInterface.this.getTypeConverter());
            List<String> tasks = (List<String>) extr.valueForField("tasks");
            TaskTypes.WaitSpec spec = (TaskTypes.WaitSpec) extr.valueForField("spec");
            try {
                // The provider's map is converted with __waitMultipleOutput, which has the same
                // map shape as the get_multiple output.
                asyncHandle.setResult(MethodResult.newResult(TaskSyncApiInterface.this.getTypeConverter().convertToVapi(TaskSyncApiInterface.this.impl.waitMultiple(tasks, spec, invocationContext), TaskDefinitions.__waitMultipleOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }

    }

    /**
     * Adapts cancel: one task id goes in and no value comes out.
     */
    private class CancelApiMethod extends ApiMethodSkeleton {

        public CancelApiMethod() {
            // Declares eight error types: the six used by get plus notAllowedInCurrentState and
            // unsupported. Unlike wait, cancel does not list timedOut.
            super(TaskSyncApiInterface.this.getIdentifier(), "cancel", TaskDefinitions.__cancelInput, TaskDefinitions.__cancelOutput, TaskSyncApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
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
                            return com.vmware.vapi.std.errors.StructDefinitions.resourceInaccessible;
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

                    },
                    new TypeReference<StructType>() {

                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.unsupported;
                        }

                    }
            ));
        }

        /**
         * Unlike the other four operations, cancel has no provider return value to convert.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            // __cancelInput holds only the task field, so nothing else is extracted.
            StructValueExtractor extr = new StructValueExtractor(inStruct, TaskDefinitions.__cancelInput, TaskSyncApiInterface.this.getTypeConverter());
            String task = (String) extr.valueForField("task");
            try {
                // Reaching the next line without an exception is what counts as a successful
                // cancel.
                TaskSyncApiInterface.this.impl.cancel(task, invocationContext);
                // VoidValue.getInstance() matches the VoidType declared as __cancelOutput, so the
                // type converter is not used.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // A refusal from the provider arrives here only as a thrown RuntimeException,
                // which becomes an error result.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }

    }

    /**
     * The provider that every registered method calls into. It is assigned once by the constructor
     * and read only inside the doInvoke methods.
     */
    private TaskSyncProvider impl;

    /**
     * Passes a null class on to the class-based constructor; the cast selects that overload over
     * the one that takes a TaskSyncProvider instance.
     */
    public TaskSyncApiInterface() {
        this((Class<TaskSyncProvider>) null);
    }

    public TaskSyncApiInterface(Class<? extends TaskSyncProvider> implClass) {
        // createImplInstance receives the requested class, the class name
        // com.vmware.cis.impl.TaskImpl and the TaskSyncProvider interface, and the instance it
        // returns goes to the constructor below.
        this(createImplInstance(implClass, "com.vmware.cis.impl.TaskImpl", TaskSyncProvider.class));
    }

    /**
     * Builds the interface around a given provider and registers its five operations.
     */
    public TaskSyncApiInterface(TaskSyncProvider impl) {
        // Java requires super to run first here; it sets the identifier that the inner method
        // constructors read.
        super("com.vmware.cis.task");
        // Validate.notNull throws IllegalArgumentException for a null provider, so construction
        // fails before any method is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Each inner class is built only after super has run and impl is assigned, since its
        // constructor calls getIdentifier() and getTypeConverter() on this instance. The five
        // operations are registered as get, get_multiple, wait, wait_multiple and cancel.
        registerMethod(new GetApiMethod());
        registerMethod(new GetMultipleApiMethod());
        registerMethod(new WaitApiMethod());
        registerMethod(new WaitMultipleApiMethod());
        registerMethod(new CancelApiMethod());
    }

}
