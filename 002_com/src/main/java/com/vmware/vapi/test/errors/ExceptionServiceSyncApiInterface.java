/*
 * Exposes the ExceptionService provider as a vAPI interface whose six operations take and return
 * error values, lists of them, or structures that carry them. Each nested method class is built
 * with the service identifier, its wire name, its input and output definitions from
 * ExceptionServiceDefinitions, and the shared type converter; the main constructor then registers
 * it. When invoked, a method unpacks the "input" field of the incoming struct into a binding
 * object and calls the matching provider method with the invocation context. It converts the
 * return value back to a data value and hands it to the async handle. A RuntimeException from the
 * provider call or from that conversion is reported through the same handle as an error result
 * instead of propagating.
 */
package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.ApiError;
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
import com.vmware.vapi.test.errors.ExceptionServiceTypes.ExceptionStruct;
import com.vmware.vapi.test.errors.custom.CustomException;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Interface definition for the service ExceptionService.
 *
 */
public class ExceptionServiceSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Provider that every registered method delegates to; it is assigned once in the main
     * constructor, after a null check, and read on each invocation.
     */
    private ExceptionServiceSyncProvider impl;

    /**
     * Handles echo_exception: one ApiError in, one ApiError out, with no declared error types.
     */
    private class EchoExceptionApiMethod extends ApiMethodSkeleton {
        public EchoExceptionApiMethod() {
            // Runs during the outer constructor after its super call, so getIdentifier() already
            // returns the service identifier; the trailing null means this method declares no
            // error types.
            super(ExceptionServiceSyncApiInterface.this.getIdentifier(),
                  "echo_exception",
                  ExceptionServiceDefinitions.__echoExceptionInput,
                  ExceptionServiceDefinitions.__echoExceptionOutput,
                  ExceptionServiceSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Reads fields of the incoming struct according to the input definition, converting
            // them to binding types with the shared converter.
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         ExceptionServiceDefinitions.__echoExceptionInput,
                                         ExceptionServiceSyncApiInterface.this.getTypeConverter());
             // Extraction happens before the try, so a failure here is not caught below; only the
             // provider call and the output conversion are covered.
             ApiError input = (ApiError) extr.valueForField("input");
             try {
                 // Success path: the provider result is converted with the output definition and
                 // wrapped as a normal method result.
                 asyncHandle.setResult(MethodResult.newResult(
                     ExceptionServiceSyncApiInterface.this.getTypeConverter().convertToVapi(
                       ExceptionServiceSyncApiInterface.this.impl.echoException(
                         (ApiError) input,
                         invocationContext),
                       ExceptionServiceDefinitions.__echoExceptionOutput)));
             } catch (RuntimeException ex) {
                 // A RuntimeException becomes an error value set on the same handle, so the caller
                 // learns of the failure through the handle rather than from doInvoke throwing.
                 asyncHandle.setResult(
                     MethodResult.newErrorResult(toErrorValue(ex)));
             }
        }
    }
    
    /**
     * Same delegation as echo_exception, but both conversion directions use the
     * echo_exception_optional definitions.
     */
    private class EchoExceptionOptionalApiMethod extends ApiMethodSkeleton {
        public EchoExceptionOptionalApiMethod() {
            super(ExceptionServiceSyncApiInterface.this.getIdentifier(),
                  "echo_exception_optional",
                  ExceptionServiceDefinitions.__echoExceptionOptionalInput,
                  ExceptionServiceDefinitions.__echoExceptionOptionalOutput,
                  ExceptionServiceSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         ExceptionServiceDefinitions.__echoExceptionOptionalInput,
                                         ExceptionServiceSyncApiInterface.this.getTypeConverter());
             ApiError input = (ApiError) extr.valueForField("input");
             try {
                 asyncHandle.setResult(MethodResult.newResult(
                     ExceptionServiceSyncApiInterface.this.getTypeConverter().convertToVapi(
                       ExceptionServiceSyncApiInterface.this.impl.echoExceptionOptional(
                         (ApiError) input,
                         invocationContext),
                       ExceptionServiceDefinitions.__echoExceptionOptionalOutput)));
             } catch (RuntimeException ex) {
                 asyncHandle.setResult(
                     MethodResult.newErrorResult(toErrorValue(ex)));
             }
        }
    }
    
    /**
     * Handles echo_exception_list: the input field converts to a List of ApiError, and the
     * provider's list is converted back with the list output definition.
     */
    private class EchoExceptionListApiMethod extends ApiMethodSkeleton {
        public EchoExceptionListApiMethod() {
            super(ExceptionServiceSyncApiInterface.this.getIdentifier(),
                  "echo_exception_list",
                  ExceptionServiceDefinitions.__echoExceptionListInput,
                  ExceptionServiceDefinitions.__echoExceptionListOutput,
                  ExceptionServiceSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         ExceptionServiceDefinitions.__echoExceptionListInput,
                                         ExceptionServiceSyncApiInterface.this.getTypeConverter());
             // Unchecked cast: the element types are only what the converter produced under the
             // input definition.
             List<ApiError> input = (List<ApiError>) extr.valueForField("input");
             try {
                 asyncHandle.setResult(MethodResult.newResult(
                     ExceptionServiceSyncApiInterface.this.getTypeConverter().convertToVapi(
                       ExceptionServiceSyncApiInterface.this.impl.echoExceptionList(
                         (List<ApiError>) input,
                         invocationContext),
                       ExceptionServiceDefinitions.__echoExceptionListOutput)));
             } catch (RuntimeException ex) {
                 asyncHandle.setResult(
                     MethodResult.newErrorResult(toErrorValue(ex)));
             }
        }
    }
    
    /**
     * Handles echo_custom_exception, which passes the specific CustomException type instead of the
     * generic ApiError.
     */
    private class EchoCustomExceptionApiMethod extends ApiMethodSkeleton {
        public EchoCustomExceptionApiMethod() {
            super(ExceptionServiceSyncApiInterface.this.getIdentifier(),
                  "echo_custom_exception",
                  ExceptionServiceDefinitions.__echoCustomExceptionInput,
                  ExceptionServiceDefinitions.__echoCustomExceptionOutput,
                  ExceptionServiceSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         ExceptionServiceDefinitions.__echoCustomExceptionInput,
                                         ExceptionServiceSyncApiInterface.this.getTypeConverter());
             CustomException input = (CustomException) extr.valueForField("input");
             try {
                 asyncHandle.setResult(MethodResult.newResult(
                     ExceptionServiceSyncApiInterface.this.getTypeConverter().convertToVapi(
                       ExceptionServiceSyncApiInterface.this.impl.echoCustomException(
                         (CustomException) input,
                         invocationContext),
                       ExceptionServiceDefinitions.__echoCustomExceptionOutput)));
             } catch (RuntimeException ex) {
                 asyncHandle.setResult(
                     MethodResult.newErrorResult(toErrorValue(ex)));
             }
        }
    }
    
    /**
     * Handles echo_exception_struct, whose input and output are an ExceptionStruct holding a
     * string, a CustomException and an ApiError.
     */
    private class EchoExceptionStructApiMethod extends ApiMethodSkeleton {
        public EchoExceptionStructApiMethod() {
            super(ExceptionServiceSyncApiInterface.this.getIdentifier(),
                  "echo_exception_struct",
                  ExceptionServiceDefinitions.__echoExceptionStructInput,
                  ExceptionServiceDefinitions.__echoExceptionStructOutput,
                  ExceptionServiceSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         ExceptionServiceDefinitions.__echoExceptionStructInput,
                                         ExceptionServiceSyncApiInterface.this.getTypeConverter());
             ExceptionStruct input = (ExceptionStruct) extr.valueForField("input");
             try {
                 asyncHandle.setResult(MethodResult.newResult(
                     ExceptionServiceSyncApiInterface.this.getTypeConverter().convertToVapi(
                       ExceptionServiceSyncApiInterface.this.impl.echoExceptionStruct(
                         (ExceptionStruct) input,
                         invocationContext),
                       ExceptionServiceDefinitions.__echoExceptionStructOutput)));
             } catch (RuntimeException ex) {
                 asyncHandle.setResult(
                     MethodResult.newErrorResult(toErrorValue(ex)));
             }
        }
    }
    
    /**
     * Handles report_custom_exception, the only operation here that has no return value and
     * declares an error type.
     */
    private class ReportCustomExceptionApiMethod extends ApiMethodSkeleton {
        public ReportCustomExceptionApiMethod() {
            super(ExceptionServiceSyncApiInterface.this.getIdentifier(),
                  "report_custom_exception",
                  ExceptionServiceDefinitions.__reportCustomExceptionInput,
                  ExceptionServiceDefinitions.__reportCustomExceptionOutput,
                  ExceptionServiceSyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(
                      new TypeReference<StructType>() {
                          // Resolved on demand and returns the customException struct definition
                          // from the custom package, the single error type this method declares.
                          public com.vmware.vapi.bindings.type.StructType resolve() {
                              return com.vmware.vapi.test.errors.custom.StructDefinitions.customException;
                          }
                      }));
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         ExceptionServiceDefinitions.__reportCustomExceptionInput,
                                         ExceptionServiceSyncApiInterface.this.getTypeConverter());
             CustomException input = (CustomException) extr.valueForField("input");
             try {
                 // The provider returns nothing; if it completes without throwing, a VoidValue is
                 // set so the caller still receives a success result.
                 ExceptionServiceSyncApiInterface.this.impl.reportCustomException(
                         (CustomException) input,
                         invocationContext);
                 asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
             } catch (RuntimeException ex) {
                 asyncHandle.setResult(
                     MethodResult.newErrorResult(toErrorValue(ex)));
             }
        }
    }
    
    /**
     * Passes a null implementation class, leaving the choice of instance to createImplInstance.
     */
    public ExceptionServiceSyncApiInterface() {
        this((Class<? extends ExceptionServiceSyncProvider>) null);
    }
    
    /**
     * Gives createImplInstance the requested class, the fully qualified name of
     * ExceptionServiceImpl and the provider interface, then passes the returned instance to the
     * main constructor.
     */
    public ExceptionServiceSyncApiInterface(Class<? extends ExceptionServiceSyncProvider> implClass) {
        this(createImplInstance(
            implClass,
            "com.vmware.vapi.test.errors.impl.ExceptionServiceImpl",
            ExceptionServiceSyncProvider.class));
    }
    
    public ExceptionServiceSyncApiInterface(ExceptionServiceSyncProvider impl) {
        // Sets the identifier that each method class reads through getIdentifier() when it is
        // created below.
        super("com.vmware.vapi.test.errors.exception_service");
        // A null provider is rejected here with IllegalArgumentException from commons-lang
        // Validate, before any method is registered.
        Validate.notNull(impl);
        this.impl = impl;
        
        // One registration per provider operation; adding an operation needs both its own method
        // class and a registerMethod call here.
        registerMethod(new EchoExceptionApiMethod());
        registerMethod(new EchoExceptionOptionalApiMethod());
        registerMethod(new EchoExceptionListApiMethod());
        registerMethod(new EchoCustomExceptionApiMethod());
        registerMethod(new EchoExceptionStructApiMethod());
        registerMethod(new ReportCustomExceptionApiMethod());
    }
}
