package com.vmware.vapi.state;

import com.vmware.vapi.endpoint.config.PropertiesConfigurationHelper;
import com.vmware.vapi.endpoint.diagnostic.DiagnosticHelper;
import com.vmware.vapi.endpoint.diagnostic.DiagnosticLogger;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.state.StateBeansNames;

import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.time.StopWatch;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Builds the endpoint state with the configured {@link StateBuilder}s and keeps it up to date.
 * <p>
 * {@link #start()} runs the initial build on a thread of its own: every builder, in order, builds
 * into a new state beans context. When all of them succeed the manager is {@link State#MONITORING}
 * and, every {@code admin.stateCheckInterval} seconds (after an optional first
 * {@code admin.stateCheckDelay}), it rebuilds all builders into another new context against the
 * active one; a rebuild that completes replaces the active state, a failed one leaves it in place.
 * The {@link ConfigurationEventListener}s are notified around each pass. With a diagnostic logger
 * set, each build and rebuild of a builder is timed into the builder's counter (see
 * {@link DiagnosticHelper#generateBuilderLoggingKey(String)}).
 */
public class StateManager implements ApplicationContextAware {

    private static final Logger LOGGER = Logger.get(StateManager.class);

    /** Check interval used when the properties set none. */
    static final int DEFAULT_STATE_CHECK_INTERVAL_SEC = 60;

    /**
     * Lifecycle of the manager.
     */
    public enum State {
        /** The initial build has not finished yet. */
        INITIALIZING,
        /** The initial build succeeded; the state is rebuilt periodically. */
        MONITORING,
        /** The initial build failed. */
        FAILED,
        /** {@link StateManager#shutdown()} was called. */
        STOPPED
    }

    private List<StateBuilder> builders;
    private List<ConfigurationEventListener> listeners = Collections.emptyList();
    private ApplicationContext parent;
    private DiagnosticLogger diagnosticLogger;
    private DiagnosticHelper diagnosticHelper;

    private volatile State state = State.INITIALIZING;
    private volatile GenericApplicationContext active;
    private Thread worker;

    @Required
    public void setBuilders(List<StateBuilder> builders) {
        this.builders = builders;
    }

    public List<StateBuilder> getBuilders() {
        return builders;
    }

    public void setListeners(List<ConfigurationEventListener> listeners) {
        this.listeners = listeners;
    }

    public void setDiagnosticLogger(DiagnosticLogger diagnosticLogger) {
        this.diagnosticLogger = diagnosticLogger;
    }

    public void setDiagnosticHelper(DiagnosticHelper diagnosticHelper) {
        this.diagnosticHelper = diagnosticHelper;
    }

    /**
     * The application context defining the manager becomes the parent of every state beans
     * context, so the XML files loaded by the builders can refer to its beans.
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.parent = applicationContext;
    }

    /**
     * @return the current state of the manager
     */
    public State state() {
        return state;
    }

    /**
     * Starts the initial build and then the monitoring, on a thread of the manager.
     */
    public synchronized void start() {
        if (worker != null) {
            throw new IllegalStateException("The state manager is already started.");
        }
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                if (buildInitial()) {
                    monitor();
                }
            }
        }, "state-manager");
        worker.start();
    }

    /**
     * Stops the monitoring. The active state stays as it is.
     */
    public synchronized void shutdown() {
        state = State.STOPPED;
        if (worker != null) {
            worker.interrupt();
            try {
                worker.join(TimeUnit.SECONDS.toMillis(10));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        LOGGER.info("State manager stopped.");
    }

    private boolean buildInitial() {
        LOGGER.info("Building the initial state with {0} builders.", builders.size());
        notifyStarted();
        GenericApplicationContext stateBeansContext = createStateBeansContext();
        String current = null;
        try {
            for (StateBuilder builder : builders) {
                current = builder.name();
                LOGGER.debug("Initial build of {0}", current);
                StopWatch watch = startStopWatch(current);
                builder.buildInitial(stateBeansContext);
                watch.stop();
            }
        } catch (Throwable t) {
            LOGGER.error(t, "Initial build of {0} failed.", current);
            setStateUnlessStopped(State.FAILED);
            return false;
        } finally {
            notifyFinished();
        }
        active = stateBeansContext;
        setStateUnlessStopped(State.MONITORING);
        LOGGER.info("Initial state built.");
        return state == State.MONITORING;
    }

    private void monitor() {
        try {
            int delay = configuration().getStateCheckDelaySecProperty();
            sleepSeconds(delay > 0 ? delay : checkInterval());
            while (state == State.MONITORING) {
                rebuild();
                sleepSeconds(checkInterval());
            }
        } catch (InterruptedException e) {
            LOGGER.debug("State monitoring interrupted.");
        }
    }

    private void rebuild() {
        LOGGER.debug("Rebuilding the state.");
        notifyStarted();
        GenericApplicationContext stateBeansContext = createStateBeansContext();
        boolean changed = false;
        String current = null;
        try {
            for (StateBuilder builder : builders) {
                current = builder.name();
                StopWatch watch = startStopWatch(current);
                StateBuilder.RebuildResult result =
                        builder.rebuild(active.getBeanFactory(), stateBeansContext);
                watch.stop();
                if (result == StateBuilder.RebuildResult.CHANGED) {
                    LOGGER.debug("State of {0} changed.", current);
                    changed = true;
                }
            }
            active = stateBeansContext;
            LOGGER.debug("State rebuilt, changed: {0}", changed);
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            LOGGER.error(e, "Rebuild of {0} failed, the active state is kept.", current);
        } finally {
            notifyFinished();
        }
    }

    /**
     * Without a diagnostic logger the watch records nothing.
     */
    private StopWatch startStopWatch(String builderName) {
        StopWatch watch = diagnosticLogger == null ? new StopWatch()
                : diagnosticLogger.createStopWatch(diagnosticHelper.generateBuilderLoggingKey(builderName));
        watch.start();
        return watch;
    }

    private GenericApplicationContext createStateBeansContext() {
        GenericApplicationContext context = new GenericApplicationContext(parent);
        context.setDisplayName("state-beans");
        context.refresh();
        return context;
    }

    private PropertiesConfigurationHelper configuration() {
        return new PropertiesConfigurationHelper(active.getBean(
                StateBeansNames.LOCAL_PROPERTIES, Properties.class));
    }

    private int checkInterval() {
        int interval = configuration().getStateCheckIntervalSec();
        return interval > 0 ? interval : DEFAULT_STATE_CHECK_INTERVAL_SEC;
    }

    private void setStateUnlessStopped(State newState) {
        if (state != State.STOPPED) {
            state = newState;
        }
    }

    private static void sleepSeconds(int seconds) throws InterruptedException {
        Thread.sleep(TimeUnit.SECONDS.toMillis(seconds));
    }

    private void notifyStarted() {
        for (ConfigurationEventListener listener : listeners) {
            listener.onConfigurationStarted();
        }
    }

    private void notifyFinished() {
        for (ConfigurationEventListener listener : listeners) {
            listener.onConfigurationFinished();
        }
    }
}
