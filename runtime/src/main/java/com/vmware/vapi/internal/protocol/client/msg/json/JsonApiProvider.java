/*
 * Turns an operation call into an encoded JSON-RPC request, passes it through the request
 * processors and hands it to the transport, then decodes the response into a MethodResult for the
 * caller's handle. Each call gets a fresh random id, which every response frame must carry.
 * Non-final frames are reported as progress, and the final frame becomes the result or error.
 * Encoding errors, transport failures and malformed responses are reported through
 * asyncHandle.setError rather than thrown.
 */
package com.vmware.vapi.internal.protocol.client.msg.json;

import com.vmware.vapi.client.exception.MessageProtocolException;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.internal.core.abort.AbortHandle;
import com.vmware.vapi.internal.core.abort.AbortHandleProvider;
import com.vmware.vapi.internal.protocol.client.rpc.CorrelatingClient;
import com.vmware.vapi.internal.protocol.common.json.JsonMsgDeserializer;
import com.vmware.vapi.internal.protocol.common.json.JsonMsgSerializer;
import com.vmware.vapi.protocol.RequestProcessor;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.core.JsonParser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client side {@link ApiProvider} which encodes invocations as JSON-RPC 2.0 requests and sends
 * them through a {@link CorrelatingClient}.
 */
public class JsonApiProvider implements ApiProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(JsonApiProvider.class);

    private final CorrelatingClient client;
    private final List<RequestProcessor> requestProcessors;

    /**
     * @param client transport of the requests
     * @param requestProcessors applied in order to every encoded request; may be
     *        <code>null</code>
     */
    public JsonApiProvider(CorrelatingClient client, List<RequestProcessor> requestProcessors) {
        this.client = client;
        // A null list becomes empty, so invoke can loop without a check.
        this.requestProcessors = (requestProcessors == null)
                ? Collections.<RequestProcessor>emptyList() : requestProcessors;
    }

    @Override
    public void invoke(String serviceId, String operationId, DataValue input,
                       ExecutionContext ctx, final AsyncHandle<MethodResult> asyncHandle) {
        // The random id ties the response frames to this request; processResponse rejects any
        // frame with another id.
        final String id = UUID.randomUUID().toString();
        byte[] request;
        try {
            request = JsonMsgSerializer.serializeRequest(id, serviceId, operationId, input, ctx);
            // Processors see the call's security context under SECURITY_CONTEXT_KEY when the
            // context carries one.
            Map<String, Object> metadata = new HashMap<String, Object>();
            if (ctx != null && ctx.retrieveSecurityContext() != null) {
                metadata.put(RequestProcessor.SECURITY_CONTEXT_KEY,
                             ctx.retrieveSecurityContext());
            }
            RequestProcessor.Request processed = new RequestProcessor.Request(true);
            // Each processor receives the output of the previous one, so the order of the list is
            // the order of transformation.
            for (RequestProcessor processor : requestProcessors) {
                request = processor.process(request, metadata, processed);
            }
        } catch (RuntimeException ex) {
            // An encoding or processing failure ends the call here: nothing is sent, and the
            // handle gets the exception.
            asyncHandle.setError(ex);
            return;
        }
        // Only handles that expose an abort handle, such as AbortableAsyncHandle, let the
        // transport cancel the request; otherwise the transport gets null.
        AbortHandle abortHandle = (asyncHandle instanceof AbortHandleProvider)
                ? ((AbortHandleProvider) asyncHandle).getAbortHandle() : null;
        LOGGER.debug("Sending request {} for {}.{}", id, serviceId, operationId);
        client.send(new ByteArrayInputStream(request), request.length, abortHandle,
                    new CorrelatingClient.ResponseCallback() {
            @Override
            public void received(InputStream response) {
                processResponse(id, response, asyncHandle);
            }

            @Override
            public void failed(RuntimeException error) {
                asyncHandle.setError(error);
            }
        });
    }

    private static void processResponse(String id, InputStream response,
                                        AsyncHandle<MethodResult> asyncHandle) {
        MethodResult result;
        try (JsonParser parser = JsonMsgDeserializer.createParser(response)) {
            JsonMsgDeserializer.Response frame;
            // Reads frames until the final one and forwards each earlier frame as progress. A
            // stream that ends before a final frame, or any frame with a foreign id, stops
            // decoding with a protocol error.
            while (true) {
                frame = JsonMsgDeserializer.readResponse(parser);
                if (frame == null) {
                    throw new MessageProtocolException("Response ended without a result");
                }
                if (!id.equals(frame.getId())) {
                    throw new MessageProtocolException("Response id " + frame.getId()
                            + " does not match request id " + id);
                }
                if (frame.isFinal()) {
                    break;
                }
                asyncHandle.updateProgress(frame.getProgress());
            }
            // A JSON-RPC level error is checked before the method outcome and wins over it.
            if (frame.getRpcError() != null) {
                throw new MessageProtocolException(frame.getRpcError());
            }
            if (frame.getError() != null) {
                // A method error must decode to an error value; an error frame that holds, say, a
                // structure is treated as a malformed response.
                if (frame.getError().getType() != DataType.ERROR) {
                    throw new MessageProtocolException("Error result is not an error value");
                }
                result = MethodResult.newErrorResult((ErrorValue) frame.getError());
            } else {
                result = MethodResult.newResult(frame.getOutput());
            }
        } catch (IOException ex) {
            // Read or parse failures become protocol errors that keep the original exception as
            // cause.
            asyncHandle.setError(new MessageProtocolException(
                    "Invalid JSON-RPC response: " + ex.getMessage(), ex));
            return;
        } catch (MessageProtocolException ex) {
            asyncHandle.setError(ex);
            return;
        }
        // Delivered only after decoding has fully succeeded and the parser has been closed.
        asyncHandle.setResult(result);
    }

    /**
     * Closes the transport.
     */
    public void disconnect() {
        client.close();
    }
}
