package com.vmware.vapi.cis.authn;

import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;

/**
 * JSON protocol connection factory for the authenticated services. Its default request
 * processors are those of {@link JsonProtocolConnectionFactory}; requests carry the
 * security context of each call.
 */
public class ProtocolFactory extends JsonProtocolConnectionFactory {
}
