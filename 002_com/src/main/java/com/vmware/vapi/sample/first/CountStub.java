/*
 * Implements Count on the client by turning each call into an invocation of interface
 * "com.vmware.vapi.sample.first.count" on the given ApiProvider. Each of the six operations has
 * four overloads. The no-config synchronous and callback-only forms forward with a null
 * InvocationConfig. The synchronous config form builds a StructValueBuilder over the operation's
 * input type from CountDefinitions, adds any fields, and calls invokeMethod with the method
 * identifier, the input and output types, the declared error types and the config, then casts the
 * result. The asynchronous config form does the same through invokeMethodAsync and delivers the
 * outcome to the callback. Wire names and error lists match those registered by CountApiInterface.
 */
package com.vmware.vapi.sample.first;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;

/**
 * Sample API definition for the Count service.
 */
public class CountStub extends Stub implements Count {

    /**
     * The identifier string must equal the one CountApiInterface registers. The OperationDef list
     * is empty. The ifaceId and converter fields used by every method below come from the Stub
     * base.
     */
    public CountStub(ApiProvider apiProvider,
                     StubConfigurationBase config) {
        super(apiProvider,
                new InterfaceIdentifier("com.vmware.vapi.sample.first.count"),
                config,
                Arrays.asList(
                        new OperationDef[] {
                            }));
    }


    @Override
    public long inc() {
        // The cast picks inc(InvocationConfig). A bare null would be ambiguous with
        // inc(AsyncCallback<Long>).
        return this.inc(
                         (InvocationConfig) null);
    }

    @Override
    public long inc(
            InvocationConfig ctx) {

        // The inc input struct has no fields, so the builder is passed on without any
        // addStructField call.
        StructValueBuilder strBuilder =
                new StructValueBuilder(CountDefinitions.__incInput, converter);
        Long result = null;
        // Declares notAllowedInCurrentState as the one expected error, as the skeleton does. The
        // Object result is cast to Long and then unboxed to the primitive long return type.
        result = (Long) invokeMethod(
                new MethodIdentifier(ifaceId, "inc"), strBuilder,
                CountDefinitions.__incInput, CountDefinitions.__incOutput, Arrays.asList(new Type[]{new TypeReference<StructType>() { @Override public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState; } }}), ctx);
        return result;
    }

    @Override
    public void inc(AsyncCallback<Long> cb) {
        // Only one two-argument inc overload exists, so a plain null needs no cast here.
        this.inc(
                             cb, null);
    }

    @Override
    public void inc(
                            AsyncCallback<Long> cb, InvocationConfig ctx) {

        StructValueBuilder strBuilder =
                new StructValueBuilder(CountDefinitions.__incInput, converter);
        // Returns at once without a value. The Long result or the error is delivered to cb by
        // invokeMethodAsync.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "inc"), strBuilder,
                CountDefinitions.__incInput, CountDefinitions.__incOutput, Arrays.asList(new Type[]{new TypeReference<StructType>() { @Override public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState; } }}), ctx, cb);
    }

    @Override
    public long dec() {
        return this.dec(
                         (InvocationConfig) null);
    }

    @Override
    public long dec(
            InvocationConfig ctx) {

        StructValueBuilder strBuilder =
                new StructValueBuilder(CountDefinitions.__decInput, converter);
        Long result = null;
        // Same as inc except the wire name "dec" and the dec input and output types. It declares
        // the same single error type.
        result = (Long) invokeMethod(
                new MethodIdentifier(ifaceId, "dec"), strBuilder,
                CountDefinitions.__decInput, CountDefinitions.__decOutput, Arrays.asList(new Type[]{new TypeReference<StructType>() { @Override public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState; } }}), ctx);
        return result;
    }

    @Override
    public void dec(AsyncCallback<Long> cb) {
        this.dec(
                             cb, null);
    }

    @Override
    public void dec(
                            AsyncCallback<Long> cb, InvocationConfig ctx) {

        StructValueBuilder strBuilder =
                new StructValueBuilder(CountDefinitions.__decInput, converter);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "dec"), strBuilder,
                CountDefinitions.__decInput, CountDefinitions.__decOutput, Arrays.asList(new Type[]{new TypeReference<StructType>() { @Override public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState; } }}), ctx, cb);
    }

    @Override
    public void reset() {
        this.reset(
                         (InvocationConfig) null);
    }

    @Override
    public void reset(
            InvocationConfig ctx) {

        StructValueBuilder strBuilder =
                new StructValueBuilder(CountDefinitions.__resetInput, converter);
        // reset declares no error types (null list). The call's return value is ignored because
        // the output type is VoidType.
        invokeMethod(
                new MethodIdentifier(ifaceId, "reset"), strBuilder,
                CountDefinitions.__resetInput, CountDefinitions.__resetOutput, null, ctx);
    }

    @Override
    public void reset(AsyncCallback<Void> cb) {
        this.reset(
                             cb, null);
    }

    @Override
    public void reset(
                            AsyncCallback<Void> cb, InvocationConfig ctx) {

        StructValueBuilder strBuilder =
                new StructValueBuilder(CountDefinitions.__resetInput, converter);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "reset"), strBuilder,
                CountDefinitions.__resetInput, CountDefinitions.__resetOutput, null, ctx, cb);
    }

    @Override
    public Properties get() {
        return this.get(
                         (InvocationConfig) null);
    }

    @Override
    public Properties get(
            InvocationConfig ctx) {

        StructValueBuilder strBuilder =
                new StructValueBuilder(CountDefinitions.__getInput, converter);
        Properties result = null;
        // The output type is the TypeReference to CountDefinitions.properties, so the returned
        // object is cast to the Properties binding class.
        result = (Properties) invokeMethod(
                new MethodIdentifier(ifaceId, "get"), strBuilder,
                CountDefinitions.__getInput, CountDefinitions.__getOutput, null, ctx);
        return result;
    }

    @Override
    public void get(AsyncCallback<Properties> cb) {
        this.get(
                             cb, null);
    }

    @Override
    public void get(
                            AsyncCallback<Properties> cb, InvocationConfig ctx) {

        StructValueBuilder strBuilder =
                new StructValueBuilder(CountDefinitions.__getInput, converter);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "get"), strBuilder,
                CountDefinitions.__getInput, CountDefinitions.__getOutput, null, ctx, cb);
    }

    @Override
    public void setLimits(Long lowerLimit, Long upperLimit) {
        this.setLimits(lowerLimit, upperLimit,
                         (InvocationConfig) null);
    }

    @Override
    public void setLimits(Long lowerLimit, Long upperLimit,
            InvocationConfig ctx) {

        StructValueBuilder strBuilder =
                new StructValueBuilder(CountDefinitions.__setLimitsInput, converter);
        // The field names must match the keys in __setLimitsInput and the names the skeleton reads
        // with valueForField. Either limit may be null because both fields are optional.
        strBuilder.addStructField("lower_limit", lowerLimit);
        strBuilder.addStructField("upper_limit", upperLimit);
        // Lists invalidArgument before notAllowedInCurrentState, the same order the skeleton
        // declares them. Nothing is returned because the output is VoidType.
        invokeMethod(
                new MethodIdentifier(ifaceId, "set_limits"), strBuilder,
                CountDefinitions.__setLimitsInput, CountDefinitions.__setLimitsOutput, Arrays.asList(new Type[]{new TypeReference<StructType>() { @Override public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument; } }, new TypeReference<StructType>() { @Override public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState; } }}), ctx);
    }

    @Override
    public void setLimits(Long lowerLimit, Long upperLimit,
                                  AsyncCallback<Void> cb) {
        this.setLimits(lowerLimit, upperLimit,
                             cb, null);
    }

    @Override
    public void setLimits(Long lowerLimit, Long upperLimit,
                                  AsyncCallback<Void> cb, InvocationConfig ctx) {

        StructValueBuilder strBuilder =
                new StructValueBuilder(CountDefinitions.__setLimitsInput, converter);
        // Builds the same two fields as the synchronous form, so both paths send identical input
        // to "set_limits".
        strBuilder.addStructField("lower_limit", lowerLimit);
        strBuilder.addStructField("upper_limit", upperLimit);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "set_limits"), strBuilder,
                CountDefinitions.__setLimitsInput, CountDefinitions.__setLimitsOutput, Arrays.asList(new Type[]{new TypeReference<StructType>() { @Override public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument; } }, new TypeReference<StructType>() { @Override public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState; } }}), ctx, cb);
    }

    @Override
    public void resetLimits() {
        this.resetLimits(
                         (InvocationConfig) null);
    }

    @Override
    public void resetLimits(
            InvocationConfig ctx) {

        StructValueBuilder strBuilder =
                new StructValueBuilder(CountDefinitions.__resetLimitsInput, converter);
        // reset_limits sends an empty struct and declares no error types, as reset does.
        invokeMethod(
                new MethodIdentifier(ifaceId, "reset_limits"), strBuilder,
                CountDefinitions.__resetLimitsInput, CountDefinitions.__resetLimitsOutput, null, ctx);
    }

    @Override
    public void resetLimits(AsyncCallback<Void> cb) {
        this.resetLimits(
                             cb, null);
    }

    @Override
    public void resetLimits(
                            AsyncCallback<Void> cb, InvocationConfig ctx) {

        StructValueBuilder strBuilder =
                new StructValueBuilder(CountDefinitions.__resetLimitsInput, converter);
        // The callback receives only completion or an error, since the output type is VoidType.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "reset_limits"), strBuilder,
                CountDefinitions.__resetLimitsInput, CountDefinitions.__resetLimitsOutput, null, ctx, cb);
    }
}
