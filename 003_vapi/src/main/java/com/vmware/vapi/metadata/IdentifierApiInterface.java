/*
 * Server-side dispatcher for the identifier metadata interface, backed by a callback-style
 * IdentifierProvider. Each registered method extracts its arguments and then, instead of waiting
 * for a return value, hands the provider an AsyncContextImpl. That context carries the type
 * converter, the output type, the invocation context, the AsyncHandle and the method object
 * itself, and the provider finishes the call through it. No try/catch surrounds the provider calls
 * here.
 */
package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.server.AsyncContext;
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
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

public class IdentifierApiInterface
    extends ApiInterfaceSkeleton
{

    /**
     * The provider that the three nested methods call. It is checked for null and assigned before
     * registration.
     */
    private IdentifierProvider impl;

    private class ListApiMethod
        extends ApiMethodSkeleton
    {

        public ListApiMethod()
        {
            super(IdentifierApiInterface.this.getIdentifier(), "list", IdentifierDefinitions.__listInput, IdentifierDefinitions.__listOutput, IdentifierApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle)
        {
            StructValueExtractor extr = new StructValueExtractor(inStruct, IdentifierDefinitions.__listInput, IdentifierApiInterface.this.getTypeConverter());
            
            // The provider returns nothing. The list result reaches asyncHandle only through the
            // AsyncContextImpl, which is given __listOutput for that result.
            IdentifierApiInterface.this.impl.list((AsyncContext) new AsyncContextImpl(IdentifierApiInterface.this.getTypeConverter(), IdentifierDefinitions.__listOutput, invocationContext, asyncHandle, this));
        }
        
    }



    private class GetApiMethod
        extends ApiMethodSkeleton
    {

        public GetApiMethod()
        {
            // get declares the standard notFound error, resolved lazily through a TypeReference.
            super(IdentifierApiInterface.this.getIdentifier(), "get", IdentifierDefinitions.__getInput, IdentifierDefinitions.__getOutput, IdentifierApiInterface.this.getTypeConverter(), Arrays.asList((Type)(new TypeReference<StructType>() {

                public StructType resolve()
                {
                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                }

            })));
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle)
        {
            StructValueExtractor extr = new StructValueExtractor(inStruct, IdentifierDefinitions.__getInput, IdentifierApiInterface.this.getTypeConverter());
            
            // The field key is "id_type", the one string field that IdentifierDefinitions declares
            // in __getInput.
            String idType = (String)extr.valueForField("id_type");
            
            // A RuntimeException thrown synchronously by the provider is not caught in this
            // method, unlike doInvoke in the enumeration dispatcher.
            IdentifierApiInterface.this.impl.get(idType, (AsyncContext) new AsyncContextImpl(IdentifierApiInterface.this.getTypeConverter(), IdentifierDefinitions.__getOutput, invocationContext, asyncHandle, this));
        }
        
    }



    private class ChecksumApiMethod
        extends ApiMethodSkeleton
    {

        public ChecksumApiMethod()
        {
            super(IdentifierApiInterface.this.getIdentifier(), "checksum", IdentifierDefinitions.__checksumInput, IdentifierDefinitions.__checksumOutput, IdentifierApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle)
        {
            StructValueExtractor extr = new StructValueExtractor(inStruct, IdentifierDefinitions.__checksumInput, IdentifierApiInterface.this.getTypeConverter());
            
            // The checksum context is built with __checksumOutput, so the provider supplies a
            // String.
            IdentifierApiInterface.this.impl.checksum((AsyncContext) new AsyncContextImpl(IdentifierApiInterface.this.getTypeConverter(), IdentifierDefinitions.__checksumOutput, invocationContext, asyncHandle, this));
        }
        
    }



    public IdentifierApiInterface()
    {
        // Passes a null class, so createImplInstance receives null together with the default
        // implementation class name.
        this((Class<? extends IdentifierProvider>)null);
    }

    public IdentifierApiInterface(Class<? extends IdentifierProvider> implClass)
    {
        this((IdentifierProvider)createImplInstance(implClass, "com.vmware.vapi.metadata.impl.IdentifierImpl", com.vmware.vapi.metadata.IdentifierProvider.class));
    }

    public IdentifierApiInterface(IdentifierProvider impl)
    {
        super("com.vmware.vapi.metadata.identifier");
        // commons-lang Validate.notNull throws IllegalArgumentException for a null provider.
        Validate.notNull(impl);
        this.impl = impl;
        // The nested method constructors read the outer identifier and type converter, so
        // registration must come after super.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new ChecksumApiMethod());
    }


}
