/*
 * Serves the "com.vmware.vapi.admin.stats.interface" operations on the server side by handing each
 * call to a synchronous InterfaceSyncProvider. The constructors settle on one provider instance
 * and register a list method object and a clear method object. Each doInvoke calls the provider
 * directly and writes the outcome to the AsyncHandle: either the converted value or an error value
 * built from a RuntimeException.
 */
package com.vmware.vapi.admin.stats;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import org.apache.commons.lang.Validate;

/**
 * Sync ApiInterface skeleton for {@link InterfaceSyncProvider}.
 */
public class InterfaceSyncApiInterface
        extends ApiInterfaceSkeleton {

    /**
     * Provider that does the real work; it is set in the last constructor after the null check,
     * and both inner method classes read it through the outer instance.
     */
    private InterfaceSyncProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {

        public ListApiMethod() {
            // Binds this method to the interface's identifier under the name "list", with the
            // input and output types the type converter uses to check and translate values.
            super(InterfaceSyncApiInterface.this.getIdentifier(), "list", InterfaceDefinitions.__listInput,
                    InterfaceDefinitions.__listOutput, InterfaceSyncApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                    InterfaceDefinitions.__listInput, InterfaceSyncApiInterface.this.getTypeConverter());
            
            try {
                // The provider returns Java Properties objects; convertToVapi turns that list into
                // a data value shaped by __listOutput before it is wrapped as a normal result.
                asyncHandle.setResult(MethodResult.newResult(InterfaceSyncApiInterface.this.getTypeConverter().convertToVapi(InterfaceSyncApiInterface.this.impl
                        .list(invocationContext), InterfaceDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                // A RuntimeException from the provider or from the conversion becomes an error
                // result instead of leaving the handle unanswered; checked exceptions cannot
                // arise, since the provider methods declare none.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }

    }

    private class ClearApiMethod extends ApiMethodSkeleton {

        public ClearApiMethod() {
            super(InterfaceSyncApiInterface.this.getIdentifier(), "clear", InterfaceDefinitions.__clearInput,
                    InterfaceDefinitions.__clearOutput, InterfaceSyncApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                    InterfaceDefinitions.__clearInput, InterfaceSyncApiInterface.this.getTypeConverter());
            
            try {
                InterfaceSyncApiInterface.this.impl
                        .clear(invocationContext);
                // clear has no return value, so on success the shared VoidValue instance is sent
                // back as the result.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }

    }

    public InterfaceSyncApiInterface() {
        // The raw null Class selects the one-argument constructor below, so the choice of
        // implementation is left to createImplInstance and its default class name.
        this((Class) null);
    }

    public InterfaceSyncApiInterface(
            Class<? extends InterfaceSyncProvider> implClass) {
        // Passes the given class, the default implementation class name and the expected provider
        // type to createImplInstance, then casts the instance for the constructor below.
        this(
                (InterfaceSyncProvider) createImplInstance(implClass,
                        "com.vmware.vapi.admin.stats.impl.InterfaceImpl", InterfaceSyncProvider.class));
    }

    public InterfaceSyncApiInterface(InterfaceSyncProvider impl) {
        super("com.vmware.vapi.admin.stats.interface");
        // A null provider fails here with an IllegalArgumentException, before any method is
        // registered.
        Validate.notNull(impl);
        this.impl = impl;
        // The method objects are built after super has set the identifier and type converter,
        // which their constructors read.
        registerMethod(new ListApiMethod());
        registerMethod(new ClearApiMethod());
    }
}
