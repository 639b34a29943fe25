/*
 * Serves service3 through a synchronous provider. It uses the same interface identifier and the
 * same default implementation class name as Service3ApiInterface, but requires a
 * Service3SyncProvider. The handler decodes "error" and calls the provider. It then sets a void
 * result on the async handle, or an error value when a RuntimeException is thrown.
 */
package com.vmware.vapi.test.errors.another;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.test.errors.TopLevelErrorInFile;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

public class Service3SyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Synchronous provider, assigned once by the last constructor after the null check.
     */
    private Service3SyncProvider impl;

    
    private class ReportTopLevelErrorInFileFQApiMethod extends ApiMethodSkeleton {
        public ReportTopLevelErrorInFileFQApiMethod() {
            // The single-element list holds a TypeReference to
            // StructDefinitions.topLevelErrorInFile, resolved on demand.
            super(Service3SyncApiInterface.this.getIdentifier(), "report_top_level_error_in_file_FQ", Service3Definitions.__reportTopLevelErrorInFileFQInput, Service3Definitions.__reportTopLevelErrorInFileFQOutput, Service3SyncApiInterface.this.getTypeConverter(), Arrays.<Type>asList(new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return com.vmware.vapi.test.errors.StructDefinitions.topLevelErrorInFile;
                }
            }));
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service3Definitions.__reportTopLevelErrorInFileFQInput, Service3SyncApiInterface.this.getTypeConverter());
            TopLevelErrorInFile error = (TopLevelErrorInFile) extr.valueForField("error");

            // Only RuntimeException is caught; the handle is completed on both the normal and the
            // exception path.
            try {
                impl.reportTopLevelErrorInFileFQ(error, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
    

    public Service3SyncApiInterface() {
        // The raw Class cast resolves the ambiguity between the Class and provider constructors
        // for null.
        this((Class) null);
    }

    public Service3SyncApiInterface(Class<? extends Service3SyncProvider> implClass) {
        // The default name given here is the same one Service3ApiInterface uses, but this
        // constructor asks for a Service3SyncProvider.
        this(createImplInstance(implClass, "com.vmware.vapi.test.errors.another.impl.Service3Impl", Service3SyncProvider.class));
    }

    public Service3SyncApiInterface(Service3SyncProvider impl) {
        // The identifier is set by super before the handler's constructor reads it.
        super("com.vmware.vapi.test.errors.another.service3");
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new ReportTopLevelErrorInFileFQApiMethod());
    }
}
