/*
 * Routes the cis task service's get, cancel and list calls to one of several Tasks providers held
 * in a map keyed by provider key. For get and cancel the key comes from the task ID through a
 * ProviderKeyParser, by default the text after the last colon. For list it comes from the filter's
 * services or task IDs, which must all resolve to one provider. Each call is forwarded with a
 * callback that relays progress, result and error into the server AsyncContext, and with an
 * InvocationConfig carrying the caller's ExecutionContext. Parse and lookup failures are reported
 * through the AsyncContext rather than thrown.
 */
package com.vmware.vapi.task.impl;

import com.vmware.cis.Tasks;
import com.vmware.cis.TasksProvider;
import com.vmware.cis.TasksTypes;
import com.vmware.cis.task.Info;
import com.vmware.vapi.bindings.LocalizableMessageFactory;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.l10n.StringFormatTemplateFormatter;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.Progress;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.NotFound;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the TasksProvider interface that forwards the operations to
 * the actual TasksProvider instances based on the task identifiers.
 */
public class TaskAggregator implements TasksProvider {
    private static final Logger logger = LoggerFactory.getLogger(TaskAggregator.class);
    /**
     * Message keys resolved against the taskservice resource bundle in US English; each formatted
     * message becomes the single message of the NotFound or InvalidArgument built by notFound and
     * invalidArgument.
     */
    private static final String FILTER_SPEC_MISSING = "com.vmware.vapi.task.filter_spec_missing";
    private static final String FILTER_TASKS_MISSING = "com.vmware.vapi.task.filter_tasks_missing";
    private static final String FILTER_DIFFERENT_PROVIDERS = "com.vmware.vapi.task.filter_different_providers";
    private static final String INVALID_ID_FORMAT = "com.vmware.vapi.task.invalid_id_format";
    private static final String PROVIDER_ID_MISSING = "com.vmware.vapi.task.provider_id_missing";
    private final static LocalizableMessageFactory msgFactory = new LocalizableMessageFactory(
            ResourceBundle.getBundle("taskservice", Locale.US), new StringFormatTemplateFormatter());

    private static final String URI_DELIMITER = ":";

    /**
     * Default parser for task IDs: it delegates to parseProviderKey, so "abc:svc" maps to provider
     * key "svc".
     */
    private static ProviderKeyParser DEFAULT_TASK_ID_PARSER = new ProviderKeyParser() {
        @Override
        public String parse(String identifier) {
            return parseProviderKey(identifier);
        }
    };

    /**
     * Used for the list filter's service names, which are already provider keys and are looked up
     * as given.
     */
    private static ProviderKeyParser IDENTITY_PARSER = new ProviderKeyParser() {
        @Override
        public String parse(String identifier) {
            return identifier;
        }
    };

    /**
     * Provider key to Tasks instance; it must be non-empty at construction and is only read
     * afterwards.
     */
    private Map<String, Tasks> taskProviders;

    private ProviderKeyParser providerKeyParser;

    /**
     * Creates the aggregator.
     *
     * @param taskProviders
     *            Task providers
     */
    public TaskAggregator(Map<String, Tasks> taskProviders) {
        this(taskProviders, DEFAULT_TASK_ID_PARSER);
    }

    /**
     * Creates the aggregator.
     *
     *
     * @param taskProviders
     *            task providers
     * @param providerKeyParser
     *            provider parser used to lookup task providers
     *
     */
    public TaskAggregator(Map<String, Tasks> taskProviders, ProviderKeyParser providerKeyParser) {
        // Rejects an empty provider map or a null parser up front, so later lookups can rely on
        // both.
        Validate.notEmpty(taskProviders);
        Validate.notNull(providerKeyParser);
        this.taskProviders = taskProviders;
        this.providerKeyParser = providerKeyParser;
    }

    @Override
    public void get(String task, TasksTypes.GetSpec spec, AsyncContext<Info> asyncContext) {
        logger.trace("get() dispatch started for task {}", task);
        // Any RuntimeException from parsing, lookup or the forwarding call itself, such as a
        // NotFound for a malformed ID or unknown provider, is delivered through
        // asyncContext.setError instead of escaping.
        try {
            // parse the task id and lookup task
            Tasks provider = getTaskProviderByTask(task);
            // query the actual info
            provider.get(task, spec,
                         toAsyncCallback("get()", task, asyncContext),
                         toInvocationConfig(asyncContext));
            logger.trace("get() dispatch completed for task {}", task);
        } catch (RuntimeException e) {
            if (logger.isDebugEnabled()) {
                logger.debug("get() dispatch failed for task " + task, e);
            }
            asyncContext.setError(e);
        }
    }

    @Override
    public void cancel(String task, AsyncContext<Void> asyncContext) {
        logger.trace("cancel() dispatch started for task {}", task);
        try {
            // parse the task id and lookup task
            Tasks provider = getTaskProviderByTask(task);
            // Same routing as get(): the provider is chosen from the task ID, and the Void result
            // or the error comes back through the callback.
            provider.cancel(task,
                            toAsyncCallback("cancel()", task, asyncContext),
                            toInvocationConfig(asyncContext));
            logger.trace("cancel() dispatch completed for task {}", task);
        } catch (RuntimeException e) {
            if (logger.isDebugEnabled()) {
                logger.debug("cancel() dispatch failed for task " + task, e);
            }
            asyncContext.setError(e);
        }
    }

    @Override
    public void list(TasksTypes.FilterSpec filterSpec, TasksTypes.GetSpec resultSpec, AsyncContext< Map<String, Info>> asyncContext) {
        logger.trace("list() dispatch started");
        try {
            AbstractMap.SimpleEntry<String, Tasks> providerEntry = lookupTasksProvider(filterSpec);
            providerEntry.getValue().list(filterSpec, resultSpec, toAsyncCallback("list()",
                    providerEntry.getKey(), asyncContext), toInvocationConfig(asyncContext));
            logger.trace("list() completed ok. Sent to {}", providerEntry.getKey());
        } catch (NotFound e) {
            logger.debug("list() dispatch completed with not found error", e);
            asyncContext.setError(new InvalidArgument(e.getMessages(), e.getData()));
        } catch (RuntimeException e) {
            logger.debug("list() dispatch completed with runtime error", e);
            asyncContext.setError(e);
        }
    }

    /**
     * Chooses the single provider that a list filter refers to. Services are resolved first and
     * the task IDs are then checked against that choice. For services {"svc"} and tasks {"t1:svc"}
     * both resolve to key "svc" and pass; tasks {"t1:other"} fail if "other" maps to a different
     * Tasks instance.
     */
    private AbstractMap.SimpleEntry<String, Tasks> lookupTasksProvider(TasksTypes.FilterSpec filterSpec) {
        if (filterSpec == null) {
            logger.debug("list() filter is not set");
            throw invalidArgument(FILTER_SPEC_MISSING);
        }

        AbstractMap.SimpleEntry<String, Tasks> providerEntry = null;

        providerEntry = getValidatedProvider(filterSpec.getServices(), IDENTITY_PARSER, providerEntry);
        providerEntry = getValidatedProvider(filterSpec.getTasks(), providerKeyParser, providerEntry);

        // Reached only when both sets are null or empty, since any non-empty set either resolves a
        // provider or throws.
        if (providerEntry == null) {
            logger.debug("list() both tasks and services lists are empty");
            throw invalidArgument(FILTER_TASKS_MISSING);
        }
        logger.trace("dispatch task list() to provider or provider of service {}", providerEntry.getKey());
        return providerEntry;

    }

    /**
     * Returns the provider for the elements in the collection, or throws an
     * exception if they refer to different providers
     */
    private AbstractMap.SimpleEntry<String, Tasks> getValidatedProvider(Set<String> filterCollection, ProviderKeyParser lookup,
            AbstractMap.SimpleEntry<String, Tasks> currentProviderEntry) {
        // An absent or empty set leaves the current choice untouched, which lets the caller chain
        // the services and tasks checks.
        if (filterCollection == null || filterCollection.isEmpty()) {
            return currentProviderEntry;
        }
        Iterator<String> it = filterCollection.iterator();
        // With no provider chosen yet, the first element fixes it, and its parsed key becomes the
        // entry key used in the list log and error messages.
        if (currentProviderEntry == null) {
            String id = lookup.parse(it.next());
            Tasks provider = getTaskProviderByKey(id);
            currentProviderEntry = new AbstractMap.SimpleEntry<String, Tasks>(id, provider);
        }
        while (it.hasNext()) {
            String id = lookup.parse(it.next());
            Tasks provider = getTaskProviderByKey(id);
            // Providers are compared with equals rather than by key, so two keys mapped to the
            // same Tasks instance are accepted together.
            if (!currentProviderEntry.getValue().equals(provider)) {
                logger.debug("list() filterspec refers many providers");
                throw invalidArgument(FILTER_DIFFERENT_PROVIDERS, currentProviderEntry.getKey(), id);
            }
        }
        return currentProviderEntry;
    }

    /**
     * With the default parser, a task ID lacking a usable colon fails with NotFound before any map
     * lookup.
     */
    private Tasks getTaskProviderByTask(String task) {
        String providerId = providerKeyParser.parse(task);
        logger.trace("look up provider for task {}", task);
        return getTaskProviderByKey(providerId);
    }

    /**
     * An unknown key becomes a NotFound carrying the key; list() turns it into InvalidArgument,
     * while get() and cancel() pass it on as is.
     */
    private Tasks getTaskProviderByKey(String key) {
        Tasks provider = taskProviders.get(key);
        if (provider == null) {
            logger.debug("Cannot find provider {} ", key);
            throw notFound(PROVIDER_ID_MISSING, key);
        }
        return provider;
    }

    /**
     * Bridges the provider's client-style callback to the server AsyncContext: progress is relayed
     * as is, and a result or an error completes the context. The operation name and key serve only
     * for logging.
     */
    private static <T> AsyncCallback<T> toAsyncCallback(final String operation,
            final String providerKey, final AsyncContext<T> ctxt) {
        return new AsyncCallback<T>() {
            @Override
            public void onProgress(Progress progress) {
                ctxt.updateProgress(progress);
            }

            @Override
            public void onResult(T result) {
                logger.debug("Completed task operation {} for {}", operation,
                        providerKey);
                ctxt.setResult(result);
            }

            @Override
            public void onError(RuntimeException error) {
                logger.debug("Error during task operation {} for {}", operation,
                        providerKey);
                ctxt.setError(error);
            }
        };
    }

    /**
     * Passes the incoming call's ExecutionContext on to the provider call.
     */
    private static <T> InvocationConfig toInvocationConfig(
            AsyncContext<T> ctxt) {
        final InvocationContext invocationCtxt = ctxt.getInvocationContext();
        final ExecutionContext execCtxt = invocationCtxt.getExecutionContext();
        return new InvocationConfig(execCtxt);
    }

    /**
     * Extracts provider key from a task identifier String
     *
     * @param taskId
     *            identifiers of the form entity:service_id
     * @return provider key
     */
    static String parseProviderKey(String taskId) {
        Validate.notNull(taskId);
        // lastIndexOf means only the final segment is taken, so "a:b:svc" gives "svc".
        int index = taskId.lastIndexOf(URI_DELIMITER);
        // parts around the delimiter should be non-empty
        if (index < 1 || index + 2 > taskId.length()) {
            throw notFound(INVALID_ID_FORMAT, taskId);
        }
        return taskId.substring(index + 1);
    }

    /**
     * Builds the NotFound used for malformed IDs and unknown providers, with the formatted message
     * and no data.
     */
    private static NotFound notFound(String msgId, String... args) {
        LocalizableMessage msg = msgFactory.getLocalizableMessage(msgId, args);
        return new NotFound(Collections.singletonList(msg), null);
    }

    private static InvalidArgument invalidArgument(String msgId, String... args) {
        LocalizableMessage msg = msgFactory.getLocalizableMessage(msgId, args);
        return new InvalidArgument(Collections.singletonList(msg), null);
    }

    interface ProviderKeyParser {
        String parse(String identifier);
    }
}
