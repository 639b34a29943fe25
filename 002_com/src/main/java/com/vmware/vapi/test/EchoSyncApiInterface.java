/*
 * Serves 48 operations backed by an EchoSyncProvider through the vAPI server skeleton. Every
 * operation except test_void reads the field named input from the incoming StructValue with a
 * StructValueExtractor built from its input definition, calls the provider method of the matching
 * name with that value and the InvocationContext, and converts the return value with its output
 * definition before setting it on the AsyncHandle. A RuntimeException from the provider call or
 * from that conversion becomes an error result on the same handle. Every operation reads the outer
 * provider field and type converter, and the main constructor stores the provider before
 * registering the operations.
 */
package com.vmware.vapi.test;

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
 * Holds one private ApiMethodSkeleton subclass per operation. They are inner, not static, classes,
 * so their constructors and doInvoke bodies can reach getIdentifier, getTypeConverter and impl
 * through EchoSyncApiInterface.this. Adding an operation means writing such a class and
 * registering an instance in the provider constructor at the end of this class.
 */
public class EchoSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Handles test_void. Its provider method takes only the context and returns nothing, so no
     * input is read and no value is converted.
     */
    private class TestVoidApiMethod extends ApiMethodSkeleton {
        /**
         * Hands the skeleton the outer interface identifier, the operation name, the input and
         * output definitions and the shared type converter. The last argument is null here and in
         * every other operation of this class.
         */
        public TestVoidApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_void",
                      EchoDefinitions.__testVoidInput,
                      EchoDefinitions.__testVoidOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        /**
         * Sets exactly one result on the handle along each path that ends normally: the void value
         * on success, or an error value when testVoid throws a RuntimeException.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                                     EchoDefinitions.__testVoidInput,
                                     EchoSyncApiInterface.this.getTypeConverter());
            // Only RuntimeException is caught. doInvoke declares no checked exceptions, so the
            // provider methods called from these handlers cannot declare any either, or this class
            // would not compile. An Error thrown by the provider leaves doInvoke without a result
            // being set.
            try {
                EchoSyncApiInterface.this.impl.testVoid(invocationContext);
                // VoidValue.getInstance() is set directly, so the type converter and
                // __testVoidOutput are not used on this path.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // toErrorValue turns the caught exception into the data value carried by
                // MethodResult.newErrorResult, so a provider failure is delivered through the
                // handle rather than thrown to the caller of doInvoke.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_boolean: a required boolean goes in, and the provider's result comes back
     * converted with the boolean output definition.
     */
    private class TestBooleanApiMethod extends ApiMethodSkeleton {
        /**
         * Uses the same __testBooleanInput definition that doInvoke gives the extractor, so an
         * edit to one should be made to the other.
         */
        public TestBooleanApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_boolean",
                      EchoDefinitions.__testBooleanInput,
                      EchoDefinitions.__testBooleanOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        /**
         * A new extractor is built on every call, so concurrent invocations share no extraction
         * state. Extraction and the cast run before the try block, so a failure while reading
         * input leaves doInvoke as an exception instead of becoming an error result.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testBooleanInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // The Boolean is unboxed into a primitive, so a null value here throws
            // NullPointerException outside the try. test_boolean_optional keeps the boxed type and
            // so lets null through.
            boolean input = (Boolean) extr.valueForField("input");

            try {
                // Example: an input field holding true is cast to Boolean, unboxed to true and
                // passed to testBoolean with the context; whatever testBoolean returns is
                // converted with __testBooleanOutput, wrapped by MethodResult.newResult and set on
                // the handle.
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testBoolean(input, invocationContext), EchoDefinitions.__testBooleanOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_string and passes the extracted String to testString without changing it.
     */
    private class TestStringApiMethod extends ApiMethodSkeleton {
        public TestStringApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_string",
                      EchoDefinitions.__testStringInput,
                      EchoDefinitions.__testStringOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStringInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // A plain reference cast accepts null, so a null field value is not rejected at this
            // point and reaches testString as null.
            String input = (String) extr.valueForField("input");

            try {
                // The testString call and the conversion of its result are both inside the try, so
                // a RuntimeException from either becomes an error result.
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testString(input, invocationContext), EchoDefinitions.__testStringOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_long with a primitive long argument.
     */
    private class TestLongApiMethod extends ApiMethodSkeleton {
        public TestLongApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_long",
                      EchoDefinitions.__testLongInput,
                      EchoDefinitions.__testLongOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testLongInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // The Long is unboxed, so the extractor must yield a non-null Long for the call to go
            // ahead. For example, 42 is cast to Long, unboxed to 42L and handed to testLong.
            long input = (Long) extr.valueForField("input");

            try {
                // Nothing is set on the handle until testLong returns, so a provider call that
                // takes long delays the result by the same amount.
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testLong(input, invocationContext), EchoDefinitions.__testLongOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_double with a primitive double argument.
     */
    private class TestDoubleApiMethod extends ApiMethodSkeleton {
        public TestDoubleApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_double",
                      EchoDefinitions.__testDoubleInput,
                      EchoDefinitions.__testDoubleOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testDoubleInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // Unboxing from Double means a null field value fails with NullPointerException before
            // the try; test_double_optional keeps the boxed Double instead.
            double input = (Double) extr.valueForField("input");

            try {
                // The InvocationContext received by doInvoke is passed on unchanged as the last
                // argument, as in every other handler here.
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testDouble(input, invocationContext), EchoDefinitions.__testDoubleOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_binary, carrying raw bytes as a byte array.
     */
    private class TestBinaryApiMethod extends ApiMethodSkeleton {
        public TestBinaryApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_binary",
                      EchoDefinitions.__testBinaryInput,
                      EchoDefinitions.__testBinaryOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testBinaryInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // The array reference from the extractor is passed as it is; this class makes no copy
            // of it before testBinary runs.
            byte[] input = (byte[]) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testBinary(input, invocationContext), EchoDefinitions.__testBinaryOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_opaque, where the argument stays a DataValue instead of being bound to a
     * narrower Java type.
     */
    private class TestOpaqueApiMethod extends ApiMethodSkeleton {
        public TestOpaqueApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_opaque",
                      EchoDefinitions.__testOpaqueInput,
                      EchoDefinitions.__testOpaqueOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testOpaqueInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // Casting to the DataValue base type accepts any kind of data value the extractor
            // returns, so the provider receives the untyped value.
            DataValue input = (DataValue) extr.valueForField("input");

            try {
                // The value returned by testOpaque still goes through convertToVapi with
                // __testOpaqueOutput before it is wrapped in the result.
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testOpaque(input, invocationContext), EchoDefinitions.__testOpaqueOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_date_time, binding the value to java.util.Calendar.
     */
    private class TestDateTimeApiMethod extends ApiMethodSkeleton {
        public TestDateTimeApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_date_time",
                      EchoDefinitions.__testDateTimeInput,
                      EchoDefinitions.__testDateTimeOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testDateTimeInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // Calendar is mutable, and this class hands the extracted instance to testDateTime
            // without copying it.
            Calendar input = (Calendar) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testDateTime(input, invocationContext), EchoDefinitions.__testDateTimeOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_uri with a java.net.URI argument.
     */
    private class TestUriApiMethod extends ApiMethodSkeleton {
        public TestUriApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_uri",
                      EchoDefinitions.__testUriInput,
                      EchoDefinitions.__testUriOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testUriInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // java.net.URI is immutable, so passing the extracted reference straight to testUri
            // cannot let the provider alter that value.
            URI input = (URI) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testUri(input, invocationContext), EchoDefinitions.__testUriOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_secret, which binds the value to a char array rather than a String.
     */
    private class TestSecretApiMethod extends ApiMethodSkeleton {
        public TestSecretApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_secret",
                      EchoDefinitions.__testSecretInput,
                      EchoDefinitions.__testSecretOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testSecretInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // The char array goes to testSecret as extracted; this class neither copies nor clears
            // it.
            char[] input = (char[]) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testSecret(input, invocationContext), EchoDefinitions.__testSecretOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_enum, binding the value to EchoTypes.TestEnum.
     */
    private class TestEnumApiMethod extends ApiMethodSkeleton {
        public TestEnumApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_enum",
                      EchoDefinitions.__testEnumInput,
                      EchoDefinitions.__testEnumOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testEnumInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // The cast needs the extractor to return a TestEnum for this field; any other type
            // throws ClassCastException outside the try block, so no error result is set for it.
            EchoTypes.TestEnum input = (EchoTypes.TestEnum) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testEnum(input, invocationContext), EchoDefinitions.__testEnumOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_id. The value is bound to a plain String, as in test_string; only the
     * definitions handed to the skeleton differ.
     */
    private class TestIdApiMethod extends ApiMethodSkeleton {
        public TestIdApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_id",
                      EchoDefinitions.__testIdInput,
                      EchoDefinitions.__testIdOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testIdInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // The Java side sees a String for both test_id and test_string, so any difference in
            // what the two accept comes from __testIdInput and the extractor, not from this cast.
            String input = (String) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testId(input, invocationContext), EchoDefinitions.__testIdOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_boolean_list, the first of the list operations; each of them binds its input to
     * a java.util.List of the element type.
     */
    private class TestBooleanListApiMethod extends ApiMethodSkeleton {
        public TestBooleanListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_boolean_list",
                      EchoDefinitions.__testBooleanListInput,
                      EchoDefinitions.__testBooleanListOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testBooleanListInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // The cast to List<Boolean> is unchecked: generics are erased at run time, so only the
            // List type is checked here, and a wrong element type would show up only when
            // testBooleanList reads an element.
            List<Boolean> input = (List<Boolean>) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testBooleanList(input, invocationContext), EchoDefinitions.__testBooleanListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_string_list with a List<String> argument.
     */
    private class TestStringListApiMethod extends ApiMethodSkeleton {
        public TestStringListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_string_list",
                      EchoDefinitions.__testStringListInput,
                      EchoDefinitions.__testStringListOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStringListInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // An empty list passes the cast unchanged and reaches testStringList as an empty list;
            // nothing in this handler rejects it.
            List<String> input = (List<String>) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testStringList(input, invocationContext), EchoDefinitions.__testStringListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_long_list, whose elements stay boxed Long values.
     */
    private class TestLongListApiMethod extends ApiMethodSkeleton {
        public TestLongListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_long_list",
                      EchoDefinitions.__testLongListInput,
                      EchoDefinitions.__testLongListOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testLongListInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // The elements are never unboxed in this class, so it cannot throw
            // NullPointerException for a null element; the list goes to testLongList as extracted.
            List<Long> input = (List<Long>) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testLongList(input, invocationContext), EchoDefinitions.__testLongListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_double_list with a List<Double> argument.
     */
    private class TestDoubleListApiMethod extends ApiMethodSkeleton {
        public TestDoubleListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_double_list",
                      EchoDefinitions.__testDoubleListInput,
                      EchoDefinitions.__testDoubleListOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testDoubleListInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // Element values are not inspected here; the list is handed to testDoubleList exactly
            // as the extractor returned it.
            List<Double> input = (List<Double>) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testDoubleList(input, invocationContext), EchoDefinitions.__testDoubleListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_binary_list, a list whose elements are byte arrays.
     */
    private class TestBinaryListApiMethod extends ApiMethodSkeleton {
        public TestBinaryListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_binary_list",
                      EchoDefinitions.__testBinaryListInput,
                      EchoDefinitions.__testBinaryListOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testBinaryListInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // Neither the list nor its byte arrays are copied in this class before testBinaryList
            // receives them.
            List<byte[]> input = (List<byte[]>) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testBinaryList(input, invocationContext), EchoDefinitions.__testBinaryListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_uri_list with a List<URI> argument.
     */
    private class TestUriListApiMethod extends ApiMethodSkeleton {
        public TestUriListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_uri_list",
                      EchoDefinitions.__testUriListInput,
                      EchoDefinitions.__testUriListOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testUriListInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // As with every list cast in this class, erasure means only the List type is checked
            // here, not that each element is a URI.
            List<URI> input = (List<URI>) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testUriList(input, invocationContext), EchoDefinitions.__testUriListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_secret_list, a list of char arrays.
     */
    private class TestSecretListApiMethod extends ApiMethodSkeleton {
        public TestSecretListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_secret_list",
                      EchoDefinitions.__testSecretListInput,
                      EchoDefinitions.__testSecretListOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testSecretListInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // Each secret stays a char array inside the list; this class does not convert, copy or
            // clear any of them.
            List<char[]> input = (List<char[]>) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testSecretList(input, invocationContext), EchoDefinitions.__testSecretListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_date_time_list with a List<Calendar> argument.
     */
    private class TestDateTimeListApiMethod extends ApiMethodSkeleton {
        public TestDateTimeListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_date_time_list",
                      EchoDefinitions.__testDateTimeListInput,
                      EchoDefinitions.__testDateTimeListOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testDateTimeListInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // The Calendar elements are mutable and shared with testDateTimeList, since this class
            // copies neither the list nor its elements.
            List<Calendar> input = (List<Calendar>) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testDateTimeList(input, invocationContext), EchoDefinitions.__testDateTimeListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_enum_list with a list of EchoTypes.TestEnum values.
     */
    private class TestEnumListApiMethod extends ApiMethodSkeleton {
        public TestEnumListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_enum_list",
                      EchoDefinitions.__testEnumListInput,
                      EchoDefinitions.__testEnumListOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testEnumListInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // A List imposes no uniqueness, so repeated enum constants reach testEnumList as they
            // were extracted.
            List<EchoTypes.TestEnum> input = (List<EchoTypes.TestEnum>) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testEnumList(input, invocationContext), EchoDefinitions.__testEnumListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_id_list. Each element is a plain String, so its Java signature matches that of
     * test_string_list.
     */
    private class TestIdListApiMethod extends ApiMethodSkeleton {
        public TestIdListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_id_list",
                      EchoDefinitions.__testIdListInput,
                      EchoDefinitions.__testIdListOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testIdListInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // Only __testIdListInput, not the Java type, separates this input from that of
            // test_string_list.
            List<String> input = (List<String>) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testIdList(input, invocationContext), EchoDefinitions.__testIdListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_structure_list, a list of EchoTypes.TestStructureSimple values.
     */
    private class TestStructureListApiMethod extends ApiMethodSkeleton {
        public TestStructureListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_structure_list",
                      EchoDefinitions.__testStructureListInput,
                      EchoDefinitions.__testStructureListOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStructureListInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // This class casts only the outer List; binding each element to TestStructureSimple is
            // left to the extractor and the type converter.
            List<EchoTypes.TestStructureSimple> input = (List<EchoTypes.TestStructureSimple>) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testStructureList(input, invocationContext), EchoDefinitions.__testStructureListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_long_list_list, a list of lists of Long.
     */
    private class TestLongListListApiMethod extends ApiMethodSkeleton {
        public TestLongListListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_long_list_list",
                      EchoDefinitions.__testLongListListInput,
                      EchoDefinitions.__testLongListListOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testLongListListInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // Erasure means only the outer List is checked by this cast; neither the inner lists
            // nor their Long elements are checked here. For example, a value of [[1, 2], []] would
            // reach testLongListList as an outer list of two lists, the second of them empty.
            List<List<Long>> input = (List<List<Long>>) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testLongListList(input, invocationContext), EchoDefinitions.__testLongListListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_boolean_optional, where the value may be absent.
     */
    private class TestBooleanOptionalApiMethod extends ApiMethodSkeleton {
        public TestBooleanOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_boolean_optional",
                      EchoDefinitions.__testBooleanOptionalInput,
                      EchoDefinitions.__testBooleanOptionalOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testBooleanOptionalInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // Unlike test_boolean, the value stays a boxed Boolean, so nothing is unboxed here and
            // a null reaches testBooleanOptional as null. The provider can therefore see three
            // cases: true, false and null.
            Boolean input = (Boolean) extr.valueForField("input");

            try {
                // A null returned by testBooleanOptional is not special-cased here; it is passed
                // to convertToVapi with the optional output definition like any other value.
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testBooleanOptional(input, invocationContext), EchoDefinitions.__testBooleanOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_string_optional, with a String that may be null.
     */
    private class TestStringOptionalApiMethod extends ApiMethodSkeleton {
        public TestStringOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_string_optional",
                      EchoDefinitions.__testStringOptionalInput,
                      EchoDefinitions.__testStringOptionalOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStringOptionalInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // The cast keeps null and an empty string distinct, so testStringOptional can tell
            // them apart.
            String input = (String) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testStringOptional(input, invocationContext), EchoDefinitions.__testStringOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_long_optional with a boxed Long.
     */
    private class TestLongOptionalApiMethod extends ApiMethodSkeleton {
        public TestLongOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_long_optional",
                      EchoDefinitions.__testLongOptionalInput,
                      EchoDefinitions.__testLongOptionalOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testLongOptionalInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // It is kept as Long rather than long, so a null value does not throw here; test_long,
            // by contrast, unboxes.
            Long input = (Long) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testLongOptional(input, invocationContext), EchoDefinitions.__testLongOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_double_optional with a boxed Double.
     */
    private class TestDoubleOptionalApiMethod extends ApiMethodSkeleton {
        public TestDoubleOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_double_optional",
                      EchoDefinitions.__testDoubleOptionalInput,
                      EchoDefinitions.__testDoubleOptionalOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testDoubleOptionalInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // Null stays null here, while a present value such as 0.0 arrives as a non-null
            // Double, so absence and zero remain different values.
            Double input = (Double) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testDoubleOptional(input, invocationContext), EchoDefinitions.__testDoubleOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_binary_optional, with a byte array that may be null.
     */
    private class TestBinaryOptionalApiMethod extends ApiMethodSkeleton {
        public TestBinaryOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_binary_optional",
                      EchoDefinitions.__testBinaryOptionalInput,
                      EchoDefinitions.__testBinaryOptionalOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testBinaryOptionalInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // The Java type is the same as in test_binary, because an array reference can already
            // be null; only the definitions differ.
            byte[] input = (byte[]) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testBinaryOptional(input, invocationContext), EchoDefinitions.__testBinaryOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_date_time_optional, with a Calendar that may be null.
     */
    private class TestDateTimeOptionalApiMethod extends ApiMethodSkeleton {
        public TestDateTimeOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_date_time_optional",
                      EchoDefinitions.__testDateTimeOptionalInput,
                      EchoDefinitions.__testDateTimeOptionalOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testDateTimeOptionalInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // The cast does no null check, so the Calendar reference, null or not, is passed
            // straight to testDateTimeOptional.
            Calendar input = (Calendar) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testDateTimeOptional(input, invocationContext), EchoDefinitions.__testDateTimeOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_enum_optional, with a TestEnum that may be null.
     */
    private class TestEnumOptionalApiMethod extends ApiMethodSkeleton {
        public TestEnumOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_enum_optional",
                      EchoDefinitions.__testEnumOptionalInput,
                      EchoDefinitions.__testEnumOptionalOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testEnumOptionalInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // A null reference passes the cast to EchoTypes.TestEnum, so an absent value reaches
            // testEnumOptional as null rather than as one of the enum constants.
            EchoTypes.TestEnum input = (EchoTypes.TestEnum) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testEnumOptional(input, invocationContext), EchoDefinitions.__testEnumOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_uri_optional, with a URI that may be null.
     */
    private class TestUriOptionalApiMethod extends ApiMethodSkeleton {
        public TestUriOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_uri_optional",
                      EchoDefinitions.__testUriOptionalInput,
                      EchoDefinitions.__testUriOptionalOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testUriOptionalInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // The same cast as in test_uri; it accepts null, so only the optional definitions
            // separate the two operations.
            URI input = (URI) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testUriOptional(input, invocationContext), EchoDefinitions.__testUriOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_secret_optional, with a char array that may be null.
     */
    private class TestSecretOptionalApiMethod extends ApiMethodSkeleton {
        public TestSecretOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_secret_optional",
                      EchoDefinitions.__testSecretOptionalInput,
                      EchoDefinitions.__testSecretOptionalOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testSecretOptionalInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // As in test_secret, the array is neither copied nor cleared before testSecretOptional
            // receives it.
            char[] input = (char[]) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testSecretOptional(input, invocationContext), EchoDefinitions.__testSecretOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_id_optional, with a String that may be null.
     */
    private class TestIdOptionalApiMethod extends ApiMethodSkeleton {
        public TestIdOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_id_optional",
                      EchoDefinitions.__testIdOptionalInput,
                      EchoDefinitions.__testIdOptionalOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testIdOptionalInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // Null passes this cast unchanged and reaches testIdOptional without any check.
            String input = (String) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testIdOptional(input, invocationContext), EchoDefinitions.__testIdOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_structure_optional, with a TestStructureSimple that may be null.
     */
    private class TestStructureOptionalApiMethod extends ApiMethodSkeleton {
        public TestStructureOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_structure_optional",
                      EchoDefinitions.__testStructureOptionalInput,
                      EchoDefinitions.__testStructureOptionalOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStructureOptionalInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // This is the struct type that test_structure_list uses for its elements, bound here
            // as a single value.
            EchoTypes.TestStructureSimple input = (EchoTypes.TestStructureSimple) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testStructureOptional(input, invocationContext), EchoDefinitions.__testStructureOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_long_optional_list. Its Java input is List<Long>, as in test_long_list and
     * test_optional_long_list, so only the definitions passed to the skeleton tell the three
     * apart.
     */
    private class TestLongOptionalListApiMethod extends ApiMethodSkeleton {
        public TestLongOptionalListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_long_optional_list",
                      EchoDefinitions.__testLongOptionalListInput,
                      EchoDefinitions.__testLongOptionalListOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testLongOptionalListInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // The boxed Long elements let a null element travel inside the list without being
            // unboxed here.
            List<Long> input = (List<Long>) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testLongOptionalList(input, invocationContext), EchoDefinitions.__testLongOptionalListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_structure_optional_list, a List<TestStructureSimple> like the inputs of
     * test_structure_list and test_optional_structure_list.
     */
    private class TestStructureOptionalListApiMethod extends ApiMethodSkeleton {
        public TestStructureOptionalListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_structure_optional_list",
                      EchoDefinitions.__testStructureOptionalListInput,
                      EchoDefinitions.__testStructureOptionalListOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStructureOptionalListInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // This class does not filter null elements; the list goes to testStructureOptionalList
            // as extracted.
            List<EchoTypes.TestStructureSimple> input = (List<EchoTypes.TestStructureSimple>) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testStructureOptionalList(input, invocationContext), EchoDefinitions.__testStructureOptionalListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_optional_long_list, where the list reference itself may be null.
     */
    private class TestOptionalLongListApiMethod extends ApiMethodSkeleton {
        public TestOptionalLongListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_optional_long_list",
                      EchoDefinitions.__testOptionalLongListInput,
                      EchoDefinitions.__testOptionalLongListOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testOptionalLongListInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // A null list and an empty list stay distinct cases for testOptionalLongList, since
            // the cast changes neither.
            List<Long> input = (List<Long>) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testOptionalLongList(input, invocationContext), EchoDefinitions.__testOptionalLongListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_optional_string_list, with a List<String> that may be null as a whole.
     */
    private class TestOptionalStringListApiMethod extends ApiMethodSkeleton {
        public TestOptionalStringListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_optional_string_list",
                      EchoDefinitions.__testOptionalStringListInput,
                      EchoDefinitions.__testOptionalStringListOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testOptionalStringListInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // The reference cast lets a null list through; when a list is present, its String
            // elements are not checked here.
            List<String> input = (List<String>) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testOptionalStringList(input, invocationContext), EchoDefinitions.__testOptionalStringListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_optional_structure_list, with a list of TestStructureSimple that may be null as
     * a whole.
     */
    private class TestOptionalStructureListApiMethod extends ApiMethodSkeleton {
        public TestOptionalStructureListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_optional_structure_list",
                      EchoDefinitions.__testOptionalStructureListInput,
                      EchoDefinitions.__testOptionalStructureListOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testOptionalStructureListInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // The Java type matches that of test_structure_list and test_structure_optional_list;
            // only the definitions passed in the constructor differ.
            List<EchoTypes.TestStructureSimple> input = (List<EchoTypes.TestStructureSimple>) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testOptionalStructureList(input, invocationContext), EchoDefinitions.__testOptionalStructureListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_optional_long_list_list, a nested list of Long whose outer list may be null.
     */
    private class TestOptionalLongListListApiMethod extends ApiMethodSkeleton {
        public TestOptionalLongListListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_optional_long_list_list",
                      EchoDefinitions.__testOptionalLongListListInput,
                      EchoDefinitions.__testOptionalLongListListOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testOptionalLongListListInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // Only the outer reference is cast, so null, an empty outer list and an outer list of
            // empty inner lists all pass through unchanged.
            List<List<Long>> input = (List<List<Long>>) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testOptionalLongListList(input, invocationContext), EchoDefinitions.__testOptionalLongListListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_structure with an EchoTypes.TestStructureComplex argument.
     */
    private class TestStructureApiMethod extends ApiMethodSkeleton {
        public TestStructureApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_structure",
                      EchoDefinitions.__testStructureInput,
                      EchoDefinitions.__testStructureOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStructureInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // The extractor returns the whole struct as one TestStructureComplex; this class does
            // not read any of its members.
            EchoTypes.TestStructureComplex input = (EchoTypes.TestStructureComplex) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testStructure(input, invocationContext), EchoDefinitions.__testStructureOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_nested_structure with an EchoTypes.TestMultipleNestedStructures argument.
     */
    private class TestNestedStructureApiMethod extends ApiMethodSkeleton {
        public TestNestedStructureApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_nested_structure",
                      EchoDefinitions.__testNestedStructureInput,
                      EchoDefinitions.__testNestedStructureOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testNestedStructureInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // The whole value is cast once, at the top level; nothing nested inside it is examined
            // in this handler.
            EchoTypes.TestMultipleNestedStructures input = (EchoTypes.TestMultipleNestedStructures) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testNestedStructure(input, invocationContext), EchoDefinitions.__testNestedStructureOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_standard_error, where an InvalidArgument is an ordinary input value rather than
     * something thrown.
     */
    private class TestStandardErrorApiMethod extends ApiMethodSkeleton {
        public TestStandardErrorApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_standard_error",
                      EchoDefinitions.__testStandardErrorInput,
                      EchoDefinitions.__testStandardErrorOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStandardErrorInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // The InvalidArgument is received as data and handed to testStandardError as an
            // argument; it is not thrown here, so it never reaches the catch block.
            InvalidArgument input = (InvalidArgument) extr.valueForField("input");

            try {
                // If the provider throws a RuntimeException instead of returning, that exception,
                // not a returned value, is what is set on the handle as an error result.
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testStandardError(input, invocationContext), EchoDefinitions.__testStandardErrorOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_standard_error_list, a List<InvalidArgument> passed as data.
     */
    private class TestStandardErrorListApiMethod extends ApiMethodSkeleton {
        public TestStandardErrorListApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_standard_error_list",
                      EchoDefinitions.__testStandardErrorListInput,
                      EchoDefinitions.__testStandardErrorListOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStandardErrorListInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // As with the other list casts, the element type is not checked at run time, so the
            // list reaches testStandardErrorList as extracted.
            List<InvalidArgument> input = (List<InvalidArgument>) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testStandardErrorList(input, invocationContext), EchoDefinitions.__testStandardErrorListOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_standard_error_optional, binding the value to ResourceInUse rather than
     * InvalidArgument.
     */
    private class TestStandardErrorOptionalApiMethod extends ApiMethodSkeleton {
        public TestStandardErrorOptionalApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_standard_error_optional",
                      EchoDefinitions.__testStandardErrorOptionalInput,
                      EchoDefinitions.__testStandardErrorOptionalOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStandardErrorOptionalInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // A null ResourceInUse passes the cast, so an absent value reaches
            // testStandardErrorOptional as null.
            ResourceInUse input = (ResourceInUse) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testStandardErrorOptional(input, invocationContext), EchoDefinitions.__testStandardErrorOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_structure_with_optional_lists with an EchoTypes.TestStructureWithOptionalLists
     * argument.
     */
    private class TestStructureWithOptionalListsApiMethod extends ApiMethodSkeleton {
        public TestStructureWithOptionalListsApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_structure_with_optional_lists",
                      EchoDefinitions.__testStructureWithOptionalListsInput,
                      EchoDefinitions.__testStructureWithOptionalListsOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStructureWithOptionalListsInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // The struct is cast as a whole; this handler does not examine whether its list
            // members are null or empty.
            EchoTypes.TestStructureWithOptionalLists input = (EchoTypes.TestStructureWithOptionalLists) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testStructureWithOptionalLists(input, invocationContext), EchoDefinitions.__testStructureWithOptionalListsOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles test_empty_struct with an EchoTypes.EmptyStruct argument; it is the last operation
     * the constructor registers.
     */
    private class TestEmptyStructApiMethod extends ApiMethodSkeleton {
        public TestEmptyStructApiMethod() {
            super(EchoSyncApiInterface.this.getIdentifier(),
                      "test_empty_struct",
                      EchoDefinitions.__testEmptyStructInput,
                      EchoDefinitions.__testEmptyStructOutput,
                      EchoSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Extract the inputs
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testEmptyStructInput,
                                                                 EchoSyncApiInterface.this.getTypeConverter());
            // Even an empty struct is read from the input field and cast, and a null reference
            // passes that cast unchanged.
            EchoTypes.EmptyStruct input = (EchoTypes.EmptyStruct) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(EchoSyncApiInterface.this.getTypeConverter().convertToVapi(
                        EchoSyncApiInterface.this.impl.testEmptyStruct(input, invocationContext), EchoDefinitions.__testEmptyStructOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Provider that every handler delegates to, read through EchoSyncApiInterface.this.impl when
     * an operation is invoked. The main constructor sets it once after a null check, and this
     * class never reassigns it, so every handler uses the same instance.
     */
    private EchoSyncProvider impl;

    /**
     * Passes no provider class. Casting null selects the Class overload; a bare this(null) would
     * be ambiguous between the Class and EchoSyncProvider constructors.
     */
    public EchoSyncApiInterface() {
        this((Class<? extends EchoSyncProvider>) null);
    }

    /**
     * Gets a provider from createImplInstance, passing the requested class, a fully qualified
     * class name string and the EchoSyncProvider interface. The cast picks the provider overload,
     * and it throws ClassCastException if the object created is not an EchoSyncProvider.
     */
    public EchoSyncApiInterface(Class<? extends EchoSyncProvider> implClass) {
        this((EchoSyncProvider) createImplInstance(
              implClass, "com.vmware.vapi.test.impl.EchoImpl", EchoSyncProvider.class));
    }

    /**
     * Main constructor; the other two end here.
     */
    public EchoSyncApiInterface(EchoSyncProvider impl) {
        // The interface identifier is given to the superclass first, because each handler
        // constructor below reads it back through getIdentifier.
        super("com.vmware.vapi.test.echo");
        // Validate.notNull throws IllegalArgumentException for a null provider, so no handler can
        // later call a method on a null impl.
        Validate.notNull(impl);
        this.impl = impl;

        // Registers all 48 handlers, one instance of each inner class. Each handler's constructor
        // runs now and reads the identifier and type converter; impl is read only when an
        // operation is invoked.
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
        registerMethod(new TestLongOptionalListApiMethod());
        registerMethod(new TestStructureOptionalListApiMethod());
        registerMethod(new TestOptionalLongListApiMethod());
        registerMethod(new TestOptionalStringListApiMethod());
        registerMethod(new TestOptionalStructureListApiMethod());
        registerMethod(new TestOptionalLongListListApiMethod());
        registerMethod(new TestStructureApiMethod());
        registerMethod(new TestNestedStructureApiMethod());
        registerMethod(new TestStandardErrorApiMethod());
        registerMethod(new TestStandardErrorListApiMethod());
        registerMethod(new TestStandardErrorOptionalApiMethod());
        registerMethod(new TestStructureWithOptionalListsApiMethod());
        registerMethod(new TestEmptyStructApiMethod());
    }
}
