package com.vmware.vapi;

import java.util.Arrays;
import java.util.List;

import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;

/**
 * Builds the values of the standard errors: an {@link ErrorValue} named
 * after the error, with a {@code messages} field listing localizable message
 * structures ({@code id}, {@code default_message}, {@code args}) and an unset
 * {@code data} field.
 */
public final class ErrorValueFactory {
    /** Name of the localizable message structure. */
    public static final String LOCALIZABLE_MESSAGE = "com.vmware.vapi.std.localizable_message";

    private ErrorValueFactory() {
    }

    /**
     * @param errorName name of the error, e.g.
     *        {@code com.vmware.vapi.std.errors.not_found}
     * @param messages messages of the error
     * @return the error value
     */
    public static ErrorValue buildErrorValue(String errorName, Message... messages) {
        return buildErrorValue(errorName, Arrays.asList(messages));
    }

    /**
     * @param errorName name of the error, e.g.
     *        {@code com.vmware.vapi.std.errors.not_found}
     * @param messages messages of the error
     * @return the error value
     */
    public static ErrorValue buildErrorValue(String errorName, List<Message> messages) {
        ListValue messageList = new ListValue();
        for (Message message : messages) {
            messageList.add(toLocalizableMessage(message));
        }
        ErrorValue error = new ErrorValue(errorName);
        error.setField("messages", messageList);
        error.setField("data", new OptionalValue());
        return error;
    }

    private static StructValue toLocalizableMessage(Message message) {
        ListValue args = new ListValue();
        for (String arg : message.getArgs()) {
            args.add(new StringValue(arg));
        }
        StructValue result = new StructValue(LOCALIZABLE_MESSAGE);
        result.setField("id", message.getId());
        result.setField("default_message", message.getDefaultMessage());
        result.setField("args", args);
        return result;
    }
}
