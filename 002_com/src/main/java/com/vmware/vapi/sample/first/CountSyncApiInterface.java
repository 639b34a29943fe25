/*
 * Publishes a CountSyncProvider as a vAPI interface under the identifier
 * com.vmware.vapi.sample.first.count, with one registered method object per provider operation:
 * inc, dec, reset, get, set_limits and reset_limits. Each method object takes its input and output
 * types from CountDefinitions and calls the provider on the calling thread with the
 * InvocationContext. It then completes the AsyncHandle with the converted return value, with
 * VoidValue for void operations, or with an error value made from a RuntimeException. All six
 * share the one provider held by the outer instance, which is read at each invocation rather than
 * captured when the method objects are built.
 */
package com.vmware.vapi.sample.first;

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

import org.apache.commons.lang.Validate;

public class CountSyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * The provider every inner method object calls through CountSyncApiInterface.this; it is
     * assigned once in the constructor, before any method is registered, after a non-null check.
     */
    private CountSyncProvider impl;

    /**
     * Handles "inc": calls the provider's inc and returns its long result as the method output.
     */
    private class IncApiMethod extends ApiMethodSkeleton {
        public IncApiMethod() {
            // Registers under the outer interface's identifier with the name "inc"; the last
            // argument lists error structure types, here only notAllowedInCurrentState.
            super(CountSyncApiInterface.this.getIdentifier(),
                    "inc",
                    CountDefinitions.__incInput,
                    CountDefinitions.__incOutput,
                    CountSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(new Type[] {
                            new TypeReference<StructType>() {
                                // The error type is supplied through a TypeReference, so
                                // StructDefinitions.notAllowedInCurrentState is read only when
                                // resolve() is called, not when this constructor runs.
                                @Override
                                public StructType resolve() {
                                    return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState;
                                }
                            },
                        }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                                                    StructValue inStruct,
                                                    AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                    CountDefinitions.__incInput,
                    CountSyncApiInterface.this.getTypeConverter());
            // The provider call and the conversion both sit inside the try, so a RuntimeException
            // from either becomes an error result; for example, inc returning 5 is converted
            // against __incOutput and wrapped by MethodResult.newResult.
            try {
                asyncHandle.setResult(
                    MethodResult.newResult(
                        CountSyncApiInterface.this.getTypeConverter().convertToVapi
                            (impl.inc(invocationContext),
                            CountDefinitions.__incOutput)));
            } catch (RuntimeException ex) {
                // Only RuntimeException is turned into an error result here; an Error thrown by
                // the provider leaves doInvoke without this code completing the handle.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
                return;
            }
        }
    }

    /**
     * Handles "dec" the same way as inc, with the same single error type and the provider's long
     * result converted against __decOutput.
     */
    private class DecApiMethod extends ApiMethodSkeleton {
        public DecApiMethod() {
            super(CountSyncApiInterface.this.getIdentifier(),
                    "dec",
                    CountDefinitions.__decInput,
                    CountDefinitions.__decOutput,
                    CountSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(new Type[] {
                            new TypeReference<StructType>() {
                                @Override
                                public StructType resolve() {
                                    return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState;
                                }
                            },
                        }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                                                    StructValue inStruct,
                                                    AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                    CountDefinitions.__decInput,
                    CountSyncApiInterface.this.getTypeConverter());
            try {
                asyncHandle.setResult(
                    MethodResult.newResult(
                        CountSyncApiInterface.this.getTypeConverter().convertToVapi
                            (impl.dec(invocationContext),
                            CountDefinitions.__decOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
                return;
            }
        }
    }

    /**
     * Handles "reset"; null is passed where inc and dec pass error types, yet a RuntimeException
     * from the provider is still reported as an error result.
     */
    private class ResetApiMethod extends ApiMethodSkeleton {
        public ResetApiMethod() {
            super(CountSyncApiInterface.this.getIdentifier(),
                    "reset",
                    CountDefinitions.__resetInput,
                    CountDefinitions.__resetOutput,
                    CountSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                                                    StructValue inStruct,
                                                    AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                    CountDefinitions.__resetInput,
                    CountSyncApiInterface.this.getTypeConverter());
            try {
                // reset has no return value, so success is reported with the shared VoidValue
                // instance, and only after the provider call returns without throwing.
                impl.reset(invocationContext);
                asyncHandle.setResult(
                    MethodResult.newResult(
                        VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
                return;
            }
        }
    }

    /**
     * Handles "get": the provider returns a Properties structure, which is converted against
     * __getOutput in the same way as the long results of inc and dec.
     */
    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(CountSyncApiInterface.this.getIdentifier(),
                    "get",
                    CountDefinitions.__getInput,
                    CountDefinitions.__getOutput,
                    CountSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                                                    StructValue inStruct,
                                                    AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                    CountDefinitions.__getInput,
                    CountSyncApiInterface.this.getTypeConverter());
            try {
                asyncHandle.setResult(
                    MethodResult.newResult(
                        CountSyncApiInterface.this.getTypeConverter().convertToVapi
                            (impl.get(invocationContext),
                            CountDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
                return;
            }
        }
    }

    /**
     * Handles "set_limits", the only operation here that reads arguments from the input structure;
     * it lists invalidArgument and notAllowedInCurrentState as error types.
     */
    private class SetLimitsApiMethod extends ApiMethodSkeleton {
        public SetLimitsApiMethod() {
            super(CountSyncApiInterface.this.getIdentifier(),
                    "set_limits",
                    CountDefinitions.__setLimitsInput,
                    CountDefinitions.__setLimitsOutput,
                    CountSyncApiInterface.this.getTypeConverter(),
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
                                    return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState;
                                }
                            },
                        }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                                                    StructValue inStruct,
                                                    AsyncHandle<MethodResult> asyncHandle) {
            // The extractor and both field reads run before the try, so a failure while reading or
            // casting the input fields is not turned into an error result here but leaves doInvoke
            // as an exception.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    CountDefinitions.__setLimitsInput,
                    CountSyncApiInterface.this.getTypeConverter());
            // The field names must match those in CountDefinitions.__setLimitsInput; if the
            // extractor yields null for a field, the cast keeps it null and the provider receives
            // null.
            Long lowerLimit = (Long)extr.valueForField("lower_limit");
            Long upperLimit = (Long)extr.valueForField("upper_limit");
            try {
                // Arguments reach the provider in the order lower, upper, then context, matching
                // CountSyncProvider.setLimits.
                impl.setLimits(lowerLimit, upperLimit, invocationContext);
                asyncHandle.setResult(
                    MethodResult.newResult(
                        VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
                return;
            }
        }
    }

    /**
     * Handles "reset_limits" like reset: no input fields read, null for error types, VoidValue on
     * success.
     */
    private class ResetLimitsApiMethod extends ApiMethodSkeleton {
        public ResetLimitsApiMethod() {
            super(CountSyncApiInterface.this.getIdentifier(),
                    "reset_limits",
                    CountDefinitions.__resetLimitsInput,
                    CountDefinitions.__resetLimitsOutput,
                    CountSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                                                    StructValue inStruct,
                                                    AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                    CountDefinitions.__resetLimitsInput,
                    CountSyncApiInterface.this.getTypeConverter());
            try {
                impl.resetLimits(invocationContext);
                asyncHandle.setResult(
                    MethodResult.newResult(
                        VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
                return;
            }
        }
    }

    /**
     * The cast makes the null select the Class overload; a bare null would match both
     * single-argument constructors.
     */
    public CountSyncApiInterface() {
        this((Class<? extends CountSyncProvider>)null);
    }

    public CountSyncApiInterface(Class<? extends CountSyncProvider> implClass) {
        // createImplInstance receives the requested class, the class name
        // com.vmware.vapi.sample.first.impl.CountImpl and the CountSyncProvider type, and its
        // result goes to the provider constructor.
        this(createImplInstance(implClass, "com.vmware.vapi.sample.first.impl.CountImpl", CountSyncProvider.class));
    }

    public CountSyncApiInterface(CountSyncProvider impl) {
        super("com.vmware.vapi.sample.first.count");
        // Validate.notNull throws IllegalArgumentException for a null provider, so construction
        // fails before any method is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Each method object is created after impl is assigned; the objects read getIdentifier and
        // getTypeConverter from this instance in their constructors, which relies on the super
        // call above having run.
        this.registerMethod(new IncApiMethod());
        this.registerMethod(new DecApiMethod());
        this.registerMethod(new ResetApiMethod());
        this.registerMethod(new GetApiMethod());
        this.registerMethod(new SetLimitsApiMethod());
        this.registerMethod(new ResetLimitsApiMethod());
    }
}
