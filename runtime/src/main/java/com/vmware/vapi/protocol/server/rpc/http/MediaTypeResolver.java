package com.vmware.vapi.protocol.server.rpc.http;

/**
 * Selects the handler for the media type of a request body.
 */
public interface MediaTypeResolver {

    /**
     * Sends response frames back to the client. Frames are sent in order; the last one ends
     * the response.
     */
    interface ResponseSender {

        /**
         * @param frame encoded frame
         * @param last whether this frame ends the response
         */
        void send(byte[] frame, boolean last);
    }

    /**
     * Handles request bodies of one media type.
     */
    interface RequestHandler {

        /**
         * @return the media type of the responses
         */
        String getResponseMediaType();

        /**
         * Handles a request; the response may be sent from another thread later.
         *
         * @param request request body
         * @param sender sends the response
         */
        void requestReceived(byte[] request, ResponseSender sender);
    }

    /**
     * @param mediaType media type of the request, without parameters; may be
     *        <code>null</code> if the request names none
     * @return the handler, or <code>null</code> if the media type is not supported
     */
    RequestHandler resolve(String mediaType);
}
