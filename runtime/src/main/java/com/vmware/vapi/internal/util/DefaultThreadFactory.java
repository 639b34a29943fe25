package com.vmware.vapi.internal.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates daemon threads named with a common prefix and a sequence number.
 */
public class DefaultThreadFactory implements ThreadFactory {

    private final String namePrefix;
    private final AtomicInteger counter = new AtomicInteger();

    /**
     * @param namePrefix prefix of the thread names
     */
    public DefaultThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, namePrefix + counter.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
