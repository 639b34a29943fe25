/*
 * Performs one statistics upload each time it runs. It drains the provider's collectors through
 * getDataAndReset and posts the result with a fresh PostRestClient built from the stored URL and
 * instance id. The client is closed at the end of the run.
 */
package com.vmware.vapi.stats2;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataSender implements Runnable {

    private static final Logger logger = LoggerFactory.getLogger(DataSender.class);

    private StatisticsApiProvider apiProvider;
    private String requestURL;
    private String instanceId;

    public DataSender(StatisticsApiProvider apiProvider,
                      String baseURL,
                      String instanceId) {
        this.apiProvider = apiProvider;
        this.requestURL = baseURL;
        this.instanceId = instanceId;
    }

    @Override
    public void run() {
        try(PostRestClient postRestClient =
                new PostRestClient(requestURL, instanceId)) {
            postRestClient.send(this.apiProvider.getDataAndReset());
        } catch (IOException e) {
            // Only the client's close can raise IOException here, because send logs its own
            // failures. The drained data is not sent again.
            logger.debug("An IOException thrown by automatic close() method occured.\n{}",
                   e);
        }
    }
}
