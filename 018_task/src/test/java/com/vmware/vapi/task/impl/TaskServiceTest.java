/*
 * Exercises the task manager from two sides: through a task aggregator that holds one task service
 * per service name, and through a task handle obtained from an asynchronous task context. The
 * per-service task service is a reflection proxy over the manager, and server-side results are
 * captured by a small context that stores the value or error. Each test gets a fresh manager,
 * since JUnit builds a new instance of the class for every test method.
 */
package com.vmware.vapi.task.impl;

import com.vmware.cis.Tasks;
import com.vmware.cis.TasksTypes;
import com.vmware.cis.task.Info;
import com.vmware.cis.task.Status;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.internal.bindings.TypeConverterImpl;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.Progress;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.NotFound;
import com.vmware.vapi.task.TaskHandle;
import com.vmware.vapi.task.TaskManager;
import com.vmware.vapi.task.internal.bindings.server.AbstractAsyncTaskContext;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tasks kept by the task manager, reached through the task service operations of the
 * aggregator, and a task handle publishing its result.
 */
public class TaskServiceTest {

    private static final String SERVICE = "com.example.svc";

    private final TaskManager manager = new TaskManagerImpl();

    @Test
    public void taskIsGotListedAndCancelledThroughTheTaskService() {
        String taskId = manager.createTask(SERVICE, "run", "t1", description(), true);
        // Task ids are the given id, a colon and the service name, so this one is
        // t1:com.example.svc.
        Assert.assertEquals("t1:" + SERVICE, taskId);
        TaskAggregator tasks = new TaskAggregator(
                Collections.singletonMap(SERVICE, managerTasks(manager)));

        Result<Info> got = new Result<>();
        tasks.get(taskId, new TasksTypes.GetSpec(), got);
        Assert.assertEquals(Status.PENDING, got.value.getStatus());
        Assert.assertEquals(SERVICE, got.value.getService());

        TasksTypes.FilterSpec filter = new TasksTypes.FilterSpec();
        filter.setServices(Collections.singleton(SERVICE));
        Result<Map<String, Info>> listed = new Result<>();
        tasks.list(filter, new TasksTypes.GetSpec(), listed);
        Assert.assertEquals(Collections.singleton(taskId), listed.value.keySet());

        tasks.cancel(taskId, new Result<Void>());
        Assert.assertTrue(manager.isMarkedForCancellation(taskId));

        Result<Info> unknown = new Result<>();
        // The service named after the colon has no task service in the aggregator, so the lookup
        // ends in a NotFound passed to the context rather than thrown.
        tasks.get("t1:other.svc", new TasksTypes.GetSpec(), unknown);
        Assert.assertTrue(unknown.error instanceof NotFound);

        // A filter that names tasks of two services in one list call is rejected with
        // InvalidArgument.
        filter.setTasks(new HashSet<>(java.util.Arrays.asList(taskId, "t2:other.svc")));
        Result<Map<String, Info>> mixed = new Result<>();
        tasks.list(filter, new TasksTypes.GetSpec(), mixed);
        Assert.assertTrue(mixed.error instanceof InvalidArgument);
    }

    @Test
    public void publishedResultCompletesTheTaskAndReachesTheCaller() {
        final DataValue[] reported = new DataValue[1];
        final InvocationContext invocation = () -> new ExecutionContext();
        // setResult(String) on this context converts the value with the type converter and the
        // String type. It then calls the setResult(DataValue) override below, which keeps the
        // value for the final check.
        AbstractAsyncTaskContext<String> context = new AbstractAsyncTaskContext<String>(manager,
                new MethodIdentifier(new InterfaceIdentifier(SERVICE), "run"),
                new TypeConverterImpl(), new StringType(), invocation) {
            @Override
            public void setTaskId(String taskId) {
            }

            @Override
            public void setResult(DataValue result) {
                reported[0] = result;
            }

            @Override
            public void setError(RuntimeException error) {
                Assert.fail("unexpected error " + error);
            }
        };
        TaskHandle<Info, String> handle = context.getTaskHandle();
        // createTask on the handle registers the task in the shared manager and returns its id,
        // which is used below to read the task info.
        String taskId = handle.createTask(null, description(), false);

        // Publishing a SUCCEEDED status with a result stores the info with start and end times
        // set, and passes the converted result to the context.
        handle.setStatus(Status.RUNNING).setResult("done").setStatus(Status.SUCCEEDED).publish();

        Info info = manager.getInfo(taskId);
        Assert.assertEquals(Status.SUCCEEDED, info.getStatus());
        Assert.assertNotNull(info.getStartTime());
        Assert.assertNotNull(info.getEndTime());
        Assert.assertEquals(new StringValue("done"), reported[0]);
    }

    @Test
    public void completionPublishedAfterProgressClearsTheCancellationMark() {
        AbstractAsyncTaskContext<String> context = new AbstractAsyncTaskContext<String>(manager,
                new MethodIdentifier(new InterfaceIdentifier(SERVICE), "run"),
                new TypeConverterImpl(), new StringType(), () -> new ExecutionContext()) {
            @Override
            public void setTaskId(String taskId) {
            }

            @Override
            public void setResult(DataValue result) {
            }

            @Override
            public void setError(RuntimeException error) {
            }
        };
        TaskHandle<Info, String> handle = context.getTaskHandle();
        String taskId = handle.createTask(null, description(), true);
        handle.setStatus(Status.RUNNING).publish();
        // The mark is set after a RUNNING publish, and the later publish of SUCCEEDED must clear
        // it.
        manager.markForCancellation(taskId);

        handle.setResult("done").setStatus(Status.SUCCEEDED).publish();

        Assert.assertFalse(manager.isMarkedForCancellation(taskId));
    }

    private static LocalizableMessage description() {
        return new LocalizableMessage("com.example.run", "Run", Collections.<String>emptyList());
    }

    /**
     * A task service of one provider over the task manager: the asynchronous get, list and
     * cancel that the aggregator calls.
     */
    private static Tasks managerTasks(final TaskManager manager) {
        // A dynamic proxy implements the Tasks interface and dispatches each call on the method
        // name. The result is delivered through the callback rather than returned, so the proxy
        // itself returns null.
        return (Tasks) Proxy.newProxyInstance(Tasks.class.getClassLoader(),
                new Class<?>[] {Tasks.class}, (proxy, method, args) -> {
                    @SuppressWarnings("unchecked")
                    AsyncCallback<Object> callback = (AsyncCallback<Object>) args[args.length - 2];
                    switch (method.getName()) {
                    case "get":
                        callback.onResult(manager.getInfo((String) args[0]));
                        break;
                    case "list":
                        TasksTypes.FilterSpec filter = (TasksTypes.FilterSpec) args[0];
                        Map<String, Info> infos = new HashMap<>();
                        for (Map.Entry<String, Info> entry : manager.getInfos().entrySet()) {
                            // Only the filter's service names are applied; task ids in the filter
                            // are not used by this stub.
                            if (filter.getServices().contains(entry.getValue().getService())) {
                                infos.put(entry.getKey(), entry.getValue());
                            }
                        }
                        callback.onResult(infos);
                        break;
                    // Every method other than get and list is treated as cancel: the id is marked
                    // and the callback gets null.
                    default:
                        manager.markForCancellation((String) args[0]);
                        callback.onResult(null);
                    }
                    return null;
                });
    }

    /** Server-side context that keeps the result or error of one call. */
    private static final class Result<T> extends AsyncContext<T> {
        /**
         * Holds the value passed to setResult; the tests read it directly.
         */
        private T value;
        /**
         * Holds the error passed by the aggregator, which the tests check with instanceof.
         */
        private RuntimeException error;

        @Override
        public InvocationContext getInvocationContext() {
            return () -> new ExecutionContext();
        }

        @Override
        public void updateProgress(Progress progress) {
        }

        @Override
        public void setResult(T result) {
            value = result;
        }

        @Override
        public void setError(RuntimeException error) {
            this.error = error;
        }
    }
}
