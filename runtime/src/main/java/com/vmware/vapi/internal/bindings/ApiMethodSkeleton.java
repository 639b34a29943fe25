package com.vmware.vapi.internal.bindings;

import com.vmware.vapi.CoreException;
import com.vmware.vapi.Message;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.ApiError;
import com.vmware.vapi.bindings.convert.ConverterException;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.AnyErrorType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorDefinition;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.type.TypeUtil;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.InternalServerError;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.StructDefinitions;
import com.vmware.vapi.std.errors.UnexpectedInput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Server side of one operation in the bindings: checks the input structure, calls
 * {@link #doInvoke} (implemented by the generated code, which calls the provider) and turns
 * exceptions into error results. Only the first result reported for a call is sent; results
 * are checked against the constraints of the output type.
 *
 * <p>Besides the errors the operation declares, it may report the errors the runtime itself
 * reports for any operation: internal server error, invalid argument, operation not found and
 * unexpected input. Any other error is sent as an internal server error.
 */
public abstract class ApiMethodSkeleton {

    private static final Logger logger = LoggerFactory.getLogger(ApiMethodSkeleton.class);

    private static final String UNEXPECTED_MSG = "vapi.bindings.method.impl.unexpected";

    private static final List<StructType> RUNTIME_ERRORS = Arrays.<StructType>asList(
            StructDefinitions.internalServerError,
            StructDefinitions.invalidArgument,
            StructDefinitions.operationNotFound,
            StructDefinitions.unexpectedInput);

    private final MethodIdentifier methodId;
    private final StructType inputType;
    private final Type outputType;
    private final TypeConverter converter;
    private final List<?> errorTypes;
    private volatile MethodDefinition definition;
    private volatile Set<String> reportableErrors;

    /**
     * @param ifaceId identifier of the interface the operation belongs to
     * @param methodName canonical name of the operation
     * @param inputType input type
     * @param outputType output type
     * @param converter converter of the input and output values
     * @param errorTypes declared error types; other elements are ignored; may be null
     */
    protected ApiMethodSkeleton(InterfaceIdentifier ifaceId, String methodName,
                                StructType inputType, Type outputType, TypeConverter converter,
                                List<?> errorTypes) {
        this.methodId = new MethodIdentifier(ifaceId, methodName);
        this.inputType = inputType;
        this.outputType = outputType;
        this.converter = converter;
        this.errorTypes = (errorTypes == null) ? Collections.emptyList() : errorTypes;
    }

    /**
     * @param taskSupport task support of the operation
     */
    protected ApiMethodSkeleton(InterfaceIdentifier ifaceId, String methodName,
                                StructType inputType, Type outputType, TypeConverter converter,
                                List<?> errorTypes,
                                MethodDefinition.TaskSupport taskSupport) {
        this(ifaceId, methodName, inputType, outputType, converter, errorTypes);
    }

    /**
     * Calls the provider with the input and reports the outcome through the handle.
     *
     * @param invocationContext context of the call
     * @param inStruct input structure, already checked
     * @param asyncHandle handle of the call
     */
    public abstract void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                                  AsyncHandle<MethodResult> asyncHandle);

    /**
     * @return identifier of the operation
     */
    public MethodIdentifier getMethodIdentifier() {
        return methodId;
    }

    /**
     * @return definition of the operation, its error definitions augmented with the errors the
     *         runtime reports
     */
    public MethodDefinition getMethodDefinition() {
        MethodDefinition result = definition;
        if (result == null) {
            Set<ErrorDefinition> errors = new LinkedHashSet<ErrorDefinition>();
            for (StructType errorType : errorStructTypes()) {
                DataDefinition errorDef = TypeUtil.toDataDefinition(errorType);
                if (errorDef instanceof ErrorDefinition) {
                    errors.add((ErrorDefinition) errorDef);
                }
            }
            result = new MethodDefinition(methodId, TypeUtil.toDataDefinition(inputType),
                    TypeUtil.toDataDefinition(outputType), errors);
            definition = result;
        }
        return result;
    }

    /**
     * Converts an exception of the provider to the error value sent to the caller. Errors the
     * operation may report are sent as they are; anything else becomes an internal server error
     * whose first message names the exception.
     *
     * @param ex the exception
     * @return the error value
     */
    public ErrorValue toErrorValue(RuntimeException ex) {
        return toErrorValue(ex, null);
    }

    /**
     * @param ex the exception
     * @param executionContext execution context of the call; may be null
     * @return the error value
     */
    public ErrorValue toErrorValue(RuntimeException ex, ExecutionContext executionContext) {
        List<LocalizableMessage> messages = new ArrayList<LocalizableMessage>();
        if (ex instanceof ApiError) {
            try {
                ErrorValue errorValue = (ErrorValue) converter.convertToVapi(ex,
                        new AnyErrorType(), new TypeConverter.ConversionContext(executionContext));
                if (reportableErrorNames().contains(errorValue.getName())) {
                    return errorValue;
                }
            } catch (RuntimeException conversionError) {
                logger.warn("Cannot convert error {} reported by {}", ex.getClass().getName(),
                        methodId, conversionError);
            }
            logger.warn("Operation {} reported error {} it does not declare", methodId,
                    ex.getClass().getName());
            messages.add(toLocalizable(MessageFactory.getMessage(UNEXPECTED_MSG,
                    ex.getClass().getName())));
            if (ex instanceof com.vmware.vapi.std.errors.Error) {
                List<LocalizableMessage> errorMessages =
                        ((com.vmware.vapi.std.errors.Error) ex).getMessages();
                if (errorMessages != null) {
                    messages.addAll(errorMessages);
                }
            }
        } else {
            logger.error("Operation {} failed with an unexpected exception", methodId, ex);
            String text = (ex == null) ? null : ex.getMessage();
            if (text == null && ex != null) {
                text = ex.getClass().getName();
            }
            messages.add(toLocalizable(MessageFactory.getMessage(UNEXPECTED_MSG, text)));
            if (ex instanceof CoreException) {
                for (Message message : ((CoreException) ex).getMessages()) {
                    messages.add(toLocalizable(message));
                }
            }
        }
        return internalServerError(messages);
    }

    /**
     * @return error value of an internal server error with the given messages
     */
    private ErrorValue internalServerError(List<LocalizableMessage> messages) {
        return (ErrorValue) converter.convertToVapi(new InternalServerError(messages, null),
                StructDefinitions.internalServerError);
    }

    /**
     * Checks the input and calls {@link #doInvoke}; every outcome, including failures of the
     * checks, is reported through the handle.
     */
    void invoke(ExecutionContext ctx, DataValue input, AsyncHandle<MethodResult> asyncHandle) {
        AsyncHandle<MethodResult> handle = new FirstResultHandle(asyncHandle);
        if (!(input instanceof StructValue)) {
            handle.setResult(MethodResult.newErrorResult(invalidArgument(Collections.singletonList(
                    MessageFactory.getMessage("vapi.bindings.method.input.notstruct",
                            methodId.getFullyQualifiedName())))));
            return;
        }
        StructValue inStruct = (StructValue) input;
        Message unexpected = TypeUtil.findUnexpectedFields(inputType, inStruct);
        if (unexpected != null) {
            handle.setResult(MethodResult.newErrorResult((ErrorValue) converter.convertToVapi(
                    new UnexpectedInput(Collections.singletonList(toLocalizable(unexpected)), null),
                    StructDefinitions.unexpectedInput)));
            return;
        }
        try {
            inputType.validate(inStruct);
        } catch (CoreException ex) {
            handle.setResult(MethodResult.newErrorResult(invalidArgument(ex.getMessages())));
            return;
        }
        try {
            doInvoke(new InvocationContextImpl(ctx), inStruct, handle);
        } catch (ConverterException ex) {
            handle.setResult(MethodResult.newErrorResult(invalidArgument(ex.getMessages())));
        } catch (RuntimeException ex) {
            handle.setResult(MethodResult.newErrorResult(toErrorValue(ex, ctx)));
        }
    }

    private ErrorValue invalidArgument(List<Message> messages) {
        List<LocalizableMessage> localizable = new ArrayList<LocalizableMessage>();
        for (Message message : messages) {
            localizable.add(toLocalizable(message));
        }
        return (ErrorValue) converter.convertToVapi(new InvalidArgument(localizable, null),
                StructDefinitions.invalidArgument);
    }

    private List<StructType> errorStructTypes() {
        List<StructType> result = new ArrayList<StructType>();
        for (Object type : errorTypes) {
            Type resolved = (type instanceof Type) ? TypeUtil.resolve((Type) type) : null;
            if (resolved instanceof StructType) {
                result.add((StructType) resolved);
            }
        }
        result.addAll(RUNTIME_ERRORS);
        return result;
    }

    private Set<String> reportableErrorNames() {
        Set<String> result = reportableErrors;
        if (result == null) {
            result = new LinkedHashSet<String>();
            for (StructType errorType : errorStructTypes()) {
                result.add(errorType.getName());
            }
            reportableErrors = result;
        }
        return result;
    }

    /**
     * @param message a runtime message
     * @return the message in the form the standard errors carry
     */
    public static LocalizableMessage toLocalizable(Message message) {
        return new LocalizableMessage(message.getId(), message.getDefaultMessage(),
                Arrays.asList(message.getArgs()));
    }

    /**
     * Handle that passes on the first result only, after checking a successful result against
     * the constraints of the output type.
     */
    private final class FirstResultHandle extends AsyncHandle<MethodResult> {

        private final AsyncHandle<MethodResult> decorated;
        private final AtomicBoolean completed = new AtomicBoolean();

        FirstResultHandle(AsyncHandle<MethodResult> decorated) {
            this.decorated = decorated;
        }

        @Override
        public void updateProgress(DataValue progress) {
            if (!completed.get()) {
                decorated.updateProgress(progress);
            }
        }

        @Override
        public void setResult(MethodResult result) {
            if (result != null && result.success()) {
                try {
                    TypeUtil.validate(outputType, result.getOutput());
                } catch (CoreException ex) {
                    logger.error("Result of operation {} is invalid", methodId, ex);
                    result = MethodResult.newErrorResult(toErrorValue(ex));
                }
            }
            if (completed.compareAndSet(false, true)) {
                decorated.setResult(result);
            } else {
                logger.debug("Result of operation {} already reported; dropping {}",
                        methodId, result);
            }
        }

        @Override
        public void setError(RuntimeException error) {
            if (completed.compareAndSet(false, true)) {
                decorated.setError(error);
            } else {
                logger.debug("Result of operation {} already reported; dropping error",
                        methodId, error);
            }
        }
    }

    /**
     * Invocation context over the execution context of the call.
     */
    private static final class InvocationContextImpl implements InvocationContext {

        private final ExecutionContext executionContext;

        InvocationContextImpl(ExecutionContext executionContext) {
            this.executionContext = executionContext;
        }

        @Override
        public ExecutionContext getExecutionContext() {
            return executionContext;
        }
    }
}
