/*
 * Wires the counter implementation and the statistics filter to the same request-count and latency
 * objects, so each stub call made through the filter is recorded in the counters that the counter
 * service then reports. The test drives list and query calls through the stub, then checks the
 * per-operation counts, the server start time and the NotFound raised for an unknown counter id.
 */
package com.vmware.vapi.stats.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.provider.ApiInterface;
import com.vmware.vapi.provider.local.LocalProvider;
import com.vmware.vapi.stats.Counter;
import com.vmware.vapi.stats.CounterApiInterface;
import com.vmware.vapi.stats.CounterTypes;
import com.vmware.vapi.stats.RequestCounts;
import com.vmware.vapi.stats.RequestLatency;
import com.vmware.vapi.stats.ServerStartTime;
import com.vmware.vapi.stats.StatisticsFilter;
import com.vmware.vapi.std.errors.NotFound;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

/**
 * Serves the counter service from a local provider behind the statistics filter, so that the
 * calls made to the counter service are themselves counted.
 */
public class CounterImplTest {

    /**
     * Counter ids have the form prefix/service/operation/counter, and this prefix selects the
     * counters of the counter service's list operation.
     */
    private static final String LIST = "stats/com.vmware.vapi.stats.counter/list/";

    @Test
    public void countsCallsAndQueriesByCounterId() {
        RequestCounts counts = new RequestCounts("stats");
        RequestLatency latency = new RequestLatency("stats");
        ServerStartTime startTime = new ServerStartTime();
        CounterImpl impl = new CounterImpl(Arrays.asList(counts),
                Arrays.asList(latency), startTime);
        LocalProvider provider = new LocalProvider("test",
                Collections.<ApiInterface>singletonList(new CounterApiInterface(impl)));
        Counter counter = new StubFactory(new StatisticsFilter(provider, counts, latency))
                .createStub(Counter.class);

        assertTrue(counter.list().contains("ServerStartTime"));
        // This second list call means the list operation has been received twice by the time it is
        // queried.
        counter.list();

        Map<String, CounterTypes.Info> received =
                counter.query(LIST + "numberOfReceivedRequests");
        assertEquals(1, received.size());
        assertEquals(2, received.get(LIST + "numberOfReceivedRequests").getCount());

        // A null id returns every counter. Both list calls succeeded, so the failure count of list
        // stays 0.
        Map<String, CounterTypes.Info> all = counter.query(null);
        assertEquals(2, all.get(LIST + "numberOfSuccessfulRequests").getCount());
        assertEquals(0, all.get(LIST + "numberOfFailedRequests").getCount());
        assertEquals(startTime.getServerStartTime(), all.get("ServerStartTime").getCount());

        try {
            // Queries pass through the filter too, so this failing call is counted under the query
            // operation.
            counter.query("stats/no/such/counter");
            fail("unknown counter id must be reported");
        } catch (NotFound expected) {
            assertTrue(expected.getMessages().get(0).getDefaultMessage()
                    .contains("stats/no/such/counter"));
        }
        // The failed query was counted as such.
        assertEquals(1, counter.query("stats/com.vmware.vapi.stats.counter/query/numberOfFailedRequests")
                .values().iterator().next().getCount());
    }
}
