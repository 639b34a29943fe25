/*
 * Server-side contract for the counter service: each operation takes the caller's
 * InvocationContext and returns a count, a Properties structure, or nothing.
 */
package com.vmware.vapi.sample.first;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

public interface CountSyncProvider extends Service, CountTypes {

        public long inc(InvocationContext invocationContext);

        public long dec(InvocationContext invocationContext);

        public void reset(InvocationContext invocationContext);

        public Properties get(InvocationContext invocationContext);

        /**
         * Both limits are boxed Long, so either may be null.
         */
        public void setLimits(Long lowerLimit,
                                Long upperLimit,
                                InvocationContext invocationContext);

        public void resetLimits(InvocationContext invocationContext);
}
