package com.vmware.vapi.router.common.errors;

import com.vmware.vapi.ErrorValueFactory;
import com.vmware.vapi.Message;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.data.ErrorValue;

import org.springframework.beans.factory.annotation.Required;

/**
 * The utility class provides the creation of error values based on a message and type
 */
public class ErrorUtils {

    /**
     * This must be set through setMessageFactory before buildInternalServerError is called, or
     * that call throws NullPointerException.
     */
    private MessageFactory msgFactory;

    /**
     * Builds an ErrorValue object with the router internal error message,
     * parameterized with the fully qualified name
     * The error returned will be of type com.vmware.vapi.std.errors.internal_server_error
     *
     * @param fullyQualifiedName the fully qualified name passed as argument to the message
     * @return ErrorValue
     */
    public ErrorValue buildInternalServerError(String fullyQualifiedName) {
        // Builds a single message under the router internal error key, with the fully qualified
        // name as its only argument.
        ErrorValue error = ErrorValueFactory.buildErrorValue(
                "com.vmware.vapi.std.errors.internal_server_error",
                new Message[]{msgFactory.buildMessage("com.vmware.vapi.router.internal.error",
                        new String[]{fullyQualifiedName})});
        return error;
    }

    /**
     * Getter for Message Factory
     *
     * @return the message factory
     */
    public MessageFactory getMessageFactory() {
        return msgFactory;
    }

    /**
     * Setter for Message Factory
     *
     * @param messageFactory
     */
    @Required
    public void setMessageFactory(MessageFactory messageFactory) {
        this.msgFactory = messageFactory;
    }

}
