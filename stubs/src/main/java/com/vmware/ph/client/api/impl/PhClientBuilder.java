// Stand-in for the telemetry upload library: builds clients that deliver payloads to a folder.
package com.vmware.ph.client.api.impl;

import com.vmware.ph.client.api.PhClient;
import com.vmware.ph.client.api.commondataformat.Payload;
import com.vmware.ph.client.api.commondataformat.PayloadEnvelope;
import com.vmware.ph.client.api.commondataformat.dimensions.Collector;
import com.vmware.ph.client.api.commondataformat.serialization.PayloadSerializer;
import com.vmware.ph.client.api.commondataformat.serialization.rdf.CdfSequenceSerializerFactory;
import com.vmware.ph.client.api.exceptions.PhClientConnectionException;
import com.vmware.ph.config.ceip.CeipConfigProvider;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Builds clients that deliver each payload, serialized as RDF (Turtle), into the folder named by
 * the system property {@code ph.outbox}, in a subfolder per environment, as
 * {@code <collectorId>-<payloadId>.ttl}. Nothing is delivered while telemetry is not enabled.
 */
public final class PhClientBuilder {

    public static final String OUTBOX = "ph.outbox";

    /** Collector environments. */
    public enum Environment {
        PRODUCTION, STAGING, TESTING
    }

    private final Environment environment;
    private final Collector collector;
    private CeipConfigProvider ceipConfigProvider;

    private PhClientBuilder(Environment environment, Collector collector) {
        this.environment = environment;
        this.collector = collector;
    }

    public static PhClientBuilder create(Environment environment, Collector collector) {
        return new PhClientBuilder(environment, collector);
    }

    public PhClientBuilder setCeipConfigProvider(CeipConfigProvider ceipConfigProvider) {
        this.ceipConfigProvider = ceipConfigProvider;
        return this;
    }

    public PhClient build() {
        final Environment env = environment;
        final Collector source = collector;
        final CeipConfigProvider ceip = ceipConfigProvider;
        return new PhClient() {
            @Override
            public Future<Void> sendPayload(Payload payload, PayloadEnvelope envelope, String payloadId)
                    throws PhClientConnectionException {
                CompletableFuture<Void> result = new CompletableFuture<>();
                if (ceip == null || !ceip.isCeipEnabled()) {
                    result.complete(null);
                    return result;
                }
                // In this stub each payload is written to a local Turtle file under the folder
                // named by the ph.outbox system property, whereas the real client sends it over
                // the network to the telemetry collector. Here a missing property or a folder that
                // cannot be created raises the connection exception, and a failed write fails the
                // returned future.
                String outbox = System.getProperty(OUTBOX);
                if (outbox == null) {
                    throw new PhClientConnectionException("No collector folder set in system property " + OUTBOX);
                }
                File folder = new File(outbox, env.name().toLowerCase());
                if (!folder.isDirectory() && !folder.mkdirs()) {
                    throw new PhClientConnectionException("Cannot create collector folder " + folder);
                }
                File file = new File(folder, source.getCollectorId() + "-" + payloadId + ".ttl");
                try (OutputStream out = Files.newOutputStream(file.toPath())) {
                    new PayloadSerializer().serialize(payload, envelope,
                            CdfSequenceSerializerFactory.createRdfCdfSequenceSerializer(out));
                    result.complete(null);
                } catch (IOException e) {
                    result.completeExceptionally(e);
                }
                return result;
            }
        };
    }
}
