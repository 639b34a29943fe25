package com.vmware.vapi.telemetry.client;

import com.vmware.ph.client.api.PhClient;
import com.vmware.ph.client.api.commondataformat.Payload;
import com.vmware.ph.client.api.commondataformat.PayloadBuilder;
import com.vmware.ph.client.api.commondataformat.PayloadEnvelope;
import com.vmware.ph.client.api.commondataformat.dimensions.Collector;
import com.vmware.ph.client.api.commondataformat.serialization.CdfSequenceSerializer;
import com.vmware.ph.client.api.commondataformat.serialization.PayloadSerializer;
import com.vmware.ph.client.api.commondataformat.serialization.rdf.CdfSequenceSerializerFactory;
import com.vmware.ph.client.api.commondataformat.types.Resource;
import com.vmware.ph.client.api.commondataformat.types.nontoplevel.AnyPrimitive;
import com.vmware.ph.client.api.exceptions.PhClientConnectionException;
import com.vmware.ph.client.api.impl.PhClientBuilder;
import com.vmware.ph.config.ceip.CeipConfigProvider;
import com.vmware.vapi.stats.CounterTypes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import org.openrdf.rio.RDFFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends the same kinds of data as PhoneHomeRestClient. Each public call batches its resources into
 * a single payload and sends it through the PhoneHome client SDK.
 */
public class PhoneHomeSdkClient {

    private static Logger logger = LoggerFactory.getLogger(PhoneHomeSdkClient.class);

    /**
     * Sends the vAPI basic info metrics data via opening the http clients and send the payload data via PhoneHome's
     * client SDK.
     *
     * @param instanceId the instance ID of vAPI
     * @param dumpFlag the flag to decide whether printing the payload or not
     */
    public static void sendVapiBasicInfo (String instanceId, boolean dumpFlag) {
        List<Resource> resourceList = new ArrayList<>();
        SimpleDateFormat ft =
                new SimpleDateFormat("E yyyy.MM.dd HH:mm:ss:SSS zzz");
        // The upload time is taken once per call and shared by every resource in the batch.
        String uploadTime = ft.format(new Date(System.currentTimeMillis()));

        Resource vApiBasicInfo =
                new Resource("vApiBasicInfo", UUID.randomUUID().toString().replace("-", ""),
                        new Object[] {"BuildNumber", "1.0", "VersionNumber", "1.0",
                            "UploadTime", uploadTime});
        // The attribute array alternates name and value: BuildNumber, VersionNumber and
        // UploadTime, each followed by its value.
        resourceList.add(vApiBasicInfo);
        sendPayload(resourceList, instanceId, dumpFlag);
    }

    /**
     * Sends the counterIds list of which registered for PhoneHome to the PRS via opening the http clients and send the
     * payload data via PhoneHome's client SDK.
     *
     * @param counterIdSet counterIds metrics data, of which the vAPI server registered telemetry data for
     * @param instanceId the instance ID of vAPI
     * @param startTime start time of the vAPI server
     * @param dumpFlag the flag to decide whether printing the payload or not
     */
    public static void sendCounterIdList (Set<String> counterIdSet, String instanceId, String startTime,
                                          boolean dumpFlag) {
        List<Resource> counterList = new ArrayList<>();
        SimpleDateFormat ft =
                new SimpleDateFormat("E yyyy.MM.dd HH:mm:ss:SSS zzz");
        String uploadTime = ft.format(new Date(System.currentTimeMillis()));
        // Counter IDs are passed unchanged, without the "/" encoding the REST client uses. An
        // empty set still calls sendPayload, with an empty list.
        for (String counterId : counterIdSet) {
            String objectId = UUID.randomUUID().toString().replace("-", "");
            counterList.add(new Resource("vApiCounterIdList", objectId,
                    new Object[] {"CounterId", counterId, "ServerStartTime", startTime, "UploadTime", uploadTime}));
        }
        sendPayload(counterList, instanceId, dumpFlag);
    }

    /**
     * Sends the telemetry data to the PRS via PhoneHome's client SDK.
     *
     * @param metrics the telemetry data that vAPI collects
     * @param instanceId the instance ID of vAPI
     * @param startTime start time of the vAPI server
     * @param dumpFlag the flag to decide whether printing the payload or not
     */
    public static void sendMetricsInfo (Map<String, CounterTypes.Info> metrics, String instanceId, String startTime,
                                        boolean dumpFlag) {
        List<Resource> resourceList = new ArrayList<>();
        SimpleDateFormat ft =
                new SimpleDateFormat("E yyyy.MM.dd HH:mm:ss:SSS zzz");
        String uploadTime = ft.format(new Date(System.currentTimeMillis()));
        for (String counterId : metrics.keySet()) {
            long value = metrics.get(counterId).getCount();
            String objectId = UUID.randomUUID().toString().replace("-", "");
            // The expected form is filter/service/operation/counter. createResource reads
            // columns[0] to columns[3], so only four-part IDs may reach it.
            String[] columns = counterId.split("/");

            try {
                // Malformed IDs are logged and left out of the batch, and "ServerStartTime" is
                // skipped without a log. The other entries are still sent.
                if (columns.length == 4) {
                    String counterName = columns[3];
                    Resource resource = null;
                    // The sumOfSquare check applies only to names that already end in
                    // RequestLatencies. Other names become vApiPerOperationCounts.
                    if (counterName.endsWith("RequestLatencies")) {
                        if (counterName.startsWith("sumOfSquare")) {
                            resource = createResource("vApiSumOfSquareOfRequestLatencies",
                                    objectId, columns, value, startTime, uploadTime);
                        } else {
                            resource = createResource("vApiSumOfRequestLatencies",
                                    objectId, columns, value, startTime, uploadTime);
                        }
                    } else {
                        resource = createResource("vApiPerOperationCounts",
                                objectId, columns, value, startTime, uploadTime);
                    }
                    resourceList.add(resource);
                } else if (!counterId.equals("ServerStartTime")){
                    throw new IllegalArgumentException("This counter ID: " + counterId
                            + " does not follow the standard form");
                }
            } catch (IllegalArgumentException e) {
                logger.error("Broken counter IDs found" + e.getMessage());
            }
        }

        sendPayload(resourceList, instanceId, dumpFlag);
    }

    /**
     * Creates the resource for payload via the processed telemetry data.
     *
     * @param resourceType the resourceType to differentiate the different resources in PhoneHome
     * @param objectId the unique id to identify the resource
     * @param columns the processed counterId information
     * @param value the value for counterId
     * @param startTime the start time of the vAPI server
     * @param uploadTime the current time of the underlying server
     * @return resource the created resource for payload
     */
    private static Resource createResource(String resourceType, String objectId, String[] columns, long value,
                                                 String startTime, String uploadTime) {
        // Requires at least four columns. Value stays a long here, whereas the REST client sends
        // it as text.
        Resource.KeyValue[] attributes = {
                new Resource.KeyValue("ServerStartTime", new AnyPrimitive(startTime)),
                new Resource.KeyValue("FilterName", new AnyPrimitive(columns[0])),
                new Resource.KeyValue("ServiceId", new AnyPrimitive(columns[1])),
                new Resource.KeyValue("OperationId", new AnyPrimitive(columns[2])),
                new Resource.KeyValue("CounterName", new AnyPrimitive(columns[3])),
                new Resource.KeyValue("Value", new AnyPrimitive(value)),
                new Resource.KeyValue("UploadTime", new AnyPrimitive(uploadTime))
        };

        return new Resource(resourceType, objectId, attributes, null);
    }

    /**
     * Sends the dimensions (Payload and PayloadEnvelope) via PhoneHome's clientSDK. Also prints out the payload
     * content if the dumpFlag is set true
     *
     * @param resourceList list of resources that were added to the payload
     * @param instanceId id of the vAPI server
     * @param dumpFlag the flag to decide whether printing the payload or not
     */
    private static void sendPayload(List<Resource> resourceList, String instanceId, boolean dumpFlag) {
        // The same collector goes to both the envelope and the client builder, and it carries the
        // instance ID for every resource in the payload.
        Collector collector = new Collector("prototyping-only.v0", instanceId);
        PayloadEnvelope envelope = new PayloadEnvelope(collector);
        PayloadBuilder payloadBuilder  = new PayloadBuilder();
        payloadBuilder.addResources(resourceList);
        Payload payload = payloadBuilder.build();

        // This provider always reports CEIP as enabled to the client built below.
        CeipConfigProvider ceip = new CeipConfigProvider() {
            @Override
            public boolean isCeipEnabled() {
                return true;
            }
        };
        
        // A new client is built on every call, against the TESTING environment.
        PhClientBuilder builder = PhClientBuilder.create(PhClientBuilder.Environment.TESTING, collector);
        builder.setCeipConfigProvider(ceip);
        PhClient client = builder.build();
        try {
            // get() blocks until the send completes, which makes each call synchronous. A fresh
            // hex ID is generated for every send.
            client.sendPayload(payload, envelope,
                    UUID.randomUUID().toString().replaceAll("-", "")).get();
        } catch (PhClientConnectionException e) {
            logger.error("PhoneHome Client Connection Exceptions occur when sending data to "
                    + "PhoneHome" + e.getMessage());
        } catch (InterruptedException e) {
            logger.error("Interrupted Exceptions occur when sending data to PhoneHome"
                    + e.getMessage());
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            logger.error("Execution Exceptions occur when sending data to PhoneHome"
                    + e.getMessage());
        }

        // The dump runs after the send attempt, whether the send succeeded or was logged as
        // failed.
        if (dumpFlag) {
            PayloadSerializer serializer = new PayloadSerializer();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                CdfSequenceSerializer sequenceSerializer = CdfSequenceSerializerFactory.
                        createRdfCdfSequenceSerializer(out);
                serializer.serialize(payload, envelope, sequenceSerializer);
            } catch (IOException e) {
                logger.error("IOExceptions occur when serializing the data." + e.getMessage());
            }
            // If serialization threw, whatever had been written to out so far is still printed.
            // The bytes are decoded with the charset of RDFFormat.TURTLE.
            String result = new String(out.toByteArray(), RDFFormat.TURTLE.getCharset());
            System.out.println(result);
        }
    }
}
