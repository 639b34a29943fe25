/*
 * Exposes twelve echo-style operations over maps and sets as server-side method handlers under the
 * interface identifier "com.vmware.vapi.test.echo_generics". Each handler is built with a method
 * name and its input and output definitions. When it is invoked, it pulls the single "input" field
 * out of the incoming StructValue as a typed Java Map or Set and passes it to the provider,
 * together with an AsyncContextImpl made from the output definition, the invocation context, the
 * result handle and the handler itself. All handlers share the provider held in the impl field and
 * the outer instance's type converter. The constructor validates and stores the provider first,
 * then creates and registers every handler.
 */
package com.vmware.vapi.test;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.net.URI;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Skeleton implementation of {@link com.vmware.vapi.bindings.server.ApiInterface} for EchoGenerics service
 */
public class EchoGenericsApiInterface extends ApiInterfaceSkeleton  {

    /**
     * Implementation of test_map method
     */
    private class TestMapApiMethod extends ApiMethodSkeleton {

        /**
         * Each handler constructor is called only from the outer constructor body, after its
         * super(...) has run, so getIdentifier() and getTypeConverter() already return the
         * interface's own identifier and converter here. The same pattern repeats in every handler
         * below, changing only the method name and the definition pair.
         */
        public TestMapApiMethod() {
            super(EchoGenericsApiInterface.this.getIdentifier(),
                "test_map",
                EchoGenericsDefinitions.__testMapInput,
                EchoGenericsDefinitions.__testMapOutput,
                EchoGenericsApiInterface.this.getTypeConverter(),
                null);
        }

        /**
         * Runs once per call to test_map. It converts the request, calls the provider and then
         * returns, so any result or error has to arrive later through the AsyncContext rather than
         * as a return value.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                                StructValue inStruct,
                                AsyncHandle<MethodResult> asyncHandle) {
            // The extractor reads inStruct against __testMapInput using the same converter
            // instance that the AsyncContextImpl below is given, so input and output values go
            // through one converter.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoGenericsDefinitions.__testMapInput,
                EchoGenericsApiInterface.this.getTypeConverter());
            // The cast is unchecked: because of erasure, only the Map type itself is checked at
            // run time. If the converter yields keys or values of another type, the error shows up
            // as a ClassCastException wherever the provider later reads an element, not on this
            // line.
            Map<String, String> input = (Map<String, String>)extr.valueForField("input");
            // The context is built from the output definition __testMapOutput, the caller's
            // invocationContext, the asyncHandle that receives the MethodResult, and this handler.
            // The provider gets everything it needs to answer through this one object.
            impl.testMap(input,
                (AsyncContext) new AsyncContextImpl(EchoGenericsApiInterface.this.getTypeConverter(),
                    EchoGenericsDefinitions.__testMapOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    /**
     * Implementation of test_enum_map method
     */
    private class TestEnumMapApiMethod extends ApiMethodSkeleton {

        public TestEnumMapApiMethod() {
            super(EchoGenericsApiInterface.this.getIdentifier(),
                "test_enum_map",
                EchoGenericsDefinitions.__testEnumMapInput,
                EchoGenericsDefinitions.__testEnumMapOutput,
                EchoGenericsApiInterface.this.getTypeConverter(),
                null);
        }

        /**
         * Same flow as test_map, differing only in the input and output definitions and in the key
         * type of the extracted map.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                                StructValue inStruct,
                                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoGenericsDefinitions.__testEnumMapInput,
                EchoGenericsApiInterface.this.getTypeConverter());
            // The keys are EchoGenericsTypes.EchoEnum values, so the converter must turn each key
            // in the structure into that enum type. Otherwise the unchecked cast only fails later,
            // when a key is used.
            Map<EchoGenericsTypes.EchoEnum, String> input = (Map<EchoGenericsTypes.EchoEnum, String>)extr.valueForField("input");
            impl.testEnumMap(input,
                (AsyncContext) new AsyncContextImpl(EchoGenericsApiInterface.this.getTypeConverter(),
                    EchoGenericsDefinitions.__testEnumMapOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    /**
     * Implementation of test_uri_map method
     */
    private class TestUriMapApiMethod extends ApiMethodSkeleton {

        public TestUriMapApiMethod() {
            super(EchoGenericsApiInterface.this.getIdentifier(),
                "test_uri_map",
                EchoGenericsDefinitions.__testUriMapInput,
                EchoGenericsDefinitions.__testUriMapOutput,
                EchoGenericsApiInterface.this.getTypeConverter(),
                null);
        }

        /**
         * Same flow as test_map, but the map keys are java.net.URI instances.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                                StructValue inStruct,
                                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoGenericsDefinitions.__testUriMapInput,
                EchoGenericsApiInterface.this.getTypeConverter());
            // The URI keys come from the converter working against __testUriMapInput. This code
            // does no parsing or validation of its own before handing the map to the provider.
            Map<URI, String> input = (Map<URI, String>)extr.valueForField("input");
            impl.testUriMap(input,
                (AsyncContext) new AsyncContextImpl(EchoGenericsApiInterface.this.getTypeConverter(),
                    EchoGenericsDefinitions.__testUriMapOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    /**
     * Implementation of test_complex_map method
     */
    private class TestComplexMapApiMethod extends ApiMethodSkeleton {

        public TestComplexMapApiMethod() {
            super(EchoGenericsApiInterface.this.getIdentifier(),
                "test_complex_map",
                EchoGenericsDefinitions.__testComplexMapInput,
                EchoGenericsDefinitions.__testComplexMapOutput,
                EchoGenericsApiInterface.this.getTypeConverter(),
                null);
        }

        /**
         * Same flow as test_map, with structure values instead of strings.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                                StructValue inStruct,
                                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoGenericsDefinitions.__testComplexMapInput,
                EchoGenericsApiInterface.this.getTypeConverter());
            // Each value is an EchoGenericsTypes.SimpleStructureWithId converted from the matching
            // field in inStruct. The Java type here is the same as in test_complex_id_map, so the
            // two methods differ only in their definitions and in the provider method they call.
            Map<String, EchoGenericsTypes.SimpleStructureWithId> input = (Map<String, EchoGenericsTypes.SimpleStructureWithId>)extr.valueForField("input");
            impl.testComplexMap(input,
                (AsyncContext) new AsyncContextImpl(EchoGenericsApiInterface.this.getTypeConverter(),
                    EchoGenericsDefinitions.__testComplexMapOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    /**
     * Implementation of test_complex_id_map method
     */
    private class TestComplexIdMapApiMethod extends ApiMethodSkeleton {

        public TestComplexIdMapApiMethod() {
            super(EchoGenericsApiInterface.this.getIdentifier(),
                "test_complex_id_map",
                EchoGenericsDefinitions.__testComplexIdMapInput,
                EchoGenericsDefinitions.__testComplexIdMapOutput,
                EchoGenericsApiInterface.this.getTypeConverter(),
                null);
        }

        /**
         * Same flow as test_complex_map, using the __testComplexIdMapInput and
         * __testComplexIdMapOutput definitions.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                                StructValue inStruct,
                                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoGenericsDefinitions.__testComplexIdMapInput,
                EchoGenericsApiInterface.this.getTypeConverter());
            // The declared map type is the same as in test_complex_map. Any difference in how the
            // keys are treated comes from __testComplexIdMapInput and the converter, not from this
            // line.
            Map<String, EchoGenericsTypes.SimpleStructureWithId> input = (Map<String, EchoGenericsTypes.SimpleStructureWithId>)extr.valueForField("input");
            impl.testComplexIdMap(input,
                (AsyncContext) new AsyncContextImpl(EchoGenericsApiInterface.this.getTypeConverter(),
                    EchoGenericsDefinitions.__testComplexIdMapOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    /**
     * Implementation of test_complex_long_map method
     */
    private class TestComplexLongMapApiMethod extends ApiMethodSkeleton {

        public TestComplexLongMapApiMethod() {
            super(EchoGenericsApiInterface.this.getIdentifier(),
                "test_complex_long_map",
                EchoGenericsDefinitions.__testComplexLongMapInput,
                EchoGenericsDefinitions.__testComplexLongMapOutput,
                EchoGenericsApiInterface.this.getTypeConverter(),
                null);
        }

        /**
         * Same flow as test_map, with Long keys.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                                StructValue inStruct,
                                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoGenericsDefinitions.__testComplexLongMapInput,
                EchoGenericsApiInterface.this.getTypeConverter());
            // Because the cast is unchecked, keys the converter returns as another numeric type
            // would not be caught here. They would fail only when the provider reads them as Long.
            Map<Long, String> input = (Map<Long, String>)extr.valueForField("input");
            impl.testComplexLongMap(input,
                (AsyncContext) new AsyncContextImpl(EchoGenericsApiInterface.this.getTypeConverter(),
                    EchoGenericsDefinitions.__testComplexLongMapOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    /**
     * Implementation of test_set method
     */
    private class TestSetApiMethod extends ApiMethodSkeleton {

        public TestSetApiMethod() {
            super(EchoGenericsApiInterface.this.getIdentifier(),
                "test_set",
                EchoGenericsDefinitions.__testSetInput,
                EchoGenericsDefinitions.__testSetOutput,
                EchoGenericsApiInterface.this.getTypeConverter(),
                null);
        }

        /**
         * First of the set-based handlers. The steps are the same as for the maps, but the "input"
         * field is extracted as a Set.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                                StructValue inStruct,
                                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoGenericsDefinitions.__testSetInput,
                EchoGenericsApiInterface.this.getTypeConverter());
            // The elements are Strings converted according to __testSetInput. Because the value is
            // a Set, the provider receives no order and no duplicate elements.
            Set<String> input = (Set<String>)extr.valueForField("input");
            impl.testSet(input,
                (AsyncContext) new AsyncContextImpl(EchoGenericsApiInterface.this.getTypeConverter(),
                    EchoGenericsDefinitions.__testSetOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    /**
     * Implementation of test_set_with_id method
     */
    private class TestSetWithIdApiMethod extends ApiMethodSkeleton {

        public TestSetWithIdApiMethod() {
            super(EchoGenericsApiInterface.this.getIdentifier(),
                "test_set_with_id",
                EchoGenericsDefinitions.__testSetWithIdInput,
                EchoGenericsDefinitions.__testSetWithIdOutput,
                EchoGenericsApiInterface.this.getTypeConverter(),
                null);
        }

        /**
         * Same flow as test_set, using the __testSetWithIdInput and __testSetWithIdOutput
         * definitions.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                                StructValue inStruct,
                                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoGenericsDefinitions.__testSetWithIdInput,
                EchoGenericsApiInterface.this.getTypeConverter());
            // The Java type matches test_set exactly. Any special handling of the elements depends
            // on the definition passed to the extractor, and this method's body adds none.
            Set<String> input = (Set<String>)extr.valueForField("input");
            impl.testSetWithId(input,
                (AsyncContext) new AsyncContextImpl(EchoGenericsApiInterface.this.getTypeConverter(),
                    EchoGenericsDefinitions.__testSetWithIdOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    /**
     * Implementation of test_set_with_long method
     */
    private class TestSetWithLongApiMethod extends ApiMethodSkeleton {

        public TestSetWithLongApiMethod() {
            super(EchoGenericsApiInterface.this.getIdentifier(),
                "test_set_with_long",
                EchoGenericsDefinitions.__testSetWithLongInput,
                EchoGenericsDefinitions.__testSetWithLongOutput,
                EchoGenericsApiInterface.this.getTypeConverter(),
                null);
        }

        /**
         * Same flow as test_set, with Long elements.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                                StructValue inStruct,
                                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoGenericsDefinitions.__testSetWithLongInput,
                EchoGenericsApiInterface.this.getTypeConverter());
            // The Set<Long> cast is unchecked, like the map casts above, so an element of the
            // wrong type would surface only when it is read.
            Set<Long> input = (Set<Long>)extr.valueForField("input");
            impl.testSetWithLong(input,
                (AsyncContext) new AsyncContextImpl(EchoGenericsApiInterface.this.getTypeConverter(),
                    EchoGenericsDefinitions.__testSetWithLongOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    /**
     * Implementation of test_set_with_enum method
     */
    private class TestSetWithEnumApiMethod extends ApiMethodSkeleton {

        public TestSetWithEnumApiMethod() {
            super(EchoGenericsApiInterface.this.getIdentifier(),
                "test_set_with_enum",
                EchoGenericsDefinitions.__testSetWithEnumInput,
                EchoGenericsDefinitions.__testSetWithEnumOutput,
                EchoGenericsApiInterface.this.getTypeConverter(),
                null);
        }

        /**
         * Same flow as test_set, with enum elements.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                                StructValue inStruct,
                                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoGenericsDefinitions.__testSetWithEnumInput,
                EchoGenericsApiInterface.this.getTypeConverter());
            // The elements are EchoGenericsTypes.EchoEnum constants. Since the value is a Set,
            // each constant can appear at most once in what the provider receives.
            Set<EchoGenericsTypes.EchoEnum> input = (Set<EchoGenericsTypes.EchoEnum>)extr.valueForField("input");
            impl.testSetWithEnum(input,
                (AsyncContext) new AsyncContextImpl(EchoGenericsApiInterface.this.getTypeConverter(),
                    EchoGenericsDefinitions.__testSetWithEnumOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    /**
     * Implementation of test_set_with_uri method
     */
    private class TestSetWithUriApiMethod extends ApiMethodSkeleton {

        public TestSetWithUriApiMethod() {
            super(EchoGenericsApiInterface.this.getIdentifier(),
                "test_set_with_uri",
                EchoGenericsDefinitions.__testSetWithUriInput,
                EchoGenericsDefinitions.__testSetWithUriOutput,
                EchoGenericsApiInterface.this.getTypeConverter(),
                null);
        }

        /**
         * Same flow as test_set, with URI elements.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                                StructValue inStruct,
                                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoGenericsDefinitions.__testSetWithUriInput,
                EchoGenericsApiInterface.this.getTypeConverter());
            // Each element is a java.net.URI produced by the converter for __testSetWithUriInput.
            // Two inputs that convert to equal URI objects collapse into a single set element.
            Set<URI> input = (Set<URI>)extr.valueForField("input");
            impl.testSetWithUri(input,
                (AsyncContext) new AsyncContextImpl(EchoGenericsApiInterface.this.getTypeConverter(),
                    EchoGenericsDefinitions.__testSetWithUriOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    /**
     * Implementation of test_optional_map method
     */
    private class TestOptionalMapApiMethod extends ApiMethodSkeleton {

        public TestOptionalMapApiMethod() {
            super(EchoGenericsApiInterface.this.getIdentifier(),
                "test_optional_map",
                EchoGenericsDefinitions.__testOptionalMapInput,
                EchoGenericsDefinitions.__testOptionalMapOutput,
                EchoGenericsApiInterface.this.getTypeConverter(),
                null);
        }

        /**
         * Same flow as test_map, under the name test_optional_map.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                                StructValue inStruct,
                                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoGenericsDefinitions.__testOptionalMapInput,
                EchoGenericsApiInterface.this.getTypeConverter());
            // The Java shape is identical to test_map. Whatever makes this map optional lives in
            // __testOptionalMapInput and in how the extractor handles it, and this code passes on
            // whatever value it gets.
            Map<String, String> input = (Map<String, String>)extr.valueForField("input");
            impl.testOptionalMap(input,
                (AsyncContext) new AsyncContextImpl(EchoGenericsApiInterface.this.getTypeConverter(),
                    EchoGenericsDefinitions.__testOptionalMapOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }


    /**
     * Instance of {@link EchoGenericsProvider}
     */
    private EchoGenericsProvider impl;

    /**
     * The cast on null is needed because a bare null would match both the Class and the
     * EchoGenericsProvider constructors, which the compiler rejects as ambiguous.
     */
    public EchoGenericsApiInterface() {
        this((Class<? extends EchoGenericsProvider>) null);
    }

    public EchoGenericsApiInterface(Class<? extends EchoGenericsProvider> implClass) {
        // The class argument, a fully qualified implementation class name and the provider
        // interface type are passed to createImplInstance. Its result goes into the provider
        // constructor, so a null result is rejected there by Validate.notNull.
        this(createImplInstance(implClass, "com.vmware.vapi.test.impl.EchoGenericsImpl", EchoGenericsProvider.class));
    }

    /**
     * Constructs new EchoGenericsApiInterface instance.
     *
     * @param impl implementation of {@link EchoGenericsProvider}
     */
    public EchoGenericsApiInterface(EchoGenericsProvider impl) {
        // The superclass is given the interface identifier first. It must be set before any
        // handler is created, because each handler constructor reads it back through
        // getIdentifier().
        super("com.vmware.vapi.test.echo_generics");

        // Validate passed arguments
        Validate.notNull(impl);
        // Validate.notNull throws IllegalArgumentException on null, so impl is never null once
        // construction succeeds. Every doInvoke reads it at call time without its own check.
        this.impl = impl;

        // Handlers are registered one per operation, twelve in all. Each is an inner instance tied
        // to this object, so all of them share its impl and type converter.
        registerMethod(new TestMapApiMethod());
        registerMethod(new TestEnumMapApiMethod());
        registerMethod(new TestUriMapApiMethod());
        registerMethod(new TestComplexMapApiMethod());
        registerMethod(new TestComplexIdMapApiMethod());
        registerMethod(new TestComplexLongMapApiMethod());
        registerMethod(new TestSetApiMethod());
        registerMethod(new TestSetWithIdApiMethod());
        registerMethod(new TestSetWithLongApiMethod());
        registerMethod(new TestSetWithEnumApiMethod());
        registerMethod(new TestSetWithUriApiMethod());
        // Last registration. A new operation needs a handler class above, matching definitions and
        // a call to registerMethod here, or it will not be reachable.
        registerMethod(new TestOptionalMapApiMethod());
    }

}
