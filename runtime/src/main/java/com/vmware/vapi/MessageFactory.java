package com.vmware.vapi;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds {@link Message}s from the templates of a resource bundle. The
 * templates are {@link MessageFormat} patterns, keyed by message id.
 * The static {@link #getMessage} uses the bundle of the runtime itself.
 */
public class MessageFactory {
    /** Base name of the resource bundle with the runtime's own messages. */
    public static final String RUNTIME_BUNDLE = "com.vmware.vapi.runtime";

    private static final Logger logger = LoggerFactory.getLogger(MessageFactory.class);

    private static final MessageFactory runtimeFactory =
            new MessageFactory(ResourceBundle.getBundle(RUNTIME_BUNDLE));

    private final ResourceBundle bundle;

    /**
     * @param bundle bundle holding the message templates
     */
    public MessageFactory(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Builds a message from the runtime's own bundle.
     *
     * @param id message id
     * @param args template arguments
     * @return the message
     */
    public static Message getMessage(String id, String... args) {
        return runtimeFactory.buildMessage(id, args);
    }

    /**
     * Builds a message whose default text is the template for {@code id}
     * formatted with {@code args}. An id missing from the bundle still gives a
     * message, whose text says so.
     *
     * @param id message id
     * @param args template arguments
     * @return the message
     */
    public Message buildMessage(String id, String... args) {
        String[] safeArgs = args == null ? new String[0] : args;
        String text;
        try {
            text = MessageFormat.format(bundle.getString(id), (Object[]) safeArgs);
        } catch (MissingResourceException ex) {
            logger.warn("Unknown message id {} requested", id);
            text = "Unknown message id " + id + " with args " + Arrays.toString(safeArgs);
        }
        return new Message(id, text, safeArgs);
    }
}
