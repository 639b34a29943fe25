/*
 * Client-side stub that turns each call on the IncludableStructures interface into a remote
 * operation call through the inherited Stub machinery. Every operation comes in four overloads:
 * synchronous and callback-based, each with and without an InvocationConfig. The overloads without
 * a config pass a cast null to their full counterpart. The full overloads create a
 * StructValueBuilder from the operation's input definition and the inherited converter, add each
 * argument under its snake_case field name, and hand the builder plus the input and output
 * definitions to invokeMethod or invokeMethodAsync. The stub keeps no fields of its own;
 * everything it needs comes from the constructor arguments passed to Stub.
 */
package com.vmware.vapi.test.structures;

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

/**
 * The managed API stub implementation
 */
public class IncludableStructuresStub extends Stub implements IncludableStructures {

    /**
     * Passes the provider, a fixed interface identifier and the caller's configuration to Stub.
     * The operation list is empty, so no OperationDef entries are supplied here; instead each
     * method names its operation and its definition constants explicitly at call time.
     */
    public IncludableStructuresStub(ApiProvider apiProvider, StubConfigurationBase config) {
        // The identifier is the dotted interface name. Every MethodIdentifier below pairs the
        // inherited ifaceId with one of the fourteen operation names written as string literals.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.structures.includable_structures"),
            config, Arrays.<OperationDef>asList());
    }

    // Functions
    // Function: method
    public void method(com.vmware.vapi.bindings.Structure anyValue, com.vmware.vapi.bindings.Structure shapeValue) {
        // The cast is required. A bare null would match both the InvocationConfig and the
        // AsyncCallback<Void> three-argument overloads, and the call would not compile. For
        // example, method(a, s, null) is ambiguous, while method(a, s, (InvocationConfig) null)
        // selects the synchronous full overload.
        method(anyValue, shapeValue,  (InvocationConfig) null);
    }

    /**
     * Full synchronous form. It blocks on invokeMethod and, being void, produces no value for the
     * caller.
     */
    public void method(com.vmware.vapi.bindings.Structure anyValue, com.vmware.vapi.bindings.Structure shapeValue, InvocationConfig invocationConfig) {
        // A fresh builder is made on each call, so two calls on the same stub never share argument
        // state. It is built from the same input definition that is passed to invokeMethod below.
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__methodInput, converter);
        // Field names are the operation's snake_case names, not the Java parameter names. The
        // async overload adds the same two names, so a rename must be made in both places or the
        // two paths will build different inputs.
        strBuilder.addStructField("any_value", anyValue);
        strBuilder.addStructField("shape_value", shapeValue);

        // The operation is void, so whatever invokeMethod returns is discarded. The null argument
        // is passed to Stub unchanged, next to the caller's config.
        invokeMethod(
                new MethodIdentifier(ifaceId, "method"),
                strBuilder, IncludableStructuresDefinitions.__methodInput, IncludableStructuresDefinitions.__methodOutput,
                null, invocationConfig);
    }

    // Function: method
    public void method(com.vmware.vapi.bindings.Structure anyValue, com.vmware.vapi.bindings.Structure shapeValue,
        AsyncCallback<Void> asyncCallback) {
        // With four arguments only one overload fits, so here the cast only marks which parameter
        // the null fills. The callback is passed through untouched.
        method(anyValue, shapeValue, asyncCallback, (InvocationConfig) null);
    }

    public void method(com.vmware.vapi.bindings.Structure anyValue, com.vmware.vapi.bindings.Structure shapeValue,
        AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        // Builds exactly the same input as the synchronous path. Only the dispatch differs: the
        // outcome reaches asyncCallback instead of being returned.
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__methodInput, converter);
        strBuilder.addStructField("any_value", anyValue);
        strBuilder.addStructField("shape_value", shapeValue);

        // The callback is typed Void because this operation yields nothing, matching the void
        // return of the synchronous form.
        this.invokeMethodAsync(
                new MethodIdentifier(ifaceId, "method"),
                strBuilder, IncludableStructuresDefinitions.__methodInput, IncludableStructuresDefinitions.__methodOutput,
                null, invocationConfig, asyncCallback);
    }

    // Function: nested
    public void nested(com.vmware.vapi.bindings.Structure outerPerimeterValue) {
        // The cast picks the InvocationConfig overload over the AsyncCallback<Void> one, both of
        // which take two arguments.
        nested(outerPerimeterValue,  (InvocationConfig) null);
    }

    public void nested(com.vmware.vapi.bindings.Structure outerPerimeterValue, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__nestedInput, converter);
        // A single field. The structure is added whole, and this code does not look into its inner
        // fields.
        strBuilder.addStructField("outer_perimeter_value", outerPerimeterValue);

        // Uses the nested input and output constants. Mixing in another operation's constants
        // would describe the call with the wrong definitions.
        invokeMethod(
                new MethodIdentifier(ifaceId, "nested"),
                strBuilder, IncludableStructuresDefinitions.__nestedInput, IncludableStructuresDefinitions.__nestedOutput,
                null, invocationConfig);
    }

    // Function: nested
    public void nested(com.vmware.vapi.bindings.Structure outerPerimeterValue,
        AsyncCallback<Void> asyncCallback) {
        nested(outerPerimeterValue, asyncCallback, (InvocationConfig) null);
    }

    public void nested(com.vmware.vapi.bindings.Structure outerPerimeterValue,
        AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        // Same input as the synchronous nested overload. Keep the field name identical in both.
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__nestedInput, converter);
        strBuilder.addStructField("outer_perimeter_value", outerPerimeterValue);

        this.invokeMethodAsync(
                new MethodIdentifier(ifaceId, "nested"),
                strBuilder, IncludableStructuresDefinitions.__nestedInput, IncludableStructuresDefinitions.__nestedOutput,
                null, invocationConfig, asyncCallback);
    }

    // Function: list
    public void list(java.util.List<com.vmware.vapi.bindings.Structure> shapeList) {
        // Without the cast, list(shapeList, null) would be ambiguous between the config and
        // callback overloads.
        list(shapeList,  (InvocationConfig) null);
    }

    public void list(java.util.List<com.vmware.vapi.bindings.Structure> shapeList, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__listInput, converter);
        // The whole list goes in as one field. This code neither iterates over it nor copies it,
        // and an empty list is added the same way as any other.
        strBuilder.addStructField("shape_list", shapeList);

        invokeMethod(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder, IncludableStructuresDefinitions.__listInput, IncludableStructuresDefinitions.__listOutput,
                null, invocationConfig);
    }

    // Function: list
    public void list(java.util.List<com.vmware.vapi.bindings.Structure> shapeList,
        AsyncCallback<Void> asyncCallback) {
        list(shapeList, asyncCallback, (InvocationConfig) null);
    }

    public void list(java.util.List<com.vmware.vapi.bindings.Structure> shapeList,
        AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__listInput, converter);
        // Mirrors the synchronous builder exactly; the list is still added as one field.
        strBuilder.addStructField("shape_list", shapeList);

        this.invokeMethodAsync(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder, IncludableStructuresDefinitions.__listInput, IncludableStructuresDefinitions.__listOutput,
                null, invocationConfig, asyncCallback);
    }

    // Function: another
    public void another(com.vmware.vapi.bindings.Structure input) {
        // The cast resolves the same two-argument ambiguity as in the other forwarders.
        another(input,  (InvocationConfig) null);
    }

    public void another(com.vmware.vapi.bindings.Structure input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__anotherInput, converter);
        // The field is named "input", the same as in input_static_shape, but each operation builds
        // it against its own input definition constant.
        strBuilder.addStructField("input", input);

        invokeMethod(
                new MethodIdentifier(ifaceId, "another"),
                strBuilder, IncludableStructuresDefinitions.__anotherInput, IncludableStructuresDefinitions.__anotherOutput,
                null, invocationConfig);
    }

    // Function: another
    public void another(com.vmware.vapi.bindings.Structure input,
        AsyncCallback<Void> asyncCallback) {
        another(input, asyncCallback, (InvocationConfig) null);
    }

    public void another(com.vmware.vapi.bindings.Structure input,
        AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__anotherInput, converter);
        // Same field and definition as the synchronous another overload.
        strBuilder.addStructField("input", input);

        this.invokeMethodAsync(
                new MethodIdentifier(ifaceId, "another"),
                strBuilder, IncludableStructuresDefinitions.__anotherInput, IncludableStructuresDefinitions.__anotherOutput,
                null, invocationConfig, asyncCallback);
    }

    // Function: another_nested
    public void anotherNested(IncludableStructuresTypes.AnotherSpec spec) {
        anotherNested(spec,  (InvocationConfig) null);
    }

    /**
     * Unlike the single-structure operations above, the parameter is the concrete AnotherSpec type
     * rather than the generic Structure, so the compiler restricts what callers can pass.
     */
    public void anotherNested(IncludableStructuresTypes.AnotherSpec spec, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__anotherNestedInput, converter);
        // The field name "spec" matches the Java parameter here, but it is still the snake_case
        // operation field that is being set.
        strBuilder.addStructField("spec", spec);

        // The Java name anotherNested maps to the operation name another_nested. That camel-case
        // to snake-case mapping is written out by hand in each MethodIdentifier, not computed.
        invokeMethod(
                new MethodIdentifier(ifaceId, "another_nested"),
                strBuilder, IncludableStructuresDefinitions.__anotherNestedInput, IncludableStructuresDefinitions.__anotherNestedOutput,
                null, invocationConfig);
    }

    // Function: another_nested
    public void anotherNested(IncludableStructuresTypes.AnotherSpec spec,
        AsyncCallback<Void> asyncCallback) {
        anotherNested(spec, asyncCallback, (InvocationConfig) null);
    }

    public void anotherNested(IncludableStructuresTypes.AnotherSpec spec,
        AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__anotherNestedInput, converter);
        strBuilder.addStructField("spec", spec);

        this.invokeMethodAsync(
                new MethodIdentifier(ifaceId, "another_nested"),
                strBuilder, IncludableStructuresDefinitions.__anotherNestedInput, IncludableStructuresDefinitions.__anotherNestedOutput,
                null, invocationConfig, asyncCallback);
    }

    // Function: multiple_restrictions
    public void multipleRestrictions(java.util.List<com.vmware.vapi.bindings.Structure> shapeList, com.vmware.vapi.bindings.Structure shapeValue) {
        // Three arguments with a null would again match both the config and callback overloads,
        // hence the cast.
        multipleRestrictions(shapeList, shapeValue,  (InvocationConfig) null);
    }

    public void multipleRestrictions(java.util.List<com.vmware.vapi.bindings.Structure> shapeList, com.vmware.vapi.bindings.Structure shapeValue, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__multipleRestrictionsInput, converter);
        // Both a list and a single value go in, reusing the field names shape_list and shape_value
        // that the list and method operations also use, each against its own input definition.
        strBuilder.addStructField("shape_list", shapeList);
        strBuilder.addStructField("shape_value", shapeValue);

        invokeMethod(
                new MethodIdentifier(ifaceId, "multiple_restrictions"),
                strBuilder, IncludableStructuresDefinitions.__multipleRestrictionsInput, IncludableStructuresDefinitions.__multipleRestrictionsOutput,
                null, invocationConfig);
    }

    // Function: multiple_restrictions
    public void multipleRestrictions(java.util.List<com.vmware.vapi.bindings.Structure> shapeList, com.vmware.vapi.bindings.Structure shapeValue,
        AsyncCallback<Void> asyncCallback) {
        multipleRestrictions(shapeList, shapeValue, asyncCallback, (InvocationConfig) null);
    }

    public void multipleRestrictions(java.util.List<com.vmware.vapi.bindings.Structure> shapeList, com.vmware.vapi.bindings.Structure shapeValue,
        AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__multipleRestrictionsInput, converter);
        // Adds the same two fields, in the same order, as the synchronous overload.
        strBuilder.addStructField("shape_list", shapeList);
        strBuilder.addStructField("shape_value", shapeValue);

        this.invokeMethodAsync(
                new MethodIdentifier(ifaceId, "multiple_restrictions"),
                strBuilder, IncludableStructuresDefinitions.__multipleRestrictionsInput, IncludableStructuresDefinitions.__multipleRestrictionsOutput,
                null, invocationConfig, asyncCallback);
    }

    // Function: echo
    public com.vmware.vapi.bindings.Structure echo(com.vmware.vapi.bindings.Structure anyValue) {
        // echo(anyValue, null) would be ambiguous between echo(Structure, InvocationConfig) and
        // echo(Structure, AsyncCallback<Structure>), so the cast is needed.
        return echo(anyValue,  (InvocationConfig) null);
    }

    public com.vmware.vapi.bindings.Structure echo(com.vmware.vapi.bindings.Structure anyValue, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__echoInput, converter);
        strBuilder.addStructField("any_value", anyValue);

        // The null is only a placeholder. It is overwritten by the assignment on the next
        // statement, so null reaches the caller only if invokeMethod itself yields null.
        com.vmware.vapi.bindings.Structure result = null;
        // The cast is checked only at run time. If invokeMethod returns an object that is not a
        // Structure, a ClassCastException is thrown here, inside the stub, rather than later in
        // the caller.
        result = (com.vmware.vapi.bindings.Structure) invokeMethod(
                new MethodIdentifier(ifaceId, "echo"),
                strBuilder, IncludableStructuresDefinitions.__echoInput, IncludableStructuresDefinitions.__echoOutput,
                null, invocationConfig);
        return result;
    }

    // Function: echo
    public void echo(com.vmware.vapi.bindings.Structure anyValue,
        AsyncCallback<com.vmware.vapi.bindings.Structure> asyncCallback) {
        echo(anyValue, asyncCallback, (InvocationConfig) null);
    }

    public void echo(com.vmware.vapi.bindings.Structure anyValue,
        AsyncCallback<com.vmware.vapi.bindings.Structure> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__echoInput, converter);
        strBuilder.addStructField("any_value", anyValue);

        // Here the callback is typed with Structure, matching what the synchronous echo returns.
        this.invokeMethodAsync(
                new MethodIdentifier(ifaceId, "echo"),
                strBuilder, IncludableStructuresDefinitions.__echoInput, IncludableStructuresDefinitions.__echoOutput,
                null, invocationConfig, asyncCallback);
    }

    // Function: echo_optional
    public com.vmware.vapi.bindings.Structure echoOptional(com.vmware.vapi.bindings.Structure anyValue, boolean returnOutput) {
        // Three arguments with a bare null would match both the config and callback overloads, so
        // the cast selects the config one.
        return echoOptional(anyValue, returnOutput,  (InvocationConfig) null);
    }

    public com.vmware.vapi.bindings.Structure echoOptional(com.vmware.vapi.bindings.Structure anyValue, boolean returnOutput, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__echoOptionalInput, converter);
        strBuilder.addStructField("any_value", anyValue);
        // returnOutput is a primitive boolean, so it is always set and a caller cannot leave it
        // out. The stub treats true and false alike and only forwards the flag; the output is cast
        // and returned the same way either way.
        strBuilder.addStructField("return_output", returnOutput);

        com.vmware.vapi.bindings.Structure result = null;
        // The same run-time cast rule applies as in echo. A null result passes through the cast
        // unchanged.
        result = (com.vmware.vapi.bindings.Structure) invokeMethod(
                new MethodIdentifier(ifaceId, "echo_optional"),
                strBuilder, IncludableStructuresDefinitions.__echoOptionalInput, IncludableStructuresDefinitions.__echoOptionalOutput,
                null, invocationConfig);
        return result;
    }

    // Function: echo_optional
    public void echoOptional(com.vmware.vapi.bindings.Structure anyValue, boolean returnOutput,
        AsyncCallback<com.vmware.vapi.bindings.Structure> asyncCallback) {
        echoOptional(anyValue, returnOutput, asyncCallback, (InvocationConfig) null);
    }

    public void echoOptional(com.vmware.vapi.bindings.Structure anyValue, boolean returnOutput,
        AsyncCallback<com.vmware.vapi.bindings.Structure> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__echoOptionalInput, converter);
        strBuilder.addStructField("any_value", anyValue);
        // Both fields, including the boolean flag, are added exactly as in the synchronous
        // overload.
        strBuilder.addStructField("return_output", returnOutput);

        this.invokeMethodAsync(
                new MethodIdentifier(ifaceId, "echo_optional"),
                strBuilder, IncludableStructuresDefinitions.__echoOptionalInput, IncludableStructuresDefinitions.__echoOptionalOutput,
                null, invocationConfig, asyncCallback);
    }

    // Function: echo_shape
    public IncludableStructuresTypes.Shape echoShape(IncludableStructuresTypes.Shape shape) {
        return echoShape(shape,  (InvocationConfig) null);
    }

    public IncludableStructuresTypes.Shape echoShape(IncludableStructuresTypes.Shape shape, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__echoShapeInput, converter);
        // The argument is the concrete Shape type, yet it is added through the same addStructField
        // call as the generic Structure values.
        strBuilder.addStructField("shape", shape);

        IncludableStructuresTypes.Shape result = null;
        // Here the cast is to the concrete Shape type, so the output must be a Shape or this line
        // throws ClassCastException.
        result = (IncludableStructuresTypes.Shape) invokeMethod(
                new MethodIdentifier(ifaceId, "echo_shape"),
                strBuilder, IncludableStructuresDefinitions.__echoShapeInput, IncludableStructuresDefinitions.__echoShapeOutput,
                null, invocationConfig);
        return result;
    }

    // Function: echo_shape
    public void echoShape(IncludableStructuresTypes.Shape shape,
        AsyncCallback<IncludableStructuresTypes.Shape> asyncCallback) {
        echoShape(shape, asyncCallback, (InvocationConfig) null);
    }

    public void echoShape(IncludableStructuresTypes.Shape shape,
        AsyncCallback<IncludableStructuresTypes.Shape> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__echoShapeInput, converter);
        strBuilder.addStructField("shape", shape);

        // The callback is typed with Shape, matching the synchronous return type.
        this.invokeMethodAsync(
                new MethodIdentifier(ifaceId, "echo_shape"),
                strBuilder, IncludableStructuresDefinitions.__echoShapeInput, IncludableStructuresDefinitions.__echoShapeOutput,
                null, invocationConfig, asyncCallback);
    }

    // Function: input_ref_structure
    public void inputRefStructure(IncludableStructuresTypes.Perimeter periValue) {
        inputRefStructure(periValue,  (InvocationConfig) null);
    }

    public void inputRefStructure(IncludableStructuresTypes.Perimeter periValue, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__inputRefStructureInput, converter);
        // The field name peri_value differs from the Java parameter name periValue; only the
        // former is used in the builder.
        strBuilder.addStructField("peri_value", periValue);

        // The operation is void, so the return of invokeMethod is ignored, as in the other
        // input-only operations.
        invokeMethod(
                new MethodIdentifier(ifaceId, "input_ref_structure"),
                strBuilder, IncludableStructuresDefinitions.__inputRefStructureInput, IncludableStructuresDefinitions.__inputRefStructureOutput,
                null, invocationConfig);
    }

    // Function: input_ref_structure
    public void inputRefStructure(IncludableStructuresTypes.Perimeter periValue,
        AsyncCallback<Void> asyncCallback) {
        inputRefStructure(periValue, asyncCallback, (InvocationConfig) null);
    }

    public void inputRefStructure(IncludableStructuresTypes.Perimeter periValue,
        AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__inputRefStructureInput, converter);
        strBuilder.addStructField("peri_value", periValue);

        this.invokeMethodAsync(
                new MethodIdentifier(ifaceId, "input_ref_structure"),
                strBuilder, IncludableStructuresDefinitions.__inputRefStructureInput, IncludableStructuresDefinitions.__inputRefStructureOutput,
                null, invocationConfig, asyncCallback);
    }

    // Function: get_ref_structure
    public IncludableStructuresTypes.Perimeter getRefStructure() {
        // With a single argument, getRefStructure(null) would match both the InvocationConfig and
        // the AsyncCallback<Perimeter> overloads, so the cast is required.
        return getRefStructure( (InvocationConfig) null);
    }

    public IncludableStructuresTypes.Perimeter getRefStructure(InvocationConfig invocationConfig) {
        // The operation takes no arguments, yet a builder is still created from the input
        // definition and handed over with no fields added. This way invokeMethod receives the same
        // kinds of arguments as for every other operation.
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__getRefStructureInput, converter);

        IncludableStructuresTypes.Perimeter result = null;
        // The result is cast to Perimeter. An object of any other type makes this line throw.
        result = (IncludableStructuresTypes.Perimeter) invokeMethod(
                new MethodIdentifier(ifaceId, "get_ref_structure"),
                strBuilder, IncludableStructuresDefinitions.__getRefStructureInput, IncludableStructuresDefinitions.__getRefStructureOutput,
                null, invocationConfig);
        return result;
    }

    // Function: get_ref_structure
    public void getRefStructure(
        AsyncCallback<IncludableStructuresTypes.Perimeter> asyncCallback) {
        // Only one two-argument overload exists, so here the cast just marks which parameter the
        // null fills.
        getRefStructure(asyncCallback, (InvocationConfig) null);
    }

    public void getRefStructure(
        AsyncCallback<IncludableStructuresTypes.Perimeter> asyncCallback, InvocationConfig invocationConfig) {
        // An empty builder, as in the synchronous form. Dropping it would leave invokeMethodAsync
        // without an input structure.
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__getRefStructureInput, converter);

        this.invokeMethodAsync(
                new MethodIdentifier(ifaceId, "get_ref_structure"),
                strBuilder, IncludableStructuresDefinitions.__getRefStructureInput, IncludableStructuresDefinitions.__getRefStructureOutput,
                null, invocationConfig, asyncCallback);
    }

    // Function: get_ref_structure_buggy
    public IncludableStructuresTypes.Perimeter getRefStructureBuggy() {
        // The same single-argument ambiguity as getRefStructure, resolved by the cast.
        return getRefStructureBuggy( (InvocationConfig) null);
    }

    public IncludableStructuresTypes.Perimeter getRefStructureBuggy(InvocationConfig invocationConfig) {
        // Apart from the operation name and its definition constants, this path is identical to
        // get_ref_structure: it uses an empty builder and a Perimeter cast.
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__getRefStructureBuggyInput, converter);

        IncludableStructuresTypes.Perimeter result = null;
        // The cast to Perimeter is checked at run time, so a result of another type throws here.
        result = (IncludableStructuresTypes.Perimeter) invokeMethod(
                new MethodIdentifier(ifaceId, "get_ref_structure_buggy"),
                strBuilder, IncludableStructuresDefinitions.__getRefStructureBuggyInput, IncludableStructuresDefinitions.__getRefStructureBuggyOutput,
                null, invocationConfig);
        return result;
    }

    // Function: get_ref_structure_buggy
    public void getRefStructureBuggy(
        AsyncCallback<IncludableStructuresTypes.Perimeter> asyncCallback) {
        getRefStructureBuggy(asyncCallback, (InvocationConfig) null);
    }

    public void getRefStructureBuggy(
        AsyncCallback<IncludableStructuresTypes.Perimeter> asyncCallback, InvocationConfig invocationConfig) {
        // Empty input builder, mirroring the synchronous overload.
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__getRefStructureBuggyInput, converter);

        this.invokeMethodAsync(
                new MethodIdentifier(ifaceId, "get_ref_structure_buggy"),
                strBuilder, IncludableStructuresDefinitions.__getRefStructureBuggyInput, IncludableStructuresDefinitions.__getRefStructureBuggyOutput,
                null, invocationConfig, asyncCallback);
    }

    // Function: input_static_shape
    public void inputStaticShape(IncludableStructuresTypes.Shape input) {
        // The cast selects the InvocationConfig overload over the AsyncCallback<Void> one.
        inputStaticShape(input,  (InvocationConfig) null);
    }

    public void inputStaticShape(IncludableStructuresTypes.Shape input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__inputStaticShapeInput, converter);
        // Adds the whole Shape under "input". The stub does not inspect its contents.
        strBuilder.addStructField("input", input);

        invokeMethod(
                new MethodIdentifier(ifaceId, "input_static_shape"),
                strBuilder, IncludableStructuresDefinitions.__inputStaticShapeInput, IncludableStructuresDefinitions.__inputStaticShapeOutput,
                null, invocationConfig);
    }

    // Function: input_static_shape
    public void inputStaticShape(IncludableStructuresTypes.Shape input,
        AsyncCallback<Void> asyncCallback) {
        inputStaticShape(input, asyncCallback, (InvocationConfig) null);
    }

    public void inputStaticShape(IncludableStructuresTypes.Shape input,
        AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__inputStaticShapeInput, converter);
        // Same field and definition constant as the synchronous overload.
        strBuilder.addStructField("input", input);

        this.invokeMethodAsync(
                new MethodIdentifier(ifaceId, "input_static_shape"),
                strBuilder, IncludableStructuresDefinitions.__inputStaticShapeInput, IncludableStructuresDefinitions.__inputStaticShapeOutput,
                null, invocationConfig, asyncCallback);
    }

    // Function: output_static_shape
    public IncludableStructuresTypes.Shape outputStaticShape() {
        // outputStaticShape(null) would match both one-argument overloads, so the cast is
        // required.
        return outputStaticShape( (InvocationConfig) null);
    }

    public IncludableStructuresTypes.Shape outputStaticShape(InvocationConfig invocationConfig) {
        // There are no inputs, so the builder stays empty, as in get_ref_structure.
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__outputStaticShapeInput, converter);

        IncludableStructuresTypes.Shape result = null;
        // The output is cast to Shape, so any other returned type throws ClassCastException here.
        result = (IncludableStructuresTypes.Shape) invokeMethod(
                new MethodIdentifier(ifaceId, "output_static_shape"),
                strBuilder, IncludableStructuresDefinitions.__outputStaticShapeInput, IncludableStructuresDefinitions.__outputStaticShapeOutput,
                null, invocationConfig);
        return result;
    }

    // Function: output_static_shape
    public void outputStaticShape(
        AsyncCallback<IncludableStructuresTypes.Shape> asyncCallback) {
        outputStaticShape(asyncCallback, (InvocationConfig) null);
    }

    public void outputStaticShape(
        AsyncCallback<IncludableStructuresTypes.Shape> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(IncludableStructuresDefinitions.__outputStaticShapeInput, converter);

        // The result reaches the Shape-typed callback instead of a return value. The builder stays
        // empty here too.
        this.invokeMethodAsync(
                new MethodIdentifier(ifaceId, "output_static_shape"),
                strBuilder, IncludableStructuresDefinitions.__outputStaticShapeInput, IncludableStructuresDefinitions.__outputStaticShapeOutput,
                null, invocationConfig, asyncCallback);
    }

}
