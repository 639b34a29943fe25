package com.vmware.vapi.protocol;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Protocol independent settings of a client connection.
 */
public final class ClientConfiguration {

    private final Executor executor;
    private final List<RequestProcessor> requestProcessors;

    private ClientConfiguration(Executor executor, List<RequestProcessor> requestProcessors) {
        this.executor = executor;
        this.requestProcessors = requestProcessors;
    }

    /**
     * @return executor which runs blocking requests and the result callbacks;
     *         <code>null</code> for the calling or the I/O thread
     */
    public Executor getExecutor() {
        return executor;
    }

    /**
     * @return processors applied to every request; <code>null</code> if not set, i.e. the
     *         connection factory uses its defaults
     */
    public List<RequestProcessor> getRequestProcessors() {
        return requestProcessors;
    }

    /**
     * Builder of {@link ClientConfiguration}.
     */
    public static final class Builder {
        private Executor executor;
        private List<RequestProcessor> requestProcessors;

        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public Builder setRequestProcessors(List<RequestProcessor> requestProcessors) {
            this.requestProcessors = requestProcessors;
            return this;
        }

        public ClientConfiguration getConfig() {
            return new ClientConfiguration(executor, requestProcessors);
        }
    }
}
