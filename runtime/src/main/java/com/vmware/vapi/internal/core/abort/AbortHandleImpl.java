/*
 * Tracks a one-way abort flag and the listeners waiting for it, both guarded by the instance
 * monitor. abort() sets the flag once and notifies a snapshot of the listeners outside the
 * monitor, while listeners registered after the abort are notified directly.
 */
package com.vmware.vapi.internal.core.abort;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Thread-safe {@link AbortHandle}.
 */
public class AbortHandleImpl implements AbortHandle {

    private static final Logger logger = LoggerFactory.getLogger(AbortHandleImpl.class);

    /**
     * Holds pending listeners only; it is emptied when the abort happens, so each listener is
     * notified at most once.
     */
    private final List<AbortListener> listeners = new ArrayList<AbortListener>();
    private boolean aborted;

    @Override
    public void abort() {
        List<AbortListener> toNotify;
        synchronized (this) {
            if (aborted) {
                return;
            }
            aborted = true;
            toNotify = new ArrayList<AbortListener>(listeners);
            listeners.clear();
        }
        // Runs outside the monitor, so slow listeners do not block isAborted or addAbortListener
        // callers on other threads.
        for (AbortListener listener : toNotify) {
            notifyListener(listener);
        }
    }

    @Override
    public synchronized boolean isAborted() {
        return aborted;
    }

    @Override
    public void addAbortListener(AbortListener listener) {
        synchronized (this) {
            if (!aborted) {
                listeners.add(listener);
                return;
            }
        }
        notifyListener(listener);
    }

    private static void notifyListener(AbortListener listener) {
        try {
            listener.onAbort();
        } catch (RuntimeException ex) {
            logger.warn("Abort listener failed", ex);
        }
    }

    @Override
    public String toString() {
        return "AbortHandle[aborted=" + isAborted() + "]@" + Integer.toHexString(hashCode());
    }
}
