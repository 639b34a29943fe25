/*
 * Exposes an EchoGenericsSyncProvider as a service interface under the identifier
 * com.vmware.vapi.test.echo_generics, with twelve operations that pass maps and sets through the
 * provider. Each private inner class binds one operation name to its input and output definitions
 * from EchoGenericsDefinitions. Its doInvoke reads the "input" field from the incoming
 * StructValue, calls the matching provider method synchronously, and converts the returned
 * collection back with the shared type converter. It then hands the MethodResult to the
 * AsyncHandle. The outer constructor stores the provider in impl and registers one instance of
 * each inner class, and every inner class reads impl and the converter through the enclosing
 * instance.
 */
package com.vmware.vapi.test;

import java.net.URI;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * The operation classes are non-static inner classes because each one needs the enclosing instance
 * for getIdentifier(), getTypeConverter() and impl. For that reason they can only be created after
 * the superclass constructor has run, which is why they are built inside the constructor.
 */
public class EchoGenericsSyncApiInterface extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {

    /**
     * Handles "test_map", a String-to-String map. As a worked trace, a request whose input field
     * holds {"a":"b"} becomes a Map with that one entry. It goes to impl.testMap, and whatever map
     * the provider returns is converted using __testMapOutput.
     */
    private class TestMapApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public TestMapApiMethod() {
            // The arguments are the owning interface's identifier, the operation name used on the
            // wire, the input and output definitions, and the converter shared with the enclosing
            // interface. The final argument is passed as null for every operation in this class.
            super(EchoGenericsSyncApiInterface.this.getIdentifier(), 
                    "test_map",
                    EchoGenericsDefinitions.__testMapInput,
                    EchoGenericsDefinitions.__testMapOutput,
                    EchoGenericsSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        /**
         * Returns nothing directly; the outcome is delivered only through asyncHandle.setResult.
         * The shown paths call it exactly once, with either a normal or an error result. The
         * provider call is synchronous, so the result is set before doInvoke returns.
         */
        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct, 
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle)  {

            // The extractor is built against the same input definition given to the superclass
            // constructor, so field lookup and conversion follow that definition. It uses the
            // interface's converter to turn data values into Java objects.
            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                            EchoGenericsDefinitions.__testMapInput,
                            EchoGenericsSyncApiInterface.this.getTypeConverter());
            // The cast is unchecked because generic types are erased. A map whose entries are not
            // Strings would not fail here; it would fail later, where an entry is used. Extraction
            // sits outside the try, so an exception raised here leaves doInvoke instead of
            // becoming an error result.
            Map<String, String> input = (Map<String, String>) extr.valueForField("input");

            com.vmware.vapi.core.MethodResult methodResult;
            // Only the provider call and the conversion of its return value are guarded. A
            // RuntimeException from either one becomes an error result, while an Error is not
            // caught.
            try {
                methodResult = com.vmware.vapi.core.MethodResult.newResult(
                        EchoGenericsSyncApiInterface.this.getTypeConverter().convertToVapi(
                                EchoGenericsSyncApiInterface.this.impl.testMap(input, invocationContext),
                                EchoGenericsDefinitions.__testMapOutput));
                // The conversion uses __testMapOutput, so the provider's returned map must fit the
                // output definition or the converter throws into the catch below.
                asyncHandle.setResult(methodResult);
            } catch (RuntimeException ex) {
                // toErrorValue comes from the skeleton and maps the exception to an error value,
                // so callers receive a structured error instead of an unhandled exception.
                methodResult = com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(ex));
                asyncHandle.setResult(methodResult);
            }
        }
    }

    /**
     * Handles "test_enum_map", whose keys are EchoGenericsTypes.EchoEnum values rather than
     * strings. The extractor and converter do the conversion between enum keys and data values,
     * using the test_enum_map definitions.
     */
    private class TestEnumMapApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public TestEnumMapApiMethod() {
            super(EchoGenericsSyncApiInterface.this.getIdentifier(), 
                    "test_enum_map",
                    EchoGenericsDefinitions.__testEnumMapInput,
                    EchoGenericsDefinitions.__testEnumMapOutput,
                    EchoGenericsSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct, 
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle)  {

            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                            EchoGenericsDefinitions.__testEnumMapInput,
                            EchoGenericsSyncApiInterface.this.getTypeConverter());
            // The element types rest on the input definition, since the cast itself checks none of
            // them at runtime.
            Map<EchoGenericsTypes.EchoEnum, String> input = (Map<EchoGenericsTypes.EchoEnum, String>) extr.valueForField("input");

            com.vmware.vapi.core.MethodResult methodResult;
            try {
                methodResult = com.vmware.vapi.core.MethodResult.newResult(
                        EchoGenericsSyncApiInterface.this.getTypeConverter().convertToVapi(
                                EchoGenericsSyncApiInterface.this.impl.testEnumMap(input, invocationContext),
                                EchoGenericsDefinitions.__testEnumMapOutput));
                asyncHandle.setResult(methodResult);
            } catch (RuntimeException ex) {
                methodResult = com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(ex));
                asyncHandle.setResult(methodResult);
            }
        }
    }

    /**
     * Handles "test_uri_map", whose keys are java.net.URI. The converter turns key data values
     * into URI objects according to __testUriMapInput before the provider sees them.
     */
    private class TestUriMapApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public TestUriMapApiMethod() {
            super(EchoGenericsSyncApiInterface.this.getIdentifier(), 
                    "test_uri_map",
                    EchoGenericsDefinitions.__testUriMapInput,
                    EchoGenericsDefinitions.__testUriMapOutput,
                    EchoGenericsSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct, 
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle)  {

            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                            EchoGenericsDefinitions.__testUriMapInput,
                            EchoGenericsSyncApiInterface.this.getTypeConverter());
            // URI keys are compared by URI.equals, so two keys that differ only in ways URI
            // equality ignores would collide in the map that reaches the provider.
            Map<URI, String> input = (Map<URI, String>) extr.valueForField("input");

            com.vmware.vapi.core.MethodResult methodResult;
            try {
                methodResult = com.vmware.vapi.core.MethodResult.newResult(
                        EchoGenericsSyncApiInterface.this.getTypeConverter().convertToVapi(
                                EchoGenericsSyncApiInterface.this.impl.testUriMap(input, invocationContext),
                                EchoGenericsDefinitions.__testUriMapOutput));
                asyncHandle.setResult(methodResult);
            } catch (RuntimeException ex) {
                methodResult = com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(ex));
                asyncHandle.setResult(methodResult);
            }
        }
    }

    /**
     * Handles "test_complex_map", whose values are SimpleStructureWithId structures. Each
     * structure value is converted to a Java object by the converter using the nested definitions
     * inside __testComplexMapInput.
     */
    private class TestComplexMapApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public TestComplexMapApiMethod() {
            super(EchoGenericsSyncApiInterface.this.getIdentifier(), 
                    "test_complex_map",
                    EchoGenericsDefinitions.__testComplexMapInput,
                    EchoGenericsDefinitions.__testComplexMapOutput,
                    EchoGenericsSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct, 
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle)  {

            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                            EchoGenericsDefinitions.__testComplexMapInput,
                            EchoGenericsSyncApiInterface.this.getTypeConverter());
            Map<String, EchoGenericsTypes.SimpleStructureWithId> input = (Map<String, EchoGenericsTypes.SimpleStructureWithId>) extr.valueForField("input");

            com.vmware.vapi.core.MethodResult methodResult;
            try {
                methodResult = com.vmware.vapi.core.MethodResult.newResult(
                        EchoGenericsSyncApiInterface.this.getTypeConverter().convertToVapi(
                                EchoGenericsSyncApiInterface.this.impl.testComplexMap(input, invocationContext),
                                EchoGenericsDefinitions.__testComplexMapOutput));
                asyncHandle.setResult(methodResult);
            } catch (RuntimeException ex) {
                methodResult = com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(ex));
                asyncHandle.setResult(methodResult);
            }
        }
    }

    /**
     * Uses the same Java map type as TestComplexMapApiMethod but binds "test_complex_id_map" and
     * its own definitions. Any difference between the two operations therefore lies in the
     * definitions, not in this code.
     */
    private class TestComplexIdMapApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public TestComplexIdMapApiMethod() {
            super(EchoGenericsSyncApiInterface.this.getIdentifier(), 
                    "test_complex_id_map",
                    EchoGenericsDefinitions.__testComplexIdMapInput,
                    EchoGenericsDefinitions.__testComplexIdMapOutput,
                    EchoGenericsSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct, 
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle)  {

            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                            EchoGenericsDefinitions.__testComplexIdMapInput,
                            EchoGenericsSyncApiInterface.this.getTypeConverter());
            // The declared type matches testComplexMap's. Only the extractor's definition,
            // __testComplexIdMapInput, decides how the field is read.
            Map<String, EchoGenericsTypes.SimpleStructureWithId> input = (Map<String, EchoGenericsTypes.SimpleStructureWithId>) extr.valueForField("input");

            com.vmware.vapi.core.MethodResult methodResult;
            try {
                methodResult = com.vmware.vapi.core.MethodResult.newResult(
                        EchoGenericsSyncApiInterface.this.getTypeConverter().convertToVapi(
                                EchoGenericsSyncApiInterface.this.impl.testComplexIdMap(input, invocationContext),
                                EchoGenericsDefinitions.__testComplexIdMapOutput));
                asyncHandle.setResult(methodResult);
            } catch (RuntimeException ex) {
                methodResult = com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(ex));
                asyncHandle.setResult(methodResult);
            }
        }
    }

    /**
     * Handles "test_complex_long_map", which maps Long keys to String values; the long keys travel
     * as data values and are rebuilt as Long by the converter.
     */
    private class TestComplexLongMapApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public TestComplexLongMapApiMethod() {
            super(EchoGenericsSyncApiInterface.this.getIdentifier(), 
                    "test_complex_long_map",
                    EchoGenericsDefinitions.__testComplexLongMapInput,
                    EchoGenericsDefinitions.__testComplexLongMapOutput,
                    EchoGenericsSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct, 
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle)  {

            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                            EchoGenericsDefinitions.__testComplexLongMapInput,
                            EchoGenericsSyncApiInterface.this.getTypeConverter());
            // Keys arrive boxed as Long. The cast does not check them, so a definition yielding
            // another integer type would only fail when a key is used as a Long.
            Map<Long, String> input = (Map<Long, String>) extr.valueForField("input");

            com.vmware.vapi.core.MethodResult methodResult;
            try {
                methodResult = com.vmware.vapi.core.MethodResult.newResult(
                        EchoGenericsSyncApiInterface.this.getTypeConverter().convertToVapi(
                                EchoGenericsSyncApiInterface.this.impl.testComplexLongMap(input, invocationContext),
                                EchoGenericsDefinitions.__testComplexLongMapOutput));
                asyncHandle.setResult(methodResult);
            } catch (RuntimeException ex) {
                methodResult = com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(ex));
                asyncHandle.setResult(methodResult);
            }
        }
    }

    /**
     * Handles "test_set", a Set of String, which follows the same extract, call, convert and
     * deliver path as the map operations.
     */
    private class TestSetApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public TestSetApiMethod() {
            super(EchoGenericsSyncApiInterface.this.getIdentifier(), 
                    "test_set",
                    EchoGenericsDefinitions.__testSetInput,
                    EchoGenericsDefinitions.__testSetOutput,
                    EchoGenericsSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct, 
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle)  {

            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                            EchoGenericsDefinitions.__testSetInput,
                            EchoGenericsSyncApiInterface.this.getTypeConverter());
            // Duplicate handling is left to the Set the extractor builds. Equal strings collapse
            // into one element before impl.testSet runs.
            Set<String> input = (Set<String>) extr.valueForField("input");

            com.vmware.vapi.core.MethodResult methodResult;
            try {
                methodResult = com.vmware.vapi.core.MethodResult.newResult(
                        EchoGenericsSyncApiInterface.this.getTypeConverter().convertToVapi(
                                EchoGenericsSyncApiInterface.this.impl.testSet(input, invocationContext),
                                EchoGenericsDefinitions.__testSetOutput));
                asyncHandle.setResult(methodResult);
            } catch (RuntimeException ex) {
                methodResult = com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(ex));
                asyncHandle.setResult(methodResult);
            }
        }
    }

    /**
     * Shares the Set<String> Java type with TestSetApiMethod but is bound to "test_set_with_id"
     * and the test_set_with_id definitions.
     */
    private class TestSetWithIdApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public TestSetWithIdApiMethod() {
            super(EchoGenericsSyncApiInterface.this.getIdentifier(), 
                    "test_set_with_id",
                    EchoGenericsDefinitions.__testSetWithIdInput,
                    EchoGenericsDefinitions.__testSetWithIdOutput,
                    EchoGenericsSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct, 
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle)  {

            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                            EchoGenericsDefinitions.__testSetWithIdInput,
                            EchoGenericsSyncApiInterface.this.getTypeConverter());
            Set<String> input = (Set<String>) extr.valueForField("input");

            com.vmware.vapi.core.MethodResult methodResult;
            try {
                methodResult = com.vmware.vapi.core.MethodResult.newResult(
                        EchoGenericsSyncApiInterface.this.getTypeConverter().convertToVapi(
                                EchoGenericsSyncApiInterface.this.impl.testSetWithId(input, invocationContext),
                                EchoGenericsDefinitions.__testSetWithIdOutput));
                asyncHandle.setResult(methodResult);
            } catch (RuntimeException ex) {
                methodResult = com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(ex));
                asyncHandle.setResult(methodResult);
            }
        }
    }

    /**
     * Handles "test_set_with_long", a Set of Long, and applies the same boxed-element caveat as
     * the long-keyed map.
     */
    private class TestSetWithLongApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public TestSetWithLongApiMethod() {
            super(EchoGenericsSyncApiInterface.this.getIdentifier(), 
                    "test_set_with_long",
                    EchoGenericsDefinitions.__testSetWithLongInput,
                    EchoGenericsDefinitions.__testSetWithLongOutput,
                    EchoGenericsSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct, 
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle)  {

            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                            EchoGenericsDefinitions.__testSetWithLongInput,
                            EchoGenericsSyncApiInterface.this.getTypeConverter());
            Set<Long> input = (Set<Long>) extr.valueForField("input");

            com.vmware.vapi.core.MethodResult methodResult;
            try {
                methodResult = com.vmware.vapi.core.MethodResult.newResult(
                        EchoGenericsSyncApiInterface.this.getTypeConverter().convertToVapi(
                                EchoGenericsSyncApiInterface.this.impl.testSetWithLong(input, invocationContext),
                                EchoGenericsDefinitions.__testSetWithLongOutput));
                asyncHandle.setResult(methodResult);
            } catch (RuntimeException ex) {
                methodResult = com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(ex));
                asyncHandle.setResult(methodResult);
            }
        }
    }

    /**
     * Handles "test_set_with_enum", a Set of EchoEnum, converted element by element according to
     * __testSetWithEnumInput.
     */
    private class TestSetWithEnumApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public TestSetWithEnumApiMethod() {
            super(EchoGenericsSyncApiInterface.this.getIdentifier(), 
                    "test_set_with_enum",
                    EchoGenericsDefinitions.__testSetWithEnumInput,
                    EchoGenericsDefinitions.__testSetWithEnumOutput,
                    EchoGenericsSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct, 
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle)  {

            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                            EchoGenericsDefinitions.__testSetWithEnumInput,
                            EchoGenericsSyncApiInterface.this.getTypeConverter());
            // Any EchoEnum-typed element stays unchecked here, just as with the other casts.
            Set<EchoGenericsTypes.EchoEnum> input = (Set<EchoGenericsTypes.EchoEnum>) extr.valueForField("input");

            com.vmware.vapi.core.MethodResult methodResult;
            try {
                methodResult = com.vmware.vapi.core.MethodResult.newResult(
                        EchoGenericsSyncApiInterface.this.getTypeConverter().convertToVapi(
                                EchoGenericsSyncApiInterface.this.impl.testSetWithEnum(input, invocationContext),
                                EchoGenericsDefinitions.__testSetWithEnumOutput));
                asyncHandle.setResult(methodResult);
            } catch (RuntimeException ex) {
                methodResult = com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(ex));
                asyncHandle.setResult(methodResult);
            }
        }
    }

    /**
     * Handles "test_set_with_uri", a Set of java.net.URI. Set membership follows URI.equals, so
     * elements that URI equality treats as equal end up as one entry.
     */
    private class TestSetWithUriApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public TestSetWithUriApiMethod() {
            super(EchoGenericsSyncApiInterface.this.getIdentifier(), 
                    "test_set_with_uri",
                    EchoGenericsDefinitions.__testSetWithUriInput,
                    EchoGenericsDefinitions.__testSetWithUriOutput,
                    EchoGenericsSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct, 
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle)  {

            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                            EchoGenericsDefinitions.__testSetWithUriInput,
                            EchoGenericsSyncApiInterface.this.getTypeConverter());
            Set<URI> input = (Set<URI>) extr.valueForField("input");

            com.vmware.vapi.core.MethodResult methodResult;
            try {
                methodResult = com.vmware.vapi.core.MethodResult.newResult(
                        EchoGenericsSyncApiInterface.this.getTypeConverter().convertToVapi(
                                EchoGenericsSyncApiInterface.this.impl.testSetWithUri(input, invocationContext),
                                EchoGenericsDefinitions.__testSetWithUriOutput));
                asyncHandle.setResult(methodResult);
            } catch (RuntimeException ex) {
                methodResult = com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(ex));
                asyncHandle.setResult(methodResult);
            }
        }
    }

    /**
     * Handles "test_optional_map". Its Java type is the same as testMap's, but it is bound to the
     * optional-map definitions.
     */
    private class TestOptionalMapApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public TestOptionalMapApiMethod() {
            super(EchoGenericsSyncApiInterface.this.getIdentifier(), 
                    "test_optional_map",
                    EchoGenericsDefinitions.__testOptionalMapInput,
                    EchoGenericsDefinitions.__testOptionalMapOutput,
                    EchoGenericsSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct, 
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle)  {

            com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                    new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                            EchoGenericsDefinitions.__testOptionalMapInput,
                            EchoGenericsSyncApiInterface.this.getTypeConverter());
            // If the extractor returns null for the field, the cast passes null unchanged, so the
            // provider method must cope with a null map.
            Map<String, String> input = (Map<String, String>) extr.valueForField("input");

            com.vmware.vapi.core.MethodResult methodResult;
            try {
                methodResult = com.vmware.vapi.core.MethodResult.newResult(
                        EchoGenericsSyncApiInterface.this.getTypeConverter().convertToVapi(
                                EchoGenericsSyncApiInterface.this.impl.testOptionalMap(input, invocationContext),
                                EchoGenericsDefinitions.__testOptionalMapOutput));
                asyncHandle.setResult(methodResult);
            } catch (RuntimeException ex) {
                methodResult = com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(ex));
                asyncHandle.setResult(methodResult);
            }
        }
    }

    /**
     * Provider that receives every call. It is set once in the constructor, checked to be
     * non-null, and read by each operation's doInvoke through the enclosing instance.
     */
    private EchoGenericsSyncProvider impl;

    /**
     * The null is cast to the Class type so the call resolves to the Class constructor instead of
     * the constructor that takes a provider instance.
     */
    public EchoGenericsSyncApiInterface() {
        this((Class<? extends EchoGenericsSyncProvider>) null);
    }

    /**
     * Passes implClass, the class name string and the provider interface to createImplInstance,
     * which decides which provider object is created and returns it for the constructor below.
     */
    public EchoGenericsSyncApiInterface(Class<? extends EchoGenericsSyncProvider> implClass) {
        this(createImplInstance(implClass,
                "com.vmware.vapi.test.impl.EchoGenericsImpl", EchoGenericsSyncProvider.class));
    }

    public EchoGenericsSyncApiInterface(EchoGenericsSyncProvider impl) {
        // The identifier given here is what each operation reads back through getIdentifier() in
        // its constructor, so it must be set before registerMethod runs.
        super("com.vmware.vapi.test.echo_generics");
        // Commons Lang Validate.notNull throws IllegalArgumentException for a null provider, so
        // construction stops before any operation is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Each registerMethod call adds one operation instance to this interface, and the
        // operation's constructor reads the identifier and converter from the superclass. Adding
        // an operation means adding an inner class and registering it here.
        registerMethod(
                new TestMapApiMethod());
        registerMethod(
                new TestEnumMapApiMethod());
        registerMethod(
                new TestUriMapApiMethod());
        registerMethod(
                new TestComplexMapApiMethod());
        registerMethod(
                new TestComplexIdMapApiMethod());
        registerMethod(
                new TestComplexLongMapApiMethod());
        registerMethod(
                new TestSetApiMethod());
        registerMethod(
                new TestSetWithIdApiMethod());
        registerMethod(
                new TestSetWithLongApiMethod());
        registerMethod(
                new TestSetWithEnumApiMethod());
        registerMethod(
                new TestSetWithUriApiMethod());
        registerMethod(
                new TestOptionalMapApiMethod());
    }
}
