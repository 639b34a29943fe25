/*
 * Serves the counter list and query operations from live request-count and latency collectors.
 * Every list or query call rebuilds a fresh snapshot map through collectMetrics. That map holds
 * the server start time under ServerStartTime plus the current value of every counter from each
 * RequestCounts and RequestLatency in the supplied lists. query returns the whole snapshot when no
 * ID is given, or a one-entry map for a known ID. An unknown ID is reported as NotFound with a
 * localized message from the counter resource bundle.
 */
package com.vmware.vapi.stats.impl;

import com.vmware.vapi.bindings.LocalizableMessageFactory;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.l10n.StringFormatTemplateFormatter;
import com.vmware.vapi.stats.CounterProvider;
import com.vmware.vapi.stats.CounterTypes;
import com.vmware.vapi.stats.RequestCounts;
import com.vmware.vapi.stats.RequestLatency;
import com.vmware.vapi.stats.ServerStartTime;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.NotFound;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.lang.Validate;
import org.apache.log4j.Logger;

/**
 * Implementation of the Stats CounterProvider interface.
 * This implementation allows to retrieve statistical
 * data about the number of received, successful and failed requests for each
 * operation.
 * Also, this implementation allows to retrieve statistical data about the latency of
 * received requests and successful requests for each operation(microseconds).
 * It also allows to retrieve statistical data for when this server started.
 */
public class CounterImpl implements CounterProvider {
    private static LocalizableMessageFactory msgFactory;
    private static Logger logger = Logger.getLogger(CounterImpl.class.getName());
    private static final String MSG_BUNDLE_FILE = "counter";

    static {
        // Loads the counter bundle for Locale.US once, at class initialization; if the bundle is
        // missing, getBundle throws MissingResourceException and the class cannot be initialized.
        ResourceBundle resourceBundle = ResourceBundle.getBundle(MSG_BUNDLE_FILE, Locale.US);
        msgFactory =
                new LocalizableMessageFactory(resourceBundle, new StringFormatTemplateFormatter());
    }

    /**
     * The lists are kept by reference, so collectors added to them later appear in later
     * snapshots.
     */
    private List<RequestCounts> requestCounterList;
    private List<RequestLatency> requestLatencyList;
    private ServerStartTime startTime;

    public CounterImpl(
                    List<RequestCounts> requestCounterList,
                    List<RequestLatency> requestLatencyList,
                    ServerStartTime startTime){
        Validate.notNull(requestCounterList);
        Validate.notNull(requestLatencyList);
        this.requestCounterList = requestCounterList;
        this.requestLatencyList = requestLatencyList;
        this.startTime = startTime;
    }

    /**
     * Copies each counter's value, as read at that moment, into result under the same ID.
     * Iteration over a ConcurrentHashMap tolerates concurrent updates, so counters may keep
     * changing during the copy, and a put for an ID already in result replaces the earlier entry.
     */
    private void addMapInfo(ConcurrentHashMap<String, AtomicLong> map, Map<String, CounterTypes.Info> result){
        Iterator<Map.Entry<String, AtomicLong>> iter =
                              map.entrySet().iterator();
        while(iter.hasNext()){
            Map.Entry<String, AtomicLong> entry = iter.next();
            String id = entry.getKey();
            long count = entry.getValue().get();
            CounterTypes.Info info =
                    new CounterTypes.Info.Builder(count).build();
            result.put(id, info);
        }
    }

    /**
     * The start time entry is epoch milliseconds as captured by ServerStartTime. The loops that
     * follow add every count and latency counter from each collector, in list order.
     */
    private Map<String, CounterTypes.Info> collectMetrics(){
        Map<String, CounterTypes.Info> result = new HashMap<String, CounterTypes.Info>();
        CounterTypes.Info startTimeInfo = new CounterTypes.Info.Builder
                (startTime.getServerStartTime()).build();
        result.put("ServerStartTime", startTimeInfo);

        for(RequestCounts counter : requestCounterList){
            addMapInfo(counter.getReceivedRequestsPerOperation(), result);
            addMapInfo(counter.getFailedRequestsPerOperation(), result);
            addMapInfo(counter.getSuccessfulRequestsPerOperation(), result);
        }
        for(RequestLatency latency : requestLatencyList){
            addMapInfo(latency.getOperationLatencySum(), result);
            addMapInfo(latency.getOperationLatencySquareSum(), result);
        }
        return result;
    }

    /**
     * A null ID selects the empty_result message with no arguments; otherwise the not_found
     * message gets the ID as its single argument.
     */
    private static NotFound createNotFoundError(String counterId) {
        LocalizableMessage msg;
        if (counterId == null) {
            msg = msgFactory.getLocalizableMessage(
                    "com.vmware.vapi.provider.counter.empty_result",
                    new String[]{}
                    );
        } else {
            msg = msgFactory.getLocalizableMessage(
                    "com.vmware.vapi.provider.counter.not_found",
                    new String[]{counterId}
                    );
        }
        return new NotFound(Arrays.asList(msg), null);
    }


    @Override
    public void list(AsyncContext<Set<String>> asyncContext) {
        // keySet is a view of the newly built snapshot map, so the set holds only the counters
        // present at this call.
        Set<String> output = collectMetrics().keySet();
        asyncContext.setResult(output);
    }

    @Override
    public void query(String counterId, AsyncContext<Map<String, CounterTypes.Info>> asyncContext) {
        Map<String, CounterTypes.Info> resultSet = collectMetrics();
        if (resultSet == null) {
            NotFound err = createNotFoundError(null);
            logger.error(err.toString());
            asyncContext.setError(err);
        }
        else if (counterId == null) {
            // A null counterId means all counters, and the full snapshot is returned.
            asyncContext.setResult(resultSet);
        } else {
            // Lookup is an exact match on the full ID, such as
            // FilterName/ServiceId/OperationId/sumOfFailedRequestLatencies; an ID with no match is
            // logged and returned as NotFound.
            CounterTypes.Info info = resultSet.get(counterId);
            if (info == null) {
                NotFound err = createNotFoundError(counterId);
                logger.error(err.toString());
                asyncContext.setError(err);
            } else {
                Map<String, CounterTypes.Info> result = new ConcurrentHashMap<String, CounterTypes.Info>();
                result.put(counterId, info);
                asyncContext.setResult(result);
            }
        }

    }
}
