// Stand-in for the telemetry upload library: RDF output of payloads.
package com.vmware.ph.client.api.commondataformat.serialization.rdf;

import com.vmware.ph.client.api.commondataformat.serialization.CdfSequenceSerializer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.openrdf.model.URI;
import org.openrdf.model.ValueFactory;
import org.openrdf.model.impl.ValueFactoryImpl;
import org.openrdf.model.vocabulary.RDF;
import org.openrdf.rio.RDFFormat;
import org.openrdf.rio.RDFHandlerException;
import org.openrdf.rio.RDFWriter;
import org.openrdf.rio.Rio;

/**
 * Creates serializers that write items as RDF in Turtle: each item is a resource
 * {@code urn:cdf:item:<id>} of type {@code urn:cdf:type:<type>} with one property
 * {@code urn:cdf:prop:<name>} per property.
 */
public final class CdfSequenceSerializerFactory {

    private static final String NS = "urn:cdf:";

    private CdfSequenceSerializerFactory() {
    }

    public static CdfSequenceSerializer createRdfCdfSequenceSerializer(OutputStream out) throws IOException {
        final RDFWriter writer = Rio.createWriter(RDFFormat.TURTLE, out);
        final ValueFactory values = ValueFactoryImpl.getInstance();
        try {
            writer.startRDF();
            writer.handleNamespace("cdf", NS);
        } catch (RDFHandlerException e) {
            throw new IOException(e);
        }
        return new CdfSequenceSerializer() {
            @Override
            public void writeItem(String id, String type, Map<String, Object> properties) throws IOException {
                URI item = values.createURI(NS + "item:" + encode(id));
                try {
                    writer.handleStatement(values.createStatement(item, RDF.TYPE,
                            values.createURI(NS + "type:" + encode(type))));
                    for (Map.Entry<String, Object> property : properties.entrySet()) {
                        Object value = property.getValue();
                        writer.handleStatement(values.createStatement(item,
                                values.createURI(NS + "prop:" + encode(property.getKey())),
                                value instanceof Long ? values.createLiteral((Long) value)
                                        : values.createLiteral(String.valueOf(value))));
                    }
                } catch (RDFHandlerException e) {
                    throw new IOException(e);
                }
            }

            @Override
            public void end() throws IOException {
                try {
                    writer.endRDF();
                } catch (RDFHandlerException e) {
                    throw new IOException(e);
                }
            }
        };
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
