package com.vmware.vapi.router.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Provides the execution of multiple {@code Callable} instances in parallel
 */
public class TasksExecutionUtil {

    private static final Logger LOGGER = Logger.get(TasksExecutionUtil.class);

    /**
     * Executes multiple tasks provided as array Callable objects
     * The call is blocking and the first successfully completed result will be returned. Other
     * tasks will be canceled
     *
     * @param <T> task return type
     * @param e executor for the tasks execution
     * @param tasks collection of tasks to be executed
     * @return the first successfully completed result or null if all attempts fail
     * @throws InterruptedException if the current thread was interrupted while waiting
     */
    public <T> T executeMultipleTasksReturnFirstResult(Executor e, Collection<Callable<T>> tasks)
            throws InterruptedException {
        return executeTasksReturnFirst(tasks, new ExecutorCompletionService<T>(e), 0);
    }

    /**
     * Executes multiple tasks provided as array Callable objects. This call blocks (with timeout)
     * until first task will complete and return success. Tasks that don't complete in specified time will be
     * cancelled
     *
     * @param <T> task return type
     * @param e executor for the tasks execution
     * @param tasks collection of tasks to be executed
     * @param timeout time in milliseconds
     * @return the first successfully completed result or null if all attempts fail
     * @throws InterruptedException if the current thread was interrupted while waiting
     */
    public <T> T executeMultipleTasksReturnFirstResultWithTimeout(Executor e,Collection<Callable<T>> tasks,long timeout)
            throws InterruptedException {
        return executeTasksReturnFirst(tasks, new ExecutorCompletionService<T>(e), timeout);
    }

    /**
     * Executes multiple tasks provided as array Callable objects
     * The call is blocking and the first successfully completed result will be returned. Other
     * tasks will be canceled
     *
     * @param tasks the tasks to execute
     * @param ecs the completion service the be used
     * @param timeout time in milliseconds, if 0 call will be blocking until first task completes
     * @return the first successfully completed result or null if all attempts fail
     * @throws InterruptedException if the current thread was interrupted while waiting
     */

    private <T> T executeTasksReturnFirst(Collection<Callable<T>> tasks,
            CompletionService<T> ecs,
            long timeout) throws InterruptedException {
        // The size is read once. The loop below takes at most that many completions, so no wait
        // can block on a task that was never submitted.
        int tasksSize = tasks.size();
        List<Future<T>> futures = new ArrayList<Future<T>>(tasksSize);
        T result = null;
        try {
            for (Callable<T> task : tasks) {
                // Every task is submitted before any result is awaited, so they run in parallel as
                // far as the executor allows.
                futures.add(ecs.submit(task));
            }
            // With an empty collection this loop never runs and null is returned.
            for (int i = 0; i < tasksSize; i++) {
                try {
                    T res = null;
                    // Zero or a negative timeout means waiting without limit for each completion.
                    if (timeout <= 0) {
                        res = ecs.take().get();
                    } else {
                        // The timeout applies to each completion in turn, not to the whole call.
                        // With 3 tasks and 100 ms the call can wait up to 300 ms.
                        Future<T> future = ecs.poll(timeout, TimeUnit.MILLISECONDS);
                        if (future == null) {
                            // No task finished within the timeout, so the remaining tasks are
                            // abandoned and cancelled below.
                            return result;
                        } else {
                            res = future.get();
                        }
                    }

                    // A task that returns null is treated as unsuccessful, and waiting continues
                    // with the next completion.
                    if (res != null) {
                        result = res;
                        return result;
                    }
                } catch (ExecutionException ignored) {
                    // A failed task is logged and skipped. Only an InterruptedException from the
                    // wait leaves this method.
                    LOGGER.info("A concurrent task failed with {0}", ignored.getMessage());
                    LOGGER.debug(ignored, "details");
                }
            }
        } finally {
            // Runs on success, timeout, exhaustion and interruption alike. Cancelling an already
            // completed future has no effect, so cancelling all of them is harmless.
            for (Future<T> f : futures) {
                f.cancel(true);
            }
        }
        return result;
    }

}
