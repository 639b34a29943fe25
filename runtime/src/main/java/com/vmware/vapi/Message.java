package com.vmware.vapi;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * A message: an identifier, the text in the default language and the
 * arguments the text was formatted with.
 */
public class Message implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String id;
    private final String defaultMessage;
    private final String[] args;

    /**
     * Creates a message without arguments.
     *
     * @param id message identifier
     * @param defaultMessage text of the message in the default language
     */
    public Message(String id, String defaultMessage) {
        this(id, defaultMessage, new String[0]);
    }

    /**
     * Creates a message.
     *
     * @param id message identifier
     * @param defaultMessage text of the message in the default language
     * @param args arguments of the message template
     */
    public Message(String id, String defaultMessage, String... args) {
        this.id = id;
        this.defaultMessage = defaultMessage;
        this.args = args == null ? new String[0] : args.clone();
    }

    public String getId() {
        return id;
    }

    public String getDefaultMessage() {
        return defaultMessage;
    }

    public String[] getArgs() {
        return args.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Message)) {
            return false;
        }
        Message other = (Message) obj;
        return Objects.equals(id, other.id)
                && Objects.equals(defaultMessage, other.defaultMessage)
                && Arrays.equals(args, other.args);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, defaultMessage) * 31 + Arrays.hashCode(args);
    }

    @Override
    public String toString() {
        return id + ": " + defaultMessage;
    }
}
