/*
 * Client-side view of a service whose operations pass structures in and out, with each of its
 * fourteen operations offered in four overloads. The first two overloads hand back the operation's
 * result as their return value, and the second of them also takes an InvocationConfig for that
 * call. The last two overloads return void and hand the same result type to an AsyncCallback,
 * again with or without an InvocationConfig. Operations with no result use AsyncCallback<Void>.
 * Many parameters use the generic Structure interface, leaving the concrete structure to the
 * caller, while others use the typed AnotherSpec, Shape and Perimeter classes from
 * IncludableStructuresTypes.
 */
package com.vmware.vapi.test.structures;

public interface IncludableStructures extends com.vmware.vapi.bindings.Service, IncludableStructuresTypes {

    /**
     * Takes two independent generic Structure arguments, andNested and nestedAgain, and produces
     * no result. This is the form without an InvocationConfig or callback.
     */
    public void method(
            com.vmware.vapi.bindings.Structure andNested,
            com.vmware.vapi.bindings.Structure nestedAgain
    );

    /**
     * Supplies an InvocationConfig with this call; the arguments are otherwise the same as in the
     * two-argument form.
     */
    public void method(
            com.vmware.vapi.bindings.Structure andNested,
            com.vmware.vapi.bindings.Structure nestedAgain,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );

    /**
     * Asynchronous form: the method itself returns nothing and the outcome arrives through
     * asyncCallback, which is typed Void because the operation has no result.
     */
    public void method(
            com.vmware.vapi.bindings.Structure andNested,
            com.vmware.vapi.bindings.Structure nestedAgain,
            com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback
    );

    /**
     * Combines the callback with an InvocationConfig. In every overload set of this interface, the
     * operation's own arguments come first, then the callback, then the config.
     */
    public void method(
            com.vmware.vapi.bindings.Structure andNested,
            com.vmware.vapi.bindings.Structure nestedAgain,
            com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );


    /**
     * Operation with a single generic Structure argument and no result, followed by the same
     * four-overload pattern.
     */
    public void nested(
            com.vmware.vapi.bindings.Structure structure
    );

    public void nested(
            com.vmware.vapi.bindings.Structure structure,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );

    public void nested(
            com.vmware.vapi.bindings.Structure structure,
            com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback
    );

    public void nested(
            com.vmware.vapi.bindings.Structure structure,
            com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );


    /**
     * Takes a java.util.List whose element type is only the Structure interface, so the list is
     * not tied to one binding class.
     */
    public void list(
            java.util.List<com.vmware.vapi.bindings.Structure> list
    );

    public void list(
            java.util.List<com.vmware.vapi.bindings.Structure> list,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );

    public void list(
            java.util.List<com.vmware.vapi.bindings.Structure> list,
            com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback
    );

    public void list(
            java.util.List<com.vmware.vapi.bindings.Structure> list,
            com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );


    /**
     * Same signature shape as nested: one Structure argument and no result, with the same four
     * overloads.
     */
    public void another(
            com.vmware.vapi.bindings.Structure structure
    );

    public void another(
            com.vmware.vapi.bindings.Structure structure,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );

    public void another(
            com.vmware.vapi.bindings.Structure structure,
            com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback
    );

    public void another(
            com.vmware.vapi.bindings.Structure structure,
            com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );


    /**
     * Unlike nested and another, the argument here is the typed AnotherSpec binding instead of the
     * generic Structure interface.
     */
    public void anotherNested(
            com.vmware.vapi.test.structures.IncludableStructuresTypes.AnotherSpec structure
    );

    public void anotherNested(
            com.vmware.vapi.test.structures.IncludableStructuresTypes.AnotherSpec structure,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );

    public void anotherNested(
            com.vmware.vapi.test.structures.IncludableStructuresTypes.AnotherSpec structure,
            com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback
    );

    public void anotherNested(
            com.vmware.vapi.test.structures.IncludableStructuresTypes.AnotherSpec structure,
            com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );


    /**
     * Mixes a list of Structure values with a single Structure. Both precede the optional callback
     * and config arguments in each overload.
     */
    public void multipleRestrictions(
            java.util.List<com.vmware.vapi.bindings.Structure> list1,
            com.vmware.vapi.bindings.Structure structure1
    );

    public void multipleRestrictions(
            java.util.List<com.vmware.vapi.bindings.Structure> list1,
            com.vmware.vapi.bindings.Structure structure1,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );

    public void multipleRestrictions(
            java.util.List<com.vmware.vapi.bindings.Structure> list1,
            com.vmware.vapi.bindings.Structure structure1,
            com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback
    );

    public void multipleRestrictions(
            java.util.List<com.vmware.vapi.bindings.Structure> list1,
            com.vmware.vapi.bindings.Structure structure1,
            com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );


    /**
     * First operation with a result: the synchronous forms return a Structure, and the matching
     * asynchronous forms use AsyncCallback<Structure> instead of Void.
     */
    public com.vmware.vapi.bindings.Structure echo(
            com.vmware.vapi.bindings.Structure structure
    );

    public com.vmware.vapi.bindings.Structure echo(
            com.vmware.vapi.bindings.Structure structure,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );

    /**
     * Returns void because the Structure result is passed to asyncCallback instead of being
     * returned.
     */
    public void echo(
            com.vmware.vapi.bindings.Structure structure,
            com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.bindings.Structure> asyncCallback
    );

    public void echo(
            com.vmware.vapi.bindings.Structure structure,
            com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.bindings.Structure> asyncCallback,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );


    /**
     * Adds a primitive boolean hasExtra after the structure. Being primitive, it cannot be null,
     * and the result is a generic Structure as with echo.
     */
    public com.vmware.vapi.bindings.Structure echoOptional(
            com.vmware.vapi.bindings.Structure structure,
            boolean hasExtra
    );

    public com.vmware.vapi.bindings.Structure echoOptional(
            com.vmware.vapi.bindings.Structure structure,
            boolean hasExtra,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );

    public void echoOptional(
            com.vmware.vapi.bindings.Structure structure,
            boolean hasExtra,
            com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.bindings.Structure> asyncCallback
    );

    public void echoOptional(
            com.vmware.vapi.bindings.Structure structure,
            boolean hasExtra,
            com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.bindings.Structure> asyncCallback,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );


    /**
     * Typed counterpart of echo: both the argument and the result are
     * IncludableStructuresTypes.Shape, and the callbacks below are typed to Shape accordingly.
     */
    public com.vmware.vapi.test.structures.IncludableStructuresTypes.Shape echoShape(
            com.vmware.vapi.test.structures.IncludableStructuresTypes.Shape shape
    );

    public com.vmware.vapi.test.structures.IncludableStructuresTypes.Shape echoShape(
            com.vmware.vapi.test.structures.IncludableStructuresTypes.Shape shape,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );

    public void echoShape(
            com.vmware.vapi.test.structures.IncludableStructuresTypes.Shape shape,
            com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.test.structures.IncludableStructuresTypes.Shape> asyncCallback
    );

    public void echoShape(
            com.vmware.vapi.test.structures.IncludableStructuresTypes.Shape shape,
            com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.test.structures.IncludableStructuresTypes.Shape> asyncCallback,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );


    /**
     * Takes a Perimeter and produces no result, so its asynchronous forms use AsyncCallback<Void>.
     */
    public void inputRefStructure(
            com.vmware.vapi.test.structures.IncludableStructuresTypes.Perimeter perimeter
    );

    public void inputRefStructure(
            com.vmware.vapi.test.structures.IncludableStructuresTypes.Perimeter perimeter,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );

    public void inputRefStructure(
            com.vmware.vapi.test.structures.IncludableStructuresTypes.Perimeter perimeter,
            com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback
    );

    public void inputRefStructure(
            com.vmware.vapi.test.structures.IncludableStructuresTypes.Perimeter perimeter,
            com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );


    /**
     * Takes no operation arguments, so the plain form has an empty parameter list and the other
     * overloads consist only of the config and callback parameters. The result is a Perimeter.
     */
    public com.vmware.vapi.test.structures.IncludableStructuresTypes.Perimeter getRefStructure(
    );

    public com.vmware.vapi.test.structures.IncludableStructuresTypes.Perimeter getRefStructure(
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );

    public void getRefStructure(
            com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.test.structures.IncludableStructuresTypes.Perimeter> asyncCallback
    );

    public void getRefStructure(
            com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.test.structures.IncludableStructuresTypes.Perimeter> asyncCallback,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );


    /**
     * Has the same four signatures as getRefStructure and also returns a Perimeter; at this level
     * the two differ only by operation name.
     */
    public com.vmware.vapi.test.structures.IncludableStructuresTypes.Perimeter getRefStructureBuggy(
    );

    public com.vmware.vapi.test.structures.IncludableStructuresTypes.Perimeter getRefStructureBuggy(
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );

    public void getRefStructureBuggy(
            com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.test.structures.IncludableStructuresTypes.Perimeter> asyncCallback
    );

    public void getRefStructureBuggy(
            com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.test.structures.IncludableStructuresTypes.Perimeter> asyncCallback,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );


    /**
     * Accepts a Shape and returns nothing. Its callback forms therefore use AsyncCallback<Void>,
     * unlike echoShape.
     */
    public void inputStaticShape(
            com.vmware.vapi.test.structures.IncludableStructuresTypes.Shape shape
    );

    public void inputStaticShape(
            com.vmware.vapi.test.structures.IncludableStructuresTypes.Shape shape,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );

    public void inputStaticShape(
            com.vmware.vapi.test.structures.IncludableStructuresTypes.Shape shape,
            com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback
    );

    public void inputStaticShape(
            com.vmware.vapi.test.structures.IncludableStructuresTypes.Shape shape,
            com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );


    /**
     * Takes no arguments and returns a Shape, mirroring the parameterless overload set of
     * getRefStructure.
     */
    public com.vmware.vapi.test.structures.IncludableStructuresTypes.Shape outputStaticShape(
    );

    public com.vmware.vapi.test.structures.IncludableStructuresTypes.Shape outputStaticShape(
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );

    public void outputStaticShape(
            com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.test.structures.IncludableStructuresTypes.Shape> asyncCallback
    );

    public void outputStaticShape(
            com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.test.structures.IncludableStructuresTypes.Shape> asyncCallback,
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );

}
