/*
 * Tracks one asynchronous task on the server side. createTask stamps an Info with the caller's
 * user name and the method's service and operation, registers it with the TaskManager, and hands
 * the new id to the async task context. The later setters edit a locally held Info, which reaches
 * the TaskManager only when publish is called. publish also forwards a succeeded result or a
 * failed error to the async task context. The status, progress, result, target and error setters
 * throw IllegalStateException while no Info is held.
 */
package com.vmware.vapi.task.internal.impl;

import com.vmware.cis.task.Info;
import com.vmware.cis.task.Progress;
import com.vmware.cis.task.Status;
import com.vmware.vapi.bindings.ApiError;
import com.vmware.vapi.bindings.LocalizableMessageFactory;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.internal.bindings.TypeConverter;
import com.vmware.vapi.internal.util.AuthenticationUtil;
import com.vmware.vapi.l10n.StringFormatTemplateFormatter;
import com.vmware.vapi.security.AuthenticationHandler;
import com.vmware.vapi.std.DynamicID;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.InternalServerError;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.NotFound;
import com.vmware.vapi.task.TaskHandle;
import com.vmware.vapi.task.TaskManager;
import com.vmware.vapi.task.impl.TaskHelper;
import com.vmware.vapi.task.internal.bindings.server.AbstractAsyncTaskContext;

import java.lang.reflect.ParameterizedType;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @param <T>
 *            Structure class of Info
 * @param <R>
 *            Actual result class
 */
public final class TaskHandleImpl<T extends Structure, R> implements TaskHandle<T, R> {

    private final static Logger logger = LoggerFactory.getLogger(TaskHandleImpl.class);

    /**
     * Resolves the message keys used below against the "taskservice" bundle, always in US locale.
     */
    private final LocalizableMessageFactory messageFactory = new LocalizableMessageFactory(ResourceBundle.getBundle(
            "taskservice", Locale.US), new StringFormatTemplateFormatter());
    private final TaskManager taskManager;
    private final MethodIdentifier methodId;
    private final TypeConverter typeConverter;
    private final Type outputType;
    private final AbstractAsyncTaskContext<R> asyncTaskContext;
    /**
     * Guards only the check-and-register step in createTask, so that two concurrent callers cannot
     * register two tasks for one handle.
     */
    private final Object lock;
    /**
     * Local working copy; it stays null until createTask or setInfo, and edits to it stay local
     * until publish.
     */
    private Info info;
    /**
     * Null until the TaskManager returns an id; once set, any further createTask call fails.
     */
    private String taskId;

    /**
     * Constructor used by task publisher to record task events.
     *
     * @param taskManager task manager
     * @param methodId Identifier of the method for which task is created.
     * @param typeConverter Type converter
     * @param outputType Output type of the method
     * @param asyncTaskContext Async task context
     */
    public TaskHandleImpl(TaskManager taskManager, MethodIdentifier methodId, TypeConverter typeConverter,
            Type outputType, AbstractAsyncTaskContext<R> asyncTaskContext) {
        lock = new Object();
        this.taskManager = taskManager;
        this.methodId = methodId;
        this.typeConverter = typeConverter;
        this.outputType = outputType;
        this.asyncTaskContext = asyncTaskContext;
    }

    @Override
    public String createTask(String id, LocalizableMessage description, boolean cancelable) {
        String serviceId = methodId.getInterfaceIdentifier().getName();
        String operationId = methodId.getName();
        // The service and operation given here are set again by createTask(id, info), so both
        // overloads end with the same values.
        Info info = new Info.Builder(description, serviceId, operationId, Status.PENDING, new Boolean(cancelable))
                .build();

        return createTask(id, info);
    }

    @Override
    public String createTask(String id, Info info) {
        // Rejects a null Info with InvalidArgument before the user, service or operation fields or
        // the handle state are touched.
        if (info == null) {
            logger.error("Info cannot be null.");
            LocalizableMessage msg = messageFactory.getLocalizableMessage("com.vmware.vapi.task.info_null");
            throw new InvalidArgument(Arrays.asList(msg), null);
        }

        InvocationContext invocationContext = asyncTaskContext.getInvocationContext();
        logger.debug("InvocationContext from asyncTaskContext " + invocationContext);

        ExecutionContext execContext = invocationContext.getExecutionContext();
        // Is null when the execution context carries no authentication result, and the Info then
        // records no user.
        String userName = retrieveUserName(execContext);
        info.setUser(userName);

        String serviceId = methodId.getInterfaceIdentifier().getName();
        info.setService(serviceId);

        String operationId = methodId.getName();
        info.setOperation(operationId);

        // Use lock for synchronous access to TaskManager.createTask()
        synchronized (lock) {
            // This check sits inside the lock, so a second racing caller sees the id set by the
            // first and gets IllegalStateException.
            if (taskId != null) {
                throw new IllegalStateException("Task is already created.");
            }
            taskId = taskManager.createTask(id, info);
            // Get latest info from TaskManager to reset modifications
            this.info = taskManager.getInfo(taskId);
        }
        // Runs only after registration succeeds; if taskManager.createTask throws, taskId stays
        // null and the context never sees an id.
        asyncTaskContext.setTaskId(taskId);
        return taskId;
    }

    @Override
    public TaskHandle<T, R> setStatus(Status status) {
        if (info == null) {
            throw new IllegalStateException("Task is not created yet.");
        }

        // Uses the same TaskHelper call as setError, so a status set here gets the same start and
        // end time handling.
        TaskHelper.updateStatusAndStartEndTime(taskId, info, status);
        return this;
    }

    @Override
    public TaskHandle<T, R> setProgress(Progress progress) {
        if (info == null) {
            throw new IllegalStateException("Task is not created yet.");
        }

        info.setProgress(progress);
        return this;
    }

    @Override
    public TaskHandle<T, R> setResult(R result) {
        if (info == null) {
            throw new IllegalStateException("Task is not created yet.");
        }

        DataValue output;
        try {
            // A conversion failure is not rethrown. It becomes an InternalServerError carrying the
            // exception message (the text "null" if there is none) and is recorded through
            // setError, which marks the task FAILED, and the handle is returned normally.
            output = typeConverter.convertToVapi(result, outputType);
        } catch (RuntimeException e) {
            logger.debug("Unexpected exception occured", e);
            ApiError apiError = new InternalServerError.Builder(Collections.singletonList(messageFactory
                    .getLocalizableMessage("com.vmware.vapi.task.taskpublish.result.convert", String.valueOf(e
                            .getMessage())))).build();
            setError(apiError);
            return this;
        }

        info.setResult(output);
        return this;
    }

    @Override
    public TaskHandle<T, R> setTarget(DynamicID target) {
        if (info == null) {
            throw new IllegalStateException("Task is not created yet.");
        }

        info.setTarget(target);
        return this;
    }

    @Override
    public TaskHandle<T, R> setError(ApiError error) {
        if (info == null) {
            throw new IllegalStateException("Task is not created yet.");
        }

        // The error is stored before the status change, so the Info holds both the error and
        // FAILED when publish runs.
        info.setError(error);
        // Explicitely update Status to set end_time
        TaskHelper.updateStatusAndStartEndTime(taskId, info, Status.FAILED);
        return this;
    }

    @Override
    public TaskHandle<T, R> setInfo(T info) {
        // Unlike the other setters, this has no created check, and it replaces the local copy with
        // a converted one. A later createTask still overwrites it with the TaskManager's copy.
        this.info = info._convertTo(Info.class);
        return this;
    }

    @Override
    public T getInfo() {
        // Converts the held Info to the class picked by getActualInfoType, so callers get their
        // own structure type rather than the raw Info.
        @SuppressWarnings("unchecked")
        T newInfo = (T) info._convertTo(getActualInfoType());
        logger.debug("Return Info {}", newInfo);
        return newInfo;
    }

    @Override
    public TaskHandle<T, R> retrievePublishedInfo() {
        // Replaces the local copy, which discards any unpublished edits. If the manager has no
        // task for the id, the field is left null before NotFound is thrown.
        info = taskManager.getInfo(taskId);
        if (info == null) {
            logger.error("No task found for " + taskId);
            LocalizableMessage msg = messageFactory.getLocalizableMessage("com.vmware.vapi.task.not_found", taskId);
            throw new NotFound(Arrays.asList(msg), null);
        }
        logger.debug("Retrieved Info {}", info);
        return this;
    }

    @Override
    public void publish() {
        // Writes the local copy to the manager first. Only SUCCEEDED or FAILED then reach the
        // async context; any other status only updates the manager.
        taskManager.setInfo(taskId, info);
        // set output in the asyncTaskCtx once it is read from the taskmanager
        if (Status.SUCCEEDED == info.getStatus()) {
            asyncTaskContext.setResult(info.getResult());
        } else if (Status.FAILED.equals(info.getStatus())) {
            asyncTaskContext.setError(info.getError());
        }
    }

    @Override
    public boolean isMarkedForCancellation() {
        // Asks the manager on every call, so a cancellation request made after the handle was
        // built is still seen.
        return taskManager.isMarkedForCancellation(taskId);
    }

    @SuppressWarnings("unchecked")
    private Class<T> getActualInfoType() {
        Class<T> actualClass = null;
        // Reads the type arguments of the first implemented interface. The first argument that is
        // a concrete Class is used, and Info.class is returned when none is.
        java.lang.reflect.Type[] types = ((ParameterizedType) (getClass().getGenericInterfaces()[0]))
                .getActualTypeArguments();
        actualClass = (Class<T>) Info.class;
        for (int i = 0; i < types.length; i++) {
            if (types[i] instanceof Class<?>) {
                actualClass = (Class<T>) types[i];
                break;
            }
        }

        return actualClass;
    }

    /**
     * Builds a new AuthenticationUtil on each call; a missing authentication result yields a null
     * user name instead of an exception.
     */
    private String retrieveUserName(ExecutionContext ctx) {
        AuthenticationUtil authenticationUtil = new AuthenticationUtil();
        AuthenticationHandler.AuthenticationResult authnResult = authenticationUtil.retrieveAuthnResult(ctx);
        if (authnResult == null) {
            return null;
        }

        return authenticationUtil.retrieveUserName(authnResult);
    }
}
