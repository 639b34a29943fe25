package com.vmware.vapi.server;

import com.vmware.vapi.config.Configurator;
import com.vmware.vapi.protocol.ProtocolHandler;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the protocol handlers of a configuration: they accept requests once the server is
 * constructed; {@link #run()} blocks until {@link #stop()} is called.
 */
public class Server implements Runnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(Server.class);

    private final List<ProtocolHandler> handlers;
    private final CountDownLatch stopRequested = new CountDownLatch(1);
    private final CountDownLatch stopped = new CountDownLatch(1);

    /**
     * Starts the protocol handlers of the configuration.
     *
     * @param configurator the configuration
     */
    public Server(Configurator configurator) {
        handlers = configurator.getProtocolHandlers();
        for (ProtocolHandler handler : handlers) {
            handler.start();
        }
    }

    /**
     * Waits until the server is stopped, then stops the protocol handlers.
     */
    @Override
    public void run() {
        try {
            stopRequested.await();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
        shutdown();
    }

    /**
     * Stops the protocol handlers and releases {@link #run()}.
     */
    public void stop() {
        stopRequested.countDown();
        shutdown();
    }

    /**
     * @param timeoutMillis maximum time to wait
     * @return whether the server stopped within the time
     */
    public boolean waitForShutdown(long timeoutMillis) throws InterruptedException {
        return stopped.await(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    private synchronized void shutdown() {
        if (stopped.getCount() == 0) {
            return;
        }
        for (ProtocolHandler handler : handlers) {
            try {
                handler.stop();
            } catch (RuntimeException ex) {
                LOGGER.warn("Cannot stop protocol handler {}", handler, ex);
            }
        }
        stopped.countDown();
    }
}
