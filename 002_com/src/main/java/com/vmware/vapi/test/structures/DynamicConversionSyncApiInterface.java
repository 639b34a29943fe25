/*
 * Exposes the dynamic_conversion operations on the server side, with each of its eleven operations
 * implemented as a private ApiMethodSkeleton subclass that the implementation-object constructor
 * registers. When an operation is invoked, its doInvoke reads the single argument out of the
 * incoming StructValue. It uses that operation's input definition from
 * DynamicConversionDefinitions and the interface's type converter, then forwards the argument with
 * the InvocationContext to the matching DynamicConversionSyncProvider method. None of the
 * operations has a result, so a normal return is reported through the AsyncHandle as a void
 * result, and a RuntimeException from the provider as an error result. The other two constructors
 * only choose or build the provider and then delegate to the implementation-object constructor.
 */
package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import org.apache.commons.lang.Validate;

public class DynamicConversionSyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * Target of every registered operation. It is set once in the implementation-object
     * constructor after a null check, and each inner method class reads it through the enclosing
     * instance at every invocation.
     */
    private DynamicConversionSyncProvider impl;


    /**
     * Binds the wire operation "create" to DynamicConversionSyncProvider.create. Unlike the other
     * ten operations, its argument is the generic Structure interface rather than
     * DynamicConversionTypes.Input.
     */
    private class CreateApiMethod extends ApiMethodSkeleton {
        public CreateApiMethod() {
            // Takes the identifier and type converter from the enclosing interface, so instances
            // can only be built after the outer super constructor has run. The input and output
            // definitions passed here describe the wire shape that doInvoke decodes later.
            super(DynamicConversionSyncApiInterface.this.getIdentifier(),
                    "create",
                    DynamicConversionDefinitions.__createInput,
                    DynamicConversionDefinitions.__createOutput,
                    DynamicConversionSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        /**
         * Handles one call in three steps: decode the argument from inStruct, call the provider,
         * then complete asyncHandle with either a void result or an error result.
         */
        public void doInvoke(InvocationContext invocationContext,
                 StructValue inStruct,
                 AsyncHandle<MethodResult> asyncHandle) {
            // The extractor looks up fields in inStruct by the wire names laid out in
            // __createInput and converts them to binding objects with the interface's type
            // converter. It must use the same definition the constructor registered for this
            // operation.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                             DynamicConversionDefinitions.__createInput,
                             DynamicConversionSyncApiInterface.this.getTypeConverter());
            // The wire field name is the underscore form create_params, while the Java parameter
            // is createParams. Extraction and this cast run before the try block, so a failure
            // here is not turned into an error result by this method and instead propagates out of
            // doInvoke.
            Structure createParams = (Structure) extr.valueForField("create_params");
            try {
                // Only the provider call sits inside the try, so only its runtime failures are
                // mapped to error results. Checked exceptions cannot reach here because the
                // provider method declares none.
                DynamicConversionSyncApiInterface.this.impl.create(createParams,  invocationContext);
                // The operation returns nothing, so success is reported with the shared VoidValue
                // instance rather than a converted return value.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // toErrorValue turns the caught exception into an error value, so the failure
                // reaches the caller through the handle instead of being thrown from doInvoke.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds the wire operation accept_simple_struct to acceptSimpleStruct. It follows the same
     * decode, forward and report sequence as create, but reads the field named input as
     * DynamicConversionTypes.Input using the __acceptSimpleStruct definitions.
     */
    private class AcceptSimpleStructApiMethod extends ApiMethodSkeleton {
        public AcceptSimpleStructApiMethod() {
            super(DynamicConversionSyncApiInterface.this.getIdentifier(),
                    "accept_simple_struct",
                    DynamicConversionDefinitions.__acceptSimpleStructInput,
                    DynamicConversionDefinitions.__acceptSimpleStructOutput,
                    DynamicConversionSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext,
                 StructValue inStruct,
                 AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                             DynamicConversionDefinitions.__acceptSimpleStructInput,
                             DynamicConversionSyncApiInterface.this.getTypeConverter());
            // The cast relies on the type converter producing the Input binding class for the
            // input field described by __acceptSimpleStructInput. A mismatch throws
            // ClassCastException before the try, so it is not reported as an error result.
            DynamicConversionTypes.Input input = (DynamicConversionTypes.Input) extr.valueForField("input");
            try {
                DynamicConversionSyncApiInterface.this.impl.acceptSimpleStruct(input,  invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds the wire operation accept_simple_list to acceptSimpleList. The argument is decoded
     * with the __acceptSimpleList definitions, and the flow otherwise matches the struct variant.
     */
    private class AcceptSimpleListApiMethod extends ApiMethodSkeleton {
        public AcceptSimpleListApiMethod() {
            super(DynamicConversionSyncApiInterface.this.getIdentifier(),
                    "accept_simple_list",
                    DynamicConversionDefinitions.__acceptSimpleListInput,
                    DynamicConversionDefinitions.__acceptSimpleListOutput,
                    DynamicConversionSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext,
                 StructValue inStruct,
                 AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                             DynamicConversionDefinitions.__acceptSimpleListInput,
                             DynamicConversionSyncApiInterface.this.getTypeConverter());
            DynamicConversionTypes.Input input = (DynamicConversionTypes.Input) extr.valueForField("input");
            try {
                DynamicConversionSyncApiInterface.this.impl.acceptSimpleList(input,  invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds the wire operation accept_simple_long to acceptSimpleLong. The same Input argument
     * type is decoded, here under __acceptSimpleLongInput.
     */
    private class AcceptSimpleLongApiMethod extends ApiMethodSkeleton {
        public AcceptSimpleLongApiMethod() {
            super(DynamicConversionSyncApiInterface.this.getIdentifier(),
                    "accept_simple_long",
                    DynamicConversionDefinitions.__acceptSimpleLongInput,
                    DynamicConversionDefinitions.__acceptSimpleLongOutput,
                    DynamicConversionSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext,
                 StructValue inStruct,
                 AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                             DynamicConversionDefinitions.__acceptSimpleLongInput,
                             DynamicConversionSyncApiInterface.this.getTypeConverter());
            DynamicConversionTypes.Input input = (DynamicConversionTypes.Input) extr.valueForField("input");
            try {
                DynamicConversionSyncApiInterface.this.impl.acceptSimpleLong(input,  invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds the wire operation accept_simple_double to acceptSimpleDouble, using the
     * __acceptSimpleDouble input and output definitions for registration and decoding.
     */
    private class AcceptSimpleDoubleApiMethod extends ApiMethodSkeleton {
        public AcceptSimpleDoubleApiMethod() {
            super(DynamicConversionSyncApiInterface.this.getIdentifier(),
                    "accept_simple_double",
                    DynamicConversionDefinitions.__acceptSimpleDoubleInput,
                    DynamicConversionDefinitions.__acceptSimpleDoubleOutput,
                    DynamicConversionSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext,
                 StructValue inStruct,
                 AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                             DynamicConversionDefinitions.__acceptSimpleDoubleInput,
                             DynamicConversionSyncApiInterface.this.getTypeConverter());
            DynamicConversionTypes.Input input = (DynamicConversionTypes.Input) extr.valueForField("input");
            try {
                DynamicConversionSyncApiInterface.this.impl.acceptSimpleDouble(input,  invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds the wire operation accept_simple_boolean to acceptSimpleBoolean. The field input is
     * decoded according to __acceptSimpleBooleanInput.
     */
    private class AcceptSimpleBooleanApiMethod extends ApiMethodSkeleton {
        public AcceptSimpleBooleanApiMethod() {
            super(DynamicConversionSyncApiInterface.this.getIdentifier(),
                    "accept_simple_boolean",
                    DynamicConversionDefinitions.__acceptSimpleBooleanInput,
                    DynamicConversionDefinitions.__acceptSimpleBooleanOutput,
                    DynamicConversionSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext,
                 StructValue inStruct,
                 AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                             DynamicConversionDefinitions.__acceptSimpleBooleanInput,
                             DynamicConversionSyncApiInterface.this.getTypeConverter());
            DynamicConversionTypes.Input input = (DynamicConversionTypes.Input) extr.valueForField("input");
            try {
                DynamicConversionSyncApiInterface.this.impl.acceptSimpleBoolean(input,  invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds the wire operation accept_simple_secret to acceptSimpleSecret. The argument is still a
     * DynamicConversionTypes.Input read from the field input, under __acceptSimpleSecretInput.
     */
    private class AcceptSimpleSecretApiMethod extends ApiMethodSkeleton {
        public AcceptSimpleSecretApiMethod() {
            super(DynamicConversionSyncApiInterface.this.getIdentifier(),
                    "accept_simple_secret",
                    DynamicConversionDefinitions.__acceptSimpleSecretInput,
                    DynamicConversionDefinitions.__acceptSimpleSecretOutput,
                    DynamicConversionSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext,
                 StructValue inStruct,
                 AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                             DynamicConversionDefinitions.__acceptSimpleSecretInput,
                             DynamicConversionSyncApiInterface.this.getTypeConverter());
            DynamicConversionTypes.Input input = (DynamicConversionTypes.Input) extr.valueForField("input");
            try {
                DynamicConversionSyncApiInterface.this.impl.acceptSimpleSecret(input,  invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds the wire operation accept_simple_optional to acceptSimpleOptional. Its decoding is
     * driven by __acceptSimpleOptionalInput.
     */
    private class AcceptSimpleOptionalApiMethod extends ApiMethodSkeleton {
        public AcceptSimpleOptionalApiMethod() {
            super(DynamicConversionSyncApiInterface.this.getIdentifier(),
                    "accept_simple_optional",
                    DynamicConversionDefinitions.__acceptSimpleOptionalInput,
                    DynamicConversionDefinitions.__acceptSimpleOptionalOutput,
                    DynamicConversionSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext,
                 StructValue inStruct,
                 AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                             DynamicConversionDefinitions.__acceptSimpleOptionalInput,
                             DynamicConversionSyncApiInterface.this.getTypeConverter());
            DynamicConversionTypes.Input input = (DynamicConversionTypes.Input) extr.valueForField("input");
            try {
                DynamicConversionSyncApiInterface.this.impl.acceptSimpleOptional(input,  invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds the wire operation accept_simple_map to acceptSimpleMap. It has the same structure as
     * the other accept operations, with the __acceptSimpleMap definitions.
     */
    private class AcceptSimpleMapApiMethod extends ApiMethodSkeleton {
        public AcceptSimpleMapApiMethod() {
            super(DynamicConversionSyncApiInterface.this.getIdentifier(),
                    "accept_simple_map",
                    DynamicConversionDefinitions.__acceptSimpleMapInput,
                    DynamicConversionDefinitions.__acceptSimpleMapOutput,
                    DynamicConversionSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext,
                 StructValue inStruct,
                 AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                             DynamicConversionDefinitions.__acceptSimpleMapInput,
                             DynamicConversionSyncApiInterface.this.getTypeConverter());
            DynamicConversionTypes.Input input = (DynamicConversionTypes.Input) extr.valueForField("input");
            try {
                DynamicConversionSyncApiInterface.this.impl.acceptSimpleMap(input,  invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds the wire operation accept_simple_set to acceptSimpleSet. The input field is decoded
     * according to __acceptSimpleSetInput.
     */
    private class AcceptSimpleSetApiMethod extends ApiMethodSkeleton {
        public AcceptSimpleSetApiMethod() {
            super(DynamicConversionSyncApiInterface.this.getIdentifier(),
                    "accept_simple_set",
                    DynamicConversionDefinitions.__acceptSimpleSetInput,
                    DynamicConversionDefinitions.__acceptSimpleSetOutput,
                    DynamicConversionSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext,
                 StructValue inStruct,
                 AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                             DynamicConversionDefinitions.__acceptSimpleSetInput,
                             DynamicConversionSyncApiInterface.this.getTypeConverter());
            DynamicConversionTypes.Input input = (DynamicConversionTypes.Input) extr.valueForField("input");
            try {
                DynamicConversionSyncApiInterface.this.impl.acceptSimpleSet(input,  invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds the wire operation accept_simple_binary to acceptSimpleBinary, the last of the eleven
     * operations registered by the constructor.
     */
    private class AcceptSimpleBinaryApiMethod extends ApiMethodSkeleton {
        public AcceptSimpleBinaryApiMethod() {
            super(DynamicConversionSyncApiInterface.this.getIdentifier(),
                    "accept_simple_binary",
                    DynamicConversionDefinitions.__acceptSimpleBinaryInput,
                    DynamicConversionDefinitions.__acceptSimpleBinaryOutput,
                    DynamicConversionSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext,
                 StructValue inStruct,
                 AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                             DynamicConversionDefinitions.__acceptSimpleBinaryInput,
                             DynamicConversionSyncApiInterface.this.getTypeConverter());
            DynamicConversionTypes.Input input = (DynamicConversionTypes.Input) extr.valueForField("input");
            try {
                DynamicConversionSyncApiInterface.this.impl.acceptSimpleBinary(input,  invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }


    /**
     * Default constructor; creates the implementation from the default
     * implementation class name.
     */
    public DynamicConversionSyncApiInterface() {
        // The cast is needed because a bare null would match both the Class constructor and the
        // provider constructor and fail to compile. Casting to the Class type selects the Class
        // constructor.
        this((Class<? extends DynamicConversionSyncProvider>) null);
    }

    /**
     * Constructor that creates a new instance of the given implementation
     * class and forwards incoming requests to it. If the provided class is
     * null, the default implementation class name is used.
     *
     * @param implClass       Implementation class
     */
    public DynamicConversionSyncApiInterface(Class<? extends DynamicConversionSyncProvider> implClass) {
        // createImplInstance receives the requested class, the fully qualified default class name
        // and the provider interface. Its result is cast so that this call resolves to the
        // constructor taking an implementation object, where the null check and method
        // registration happen.
        this(
            (DynamicConversionSyncProvider) createImplInstance(implClass, "com.vmware.vapi.test.structures.impl.DynamicConversionImpl", DynamicConversionSyncProvider.class)
        );
    }

    /**
     * Constructor that sets the implementation object to use for forwarding
     * the incoming requests.
     *
     * @param impl Implementation object
     */
    public DynamicConversionSyncApiInterface(DynamicConversionSyncProvider impl) {
        // Registers the interface under the identifier
        // com.vmware.vapi.test.structures.dynamic_conversion. The inner method classes read it
        // back through getIdentifier() when they are constructed below, so this call must come
        // first.
        super("com.vmware.vapi.test.structures.dynamic_conversion");
        // Validate.notNull throws IllegalArgumentException for a null provider, and it does so
        // before any method is registered, so no operation can ever forward to a missing target.
        Validate.notNull(impl);
        this.impl = impl;
        // Each registration creates an inner method object bound to this instance. These eleven
        // calls are the complete set of operations the interface answers, so a new provider method
        // needs both a new inner class and a new registration here.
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
        registerMethod(new AcceptSimpleBinaryApiMethod());
    }

}
