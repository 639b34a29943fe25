/*
 * Serves the same component metadata service as ComponentApiInterface, under the same interface
 * identifier, but with a synchronous provider. Each registered method unpacks its input struct and
 * calls ComponentSyncProvider directly on the request thread. It converts the returned value with
 * the method's output type and sets it on the AsyncHandle before returning. A RuntimeException
 * from the provider or the conversion is turned into an error result through toErrorValue. Other
 * throwables are not caught here. The provider is stored once in the constructor, and the three
 * method objects are registered after it.
 */
package com.vmware.vapi.metadata.routing;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

public class ComponentSyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * Set once by the last constructor after a null check; each doInvoke calls it synchronously
     * with the InvocationContext.
     */
    private ComponentSyncProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(ComponentSyncApiInterface.this.getIdentifier(),
                  "list",
                  ComponentDefinitions.__listInput,
                  ComponentDefinitions.__listOutput,
                  ComponentSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
            final InvocationContext invocationContext,
            final StructValue inStruct,
            final AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                inStruct, ComponentDefinitions.__listInput, ComponentSyncApiInterface.this.getTypeConverter());
            // Both the provider call and convertToVapi run inside the try, so a failure in either
            // one becomes an error result instead of escaping doInvoke. Exactly one setResult call
            // happens per invocation in both paths.
            try {
                asyncHandle.setResult(MethodResult.newResult(
                    ComponentSyncApiInterface.this
                        .getTypeConverter()
                        .convertToVapi(
                            ComponentSyncApiInterface.this.impl.list(invocationContext),
                            ComponentDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                // toErrorValue comes from the skeleton; it maps the exception to the error value
                // that is sent back. A notFound raised by a provider for list is reported this way
                // too, even though list declares no errors.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // The declared error list holds only the standard notFound struct, resolved lazily
            // through the TypeReference.
            super(ComponentSyncApiInterface.this.getIdentifier(),
                  "get",
                  ComponentDefinitions.__getInput,
                  ComponentDefinitions.__getOutput,
                  ComponentSyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(
                      new TypeReference<StructType>() {
                          @Override
                          public StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      }
                  ));
        }

        @Override
        public void doInvoke(
            final InvocationContext invocationContext,
            final StructValue inStruct,
            final AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                inStruct, ComponentDefinitions.__getInput, ComponentSyncApiInterface.this.getTypeConverter());
            // The name is read before the try block, so an extractor failure here is not caught by
            // the handler below and propagates out of doInvoke.
            java.lang.String name = (java.lang.String) extr.valueForField("name");
            try {
                // The provider returns the component value directly. It is converted with
                // __getOutput, the output type that the asynchronous variant also uses, so both
                // interfaces give the same wire result.
                asyncHandle.setResult(MethodResult.newResult(
                    ComponentSyncApiInterface.this
                        .getTypeConverter()
                        .convertToVapi(
                            ComponentSyncApiInterface.this.impl.get(name, invocationContext),
                            ComponentDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class FingerprintApiMethod extends ApiMethodSkeleton {
        public FingerprintApiMethod() {
            super(ComponentSyncApiInterface.this.getIdentifier(),
                  "fingerprint",
                  ComponentDefinitions.__fingerprintInput,
                  ComponentDefinitions.__fingerprintOutput,
                  ComponentSyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(
                      new TypeReference<StructType>() {
                          @Override
                          public StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      }
                  ));
        }

        @Override
        public void doInvoke(
            final InvocationContext invocationContext,
            final StructValue inStruct,
            final AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                inStruct, ComponentDefinitions.__fingerprintInput,
                ComponentSyncApiInterface.this.getTypeConverter());
            // As in get, the field is extracted outside the try, and only the provider call and
            // its conversion are guarded.
            java.lang.String name = (java.lang.String) extr.valueForField("name");
            try {
                // The String returned by the provider is converted with __fingerprintOutput and
                // set as the normal result.
                asyncHandle.setResult(MethodResult.newResult(
                    ComponentSyncApiInterface.this
                        .getTypeConverter()
                        .convertToVapi(
                            ComponentSyncApiInterface.this.impl.fingerprint(name, invocationContext),
                            ComponentDefinitions.__fingerprintOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    public ComponentSyncApiInterface() {
        // Passing a null class makes createImplInstance fall back to the default class name given
        // in the next constructor.
        this((Class<? extends ComponentSyncProvider>) null);
    }

    public ComponentSyncApiInterface(
          final Class<? extends ComponentSyncProvider> implClass) {
        // The default class name is the same one that ComponentApiInterface uses; here the created
        // instance is requested as a ComponentSyncProvider.
        this((ComponentSyncProvider) createImplInstance(
            implClass,
            "com.vmware.vapi.metadata.routing.impl.ComponentImpl",
            ComponentSyncProvider.class));
    }

    public ComponentSyncApiInterface(ComponentSyncProvider componentImpl) {
        // super must come first: the inner method constructors read getIdentifier() and
        // getTypeConverter() from this instance.
        super("com.vmware.vapi.metadata.routing.component");
        Validate.notNull(componentImpl);
        this.impl = componentImpl;
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new FingerprintApiMethod());
    }
}
