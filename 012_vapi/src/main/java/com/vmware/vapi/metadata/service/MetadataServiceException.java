package com.vmware.vapi.metadata.service;

import com.vmware.vapi.Message;
import com.vmware.vapi.std.LocalizableMessage;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Represents an exception in the Metadata service. It carries a
 * {@link Message} which can be converted to the standard
 * {@link LocalizableMessage} objects.
 */
public abstract class MetadataServiceException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    /**
     * The message carried by this exception.
     */
    private Message message;

    public MetadataServiceException(Message message) {
        this(message, null);
    }

    public MetadataServiceException(Message message, Throwable cause) {
        // A null message fails here with NullPointerException. The message text also becomes the
        // standard exception message.
        super(message.toString(), cause);
        this.message = message;
    }

    /**
     * Return a list of {@link LocalizableMessage} objects. Those messages are
     * the messages of {@link MetadataServiceException} together with all the messages
     * of the {@link MetadataServiceException} which are contained as cause inside
     * this exception.
     *
     * @return A message list.
     */
    public List<LocalizableMessage> getExceptionMessages() {
        List<LocalizableMessage> messages = new LinkedList<LocalizableMessage>();
        Throwable exc = this;
        // Walks the cause chain from the outermost exception and stops at the first cause that is
        // not a MetadataServiceException. For example, a ParserException wrapping a
        // ParserException wrapping an IOException yields two messages.
        while (exc != null && exc instanceof MetadataServiceException) {
            messages.add(convert(((MetadataServiceException) exc).message));
            exc = exc.getCause();
        }
        return messages;
    }

    /**
     * Return a localizable message created from a message.
     *
     * @param message The message.
     * @return  An object of {@link LocalizableMessage}
     */
    private LocalizableMessage convert(Message message) {
        LocalizableMessage result = new LocalizableMessage();
        result.setArgs(Arrays.asList(message.getArgs()));
        result.setDefaultMessage(message.getDefaultMessage());
        result.setId(message.getId());
        return result;
    }
}
