package com.vmware.vapi.bindings.convert;

import com.vmware.vapi.CoreException;
import com.vmware.vapi.Message;
import com.vmware.vapi.MessageFactory;

import java.util.List;

/**
 * A value could not be converted between its Java form and its data value form.
 */
public class ConverterException extends CoreException {

    private static final long serialVersionUID = 1L;

    /**
     * @param messageId id of a runtime message
     * @param args message arguments
     */
    public ConverterException(String messageId, String... args) {
        super(MessageFactory.getMessage(messageId, args));
    }

    /**
     * @param messageId id of a runtime message
     * @param cause the failure this one stems from
     * @param args message arguments
     */
    public ConverterException(String messageId, Throwable cause, String... args) {
        super(MessageFactory.getMessage(messageId, args), cause);
    }

    public ConverterException(Message message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @return messages describing the failure, the main one first
     */
    public List<Message> getExceptionMessages() {
        return getMessages();
    }
}
