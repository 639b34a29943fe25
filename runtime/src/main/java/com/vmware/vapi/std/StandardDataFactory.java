package com.vmware.vapi.std;

import com.vmware.vapi.ErrorValueFactory;
import com.vmware.vapi.Message;
import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.DynamicStructDefinition;
import com.vmware.vapi.data.ErrorDefinition;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.ListDefinition;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalDefinition;
import com.vmware.vapi.data.StringDefinition;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructDefinition;
import com.vmware.vapi.data.StructValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds and reads the data values and definitions of the standard errors at the data level,
 * for code that works without bindings.
 */
public final class StandardDataFactory {

    private static final String MESSAGES_FIELD = "messages";
    private static final String DATA_FIELD = "data";

    private StandardDataFactory() {
    }

    /**
     * Creates the value of a standard error carrying the given messages and no data.
     *
     * @param errorName name of the error, e.g. {@code com.vmware.vapi.std.errors.not_found}
     * @param messages messages of the error
     * @return the error value
     */
    public static ErrorValue createErrorValueForMessages(String errorName, List<Message> messages) {
        return ErrorValueFactory.buildErrorValue(errorName, messages);
    }

    /**
     * Creates the definition of a standard error: a list of localizable messages and optional
     * dynamic data.
     *
     * @param errorName name of the error
     * @return the error definition
     */
    public static ErrorDefinition createStandardErrorDefinition(String errorName) {
        Map<String, DataDefinition> messageFields = new HashMap<String, DataDefinition>();
        messageFields.put("id", StringDefinition.getInstance());
        messageFields.put("default_message", StringDefinition.getInstance());
        messageFields.put("args", new ListDefinition(StringDefinition.getInstance()));
        StructDefinition messageDef = new StructDefinition(
                ErrorValueFactory.LOCALIZABLE_MESSAGE, messageFields);

        Map<String, DataDefinition> fields = new HashMap<String, DataDefinition>();
        fields.put(MESSAGES_FIELD, new ListDefinition(messageDef));
        fields.put(DATA_FIELD, new OptionalDefinition(DynamicStructDefinition.getInstance()));
        return new ErrorDefinition(errorName, fields);
    }

    /**
     * Reads the messages of a standard error value. A value without a {@code messages} field
     * yields an empty list.
     *
     * @param errorValue the error value
     * @return the messages, in the order of the value
     */
    public static List<Message> getMessagesFromErrorValue(ErrorValue errorValue) {
        List<Message> result = new ArrayList<Message>();
        if (!errorValue.hasField(MESSAGES_FIELD)) {
            return result;
        }
        for (DataValue element : (ListValue) errorValue.getField(MESSAGES_FIELD)) {
            StructValue message = (StructValue) element;
            List<String> args = new ArrayList<String>();
            if (message.hasField("args")) {
                for (DataValue arg : (ListValue) message.getField("args")) {
                    args.add(((StringValue) arg).getValue());
                }
            }
            result.add(new Message(message.getString("id"), message.getString("default_message"),
                    args.toArray(new String[args.size()])));
        }
        return result;
    }
}
