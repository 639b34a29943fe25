/*
 * Exposes a CountProvider implementation as the server-side interface
 * "com.vmware.vapi.sample.first.count". The constructors resolve a provider: an explicit instance,
 * a chosen class, or the default class name. They then register one method object per operation.
 * When one of these objects is invoked, it wraps the incoming StructValue in a
 * StructValueExtractor built against the operation's input type from CountDefinitions and reads
 * any fields. It then calls the matching provider method with an AsyncContextImpl that holds the
 * invocation context and the result handle. The provider finishes the call through that context,
 * so results flow back through the handle, not through a return value.
 */
package com.vmware.vapi.sample.first;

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

import org.apache.commons.lang.Validate;

/**
 * Sample API definition for the Count service.
 */
public class CountApiInterface
        extends ApiInterfaceSkeleton {

    /**
     * The provider that every registered method object forwards to. It is assigned only in the
     * CountProvider constructor, which rejects null before any method object is created.
     */
    private CountProvider impl = null;

    private class IncApiMethod
            extends ApiMethodSkeleton {

        public IncApiMethod() {
            // Binds this method to the interface identifier under the wire name "inc", with its
            // input and output types and one declared error type, notAllowedInCurrentState. The
            // error type is wrapped in a TypeReference, so the error struct is obtained through
            // resolve() rather than read here.
            super(getIdentifier(), "inc", CountDefinitions.__incInput, CountDefinitions.__incOutput, getTypeConverter(), Arrays.asList(new Type[]{new TypeReference<StructType>() { @Override public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState; } }}));
        }

        @Override
        public void doInvoke(
                                        InvocationContext ctx, StructValue input, AsyncHandle<MethodResult> handle) {
            // inc takes no arguments, so the extractor is built against the empty inc input struct
            // and no field is read from it.
            new StructValueExtractor(input, CountDefinitions.__incInput, getTypeConverter());
            // The context is typed Long and carries the converter, the output type, the invocation
            // context, the handle and this method. It is passed as a raw AsyncContext to the
            // provider's inc, which reports the new counter value through it.
            impl.inc(
                     (AsyncContext) new AsyncContextImpl<Long>(getTypeConverter(), CountDefinitions.__incOutput, ctx, handle, this));
        }
    }
    private class DecApiMethod
            extends ApiMethodSkeleton {

        public DecApiMethod() {
            // Same shape as inc, under the wire name "dec" and with the same single
            // notAllowedInCurrentState error type.
            super(getIdentifier(), "dec", CountDefinitions.__decInput, CountDefinitions.__decOutput, getTypeConverter(), Arrays.asList(new Type[]{new TypeReference<StructType>() { @Override public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState; } }}));
        }

        @Override
        public void doInvoke(
                                        InvocationContext ctx, StructValue input, AsyncHandle<MethodResult> handle) {
            new StructValueExtractor(input, CountDefinitions.__decInput, getTypeConverter());
            impl.dec(
                     (AsyncContext) new AsyncContextImpl<Long>(getTypeConverter(), CountDefinitions.__decOutput, ctx, handle, this));
        }
    }
    private class ResetApiMethod
            extends ApiMethodSkeleton {

        public ResetApiMethod() {
            // reset passes null for the error list, so it declares no error types, unlike inc and
            // dec.
            super(getIdentifier(), "reset", CountDefinitions.__resetInput, CountDefinitions.__resetOutput, getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                                        InvocationContext ctx, StructValue input, AsyncHandle<MethodResult> handle) {
            new StructValueExtractor(input, CountDefinitions.__resetInput, getTypeConverter());
            impl.reset(
                       (AsyncContext) new AsyncContextImpl<Void>(getTypeConverter(), CountDefinitions.__resetOutput, ctx, handle, this));
        }
    }
    private class GetApiMethod
            extends ApiMethodSkeleton {

        public GetApiMethod() {
            // get declares no error types either. Its output type is a TypeReference to the
            // properties struct, so AsyncContextImpl converts a CountTypes.Properties result.
            super(getIdentifier(), "get", CountDefinitions.__getInput, CountDefinitions.__getOutput, getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                                        InvocationContext ctx, StructValue input, AsyncHandle<MethodResult> handle) {
            new StructValueExtractor(input, CountDefinitions.__getInput, getTypeConverter());
            impl.get(
                     (AsyncContext) new AsyncContextImpl<CountTypes.Properties>(getTypeConverter(), CountDefinitions.__getOutput, ctx, handle, this));
        }
    }
    private class SetLimitsApiMethod
            extends ApiMethodSkeleton {

        public SetLimitsApiMethod() {
            // set_limits is the only operation with two declared error types, invalidArgument and
            // then notAllowedInCurrentState.
            super(getIdentifier(), "set_limits", CountDefinitions.__setLimitsInput, CountDefinitions.__setLimitsOutput, getTypeConverter(), Arrays.asList(new Type[]{new TypeReference<StructType>() { @Override public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument; } }, new TypeReference<StructType>() { @Override public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState; } }}));
        }

        @Override
        public void doInvoke(
                                        InvocationContext ctx, StructValue input, AsyncHandle<MethodResult> handle) {
            StructValueExtractor extr =
                    new StructValueExtractor(input, CountDefinitions.__setLimitsInput, getTypeConverter());
            // The keys "lower_limit" and "upper_limit" must match the field names in
            // __setLimitsInput and in the stub's addStructField calls. Both fields are
            // OptionalType, so a missing limit arrives as null and passes through the Long cast.
            Long lowerLimit = (Long) extr.valueForField("lower_limit");
            Long upperLimit = (Long) extr.valueForField("upper_limit");
            // The limits are handed to the provider in lower, then upper order, along with a Void
            // context that only signals completion or error.
            impl.setLimits(lowerLimit, upperLimit,
                           (AsyncContext) new AsyncContextImpl<Void>(getTypeConverter(), CountDefinitions.__setLimitsOutput, ctx, handle, this));
        }
    }
    private class ResetLimitsApiMethod
            extends ApiMethodSkeleton {

        public ResetLimitsApiMethod() {
            super(getIdentifier(), "reset_limits", CountDefinitions.__resetLimitsInput, CountDefinitions.__resetLimitsOutput, getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                                        InvocationContext ctx, StructValue input, AsyncHandle<MethodResult> handle) {
            new StructValueExtractor(input, CountDefinitions.__resetLimitsInput, getTypeConverter());
            // reset_limits takes no fields, so the extractor result is discarded, as it is for
            // inc, dec, reset and get.
            impl.resetLimits(
                             (AsyncContext) new AsyncContextImpl<Void>(getTypeConverter(), CountDefinitions.__resetLimitsOutput, ctx, handle, this));
        }
    }

    /**
     * No-arg constructor. Uses the provider implementation from the
     * {@code com.vmware.vapi.sample.first.impl.CountImpl} class. If not
     * present, that class will need to be implemented. If you wish to use
     * an alternative provider, use the
     * {@link #CountApiInterface(CountProvider)} constructor.
     */
    public CountApiInterface() {
        // The cast picks the Class overload. Without it, a bare null would be ambiguous between
        // the Class and CountProvider constructors.
        this((Class<? extends CountProvider>) null);
    }

    /**
     * Constructor where an alternative implementation class can be
     * specified.
     *
     * @param implClass Provider implementation class to use.
     */
    public CountApiInterface(
                             Class<? extends CountProvider> implClass) {
        // createImplInstance gets the requested class, the fully qualified default class name and
        // CountProvider.class. Its result is cast to CountProvider and passed to the main
        // constructor.
        this((CountProvider) createImplInstance(implClass,
                                "com.vmware.vapi.sample.first.impl." +
                                        "CountImpl", CountProvider.class));
    }

    /**
     * Constructor where the provider implementation is specified as a
     * parameter.
     *
     * @param impl Provider implementation to use.
     */
    public CountApiInterface(
                             CountProvider impl) {
        // The identifier given to the base class is what every method object reads through
        // getIdentifier(). It matches the identifier CountStub uses on the client side.
        super("com.vmware.vapi.sample.first.count");
        // Commons Validate.notNull throws IllegalArgumentException on a null provider, so no
        // method object is registered without a target.
        Validate.notNull(impl);
        this.impl = impl;

        // The inner method objects call getIdentifier() and getTypeConverter() on this instance in
        // their constructors. They are therefore created only after super and the impl assignment.
        registerMethod(new IncApiMethod());
        registerMethod(new DecApiMethod());
        registerMethod(new ResetApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new SetLimitsApiMethod());
        registerMethod(new ResetLimitsApiMethod());
    }
}
