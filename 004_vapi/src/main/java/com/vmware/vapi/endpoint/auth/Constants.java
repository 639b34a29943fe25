/*
 * Holds shared authentication constants: a message key and a prebuilt unauthenticated error value
 * whose single message is built from that key.
 */
package com.vmware.vapi.endpoint.auth;

import com.vmware.vapi.ErrorValueFactory;
import com.vmware.vapi.Message;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.data.ErrorValue;

public class Constants {

    public static final String MSG_AUTHENTICATION_REQUIRED = "vapi.method.authentication.required";

    /**
     * Built once when the class loads, so every user of this field shares the same ErrorValue
     * instance.
     */
    public static final ErrorValue UNAUTHENTICATED_ERROR = ErrorValueFactory.buildErrorValue("com.vmware.vapi.std.errors.unauthenticated",
                                          new Message[] {
                                          MessageFactory.getMessage(MSG_AUTHENTICATION_REQUIRED)});


}
