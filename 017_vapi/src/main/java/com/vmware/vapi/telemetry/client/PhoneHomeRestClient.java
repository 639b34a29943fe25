package com.vmware.vapi.telemetry.client;

import com.vmware.vapi.stats.CounterTypes;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static helper that turns counter data into HTTP GET requests, with every field carried in the
 * query string. All send methods share the one client held in httpClient.
 */
public class PhoneHomeRestClient {

    /**
     * createHttpClient must run before any send method, because sendData calls execute on this
     * field directly.
     */
    static CloseableHttpClient httpClient;
    private static Logger logger = LoggerFactory.getLogger(PhoneHomeRestClient.class);

    /**
     * Create the CloseableHttpClient instance to send http get requests
     */
    public static void createHttpClient () {
        // Each call replaces the stored instance and does not close the previous one.
        httpClient = HttpClientBuilder.create().build();
    }

    /**
     * Close the CloseableHttpClient instance.
     */
    public static void closeHttpClient () {
        try {
            httpClient.close();
        } catch (IOException e) {
            logger.error("IO Exception occurs when closing the http client." + "\n" + e.getMessage());
        }
    }

    /**
     * Sends the vAPI basic info metrics data via opening the http client.
     *
     * @param instanceId the instance ID of vAPI
     * @param dumpFlag the flag to decide whether printing the http response or not
     */
    public static void sendVapiBasicInfo(String instanceId, boolean dumpFlag) {
        // Hyphens are stripped from a random UUID, which leaves a 32-character hex object ID.
        String objectId = UUID.randomUUID().toString().replaceAll("-", "");
        Map<String, String> basicInfo = new HashMap<>();
        basicInfo.put("instanceId", instanceId);
        basicInfo.put("objectId", objectId);
        basicInfo.put("type", "vApiBasicInfo");
        basicInfo.put("buildNumber", "1.0");
        basicInfo.put("versionNumber", "1.0");

        sendData(basicInfo, dumpFlag);

    }

    /**
     * Sends the counterIds list of which registered for PhoneHome to the PRS via opening the http client.
     *
     * @param counterIdSet counterIds metrics data, of which the vAPI server registered telemetry data for
     * @param instanceId the instance ID of vAPI
     * @param startTime start time of the vAPI server
     * @param dumpFlag the flag to decide whether printing the http response or not
     */
    public static void sendCounterIdList(Set<String> counterIdSet, String instanceId, String startTime,
                                         boolean dumpFlag) {
        // One request is sent per counter ID, so an empty set sends nothing.
        for (String counterId : counterIdSet) {
            // Convert "/" to "%2F" in URL text
            counterId = counterId.replace("/", "%2F");

            Map<String, String> data = new HashMap<String, String>();

            String objectId = UUID.randomUUID().toString().replaceAll("-", "");
            data.put("startTime", startTime);
            data.put("instanceId", instanceId);
            data.put("objectId", objectId);
            data.put("type", "vApiCounterIdList");
            data.put("counterId", counterId);

            sendData(data, dumpFlag);
        }
    }

    /**
     *  Sends the telemetry data to the PRS via opening the http connection.
     *
     * @param metrics the telemetry data that vAPI collects
     * @param instanceId the instance ID of vAPI
     * @param startTime start time of the vAPI server
     * @param dumpFlag the flag to decide whether printing the http response or not
     */
    public static void sendMetricsInfo(Map<String, CounterTypes.Info> metrics, String instanceId, String startTime,
                                       boolean dumpFlag) {
        for (String counterId : metrics.keySet()) {
            Map<String, String> data = new HashMap<String, String>();

            long value = metrics.get(counterId).getCount();

            String objectId = UUID.randomUUID().toString().replaceAll("-", "");
            data.put("startTime", startTime);
            data.put("instanceId", instanceId);
            data.put("objectId", objectId);
            data.put("value", String.valueOf(value));

            // The expected form is filter/service/operation/counter, e.g.
            // "f/s/o/sumOfSquareRequestLatencies" splits into 4 columns. filterName is stored
            // before the length check, even for IDs that are dropped later.
            String[] columns = counterId.split("/");
            data.put("filterName", columns[0]);

            try {
                // Only four-part IDs are sent. "ServerStartTime" is skipped silently; any other
                // shape is logged and skipped.
                if (columns.length == 4) {
                    data.put("serviceId", columns[1]);
                    data.put("operationId", columns[2]);
                    data.put("counterName", columns[3]);
                    // The sumOfSquare check sits inside the RequestLatencies suffix check, so a
                    // name such as "sumOfSquareFoo" still maps to vApiPerOperationCounts.
                    if (columns[3].endsWith("RequestLatencies")) {
                        if (columns[3].startsWith("sumOfSquare")) {
                            data.put("type", "vApiSumOfSquareOfRequestLatencies");
                        } else {
                            data.put("type", "vApiSumOfRequestLatencies");
                        }
                    } else {
                        data.put("type", "vApiPerOperationCounts");
                    }
                    sendData(data, dumpFlag);
                } else if (!counterId.equals("ServerStartTime")){
                    throw new IllegalArgumentException("This counter ID: " + counterId + " does not follow the standard form");
                }
            } catch (IllegalArgumentException e){
                logger.error("Broken counter IDs found" + e.getMessage());
            }
        }
    }

    /**
     * Sends the data via opening the http connection.
     *
     * @param data processed data that will be sent as http requests
     * @param dumpFlag the flag to decide whether printing the http response or not
     */
    private static void sendData(Map<String, String> data, boolean dumpFlag) {
        StringBuilder requestUrl = new StringBuilder();
        String baseUrl = "http://telemetry.example/ph-stg/api/hyper/send?_v=1.0&_c=prototyping-only.v0";
        String instanceId = data.get("instanceId");
        String objectId = data.get("objectId");
        String type = data.get("type");

        // The type decides which extra parameters follow. Any type other than the two named below
        // takes the per-operation branch.
        requestUrl.append(baseUrl + "&_i=" + instanceId + "&_t=" + type + "&_o=" + objectId);

        if (type.equals("vApiBasicInfo")) {
            requestUrl.append("&buildNumber=" + data.get("buildNumber") + "&versionNumber=" + data.get("versionNumber"));
        } else if (type.equals("vApiCounterIdList")) {
            // Only spaces in the start time are encoded as %20. Other characters go into the URL
            // as given.
            requestUrl.append("&ServerStartTime=" + data.get("startTime").replace(" ", "%20")
                    + "&CounterId=" + data.get("counterId"));
        } else {
            requestUrl.append("&ServerStartTime=" + data.get("startTime").replace(" ", "%20") + "&FilterName="
                    + data.get("filterName") + "&ServiceId=" + data.get("serviceId") + "&OperationId=" +
                    data.get("operationId") + "&CounterName=" + data.get("counterName") + "&Value=" + data.get("value"));
        }

        // The pattern puts spaces between day name, date, time and zone, and the next line encodes
        // those spaces for the URL.
        SimpleDateFormat sdf = new SimpleDateFormat("E yyyy.MM.dd HH:mm:ss:SSS zzz");
        String uploadTime = sdf.format(new Date(System.currentTimeMillis())).replace(" ", "%20");

        requestUrl.append("&UploadTime=" + uploadTime);

        HttpGet sendDataRequest = new HttpGet(requestUrl.toString());
        sendDataRequest.addHeader("accept", "application/json");

        // Failures are logged and not rethrown, so callers see no exception and later requests
        // still run.
        try {
            CloseableHttpResponse response = httpClient.execute(sendDataRequest);
            if (dumpFlag) {
                System.out.println("URL: " + requestUrl);
                System.out.println("Response: " + response.toString());
            }
            // Releases the connection back to the shared client so that later requests can use it.
            sendDataRequest.releaseConnection();
        } catch (ClientProtocolException e) {
            logger.error("Client Protocol Exception occurs when executing http requests.\n" + e.getMessage());
        } catch (IOException e) {
            logger.error("IO Exception occurs when executing http requests.\n" + e.getMessage());
        }
    }

}
