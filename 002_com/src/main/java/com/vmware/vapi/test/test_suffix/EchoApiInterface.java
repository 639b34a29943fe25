/*
 * Serves the echo operations through the vAPI server bindings by forwarding each call to one
 * EchoProvider. Every nested ApiMethodSkeleton subclass ties one operation name to its input and
 * output definitions, which come from the static import of EchoDefinitions. On doInvoke, each one
 * reads the "input" field from the request StructValue with a StructValueExtractor, casts it to
 * the Java type the provider expects, and calls the matching provider method. With that argument
 * it passes an AsyncContextImpl that carries the output definition, the caller's context and the
 * result handle. The constructor stores the shared provider in impl first and then registers one
 * instance of each method class. The method classes reach the outer getIdentifier and
 * getTypeConverter through EchoApiInterface.this.
 */
package com.vmware.vapi.test.test_suffix;

import static com.vmware.vapi.test.test_suffix.EchoDefinitions.*;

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
import com.vmware.vapi.test.test_suffix.EchoTypes.EmptyStruct;
import com.vmware.vapi.test.test_suffix.EchoTypes.TestEnum;
import com.vmware.vapi.test.test_suffix.EchoTypes.TestMultipleNestedStructures;
import com.vmware.vapi.test.test_suffix.EchoTypes.TestStructureComplex;
import com.vmware.vapi.test.test_suffix.EchoTypes.TestStructureSimple;
import com.vmware.vapi.test.test_suffix.EchoTypes.TestStructureWithOptionalLists;

import java.net.URI;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * API skeleton for Echo.
 */
public class EchoApiInterface extends ApiInterfaceSkeleton {
    /**
     * The single provider that every doInvoke forwards to. Only the EchoProvider constructor
     * assigns it, after a non-null check, so all registered method objects share this one
     * instance.
     */
    private EchoProvider impl;

    /**
     * Binds "test_void". The provider's testVoid receives no argument, only the async context
     * typed by __testVoidOutput.
     */
    private class TestVoidApiMethod extends ApiMethodSkeleton {

        public TestVoidApiMethod() {
            // Superclass arguments, in order: the outer interface identifier, the operation name,
            // the input and output definitions, the shared type converter, and a null final
            // argument. Every method class in this file passes them in this same shape.
            super(EchoApiInterface.this.getIdentifier(), "test_void", __testVoidInput, __testVoidOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        /**
         * Called with the already decoded request struct. It returns nothing because any result or
         * error is reported through the AsyncHandle that is wrapped into the context below.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Built with the same input definition that was given to super, so field lookups
            // follow the declared input types and use the outer type converter.
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testVoidInput, EchoApiInterface.this.getTypeConverter());

            // The context bundles the converter, the output definition, the caller's invocation
            // context, the result handle and this method object. The provider completes the call
            // through this context, not through a return value.
            impl.testVoid(new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testVoidOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_boolean". The request's "input" field reaches the provider's testBoolean as a
     * primitive boolean.
     */
    private class TestBooleanApiMethod extends ApiMethodSkeleton {

        public TestBooleanApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_boolean", __testBooleanInput, __testBooleanOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Each doInvoke creates a fresh extractor for its own request, so no extraction state
            // is shared between calls.
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testBooleanInput, EchoApiInterface.this.getTypeConverter());

            // The cast to Boolean is auto-unboxed into a primitive. A null from valueForField
            // would therefore throw NullPointerException on this line, before the provider runs.
            // The optional variant keeps the boxed type to avoid this.
            boolean input = (Boolean) extr.valueForField("input");

            impl.testBoolean(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testBooleanOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_string". The field value is passed to testString as a String reference,
     * unchanged.
     */
    private class TestStringApiMethod extends ApiMethodSkeleton {

        public TestStringApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_string", __testStringInput, __testStringOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testStringInput, EchoApiInterface.this.getTypeConverter());

            // A reference cast keeps a null as null, so unlike the boolean case no unboxing
            // failure can happen here. A value of another runtime type fails with
            // ClassCastException.
            String input = (String) extr.valueForField("input");

            impl.testString(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testStringOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_long". The declared input type must arrive from the extractor as a
     * java.lang.Long for the cast below to succeed.
     */
    private class TestLongApiMethod extends ApiMethodSkeleton {

        public TestLongApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_long", __testLongInput, __testLongOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testLongInput, EchoApiInterface.this.getTypeConverter());

            // Casting to Long and unboxing to long means an Integer or a null from the extractor
            // would fail here. The Integer case throws ClassCastException and the null case throws
            // NullPointerException.
            long input = (Long) extr.valueForField("input");

            impl.testLong(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testLongOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_double". The value is forwarded as a primitive double.
     */
    private class TestDoubleApiMethod extends ApiMethodSkeleton {

        public TestDoubleApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_double", __testDoubleInput, __testDoubleOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testDoubleInput, EchoApiInterface.this.getTypeConverter());

            // The cast requires a java.lang.Double object; a Float would not pass. As with the
            // other primitives, unboxing a null would throw before testDouble is called.
            double input = (Double) extr.valueForField("input");

            impl.testDouble(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testDoubleOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_binary". The byte array found in the request field is handed over as-is.
     */
    private class TestBinaryApiMethod extends ApiMethodSkeleton {

        public TestBinaryApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_binary", __testBinaryInput, __testBinaryOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testBinaryInput, EchoApiInterface.this.getTypeConverter());

            // This code does not copy the array; the provider receives the same byte[] reference
            // that valueForField returned.
            byte[] input = (byte[]) extr.valueForField("input");

            impl.testBinary(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testBinaryOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_opaque". The payload stays in the data-model form instead of being bound to a
     * Java type.
     */
    private class TestOpaqueApiMethod extends ApiMethodSkeleton {

        public TestOpaqueApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_opaque", __testOpaqueInput, __testOpaqueOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testOpaqueInput, EchoApiInterface.this.getTypeConverter());

            // The field is cast to DataValue rather than to a bound Java class, so the provider
            // sees the data-model value itself and must inspect its kind on its own.
            DataValue input = (DataValue) extr.valueForField("input");

            impl.testOpaque(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testOpaqueOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_date_time". The timestamp field is delivered to the provider as a
     * java.util.Calendar.
     */
    private class TestDateTimeApiMethod extends ApiMethodSkeleton {

        public TestDateTimeApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_date_time", __testDateTimeInput, __testDateTimeOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testDateTimeInput, EchoApiInterface.this.getTypeConverter());

            // Calendar is mutable, and this code passes the extracted instance straight to
            // testDateTime.
            Calendar input = (Calendar) extr.valueForField("input");

            impl.testDateTime(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testDateTimeOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_uri". The field value is given to testUri as a java.net.URI object.
     */
    private class TestUriApiMethod extends ApiMethodSkeleton {

        public TestUriApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_uri", __testUriInput, __testUriOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testUriInput, EchoApiInterface.this.getTypeConverter());

            // Only the reference type is checked here; this method adds no URI validation beyond
            // whatever produced the object.
            URI input = (URI) extr.valueForField("input");

            impl.testUri(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testUriOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_secret". The secret travels to the provider as a char[].
     */
    private class TestSecretApiMethod extends ApiMethodSkeleton {

        public TestSecretApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_secret", __testSecretInput, __testSecretOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testSecretInput, EchoApiInterface.this.getTypeConverter());

            // The cast is to char[], not to String, and the array reference is forwarded directly.
            char[] input = (char[]) extr.valueForField("input");

            impl.testSecret(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testSecretOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_enum". The value becomes a TestEnum constant from EchoTypes before it reaches
     * the provider.
     */
    private class TestEnumApiMethod extends ApiMethodSkeleton {

        public TestEnumApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_enum", __testEnumInput, __testEnumOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testEnumInput, EchoApiInterface.this.getTypeConverter());

            // The cast requires the extractor to have produced a TestEnum instance for this field;
            // any other runtime type fails with ClassCastException.
            TestEnum input = (TestEnum) extr.valueForField("input");

            impl.testEnum(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testEnumOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_id". Its Java shape matches test_string; the difference lies only in the
     * __testIdInput and __testIdOutput definitions.
     */
    private class TestIdApiMethod extends ApiMethodSkeleton {

        public TestIdApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_id", __testIdInput, __testIdOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testIdInput, EchoApiInterface.this.getTypeConverter());

            // The identifier is read as a plain String, so the provider gets no separate
            // identifier type from this class.
            String input = (String) extr.valueForField("input");

            impl.testId(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testIdOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_boolean_list". The request list is forwarded to testBooleanList.
     */
    private class TestBooleanListApiMethod extends ApiMethodSkeleton {

        public TestBooleanListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_boolean_list", __testBooleanListInput, __testBooleanListOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testBooleanListInput, EchoApiInterface.this.getTypeConverter());

            // Generic casts are unchecked because of erasure. At runtime only the List type is
            // verified, so a wrong element type would surface later, as ClassCastException when
            // the provider reads an element.
            List<Boolean> input = (List<Boolean>) extr.valueForField("input");

            impl.testBooleanList(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testBooleanListOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_string_list". It forwards a List<String> built from the request.
     */
    private class TestStringListApiMethod extends ApiMethodSkeleton {

        public TestStringListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_string_list", __testStringListInput, __testStringListOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testStringListInput, EchoApiInterface.this.getTypeConverter());

            // The unchecked List<String> cast trusts the extractor to have applied
            // __testStringListInput. Elements are not checked here.
            List<String> input = (List<String>) extr.valueForField("input");

            impl.testStringList(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testStringListOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_long_list". The list reaches testLongList with boxed Long elements.
     */
    private class TestLongListApiMethod extends ApiMethodSkeleton {

        public TestLongListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_long_list", __testLongListInput, __testLongListOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testLongListInput, EchoApiInterface.this.getTypeConverter());

            // The list keeps boxed Long elements, so this code performs no per-element unboxing
            // and a null element would not fail here.
            List<Long> input = (List<Long>) extr.valueForField("input");

            impl.testLongList(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testLongListOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_double_list". The list of Double values passes through unchanged.
     */
    private class TestDoubleListApiMethod extends ApiMethodSkeleton {

        public TestDoubleListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_double_list", __testDoubleListInput, __testDoubleListOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testDoubleListInput, EchoApiInterface.this.getTypeConverter());

            // Like the other list methods, this does not inspect or copy the list before
            // forwarding it.
            List<Double> input = (List<Double>) extr.valueForField("input");

            impl.testDoubleList(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testDoubleListOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_binary_list". Each element of the forwarded list is a byte[].
     */
    private class TestBinaryListApiMethod extends ApiMethodSkeleton {

        public TestBinaryListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_binary_list", __testBinaryListInput, __testBinaryListOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testBinaryListInput, EchoApiInterface.this.getTypeConverter());

            // The cast only checks that the value is a List. Whether each element is really a
            // byte[] is left to the provider's own use of the list.
            List<byte[]> input = (List<byte[]>) extr.valueForField("input");

            impl.testBinaryList(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testBinaryListOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_uri_list". The list elements are java.net.URI objects.
     */
    private class TestUriListApiMethod extends ApiMethodSkeleton {

        public TestUriListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_uri_list", __testUriListInput, __testUriListOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testUriListInput, EchoApiInterface.this.getTypeConverter());

            // The forwarded list is the one returned by valueForField; nothing here copies or
            // wraps it.
            List<URI> input = (List<URI>) extr.valueForField("input");

            impl.testUriList(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testUriListOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_secret_list". Each secret in the list is carried as a char[].
     */
    private class TestSecretListApiMethod extends ApiMethodSkeleton {

        public TestSecretListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_secret_list", __testSecretListInput, __testSecretListOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testSecretListInput, EchoApiInterface.this.getTypeConverter());

            // The element type char[] mirrors the single-secret method, so the provider handles
            // both shapes with the same element type.
            List<char[]> input = (List<char[]>) extr.valueForField("input");

            impl.testSecretList(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testSecretListOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_date_time_list". The timestamps in the list are java.util.Calendar objects.
     */
    private class TestDateTimeListApiMethod extends ApiMethodSkeleton {

        public TestDateTimeListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_date_time_list", __testDateTimeListInput, __testDateTimeListOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testDateTimeListInput, EchoApiInterface.this.getTypeConverter());

            // The unchecked cast defers element type checks until the provider first reads a
            // Calendar from the list.
            List<Calendar> input = (List<Calendar>) extr.valueForField("input");

            impl.testDateTimeList(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testDateTimeListOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_enum_list". The list elements are TestEnum constants.
     */
    private class TestEnumListApiMethod extends ApiMethodSkeleton {

        public TestEnumListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_enum_list", __testEnumListInput, __testEnumListOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testEnumListInput, EchoApiInterface.this.getTypeConverter());

            // A list holding anything other than TestEnum values would pass this cast and fail
            // only when an element is used as a TestEnum.
            List<TestEnum> input = (List<TestEnum>) extr.valueForField("input");

            impl.testEnumList(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testEnumListOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_id_list". Its Java shape matches test_string_list; only the definitions differ.
     */
    private class TestIdListApiMethod extends ApiMethodSkeleton {

        public TestIdListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_id_list", __testIdListInput, __testIdListOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testIdListInput, EchoApiInterface.this.getTypeConverter());

            // Identifiers are again plain Strings, so List<String> is cast here just as in the
            // string list method.
            List<String> input = (List<String>) extr.valueForField("input");

            impl.testIdList(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testIdListOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_structure_list". The list carries TestStructureSimple values from EchoTypes.
     */
    private class TestStructureListApiMethod extends ApiMethodSkeleton {

        public TestStructureListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_structure_list", __testStructureListInput, __testStructureListOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testStructureListInput, EchoApiInterface.this.getTypeConverter());

            // The elements are expected as bound TestStructureSimple objects, not as StructValue.
            // Where they were converted is not visible in this class.
            List<TestStructureSimple> input = (List<TestStructureSimple>) extr.valueForField("input");

            impl.testStructureList(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testStructureListOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_long_list_list". The input is a list whose elements are themselves lists of
     * Long.
     */
    private class TestLongListListApiMethod extends ApiMethodSkeleton {

        public TestLongListListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_long_list_list", __testLongListListInput, __testLongListListOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testLongListListInput, EchoApiInterface.this.getTypeConverter());

            // Erasure means neither the outer nor the inner lists are element-checked here. For
            // example, [[1, 2], [3]] would reach the provider as two List<Long> entries,
            // unverified until read.
            List<List<Long>> input = (List<List<Long>>) extr.valueForField("input");

            impl.testLongListList(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testLongListListOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_boolean_optional". Unlike test_boolean, the value stays boxed.
     */
    private class TestBooleanOptionalApiMethod extends ApiMethodSkeleton {

        public TestBooleanOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_boolean_optional", __testBooleanOptionalInput, __testBooleanOptionalOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testBooleanOptionalInput, EchoApiInterface.this.getTypeConverter());

            // Keeping the Boolean boxed lets a null from the extractor pass through to
            // testBooleanOptional without the NullPointerException the primitive version would
            // raise.
            Boolean input = (Boolean) extr.valueForField("input");

            impl.testBooleanOptional(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testBooleanOptionalOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_string_optional". In Java it has the same shape as test_string, because a String
     * field can already hold null.
     */
    private class TestStringOptionalApiMethod extends ApiMethodSkeleton {

        public TestStringOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_string_optional", __testStringOptionalInput, __testStringOptionalOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testStringOptionalInput, EchoApiInterface.this.getTypeConverter());

            // The optional and required string variants differ only in the definitions handed to
            // super and to the extractor.
            String input = (String) extr.valueForField("input");

            impl.testStringOptional(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testStringOptionalOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_long_optional". The value is forwarded as a nullable Long.
     */
    private class TestLongOptionalApiMethod extends ApiMethodSkeleton {

        public TestLongOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_long_optional", __testLongOptionalInput, __testLongOptionalOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testLongOptionalInput, EchoApiInterface.this.getTypeConverter());

            // There is no unboxing here, so a null result reaches testLongOptional as null instead
            // of failing on this line.
            Long input = (Long) extr.valueForField("input");

            impl.testLongOptional(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testLongOptionalOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_double_optional". The value is forwarded as a nullable Double.
     */
    private class TestDoubleOptionalApiMethod extends ApiMethodSkeleton {

        public TestDoubleOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_double_optional", __testDoubleOptionalInput, __testDoubleOptionalOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testDoubleOptionalInput, EchoApiInterface.this.getTypeConverter());

            // The boxed Double lets null pass through, unlike the primitive double used for
            // test_double.
            Double input = (Double) extr.valueForField("input");

            impl.testDoubleOptional(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testDoubleOptionalOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_binary_optional". Its Java type, byte[], is the same as the required binary
     * method.
     */
    private class TestBinaryOptionalApiMethod extends ApiMethodSkeleton {

        public TestBinaryOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_binary_optional", __testBinaryOptionalInput, __testBinaryOptionalOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testBinaryOptionalInput, EchoApiInterface.this.getTypeConverter());

            // An array reference can already be null, so this differs from test_binary only in the
            // definitions it uses.
            byte[] input = (byte[]) extr.valueForField("input");

            impl.testBinaryOptional(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testBinaryOptionalOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_date_time_optional". The value reaches the provider as a Calendar that may be
     * null.
     */
    private class TestDateTimeOptionalApiMethod extends ApiMethodSkeleton {

        public TestDateTimeOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_date_time_optional", __testDateTimeOptionalInput, __testDateTimeOptionalOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testDateTimeOptionalInput, EchoApiInterface.this.getTypeConverter());

            // The cast to Calendar keeps null as null, so nothing here needs special handling for
            // an absent value.
            Calendar input = (Calendar) extr.valueForField("input");

            impl.testDateTimeOptional(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testDateTimeOptionalOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_enum_optional". The same TestEnum type is used as for the required enum method.
     */
    private class TestEnumOptionalApiMethod extends ApiMethodSkeleton {

        public TestEnumOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_enum_optional", __testEnumOptionalInput, __testEnumOptionalOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testEnumOptionalInput, EchoApiInterface.this.getTypeConverter());

            // A null passes the reference cast unchanged, so this method behaves like test_enum at
            // the Java level.
            TestEnum input = (TestEnum) extr.valueForField("input");

            impl.testEnumOptional(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testEnumOptionalOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_uri_optional". The value is forwarded as a URI that may be null.
     */
    private class TestUriOptionalApiMethod extends ApiMethodSkeleton {

        public TestUriOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_uri_optional", __testUriOptionalInput, __testUriOptionalOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testUriOptionalInput, EchoApiInterface.this.getTypeConverter());

            // Only the definitions __testUriOptionalInput and __testUriOptionalOutput separate
            // this from the required URI method.
            URI input = (URI) extr.valueForField("input");

            impl.testUriOptional(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testUriOptionalOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_secret_optional". The secret is still forwarded as a char[].
     */
    private class TestSecretOptionalApiMethod extends ApiMethodSkeleton {

        public TestSecretOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_secret_optional", __testSecretOptionalInput, __testSecretOptionalOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testSecretOptionalInput, EchoApiInterface.this.getTypeConverter());

            // The char[] cast passes a null reference through unchanged.
            char[] input = (char[]) extr.valueForField("input");

            impl.testSecretOptional(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testSecretOptionalOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_id_optional". The identifier is forwarded as a String that may be null.
     */
    private class TestIdOptionalApiMethod extends ApiMethodSkeleton {

        public TestIdOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_id_optional", __testIdOptionalInput, __testIdOptionalOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testIdOptionalInput, EchoApiInterface.this.getTypeConverter());

            // This matches test_id in Java terms; optionality exists only in the definitions given
            // to super and the extractor.
            String input = (String) extr.valueForField("input");

            impl.testIdOptional(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testIdOptionalOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_structure_optional". The single TestStructureSimple may be absent.
     */
    private class TestStructureOptionalApiMethod extends ApiMethodSkeleton {

        public TestStructureOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_structure_optional", __testStructureOptionalInput, __testStructureOptionalOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testStructureOptionalInput, EchoApiInterface.this.getTypeConverter());

            // A null structure passes the cast and reaches testStructureOptional as null.
            TestStructureSimple input = (TestStructureSimple) extr.valueForField("input");

            impl.testStructureOptional(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testStructureOptionalOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_long_optional_list". The Java type is List<Long>, and each element is a boxed
     * Long, which leaves room for null entries.
     */
    private class TestLongOptionalListApiMethod extends ApiMethodSkeleton {

        public TestLongOptionalListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_long_optional_list", __testLongOptionalListInput, __testLongOptionalListOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testLongOptionalListInput, EchoApiInterface.this.getTypeConverter());

            // This cast is the same as in test_optional_long_list. The two operations differ only
            // in their definitions, for example __testLongOptionalListInput here versus
            // __testOptionalLongListInput there.
            List<Long> input = (List<Long>) extr.valueForField("input");

            impl.testLongOptionalList(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testLongOptionalListOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_structure_optional_list". The list elements are TestStructureSimple references,
     * each of which may be null.
     */
    private class TestStructureOptionalListApiMethod extends ApiMethodSkeleton {

        public TestStructureOptionalListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_structure_optional_list", __testStructureOptionalListInput, __testStructureOptionalListOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testStructureOptionalListInput, EchoApiInterface.this.getTypeConverter());

            // It uses the same Java type as test_structure_list and test_optional_structure_list,
            // so the input definition decides which shape is accepted.
            List<TestStructureSimple> input = (List<TestStructureSimple>) extr.valueForField("input");

            impl.testStructureOptionalList(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testStructureOptionalListOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_optional_long_list". The whole list may be absent, not just its elements.
     */
    private class TestOptionalLongListApiMethod extends ApiMethodSkeleton {

        public TestOptionalLongListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_optional_long_list", __testOptionalLongListInput, __testOptionalLongListOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testOptionalLongListInput, EchoApiInterface.this.getTypeConverter());

            // A null list passes the cast and reaches testOptionalLongList as null. Any elements
            // present are not checked here.
            List<Long> input = (List<Long>) extr.valueForField("input");

            impl.testOptionalLongList(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testOptionalLongListOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_optional_string_list". It forwards a List<String> that may itself be null.
     */
    private class TestOptionalStringListApiMethod extends ApiMethodSkeleton {

        public TestOptionalStringListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_optional_string_list", __testOptionalStringListInput, __testOptionalStringListOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testOptionalStringListInput, EchoApiInterface.this.getTypeConverter());

            // This uses the same unchecked cast as test_string_list; the optional wrapping exists
            // only in __testOptionalStringListInput.
            List<String> input = (List<String>) extr.valueForField("input");

            impl.testOptionalStringList(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testOptionalStringListOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_optional_structure_list". The list of TestStructureSimple may be absent as a
     * whole.
     */
    private class TestOptionalStructureListApiMethod extends ApiMethodSkeleton {

        public TestOptionalStructureListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_optional_structure_list", __testOptionalStructureListInput, __testOptionalStructureListOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testOptionalStructureListInput, EchoApiInterface.this.getTypeConverter());

            // The cast does not tell a missing list from an empty one; the provider sees null or a
            // List, whichever the extractor returned.
            List<TestStructureSimple> input = (List<TestStructureSimple>) extr.valueForField("input");

            impl.testOptionalStructureList(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testOptionalStructureListOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_optional_long_list_list". It accepts a possibly absent list of lists of Long.
     */
    private class TestOptionalLongListListApiMethod extends ApiMethodSkeleton {

        public TestOptionalLongListListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_optional_long_list_list", __testOptionalLongListListInput, __testOptionalLongListListOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testOptionalLongListListInput, EchoApiInterface.this.getTypeConverter());

            // This is the same nested unchecked cast as test_long_list_list, with null allowed for
            // the outer list.
            List<List<Long>> input = (List<List<Long>>) extr.valueForField("input");

            impl.testOptionalLongListList(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testOptionalLongListListOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_structure". The input is a TestStructureComplex rather than the simple structure
     * type.
     */
    private class TestStructureApiMethod extends ApiMethodSkeleton {

        public TestStructureApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_structure", __testStructureInput, __testStructureOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testStructureInput, EchoApiInterface.this.getTypeConverter());

            // The extractor must yield a TestStructureComplex instance; a simple structure would
            // throw ClassCastException here.
            TestStructureComplex input = (TestStructureComplex) extr.valueForField("input");

            impl.testStructure(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testStructureOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_nested_structure". The argument is a TestMultipleNestedStructures value.
     */
    private class TestNestedStructureApiMethod extends ApiMethodSkeleton {

        public TestNestedStructureApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_nested_structure", __testNestedStructureInput, __testNestedStructureOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testNestedStructureInput, EchoApiInterface.this.getTypeConverter());

            // Only the outer type is cast here. Any structures nested inside are whatever the
            // extractor built, and this method does not walk them.
            TestMultipleNestedStructures input = (TestMultipleNestedStructures) extr.valueForField("input");

            impl.testNestedStructure(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testNestedStructureOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_standard_error". The argument is an InvalidArgument value that arrives as data.
     */
    private class TestStandardErrorApiMethod extends ApiMethodSkeleton {

        public TestStandardErrorApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_standard_error", __testStandardErrorInput, __testStandardErrorOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testStandardErrorInput, EchoApiInterface.this.getTypeConverter());

            // The error object is cast and passed to testStandardError as an ordinary argument.
            // Nothing in this method throws it.
            InvalidArgument input = (InvalidArgument) extr.valueForField("input");

            impl.testStandardError(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testStandardErrorOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_standard_error_list". The argument is a list of InvalidArgument values.
     */
    private class TestStandardErrorListApiMethod extends ApiMethodSkeleton {

        public TestStandardErrorListApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_standard_error_list", __testStandardErrorListInput, __testStandardErrorListOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testStandardErrorListInput, EchoApiInterface.this.getTypeConverter());

            // As with the other lists, the element type is not checked until the provider reads an
            // element.
            List<InvalidArgument> input = (List<InvalidArgument>) extr.valueForField("input");

            impl.testStandardErrorList(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testStandardErrorListOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_standard_error_optional". It carries a ResourceInUse rather than
     * InvalidArgument.
     */
    private class TestStandardErrorOptionalApiMethod extends ApiMethodSkeleton {

        public TestStandardErrorOptionalApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_standard_error_optional", __testStandardErrorOptionalInput, __testStandardErrorOptionalOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testStandardErrorOptionalInput, EchoApiInterface.this.getTypeConverter());

            // The cast target differs from the other standard error methods, so a request holding
            // an InvalidArgument here would throw ClassCastException.
            ResourceInUse input = (ResourceInUse) extr.valueForField("input");

            impl.testStandardErrorOptional(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testStandardErrorOptionalOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_structure_with_optional_lists". The argument is a TestStructureWithOptionalLists
     * value.
     */
    private class TestStructureWithOptionalListsApiMethod extends ApiMethodSkeleton {

        public TestStructureWithOptionalListsApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_structure_with_optional_lists", __testStructureWithOptionalListsInput, __testStructureWithOptionalListsOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testStructureWithOptionalListsInput, EchoApiInterface.this.getTypeConverter());

            // Any absent lists inside the structure are whatever the extractor produced. This
            // method forwards the structure without looking at its fields.
            TestStructureWithOptionalLists input = (TestStructureWithOptionalLists) extr.valueForField("input");

            impl.testStructureWithOptionalLists(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testStructureWithOptionalListsOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "test_empty_struct". The argument is an EmptyStruct instance.
     */
    private class TestEmptyStructApiMethod extends ApiMethodSkeleton {

        public TestEmptyStructApiMethod() {
            super(EchoApiInterface.this.getIdentifier(), "test_empty_struct", __testEmptyStructInput, __testEmptyStructOutput,
                    EchoApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testEmptyStructInput, EchoApiInterface.this.getTypeConverter());

            // Even a structure with no fields is read through the same "input" field lookup as
            // every other operation.
            EmptyStruct input = (EmptyStruct) extr.valueForField("input");

            impl.testEmptyStruct(input, new AsyncContextImpl(EchoApiInterface.this.getTypeConverter(),
                __testEmptyStructOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * The cast is needed because both one-argument constructors take reference types, so a bare
     * this(null) would be ambiguous. The cast selects the Class overload.
     */
    public EchoApiInterface() {
        this((Class<? extends EchoProvider>) null);
    }

    /**
     * Passes implClass, a fully qualified implementation class name and EchoProvider.class to
     * createImplInstance. The provider it returns goes to the main constructor, where it is
     * null-checked.
     */
    public EchoApiInterface(Class<? extends EchoProvider> implClass) {
        this(createImplInstance(implClass,
                "com.vmware.vapi.test.test_suffix.impl.EchoImpl",
                EchoProvider.class));
    }

    public EchoApiInterface(EchoProvider impl) {
        // The identifier string given to super is the interface id. Every method class later reads
        // it back through getIdentifier when it calls its own super constructor.
        super("com.vmware.vapi.test.echo");
        // Commons Lang Validate.notNull throws IllegalArgumentException for a null provider, so
        // construction fails before any method is registered.
        Validate.notNull(impl);

        // impl is assigned before any registration. Dispatch through doInvoke therefore always
        // finds the provider set on objects built by this constructor.
        this.impl = impl;
        // Each new method object calls getIdentifier and getTypeConverter on this outer instance
        // from its own constructor, so these registrations must follow the super call. A method
        // class becomes part of this interface only through a registerMethod line here; adding an
        // operation needs both a class and a line.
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
