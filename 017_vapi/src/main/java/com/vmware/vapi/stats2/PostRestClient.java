package com.vmware.vapi.stats2;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.vmware.vapi.internal.util.Validate;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Owns the given HTTP client, which close() shuts down.
 */
public class PostRestClient implements Closeable {

    private static final Logger logger = LoggerFactory.getLogger(PostRestClient.class);

    /**
     * Shared across instances; Jackson's ObjectMapper is thread-safe once configured.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    private CloseableHttpClient httpClient;
    private String baseURL;
    private String instanceId;

    public PostRestClient(String baseURL, String instanceId, CloseableHttpClient httpClient) {
        Validate.notNull(httpClient);
        this.baseURL = baseURL;
        this.instanceId = instanceId;
        this.httpClient = httpClient;
    }
    public PostRestClient(String baseURL, String instanceId) {
        this(baseURL, instanceId, HttpClientBuilder.create().build());
    }

    /**
     * Makes an HTTP POST request for sending statistics data
     *
     * @param data collection of statistic to be send to the server counting
     * @return returns the response to the request
     */
    public HttpResponse send(final Statistic data) {
        // no need to send if there was no operation statistic data to be sent
        if (data.getOperationStatistics().isEmpty()) {
            // Returns null, and sends nothing, when there are no operation statistics, even if
            // agent or routed data exists.
            return null;
        }

        String requestUrl = createRequestUrl();
        HttpPost sendDataRequest = null;
        CloseableHttpResponse response = null;
        try {
            sendDataRequest = createPostRequest(requestUrl, toJsonString(data));
            response = httpClient.execute(sendDataRequest);
        } catch (ClientProtocolException e) {
            logger.debug("Client Protocol Exception occurs when executing http requests.\n{}", e);
        } catch (IOException e) {
            logger.debug("IO Exception occurs when executing http requests.\n{}", e);
        } catch (IllegalArgumentException e) {
            logger.debug("Request URL is invalid.\n{}", e);
        } catch (RuntimeException e) {
            logger.debug("Runtime Exception occurs when sending statistics.\n{}", e);
        }
        // On any caught exception the failure is only logged at debug level and null is returned.
        return response;
    }

    HttpPost createPostRequest(final String requestUrl,
                               final String content) throws IllegalArgumentException {
        final HttpPost request = new HttpPost(requestUrl);
        request.addHeader("Content-Type", "application/json; charset=utf-8");
        request.setEntity(createEntity(content));
        return request;
    }

    static HttpEntity createEntity(String content) {
        HttpEntity entity = null;
        try {
            entity = new ByteArrayEntity(content.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            logger.debug("The encoding is not supported for the StringEntity class.\n{}" + e);
        }
        return entity;
    }

    /**
     * Serializes the statistic data to a JSON string. The operation statistics, the agent
     * statistics and the routed requests count are packed in a single array.
     *
     * @param data the statistic data StatisticData
     * @return the JSON representation of the statistic data
     * @throws JsonProcessingException
     */
    static String toJsonString(final Statistic data) throws JsonProcessingException {
        // The items go out as one JSON array mixing Data, AgentData and RoutedRequestsCount
        // objects, each told apart by its "@type".
        List<Object> items = new LinkedList<>();
        items.addAll(data.getOperationStatistics());
        items.addAll(data.getAgentStatistics());
        // if there is no routed requests data no need to print it
        if (data.getRoutedRequestsCount().getCount() != 0) {
            items.add(data.getRoutedRequestsCount());
        }
        return mapper.writeValueAsString(items);
    }

    String createRequestUrl() {
        StringBuilder requestUrl = new StringBuilder();
        // Because this appends "&_i=", baseURL is expected to end with an existing query string.
        requestUrl
                .append(baseURL)
                .append("&_i=").append(instanceId);
        return requestUrl.toString();
    }

    @Override
    public void close() throws IOException {
        this.httpClient.close();
    }
}
