// Stand-in for the virtual-infrastructure management server: its sessions and tasks, kept in this process.
package com.vmware.vim.binding.impl.vim;

import com.vmware.vim.binding.vim.SessionManager;
import com.vmware.vim.binding.vim.Task;
import com.vmware.vim.binding.vim.TaskInfo;
import com.vmware.vim.binding.vim.TaskManager;
import com.vmware.vim.binding.vim.fault.InvalidLocale;
import com.vmware.vim.binding.vim.fault.InvalidLogin;
import com.vmware.vim.binding.vim.fault.InvalidState;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.RuntimeFault;
import com.vmware.vim.sso.client.ConfirmationType;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.vmomi.core.RequestContext;
import com.vmware.vim.vmomi.core.impl.RequestContextImpl;
import com.vmware.vim.vmomi.core.security.impl.SignInfoImpl;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One management server per address, kept in this process: its tasks, held in memory, and the
 * sessions of its clients. A client signs in with the token of its request context; a
 * holder-of-key token is accepted only when the request context's key matches its confirmation
 * certificate. The tasks of a server are those added with {@link #addTask}, and at creation those
 * of the properties file named by the system property {@code vim.tasks}
 * ({@code activationId=true|false} lines, the value telling whether the task may be cancelled).
 */
public class ManagementServer {

    public static final String TASKS = "vim.tasks";

    private static final Logger LOGGER = LoggerFactory.getLogger(ManagementServer.class);
    private static final Map<URI, ManagementServer> SERVERS = new ConcurrentHashMap<>();

    private final URI uri;
    private final Map<String, TaskInfo> tasks = new ConcurrentHashMap<>();
    private final AtomicInteger nextKey = new AtomicInteger();

    private ManagementServer(URI uri) {
        this.uri = uri;
    }

    /** The server at {@code serverUri}. */
    public static ManagementServer forServer(URI serverUri) {
        return SERVERS.computeIfAbsent(serverUri, uri -> {
            ManagementServer server = new ManagementServer(uri);
            server.loadTasks();
            return server;
        });
    }

    /**
     * Adds a running task.
     *
     * @return the key of the task
     */
    public String addTask(String activationId, boolean cancelable) {
        String key = "task-" + nextKey.incrementAndGet();
        tasks.put(key, new TaskInfo(key, activationId, cancelable, TaskInfo.State.running, false));
        return key;
    }

    /** The task with the key, or null. */
    public TaskInfo getTaskInfo(String key) {
        return tasks.get(key);
    }

    /** Starts the session of a new client. */
    public Session openSession() {
        return new Session();
    }

    private void loadTasks() {
        String path = System.getProperty(TASKS);
        if (path == null) {
            return;
        }
        Properties seed = new Properties();
        try (Reader reader = new FileReader(path, StandardCharsets.UTF_8)) {
            seed.load(reader);
        } catch (IOException e) {
            LOGGER.warn("Cannot read the tasks of {} from {}", uri, path, e);
            return;
        }
        for (String activationId : seed.stringPropertyNames()) {
            addTask(activationId, Boolean.parseBoolean(seed.getProperty(activationId).trim()));
        }
        LOGGER.info("{} tasks of {} read from {}", seed.size(), uri, path);
    }

    private synchronized void cancel(String key) {
        TaskInfo info = tasks.get(key);
        if (info == null) {
            throw new RuntimeFault("No task " + key, null);
        }
        if (!info.isCancelable() || info.getState() == TaskInfo.State.success
                || info.getState() == TaskInfo.State.error) {
            throw new InvalidState("Task " + key + " cannot be cancelled");
        }
        tasks.put(key, new TaskInfo(key, info.getActivationId(), false, TaskInfo.State.error, true));
        LOGGER.info("Task {} (activation {}) of {} cancelled", key, info.getActivationId(), uri);
    }

    /**
     * The session of one client: the server objects it calls and whether it is signed in.
     */
    public final class Session {

        private volatile String user;

        /** The session manager; its logins read the token of {@code requestContext}. */
        public SessionManager sessionManager(final Supplier<RequestContext> requestContext) {
            return new SessionManager() {
                @Override
                public void loginByToken(String locale) {
                    if (locale != null && !Arrays.asList(Locale.getAvailableLocales())
                            .contains(Locale.forLanguageTag(locale.replace('_', '-')))) {
                        throw new InvalidLocale("Unknown locale " + locale);
                    }
                    RequestContext context = requestContext.get();
                    SignInfoImpl signInfo = context instanceof RequestContextImpl
                            ? ((RequestContextImpl) context).getSignInfo() : null;
                    SamlToken token = signInfo == null ? null : signInfo.getSamlToken();
                    if (token == null
                            || token.getExpirationTime().getTime() <= System.currentTimeMillis()) {
                        throw new InvalidLogin("The token is missing or expired");
                    }
                    if (token.getConfirmationType() == ConfirmationType.HOLDER_OF_KEY
                            && !keyMatches(token, signInfo.getPrivateKey())) {
                        throw new InvalidLogin("The signing key does not match the token");
                    }
                    user = String.valueOf(token.getSubject());
                    LOGGER.debug("{} signed in to {}", user, uri);
                }

                @Override
                public void logout() {
                    user = null;
                }
            };
        }

        public TaskManager taskManager() {
            return new TaskManager() {
                @Override
                public ManagedObjectReference[] getRecentTask() {
                    checkSignedIn();
                    List<ManagedObjectReference> refs = new ArrayList<>();
                    for (String key : tasks.keySet()) {
                        refs.add(new ManagedObjectReference("Task", key));
                    }
                    return refs.toArray(new ManagedObjectReference[0]);
                }
            };
        }

        public Task task(final ManagedObjectReference ref) {
            return new Task() {
                @Override
                public TaskInfo getInfo() {
                    checkSignedIn();
                    TaskInfo info = tasks.get(ref.getValue());
                    if (info == null) {
                        throw new RuntimeFault("No task " + ref.getValue(), null);
                    }
                    return info;
                }

                @Override
                public void cancelTask() {
                    checkSignedIn();
                    cancel(ref.getValue());
                }
            };
        }

        private void checkSignedIn() {
            if (user == null) {
                throw new RuntimeFault("The session is not authenticated", null);
            }
        }
    }

    private static boolean keyMatches(SamlToken token, PrivateKey privateKey) {
        if (privateKey == null || token.getConfirmationCertificate() == null) {
            return false;
        }
        try {
            return ConfirmationType.isKeyOf(privateKey, token.getConfirmationCertificate());
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
