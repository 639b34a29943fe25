package com.vmware.vapi.cis.authn;

import com.vmware.vapi.cis.authn.json.JsonSigningProcessor;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.RequestProcessor;

import java.util.Collections;
import java.util.List;

/**
 * JSON protocol connection factory for the authenticated services: by default the requests of
 * calls with a SAML security context carry the token and, for a holder-of-key token, a
 * signature (see {@link JsonSigningProcessor}).
 */
public class ProtocolFactory extends JsonProtocolConnectionFactory {

    @Override
    protected List<RequestProcessor> getDefaultRequestProcessors() {
        return Collections.<RequestProcessor>singletonList(new JsonSigningProcessor());
    }
}
