/*
 * Exposes the operations of an echo provider as methods of one named interface, turning each
 * incoming request struct into typed Java arguments for that provider. The constructors all end in
 * one that rejects a null provider, stores it and registers 48 nested method objects, one per
 * operation name. Each method object declares its operation name with an input and an output
 * definition. On invocation it builds a StructValueExtractor over the request, and all but
 * test_void read the field named input, cast it to the operation's Java type and call the matching
 * provider method. The provider also gets a new AsyncContextImpl holding the output definition,
 * invocation context, result handle and method object, and doInvoke returns without touching the
 * handle itself. Every method object shares the enclosing instance's provider, identifier and type
 * converter.
 */
package com.vmware.vapi.test;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.ResourceInUse;
import com.vmware.vapi.test.EchoTypes.EmptyStruct;
import com.vmware.vapi.test.EchoTypes.TestEnum;
import com.vmware.vapi.test.EchoTypes.TestMultipleNestedStructures;
import com.vmware.vapi.test.EchoTypes.TestStructureComplex;
import com.vmware.vapi.test.EchoTypes.TestStructureSimple;
import com.vmware.vapi.test.EchoTypes.TestStructureWithOptionalLists;

import java.net.URI;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * API interface class for the echo api interface {@link EchoProvider}
 */
public class EchoApiInterface extends ApiInterfaceSkeleton {
    /**
     * The provider that every registered method forwards to. It is read through the outer-instance
     * reference each time a call arrives, so it must be set before any invocation. In the shown
     * code only the constructor taking an EchoProvider assigns it, right after a null check.
     */
    private EchoProvider impl;

    /**
     * Serves test_void, the one operation with no argument to forward. Like every nested method
     * class it is non-static, so it can only be created through an enclosing interface and reaches
     * that interface's identifier, converter and provider.
     */
    private class TestVoidApiMethod extends ApiMethodSkeleton {
        public TestVoidApiMethod() {
            // Declares the operation under the enclosing interface's identifier, with its input
            // and output definitions and the shared converter. The sixth argument is null in every
            // method declared in this interface.
            super(EchoApiInterface.this.getIdentifier(),
                  "test_void",
                  EchoDefinitions.__testVoidInput,
                  EchoDefinitions.__testVoidOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        /**
         * Every doInvoke here follows the same sequence: extract, cast, forward. Nothing is
         * returned and the handle is never completed in this body; it only travels inside the
         * context given to the provider.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // The operation takes no input, so nothing is read from the extractor.
            @SuppressWarnings("unused")
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testVoidInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // The context is built per call from the output definition, invocation context, handle
            // and this method object, so everything the provider receives belongs to this one
            // request. Only the context is passed, since there is no input value.
            EchoApiInterface.this.impl.testVoid(new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                     EchoDefinitions.__testVoidOutput,
                                                                     invocationContext,
                                                                     asyncHandle,
                                                                     TestVoidApiMethod.this));
        }
    }

    /**
     * Serves test_boolean. It hands the provider a primitive boolean rather than a Boolean, so a
     * value must be present at this point.
     */
    private class TestBooleanApiMethod extends ApiMethodSkeleton {
        public TestBooleanApiMethod() {
            // The input definition given here must match the one passed to the extractor in
            // doInvoke, and the output definition must match the one passed to the context. Each
            // method repeats both pairs, so changing one copy without the other leaves them out of
            // step.
            super(EchoApiInterface.this.getIdentifier(),
                  "test_boolean",
                  EchoDefinitions.__testBooleanInput,
                  EchoDefinitions.__testBooleanOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // The extractor interprets the request struct through the same input definition passed
            // to the constructor. It uses the enclosing interface's converter to produce the Java
            // objects cast below.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testBooleanInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // The value is cast and then auto-unboxed. A null field value throws
            // NullPointerException and a value of another type throws ClassCastException, in both
            // cases before the provider is called.
            boolean input = (Boolean) extr.valueForField("input");
            // A new context object is created on each invocation, so two calls in flight never
            // share one.
            EchoApiInterface.this.impl.testBoolean(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testBooleanOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestBooleanApiMethod.this));
        }
    }

    /**
     * Serves test_string. The argument stays a String reference throughout.
     */
    private class TestStringApiMethod extends ApiMethodSkeleton {
        public TestStringApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_string",
                  EchoDefinitions.__testStringInput,
                  EchoDefinitions.__testStringOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        /**
         * The nested method classes declare no fields. Each call therefore works only from its
         * parameters and from the enclosing instance's provider and converter.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStringInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // No unboxing happens for a String, so a null from the extractor is forwarded to
            // testString unchanged rather than failing in this method.
            String input = (String) extr.valueForField("input");
            EchoApiInterface.this.impl.testString(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testStringOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestStringApiMethod.this));
        }
    }

    /**
     * Serves test_long with a primitive 64-bit argument.
     */
    private class TestLongApiMethod extends ApiMethodSkeleton {
        public TestLongApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_long",
                  EchoDefinitions.__testLongInput,
                  EchoDefinitions.__testLongOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // A new extractor is created for each call and dropped when the method returns; it is
            // never shared between invocations.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testLongInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // Unboxing to long keeps the full signed 64-bit range, from -9223372036854775808 to
            // 9223372036854775807. As with test_boolean, a null value fails here with
            // NullPointerException.
            long input = (Long) extr.valueForField("input");
            EchoApiInterface.this.impl.testLong(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testLongOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestLongApiMethod.this));
        }
    }

    /**
     * Serves test_double with a primitive double argument.
     */
    private class TestDoubleApiMethod extends ApiMethodSkeleton {
        public TestDoubleApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_double",
                  EchoDefinitions.__testDoubleInput,
                  EchoDefinitions.__testDoubleOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testDoubleInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // Every Double, including NaN, both infinities and negative zero, unboxes to the same
            // primitive value, so the provider sees exactly what the extractor produced. Only null
            // fails.
            double input = (Double) extr.valueForField("input");
            EchoApiInterface.this.impl.testDouble(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testDoubleOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestDoubleApiMethod.this));
        }
    }

    /**
     * Serves test_binary, forwarding a byte array.
     */
    private class TestBinaryApiMethod extends ApiMethodSkeleton {
        public TestBinaryApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_binary",
                  EchoDefinitions.__testBinaryInput,
                  EchoDefinitions.__testBinaryOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testBinaryInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // The cast checks only that the value is a byte[]. The array is passed by reference
            // and this method makes no copy, so anyone else holding the same array sees any change
            // the provider makes to its elements.
            byte[] input = (byte[]) extr.valueForField("input");
            EchoApiInterface.this.impl.testBinary(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testBinaryOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestBinaryApiMethod.this));
        }
    }

    /**
     * Serves test_opaque. Here the argument is left as a data-model value instead of a bound Java
     * type.
     */
    private class TestOpaqueApiMethod extends ApiMethodSkeleton {
        public TestOpaqueApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_opaque",
                  EchoDefinitions.__testOpaqueInput,
                  EchoDefinitions.__testOpaqueOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testOpaqueInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // Casting to DataValue accepts any kind of data-model value, so unlike the other
            // methods no particular Java type is required of the field. The provider receives
            // whatever kind of value arrived.
            DataValue input = (DataValue) extr.valueForField("input");
            EchoApiInterface.this.impl.testOpaque(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testOpaqueOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestOpaqueApiMethod.this));
        }
    }

    /**
     * Serves test_date_time with a Calendar argument.
     */
    private class TestDateTimeApiMethod extends ApiMethodSkeleton {
        public TestDateTimeApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_date_time",
                  EchoDefinitions.__testDateTimeInput,
                  EchoDefinitions.__testDateTimeOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testDateTimeInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // Calendar is mutable and is passed on without a copy, so any change the provider
            // makes affects this same object.
            Calendar input = (Calendar) extr.valueForField("input");
            EchoApiInterface.this.impl.testDateTime(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testDateTimeOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestDateTimeApiMethod.this));
        }
    }

    /**
     * Serves test_uri with a java.net.URI argument.
     */
    private class TestUriApiMethod extends ApiMethodSkeleton {
        public TestUriApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_uri",
                  EchoDefinitions.__testUriInput,
                  EchoDefinitions.__testUriOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testUriInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // URI objects are immutable, so the provider cannot alter the value it receives. A
            // null passes through because no unboxing is involved.
            URI input = (URI) extr.valueForField("input");
            EchoApiInterface.this.impl.testUri(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testUriOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestUriApiMethod.this));
        }
    }

    /**
     * Serves test_secret, whose value travels as a char array.
     */
    private class TestSecretApiMethod extends ApiMethodSkeleton {
        public TestSecretApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_secret",
                  EchoDefinitions.__testSecretInput,
                  EchoDefinitions.__testSecretOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testSecretInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // A char[] rather than a String means the characters can be overwritten after use.
            // This method neither copies nor clears the array.
            char[] input = (char[]) extr.valueForField("input");
            EchoApiInterface.this.impl.testSecret(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testSecretOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestSecretApiMethod.this));
        }
    }

    /**
     * Serves test_enum with a TestEnum binding value.
     */
    private class TestEnumApiMethod extends ApiMethodSkeleton {
        public TestEnumApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_enum",
                  EchoDefinitions.__testEnumInput,
                  EchoDefinitions.__testEnumOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testEnumInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // The cast requires the extractor to have produced a TestEnum. Any other object type,
            // including a raw data value, throws ClassCastException here.
            TestEnum input = (TestEnum) extr.valueForField("input");
            EchoApiInterface.this.impl.testEnum(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testEnumOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestEnumApiMethod.this));
        }
    }

    /**
     * Serves test_id, an identifier carried as a String.
     */
    private class TestIdApiMethod extends ApiMethodSkeleton {
        public TestIdApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_id",
                  EchoDefinitions.__testIdInput,
                  EchoDefinitions.__testIdOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testIdInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // This has the same Java type as test_string. The two methods differ only in the
            // definitions given to their constructors, which describe the field to the extractor
            // and the result to the context, and in the provider method called.
            String input = (String) extr.valueForField("input");
            EchoApiInterface.this.impl.testId(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testIdOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestIdApiMethod.this));
        }
    }

    /**
     * Serves test_boolean_list, the first of the list operations, each of which forwards a
     * java.util.List.
     */
    private class TestBooleanListApiMethod extends ApiMethodSkeleton {
        public TestBooleanListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_boolean_list",
                  EchoDefinitions.__testBooleanListInput,
                  EchoDefinitions.__testBooleanListOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testBooleanListInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // Generic casts are unchecked: at run time only the List itself is verified. An
            // element that is not a Boolean would raise ClassCastException later, wherever the
            // provider reads it, not here.
            List<Boolean> input = (List<Boolean>) extr.valueForField("input");
            EchoApiInterface.this.impl.testBooleanList(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testBooleanListOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestBooleanListApiMethod.this));
        }
    }

    /**
     * Serves test_string_list.
     */
    private class TestStringListApiMethod extends ApiMethodSkeleton {
        public TestStringListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_string_list",
                  EchoDefinitions.__testStringListInput,
                  EchoDefinitions.__testStringListOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStringListInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // The list reference is forwarded exactly as the extractor returned it. This method
            // neither copies nor wraps it, so whether it can be modified depends on the list the
            // extractor built.
            List<String> input = (List<String>) extr.valueForField("input");
            EchoApiInterface.this.impl.testStringList(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testStringListOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestStringListApiMethod.this));
        }
    }

    /**
     * Serves test_long_list.
     */
    private class TestLongListApiMethod extends ApiMethodSkeleton {
        public TestLongListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_long_list",
                  EchoDefinitions.__testLongListInput,
                  EchoDefinitions.__testLongListOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testLongListInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // Elements stay boxed as Long, so a null element is not detected here; it would fail
            // only if the provider unboxes it.
            List<Long> input = (List<Long>) extr.valueForField("input");
            EchoApiInterface.this.impl.testLongList(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testLongListOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestLongListApiMethod.this));
        }
    }

    /**
     * Serves test_double_list.
     */
    private class TestDoubleListApiMethod extends ApiMethodSkeleton {
        public TestDoubleListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_double_list",
                  EchoDefinitions.__testDoubleListInput,
                  EchoDefinitions.__testDoubleListOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testDoubleListInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // As with the long list, elements keep their boxed Double type. An empty list is
            // forwarded like a non-empty one, since this method does no size check.
            List<Double> input = (List<Double>) extr.valueForField("input");
            EchoApiInterface.this.impl.testDoubleList(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testDoubleListOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestDoubleListApiMethod.this));
        }
    }

    /**
     * Serves test_binary_list, where each element is its own byte array.
     */
    private class TestBinaryListApiMethod extends ApiMethodSkeleton {
        public TestBinaryListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_binary_list",
                  EchoDefinitions.__testBinaryListInput,
                  EchoDefinitions.__testBinaryListOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testBinaryListInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // A List<byte[]> holds references to arrays, so each element array is shared with the
            // provider just as in test_binary. The unchecked cast verifies neither the arrays nor
            // their count.
            List<byte[]> input = (List<byte[]>) extr.valueForField("input");
            EchoApiInterface.this.impl.testBinaryList(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testBinaryListOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestBinaryListApiMethod.this));
        }
    }

    /**
     * Serves test_uri_list.
     */
    private class TestUriListApiMethod extends ApiMethodSkeleton {
        public TestUriListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_uri_list",
                  EchoDefinitions.__testUriListInput,
                  EchoDefinitions.__testUriListOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testUriListInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // Elements are expected to be URI objects already built by the extractor; nothing in
            // this method parses or checks strings.
            List<URI> input = (List<URI>) extr.valueForField("input");
            EchoApiInterface.this.impl.testUriList(input,
                                                new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                     EchoDefinitions.__testUriListOutput,
                                                                     invocationContext,
                                                                     asyncHandle,
                                                                     TestUriListApiMethod.this));
        }
    }

    /**
     * Serves test_secret_list, a list of char arrays.
     */
    private class TestSecretListApiMethod extends ApiMethodSkeleton {
        public TestSecretListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_secret_list",
                  EchoDefinitions.__testSecretListInput,
                  EchoDefinitions.__testSecretListOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testSecretListInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // Each element is a separate char[] forwarded by reference; none is copied or cleared
            // here.
            List<char[]> input = (List<char[]>) extr.valueForField("input");
            EchoApiInterface.this.impl.testSecretList(input,
                                                new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                     EchoDefinitions.__testSecretListOutput,
                                                                     invocationContext,
                                                                     asyncHandle,
                                                                     TestSecretListApiMethod.this));
        }
    }

    /**
     * Serves test_date_time_list.
     */
    private class TestDateTimeListApiMethod extends ApiMethodSkeleton {
        public TestDateTimeListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_date_time_list",
                  EchoDefinitions.__testDateTimeListInput,
                  EchoDefinitions.__testDateTimeListOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testDateTimeListInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // Each Calendar element is mutable and is shared with the provider without copying.
            List<Calendar> input = (List<Calendar>) extr.valueForField("input");
            EchoApiInterface.this.impl.testDateTimeList(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testDateTimeListOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestDateTimeListApiMethod.this));
        }
    }

    /**
     * Serves test_enum_list.
     */
    private class TestEnumListApiMethod extends ApiMethodSkeleton {
        public TestEnumListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_enum_list",
                  EchoDefinitions.__testEnumListInput,
                  EchoDefinitions.__testEnumListOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testEnumListInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // Elements must be TestEnum instances for the provider's reads to succeed. The cast
            // itself checks only that a List arrived.
            List<TestEnum> input = (List<TestEnum>) extr.valueForField("input");
            EchoApiInterface.this.impl.testEnumList(input,
                                                new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                     EchoDefinitions.__testEnumListOutput,
                                                                     invocationContext,
                                                                     asyncHandle,
                                                                     TestEnumListApiMethod.this));
        }
    }

    /**
     * Serves test_id_list, whose Java type List<String> is the same as test_string_list.
     */
    private class TestIdListApiMethod extends ApiMethodSkeleton {
        public TestIdListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_id_list",
                  EchoDefinitions.__testIdListInput,
                  EchoDefinitions.__testIdListOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testIdListInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // Only the definitions and the provider method tell identifier lists from plain string
            // lists. In Java both are read and forwarded the same way.
            List<String> input = (List<String>) extr.valueForField("input");
            EchoApiInterface.this.impl.testIdList(input,
                                                new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                     EchoDefinitions.__testIdListOutput,
                                                                     invocationContext,
                                                                     asyncHandle,
                                                                     TestIdListApiMethod.this));
        }
    }

    /**
     * Serves test_structure_list, whose elements are TestStructureSimple binding objects.
     */
    private class TestStructureListApiMethod extends ApiMethodSkeleton {
        public TestStructureListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_structure_list",
                  EchoDefinitions.__testStructureListInput,
                  EchoDefinitions.__testStructureListOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStructureListInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // The cast expects the extractor to have turned each nested struct into a
            // TestStructureSimple. An element of another type fails only when the provider
            // accesses it.
            List<TestStructureSimple> input = (List<TestStructureSimple>) extr.valueForField("input");
            EchoApiInterface.this.impl.testStructureList(input,
                                                new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                     EchoDefinitions.__testStructureListOutput,
                                                                     invocationContext,
                                                                     asyncHandle,
                                                                     TestStructureListApiMethod.this));
        }
    }

    /**
     * Serves test_long_list_list, a list nested two levels deep.
     */
    private class TestLongListListApiMethod extends ApiMethodSkeleton {
        public TestLongListListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_long_list_list",
                  EchoDefinitions.__testLongListListInput,
                  EchoDefinitions.__testLongListListOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testLongListListInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // The cast checks neither the inner lists nor their Long elements. For example, [[1,
            // 2], [], [3]] is forwarded as one outer list of three inner lists, the middle one
            // empty.
            List<List<Long>> input = (List<List<Long>>) extr.valueForField("input");
            EchoApiInterface.this.impl.testLongListList(input,
                                                new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                     EchoDefinitions.__testLongListListOutput,
                                                                     invocationContext,
                                                                     asyncHandle,
                                                                     TestLongListListApiMethod.this));
        }
    }

    /**
     * Serves test_boolean_optional, the first of the operations whose argument types are boxed or
     * reference types that can hold null.
     */
    private class TestBooleanOptionalApiMethod extends ApiMethodSkeleton {
        public TestBooleanOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_boolean_optional",
                  EchoDefinitions.__testBooleanOptionalInput,
                  EchoDefinitions.__testBooleanOptionalOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testBooleanOptionalInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // Declared as Boolean, not boolean, so no unboxing happens. A null field value reaches
            // testBooleanOptional as null, where test_boolean would throw NullPointerException.
            Boolean input = (Boolean) extr.valueForField("input");
            EchoApiInterface.this.impl.testBooleanOptional(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testBooleanOptionalOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestBooleanOptionalApiMethod.this));
        }
    }

    /**
     * Serves test_string_optional.
     */
    private class TestStringOptionalApiMethod extends ApiMethodSkeleton {
        public TestStringOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_string_optional",
                  EchoDefinitions.__testStringOptionalInput,
                  EchoDefinitions.__testStringOptionalOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStringOptionalInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // String is already a reference type, so in Java this body matches test_string. Only
            // the definitions passed to the constructor and the provider method differ.
            String input = (String) extr.valueForField("input");
            EchoApiInterface.this.impl.testStringOptional(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testStringOptionalOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestStringOptionalApiMethod.this));
        }
    }

    /**
     * Serves test_long_optional.
     */
    private class TestLongOptionalApiMethod extends ApiMethodSkeleton {
        public TestLongOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_long_optional",
                  EchoDefinitions.__testLongOptionalInput,
                  EchoDefinitions.__testLongOptionalOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testLongOptionalInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // The boxed Long keeps null apart from 0L, which a primitive long cannot do. No
            // unboxing takes place before the provider call.
            Long input = (Long) extr.valueForField("input");
            EchoApiInterface.this.impl.testLongOptional(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testLongOptionalOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestLongOptionalApiMethod.this));
        }
    }

    /**
     * Serves test_double_optional.
     */
    private class TestDoubleOptionalApiMethod extends ApiMethodSkeleton {
        public TestDoubleOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_double_optional",
                  EchoDefinitions.__testDoubleOptionalInput,
                  EchoDefinitions.__testDoubleOptionalOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testDoubleOptionalInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // The boxed Double lets null stand apart from 0.0 and from NaN, since this method
            // never unboxes it.
            Double input = (Double) extr.valueForField("input");
            EchoApiInterface.this.impl.testDoubleOptional(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testDoubleOptionalOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestDoubleOptionalApiMethod.this));
        }
    }

    /**
     * Serves test_binary_optional.
     */
    private class TestBinaryOptionalApiMethod extends ApiMethodSkeleton {
        public TestBinaryOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_binary_optional",
                  EchoDefinitions.__testBinaryOptionalInput,
                  EchoDefinitions.__testBinaryOptionalOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testBinaryOptionalInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // This is the same cast as test_binary. Since arrays are references, null already fits
            // the declared type, and only the definitions and provider method differ.
            byte[] input = (byte[]) extr.valueForField("input");
            EchoApiInterface.this.impl.testBinaryOptional(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testBinaryOptionalOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestBinaryOptionalApiMethod.this));
        }
    }

    /**
     * Serves test_date_time_optional.
     */
    private class TestDateTimeOptionalApiMethod extends ApiMethodSkeleton {
        public TestDateTimeOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_date_time_optional",
                  EchoDefinitions.__testDateTimeOptionalInput,
                  EchoDefinitions.__testDateTimeOptionalOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testDateTimeOptionalInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // A null Calendar is forwarded as is; a present one is shared without copying, as in
            // test_date_time.
            Calendar input = (Calendar) extr.valueForField("input");
            EchoApiInterface.this.impl.testDateTimeOptional(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testDateTimeOptionalOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestDateTimeOptionalApiMethod.this));
        }
    }

    /**
     * Serves test_enum_optional.
     */
    private class TestEnumOptionalApiMethod extends ApiMethodSkeleton {
        public TestEnumOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_enum_optional",
                  EchoDefinitions.__testEnumOptionalInput,
                  EchoDefinitions.__testEnumOptionalOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testEnumOptionalInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // Enum constants are references, so a null TestEnum passes the cast and reaches the
            // provider unchanged.
            TestEnum input = (TestEnum) extr.valueForField("input");
            EchoApiInterface.this.impl.testEnumOptional(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testEnumOptionalOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestEnumOptionalApiMethod.this));
        }
    }

    /**
     * Serves test_uri_optional.
     */
    private class TestUriOptionalApiMethod extends ApiMethodSkeleton {
        public TestUriOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_uri_optional",
                  EchoDefinitions.__testUriOptionalInput,
                  EchoDefinitions.__testUriOptionalOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testUriOptionalInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // Casting null to URI always succeeds, so an absent value reaches the provider as
            // null.
            URI input = (URI) extr.valueForField("input");
            EchoApiInterface.this.impl.testUriOptional(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testUriOptionalOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestUriOptionalApiMethod.this));
        }
    }

    /**
     * Serves test_secret_optional.
     */
    private class TestSecretOptionalApiMethod extends ApiMethodSkeleton {
        public TestSecretOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_secret_optional",
                  EchoDefinitions.__testSecretOptionalInput,
                  EchoDefinitions.__testSecretOptionalOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testSecretOptionalInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // A null char[] passes the cast; a present array is forwarded uncopied, as in
            // test_secret.
            char[] input = (char[]) extr.valueForField("input");
            EchoApiInterface.this.impl.testSecretOptional(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testSecretOptionalOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestSecretOptionalApiMethod.this));
        }
    }

    /**
     * Serves test_id_optional.
     */
    private class TestIdOptionalApiMethod extends ApiMethodSkeleton {
        public TestIdOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_id_optional",
                  EchoDefinitions.__testIdOptionalInput,
                  EchoDefinitions.__testIdOptionalOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testIdOptionalInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // In Java this body matches test_id and test_string_optional; only its definitions and
            // provider method differ.
            String input = (String) extr.valueForField("input");
            EchoApiInterface.this.impl.testIdOptional(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testIdOptionalOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestIdOptionalApiMethod.this));
        }
    }

    /**
     * Serves test_structure_optional, passing a single TestStructureSimple or null.
     */
    private class TestStructureOptionalApiMethod extends ApiMethodSkeleton {
        public TestStructureOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_structure_optional",
                  EchoDefinitions.__testStructureOptionalInput,
                  EchoDefinitions.__testStructureOptionalOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStructureOptionalInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // A null structure passes the cast unchanged. A present one must already be a
            // TestStructureSimple, or ClassCastException is thrown before the provider is reached.
            TestStructureSimple input = (TestStructureSimple) extr.valueForField("input");
            EchoApiInterface.this.impl.testStructureOptional(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testStructureOptionalOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestStructureOptionalApiMethod.this));
        }
    }

    /**
     * Serves test_long_optional_list.
     */
    private class TestLongOptionalListApiMethod extends ApiMethodSkeleton {
        public TestLongOptionalListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_long_optional_list",
                  EchoDefinitions.__testLongOptionalListInput,
                  EchoDefinitions.__testLongOptionalListOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testLongOptionalListInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // Shares the Java type List<Long> with test_long_list and test_optional_long_list. The
            // three are told apart only by their definitions and provider methods, not by anything
            // in this body.
            List<Long> input = (List<Long>) extr.valueForField("input");
            EchoApiInterface.this.impl.testLongOptionalList(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testLongOptionalListOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestLongOptionalListApiMethod.this));
        }
    }

    /**
     * Serves test_structure_optional_list.
     */
    private class TestStructureOptionalListApiMethod extends ApiMethodSkeleton {
        public TestStructureOptionalListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_structure_optional_list",
                  EchoDefinitions.__testStructureOptionalListInput,
                  EchoDefinitions.__testStructureOptionalListOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStructureOptionalListInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // Null elements, if any, pass the unchecked cast unnoticed, as would elements of any
            // other type.
            List<TestStructureSimple> input = (List<TestStructureSimple>) extr.valueForField("input");
            EchoApiInterface.this.impl.testStructureOptionalList(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testStructureOptionalListOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestStructureOptionalListApiMethod.this));
        }
    }

    /**
     * Serves test_optional_long_list.
     */
    private class TestOptionalLongListApiMethod extends ApiMethodSkeleton {
        public TestOptionalLongListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_optional_long_list",
                  EchoDefinitions.__testOptionalLongListInput,
                  EchoDefinitions.__testOptionalLongListOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testOptionalLongListInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // A null for the whole list also passes the cast, so the provider may receive null
            // instead of a List.
            List<Long> input = (List<Long>) extr.valueForField("input");
            EchoApiInterface.this.impl.testOptionalLongList(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testOptionalLongListOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestOptionalLongListApiMethod.this));
        }
    }

    /**
     * Serves test_optional_string_list.
     */
    private class TestOptionalStringListApiMethod extends ApiMethodSkeleton {
        public TestOptionalStringListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_optional_string_list",
                  EchoDefinitions.__testOptionalStringListInput,
                  EchoDefinitions.__testOptionalStringListOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testOptionalStringListInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // Forwards either a List<String> or null, so an empty list and null stay distinct
            // values for the provider.
            List<String> input = (List<String>) extr.valueForField("input");
            EchoApiInterface.this.impl.testOptionalStringList(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testOptionalStringListOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestOptionalStringListApiMethod.this));
        }
    }

    /**
     * Serves test_optional_structure_list.
     */
    private class TestOptionalStructureListApiMethod extends ApiMethodSkeleton {
        public TestOptionalStructureListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_optional_structure_list",
                  EchoDefinitions.__testOptionalStructureListInput,
                  EchoDefinitions.__testOptionalStructureListOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testOptionalStructureListInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // Either the list or null is forwarded; elements are expected to be
            // TestStructureSimple objects, as in test_structure_list.
            List<TestStructureSimple> input = (List<TestStructureSimple>) extr.valueForField("input");
            EchoApiInterface.this.impl.testOptionalStructureList(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testOptionalStructureListOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestOptionalStructureListApiMethod.this));
        }
    }

    /**
     * Serves test_optional_long_list_list.
     */
    private class TestOptionalLongListListApiMethod extends ApiMethodSkeleton {
        public TestOptionalLongListListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_optional_long_list_list",
                  EchoDefinitions.__testOptionalLongListListInput,
                  EchoDefinitions.__testOptionalLongListListOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testOptionalLongListListInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // Combines the two-level nesting of test_long_list_list with an outer list that, being
            // a reference, may arrive as null, all through one unchecked cast.
            List<List<Long>> input = (List<List<Long>>) extr.valueForField("input");
            EchoApiInterface.this.impl.testOptionalLongListList(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testOptionalLongListListOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestOptionalLongListListApiMethod.this));
        }
    }

    /**
     * Serves test_structure with a TestStructureComplex argument.
     */
    private class TestStructureApiMethod extends ApiMethodSkeleton {
        public TestStructureApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_structure",
                  EchoDefinitions.__testStructureInput,
                  EchoDefinitions.__testStructureOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStructureInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // The cast checks only the outer object's type; the values of its own fields are
            // whatever the extractor built.
            TestStructureComplex input = (TestStructureComplex) extr.valueForField("input");
            EchoApiInterface.this.impl.testStructure(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testStructureOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestStructureApiMethod.this));
        }
    }

    /**
     * Serves test_nested_structure with a TestMultipleNestedStructures argument.
     */
    private class TestNestedStructureApiMethod extends ApiMethodSkeleton {
        public TestNestedStructureApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_nested_structure",
                  EchoDefinitions.__testNestedStructureInput,
                  EchoDefinitions.__testNestedStructureOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testNestedStructureInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // However deep the nesting, this method makes one valueForField call and sees only the
            // top-level object it returns.
            TestMultipleNestedStructures input = (TestMultipleNestedStructures) extr.valueForField("input");
            EchoApiInterface.this.impl.testNestedStructure(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testNestedStructureOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestNestedStructureApiMethod.this));
        }
    }

    /**
     * Serves test_standard_error, where a standard error type travels as ordinary input data.
     */
    private class TestStandardErrorApiMethod extends ApiMethodSkeleton {
        public TestStandardErrorApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_standard_error",
                  EchoDefinitions.__testStandardErrorInput,
                  EchoDefinitions.__testStandardErrorOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStandardErrorInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // InvalidArgument is an error binding type, yet here it is only read and forwarded;
            // nothing is thrown in this method.
            InvalidArgument input = (InvalidArgument) extr.valueForField("input");
            EchoApiInterface.this.impl.testStandardError(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testStandardErrorOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestStandardErrorApiMethod.this));
        }
    }

    /**
     * Serves test_standard_error_list.
     */
    private class TestStandardErrorListApiMethod extends ApiMethodSkeleton {
        public TestStandardErrorListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_standard_error_list",
                  EchoDefinitions.__testStandardErrorListInput,
                  EchoDefinitions.__testStandardErrorListOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStandardErrorListInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // A list of InvalidArgument values is forwarded like any other list, and the unchecked
            // cast does not inspect the elements.
            List<InvalidArgument> input = (List<InvalidArgument>) extr.valueForField("input");
            EchoApiInterface.this.impl.testStandardErrorList(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testStandardErrorListOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestStandardErrorListApiMethod.this));
        }
    }

    /**
     * Serves test_standard_error_optional. Its error type differs from the one used by the other
     * two error methods.
     */
    private class TestStandardErrorOptionalApiMethod extends ApiMethodSkeleton {
        public TestStandardErrorOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_standard_error_optional",
                  EchoDefinitions.__testStandardErrorOptionalInput,
                  EchoDefinitions.__testStandardErrorOptionalOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStandardErrorOptionalInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // The cast is to ResourceInUse rather than InvalidArgument. Since this is a reference
            // type, a null value is forwarded unchanged.
            ResourceInUse input = (ResourceInUse) extr.valueForField("input");
            EchoApiInterface.this.impl.testStandardErrorOptional(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testStandardErrorOptionalOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestStandardErrorOptionalApiMethod.this));
        }
    }

    /**
     * Serves test_structure_with_optional_lists.
     */
    private class TestStructureWithOptionalListsApiMethod extends ApiMethodSkeleton {
        public TestStructureWithOptionalListsApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_structure_with_optional_lists",
                  EchoDefinitions.__testStructureWithOptionalListsInput,
                  EchoDefinitions.__testStructureWithOptionalListsOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testStructureWithOptionalListsInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // The structure's list fields are not examined here. Whatever the extractor placed in
            // them reaches the provider inside the one TestStructureWithOptionalLists object.
            TestStructureWithOptionalLists input = (TestStructureWithOptionalLists) extr.valueForField("input");
            EchoApiInterface.this.impl.testStructureWithOptionalLists(input,
                                               new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                    EchoDefinitions.__testStructureWithOptionalListsOutput,
                                                                    invocationContext,
                                                                    asyncHandle,
                                                                    TestStructureWithOptionalListsApiMethod.this));
        }
    }

    /**
     * Serves test_empty_struct, the last operation registered by the constructor.
     */
    private class TestEmptyStructApiMethod extends ApiMethodSkeleton {
        public TestEmptyStructApiMethod() {
            super(EchoApiInterface.this.getIdentifier(),
                  "test_empty_struct",
                  EchoDefinitions.__testEmptyStructInput,
                  EchoDefinitions.__testEmptyStructOutput,
                  EchoApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 EchoDefinitions.__testEmptyStructInput,
                                                                 EchoApiInterface.this.getTypeConverter());
            // Even a structure with no fields goes through the same extract-and-cast path. A null
            // would be forwarded, since no unboxing occurs.
            EmptyStruct input = (EmptyStruct) extr.valueForField("input");
            EchoApiInterface.this.impl.testEmptyStruct(input,
                                                new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                                                                     EchoDefinitions.__testEmptyStructOutput,
                                                                     invocationContext,
                                                                     asyncHandle,
                                                                     TestEmptyStructApiMethod.this));
        }
    }

    /**
     * Creates an API interface instance using the default provider, which is
     * loaded by reflection.
     */
    public EchoApiInterface() {
        // The cast on null selects the Class overload. A bare null would match both one-argument
        // constructors and would not compile as ambiguous.
        this((Class<? extends EchoProvider>) null);
    }

    /**
     * Create an API interface instance using the passed API provider.
     *
     * @param implClass
     *            The class of API provider. If the class is null, the
     *            default provider is instantiated.
     */
    public EchoApiInterface(Class<? extends EchoProvider> implClass) {
        // createImplInstance must be static, because arguments to this(...) cannot use the
        // instance being built; it is not declared in this class. It receives the requested class,
        // the default provider's fully qualified class name and the interface the result must
        // implement. Its result then goes to the constructor below, which rejects null.
        this(createImplInstance(implClass, "com.vmware.vapi.test.impl.EchoImpl", EchoProvider.class));
    }

    /**
     * Specifies the api provider to be used. The provider must
     * implement {@link EchoProvider}.
     *
     * @param impl
     *            The provider implementation.
     */
    public EchoApiInterface(EchoProvider impl) {
        // Names the interface. Every nested method object is created after this call and reads the
        // identifier back through getIdentifier() in its own constructor.
        super("com.vmware.vapi.test.echo");
        // commons-lang Validate throws IllegalArgumentException on null, so no interface is built
        // without a provider. Both the reflective path and direct construction pass through this
        // check.
        Validate.notNull(impl);

        // The provider is stored before any method object is registered, so none can be invoked
        // while the field is still null.
        this.impl = impl;

        // Each call creates a fresh method object bound to this instance. Two interfaces built
        // with different providers therefore keep fully separate method objects.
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
        // This is the last of the 48 registrations. A new operation needs both a nested class and
        // a line here, because declaring the class alone registers nothing.
        registerMethod(new TestEmptyStructApiMethod());
    }
}
