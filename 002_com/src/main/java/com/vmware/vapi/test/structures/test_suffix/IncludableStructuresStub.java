/*
 * Client-side proxy that turns each typed call on the includable_structures interface into a
 * generic invocation handled by the Stub superclass. Every operation comes as four overloads: two
 * blocking and two taking an AsyncCallback, and in each pair the form without an InvocationConfig
 * forwards null to the form that has one. The full forms create a StructValueBuilder from the
 * operation's input definition in IncludableStructuresDefinitions plus the inherited converter,
 * add each argument under its snake_case wire name, and pass builder, input and output definitions
 * and config to invokeMethod or invokeMethodAsync. Blocking forms with a result cast the returned
 * Object to the declared type, while async forms hand the callback through. Shared state is
 * limited to the inherited ifaceId and converter.
 */
package com.vmware.vapi.test.structures.test_suffix;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;
import java.util.List;

/**
 * This class implements a client side stub for the
 * <tt>includable_structures</tt> interface ({@link IncludableStructures}).
 */
public class IncludableStructuresStub extends Stub implements IncludableStructures {

    /**
     * Initializes the stub for <tt>includable_structures</tt> interface
     *
     * @param provider API Provider to be used for invoking the interface
     * @param config   Stub configuration used for invocation
     */
    public IncludableStructuresStub(ApiProvider provider, StubConfigurationBase config) {
        // The identifier string given to the superclass comes back as the inherited ifaceId, which
        // every MethodIdentifier below is built from, so each operation name is qualified by it.
        // Arrays.asList() with no arguments yields an empty list, and the explicit OperationDef
        // type witness fixes that empty list's element type.
        super(provider, new InterfaceIdentifier("com.vmware.vapi.test.structures.includable_structures"),
                         config,
                         Arrays.<OperationDef>asList());
    }

    /**
     * Blocking form without settings: it supplies a null config and delegates, so every blocking
     * call of this operation goes through the three-argument overload below, and anything thrown
     * there reaches the caller unchanged.
     */
    @Override
    public void method(Structure anyValue, Structure shapeValue) {
        // The null goes through a local typed as InvocationConfig so the call below picks the
        // InvocationConfig overload; a bare null literal would match both the InvocationConfig and
        // the AsyncCallback three-argument overloads and fail to compile as ambiguous.
        final InvocationConfig invocationConfig = null;
        method(anyValue, shapeValue, invocationConfig);
    }

    /**
     * Builds the request and sends it synchronously; both arguments travel as two fields of one
     * structure value rather than as separate parameters.
     */
    @Override
    public void method(Structure anyValue, Structure shapeValue, InvocationConfig invocationConfig) {
        // A new builder per call keeps fields from one invocation out of the next; it is bound to
        // __methodInput, the same definition passed to invokeMethod below, so fields and
        // definition come from one source.
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__methodInput, converter);
        // The wire field name is this string, not the Java parameter name: renaming anyValue
        // changes nothing on the wire, while editing the string changes which field is sent.
        strBuilder.addStructField("any_value", anyValue);
        strBuilder.addStructField("shape_value", shapeValue);
        // The operation name "method" is paired with ifaceId to address the call. __methodOutput
        // is passed although the Java method is void, and whatever invokeMethod returns is
        // dropped. The fifth argument is null in every invocation in this class.
        invokeMethod(new MethodIdentifier(this.ifaceId, "method"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__methodInput,
                                 IncludableStructuresDefinitions.__methodOutput,
                                 null,
                                 invocationConfig);
    }

    /**
     * Async form without settings; it forwards a null config, and since it returns void the
     * outcome can reach the caller only through asyncCallback.
     */
    @Override
    public void method(Structure anyValue, Structure shapeValue, AsyncCallback<Void> asyncCallback) {
        // Only one four-argument overload of this operation exists, so this call resolves to it
        // whether or not the null is held in a typed local.
        final InvocationConfig invocationConfig = null;
        method(anyValue, shapeValue, asyncCallback, invocationConfig);
    }

    /**
     * Builds exactly the same input as the blocking three-argument form, so sync and async callers
     * send identical requests; only the dispatch differs.
     */
    @Override
    public void method(Structure anyValue, Structure shapeValue, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__methodInput, converter);
        strBuilder.addStructField("any_value", anyValue);
        strBuilder.addStructField("shape_value", shapeValue);
        // Same identifier and definitions as the blocking path, with asyncCallback appended as the
        // last argument of invokeMethodAsync; no result is read here.
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "method"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__methodInput,
                                 IncludableStructuresDefinitions.__methodOutput,
                                 null,
                                 invocationConfig, asyncCallback);
    }

    /**
     * Blocking form of the nested operation without settings; a null config is forwarded to the
     * overload that builds the request.
     */
    @Override
    public void nested(Structure outerPerimeterValue) {
        // Typing the null as InvocationConfig keeps nested(Structure, InvocationConfig) and
        // nested(Structure, AsyncCallback) apart when the next line is compiled.
        final InvocationConfig invocationConfig = null;
        nested(outerPerimeterValue, invocationConfig);
    }

    /**
     * Sends one argument under a single field; the Java name nested and the wire name "nested"
     * happen to coincide here, unlike the snake_case operations further down.
     */
    @Override
    public void nested(Structure outerPerimeterValue, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__nestedInput, converter);
        // The whole outerPerimeterValue structure becomes the one field outer_perimeter_value; the
        // stub does not look inside it or check it for null.
        strBuilder.addStructField("outer_perimeter_value", outerPerimeterValue);
        invokeMethod(new MethodIdentifier(this.ifaceId, "nested"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__nestedInput,
                                 IncludableStructuresDefinitions.__nestedOutput,
                                 null,
                                 invocationConfig);
    }

    @Override
    public void nested(Structure outerPerimeterValue, AsyncCallback<Void> asyncCallback) {
        final InvocationConfig invocationConfig = null;
        nested(outerPerimeterValue, asyncCallback, invocationConfig);
    }

    /**
     * Async counterpart of the nested call; request construction is the same as the blocking form,
     * and the result, typed Void, is delivered to asyncCallback.
     */
    @Override
    public void nested(Structure outerPerimeterValue, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__nestedInput, converter);
        strBuilder.addStructField("outer_perimeter_value", outerPerimeterValue);
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "nested"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__nestedInput,
                                 IncludableStructuresDefinitions.__nestedOutput,
                                 null,
                                 invocationConfig, asyncCallback);
    }

    /**
     * Blocking list operation without settings; forwards a null config so the two-argument
     * overload does the work.
     */
    @Override
    public void list(List<Structure> shapeList) {
        final InvocationConfig invocationConfig = null;
        list(shapeList, invocationConfig);
    }

    /**
     * Sends the caller's list as a single field rather than as one field per element.
     */
    @Override
    public void list(List<Structure> shapeList, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__listInput, converter);
        // The list is added as given, so an empty list is passed through as a field value and no
        // emptiness or null check happens in the stub.
        strBuilder.addStructField("shape_list", shapeList);
        invokeMethod(new MethodIdentifier(this.ifaceId, "list"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__listInput,
                                 IncludableStructuresDefinitions.__listOutput,
                                 null,
                                 invocationConfig);
    }

    /**
     * Async list call without settings; the null config is forwarded along with the callback.
     */
    @Override
    public void list(List<Structure> shapeList, AsyncCallback<Void> asyncCallback) {
        final InvocationConfig invocationConfig = null;
        list(shapeList, asyncCallback, invocationConfig);
    }

    /**
     * Same single-field request as the blocking list form, dispatched through invokeMethodAsync
     * with the callback last.
     */
    @Override
    public void list(List<Structure> shapeList, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__listInput, converter);
        strBuilder.addStructField("shape_list", shapeList);
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "list"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__listInput,
                                 IncludableStructuresDefinitions.__listOutput,
                                 null,
                                 invocationConfig, asyncCallback);
    }

    /**
     * Blocking form of another without settings; delegates with a null config.
     */
    @Override
    public void another(Structure input) {
        final InvocationConfig invocationConfig = null;
        another(input, invocationConfig);
    }

    /**
     * Sends the argument under the wire field "input"; the builder and the invocation both use the
     * __anotherInput definition.
     */
    @Override
    public void another(Structure input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__anotherInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethod(new MethodIdentifier(this.ifaceId, "another"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__anotherInput,
                                 IncludableStructuresDefinitions.__anotherOutput,
                                 null,
                                 invocationConfig);
    }

    @Override
    public void another(Structure input, AsyncCallback<Void> asyncCallback) {
        final InvocationConfig invocationConfig = null;
        another(input, asyncCallback, invocationConfig);
    }

    /**
     * Async form of another; identical request, with the void outcome reported through
     * asyncCallback.
     */
    @Override
    public void another(Structure input, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__anotherInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "another"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__anotherInput,
                                 IncludableStructuresDefinitions.__anotherOutput,
                                 null,
                                 invocationConfig, asyncCallback);
    }

    /**
     * Unlike the operations above, this one takes the typed AnotherSpec binding instead of a
     * generic Structure; a null config is forwarded.
     */
    @Override
    public void anotherNested(IncludableStructuresTypes.AnotherSpec spec) {
        final InvocationConfig invocationConfig = null;
        anotherNested(spec, invocationConfig);
    }

    /**
     * The Java name anotherNested maps to the wire operation "another_nested"; this string, not
     * the method name, is what addresses the call.
     */
    @Override
    public void anotherNested(IncludableStructuresTypes.AnotherSpec spec, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__anotherNestedInput, converter);
        // The typed spec is added under the field "spec"; turning it into a field value is left to
        // the builder created with the inherited converter.
        strBuilder.addStructField("spec", spec);
        invokeMethod(new MethodIdentifier(this.ifaceId, "another_nested"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__anotherNestedInput,
                                 IncludableStructuresDefinitions.__anotherNestedOutput,
                                 null,
                                 invocationConfig);
    }

    @Override
    public void anotherNested(IncludableStructuresTypes.AnotherSpec spec, AsyncCallback<Void> asyncCallback) {
        final InvocationConfig invocationConfig = null;
        anotherNested(spec, asyncCallback, invocationConfig);
    }

    /**
     * Async form of another_nested; same field and definitions as the blocking form, with the
     * callback passed last.
     */
    @Override
    public void anotherNested(IncludableStructuresTypes.AnotherSpec spec, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__anotherNestedInput, converter);
        strBuilder.addStructField("spec", spec);
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "another_nested"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__anotherNestedInput,
                                 IncludableStructuresDefinitions.__anotherNestedOutput,
                                 null,
                                 invocationConfig, asyncCallback);
    }

    /**
     * Blocking multipleRestrictions without settings; forwards a null config so the three-argument
     * overload builds the request.
     */
    @Override
    public void multipleRestrictions(List<Structure> shapeList, Structure shapeValue) {
        // Typing the null as InvocationConfig separates the two three-argument overloads that
        // differ only in their last parameter type, InvocationConfig versus AsyncCallback.
        final InvocationConfig invocationConfig = null;
        multipleRestrictions(shapeList, shapeValue, invocationConfig);
    }

    /**
     * Combines a list and a single structure in one request; the wire name is
     * "multiple_restrictions".
     */
    @Override
    public void multipleRestrictions(List<Structure> shapeList, Structure shapeValue, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__multipleRestrictionsInput, converter);
        // Fields are added shape_list first, then shape_value; both go into the same builder, so
        // the request carries two fields even when the list is empty.
        strBuilder.addStructField("shape_list", shapeList);
        strBuilder.addStructField("shape_value", shapeValue);
        invokeMethod(new MethodIdentifier(this.ifaceId, "multiple_restrictions"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__multipleRestrictionsInput,
                                 IncludableStructuresDefinitions.__multipleRestrictionsOutput,
                                 null,
                                 invocationConfig);
    }

    @Override
    public void multipleRestrictions(List<Structure> shapeList, Structure shapeValue, AsyncCallback<Void> asyncCallback) {
        final InvocationConfig invocationConfig = null;
        multipleRestrictions(shapeList, shapeValue, asyncCallback, invocationConfig);
    }

    /**
     * Async form of multiple_restrictions; the two fields are added in the same order as the
     * blocking form before invokeMethodAsync is called.
     */
    @Override
    public void multipleRestrictions(List<Structure> shapeList, Structure shapeValue, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__multipleRestrictionsInput, converter);
        strBuilder.addStructField("shape_list", shapeList);
        strBuilder.addStructField("shape_value", shapeValue);
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "multiple_restrictions"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__multipleRestrictionsInput,
                                 IncludableStructuresDefinitions.__multipleRestrictionsOutput,
                                 null,
                                 invocationConfig, asyncCallback);
    }

    /**
     * First operation here with a result: the blocking form without settings returns whatever the
     * configured overload returns, null included.
     */
    @Override
    public Structure echo(Structure anyValue) {
        final InvocationConfig invocationConfig = null;
        return echo(anyValue, invocationConfig);
    }

    /**
     * Sends any_value and returns the reply cast to Structure; the declared return type is what
     * makes the cast below necessary.
     */
    @Override
    public Structure echo(Structure anyValue, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__echoInput, converter);
        strBuilder.addStructField("any_value", anyValue);
        // result starts as null and is overwritten by the cast: a null from invokeMethod casts to
        // null and is returned as is, while an object that is not a Structure would throw
        // ClassCastException.
        Structure result = null;
        result =
        (Structure) invokeMethod(new MethodIdentifier(this.ifaceId, "echo"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__echoInput,
                                 IncludableStructuresDefinitions.__echoOutput,
                                 null,
                                 invocationConfig);
        return (result);
    }

    /**
     * Async echo without settings; the callback is typed AsyncCallback<Structure>, matching the
     * blocking form's return type, instead of AsyncCallback<Void>.
     */
    @Override
    public void echo(Structure anyValue, AsyncCallback<Structure> asyncCallback) {
        final InvocationConfig invocationConfig = null;
        echo(anyValue, asyncCallback, invocationConfig);
    }

    /**
     * Builds the same any_value request as the blocking echo; the reply reaches asyncCallback
     * rather than being returned.
     */
    @Override
    public void echo(Structure anyValue, AsyncCallback<Structure> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__echoInput, converter);
        strBuilder.addStructField("any_value", anyValue);
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "echo"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__echoInput,
                                 IncludableStructuresDefinitions.__echoOutput,
                                 null,
                                 invocationConfig, asyncCallback);
    }

    /**
     * Blocking echoOptional without settings; the return value is passed straight back from the
     * configured overload.
     */
    @Override
    public Structure echoOptional(Structure anyValue, boolean returnOutput) {
        final InvocationConfig invocationConfig = null;
        return echoOptional(anyValue, returnOutput, invocationConfig);
    }

    /**
     * Sends the structure together with a flag. For example, echoOptional(v, false) sends
     * any_value = v and return_output = false; whether a value comes back is not decided in this
     * stub, which only casts and returns what invokeMethod yields.
     */
    @Override
    public Structure echoOptional(Structure anyValue, boolean returnOutput, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__echoOptionalInput, converter);
        strBuilder.addStructField("any_value", anyValue);
        // The primitive boolean is added as an ordinary field next to any_value, so it travels in
        // the same input structure.
        strBuilder.addStructField("return_output", returnOutput);
        Structure result = null;
        result =
        (Structure) invokeMethod(new MethodIdentifier(this.ifaceId, "echo_optional"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__echoOptionalInput,
                                 IncludableStructuresDefinitions.__echoOptionalOutput,
                                 null,
                                 invocationConfig);
        return (result);
    }

    @Override
    public void echoOptional(Structure anyValue, boolean returnOutput, AsyncCallback<Structure> asyncCallback) {
        final InvocationConfig invocationConfig = null;
        echoOptional(anyValue, returnOutput, asyncCallback, invocationConfig);
    }

    /**
     * Async echo_optional; the same two fields are added in the same order, and the outcome goes
     * to the Structure-typed callback.
     */
    @Override
    public void echoOptional(Structure anyValue, boolean returnOutput, AsyncCallback<Structure> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__echoOptionalInput, converter);
        strBuilder.addStructField("any_value", anyValue);
        strBuilder.addStructField("return_output", returnOutput);
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "echo_optional"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__echoOptionalInput,
                                 IncludableStructuresDefinitions.__echoOptionalOutput,
                                 null,
                                 invocationConfig, asyncCallback);
    }

    /**
     * Typed counterpart of echo for Shape; forwards a null config and returns the configured
     * overload's result.
     */
    @Override
    public IncludableStructuresTypes.Shape echoShape(IncludableStructuresTypes.Shape shape) {
        final InvocationConfig invocationConfig = null;
        return echoShape(shape, invocationConfig);
    }

    /**
     * Sends the shape under the field "shape" and casts the reply to
     * IncludableStructuresTypes.Shape instead of the generic Structure.
     */
    @Override
    public IncludableStructuresTypes.Shape echoShape(IncludableStructuresTypes.Shape shape, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__echoShapeInput, converter);
        strBuilder.addStructField("shape", shape);
        IncludableStructuresTypes.Shape result = null;
        // A reply that is not a Shape would fail this cast with ClassCastException; a null reply
        // is returned as null.
        result =
        (IncludableStructuresTypes.Shape) invokeMethod(new MethodIdentifier(this.ifaceId, "echo_shape"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__echoShapeInput,
                                 IncludableStructuresDefinitions.__echoShapeOutput,
                                 null,
                                 invocationConfig);
        return (result);
    }

    @Override
    public void echoShape(IncludableStructuresTypes.Shape shape, AsyncCallback<IncludableStructuresTypes.Shape> asyncCallback) {
        final InvocationConfig invocationConfig = null;
        echoShape(shape, asyncCallback, invocationConfig);
    }

    /**
     * Async echo_shape; the callback's type parameter is Shape, so the reply is delivered to it in
     * the same typed form the blocking variant returns.
     */
    @Override
    public void echoShape(IncludableStructuresTypes.Shape shape, AsyncCallback<IncludableStructuresTypes.Shape> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__echoShapeInput, converter);
        strBuilder.addStructField("shape", shape);
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "echo_shape"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__echoShapeInput,
                                 IncludableStructuresDefinitions.__echoShapeOutput,
                                 null,
                                 invocationConfig, asyncCallback);
    }

    /**
     * Blocking inputRefStructure without settings; forwards a null config.
     */
    @Override
    public void inputRefStructure(IncludableStructuresTypes.Perimeter periValue) {
        final InvocationConfig invocationConfig = null;
        inputRefStructure(periValue, invocationConfig);
    }

    /**
     * Sends a typed Perimeter under the field "peri_value" to the wire operation
     * "input_ref_structure"; nothing is returned.
     */
    @Override
    public void inputRefStructure(IncludableStructuresTypes.Perimeter periValue, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__inputRefStructureInput, converter);
        strBuilder.addStructField("peri_value", periValue);
        invokeMethod(new MethodIdentifier(this.ifaceId, "input_ref_structure"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__inputRefStructureInput,
                                 IncludableStructuresDefinitions.__inputRefStructureOutput,
                                 null,
                                 invocationConfig);
    }

    @Override
    public void inputRefStructure(IncludableStructuresTypes.Perimeter periValue, AsyncCallback<Void> asyncCallback) {
        final InvocationConfig invocationConfig = null;
        inputRefStructure(periValue, asyncCallback, invocationConfig);
    }

    /**
     * Async form of input_ref_structure; same single field, dispatched with the callback appended.
     */
    @Override
    public void inputRefStructure(IncludableStructuresTypes.Perimeter periValue, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__inputRefStructureInput, converter);
        strBuilder.addStructField("peri_value", periValue);
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "input_ref_structure"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__inputRefStructureInput,
                                 IncludableStructuresDefinitions.__inputRefStructureOutput,
                                 null,
                                 invocationConfig, asyncCallback);
    }

    /**
     * Parameterless blocking getRefStructure; the only argument forwarded is the null config.
     */
    @Override
    public IncludableStructuresTypes.Perimeter getRefStructure() {
        final InvocationConfig invocationConfig = null;
        return getRefStructure(invocationConfig);
    }

    /**
     * Fetches a Perimeter from the wire operation "get_ref_structure" and casts the reply to that
     * type.
     */
    @Override
    public IncludableStructuresTypes.Perimeter getRefStructure(InvocationConfig invocationConfig) {
        // No fields are added, but a builder is still created from __getRefStructureInput, because
        // invokeMethod takes a builder even when the input structure is empty.
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__getRefStructureInput, converter);
        IncludableStructuresTypes.Perimeter result = null;
        result =
        (IncludableStructuresTypes.Perimeter) invokeMethod(new MethodIdentifier(this.ifaceId, "get_ref_structure"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__getRefStructureInput,
                                 IncludableStructuresDefinitions.__getRefStructureOutput,
                                 null,
                                 invocationConfig);
        return (result);
    }

    /**
     * Async getRefStructure without settings; only the Perimeter-typed callback and a null config
     * are forwarded.
     */
    @Override
    public void getRefStructure(AsyncCallback<IncludableStructuresTypes.Perimeter> asyncCallback) {
        final InvocationConfig invocationConfig = null;
        getRefStructure(asyncCallback, invocationConfig);
    }

    /**
     * Sends the same field-less input as the blocking form; the Perimeter reply goes to the
     * callback.
     */
    @Override
    public void getRefStructure(AsyncCallback<IncludableStructuresTypes.Perimeter> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__getRefStructureInput, converter);
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "get_ref_structure"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__getRefStructureInput,
                                 IncludableStructuresDefinitions.__getRefStructureOutput,
                                 null,
                                 invocationConfig, asyncCallback);
    }

    /**
     * Parameterless blocking form for the wire operation "get_ref_structure_buggy"; delegates with
     * a null config.
     */
    @Override
    public IncludableStructuresTypes.Perimeter getRefStructureBuggy() {
        final InvocationConfig invocationConfig = null;
        return getRefStructureBuggy(invocationConfig);
    }

    /**
     * Same shape as getRefStructure but addressed by its own operation name and bound to its own
     * input and output definitions, so the two calls are independent on the wire.
     */
    @Override
    public IncludableStructuresTypes.Perimeter getRefStructureBuggy(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__getRefStructureBuggyInput, converter);
        IncludableStructuresTypes.Perimeter result = null;
        result =
        (IncludableStructuresTypes.Perimeter) invokeMethod(new MethodIdentifier(this.ifaceId, "get_ref_structure_buggy"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__getRefStructureBuggyInput,
                                 IncludableStructuresDefinitions.__getRefStructureBuggyOutput,
                                 null,
                                 invocationConfig);
        return (result);
    }

    @Override
    public void getRefStructureBuggy(AsyncCallback<IncludableStructuresTypes.Perimeter> asyncCallback) {
        final InvocationConfig invocationConfig = null;
        getRefStructureBuggy(asyncCallback, invocationConfig);
    }

    /**
     * Async form of get_ref_structure_buggy; field-less input, Perimeter-typed callback.
     */
    @Override
    public void getRefStructureBuggy(AsyncCallback<IncludableStructuresTypes.Perimeter> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__getRefStructureBuggyInput, converter);
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "get_ref_structure_buggy"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__getRefStructureBuggyInput,
                                 IncludableStructuresDefinitions.__getRefStructureBuggyOutput,
                                 null,
                                 invocationConfig, asyncCallback);
    }

    /**
     * Blocking inputStaticShape without settings; forwards a null config.
     */
    @Override
    public void inputStaticShape(IncludableStructuresTypes.Shape input) {
        final InvocationConfig invocationConfig = null;
        inputStaticShape(input, invocationConfig);
    }

    /**
     * Sends a typed Shape under the wire field "input", the same field name another uses, but
     * through the __inputStaticShapeInput definition.
     */
    @Override
    public void inputStaticShape(IncludableStructuresTypes.Shape input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__inputStaticShapeInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethod(new MethodIdentifier(this.ifaceId, "input_static_shape"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__inputStaticShapeInput,
                                 IncludableStructuresDefinitions.__inputStaticShapeOutput,
                                 null,
                                 invocationConfig);
    }

    @Override
    public void inputStaticShape(IncludableStructuresTypes.Shape input, AsyncCallback<Void> asyncCallback) {
        final InvocationConfig invocationConfig = null;
        inputStaticShape(input, asyncCallback, invocationConfig);
    }

    /**
     * Async form of input_static_shape; identical request, with the void outcome going to the
     * callback.
     */
    @Override
    public void inputStaticShape(IncludableStructuresTypes.Shape input, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__inputStaticShapeInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "input_static_shape"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__inputStaticShapeInput,
                                 IncludableStructuresDefinitions.__inputStaticShapeOutput,
                                 null,
                                 invocationConfig, asyncCallback);
    }

    /**
     * Parameterless blocking outputStaticShape; returns whatever the configured overload returns.
     */
    @Override
    public IncludableStructuresTypes.Shape outputStaticShape() {
        final InvocationConfig invocationConfig = null;
        return outputStaticShape(invocationConfig);
    }

    /**
     * Requests a Shape from "output_static_shape" with a field-less input and casts the reply; a
     * null reply is returned as null.
     */
    @Override
    public IncludableStructuresTypes.Shape outputStaticShape(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__outputStaticShapeInput, converter);
        IncludableStructuresTypes.Shape result = null;
        result =
        (IncludableStructuresTypes.Shape) invokeMethod(new MethodIdentifier(this.ifaceId, "output_static_shape"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__outputStaticShapeInput,
                                 IncludableStructuresDefinitions.__outputStaticShapeOutput,
                                 null,
                                 invocationConfig);
        return (result);
    }

    @Override
    public void outputStaticShape(AsyncCallback<IncludableStructuresTypes.Shape> asyncCallback) {
        final InvocationConfig invocationConfig = null;
        outputStaticShape(asyncCallback, invocationConfig);
    }

    /**
     * Async form of output_static_shape; the empty-input builder is passed with the Shape-typed
     * callback as the last argument.
     */
    @Override
    public void outputStaticShape(AsyncCallback<IncludableStructuresTypes.Shape> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__outputStaticShapeInput, converter);
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "output_static_shape"),
                                 strBuilder,
                                 IncludableStructuresDefinitions.__outputStaticShapeInput,
                                 IncludableStructuresDefinitions.__outputStaticShapeOutput,
                                 null,
                                 invocationConfig, asyncCallback);
    }
}
