package com.vmware.vapi.test.python;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import org.apache.commons.lang.Validate;

/**
 * Server-side class for keyword interface
 */
public class KeywordSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Provider whose methods return results directly instead of using an AsyncContext.
     */
    private KeywordSyncProvider impl;

    /**
     * Inner class so it can read the enclosing identifier and type converter. It is created only
     * after super(...) has run.
     */
    private class LambdaApiMethod extends ApiMethodSkeleton {
        public LambdaApiMethod() {
            super(KeywordSyncApiInterface.this.getIdentifier(),
                  "lambda",
                  KeywordDefinitions.__lambdaInput,
                  KeywordDefinitions.__lambdaOutput,
                  KeywordSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, KeywordDefinitions.__lambdaInput,
                    KeywordSyncApiInterface.this.getTypeConverter());
            // Unboxing throws NullPointerException if "yield" comes back null. This happens
            // outside the try below, so it is not turned into an error result here.
            long yield = (Long) extr.valueForField("yield");
            long from = (Long) extr.valueForField("from");
            KeywordTypes.Struct struct = (KeywordTypes.Struct) extr.valueForField("struct");
            // The provider runs on the calling thread. Conversion of its return value is inside
            // the try, so conversion failures are also reported as error results.
            try {
                asyncHandle.setResult(MethodResult.newResult(
                        KeywordSyncApiInterface.this.getTypeConverter().convertToVapi(
                                KeywordSyncApiInterface.this.impl.lambda(yield, from, struct, invocationContext),
                                KeywordDefinitions.__lambdaOutput)));
            } catch (RuntimeException ex) {
                // Catch runtime exceptions thrown by the implementation and send the
                // error to the client
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class EchoApiMethod extends ApiMethodSkeleton {
        public EchoApiMethod() {
            super(KeywordSyncApiInterface.this.getIdentifier(),
                  "echo",
                  KeywordDefinitions.__echoInput,
                  KeywordDefinitions.__echoOutput,
                  KeywordSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, KeywordDefinitions.__echoInput,
                    KeywordSyncApiInterface.this.getTypeConverter());
            // Extraction happens outside the try block, so its failures are not caught here.
            String self = (String) extr.valueForField("self");
            try {
                asyncHandle.setResult(MethodResult.newResult(
                        KeywordSyncApiInterface.this.getTypeConverter().convertToVapi(
                                KeywordSyncApiInterface.this.impl.echo(self, invocationContext),
                                KeywordDefinitions.__echoOutput)));
            } catch (RuntimeException ex) {
                // Catch runtime exceptions thrown by the implementation and send the
                // error to the client
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Initialize the KeywordSyncApiInterface class with a
     * default implementation.If an implementation exists in a
     * package "&gt;base-package&gt;.impl", and follows naming conventions,
     * constructing an instance of this class will automatically pick it up
     * without the need to explicitly specify it's class.
     */
    public KeywordSyncApiInterface() {
        // The cast picks the Class overload. Without it, null would also match the
        // KeywordSyncProvider overload.
        this((Class<? extends KeywordSyncProvider>) null);
    }

    /**
     * Initialize the KeywordSyncApiInterface class with an
     * implementation.
     *
     * @param implClass Class that implements KeywordSyncProvider interface
     */
    public KeywordSyncApiInterface(Class<? extends KeywordSyncProvider> implClass) {
        // This uses the same default class name as KeywordApiInterface, but the class found must
        // implement KeywordSyncProvider.
        this(createImplInstance(implClass, "com.vmware.vapi.test.python.impl.KeywordImpl", KeywordSyncProvider.class));
    }

    /**
     * Initialize the KeywordSyncApiInterface class with an
     * implementation instance.
     *
     * @param impl An instance of class that implements KeywordSyncProvider
     * interface
     */
    public KeywordSyncApiInterface(KeywordSyncProvider impl) {
        super("com.vmware.vapi.test.python.keyword");
        // A null provider is rejected with IllegalArgumentException.
        Validate.notNull(impl);
        this.impl = impl;
        // Must come after super(...), because the method constructors read getIdentifier().
        registerMethod(new LambdaApiMethod());
        registerMethod(new EchoApiMethod());
    }
}
