/*
 * Exposes the echo service to the vAPI runtime by registering, under the identifier
 * "com.vmware.vapi.test.echo", one nested method object for each operation. On a call, a method
 * object decodes the field named "input" from the incoming StructValue with the shared type
 * converter and that operation's input definition. It then passes the typed value and the
 * invocation context to the shared EchoSyncProvider and encodes the returned Java value with the
 * operation's output definition. The constructors first resolve the provider: a given instance, an
 * instance of a given class, or a default class named by string. Once the argument is decoded,
 * each call ends by setting either a normal result or an error result on the async handle.
 */
package com.vmware.vapi.test.test_suffix;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.ResourceInUse;

import java.net.URI;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * API interface implementation for the EchoSync service.
*/
public class EchoSyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * Provider that every nested method delegates to. It is assigned once, after a null check, in
     * the provider-taking constructor and is read at each invocation rather than captured earlier,
     * so all registered operations share this one instance and any state it keeps.
     */
    private EchoSyncProvider impl;

    /**
     * Binds the "test_void" operation, which passes only the invocation context to the provider.
     * Like every method class here it is an inner (non-static) class, so it reaches the outer
     * identifier, type converter and impl through EchoSyncApiInterface.this.
     */
    private class TestVoidApiMethod extends ApiMethodSkeleton {
        public TestVoidApiMethod() {
            // Passes the interface identifier, the wire name of the operation, its input and
            // output definitions, the shared converter and a null final argument. The name and the
            // two definitions must describe the same operation, because doInvoke decodes and
            // encodes with those same definitions.
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_void",
                EchoDefinitions.__testVoidInput,
                EchoDefinitions.__testVoidOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        /**
         * Does the provider work synchronously on the calling thread and reports the outcome
         * through the async handle rather than by returning a value.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            // An extractor is built over inStruct with the test_void input definition, but no
            // field is read from it, since the provider call takes only the context.
            new StructValueExtractor(inStruct,
                EchoDefinitions.__testVoidInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // Only RuntimeException is caught. An Error, or anything thrown before this try,
            // leaves doInvoke without a result being set on the handle.
            try {
                impl.testVoid(invocationContext);
                // Success reports the VoidValue singleton rather than a converted provider value,
                // because any return from testVoid is not used.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // toErrorValue, inherited from the skeleton, turns the caught exception into the
                // error data value that the error result carries back to the caller.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_boolean". The single field "input" is decoded to a Boolean and unboxed to a
     * primitive before the provider sees it.
     */
    private class TestBooleanApiMethod extends ApiMethodSkeleton {
        public TestBooleanApiMethod() {
            // Same constructor shape as every other method class. Only the operation name and the
            // pair of EchoDefinitions constants differ.
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_boolean",
                EchoDefinitions.__testBooleanInput,
                EchoDefinitions.__testBooleanOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            // The extractor reads fields of inStruct according to the test_boolean input
            // definition and converts each one with the same converter that later encodes the
            // reply.
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testBooleanInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // The cast unboxes to boolean, so a null field value raises NullPointerException here,
            // and a value of another type raises ClassCastException. Both happen outside the try,
            // so neither reaches toErrorValue.
            final boolean input = (Boolean)extr.valueForField("input");
            try {
                // The provider result is encoded with the output definition and wrapped as a
                // normal MethodResult. If the provider or the conversion throws a
                // RuntimeException, the catch supplies an error result instead, so the handle
                // receives exactly one result either way.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testBoolean(input, invocationContext),
                    EchoDefinitions.__testBooleanOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_string". The input is a reference type, so there is no unboxing step and a null
     * from the extractor reaches the provider unchanged.
     */
    private class TestStringApiMethod extends ApiMethodSkeleton {
        public TestStringApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_string",
                EchoDefinitions.__testStringInput,
                EchoDefinitions.__testStringOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testStringInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // Only the cast to String is checked here. Whether an empty or absent value is
            // acceptable is left to the provider and the input definition.
            final String input = (String)extr.valueForField("input");
            try {
                // The provider's returned String goes through convertToVapi with the test_string
                // output definition before it is wrapped. The echo therefore passes through both
                // conversion directions, decode then encode.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testString(input, invocationContext),
                    EchoDefinitions.__testStringOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_long". The decoded Long is unboxed, so a wire value of 42 arrives at the
     * provider as the primitive 42L.
     */
    private class TestLongApiMethod extends ApiMethodSkeleton {
        public TestLongApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_long",
                EchoDefinitions.__testLongInput,
                EchoDefinitions.__testLongOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testLongInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // The unboxing cast expects a Long from the extractor. An Integer or a null here fails
            // before the try, rather than becoming an error result.
            final long input = (Long)extr.valueForField("input");
            try {
                // The provider's long result is autoboxed when passed to convertToVapi, which
                // takes an object, and is then encoded per the test_long output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testLong(input, invocationContext),
                    EchoDefinitions.__testLongOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_double". It has the same shape as test_long but unboxes a Double to a primitive
     * double.
     */
    private class TestDoubleApiMethod extends ApiMethodSkeleton {
        public TestDoubleApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_double",
                EchoDefinitions.__testDoubleInput,
                EchoDefinitions.__testDoubleOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testDoubleInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // A null or non-Double value fails at this cast, outside the try. Any double the
            // extractor yields, including NaN or infinities, is passed to the provider as is.
            final double input = (Double)extr.valueForField("input");
            try {
                // The primitive double returned by the provider is boxed for conversion with the
                // test_double output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testDouble(input, invocationContext),
                    EchoDefinitions.__testDoubleOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_binary", where the decoded input is a byte array.
     */
    private class TestBinaryApiMethod extends ApiMethodSkeleton {
        public TestBinaryApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_binary",
                EchoDefinitions.__testBinaryInput,
                EchoDefinitions.__testBinaryOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testBinaryInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // The array is handed to the provider by reference. Whatever the provider returns,
            // possibly this same array, is what gets encoded.
            final byte[] input = (byte[])extr.valueForField("input");
            try {
                // Encodes the provider's byte[] with the test_binary output definition. An empty
                // array is passed through the same path as any other.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testBinary(input, invocationContext),
                    EchoDefinitions.__testBinaryOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_opaque". The cast expects the extractor to yield a raw DataValue for this field
     * rather than a binding object.
     */
    private class TestOpaqueApiMethod extends ApiMethodSkeleton {
        public TestOpaqueApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_opaque",
                EchoDefinitions.__testOpaqueInput,
                EchoDefinitions.__testOpaqueOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testOpaqueInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // Because the value stays a DataValue, the provider receives the data-model form and
            // not a typed Java object.
            final DataValue input = (DataValue)extr.valueForField("input");
            try {
                // The provider's DataValue result is still run through convertToVapi with the
                // opaque output definition, so both directions use the same converter.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testOpaque(input, invocationContext),
                    EchoDefinitions.__testOpaqueOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_date_time", decoding the input into a java.util.Calendar.
     */
    private class TestDateTimeApiMethod extends ApiMethodSkeleton {
        public TestDateTimeApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_date_time",
                EchoDefinitions.__testDateTimeInput,
                EchoDefinitions.__testDateTimeOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testDateTimeInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // Calendar is mutable, and the provider receives this decoded instance directly.
            final Calendar input = (Calendar)extr.valueForField("input");
            try {
                // Encodes the provider's Calendar with the test_date_time output definition.
                // Parsing and formatting of the date-time text happen in the converter, not here.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testDateTime(input, invocationContext),
                    EchoDefinitions.__testDateTimeOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_uri", decoding the input into a java.net.URI.
     */
    private class TestUriApiMethod extends ApiMethodSkeleton {
        public TestUriApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_uri",
                EchoDefinitions.__testUriInput,
                EchoDefinitions.__testUriOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testUriInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // The cast needs a URI. Whether the wire text is a well-formed URI is settled during
            // extraction, before this line runs.
            final URI input = (URI)extr.valueForField("input");
            try {
                // The provider's URI is encoded using the test_uri output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testUri(input, invocationContext),
                    EchoDefinitions.__testUriOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_secret", whose value is carried as a char array.
     */
    private class TestSecretApiMethod extends ApiMethodSkeleton {
        public TestSecretApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_secret",
                EchoDefinitions.__testSecretInput,
                EchoDefinitions.__testSecretOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testSecretInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // The decoded char[] goes straight to the provider. Nothing here copies or clears it.
            final char[] input = (char[])extr.valueForField("input");
            try {
                // The provider's char[] result is encoded per the test_secret output definition,
                // the same way as any other output.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testSecret(input, invocationContext),
                    EchoDefinitions.__testSecretOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_enum", whose input is decoded into the generated EchoTypes.TestEnum binding
     * type.
     */
    private class TestEnumApiMethod extends ApiMethodSkeleton {
        public TestEnumApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_enum",
                EchoDefinitions.__testEnumInput,
                EchoDefinitions.__testEnumOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testEnumInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // The extractor maps the wire value to a TestEnum instance using the input definition.
            // Only the cast to that type is checked here.
            final EchoTypes.TestEnum input =
                (EchoTypes.TestEnum)extr.valueForField("input");
            try {
                // The provider's TestEnum is encoded back with the test_enum output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testEnum(input, invocationContext),
                    EchoDefinitions.__testEnumOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_id". The Java type is String, as for test_string, so the two operations differ
     * only in their EchoDefinitions entries.
     */
    private class TestIdApiMethod extends ApiMethodSkeleton {
        public TestIdApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_id",
                EchoDefinitions.__testIdInput,
                EchoDefinitions.__testIdOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testIdInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // An identifier arrives as a plain String. Any id-specific rules live in the
            // definitions or the converter, not in this cast.
            final String input = (String)extr.valueForField("input");
            try {
                // Encodes the returned String using the test_id output definition, not the string
                // one, which is what keeps the two operations apart.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testId(input, invocationContext),
                    EchoDefinitions.__testIdOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_boolean_list", the first of the list operations, whose input is a List of
     * Boolean.
     */
    private class TestBooleanListApiMethod extends ApiMethodSkeleton {
        public TestBooleanListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_boolean_list",
                EchoDefinitions.__testBooleanListInput,
                EchoDefinitions.__testBooleanListOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        /**
         * The unchecked suppression matters from here on. A cast to List<Boolean> checks only that
         * the value is a List, and element types are not verified at this point.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testBooleanListInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // A List containing something other than Booleans would pass this cast and fail only
            // when the provider reads an element.
            final List<Boolean> input = (List<Boolean>)extr.valueForField("input");
            try {
                // Encodes the provider's list with the test_boolean_list output definition. An
                // empty list follows the same path as a populated one.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testBooleanList(input, invocationContext),
                    EchoDefinitions.__testBooleanListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_string_list", with a List of String as the input.
     */
    private class TestStringListApiMethod extends ApiMethodSkeleton {
        public TestStringListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_string_list",
                EchoDefinitions.__testStringListInput,
                EchoDefinitions.__testStringListOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testStringListInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // As with the other generic casts, only the List type is checked at runtime.
            final List<String> input = (List<String>)extr.valueForField("input");
            try {
                // Encodes the returned list element by element per the test_string_list output
                // definition, as far as the converter applies it.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testStringList(input, invocationContext),
                    EchoDefinitions.__testStringListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_long_list". Elements stay boxed Longs inside the list, so no unboxing occurs
     * here.
     */
    private class TestLongListApiMethod extends ApiMethodSkeleton {
        public TestLongListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_long_list",
                EchoDefinitions.__testLongListInput,
                EchoDefinitions.__testLongListOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testLongListInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // Because elements are not unboxed, a null element would reach the provider as null
            // rather than failing at this line.
            final List<Long> input = (List<Long>)extr.valueForField("input");
            try {
                // Encodes the provider's List with the test_long_list output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testLongList(input, invocationContext),
                    EchoDefinitions.__testLongListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_double_list", a List of boxed Double values.
     */
    private class TestDoubleListApiMethod extends ApiMethodSkeleton {
        public TestDoubleListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_double_list",
                EchoDefinitions.__testDoubleListInput,
                EchoDefinitions.__testDoubleListOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testDoubleListInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // The element type is unchecked. Boxed Doubles reach the provider inside the list as
            // decoded.
            final List<Double> input = (List<Double>)extr.valueForField("input");
            try {
                // Encodes the provider's list of doubles per the test_double_list output
                // definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testDoubleList(input, invocationContext),
                    EchoDefinitions.__testDoubleListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_binary_list", a List whose elements are byte arrays.
     */
    private class TestBinaryListApiMethod extends ApiMethodSkeleton {
        public TestBinaryListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_binary_list",
                EchoDefinitions.__testBinaryListInput,
                EchoDefinitions.__testBinaryListOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testBinaryListInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // The erased cast checks only the outer List, not that each element is a byte[].
            final List<byte[]> input = (List<byte[]>)extr.valueForField("input");
            try {
                // Encodes each returned byte[] through the test_binary_list output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testBinaryList(input, invocationContext),
                    EchoDefinitions.__testBinaryListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_uri_list", a List of java.net.URI.
     */
    private class TestUriListApiMethod extends ApiMethodSkeleton {
        public TestUriListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_uri_list",
                EchoDefinitions.__testUriListInput,
                EchoDefinitions.__testUriListOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testUriListInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // Only the List itself is cast here; each URI element was produced by the extractor.
            final List<URI> input = (List<URI>)extr.valueForField("input");
            try {
                // Encodes the provider's URI list with the test_uri_list output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testUriList(input, invocationContext),
                    EchoDefinitions.__testUriListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_secret_list", a List of char arrays.
     */
    private class TestSecretListApiMethod extends ApiMethodSkeleton {
        public TestSecretListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_secret_list",
                EchoDefinitions.__testSecretListInput,
                EchoDefinitions.__testSecretListOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testSecretListInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // The char[] elements are handed over by reference inside the list, with no copying at
            // this layer.
            final List<char[]> input = (List<char[]>)extr.valueForField("input");
            try {
                // Encodes the returned list of char arrays using the test_secret_list output
                // definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testSecretList(input, invocationContext),
                    EchoDefinitions.__testSecretListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_date_time_list", a List of Calendar values.
     */
    private class TestDateTimeListApiMethod extends ApiMethodSkeleton {
        public TestDateTimeListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_date_time_list",
                EchoDefinitions.__testDateTimeListInput,
                EchoDefinitions.__testDateTimeListOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testDateTimeListInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // The Calendar elements in the list are mutable objects that the provider can change
            // before returning them.
            final List<Calendar> input = (List<Calendar>)extr.valueForField("input");
            try {
                // Encodes the returned Calendar list per the test_date_time_list output
                // definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testDateTimeList(input, invocationContext),
                    EchoDefinitions.__testDateTimeListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_enum_list", a List of the TestEnum binding type.
     */
    private class TestEnumListApiMethod extends ApiMethodSkeleton {
        public TestEnumListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_enum_list",
                EchoDefinitions.__testEnumListInput,
                EchoDefinitions.__testEnumListOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testEnumListInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // The generic cast is unchecked, so each element's TestEnum type is trusted from the
            // extractor.
            final List<EchoTypes.TestEnum> input =
                (List<EchoTypes.TestEnum>)extr.valueForField("input");
            try {
                // Encodes the returned enum list per the test_enum_list output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testEnumList(input, invocationContext),
                    EchoDefinitions.__testEnumListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_id_list". It has the same Java type as test_string_list, List of String, and
     * differs only in its definitions.
     */
    private class TestIdListApiMethod extends ApiMethodSkeleton {
        public TestIdListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_id_list",
                EchoDefinitions.__testIdListInput,
                EchoDefinitions.__testIdListOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testIdListInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // Identifiers arrive as plain Strings in the list.
            final List<String> input = (List<String>)extr.valueForField("input");
            try {
                // Encoding with the test_id_list output definition, rather than the string list
                // one, is what sets this operation apart.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testIdList(input, invocationContext),
                    EchoDefinitions.__testIdListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_structure_list", a List of EchoTypes.TestStructureSimple.
     */
    private class TestStructureListApiMethod extends ApiMethodSkeleton {
        public TestStructureListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_structure_list",
                EchoDefinitions.__testStructureListInput,
                EchoDefinitions.__testStructureListOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testStructureListInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // Each element is a binding object decoded by the extractor from a nested struct
            // value.
            final List<EchoTypes.TestStructureSimple> input =
                (List<EchoTypes.TestStructureSimple>)extr.valueForField("input");
            try {
                // Encodes each returned TestStructureSimple per the test_structure_list output
                // definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testStructureList(input, invocationContext),
                    EchoDefinitions.__testStructureListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_long_list_list", a list of lists of Long.
     */
    private class TestLongListListApiMethod extends ApiMethodSkeleton {
        public TestLongListListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_long_list_list",
                EchoDefinitions.__testLongListListInput,
                EchoDefinitions.__testLongListListOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testLongListListInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // The nested generic cast checks only the outer List. Neither the inner lists nor
            // their Long elements are verified here.
            final List<List<Long>> input = (List<List<Long>>)extr.valueForField("input");
            try {
                // Encodes the two-level list with the test_long_list_list output definition. An
                // empty outer list and empty inner lists both take this path.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testLongListList(input, invocationContext),
                    EchoDefinitions.__testLongListListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_boolean_optional". Unlike test_boolean, the value stays a boxed Boolean, so null
     * can represent an absent value.
     */
    private class TestBooleanOptionalApiMethod extends ApiMethodSkeleton {
        public TestBooleanOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_boolean_optional",
                EchoDefinitions.__testBooleanOptionalInput,
                EchoDefinitions.__testBooleanOptionalOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testBooleanOptionalInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // No unboxing happens, so a null from the extractor reaches the provider instead of
            // throwing here.
            final Boolean input = (Boolean)extr.valueForField("input");
            try {
                // A null returned by the provider is still passed to convertToVapi, and the
                // test_boolean_optional output definition determines how it is encoded.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testBooleanOptional(input, invocationContext),
                    EchoDefinitions.__testBooleanOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_string_optional". The Java type matches test_string, and optionality is
     * expressed only by the definitions.
     */
    private class TestStringOptionalApiMethod extends ApiMethodSkeleton {
        public TestStringOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_string_optional",
                EchoDefinitions.__testStringOptionalInput,
                EchoDefinitions.__testStringOptionalOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testStringOptionalInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // A null String is the in-Java form of an absent optional value.
            final String input = (String)extr.valueForField("input");
            try {
                // Encodes the result per the optional string output definition, which is where
                // null versus present is distinguished.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testStringOptional(input, invocationContext),
                    EchoDefinitions.__testStringOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_long_optional", using a boxed Long so that absence can be null.
     */
    private class TestLongOptionalApiMethod extends ApiMethodSkeleton {
        public TestLongOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_long_optional",
                EchoDefinitions.__testLongOptionalInput,
                EchoDefinitions.__testLongOptionalOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testLongOptionalInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // Boxed here, in contrast to the primitive long in test_long, which would throw on
            // null.
            final Long input = (Long)extr.valueForField("input");
            try {
                // Encodes the possibly-null Long with the test_long_optional output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testLongOptional(input, invocationContext),
                    EchoDefinitions.__testLongOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_double_optional", with a boxed Double input that may be null.
     */
    private class TestDoubleOptionalApiMethod extends ApiMethodSkeleton {
        public TestDoubleOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_double_optional",
                EchoDefinitions.__testDoubleOptionalInput,
                EchoDefinitions.__testDoubleOptionalOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testDoubleOptionalInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // Keeping Double boxed means a missing value is passed as null rather than failing an
            // unboxing.
            final Double input = (Double)extr.valueForField("input");
            try {
                // Encodes the possibly-null Double per the test_double_optional output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testDoubleOptional(input, invocationContext),
                    EchoDefinitions.__testDoubleOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_binary_optional". It has the same byte[] type as test_binary, and a null array
     * stands for absence.
     */
    private class TestBinaryOptionalApiMethod extends ApiMethodSkeleton {
        public TestBinaryOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_binary_optional",
                EchoDefinitions.__testBinaryOptionalInput,
                EchoDefinitions.__testBinaryOptionalOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testBinaryOptionalInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // A null array passes the cast unchanged and reaches the provider.
            final byte[] input = (byte[])extr.valueForField("input");
            try {
                // Encodes the result with the optional binary output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testBinaryOptional(input, invocationContext),
                    EchoDefinitions.__testBinaryOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_date_time_optional", where the Calendar may be null.
     */
    private class TestDateTimeOptionalApiMethod extends ApiMethodSkeleton {
        public TestDateTimeOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_date_time_optional",
                EchoDefinitions.__testDateTimeOptionalInput,
                EchoDefinitions.__testDateTimeOptionalOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testDateTimeOptionalInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // A null Calendar passes the cast and is handed to the provider.
            final Calendar input = (Calendar)extr.valueForField("input");
            try {
                // Encodes the provider's Calendar, or null, per the optional date-time output
                // definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testDateTimeOptional(input, invocationContext),
                    EchoDefinitions.__testDateTimeOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_enum_optional", where the TestEnum input may be null.
     */
    private class TestEnumOptionalApiMethod extends ApiMethodSkeleton {
        public TestEnumOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_enum_optional",
                EchoDefinitions.__testEnumOptionalInput,
                EchoDefinitions.__testEnumOptionalOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testEnumOptionalInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // Same cast as test_enum. A null passes through to the provider as the absent case.
            final EchoTypes.TestEnum input =
                (EchoTypes.TestEnum)extr.valueForField("input");
            try {
                // Encodes with the test_enum_optional output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testEnumOptional(input, invocationContext),
                    EchoDefinitions.__testEnumOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_uri_optional", where the URI input may be null.
     */
    private class TestUriOptionalApiMethod extends ApiMethodSkeleton {
        public TestUriOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_uri_optional",
                EchoDefinitions.__testUriOptionalInput,
                EchoDefinitions.__testUriOptionalOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testUriOptionalInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // A null URI passes the cast unchanged.
            final URI input = (URI)extr.valueForField("input");
            try {
                // Encodes with the test_uri_optional output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testUriOptional(input, invocationContext),
                    EchoDefinitions.__testUriOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_secret_optional", where the char array input may be null.
     */
    private class TestSecretOptionalApiMethod extends ApiMethodSkeleton {
        public TestSecretOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_secret_optional",
                EchoDefinitions.__testSecretOptionalInput,
                EchoDefinitions.__testSecretOptionalOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testSecretOptionalInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // A null char[] passes the cast and reaches the provider.
            final char[] input = (char[])extr.valueForField("input");
            try {
                // Encodes with the test_secret_optional output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testSecretOptional(input, invocationContext),
                    EchoDefinitions.__testSecretOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_id_optional", where the String identifier input may be null.
     */
    private class TestIdOptionalApiMethod extends ApiMethodSkeleton {
        public TestIdOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_id_optional",
                EchoDefinitions.__testIdOptionalInput,
                EchoDefinitions.__testIdOptionalOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testIdOptionalInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // Identical in Java to test_string_optional; only the definitions used differ.
            final String input = (String)extr.valueForField("input");
            try {
                // Encodes with the test_id_optional output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testIdOptional(input, invocationContext),
                    EchoDefinitions.__testIdOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_structure_optional", where the TestStructureSimple input may be null.
     */
    private class TestStructureOptionalApiMethod extends ApiMethodSkeleton {
        public TestStructureOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_structure_optional",
                EchoDefinitions.__testStructureOptionalInput,
                EchoDefinitions.__testStructureOptionalOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testStructureOptionalInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // A null struct passes the cast. Otherwise the extractor has built a
            // TestStructureSimple from the nested struct value.
            final EchoTypes.TestStructureSimple input =
                (EchoTypes.TestStructureSimple)extr.valueForField("input");
            try {
                // Encodes the returned structure, or null, per the optional structure output
                // definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testStructureOptional(input, invocationContext),
                    EchoDefinitions.__testStructureOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_long_optional_list". The Java type is a plain List of Long, the same as in
     * test_long_list.
     */
    private class TestLongOptionalListApiMethod extends ApiMethodSkeleton {
        public TestLongOptionalListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_long_optional_list",
                EchoDefinitions.__testLongOptionalListInput,
                EchoDefinitions.__testLongOptionalListOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testLongOptionalListInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // Whether the list, its elements, or both may be absent is defined by the definitions,
            // not by anything visible in this cast.
            final List<Long> input = (List<Long>)extr.valueForField("input");
            try {
                // Encodes with the test_long_optional_list output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testLongOptionalList(input, invocationContext),
                    EchoDefinitions.__testLongOptionalListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_structure_optional_list", a List of TestStructureSimple as in
     * test_structure_list.
     */
    private class TestStructureOptionalListApiMethod extends ApiMethodSkeleton {
        public TestStructureOptionalListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_structure_optional_list",
                EchoDefinitions.__testStructureOptionalListInput,
                EchoDefinitions.__testStructureOptionalListOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testStructureOptionalListInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // Same erased List cast as test_structure_list. The optional-list distinction lives
            // only in EchoDefinitions.
            final List<EchoTypes.TestStructureSimple> input =
                (List<EchoTypes.TestStructureSimple>)extr.valueForField("input");
            try {
                // Encodes with the test_structure_optional_list output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testStructureOptionalList(input, invocationContext),
                    EchoDefinitions.__testStructureOptionalListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_optional_long_list". Its Java type is List of Long, identical to
     * test_long_optional_list, so the two can be told apart only by their definitions.
     */
    private class TestOptionalLongListApiMethod extends ApiMethodSkeleton {
        public TestOptionalLongListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_optional_long_list",
                EchoDefinitions.__testOptionalLongListInput,
                EchoDefinitions.__testOptionalLongListOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testOptionalLongListInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // If the definition allows the whole list to be absent, a null List passes this cast
            // and reaches the provider.
            final List<Long> input = (List<Long>)extr.valueForField("input");
            try {
                // Encodes with the test_optional_long_list output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testOptionalLongList(input, invocationContext),
                    EchoDefinitions.__testOptionalLongListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_optional_string_list", a List of String whose optionality comes from its
     * definitions.
     */
    private class TestOptionalStringListApiMethod extends ApiMethodSkeleton {
        public TestOptionalStringListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_optional_string_list",
                EchoDefinitions.__testOptionalStringListInput,
                EchoDefinitions.__testOptionalStringListOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testOptionalStringListInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // A null List, if produced by the extractor, passes the cast unchanged.
            final List<String> input = (List<String>)extr.valueForField("input");
            try {
                // Encodes with the test_optional_string_list output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testOptionalStringList(input, invocationContext),
                    EchoDefinitions.__testOptionalStringListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_optional_structure_list", a List of TestStructureSimple.
     */
    private class TestOptionalStructureListApiMethod extends ApiMethodSkeleton {
        public TestOptionalStructureListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_optional_structure_list",
                EchoDefinitions.__testOptionalStructureListInput,
                EchoDefinitions.__testOptionalStructureListOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testOptionalStructureListInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // Same erased cast as the other structure lists. Element types are not checked here.
            final List<EchoTypes.TestStructureSimple> input =
                (List<EchoTypes.TestStructureSimple>)extr.valueForField("input");
            try {
                // Encodes with the test_optional_structure_list output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testOptionalStructureList(input, invocationContext),
                    EchoDefinitions.__testOptionalStructureListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_optional_long_list_list", a list of lists of Long, with optionality defined
     * outside this class.
     */
    private class TestOptionalLongListListApiMethod extends ApiMethodSkeleton {
        public TestOptionalLongListListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_optional_long_list_list",
                EchoDefinitions.__testOptionalLongListListInput,
                EchoDefinitions.__testOptionalLongListListOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testOptionalLongListListInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // As in test_long_list_list, only the outer List is checked by this cast.
            final List<List<Long>> input = (List<List<Long>>)extr.valueForField("input");
            try {
                // Encodes with the test_optional_long_list_list output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testOptionalLongListList(input, invocationContext),
                    EchoDefinitions.__testOptionalLongListListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_structure", whose input is the EchoTypes.TestStructureComplex binding type.
     */
    private class TestStructureApiMethod extends ApiMethodSkeleton {
        public TestStructureApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_structure",
                EchoDefinitions.__testStructureInput,
                EchoDefinitions.__testStructureOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testStructureInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // The extractor builds the whole TestStructureComplex, including any nested fields,
            // before this cast.
            final EchoTypes.TestStructureComplex input =
                (EchoTypes.TestStructureComplex)extr.valueForField("input");
            try {
                // Encodes the returned complex structure with the test_structure output
                // definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testStructure(input, invocationContext),
                    EchoDefinitions.__testStructureOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_nested_structure", taking an EchoTypes.TestMultipleNestedStructures.
     */
    private class TestNestedStructureApiMethod extends ApiMethodSkeleton {
        public TestNestedStructureApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_nested_structure",
                EchoDefinitions.__testNestedStructureInput,
                EchoDefinitions.__testNestedStructureOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testNestedStructureInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // All levels of nesting are decoded by the extractor, and only the outer type is
            // checked by this cast.
            final EchoTypes.TestMultipleNestedStructures input =
                (EchoTypes.TestMultipleNestedStructures)extr.valueForField("input");
            try {
                // Encodes the nested result in one convertToVapi call with the
                // test_nested_structure output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testNestedStructure(input, invocationContext),
                    EchoDefinitions.__testNestedStructureOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_standard_error". An InvalidArgument arrives as an ordinary input value; it is
     * not thrown.
     */
    private class TestStandardErrorApiMethod extends ApiMethodSkeleton {
        public TestStandardErrorApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_standard_error",
                EchoDefinitions.__testStandardErrorInput,
                EchoDefinitions.__testStandardErrorOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testStandardErrorInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // The error object is decoded like any structure and handed to the provider as data.
            final InvalidArgument input = (InvalidArgument)extr.valueForField("input");
            try {
                // A returned error value is encoded as a normal result. Only a RuntimeException
                // thrown by the provider or the conversion goes to the error branch.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testStandardError(input, invocationContext),
                    EchoDefinitions.__testStandardErrorOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_standard_error_list", a List of InvalidArgument values passed as data.
     */
    private class TestStandardErrorListApiMethod extends ApiMethodSkeleton {
        public TestStandardErrorListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_standard_error_list",
                EchoDefinitions.__testStandardErrorListInput,
                EchoDefinitions.__testStandardErrorListOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testStandardErrorListInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // The erased List cast does not check that the elements are InvalidArgument instances.
            final List<InvalidArgument> input = (List<InvalidArgument>)extr.valueForField("input");
            try {
                // Encodes the returned list of errors as a normal result with the
                // test_standard_error_list output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testStandardErrorList(input, invocationContext),
                    EchoDefinitions.__testStandardErrorListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_standard_error_optional". Unlike test_standard_error, it uses the ResourceInUse
     * error type.
     */
    private class TestStandardErrorOptionalApiMethod extends ApiMethodSkeleton {
        public TestStandardErrorOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_standard_error_optional",
                EchoDefinitions.__testStandardErrorOptionalInput,
                EchoDefinitions.__testStandardErrorOptionalOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testStandardErrorOptionalInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // A null ResourceInUse passes the cast and represents the absent case.
            final ResourceInUse input = (ResourceInUse)extr.valueForField("input");
            try {
                // Encodes with the test_standard_error_optional output definition as a normal, not
                // error, result.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testStandardErrorOptional(input, invocationContext),
                    EchoDefinitions.__testStandardErrorOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_structure_with_optional_lists", taking the
     * EchoTypes.TestStructureWithOptionalLists binding type.
     */
    private class TestStructureWithOptionalListsApiMethod extends ApiMethodSkeleton {
        public TestStructureWithOptionalListsApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_structure_with_optional_lists",
                EchoDefinitions.__testStructureWithOptionalListsInput,
                EchoDefinitions.__testStructureWithOptionalListsOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testStructureWithOptionalListsInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // The optional list fields inside the structure are filled in by the extractor
            // according to the input definition.
            final EchoTypes.TestStructureWithOptionalLists input =
                (EchoTypes.TestStructureWithOptionalLists)extr.valueForField("input");
            try {
                // Encodes the returned structure with the test_structure_with_optional_lists
                // output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testStructureWithOptionalLists(input, invocationContext),
                    EchoDefinitions.__testStructureWithOptionalListsOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "test_empty_struct", whose input is the field-less EchoTypes.EmptyStruct binding type.
     */
    private class TestEmptyStructApiMethod extends ApiMethodSkeleton {
        public TestEmptyStructApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                "test_empty_struct",
                EchoDefinitions.__testEmptyStructInput,
                EchoDefinitions.__testEmptyStructOutput,
                EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                EchoDefinitions.__testEmptyStructInput,
                EchoSyncApiInterface.this.getTypeConverter());
            // The input field is still read and cast, even though the struct carries no data of
            // its own.
            final EchoTypes.EmptyStruct input =
                (EchoTypes.EmptyStruct)extr.valueForField("input");
            try {
                // Encodes the returned EmptyStruct with the test_empty_struct output definition,
                // the last operation in the registration list.
                asyncHandle.setResult(MethodResult.newResult(
                    EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                    impl.testEmptyStruct(input, invocationContext),
                    EchoDefinitions.__testEmptyStructOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Creates the interface with the default implementation class.
     */
    public EchoSyncApiInterface() {
        // Casting null to the Class type selects the class-taking constructor. An uncast null
        // would match both that constructor and the provider-taking one and would not compile as
        // ambiguous.
        this((Class<? extends EchoSyncProvider>)null);
    }

    /**
     * Constructor for EchoSyncApiInterface Api Interface implementation
     *
     * @param implClass Implementation class for the EchoSyncProvider service. If
     * null is provided com.vmware.vapi.test.test_suffix.impl.EchoImpl
     * class is created.
     */
    public EchoSyncApiInterface(Class<? extends EchoSyncProvider> implClass) {
        // createImplInstance receives the requested class, a fallback class name and the expected
        // interface. Per the doc comment, a null class means the named default is used. Its result
        // is cast to EchoSyncProvider and passed on, so every construction path ends in the
        // provider-taking constructor.
        this((EchoSyncProvider)createImplInstance(implClass,
            "com.vmware.vapi.test.test_suffix.impl.EchoImpl",
            EchoSyncProvider.class));
    }

    /**
     * Constructor for EchoSyncApiInterface Api Interface implementation.
     *
     * @param impl Implementation of the EchoSyncProvider service. This
     * parameter can't be null.
     */
    public EchoSyncApiInterface(EchoSyncProvider impl) {
        // Java requires the super call first, so the identifier that every nested method later
        // reads through getIdentifier() is fixed before the null check runs.
        super("com.vmware.vapi.test.echo");
        // Validate.notNull throws IllegalArgumentException when impl is null, which stops
        // construction before any method is registered.
        Validate.notNull(impl);

        // The provider is stored before registration, so the field is already set by the time the
        // first method object exists.
        this.impl = impl;
        // Exactly one method object per nested class is registered here, 48 in all, each capturing
        // this interface as its outer instance. A nested class without a line here would never be
        // registered, however complete its doInvoke.
        registerMethod(new TestVoidApiMethod());
        registerMethod(new TestBooleanApiMethod());
        registerMethod(new TestStringApiMethod());
        registerMethod(new TestLongApiMethod());
        registerMethod(new TestDoubleApiMethod());
        registerMethod(new TestBinaryApiMethod());
        registerMethod(new TestOpaqueApiMethod());
        registerMethod(new TestDateTimeApiMethod());
        registerMethod(new TestUriApiMethod());
        registerMethod(new TestSecretApiMethod());
        registerMethod(new TestEnumApiMethod());
        registerMethod(new TestIdApiMethod());
        // Operations taking lists of each element kind are registered from here on.
        registerMethod(new TestBooleanListApiMethod());
        registerMethod(new TestStringListApiMethod());
        registerMethod(new TestLongListApiMethod());
        registerMethod(new TestDoubleListApiMethod());
        registerMethod(new TestBinaryListApiMethod());
        registerMethod(new TestUriListApiMethod());
        registerMethod(new TestSecretListApiMethod());
        registerMethod(new TestDateTimeListApiMethod());
        registerMethod(new TestEnumListApiMethod());
        registerMethod(new TestIdListApiMethod());
        registerMethod(new TestStructureListApiMethod());
        registerMethod(new TestLongListListApiMethod());
        // Operations whose single value is optional are registered from here on.
        registerMethod(new TestBooleanOptionalApiMethod());
        registerMethod(new TestStringOptionalApiMethod());
        registerMethod(new TestLongOptionalApiMethod());
        registerMethod(new TestDoubleOptionalApiMethod());
        registerMethod(new TestBinaryOptionalApiMethod());
        registerMethod(new TestDateTimeOptionalApiMethod());
        registerMethod(new TestEnumOptionalApiMethod());
        registerMethod(new TestUriOptionalApiMethod());
        registerMethod(new TestSecretOptionalApiMethod());
        registerMethod(new TestIdOptionalApiMethod());
        registerMethod(new TestStructureOptionalApiMethod());
        // These four mix lists with optionality at different levels; their Java types coincide
        // with plain list operations.
        registerMethod(new TestLongOptionalListApiMethod());
        registerMethod(new TestStructureOptionalListApiMethod());
        registerMethod(new TestOptionalLongListApiMethod());
        registerMethod(new TestOptionalStringListApiMethod());
        registerMethod(new TestOptionalStructureListApiMethod());
        registerMethod(new TestOptionalLongListListApiMethod());
        // Registration ends with structure operations, standard-error operations and the
        // empty-struct operation.
        registerMethod(new TestStructureApiMethod());
        registerMethod(new TestNestedStructureApiMethod());
        registerMethod(new TestStandardErrorApiMethod());
        registerMethod(new TestStandardErrorListApiMethod());
        registerMethod(new TestStandardErrorOptionalApiMethod());
        registerMethod(new TestStructureWithOptionalListsApiMethod());
        registerMethod(new TestEmptyStructApiMethod());
    }

}
