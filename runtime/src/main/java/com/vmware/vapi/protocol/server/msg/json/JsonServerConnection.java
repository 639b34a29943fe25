/*
 * Handles one JSON-RPC request body. It runs the request processors over the raw bytes, decodes
 * the result and checks that the method is "invoke". It then passes the invocation to the provider
 * with an AsyncHandle that writes progress and result frames through the sender. Metadata recorded
 * by the processors is placed in the call's security context under PROCESSOR_METADATA_KEY.
 * Decoding failures, processor failures and unknown methods get an immediate final error frame,
 * while invocation failures become an internal server error result.
 */
package com.vmware.vapi.protocol.server.msg.json;

import com.vmware.vapi.Message;
import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.internal.protocol.common.json.JsonMsgDeserializer;
import com.vmware.vapi.internal.protocol.common.json.JsonMsgSerializer;
import com.vmware.vapi.protocol.RequestProcessor;
import com.vmware.vapi.protocol.server.rpc.http.MediaTypeResolver;
import com.vmware.vapi.std.StandardDataFactory;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Server side of the JSON-RPC 2.0 protocol: decodes requests, invokes the provider and encodes
 * its progress updates and its result as response frames.
 */
public class JsonServerConnection implements MediaTypeResolver.RequestHandler {

    /** Media type of the requests and responses. */
    public static final String MEDIA_TYPE = "application/json";

    /**
     * Security context property holding the metadata the request processors recorded.
     */
    public static final String PROCESSOR_METADATA_KEY = "security_processor_metadata";

    private static final Logger LOGGER = LoggerFactory.getLogger(JsonServerConnection.class);
    private static final String INTERNAL_SERVER_ERROR =
            "com.vmware.vapi.std.errors.internal_server_error";

    private final ApiProvider provider;
    private final List<RequestProcessor> processors;

    /**
     * @param provider serves the decoded invocations
     * @param processors applied in order to every request before it is decoded; may be
     *        <code>null</code>
     */
    public JsonServerConnection(ApiProvider provider, List<RequestProcessor> processors) {
        this.provider = provider;
        // A null list becomes empty, so requestReceived can loop without a null check.
        this.processors = (processors == null)
                ? Collections.<RequestProcessor>emptyList() : processors;
    }

    @Override
    public String getResponseMediaType() {
        return MEDIA_TYPE;
    }

    @Override
    public void requestReceived(byte[] request, final MediaTypeResolver.ResponseSender sender) {
        final JsonMsgDeserializer.Request rpc;
        // A fresh map per request, shared by all processors of that request and read again after
        // decoding.
        Map<String, Object> metadata = new HashMap<String, Object>();
        try {
            byte[] bytes = request;
            // false marks the server side of the connection.
            RequestProcessor.Request processed = new RequestProcessor.Request(false);
            for (RequestProcessor processor : processors) {
                // Each processor gets the previous one's output, so list order matters, and the
                // bytes decoded are those of the last processor.
                bytes = processor.process(bytes, metadata, processed);
            }
            rpc = JsonMsgDeserializer.parseRequest(bytes);
        } catch (IOException ex) {
            LOGGER.debug("Invalid JSON-RPC request", ex);
            sender.send(JsonMsgSerializer.serializeError(null, JsonMsgSerializer.INVALID_REQUEST,
                                                         ex.getMessage()), true);
            return;
        } catch (RuntimeException ex) {
            LOGGER.debug("Request rejected by a request processor", ex);
            // String.valueOf keeps a null exception message from breaking the error frame; the
            // text becomes "null".
            sender.send(JsonMsgSerializer.serializeError(null, JsonMsgSerializer.INVALID_REQUEST,
                                                         String.valueOf(ex.getMessage())), true);
            return;
        }
        // Any method other than "invoke" is answered with the request's own id and no call is
        // made.
        if (!"invoke".equals(rpc.getMethod())) {
            sender.send(JsonMsgSerializer.serializeError(rpc.getId(),
                    JsonMsgSerializer.METHOD_NOT_FOUND, "Unknown method " + rpc.getMethod()),
                    true);
            return;
        }
        ExecutionContext ctx = rpc.getExecutionContext();
        // The context is rebuilt only when some processor recorded metadata. The existing security
        // properties are copied, the metadata is added, and the application data is kept.
        if (!metadata.isEmpty()) {
            Map<String, Object> properties = (ctx.retrieveSecurityContext() == null)
                    ? new HashMap<String, Object>()
                    : new HashMap<String, Object>(ctx.retrieveSecurityContext().getAllProperties());
            properties.put(PROCESSOR_METADATA_KEY, metadata);
            ctx = new ExecutionContext(ctx.retrieveApplicationData(),
                    SecurityContextFactory.createDefaultSecurityContext(properties));
        }
        final String id = rpc.getId();
        // The flag lets only one final frame go out. The first setResult wins, and later results
        // and progress updates are dropped.
        final AtomicBoolean completed = new AtomicBoolean();
        AsyncHandle<MethodResult> handle = new AsyncHandle<MethodResult>() {
            @Override
            public void updateProgress(DataValue progress) {
                if (!completed.get()) {
                    sender.send(JsonMsgSerializer.serializeProgress(id, progress), false);
                }
            }

            @Override
            public void setResult(MethodResult result) {
                if (completed.compareAndSet(false, true)) {
                    sender.send(JsonMsgSerializer.serializeResult(id, result), true);
                }
            }

            @Override
            public void setError(RuntimeException error) {
                // Errors are logged and then go through setResult, so they obey the same
                // single-final-frame rule.
                LOGGER.warn("Invocation of {}.{} failed", rpc.getServiceId(),
                            rpc.getOperationId(), error);
                setResult(internalError(error));
            }
        };
        try {
            provider.invoke(rpc.getServiceId(), rpc.getOperationId(), rpc.getInput(),
                            ctx, handle);
        } catch (RuntimeException ex) {
            handle.setError(ex);
        }
    }

    /**
     * Builds an error result with one message whose single argument is the error's string form.
     */
    private static MethodResult internalError(RuntimeException error) {
        Message message = new Message("vapi.server.internal.error",
                "Internal server error: " + error, new String[] { String.valueOf(error) });
        return MethodResult.newErrorResult(StandardDataFactory.createErrorValueForMessages(
                INTERNAL_SERVER_ERROR, Collections.singletonList(message)));
    }
}
