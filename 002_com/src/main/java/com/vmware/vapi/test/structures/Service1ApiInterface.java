/*
 * Exposes a provider implementation as a server-side API interface with the identifier
 * com.vmware.vapi.test.structures.service1, holding six operation handlers that each echo one
 * structure type. A request reaches a handler's doInvoke as a StructValue, and the handler decodes
 * its "param" field into a binding object using the operation's input type and the interface's
 * type converter. It then calls the matching method of the stored provider. The answer does not
 * come back through doInvoke: the provider receives an AsyncContextImpl that wraps the operation's
 * output type, the invocation context and the async handle, and reports the result through it.
 */
package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.server.AsyncContext;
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
 * Test service
 */

public class Service1ApiInterface extends ApiInterfaceSkeleton 
{
    /**
     * Implementation of apiInterface  
     */
    private Service1Provider impl;

    /**
     * Handler for the wire operation echo_top_level_struct; it is an inner, non-static class
     * because its constructor and doInvoke read the identifier, type converter and provider of the
     * enclosing interface.
     */
    private class EchoTopLevelStructApiMethod extends ApiMethodSkeleton {
        public EchoTopLevelStructApiMethod() {
            // The wire name and the input and output types given here must match the
            // Service1Definitions entries used in doInvoke, since the extractor decodes with the
            // input type and the async context is built with the output type.
            super(Service1ApiInterface.this.getIdentifier(), "echo_top_level_struct",
                    Service1Definitions.__echoTopLevelStructInput,
                    Service1Definitions.__echoTopLevelStructOutput,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(final InvocationContext ctx,
                             final StructValue __inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            // The extractor reads the incoming struct against __echoTopLevelStructInput and
            // converts fields through the interface's type converter into binding objects.
            final StructValueExtractor extr = new StructValueExtractor(__inStruct,
                    Service1Definitions.__echoTopLevelStructInput,
                    Service1ApiInterface.this.getTypeConverter());
            // The cast relies on the converter producing a TopLevelStruct for the input type's
            // param field.
            TopLevelStruct param = (TopLevelStruct)extr.valueForField("param");
            // The provider gets an AsyncContextImpl holding the output type, ctx, asyncHandle and
            // this handler, and must answer through that context, because doInvoke itself passes
            // nothing to asyncHandle.
            Service1ApiInterface.this.impl.echoTopLevelStruct(
                                param,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoTopLevelStructOutput,
                    ctx,
                    asyncHandle,
                    this)
                );
        }
    }
    /**
     * Same decode-and-forward flow for echo_top_level_optional_field_struct, typed by the
     * OptionalFieldStruct input and output definitions.
     */
    private class EchoTopLevelOptionalFieldStructApiMethod extends ApiMethodSkeleton {
        public EchoTopLevelOptionalFieldStructApiMethod() {
            super(Service1ApiInterface.this.getIdentifier(), "echo_top_level_optional_field_struct",
                    Service1Definitions.__echoTopLevelOptionalFieldStructInput,
                    Service1Definitions.__echoTopLevelOptionalFieldStructOutput,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(final InvocationContext ctx,
                             final StructValue __inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(__inStruct,
                    Service1Definitions.__echoTopLevelOptionalFieldStructInput,
                    Service1ApiInterface.this.getTypeConverter());
            // The value is cast to TopLevelOptionalFieldStruct, so the converter must yield that
            // binding class for this operation's param field.
            TopLevelOptionalFieldStruct param = (TopLevelOptionalFieldStruct)extr.valueForField("param");
            // The output definition given to the context is the optional-field one, matching what
            // the provider's echoTopLevelOptionalFieldStruct returns.
            Service1ApiInterface.this.impl.echoTopLevelOptionalFieldStruct(
                                param,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoTopLevelOptionalFieldStructOutput,
                    ctx,
                    asyncHandle,
                    this)
                );
        }
    }
    /**
     * Handler for echo_top_level_struct_in_file, whose param is a TopLevelStructInFile binding.
     */
    private class EchoTopLevelStructInFileApiMethod extends ApiMethodSkeleton {
        public EchoTopLevelStructInFileApiMethod() {
            super(Service1ApiInterface.this.getIdentifier(), "echo_top_level_struct_in_file",
                    Service1Definitions.__echoTopLevelStructInFileInput,
                    Service1Definitions.__echoTopLevelStructInFileOutput,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(final InvocationContext ctx,
                             final StructValue __inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(__inStruct,
                    Service1Definitions.__echoTopLevelStructInFileInput,
                    Service1ApiInterface.this.getTypeConverter());
            // Casting to TopLevelStructInFile depends on the input definition naming that
            // structure for param.
            TopLevelStructInFile param = (TopLevelStructInFile)extr.valueForField("param");
            Service1ApiInterface.this.impl.echoTopLevelStructInFile(
                                param,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoTopLevelStructInFileOutput,
                    ctx,
                    asyncHandle,
                    this)
                );
        }
    }
    /**
     * Carries the same TopLevelStructInFile binding as the handler above but has its own wire name
     * and Service1Definitions entries, so the two operations remain separate in registration and
     * typing.
     */
    private class EchoTopLevelStructInFileFQApiMethod extends ApiMethodSkeleton {
        public EchoTopLevelStructInFileFQApiMethod() {
            super(Service1ApiInterface.this.getIdentifier(), "echo_top_level_struct_in_file_FQ",
                    Service1Definitions.__echoTopLevelStructInFileFQInput,
                    Service1Definitions.__echoTopLevelStructInFileFQOutput,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(final InvocationContext ctx,
                             final StructValue __inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(__inStruct,
                    Service1Definitions.__echoTopLevelStructInFileFQInput,
                    Service1ApiInterface.this.getTypeConverter());
            TopLevelStructInFile param = (TopLevelStructInFile)extr.valueForField("param");
            // Calls echoTopLevelStructInFileFQ, not echoTopLevelStructInFile, so the provider can
            // tell the two operations apart.
            Service1ApiInterface.this.impl.echoTopLevelStructInFileFQ(
                                param,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoTopLevelStructInFileFQOutput,
                    ctx,
                    asyncHandle,
                    this)
                );
        }
    }
    /**
     * Handler for echo_nested_struct; its param is the NestedStruct type nested in Service1Types.
     */
    private class EchoNestedStructApiMethod extends ApiMethodSkeleton {
        public EchoNestedStructApiMethod() {
            super(Service1ApiInterface.this.getIdentifier(), "echo_nested_struct",
                    Service1Definitions.__echoNestedStructInput,
                    Service1Definitions.__echoNestedStructOutput,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(final InvocationContext ctx,
                             final StructValue __inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(__inStruct,
                    Service1Definitions.__echoNestedStructInput,
                    Service1ApiInterface.this.getTypeConverter());
            // The cast names Service1Types.NestedStruct explicitly, the nested type that the input
            // definition decodes to.
            Service1Types.NestedStruct param = (Service1Types.NestedStruct)extr.valueForField("param");
            Service1ApiInterface.this.impl.echoNestedStruct(
                                param,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoNestedStructOutput,
                    ctx,
                    asyncHandle,
                    this)
                );
        }
    }
    /**
     * Handler for echo_nested_struct_FQ, which shares the NestedStruct binding with the previous
     * handler but uses its own definitions and provider method.
     */
    private class EchoNestedStructFQApiMethod extends ApiMethodSkeleton {
        public EchoNestedStructFQApiMethod() {
            super(Service1ApiInterface.this.getIdentifier(), "echo_nested_struct_FQ",
                    Service1Definitions.__echoNestedStructFQInput,
                    Service1Definitions.__echoNestedStructFQOutput,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(final InvocationContext ctx,
                             final StructValue __inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(__inStruct,
                    Service1Definitions.__echoNestedStructFQInput,
                    Service1ApiInterface.this.getTypeConverter());
            Service1Types.NestedStruct param = (Service1Types.NestedStruct)extr.valueForField("param");
            // The FQ output definition is passed to the context, so the reply is typed by this
            // operation's definition rather than the other nested-struct operation's.
            Service1ApiInterface.this.impl.echoNestedStructFQ(
                                param,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoNestedStructFQOutput,
                    ctx,
                    asyncHandle,
                    this)
                );
        }
    }

    /**
     * Constructs the interface skeleton with the default implementation.
     */
    public Service1ApiInterface() {
        // Casting null picks the Class overload; without the cast the call would be ambiguous
        // between the Class and Service1Provider constructors.
        this((Class<? extends Service1Provider>)null);
    }

    /**
     * Constructs the interface skeleton with the specified implementation.
     *
     * @param implClass The implementation class.
     */
    public Service1ApiInterface(Class<? extends Service1Provider> implClass) {
        // createImplInstance receives the requested class, a default implementation class name and
        // Service1Provider.class as the expected type; its result is cast and handed to the
        // provider constructor.
        this((Service1Provider) createImplInstance(implClass,
                              "com.vmware.vapi.test.structures.impl.Service1Impl",
                              Service1Provider.class));
    }

    /**
     * Constructs the interface skeleton with the specified implementation.
     * 
     * @param impl The implementation.
     */
    public Service1ApiInterface(Service1Provider impl) {
        // The identifier is set by super first, which each handler constructor then reads through
        // getIdentifier() along with getTypeConverter().
        super("com.vmware.vapi.test.structures.service1");
        // A null provider makes Validate.notNull throw IllegalArgumentException before any handler
        // is registered.
        Validate.notNull(impl);
        // Handlers read impl only inside doInvoke, so it has to be assigned before calls are
        // dispatched to them.
        this.impl = impl;
        // Only handlers passed to registerMethod belong to this interface; six are registered
        // here, one for each handler class above.
        registerMethod(new EchoTopLevelStructApiMethod());
        registerMethod(new EchoTopLevelOptionalFieldStructApiMethod());
        registerMethod(new EchoTopLevelStructInFileApiMethod());
        registerMethod(new EchoTopLevelStructInFileFQApiMethod());
        registerMethod(new EchoNestedStructApiMethod());
        registerMethod(new EchoNestedStructFQApiMethod());
    }
}
