/*
 * Implements EchoRecursive on the client side by turning each call into an invocation through the
 * ApiProvider given at construction. Each full overload packs its argument into a structured value
 * under the field name "input", following the operation's input definition. It then hands that
 * value, together with the interface and operation names and the input and output types, to the
 * inherited invokeMethod or invokeMethodAsync. The shorter overloads forward with a null
 * InvocationConfig. The interface and operation names are the same strings
 * EchoRecursiveApiInterface registers, and both sides convert with the same
 * EchoRecursiveDefinitions types.
 */
package com.vmware.vapi.test;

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
 * API call to echo test the various operation signatures.
 */
public class EchoRecursiveStub extends Stub implements EchoRecursive {


    /**
     * The interface name matches the one EchoRecursiveApiInterface passes to its super
     * constructor; each MethodIdentifier below pairs the inherited ifaceId with an operation name.
     */
    public EchoRecursiveStub(ApiProvider apiProvider, StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.echo_recursive"), config,
        Arrays.<OperationDef>asList(
            
        ));
    }
    
    @Override
	public TestStructureSelfRecursive testStructureSelfRecursive(
             TestStructureSelfRecursive input
    ) {
        // The cast picks the InvocationConfig overload; a bare null would also match the
        // AsyncCallback overload and fail to compile.
        return testStructureSelfRecursive(input, (InvocationConfig) null);
    }
    
    @Override
	public TestStructureSelfRecursive testStructureSelfRecursive(
             TestStructureSelfRecursive input,
             InvocationConfig invocationConfig
    ) {
        // The builder converts with the inherited converter against the operation's input
        // definition, the same definition the server extracts with.
        StructValueBuilder strBuilder = new StructValueBuilder(
                        EchoRecursiveDefinitions.__testStructureSelfRecursiveInput,
                        converter);
        // "input" is the field name the server's extractor reads back.
        strBuilder.addStructField("input", input);
        TestStructureSelfRecursive result = null;
        // The reply is converted with the output definition; the cast fits because that definition
        // resolves to the struct type bound to TestStructureSelfRecursive.
        result = (TestStructureSelfRecursive) invokeMethod(
            new MethodIdentifier(ifaceId,"test_structure_self_recursive"),
            strBuilder,
            EchoRecursiveDefinitions.__testStructureSelfRecursiveInput,
            EchoRecursiveDefinitions.__testStructureSelfRecursiveOutput, null, invocationConfig);
    
            return result;
    }
    
    @Override
	public void testStructureSelfRecursive(
             TestStructureSelfRecursive input,
             AsyncCallback<TestStructureSelfRecursive> asyncCallback
    ) {
        // Forwards to the full asynchronous overload with no per-call configuration.
        testStructureSelfRecursive(input, asyncCallback, (InvocationConfig) null);
    }
    
    @Override
	public void testStructureSelfRecursive(
             TestStructureSelfRecursive input,
             AsyncCallback<TestStructureSelfRecursive> asyncCallback,
             InvocationConfig invocationConfig
    ) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                        EchoRecursiveDefinitions.__testStructureSelfRecursiveInput,
                        converter);
        strBuilder.addStructField("input", input);
        // Unlike the blocking form, nothing is returned; the converted result is handed to
        // asyncCallback.
        invokeMethodAsync(
            new MethodIdentifier(ifaceId,"test_structure_self_recursive"),
            strBuilder,
            EchoRecursiveDefinitions.__testStructureSelfRecursiveInput,
            EchoRecursiveDefinitions.__testStructureSelfRecursiveOutput, null, invocationConfig, asyncCallback);
    }

    @Override
	public TestStructureSelfRecursive testStructureSelfRecursiveOptional(
             TestStructureSelfRecursive input
    ) {
        // The cast chooses between the two-argument overloads, as in the non-optional operation.
        return testStructureSelfRecursiveOptional(input, (InvocationConfig) null);
    }
    
    @Override
	public TestStructureSelfRecursive testStructureSelfRecursiveOptional(
             TestStructureSelfRecursive input,
             InvocationConfig invocationConfig
    ) {
        // Uses the optional operation's definitions, whose "input" field is an OptionalType, so a
        // null input is a permitted value here.
        StructValueBuilder strBuilder = new StructValueBuilder(
                        EchoRecursiveDefinitions.__testStructureSelfRecursiveOptionalInput,
                        converter);
        strBuilder.addStructField("input", input);
        TestStructureSelfRecursive result = null;
        // The output definition is optional, so the result may be null.
        result = (TestStructureSelfRecursive) invokeMethod(
            new MethodIdentifier(ifaceId,"test_structure_self_recursive_optional"),
            strBuilder,
            EchoRecursiveDefinitions.__testStructureSelfRecursiveOptionalInput,
            EchoRecursiveDefinitions.__testStructureSelfRecursiveOptionalOutput, null, invocationConfig);
    
            return result;
    }
    
    @Override
	public void testStructureSelfRecursiveOptional(
             TestStructureSelfRecursive input,
             AsyncCallback<TestStructureSelfRecursive> asyncCallback
    ) {
        // Forwards with no per-call configuration.
        testStructureSelfRecursiveOptional(input, asyncCallback, (InvocationConfig) null);
    }
    
    @Override
	public void testStructureSelfRecursiveOptional(
             TestStructureSelfRecursive input,
             AsyncCallback<TestStructureSelfRecursive> asyncCallback,
             InvocationConfig invocationConfig
    ) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                        EchoRecursiveDefinitions.__testStructureSelfRecursiveOptionalInput,
                        converter);
        strBuilder.addStructField("input", input);
        // Same asynchronous path, with the optional input and output definitions.
        invokeMethodAsync(
            new MethodIdentifier(ifaceId,"test_structure_self_recursive_optional"),
            strBuilder,
            EchoRecursiveDefinitions.__testStructureSelfRecursiveOptionalInput,
            EchoRecursiveDefinitions.__testStructureSelfRecursiveOptionalOutput, null, invocationConfig, asyncCallback);
    }

    @Override
	public List<TestStructureSelfRecursive> testStructureSelfRecursiveList(
             List<TestStructureSelfRecursive> input
    ) {
        // The cast chooses between the two-argument overloads.
        return testStructureSelfRecursiveList(input, (InvocationConfig) null);
    }
    
    @Override
	public List<TestStructureSelfRecursive> testStructureSelfRecursiveList(
             List<TestStructureSelfRecursive> input,
             InvocationConfig invocationConfig
    ) {
        // The whole list goes into the single "input" field; each element is converted through the
        // ListType's element reference.
        StructValueBuilder strBuilder = new StructValueBuilder(
                        EchoRecursiveDefinitions.__testStructureSelfRecursiveListInput,
                        converter);
        strBuilder.addStructField("input", input);
        List<TestStructureSelfRecursive> result = null;
        // The list's element type is not checked at runtime; it rests on the ListType in the
        // output definition.
        result = (List<TestStructureSelfRecursive>) invokeMethod(
            new MethodIdentifier(ifaceId,"test_structure_self_recursive_list"),
            strBuilder,
            EchoRecursiveDefinitions.__testStructureSelfRecursiveListInput,
            EchoRecursiveDefinitions.__testStructureSelfRecursiveListOutput, null, invocationConfig);
    
            return result;
    }
    
    @Override
	public void testStructureSelfRecursiveList(
             List<TestStructureSelfRecursive> input,
             AsyncCallback<List<TestStructureSelfRecursive>> asyncCallback
    ) {
        // Forwards with no per-call configuration.
        testStructureSelfRecursiveList(input, asyncCallback, (InvocationConfig) null);
    }
    
    @Override
	public void testStructureSelfRecursiveList(
             List<TestStructureSelfRecursive> input,
             AsyncCallback<List<TestStructureSelfRecursive>> asyncCallback,
             InvocationConfig invocationConfig
    ) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                        EchoRecursiveDefinitions.__testStructureSelfRecursiveListInput,
                        converter);
        strBuilder.addStructField("input", input);
        // The list result is converted with the output ListType and handed to asyncCallback.
        invokeMethodAsync(
            new MethodIdentifier(ifaceId,"test_structure_self_recursive_list"),
            strBuilder,
            EchoRecursiveDefinitions.__testStructureSelfRecursiveListInput,
            EchoRecursiveDefinitions.__testStructureSelfRecursiveListOutput, null, invocationConfig, asyncCallback);
    }

}
