/*
 * Runs a sequence of request readers in order against one writer, and assembles nested trees of
 * them through a stack-based Builder. The bottom stack node holds the top-level readers.
 * startStruct pushes a node, the add methods append readers to the node on top, and endStruct pops
 * that node and wraps its readers in a StructReader attached to the node beneath. Body-field
 * mappings at any depth are gathered into one BodyFieldReader that is appended only during build.
 * build requires every startStruct to have been matched by an endStruct.
 */
package com.vmware.vapi.rest.marshalling;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.serialize.BodyDeserializer;

import java.util.Collection;
import java.util.Deque;
import java.util.LinkedList;

import javax.servlet.http.HttpServletRequest;

public class CompositeReader implements RequestReader {
    private final Collection<RequestReader> readers;

    public CompositeReader(Collection<RequestReader> readers) {
        this.readers = readers;
    }

    @Override
    public void read(HttpServletRequest request, DataValueWriter writer) {
        // Readers run in the order they were added, and an exception from one stops the rest.
        for (RequestReader reader : readers) {
            reader.read(request, writer);
        }
    }

    public static class Builder {
        /**
         * push, pop and peek all work on the head of this deque, and the root node created in the
         * constructor stays at the bottom.
         */
        private final Deque<StackNode> stack;
        private final RestUrlUtils restUrlUtils;
        private final BodyDeserializer bodyDeserializer;

        private BodyFieldReader.Builder bodyFieldReader = null;

        public Builder(RestUrlUtils restUrlUtils,
                       BodyDeserializer bodyDeserializer) {
            this.restUrlUtils = restUrlUtils;
            this.bodyDeserializer = bodyDeserializer;

            stack = new LinkedList<>();
            // Initialize with an empty node with no struct name
            stack.add(new StackNode(null));
        }

        public void addQuery(String queryName, String fieldName, DataType propertyType) {
            RequestReader reader = new QueryReader(queryName, fieldName, propertyType,
                    restUrlUtils);
            addToTop(reader);
        }

        public void addHeader(String headerName, String fieldName, DataType propertyType) {
            RequestReader reader = new HeaderReader(headerName, fieldName, propertyType);
            addToTop(reader);
        }

        public void addBody(String fieldName) {
            RequestReader reader = new BodyReader(fieldName, bodyDeserializer);
            addToTop(reader);
        }

        /**
         * Every body field shares one BodyFieldReader builder, which is created on first use and
         * given this builder's deserializer.
         */
        public void addBodyField(String serializationName, String internalName) {
            if (bodyFieldReader == null) {
                bodyFieldReader = new BodyFieldReader.Builder();
                bodyFieldReader.setDeserializer(bodyDeserializer);
            }
            bodyFieldReader.addBodyField(serializationName, internalName);
        }

        private void addBodyFieldReader() {
            if (bodyFieldReader != null) {
                BodyFieldReader reader = bodyFieldReader.build();
                addToTop(reader);
            }
        }

        public void addPath(String uriTemplate) {
            RequestReader reader = new PathReader(uriTemplate, restUrlUtils);
            addToTop(reader);
        }

        public RequestReader build() {
            // This runs before the pop, so on a balanced stack the body-field reader joins the
            // top-level readers, after all readers added earlier.
            addBodyFieldReader();
            CompositeReader compositeReader = new CompositeReader(stack.pop().readers);
            // Example: one unmatched startStruct leaves two nodes; the pop takes the struct node
            // instead of the root, one node remains, and build throws.
            if (!stack.isEmpty()) {
                throw new IllegalStateException(
                        "REST readers stack is corrupted. Trying to end build while there are unfinished structures.");
            }
            return compositeReader;
        }

        public void startStruct(String fieldName) {
            StackNode node = new StackNode(fieldName);
            stack.push(node);
        }

        public void endStruct() {
            // A size below 2 means only the root remains, and endStruct must never pop the root.
            if (stack.size() < 2) {
                throw new IllegalStateException(
                        "REST readers stack is corrupted. Trying to end structure on empty stack.");
            }
            StackNode node = stack.pop();
            if (node.readers.isEmpty()) {
                // If no elements were added to the struct
                // do not create unnecessary struct reader
                return;
            }
            // After the pop, the parent node is on top, so the new struct reader becomes one of
            // its children.
            StructReader reader = new StructReader(node.fieldName, node.readers);
            addToTop(reader);
        }

        private void addToTop(RequestReader reader) {
            stack.peek().readers.add(reader);
        }

        private class StackNode {
            /**
             * fieldName is null only for the root node.
             */
            public String fieldName;
            public Collection<RequestReader> readers;

            public StackNode(String fieldName) {
                this.fieldName = fieldName;
                this.readers = new LinkedList<>();
            }
        }
    }

}
