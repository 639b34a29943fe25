package com.vmware.vapi.test.structures.test_suffix;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * The type provider interface for Includable structures service.
 */
public interface IncludableStructuresProvider extends Service
  , IncludableStructuresTypes {


    /**
     * Methods to test the behavior when inner class structures are used and also
     * the top level structures are used as private/public inner classes.
     *
     * @param anyValue testValue
     * @param shapeValue testValue
     * @param ctx The asynchronous context for this method invocation.
     */
    public void method(
        com.vmware.vapi.bindings.Structure anyValue,
        com.vmware.vapi.bindings.Structure shapeValue,
        AsyncContext<Void> ctx);

    /**
     * Heirachy of the nested classes {@link IncludableStructuresTypes.OuterPerimeter}
     * {@link IncludableStructuresTypes.Perimeter} {@link IncludableStructuresTypes.Shape}
     *
     * @param outerPerimeterValue testValue
     * @param ctx The asynchronous context for this method invocation.
     */
    public void nested(
        com.vmware.vapi.bindings.Structure outerPerimeterValue,
        AsyncContext<Void> ctx);


    /**
     * This API will test the behavior of the structures inheriting from other structures
     * via extends in the IDL
     *
     * @param shapeList testValue
     * @param ctx The asynchronous context for this method invocation.
     */
    public void list(
        java.util.List<com.vmware.vapi.bindings.Structure> shapeList,
        AsyncContext<Void> ctx);


    /**
     * This API will have input using other structures
     *
     * @param input testValue
     * @param ctx The asynchronous context for this method invocation.
     */
    public void another(
        com.vmware.vapi.bindings.Structure input,
        AsyncContext<Void> ctx);


    /**
     * This API will have input using other structures
     *
     * @param spec testValue
     * @param ctx The asynchronous context for this method invocation.
     */
    public void anotherNested(
        IncludableStructuresTypes.AnotherSpec spec,
        AsyncContext<Void> ctx);


    /**
     * This API will test multiple restrictions
     *
     * @param shapeList testValue
     * @param shapeValue testValue
     * @param ctx The asynchronous context for this method invocation.
     */
    public void multipleRestrictions(
        java.util.List<com.vmware.vapi.bindings.Structure> shapeList,
        com.vmware.vapi.bindings.Structure shapeValue,
        AsyncContext<Void> ctx);


    /**
     * This API will test structures as output
     *
     * @param anyValue testValue
     * @param ctx The asynchronous context for this method invocation.
     */
    public void echo(
        com.vmware.vapi.bindings.Structure anyValue,
        AsyncContext<com.vmware.vapi.bindings.Structure> ctx);

    /**
     * This API will test structures as optional output
     *
     * @param anyValue testValue
     * @param returnOutput testValue
     * @param ctx The asynchronous context for this method invocation.
     */
    public void echoOptional(
        com.vmware.vapi.bindings.Structure anyValue,
        boolean returnOutput,
        AsyncContext<com.vmware.vapi.bindings.Structure> ctx);


    /**
     * This API will test direct structure dependency
     *
     * @param shape testValue
     * @param ctx The asynchronous context for this method invocation.
     */
    public void echoShape(
        IncludableStructuresTypes.Shape shape,
        AsyncContext<IncludableStructuresTypes.Shape> ctx);


    /**
     * This API will test structure type passed by reference
     *
     * @param periValue testValue
     * @param ctx The asynchronous context for this method invocation.
     */
    public void inputRefStructure(
        IncludableStructuresTypes.Perimeter periValue,
        AsyncContext<Void> ctx);


    /**
     * This API will test returning structure by reference one level
     *
     * @param ctx The asynchronous context for this method invocation.
     */
    public void getRefStructure(
        AsyncContext<IncludableStructuresTypes.Perimeter> ctx);


    /**
     * This API will test returning structure by reference two levels
     *
     * @param ctx The asynchronous context for this method invocation.
     */
    public void getRefStructureBuggy(
        AsyncContext<IncludableStructuresTypes.Perimeter> ctx);


    /**
     * This API will test static shape dependency
     *
     * @param input testValue
     * @param ctx The asynchronous context for this method invocation.
     */
    public void inputStaticShape(
        IncludableStructuresTypes.Shape input,
        AsyncContext<Void> ctx);


    /**
     * This API will test static shape dependency in output
     *
     * @param ctx The asynchronous context for this method invocation.
     */
    public void outputStaticShape(
        AsyncContext<IncludableStructuresTypes.Shape> ctx);

}
