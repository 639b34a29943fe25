/*
 * Turns incoming structured values into calls on an EchoRecursiveProvider on the server side. The
 * constructor registers one method object per operation. When a method object is invoked, doInvoke
 * unpacks the "input" field of the incoming StructValue into its binding type, guided by that
 * operation's input definition. It then passes the value to the provider together with an
 * AsyncContextImpl. That context carries the operation's output type, the invocation context and
 * the async handle, so the provider reports its result through it rather than through a return
 * value. All three method objects share the outer instance's identifier, type converter and
 * provider.
 */
package com.vmware.vapi.test;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;
import com.vmware.vapi.test.EchoRecursiveTypes.TestStructureSelfRecursive;

import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * API call to echo test the various operation signatures.
 */
public class EchoRecursiveApiInterface extends ApiInterfaceSkeleton
{

    /**
     * Receives every dispatched call; it is assigned in the provider-taking constructor, which
     * first rejects null.
     */
    private EchoRecursiveProvider impl;

    /**
     * Handles "test_structure_self_recursive". The name and definitions given to super are the
     * same ones EchoRecursiveStub uses for this operation when building its MethodIdentifier and
     * input value.
     */
    private class TestStructureSelfRecursiveApiMethod extends ApiMethodSkeleton {

        public TestStructureSelfRecursiveApiMethod() {
            // A non-static inner class, because it reads the outer instance's identifier and
            // converter here and its provider in doInvoke.
            super(EchoRecursiveApiInterface.this.getIdentifier(),
                    "test_structure_self_recursive",
                    EchoRecursiveDefinitions.__testStructureSelfRecursiveInput,
                    EchoRecursiveDefinitions.__testStructureSelfRecursiveOutput,
                    EchoRecursiveApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(
                final InvocationContext invocationContext,
                final StructValue inStruct,
                final AsyncHandle<MethodResult> asyncHandle) {

            // The extractor reads inStruct against the operation's input definition, whose only
            // field is "input".
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    EchoRecursiveDefinitions.__testStructureSelfRecursiveInput,
                    EchoRecursiveApiInterface.this.getTypeConverter());
            // The cast fits because "input" resolves to the struct type bound to
            // TestStructureSelfRecursive.class.
            TestStructureSelfRecursive input = (TestStructureSelfRecursive)
                extr.valueForField("input");

            // Execute the operation
            EchoRecursiveApiInterface.this.impl.testStructureSelfRecursive(
                    input,
                    new AsyncContextImpl(EchoRecursiveApiInterface.this.getTypeConverter(),
                        EchoRecursiveDefinitions.__testStructureSelfRecursiveOutput,
                        invocationContext,
                        asyncHandle,
                        this));

            // Nothing is returned here; the provider's answer reaches the caller through the
            // context built above, which holds asyncHandle.
            return;
        }
    }


    /**
     * Optional variant: its input and output definitions wrap the structure in OptionalType, so
     * the provider may see no value.
     */
    private class TestStructureSelfRecursiveOptionalApiMethod extends ApiMethodSkeleton {

        public TestStructureSelfRecursiveOptionalApiMethod() {
            super(EchoRecursiveApiInterface.this.getIdentifier(),
                    "test_structure_self_recursive_optional",
                    EchoRecursiveDefinitions.__testStructureSelfRecursiveOptionalInput,
                    EchoRecursiveDefinitions.__testStructureSelfRecursiveOptionalOutput,
                    EchoRecursiveApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(
                final InvocationContext invocationContext,
                final StructValue inStruct,
                final AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    EchoRecursiveDefinitions.__testStructureSelfRecursiveOptionalInput,
                    EchoRecursiveApiInterface.this.getTypeConverter());
            // A null value passes this cast unchanged.
            TestStructureSelfRecursive input = (TestStructureSelfRecursive)
                extr.valueForField("input");

            // Execute the operation
            EchoRecursiveApiInterface.this.impl.testStructureSelfRecursiveOptional(
                    input,
                    new AsyncContextImpl(EchoRecursiveApiInterface.this.getTypeConverter(),
                        EchoRecursiveDefinitions.__testStructureSelfRecursiveOptionalOutput,
                        invocationContext,
                        asyncHandle,
                        this));

            return;
        }
    }


    /**
     * List variant: input and output are lists whose elements reference the recursive structure.
     */
    private class TestStructureSelfRecursiveListApiMethod extends ApiMethodSkeleton {

        public TestStructureSelfRecursiveListApiMethod() {
            super(EchoRecursiveApiInterface.this.getIdentifier(),
                    "test_structure_self_recursive_list",
                    EchoRecursiveDefinitions.__testStructureSelfRecursiveListInput,
                    EchoRecursiveDefinitions.__testStructureSelfRecursiveListOutput,
                    EchoRecursiveApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(
                final InvocationContext invocationContext,
                final StructValue inStruct,
                final AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    EchoRecursiveDefinitions.__testStructureSelfRecursiveListInput,
                    EchoRecursiveApiInterface.this.getTypeConverter());
            // The list's element type is not checked at runtime; it rests on the ListType in the
            // input definition.
            List<TestStructureSelfRecursive> input = (List<TestStructureSelfRecursive>)
                extr.valueForField("input");

            // Execute the operation
            EchoRecursiveApiInterface.this.impl.testStructureSelfRecursiveList(
                    input,
                    new AsyncContextImpl(EchoRecursiveApiInterface.this.getTypeConverter(),
                        EchoRecursiveDefinitions.__testStructureSelfRecursiveListOutput,
                        invocationContext,
                        asyncHandle,
                        this));

            return;
        }
    }


    /**
     * Delegates with no class, so createImplInstance receives only the default class name given in
     * the next constructor.
     */
    public EchoRecursiveApiInterface() {
        // The cast selects the Class constructor; a bare null would match both one-argument
        // constructors and fail to compile.
        this((Class<? extends EchoRecursiveProvider>) null);
    }

    public EchoRecursiveApiInterface(Class<? extends EchoRecursiveProvider> implClass) {
        // createImplInstance receives the caller's class, the fallback name
        // "com.vmware.vapi.test.impl.EchoRecursiveImpl" and EchoRecursiveProvider.class as the
        // expected type.
        this(createImplInstance(implClass, "com.vmware.vapi.test.impl.EchoRecursiveImpl",
                               EchoRecursiveProvider.class));
    }

    public EchoRecursiveApiInterface(EchoRecursiveProvider impl) {
        // This is the same interface name EchoRecursiveStub builds its InterfaceIdentifier from.
        super("com.vmware.vapi.test.echo_recursive");
        // Validate.notNull throws IllegalArgumentException for a null provider, before any method
        // is registered.
        Validate.notNull(impl);
        this.impl = impl;

        // Registration comes after impl is set; each method object reads impl only when it is
        // invoked.
        registerMethod(new TestStructureSelfRecursiveApiMethod());
        registerMethod(new TestStructureSelfRecursiveOptionalApiMethod());
        registerMethod(new TestStructureSelfRecursiveListApiMethod());
    }
}
