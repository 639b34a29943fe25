/*
 * Serves the keyword interface on the server by adapting incoming vAPI calls to an asynchronous
 * KeywordProvider. Every constructor ends in the one taking a provider instance, which stores it
 * and registers one method object per operation. On a call, that object's doInvoke reads the
 * arguments out of the input StructValue using the KeywordDefinitions input types. It then passes
 * them to the provider with an AsyncContextImpl that holds the output type and the async handle,
 * so the provider, not doInvoke, completes the call.
 */
package com.vmware.vapi.test.python;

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
 * Server-side class for keyword interface
 */
public class KeywordApiInterface extends ApiInterfaceSkeleton {

    /**
     * Set once by the instance constructor and read by both inner method classes through the outer
     * instance.
     */
    private KeywordProvider impl;

    private class LambdaApiMethod extends ApiMethodSkeleton {
        public LambdaApiMethod() {
            // Reads the outer identifier and type converter, so it relies on the outer super
            // constructor having run first, as it has in the instance constructor.
            super(KeywordApiInterface.this.getIdentifier(),
                  "lambda",
                  KeywordDefinitions.__lambdaInput,
                  KeywordDefinitions.__lambdaOutput,
                  KeywordApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, KeywordDefinitions.__lambdaInput,
                    KeywordApiInterface.this.getTypeConverter());
            // The extractor yields boxed values; unboxing into a long throws NullPointerException
            // if the field comes back null.
            long yield = (Long) extr.valueForField("yield");
            long from = (Long) extr.valueForField("from");
            KeywordTypes.Struct struct = (KeywordTypes.Struct) extr.valueForField("struct");
            // Returns right after handing off; the raw AsyncContext cast lets the AsyncContextImpl
            // be passed as the provider's AsyncContext<Pass>.
            KeywordApiInterface.this.impl.lambda(yield, from, struct,
                    (AsyncContext) new AsyncContextImpl<KeywordTypes.Pass>(KeywordApiInterface.this.getTypeConverter(),
                    KeywordDefinitions.__lambdaOutput, invocationContext, asyncHandle, this));
        }
    }

    private class EchoApiMethod extends ApiMethodSkeleton {
        public EchoApiMethod() {
            super(KeywordApiInterface.this.getIdentifier(),
                  "echo",
                  KeywordDefinitions.__echoInput,
                  KeywordDefinitions.__echoOutput,
                  KeywordApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, KeywordDefinitions.__echoInput,
                    KeywordApiInterface.this.getTypeConverter());
            String self = (String) extr.valueForField("self");
            KeywordApiInterface.this.impl.echo(self,
                    (AsyncContext) new AsyncContextImpl<String>(KeywordApiInterface.this.getTypeConverter(),
                    KeywordDefinitions.__echoOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Initialize the KeywordApiInterface class with a
     * default implementation.If an implementation exists in a
     * package "&gt;base-package&gt;.impl", and follows naming conventions,
     * constructing an instance of this class will automatically pick it up
     * without the need to explicitly specify it's class.
     */
    public KeywordApiInterface() {
        // The cast selects the Class overload, since a bare null would match both one-argument
        // constructors.
        this((Class<? extends KeywordProvider>) null);
    }

    /**
     * Initialize the KeywordApiInterface class with an
     * implementation.
     *
     * @param implClass Class that implements KeywordProvider interface
     */
    public KeywordApiInterface(Class<? extends KeywordProvider> implClass) {
        // The createImplInstance result goes straight to the instance constructor, so a null
        // result is rejected there.
        this(createImplInstance(implClass, "com.vmware.vapi.test.python.impl.KeywordImpl", KeywordProvider.class));
    }

    /**
     * Initialize the KeywordApiInterface class with an
     * implementation instance.
     *
     * @param impl An instance of class that implements KeywordProvider
     * interface
     */
    public KeywordApiInterface(KeywordProvider impl) {
        super("com.vmware.vapi.test.python.keyword");
        // Validate.notNull throws IllegalArgumentException, before any method is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Exactly these two registrations give the interface its lambda and echo operations.
        registerMethod(new LambdaApiMethod());
        registerMethod(new EchoApiMethod());
    }
}
