/*
 * Serves service3 asynchronously. The handler does not set a result itself. It extracts the
 * "error" field and passes the provider an AsyncContextImpl that wraps the output type, the
 * invocation context, the async handle and the handler. Completing the call through that context
 * is left to the provider. There is no try/catch here, so anything the provider throws leaves
 * doInvoke.
 */
package com.vmware.vapi.test.errors.another;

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
import com.vmware.vapi.test.errors.TopLevelErrorInFile;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

public class Service3ApiInterface extends ApiInterfaceSkeleton {

    /**
     * Asynchronous provider; the last constructor sets it once and rejects null.
     */
    private Service3Provider impl;

    
    private class ReportTopLevelErrorInFileFQApiMethod extends ApiMethodSkeleton {
        public ReportTopLevelErrorInFileFQApiMethod() {
            super(Service3ApiInterface.this.getIdentifier(), "report_top_level_error_in_file_FQ", Service3Definitions.__reportTopLevelErrorInFileFQInput, Service3Definitions.__reportTopLevelErrorInFileFQOutput, Service3ApiInterface.this.getTypeConverter(), Arrays.<Type>asList(new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return com.vmware.vapi.test.errors.StructDefinitions.topLevelErrorInFile;
                }
            }));
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service3Definitions.__reportTopLevelErrorInFileFQInput, Service3ApiInterface.this.getTypeConverter());
            // The cast expects the type converter to produce a TopLevelErrorInFile for the "error"
            // field.
            TopLevelErrorInFile error = (TopLevelErrorInFile) extr.valueForField("error");

            // The VoidType output passed here matches the provider's AsyncContext<Void>.
            impl.reportTopLevelErrorInFileFQ(error, new AsyncContextImpl(Service3ApiInterface.this.getTypeConverter(), Service3Definitions.__reportTopLevelErrorInFileFQOutput, invocationContext, asyncHandle, this));
        }
    }
    

    public Service3ApiInterface() {
        // The raw Class cast picks the Class overload so that null is not ambiguous.
        this((Class) null);
    }

    public Service3ApiInterface(Class<? extends Service3Provider> implClass) {
        this(createImplInstance(implClass, "com.vmware.vapi.test.errors.another.impl.Service3Impl", Service3Provider.class));
    }

    public Service3ApiInterface(Service3Provider impl) {
        // super must run before the handler is built, since its constructor reads getIdentifier()
        // and getTypeConverter().
        super("com.vmware.vapi.test.errors.another.service3");
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new ReportTopLevelErrorInFileFQApiMethod());
    }
}
