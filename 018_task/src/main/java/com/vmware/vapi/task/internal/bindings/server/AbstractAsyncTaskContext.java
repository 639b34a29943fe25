package com.vmware.vapi.task.internal.bindings.server;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.internal.bindings.TypeConverter;
import com.vmware.vapi.task.TaskHandle;
import com.vmware.vapi.task.TaskManager;
import com.vmware.vapi.task.bindings.server.AsyncTaskContext;
import com.vmware.vapi.task.internal.impl.TaskHandleImpl;

/**
 * Base of the task contexts of one call of a task-enabled operation. The
 * subclass reports to the caller: either the task ID, or the final result or
 * error once the task handle publishes a completed task.
 *
 * @param <R> the type of the operation result
 */
public abstract class AbstractAsyncTaskContext<R> implements AsyncTaskContext<R> {

    private final TaskManager taskManager;
    private final MethodIdentifier methodId;
    private final TypeConverter typeConverter;
    private final Type outputType;
    private final InvocationContext invocationContext;

    /**
     * @param taskManager manager that keeps the task infos
     * @param methodId the invoked operation
     * @param typeConverter converter of the operation result
     * @param outputType output type of the operation
     * @param invocationContext context of the call
     */
    protected AbstractAsyncTaskContext(TaskManager taskManager, MethodIdentifier methodId,
            TypeConverter typeConverter, Type outputType, InvocationContext invocationContext) {
        this.taskManager = taskManager;
        this.methodId = methodId;
        this.typeConverter = typeConverter;
        this.outputType = outputType;
        this.invocationContext = invocationContext;
    }

    @Override
    public InvocationContext getInvocationContext() {
        return invocationContext;
    }

    @Override
    public void setResult(R result) {
        setResult(typeConverter.convertToVapi(result, outputType));
    }

    /**
     * Reports the result of the operation, already in data value form.
     *
     * @param result the result of the operation
     */
    public abstract void setResult(DataValue result);

    @Override
    public <T extends Structure> TaskHandle<T, R> getTaskHandle() {
        return new TaskHandleImpl<T, R>(taskManager, methodId, typeConverter, outputType, this);
    }
}
