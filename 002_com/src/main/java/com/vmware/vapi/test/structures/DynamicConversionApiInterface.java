/*
 * Routes incoming calls for the interface identified as
 * com.vmware.vapi.test.structures.dynamic_conversion to a DynamicConversionProvider. Construction
 * fixes the provider, then registers one ApiMethodSkeleton subclass per operation, and each of
 * these carries its wire name plus its input and output definitions from
 * DynamicConversionDefinitions. When a call arrives, that method's doInvoke unpacks the incoming
 * StructValue with a StructValueExtractor, casts the single named field to its binding type, and
 * calls the provider. Along with that value it passes a new AsyncContextImpl built from the output
 * definition, the invocation context and the async handle. The provider never sees raw
 * StructValues, and because doInvoke returns nothing, the outcome travels through that context and
 * handle.
 */
package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import org.apache.commons.lang.Validate;

/**
 * The skeleton superclass holds the interface identifier, the type converter and the registered
 * methods. This subclass only adds the provider and the per-operation dispatchers.
 */
public class DynamicConversionApiInterface
    extends ApiInterfaceSkeleton
{
    /**
     * Non-static inner class, so each instance reaches the outer object's identifier, type
     * converter and impl field. It must therefore be created from inside an outer instance, as the
     * constructor below does.
     */
    private class CreateApiMethod extends ApiMethodSkeleton {
        public CreateApiMethod() {
            // Passes the interface identifier, the wire name create, the input and output
            // definitions and the shared type converter. The wire name here must match the field
            // names and definitions used in doInvoke, or extraction fails.
            super(DynamicConversionApiInterface.this.getIdentifier(),
                "create",
                DynamicConversionDefinitions.__createInput,
                DynamicConversionDefinitions.__createOutput,
                DynamicConversionApiInterface.this.getTypeConverter(),
                null);
        }

        /**
         * Called with the already-received StructValue. It returns nothing itself; the provider
         * receives the handle wrapped in a context and uses that to report the outcome.
         */
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle)
        {
            // The extractor is given the same input definition that was registered in the
            // constructor, so field lookup and conversion follow the declared shape of this
            // operation.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                DynamicConversionDefinitions.__createInput, DynamicConversionApiInterface.this.getTypeConverter());
            // The field name create_params must equal the name in __createInput. The cast to
            // Structure throws ClassCastException if the converter yields another type.
            Structure createParams=(Structure)extr.valueForField("create_params");

            // impl is read at call time, not at construction, so every dispatcher uses the
            // provider set by the outer constructor.
            impl.create(
                    createParams,
                    new AsyncContextImpl(
                        DynamicConversionApiInterface.this.getTypeConverter(),
                        DynamicConversionDefinitions.__createOutput,
                        invocationContext,
                        asyncHandle,
                        this
            ));
        }
    }

    /**
     * Same dispatch pattern as CreateApiMethod, except the argument is the Input binding read from
     * the field named input.
     */
    private class AcceptSimpleStructApiMethod extends ApiMethodSkeleton {
        public AcceptSimpleStructApiMethod() {
            // The wire name accept_simple_struct pairs with the two __acceptSimpleStruct
            // definitions; changing one without the others breaks the lookup.
            super(DynamicConversionApiInterface.this.getIdentifier(),
                "accept_simple_struct",
                DynamicConversionDefinitions.__acceptSimpleStructInput,
                DynamicConversionDefinitions.__acceptSimpleStructOutput,
                DynamicConversionApiInterface.this.getTypeConverter(),
                null);
        }

        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle)
        {
            // Uses __acceptSimpleStructInput so the input field is converted by the rules declared
            // for this operation.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                DynamicConversionDefinitions.__acceptSimpleStructInput, DynamicConversionApiInterface.this.getTypeConverter());
            // Every acceptSimple dispatcher extracts the same field name, input, and casts it to
            // DynamicConversionTypes.Input; only the definition used to read it differs.
            DynamicConversionTypes.Input input=(DynamicConversionTypes.Input)extr.valueForField("input");

            // Hands the converted Input to the provider's matching method, with a context tied to
            // this operation's output definition.
            impl.acceptSimpleStruct(
                    input,
                    new AsyncContextImpl(
                        DynamicConversionApiInterface.this.getTypeConverter(),
                        DynamicConversionDefinitions.__acceptSimpleStructOutput,
                        invocationContext,
                        asyncHandle,
                        this
            ));
        }
    }

    /**
     * List variant; identical flow, bound to the __acceptSimpleList definitions.
     */
    private class AcceptSimpleListApiMethod extends ApiMethodSkeleton {
        public AcceptSimpleListApiMethod() {
            super(DynamicConversionApiInterface.this.getIdentifier(),
                "accept_simple_list",
                DynamicConversionDefinitions.__acceptSimpleListInput,
                DynamicConversionDefinitions.__acceptSimpleListOutput,
                DynamicConversionApiInterface.this.getTypeConverter(),
                null);
        }

        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle)
        {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                DynamicConversionDefinitions.__acceptSimpleListInput, DynamicConversionApiInterface.this.getTypeConverter());
            // Same input field and cast as the struct variant, read against the list input
            // definition.
            DynamicConversionTypes.Input input=(DynamicConversionTypes.Input)extr.valueForField("input");

            impl.acceptSimpleList(
                    input,
                    new AsyncContextImpl(
                        DynamicConversionApiInterface.this.getTypeConverter(),
                        DynamicConversionDefinitions.__acceptSimpleListOutput,
                        invocationContext,
                        asyncHandle,
                        this
            ));
        }
    }

    /**
     * Long variant; identical flow, bound to the __acceptSimpleLong definitions.
     */
    private class AcceptSimpleLongApiMethod extends ApiMethodSkeleton {
        public AcceptSimpleLongApiMethod() {
            super(DynamicConversionApiInterface.this.getIdentifier(),
                "accept_simple_long",
                DynamicConversionDefinitions.__acceptSimpleLongInput,
                DynamicConversionDefinitions.__acceptSimpleLongOutput,
                DynamicConversionApiInterface.this.getTypeConverter(),
                null);
        }

        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle)
        {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                DynamicConversionDefinitions.__acceptSimpleLongInput, DynamicConversionApiInterface.this.getTypeConverter());
            DynamicConversionTypes.Input input=(DynamicConversionTypes.Input)extr.valueForField("input");

            impl.acceptSimpleLong(
                    input,
                    new AsyncContextImpl(
                        DynamicConversionApiInterface.this.getTypeConverter(),
                        DynamicConversionDefinitions.__acceptSimpleLongOutput,
                        invocationContext,
                        asyncHandle,
                        this
            ));
        }
    }

    /**
     * Double variant; identical flow, bound to the __acceptSimpleDouble definitions.
     */
    private class AcceptSimpleDoubleApiMethod extends ApiMethodSkeleton {
        public AcceptSimpleDoubleApiMethod() {
            super(DynamicConversionApiInterface.this.getIdentifier(),
                "accept_simple_double",
                DynamicConversionDefinitions.__acceptSimpleDoubleInput,
                DynamicConversionDefinitions.__acceptSimpleDoubleOutput,
                DynamicConversionApiInterface.this.getTypeConverter(),
                null);
        }

        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle)
        {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                DynamicConversionDefinitions.__acceptSimpleDoubleInput, DynamicConversionApiInterface.this.getTypeConverter());
            DynamicConversionTypes.Input input=(DynamicConversionTypes.Input)extr.valueForField("input");

            impl.acceptSimpleDouble(
                    input,
                    new AsyncContextImpl(
                        DynamicConversionApiInterface.this.getTypeConverter(),
                        DynamicConversionDefinitions.__acceptSimpleDoubleOutput,
                        invocationContext,
                        asyncHandle,
                        this
            ));
        }
    }

    /**
     * Boolean variant; identical flow, bound to the __acceptSimpleBoolean definitions.
     */
    private class AcceptSimpleBooleanApiMethod extends ApiMethodSkeleton {
        public AcceptSimpleBooleanApiMethod() {
            super(DynamicConversionApiInterface.this.getIdentifier(),
                "accept_simple_boolean",
                DynamicConversionDefinitions.__acceptSimpleBooleanInput,
                DynamicConversionDefinitions.__acceptSimpleBooleanOutput,
                DynamicConversionApiInterface.this.getTypeConverter(),
                null);
        }

        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle)
        {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                DynamicConversionDefinitions.__acceptSimpleBooleanInput, DynamicConversionApiInterface.this.getTypeConverter());
            DynamicConversionTypes.Input input=(DynamicConversionTypes.Input)extr.valueForField("input");

            impl.acceptSimpleBoolean(
                    input,
                    new AsyncContextImpl(
                        DynamicConversionApiInterface.this.getTypeConverter(),
                        DynamicConversionDefinitions.__acceptSimpleBooleanOutput,
                        invocationContext,
                        asyncHandle,
                        this
            ));
        }
    }

    /**
     * Secret variant; identical flow, bound to the __acceptSimpleSecret definitions.
     */
    private class AcceptSimpleSecretApiMethod extends ApiMethodSkeleton {
        public AcceptSimpleSecretApiMethod() {
            super(DynamicConversionApiInterface.this.getIdentifier(),
                "accept_simple_secret",
                DynamicConversionDefinitions.__acceptSimpleSecretInput,
                DynamicConversionDefinitions.__acceptSimpleSecretOutput,
                DynamicConversionApiInterface.this.getTypeConverter(),
                null);
        }

        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle)
        {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                DynamicConversionDefinitions.__acceptSimpleSecretInput, DynamicConversionApiInterface.this.getTypeConverter());
            DynamicConversionTypes.Input input=(DynamicConversionTypes.Input)extr.valueForField("input");

            impl.acceptSimpleSecret(
                    input,
                    new AsyncContextImpl(
                        DynamicConversionApiInterface.this.getTypeConverter(),
                        DynamicConversionDefinitions.__acceptSimpleSecretOutput,
                        invocationContext,
                        asyncHandle,
                        this
            ));
        }
    }

    /**
     * Optional variant; identical flow, bound to the __acceptSimpleOptional definitions.
     */
    private class AcceptSimpleOptionalApiMethod extends ApiMethodSkeleton {
        public AcceptSimpleOptionalApiMethod() {
            super(DynamicConversionApiInterface.this.getIdentifier(),
                "accept_simple_optional",
                DynamicConversionDefinitions.__acceptSimpleOptionalInput,
                DynamicConversionDefinitions.__acceptSimpleOptionalOutput,
                DynamicConversionApiInterface.this.getTypeConverter(),
                null);
        }

        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle)
        {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                DynamicConversionDefinitions.__acceptSimpleOptionalInput, DynamicConversionApiInterface.this.getTypeConverter());
            DynamicConversionTypes.Input input=(DynamicConversionTypes.Input)extr.valueForField("input");

            impl.acceptSimpleOptional(
                    input,
                    new AsyncContextImpl(
                        DynamicConversionApiInterface.this.getTypeConverter(),
                        DynamicConversionDefinitions.__acceptSimpleOptionalOutput,
                        invocationContext,
                        asyncHandle,
                        this
            ));
        }
    }

    /**
     * Map variant; identical flow, bound to the __acceptSimpleMap definitions.
     */
    private class AcceptSimpleMapApiMethod extends ApiMethodSkeleton {
        public AcceptSimpleMapApiMethod() {
            super(DynamicConversionApiInterface.this.getIdentifier(),
                "accept_simple_map",
                DynamicConversionDefinitions.__acceptSimpleMapInput,
                DynamicConversionDefinitions.__acceptSimpleMapOutput,
                DynamicConversionApiInterface.this.getTypeConverter(),
                null);
        }

        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle)
        {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                DynamicConversionDefinitions.__acceptSimpleMapInput, DynamicConversionApiInterface.this.getTypeConverter());
            DynamicConversionTypes.Input input=(DynamicConversionTypes.Input)extr.valueForField("input");

            impl.acceptSimpleMap(
                    input,
                    new AsyncContextImpl(
                        DynamicConversionApiInterface.this.getTypeConverter(),
                        DynamicConversionDefinitions.__acceptSimpleMapOutput,
                        invocationContext,
                        asyncHandle,
                        this
            ));
        }
    }

    /**
     * Set variant; identical flow, bound to the __acceptSimpleSet definitions.
     */
    private class AcceptSimpleSetApiMethod extends ApiMethodSkeleton {
        public AcceptSimpleSetApiMethod() {
            super(DynamicConversionApiInterface.this.getIdentifier(),
                "accept_simple_set",
                DynamicConversionDefinitions.__acceptSimpleSetInput,
                DynamicConversionDefinitions.__acceptSimpleSetOutput,
                DynamicConversionApiInterface.this.getTypeConverter(),
                null);
        }

        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle)
        {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                DynamicConversionDefinitions.__acceptSimpleSetInput, DynamicConversionApiInterface.this.getTypeConverter());
            DynamicConversionTypes.Input input=(DynamicConversionTypes.Input)extr.valueForField("input");

            impl.acceptSimpleSet(
                    input,
                    new AsyncContextImpl(
                        DynamicConversionApiInterface.this.getTypeConverter(),
                        DynamicConversionDefinitions.__acceptSimpleSetOutput,
                        invocationContext,
                        asyncHandle,
                        this
            ));
        }
    }

    /**
     * Binary variant; identical flow, bound to the __acceptSimpleBinary definitions.
     */
    private class AcceptSimpleBinaryApiMethod extends ApiMethodSkeleton {
        public AcceptSimpleBinaryApiMethod() {
            super(DynamicConversionApiInterface.this.getIdentifier(),
                "accept_simple_binary",
                DynamicConversionDefinitions.__acceptSimpleBinaryInput,
                DynamicConversionDefinitions.__acceptSimpleBinaryOutput,
                DynamicConversionApiInterface.this.getTypeConverter(),
                null);
        }

        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle)
        {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                DynamicConversionDefinitions.__acceptSimpleBinaryInput, DynamicConversionApiInterface.this.getTypeConverter());
            DynamicConversionTypes.Input input=(DynamicConversionTypes.Input)extr.valueForField("input");

            // Last dispatcher. Like the others it creates a fresh AsyncContextImpl per call, so no
            // context is shared between invocations.
            impl.acceptSimpleBinary(
                    input,
                    new AsyncContextImpl(
                        DynamicConversionApiInterface.this.getTypeConverter(),
                        DynamicConversionDefinitions.__acceptSimpleBinaryOutput,
                        invocationContext,
                        asyncHandle,
                        this
            ));
        }
    }


    /**
     * Set once in the constructor and never reassigned here. All eleven dispatchers call into this
     * one provider.
     */
    private DynamicConversionProvider impl;

    /**
     * The cast of null to the Class type picks the Class constructor over the provider
     * constructor, which would otherwise be ambiguous for a bare null.
     */
    public DynamicConversionApiInterface() {
        this((Class<? extends DynamicConversionProvider>)null);
    }

    /**
     * Hands createImplInstance the given class, a fully qualified class name and the provider
     * interface. The result is cast to DynamicConversionProvider and passed to the main
     * constructor.
     */
    public DynamicConversionApiInterface(Class<? extends DynamicConversionProvider> implClass) {
        this((DynamicConversionProvider) createImplInstance(implClass, "com.vmware.vapi.test.structures.impl.DynamicConversionImpl",
                DynamicConversionProvider.class));
    }

    /**
     * Main constructor that both others reach. The order matters: identifier first, then provider,
     * then method registration.
     */
    public DynamicConversionApiInterface(DynamicConversionProvider impl) {
        // The superclass must have the identifier before any dispatcher is built, because each
        // dispatcher constructor reads getIdentifier().
        super("com.vmware.vapi.test.structures.dynamic_conversion");

        // commons-lang Validate.notNull throws IllegalArgumentException for a null provider, so a
        // dispatcher can never be registered without one.
        Validate.notNull(impl);
        this.impl = impl;

        // Registration follows the assignment of impl, so all eleven methods are in place only
        // once the provider is set. Adding an operation needs both a dispatcher class and a call
        // here.
        registerMethod(new CreateApiMethod());
        registerMethod(new AcceptSimpleStructApiMethod());
        registerMethod(new AcceptSimpleListApiMethod());
        registerMethod(new AcceptSimpleLongApiMethod());
        registerMethod(new AcceptSimpleDoubleApiMethod());
        registerMethod(new AcceptSimpleBooleanApiMethod());
        registerMethod(new AcceptSimpleSecretApiMethod());
        registerMethod(new AcceptSimpleOptionalApiMethod());
        registerMethod(new AcceptSimpleMapApiMethod());
        registerMethod(new AcceptSimpleSetApiMethod());
        // Last of the eleven registrations; there is one per declared dispatcher class.
        registerMethod(new AcceptSimpleBinaryApiMethod());

    }

}
