/*
 * Exposes the same four interposer operations as the asynchronous binding, but calls a synchronous
 * InterposerSyncProvider and sets each result itself. Each method object reads its parameters from
 * the input struct against the InterposerDefinitions input type. It calls the provider on the
 * dispatching thread, converts the return value with the output type, and sets it on the
 * AsyncHandle before doInvoke returns. A RuntimeException from the provider call or from
 * conversion becomes an error result through toErrorValue. An exception thrown during extraction,
 * before the try block, is not caught here.
 */
package com.vmware.vapi.admin;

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
import com.vmware.vapi.std.errors.StructDefinitions;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

// API interface implementation for the
// com.vmware.vapi.admin.interposer

public class InterposerSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Binds "add": one "spec" input, an identifier output, and the declared error types
     * invalidArgument and notFound.
     */
    private class AddApiMethod extends ApiMethodSkeleton {
        public AddApiMethod() {
            super(
                getIdentifier(), //interfaceId
                "add", //methodId
                InterposerDefinitions.__addInput,
                InterposerDefinitions.__addOutput,
                getTypeConverter(),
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
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extraction sits outside the try block, so a failure while reading spec escapes
            // doInvoke instead of becoming an error result.
            StructValueExtractor extr = new StructValueExtractor(inStruct, InterposerDefinitions.__addInput, getTypeConverter());
            InterposerTypes.InterposerInfo spec = (InterposerTypes.InterposerInfo) extr.valueForField("spec");
            // The try block covers both the provider call and the conversion, so a
            // RuntimeException from either one is reported as an error result.
            try {
                // The String the provider returns is converted with __addOutput, an IdType, and
                // then wrapped as a normal result.
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(impl.add(spec,
                                                                                                       invocationContext),
                                                                                               InterposerDefinitions.__addOutput)));
            } catch (RuntimeException ex) {
                // toErrorValue, inherited from the skeleton, turns the exception into an error
                // value; on every path the handle's result is set exactly once.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * "list" has no parameters and no declared error types.
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(
                getIdentifier(), //interfaceId
                "list", //methodId
                InterposerDefinitions.__listInput,
                InterposerDefinitions.__listOutput,
                getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // The extractor is never read, because __listInput has no fields.
            new StructValueExtractor(inStruct, InterposerDefinitions.__listInput, getTypeConverter());
            try {
                // The List<String> is converted with __listOutput, a ListType of IdType.
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(impl.list(invocationContext),
                                                                                               InterposerDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * "get" takes one identifier and declares only notFound.
     */
    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(
                getIdentifier(), //interfaceId
                "get", //methodId
                InterposerDefinitions.__getInput,
                InterposerDefinitions.__getOutput,
                getTypeConverter(),
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return StructDefinitions.notFound;
                        }
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, InterposerDefinitions.__getInput, getTypeConverter());
            // __getInput declares interposer_id as an IdType, so the cast to String matches.
            String interposerId = (String) extr.valueForField("interposer_id");
            try {
                // The returned InterposerInfo is converted with __getOutput, the reference to
                // interposerInfo.
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(impl.get(interposerId,
                                                                                                        invocationContext),
                                                                                               InterposerDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * "remove" takes one identifier, returns void and declares notFound.
     */
    private class RemoveApiMethod extends ApiMethodSkeleton {
        public RemoveApiMethod() {
            super(
                getIdentifier(), //interfaceId
                "remove", //methodId
                InterposerDefinitions.__removeInput,
                InterposerDefinitions.__removeOutput,
                getTypeConverter(),
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return StructDefinitions.notFound;
                        }
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, InterposerDefinitions.__removeInput, getTypeConverter());
            String interposerId = (String) extr.valueForField("interposer_id");
            try {
                // The provider returns nothing, so reaching the next statement means the removal
                // succeeded.
                impl.remove(interposerId,
                                                                 invocationContext);
                // A void operation still has to complete the handle, so the shared VoidValue
                // instance is set instead of a converted Java value.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * The synchronous provider used by all four method objects; the constructor sets it once, and
     * it is never null afterwards.
     */
    private com.vmware.vapi.admin.InterposerSyncProvider impl;

    // Available only when the actual implementation is linked in
    public InterposerSyncApiInterface() {
        // The cast selects the Class overload, because a bare null would match both
        // single-argument constructors.
        this((Class<? extends InterposerSyncProvider>) null);
    }

    public InterposerSyncApiInterface(Class<? extends InterposerSyncProvider> implClass) {
        // Obtains the provider from implClass or from the named default class and casts it to
        // InterposerSyncProvider.
        this((com.vmware.vapi.admin.InterposerSyncProvider)createImplInstance(implClass, "com.vmware.vapi.admin.impl.InterposerImpl", InterposerSyncProvider.class));
    }

    public InterposerSyncApiInterface(com.vmware.vapi.admin.InterposerSyncProvider impl) {
        // Must run first, because the method constructors read getIdentifier() and
        // getTypeConverter() from the skeleton.
        super("com.vmware.vapi.admin.interposer");

        // A null provider makes Validate.notNull throw IllegalArgumentException, before any method
        // is registered.
        Validate.notNull(impl);
        this.impl = impl;

        registerMethod(new AddApiMethod());
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new RemoveApiMethod());
    }
}
