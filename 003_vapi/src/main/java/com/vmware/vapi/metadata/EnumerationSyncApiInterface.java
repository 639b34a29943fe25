/*
 * Server-side dispatcher for the enumeration metadata interface, backed by a synchronous
 * EnumerationSyncProvider. The constructor registers one ApiMethodSkeleton subclass for each of
 * the four operations, each built from the input and output types in EnumerationDefinitions and
 * its declared errors. On a call, doInvoke pulls the named arguments out of the incoming
 * StructValue and calls the provider directly. It converts the return value with the interface's
 * type converter against the output type and sets it on the AsyncHandle. A RuntimeException raised
 * in the try block is turned into an error result instead of propagating.
 */
package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

public class EnumerationSyncApiInterface
    extends ApiInterfaceSkeleton
{

    /**
     * The provider that every nested method calls. It is assigned and checked for null in the
     * constructor before any method is registered.
     */
    private EnumerationSyncProvider impl;

    private class ListApiMethod
        extends ApiMethodSkeleton
    {

        public ListApiMethod()
        {
            // list declares no errors, hence the null error list.
            super(EnumerationSyncApiInterface.this.getIdentifier(), "list", EnumerationDefinitions.__listInput, EnumerationDefinitions.__listOutput, EnumerationSyncApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle)
        {
            StructValueExtractor extr = new StructValueExtractor(inStruct, EnumerationDefinitions.__listInput, EnumerationSyncApiInterface.this.getTypeConverter());
            
            try {
                // Both the provider call and the conversion against __listOutput happen inside the
                // try, so a RuntimeException from either one becomes an error result.
                asyncHandle.setResult(MethodResult.newResult(EnumerationSyncApiInterface.this.getTypeConverter().convertToVapi(EnumerationSyncApiInterface.this.impl.list(invocationContext), EnumerationDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                // toErrorValue, inherited from the skeleton, turns the caught exception into the
                // error value carried by the result.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
        
    }



    private class GetApiMethod
        extends ApiMethodSkeleton
    {

        public GetApiMethod()
        {
            // get declares the standard notFound error, resolved lazily through a TypeReference.
            super(EnumerationSyncApiInterface.this.getIdentifier(), "get", EnumerationDefinitions.__getInput, EnumerationDefinitions.__getOutput, EnumerationSyncApiInterface.this.getTypeConverter(), Arrays.asList((Type)(new TypeReference<StructType>() {

                public StructType resolve()
                {
                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                }

            })));
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle)
        {
            StructValueExtractor extr = new StructValueExtractor(inStruct, EnumerationDefinitions.__getInput, EnumerationSyncApiInterface.this.getTypeConverter());
            
            // "name" is extracted before the try, so a failure while reading or casting it is not
            // turned into an error result by this method.
            String name = (String)extr.valueForField("name");
            try {
                asyncHandle.setResult(MethodResult.newResult(EnumerationSyncApiInterface.this.getTypeConverter().convertToVapi(EnumerationSyncApiInterface.this.impl.get(name, invocationContext), EnumerationDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
        
    }



    private class ChecksumApiMethod
        extends ApiMethodSkeleton
    {

        public ChecksumApiMethod()
        {
            super(EnumerationSyncApiInterface.this.getIdentifier(), "checksum", EnumerationDefinitions.__checksumInput, EnumerationDefinitions.__checksumOutput, EnumerationSyncApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle)
        {
            StructValueExtractor extr = new StructValueExtractor(inStruct, EnumerationDefinitions.__checksumInput, EnumerationSyncApiInterface.this.getTypeConverter());
            
            try {
                // The checksum string is converted against __checksumOutput inside the try,
                // following the same pattern as list.
                asyncHandle.setResult(MethodResult.newResult(EnumerationSyncApiInterface.this.getTypeConverter().convertToVapi(EnumerationSyncApiInterface.this.impl.checksum(invocationContext), EnumerationDefinitions.__checksumOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
        
    }



    private class ValidateApiMethod
        extends ApiMethodSkeleton
    {

        public ValidateApiMethod()
        {
            // validate declares the standard invalidArgument error.
            super(EnumerationSyncApiInterface.this.getIdentifier(), "validate", EnumerationDefinitions.__validateInput, EnumerationDefinitions.__validateOutput, EnumerationSyncApiInterface.this.getTypeConverter(), Arrays.asList((Type)(new TypeReference<StructType>() {

                public StructType resolve()
                {
                    return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                }

            })));
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle)
        {
            StructValueExtractor extr = new StructValueExtractor(inStruct, EnumerationDefinitions.__validateInput, EnumerationSyncApiInterface.this.getTypeConverter());
            // All three arguments are read before the try, under the same keys the client stub
            // writes.
            String serviceName = (String) extr.valueForField("service_name");
            
            String operationName = (String) extr.valueForField("operation_name");
            
            DataValue operationInput = (DataValue) extr.valueForField("operation_input");
            
            try {
                EnumerationSyncApiInterface.this.impl.validate(serviceName, operationName, operationInput, invocationContext);
                // On success validate has no value to return, so the handle receives
                // VoidValue.getInstance().
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
        
    }



    public EnumerationSyncApiInterface()
    {
        // Passes a null class, so createImplInstance receives null together with the default
        // implementation class name.
        this((Class<? extends EnumerationSyncProvider>)null);
    }

    public EnumerationSyncApiInterface(Class<? extends EnumerationSyncProvider> implClass)
    {
        // createImplInstance receives the requested class, a default implementation class name and
        // the required provider interface. Its result is cast to EnumerationSyncProvider.
        this((EnumerationSyncProvider)createImplInstance(implClass, "com.vmware.vapi.metadata.impl.EnumerationImpl", com.vmware.vapi.metadata.EnumerationSyncProvider.class));
    }

    public EnumerationSyncApiInterface(EnumerationSyncProvider impl)
    {
        super("com.vmware.vapi.metadata.enumeration");
        // commons-lang Validate.notNull throws IllegalArgumentException for a null provider, so no
        // methods are registered against a null impl.
        Validate.notNull(impl);
        this.impl = impl;
        // The nested method constructors call the outer getIdentifier() and getTypeConverter(), so
        // they can only be built after super has run.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new ChecksumApiMethod());
        registerMethod(new ValidateApiMethod());
    }


}
