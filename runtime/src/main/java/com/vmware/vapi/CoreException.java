package com.vmware.vapi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runtime failure described by one or more {@link Message}s.
 */
public class CoreException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final List<Message> messages;

    /**
     * @param message what went wrong
     */
    public CoreException(Message message) {
        this(message, null);
    }

    /**
     * @param message what went wrong
     * @param cause the underlying failure
     */
    public CoreException(Message message, Throwable cause) {
        this(Collections.singletonList(message), cause);
    }

    /**
     * @param messages what went wrong, most important first; must not be empty
     */
    public CoreException(List<Message> messages) {
        this(messages, null);
    }

    /**
     * @param messages what went wrong, most important first; must not be empty
     * @param cause the underlying failure
     */
    public CoreException(List<Message> messages, Throwable cause) {
        super(messages.get(0).getDefaultMessage(), cause);
        this.messages = Collections.unmodifiableList(new ArrayList<Message>(messages));
    }

    /**
     * @return the messages, most important first
     */
    public List<Message> getMessages() {
        return messages;
    }
}
