/*
 * Server-side skeleton for the routing component interface. It has three operations, list, get and
 * fingerprint, and a ComponentSyncProvider serves each of them synchronously. Each nested method
 * class reads its arguments out of the incoming StructValue and calls the shared provider. It then
 * converts the Java result into a data value with the interface's type converter and the method's
 * output definition, and stores that value on the AsyncHandle. A RuntimeException from that work
 * is turned into an error result instead of escaping doInvoke.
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

/**
 * The Component interface provides metadata about loaded components
 */
public class ComponentSyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * Provider shared by all three method objects. It is set once in the constructor, after a null
     * check and before any method is registered.
     */
    private ComponentSyncProvider impl;

    /**
     * Handles list, which takes no arguments and declares no error types; null is passed for the
     * error list.
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(ComponentSyncApiInterface.this.getIdentifier(), "list", ComponentDefinitions.__listInput, ComponentDefinitions.__listOutput, ComponentSyncApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, ComponentDefinitions.__listInput, ComponentSyncApiInterface.this.getTypeConverter());
            try {
                // The handle receives its value before doInvoke returns, because the provider call
                // and the conversion both run on this thread.
                asyncHandle.setResult(MethodResult.newResult(ComponentSyncApiInterface.this.getTypeConverter().convertToVapi(impl.list(invocationContext), ComponentDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                // toErrorValue, inherited from the skeleton, maps the exception to an error value,
                // and the handle gets an error result in place of a normal one.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // get declares one error type, the standard notFound struct, supplied through a
            // TypeReference whose resolve() returns it.
            super(ComponentSyncApiInterface.this.getIdentifier(), "get", ComponentDefinitions.__getInput, ComponentDefinitions.__getOutput, ComponentSyncApiInterface.this.getTypeConverter(), Arrays.<Type>asList(new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }));
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, ComponentDefinitions.__getInput, ComponentSyncApiInterface.this.getTypeConverter());
            // component_id is read and cast before the try, so only exceptions from the provider
            // call or the conversion reach the catch below.
            String componentId = (String) extr.valueForField("component_id");
            try {
                asyncHandle.setResult(MethodResult.newResult(ComponentSyncApiInterface.this.getTypeConverter().convertToVapi(impl.get(componentId, invocationContext), ComponentDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class FingerprintApiMethod extends ApiMethodSkeleton {
        public FingerprintApiMethod() {
            // fingerprint takes the same component_id argument and declares the same notFound
            // error as get, but uses its own input and output definitions.
            super(ComponentSyncApiInterface.this.getIdentifier(), "fingerprint", ComponentDefinitions.__fingerprintInput, ComponentDefinitions.__fingerprintOutput, ComponentSyncApiInterface.this.getTypeConverter(), Arrays.<Type>asList(new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }));
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, ComponentDefinitions.__fingerprintInput, ComponentSyncApiInterface.this.getTypeConverter());
            String componentId = (String) extr.valueForField("component_id");
            try {
                asyncHandle.setResult(MethodResult.newResult(ComponentSyncApiInterface.this.getTypeConverter().convertToVapi(impl.fingerprint(componentId, invocationContext), ComponentDefinitions.__fingerprintOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    public ComponentSyncApiInterface() {
        // Passing a null class means createImplInstance gets no class from the caller, only the
        // default implementation name in the next constructor.
        this((Class) null);
    }

    public ComponentSyncApiInterface(Class<? extends ComponentSyncProvider> implClass) {
        // createImplInstance is given the requested class, a default implementation class name and
        // ComponentSyncProvider as the required type. Its result is cast and handed to the main
        // constructor.
        this((ComponentSyncProvider) createImplInstance(implClass, "com.vmware.vapi.metadata.routing.impl.ComponentImpl", ComponentSyncProvider.class));
    }

    public ComponentSyncApiInterface(ComponentSyncProvider impl) {
        // super must run first, because the method objects built below read getIdentifier() and
        // getTypeConverter() from this instance.
        super("com.vmware.vapi.metadata.routing.component");
        // Commons Lang throws IllegalArgumentException on a null provider, so no method is ever
        // registered without one.
        Validate.notNull(impl);
        this.impl = impl;
        // Registration comes after impl is assigned, because every doInvoke reads impl.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new FingerprintApiMethod());
    }
}
