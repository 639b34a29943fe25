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

import java.net.URI;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

/**
 * Client stub for the echo_generics interface. Every operation has four overloads: synchronous,
 * synchronous with an InvocationConfig, asynchronous with a callback, and asynchronous with a
 * callback and an InvocationConfig. The shorter forms only delegate with a null config, so all
 * real work is in the overloads that take an InvocationConfig. converter and ifaceId are inherited
 * from Stub.
 */
public class EchoGenericsStub extends Stub implements EchoGenerics {


    /**
     * Builds the stub for the interface id "com.vmware.vapi.test.echo_generics" and passes an
     * empty OperationDef list to Stub. Each method below names its operation and its input and
     * output definitions at call time, and does not look them up from that list.
     */
    public EchoGenericsStub(ApiProvider apiProvider, StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.echo_generics"), config, Arrays.asList(
            new OperationDef[0]));
    }

    /**
     * @param input Map input parameter
     * @return Map output value
     */
    @Override
    public Map<String,String> testMap(Map<String,String> input) {
        // The cast to InvocationConfig is required. Without it, a bare null would match both
        // two-argument overloads, testMap(Map, InvocationConfig) and testMap(Map, AsyncCallback),
        // and the call would not compile as ambiguous.
        return testMap(input, (InvocationConfig) null);
    }

    /**
     * @param input Map input parameter
     * @param invocationConfig Invocation Config 
     * @return Map output value
     */
    @Override
    public Map<String,String> testMap(Map<String,String> input, InvocationConfig invocationConfig) {
        // A new builder is created on every call; none is stored on the stub. The definition given
        // to the builder must be the same one passed as the input definition to invokeMethod
        // below, because the struct is built against one and sent as the other.
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testMapInput, converter);
        // The field name "input" is the name inside the operation's input structure, not the Java
        // parameter name. The stub does no null check on input; a null map goes straight to
        // addStructField, and what happens then depends on that builder and the definition.
        strBuilder.addStructField("input", input);
        Map<String,String> result = null;
        // The cast is unchecked. Because of type erasure, at runtime it only checks that the
        // result is a Map. If __testMapOutput ever produced other key or value types, the error
        // would not show here; it would surface as a ClassCastException later, where the caller
        // reads an entry.
        result = (Map<String,String>) invokeMethod(
            new MethodIdentifier(ifaceId, "test_map"), strBuilder, EchoGenericsDefinitions.__testMapInput, EchoGenericsDefinitions.__testMapOutput, null, invocationConfig);
        return result;
    }

    /**
     * @param input Map input parameter
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testMap(Map<String,String> input, AsyncCallback<Map<String,String>> asyncCallback) {
        // Only one three-argument overload exists, so this cast does not select an overload. It
        // keeps the call in the same shape as the synchronous delegate. A null config is passed on
        // to invokeMethodAsync unchanged.
        testMap(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * @param input Map input parameter
     * @param invocationConfig Invocation Config 
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testMap(Map<String,String> input, AsyncCallback<Map<String,String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testMapInput, converter);
        strBuilder.addStructField("input", input);
        // This overload returns nothing. The result, or the failure, reaches the caller only
        // through asyncCallback. The operation name and definitions here must stay identical to
        // those in the synchronous overload, or the two paths would call different operations.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_map"), strBuilder, EchoGenericsDefinitions.__testMapInput, EchoGenericsDefinitions.__testMapOutput, null, invocationConfig, asyncCallback);
    }
    /**
     * @param input Map input parameter
     * @return Map output value
     */
    @Override
    public Map<EchoGenericsTypes.EchoEnum,String> testEnumMap(Map<EchoGenericsTypes.EchoEnum,String> input) {
        return testEnumMap(input, (InvocationConfig) null);
    }

    /**
     * @param input Map input parameter
     * @param invocationConfig Invocation Config 
     * @return Map output value
     */
    @Override
    public Map<EchoGenericsTypes.EchoEnum,String> testEnumMap(Map<EchoGenericsTypes.EchoEnum,String> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testEnumMapInput, converter);
        strBuilder.addStructField("input", input);
        Map<EchoGenericsTypes.EchoEnum,String> result = null;
        // The same erasure rule applies here: only the Map type is checked at runtime. A key that
        // is not an EchoEnum would fail only when the caller uses it.
        result = (Map<EchoGenericsTypes.EchoEnum,String>) invokeMethod(
            new MethodIdentifier(ifaceId, "test_enum_map"), strBuilder, EchoGenericsDefinitions.__testEnumMapInput, EchoGenericsDefinitions.__testEnumMapOutput, null, invocationConfig);
        return result;
    }

    /**
     * @param input Map input parameter
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testEnumMap(Map<EchoGenericsTypes.EchoEnum,String> input, AsyncCallback<Map<EchoGenericsTypes.EchoEnum,String>> asyncCallback) {
        testEnumMap(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * @param input Map input parameter
     * @param invocationConfig Invocation Config 
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testEnumMap(Map<EchoGenericsTypes.EchoEnum,String> input, AsyncCallback<Map<EchoGenericsTypes.EchoEnum,String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testEnumMapInput, converter);
        strBuilder.addStructField("input", input);
        // Same operation name and definitions as the synchronous testEnumMap. The result is
        // delivered only through asyncCallback.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_enum_map"), strBuilder, EchoGenericsDefinitions.__testEnumMapInput, EchoGenericsDefinitions.__testEnumMapOutput, null, invocationConfig, asyncCallback);
    }
    /**
     * @param input Map input parameter
     * @return Map output value
     */
    @Override
    public Map<URI,String> testUriMap(Map<URI,String> input) {
        return testUriMap(input, (InvocationConfig) null);
    }

    /**
     * @param input Map input parameter
     * @param invocationConfig Invocation Config 
     * @return Map output value
     */
    @Override
    public Map<URI,String> testUriMap(Map<URI,String> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testUriMapInput, converter);
        strBuilder.addStructField("input", input);
        Map<URI,String> result = null;
        // The cast is checked against Map only. URI keys are not verified until the caller reads
        // them.
        result = (Map<URI,String>) invokeMethod(
            new MethodIdentifier(ifaceId, "test_uri_map"), strBuilder, EchoGenericsDefinitions.__testUriMapInput, EchoGenericsDefinitions.__testUriMapOutput, null, invocationConfig);
        return result;
    }

    /**
     * @param input Map input parameter
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testUriMap(Map<URI,String> input, AsyncCallback<Map<URI,String>> asyncCallback) {
        testUriMap(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * @param input Map input parameter
     * @param invocationConfig Invocation Config 
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testUriMap(Map<URI,String> input, AsyncCallback<Map<URI,String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testUriMapInput, converter);
        strBuilder.addStructField("input", input);
        // Must match the synchronous testUriMap in operation name and definitions. The result
        // arrives through asyncCallback.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_uri_map"), strBuilder, EchoGenericsDefinitions.__testUriMapInput, EchoGenericsDefinitions.__testUriMapOutput, null, invocationConfig, asyncCallback);
    }
    /**
     * @param input Map input parameter
     * @return Map output value
     */
    @Override
    public Map<String,EchoGenericsTypes.SimpleStructureWithId> testComplexMap(Map<String,EchoGenericsTypes.SimpleStructureWithId> input) {
        return testComplexMap(input, (InvocationConfig) null);
    }

    /**
     * @param input Map input parameter
     * @param invocationConfig Invocation Config 
     * @return Map output value
     */
    @Override
    public Map<String,EchoGenericsTypes.SimpleStructureWithId> testComplexMap(Map<String,EchoGenericsTypes.SimpleStructureWithId> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testComplexMapInput, converter);
        strBuilder.addStructField("input", input);
        Map<String,EchoGenericsTypes.SimpleStructureWithId> result = null;
        // testComplexMap and testComplexIdMap have identical Java signatures. They differ only in
        // the operation name and the two definitions. A body copied from one to the other still
        // compiles but calls the wrong operation, so all three must be changed together.
        result = (Map<String,EchoGenericsTypes.SimpleStructureWithId>) invokeMethod(
            new MethodIdentifier(ifaceId, "test_complex_map"), strBuilder, EchoGenericsDefinitions.__testComplexMapInput, EchoGenericsDefinitions.__testComplexMapOutput, null, invocationConfig);
        return result;
    }

    /**
     * @param input Map input parameter
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testComplexMap(Map<String,EchoGenericsTypes.SimpleStructureWithId> input, AsyncCallback<Map<String,EchoGenericsTypes.SimpleStructureWithId>> asyncCallback) {
        testComplexMap(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * @param input Map input parameter
     * @param invocationConfig Invocation Config 
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testComplexMap(Map<String,EchoGenericsTypes.SimpleStructureWithId> input, AsyncCallback<Map<String,EchoGenericsTypes.SimpleStructureWithId>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testComplexMapInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_complex_map"), strBuilder, EchoGenericsDefinitions.__testComplexMapInput, EchoGenericsDefinitions.__testComplexMapOutput, null, invocationConfig, asyncCallback);
    }
    /**
     * @param input Map input parameter
     * @return Map output value
     */
    @Override
    public Map<String,EchoGenericsTypes.SimpleStructureWithId> testComplexIdMap(Map<String,EchoGenericsTypes.SimpleStructureWithId> input) {
        return testComplexIdMap(input, (InvocationConfig) null);
    }

    /**
     * @param input Map input parameter
     * @param invocationConfig Invocation Config 
     * @return Map output value
     */
    @Override
    public Map<String,EchoGenericsTypes.SimpleStructureWithId> testComplexIdMap(Map<String,EchoGenericsTypes.SimpleStructureWithId> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testComplexIdMapInput, converter);
        strBuilder.addStructField("input", input);
        Map<String,EchoGenericsTypes.SimpleStructureWithId> result = null;
        // Same Java types as testComplexMap, but a separate operation, "test_complex_id_map", with
        // its own input and output definitions. Keep all three in step with each other.
        result = (Map<String,EchoGenericsTypes.SimpleStructureWithId>) invokeMethod(
            new MethodIdentifier(ifaceId, "test_complex_id_map"), strBuilder, EchoGenericsDefinitions.__testComplexIdMapInput, EchoGenericsDefinitions.__testComplexIdMapOutput, null, invocationConfig);
        return result;
    }

    /**
     * @param input Map input parameter
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testComplexIdMap(Map<String,EchoGenericsTypes.SimpleStructureWithId> input, AsyncCallback<Map<String,EchoGenericsTypes.SimpleStructureWithId>> asyncCallback) {
        testComplexIdMap(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * @param input Map input parameter
     * @param invocationConfig Invocation Config 
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testComplexIdMap(Map<String,EchoGenericsTypes.SimpleStructureWithId> input, AsyncCallback<Map<String,EchoGenericsTypes.SimpleStructureWithId>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testComplexIdMapInput, converter);
        strBuilder.addStructField("input", input);
        // Must use "test_complex_id_map", not "test_complex_map", even though the Java types are
        // identical.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_complex_id_map"), strBuilder, EchoGenericsDefinitions.__testComplexIdMapInput, EchoGenericsDefinitions.__testComplexIdMapOutput, null, invocationConfig, asyncCallback);
    }
    /**
     * @param input Map input parameter
     * @return Map output value
     */
    @Override
    public Map<Long,String> testComplexLongMap(Map<Long,String> input) {
        return testComplexLongMap(input, (InvocationConfig) null);
    }

    /**
     * @param input Map input parameter
     * @param invocationConfig Invocation Config 
     * @return Map output value
     */
    @Override
    public Map<Long,String> testComplexLongMap(Map<Long,String> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testComplexLongMapInput, converter);
        strBuilder.addStructField("input", input);
        Map<Long,String> result = null;
        // The cast checks Map only. If keys arrived as a type other than Long, a lookup such as
        // get(5L) would not find them and would not throw.
        result = (Map<Long,String>) invokeMethod(
            new MethodIdentifier(ifaceId, "test_complex_long_map"), strBuilder, EchoGenericsDefinitions.__testComplexLongMapInput, EchoGenericsDefinitions.__testComplexLongMapOutput, null, invocationConfig);
        return result;
    }

    /**
     * @param input Map input parameter
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testComplexLongMap(Map<Long,String> input, AsyncCallback<Map<Long,String>> asyncCallback) {
        testComplexLongMap(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * @param input Map input parameter
     * @param invocationConfig Invocation Config 
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testComplexLongMap(Map<Long,String> input, AsyncCallback<Map<Long,String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testComplexLongMapInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_complex_long_map"), strBuilder, EchoGenericsDefinitions.__testComplexLongMapInput, EchoGenericsDefinitions.__testComplexLongMapOutput, null, invocationConfig, asyncCallback);
    }
    /**
     * @param input Set input parameter
     * @return Set output value
     */
    @Override
    public Set<String> testSet(Set<String> input) {
        return testSet(input, (InvocationConfig) null);
    }

    /**
     * @param input Set input parameter
     * @param invocationConfig Invocation Config 
     * @return Set output value
     */
    @Override
    public Set<String> testSet(Set<String> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testSetInput, converter);
        strBuilder.addStructField("input", input);
        Set<String> result = null;
        // testSet and testSetWithId both take and return Set<String>. Only the operation name and
        // the definitions tell them apart, and the compiler will not catch a mix-up.
        result = (Set<String>) invokeMethod(
            new MethodIdentifier(ifaceId, "test_set"), strBuilder, EchoGenericsDefinitions.__testSetInput, EchoGenericsDefinitions.__testSetOutput, null, invocationConfig);
        return result;
    }

    /**
     * @param input Set input parameter
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testSet(Set<String> input, AsyncCallback<Set<String>> asyncCallback) {
        testSet(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * @param input Set input parameter
     * @param invocationConfig Invocation Config 
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testSet(Set<String> input, AsyncCallback<Set<String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testSetInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_set"), strBuilder, EchoGenericsDefinitions.__testSetInput, EchoGenericsDefinitions.__testSetOutput, null, invocationConfig, asyncCallback);
    }
    /**
     * @param input Set input parameter
     * @return Set output value
     */
    @Override
    public Set<String> testSetWithId(Set<String> input) {
        return testSetWithId(input, (InvocationConfig) null);
    }

    /**
     * @param input Set input parameter
     * @param invocationConfig Invocation Config 
     * @return Set output value
     */
    @Override
    public Set<String> testSetWithId(Set<String> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testSetWithIdInput, converter);
        strBuilder.addStructField("input", input);
        Set<String> result = null;
        // Same Java types as testSet, but the operation "test_set_with_id" and its own
        // definitions. Keep the name and both definitions in agreement.
        result = (Set<String>) invokeMethod(
            new MethodIdentifier(ifaceId, "test_set_with_id"), strBuilder, EchoGenericsDefinitions.__testSetWithIdInput, EchoGenericsDefinitions.__testSetWithIdOutput, null, invocationConfig);
        return result;
    }

    /**
     * @param input Set input parameter
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testSetWithId(Set<String> input, AsyncCallback<Set<String>> asyncCallback) {
        testSetWithId(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * @param input Set input parameter
     * @param invocationConfig Invocation Config 
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testSetWithId(Set<String> input, AsyncCallback<Set<String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testSetWithIdInput, converter);
        strBuilder.addStructField("input", input);
        // Must use "test_set_with_id", not "test_set", even though the Java types are identical.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_set_with_id"), strBuilder, EchoGenericsDefinitions.__testSetWithIdInput, EchoGenericsDefinitions.__testSetWithIdOutput, null, invocationConfig, asyncCallback);
    }
    /**
     * @param input Set input parameter
     * @return Set output value
     */
    @Override
    public Set<Long> testSetWithLong(Set<Long> input) {
        return testSetWithLong(input, (InvocationConfig) null);
    }

    /**
     * @param input Set input parameter
     * @param invocationConfig Invocation Config 
     * @return Set output value
     */
    @Override
    public Set<Long> testSetWithLong(Set<Long> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testSetWithLongInput, converter);
        strBuilder.addStructField("input", input);
        Set<Long> result = null;
        // The cast checks Set only. Elements are not verified to be Long until the caller reads
        // them, so a call such as contains(5L) on elements of another type would return false
        // rather than fail.
        result = (Set<Long>) invokeMethod(
            new MethodIdentifier(ifaceId, "test_set_with_long"), strBuilder, EchoGenericsDefinitions.__testSetWithLongInput, EchoGenericsDefinitions.__testSetWithLongOutput, null, invocationConfig);
        return result;
    }

    /**
     * @param input Set input parameter
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testSetWithLong(Set<Long> input, AsyncCallback<Set<Long>> asyncCallback) {
        testSetWithLong(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * @param input Set input parameter
     * @param invocationConfig Invocation Config 
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testSetWithLong(Set<Long> input, AsyncCallback<Set<Long>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testSetWithLongInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_set_with_long"), strBuilder, EchoGenericsDefinitions.__testSetWithLongInput, EchoGenericsDefinitions.__testSetWithLongOutput, null, invocationConfig, asyncCallback);
    }
    /**
     * @param input Set input parameter
     * @return Set output value
     */
    @Override
    public Set<EchoGenericsTypes.EchoEnum> testSetWithEnum(Set<EchoGenericsTypes.EchoEnum> input) {
        return testSetWithEnum(input, (InvocationConfig) null);
    }

    /**
     * @param input Set input parameter
     * @param invocationConfig Invocation Config 
     * @return Set output value
     */
    @Override
    public Set<EchoGenericsTypes.EchoEnum> testSetWithEnum(Set<EchoGenericsTypes.EchoEnum> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testSetWithEnumInput, converter);
        strBuilder.addStructField("input", input);
        Set<EchoGenericsTypes.EchoEnum> result = null;
        // The cast checks Set only. Elements are not verified to be EchoEnum at this point.
        result = (Set<EchoGenericsTypes.EchoEnum>) invokeMethod(
            new MethodIdentifier(ifaceId, "test_set_with_enum"), strBuilder, EchoGenericsDefinitions.__testSetWithEnumInput, EchoGenericsDefinitions.__testSetWithEnumOutput, null, invocationConfig);
        return result;
    }

    /**
     * @param input Set input parameter
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testSetWithEnum(Set<EchoGenericsTypes.EchoEnum> input, AsyncCallback<Set<EchoGenericsTypes.EchoEnum>> asyncCallback) {
        testSetWithEnum(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * @param input Set input parameter
     * @param invocationConfig Invocation Config 
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testSetWithEnum(Set<EchoGenericsTypes.EchoEnum> input, AsyncCallback<Set<EchoGenericsTypes.EchoEnum>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testSetWithEnumInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_set_with_enum"), strBuilder, EchoGenericsDefinitions.__testSetWithEnumInput, EchoGenericsDefinitions.__testSetWithEnumOutput, null, invocationConfig, asyncCallback);
    }
    /**
     * @param input Set input parameter
     * @return Set output value
     */
    @Override
    public Set<URI> testSetWithUri(Set<URI> input) {
        return testSetWithUri(input, (InvocationConfig) null);
    }

    /**
     * @param input Set input parameter
     * @param invocationConfig Invocation Config 
     * @return Set output value
     */
    @Override
    public Set<URI> testSetWithUri(Set<URI> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testSetWithUriInput, converter);
        strBuilder.addStructField("input", input);
        Set<URI> result = null;
        // The cast checks Set only. URI elements are not verified until the caller reads them.
        result = (Set<URI>) invokeMethod(
            new MethodIdentifier(ifaceId, "test_set_with_uri"), strBuilder, EchoGenericsDefinitions.__testSetWithUriInput, EchoGenericsDefinitions.__testSetWithUriOutput, null, invocationConfig);
        return result;
    }

    /**
     * @param input Set input parameter
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testSetWithUri(Set<URI> input, AsyncCallback<Set<URI>> asyncCallback) {
        testSetWithUri(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * @param input Set input parameter
     * @param invocationConfig Invocation Config 
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testSetWithUri(Set<URI> input, AsyncCallback<Set<URI>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testSetWithUriInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_set_with_uri"), strBuilder, EchoGenericsDefinitions.__testSetWithUriInput, EchoGenericsDefinitions.__testSetWithUriOutput, null, invocationConfig, asyncCallback);
    }
    /**
     * @param input Map input parameter
     * @return Map output value
     */
    @Override
    public Map<String,String> testOptionalMap(Map<String,String> input) {
        return testOptionalMap(input, (InvocationConfig) null);
    }

    /**
     * @param input Map input parameter
     * @param invocationConfig Invocation Config 
     * @return Map output value
     */
    @Override
    public Map<String,String> testOptionalMap(Map<String,String> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testOptionalMapInput, converter);
        strBuilder.addStructField("input", input);
        Map<String,String> result = null;
        // testOptionalMap has exactly the same Java types as testMap. Only "test_optional_map" and
        // its definitions separate the two calls on the wire.
        result = (Map<String,String>) invokeMethod(
            new MethodIdentifier(ifaceId, "test_optional_map"), strBuilder, EchoGenericsDefinitions.__testOptionalMapInput, EchoGenericsDefinitions.__testOptionalMapOutput, null, invocationConfig);
        return result;
    }

    /**
     * @param input Map input parameter
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testOptionalMap(Map<String,String> input, AsyncCallback<Map<String,String>> asyncCallback) {
        testOptionalMap(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * @param input Map input parameter
     * @param invocationConfig Invocation Config 
     * @param asyncCallback Asynchronous callback.
     */
    @Override
    public void testOptionalMap(Map<String,String> input, AsyncCallback<Map<String,String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EchoGenericsDefinitions.__testOptionalMapInput, converter);
        strBuilder.addStructField("input", input);
        // Must use "test_optional_map", not "test_map", even though the Java types are identical.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_optional_map"), strBuilder, EchoGenericsDefinitions.__testOptionalMapInput, EchoGenericsDefinitions.__testOptionalMapOutput, null, invocationConfig, asyncCallback);
    }
}
