/*
 * Builds localizable messages from a REST resource bundle, logs their default text at trace level,
 * and then either returns them or throws InvalidArgument carrying them. The overloads differ in
 * how they form the message list. One uses a single new message, one replaces the last message of
 * an existing list with the new one, and one appends the new message to an existing list unless an
 * equal message is already present. The readers in this package call these methods with a message
 * key and usually the name of the offending parameter as the single format argument.
 */
package com.vmware.vapi.rest.marshalling;

import com.vmware.vapi.bindings.LocalizableMessageFactory;
import com.vmware.vapi.l10n.MessageFormatTemplateFormatter;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.InvalidArgument;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Error converter utility class which builds localizable messages from the
 * REST resource bundle and throws the corresponding vAPI errors.
 */
public final class ErrorConverterUtil {
    private static final Logger LOGGER = Logger.get(ErrorConverterUtil.class);
    /**
     * The bundle is loaded once, for Locale.US, when the class is initialized; if the bundle is
     * missing, class initialization fails.
     */
    private static final LocalizableMessageFactory msgFactory =
            new LocalizableMessageFactory(ResourceBundle.getBundle(
                    "cis.vapi.rest.ResourceBundle", Locale.US),
                    new MessageFormatTemplateFormatter());

    /**
     * Throw InvalidArgument with the LocalizableMessage for msgKey.
     */
    public static final void throwInvalidArgument(String msgKey) {
        // The empty argument array is for keys whose template takes no parameters.
        final LocalizableMessage msg = msgFactory.getLocalizableMessage(msgKey, new String[0]);
        LOGGER.trace(msg.getDefaultMessage());
        final List<LocalizableMessage> msgs =
                                Collections.singletonList(msg);
        throw new InvalidArgument.Builder(msgs).build();
    }

    /**
     * Get LocalizableMessage using msgKey.
     */
    public static final List<LocalizableMessage> fetchLocalizableMessages(String msgKey) {
        // Unlike the throwing overloads, this returns the list so the caller can choose the
        // exception type, as RequestBodyReader does with InvalidRequest.
        final LocalizableMessage msg = msgFactory.getLocalizableMessage(msgKey, new String[0]);
        LOGGER.trace(msg.getDefaultMessage());
        final List<LocalizableMessage> msgs =
                Collections.singletonList(msg);
        return msgs;
    }

    /**
     * Throw InvalidArgument with the LocalizableMessage for msgKey and arg.
     */
    public static final void throwInvalidArgument(String msgKey,
                                                  String arg) {
        final LocalizableMessage msg =
                                msgFactory.getLocalizableMessage(
                                msgKey, new String[] { arg });
        LOGGER.trace(msg.getDefaultMessage());
        final List<LocalizableMessage> msgs =
                                Collections.singletonList(msg);
        throw new InvalidArgument.Builder(msgs).build();
    }

    /**
     * Replaces the last of the original error messages with a new message
     * and throws InvalidArgument.
     */
    public static final void throwInvalidArgumentWithNewMsg(List<LocalizableMessage> original,
                                                            String msgKey,
                                                            String arg) {
        final LocalizableMessage msg =  msgFactory.getLocalizableMessage(msgKey, new String[] { arg });
        LOGGER.trace(msg.getDefaultMessage());

        // original is copied, so the caller's list is left unchanged.
        LinkedList<LocalizableMessage> msgs = new LinkedList<>(original);
        // pollLast returns null on an empty list instead of throwing, so an empty original yields
        // a list holding only the new message. Example: messages A and B become A and msg.
        msgs.pollLast();
        msgs.offerLast(msg);
        throw new InvalidArgument.Builder(msgs).build();
    }

    /**
     * Throw InvalidArgument exception with the original LocalizableMessage and
     * a new argument message.
     */
    public static final void throwInvalidArgument(List<LocalizableMessage> original,
                                                  String msgKey,
                                                  String arg) {
        final LocalizableMessage msg =  msgFactory.getLocalizableMessage(msgKey, new String[] { arg });
        LOGGER.trace(msg.getDefaultMessage());

        LinkedList<LocalizableMessage> msgs = new LinkedList<>(original);
        // contains uses LocalizableMessage equality, so a message equal to one already in the list
        // is not added a second time.
        if (!msgs.contains(msg)) {
            msgs.add(msg);
        }
        throw new InvalidArgument.Builder(msgs).build();
    }
}
