/*
 * Converts any exception, or a null one, into a StructValue error wrapper whose majorErrorCode the
 * error handler in this package uses as the HTTP status. A RestException supplies its own code,
 * message id and params, and its default message is formatted from the resource bundle. Other
 * exceptions are looked up by their exact class in the injected nonRestErrorMaps, falling back to
 * 500 with the internal server error id. Both paths build one localizable message and pass it
 * through createErrorWrapper. That method pairs a vAPI error value, typed through the static
 * HTTP-code table, with a wrapper that repeats the message under camelCase field names.
 */
package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ListDefinition;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.StringDefinition;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructDefinition;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.rest.MessageId;
import com.vmware.vapi.rest.RestException;
import com.vmware.vapi.rest.data.LocalizableMessage;
import com.vmware.vapi.rest.dispatch.RuntimeErrorMap;
import com.vmware.vapi.rest.log.Logger;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;

public class ErrorTypeConverter {

    private static final Logger LOGGER = Logger.get(ErrorTypeConverter.class);

    /**
     * Maps message ids to MessageFormat templates. It is used only for RestException messages and
     * must be set before one is converted.
     */
    private ResourceBundle resourceBundle;
    /**
     * Keyed by the exception's exact runtime class, so a subclass matches only if it has its own
     * entry. A null map is treated as having no entries.
     */
    private Map<Class<? extends Throwable>, RuntimeErrorMap> nonRestErrorMaps;
    /**
     * Shape of one message entry (id, default_message, args) used by createMessagesListValue to
     * create each message struct.
     */
    private static StructDefinition localizableMessageDef;

    /**
    * A map from rest majorErrorCodes to vapi errorIds. ONLY HTTP error codes are
    * supported.
    */
   private static final Map<Integer, String> majorErrorCodeToVapiId;

   static {
       Map<String, DataDefinition> msgFields = new HashMap<String, DataDefinition>();
       msgFields.put("id", StringDefinition.getInstance());
       msgFields.put("default_message", StringDefinition.getInstance());
       msgFields.put("args", new ListDefinition(StringDefinition.getInstance()));
       localizableMessageDef = new StructDefinition("", msgFields);
    }


    static {
        // Several codes share one id: 400, 406 and 415 all map to invalid_request. 401 maps to
        // unauthenticated and 403 to unauthorized. Codes missing from the table fall back to the
        // message id in getVapiErrorId.
        majorErrorCodeToVapiId = new HashMap<Integer, String>();
        majorErrorCodeToVapiId.put(HttpServletResponse.SC_BAD_REQUEST, "com.vmware.vapi.std.errors.invalid_request");
        majorErrorCodeToVapiId.put(HttpServletResponse.SC_UNAUTHORIZED, "com.vmware.vapi.std.errors.unauthenticated");
        majorErrorCodeToVapiId.put(HttpServletResponse.SC_SERVICE_UNAVAILABLE, "com.vmware.vapi.std.errors.service_unavailable");
        majorErrorCodeToVapiId.put(HttpServletResponse.SC_GATEWAY_TIMEOUT, "com.vmware.vapi.std.errors.timed_out");
        majorErrorCodeToVapiId.put(HttpServletResponse.SC_NOT_FOUND, "com.vmware.vapi.std.errors.not_found");
        majorErrorCodeToVapiId.put(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "com.vmware.vapi.std.errors.internal_server_error");
        majorErrorCodeToVapiId.put(HttpServletResponse.SC_FORBIDDEN, "com.vmware.vapi.std.errors.unauthorized");
        majorErrorCodeToVapiId.put(HttpServletResponse.SC_NOT_ACCEPTABLE, "com.vmware.vapi.std.errors.invalid_request");
        majorErrorCodeToVapiId.put(HttpServletResponse.SC_UNSUPPORTED_MEDIA_TYPE, "com.vmware.vapi.std.errors.invalid_request");
    }


    /**
     * Converts an exception to vAPI StructValue.
     *
     * @param error A RestException which can carry vAPI data such as error
     *        name and error params. Other type of exceptions will be mapped to
     *        internal error.
     *
     * @return A StructValue which represents the error.
     */
    public StructValue toErrorType(Exception error) {
        LOGGER.debug("Converting {0} to error type.", error);
        StructValue result;
        // RestException is tested first because it would otherwise take the generic branch. null
        // fails instanceof, so it needs its own branch.
        if (error instanceof RestException) {
            result = fromRestException((RestException) error);
        } else if (error != null) {
            result = fromException(error);
        } else {
            result = fromNull();
        }
        return result;
    }

    /**
     * @return An internal error to the client.
     */
    private StructValue fromNull() {
        LOGGER.error("Missing exception in the request.");
        // Only name and majorErrorCode are set here, with no messages, value or type fields. The
        // code is a long, unlike the int used by createErrorWrapper.
        StructValue result = new StructValue("UNKNOWN_EXCEPTION");
        result.setField("name", "UNKNOWN_EXCEPTION");
        result.setField("majorErrorCode", 500L);
        return result;
    }

    /**
     * Generates a vAPI error based on the specified exception. No RestErrors are
     * expected to be in this branch.
     *
     * @param error An exception not derived from RestException.
     * @return StructValue representing the error.
     */
    private StructValue fromException(Exception error) {
        LOGGER.trace("No RestException provided. Trying to find a proper mapper ...");

        StructValue result = null;
        RuntimeErrorMap map = null;

        if (nonRestErrorMaps != null) {
            map = nonRestErrorMaps.get(error.getClass());
        }

        if (map != null) {
            // The map supplies the status and message id. The exception's localized message, which
            // may be null, becomes the default message.
            result = toErrorType(map.getMajorCodeFor(), map.getMessageId(),
                                error.getLocalizedMessage());
        } else {
            LOGGER.trace("No Non-Rest mapper found for: " + error.getClass());
            // Code 500 then resolves to the internal_server_error id through
            // majorErrorCodeToVapiId.
            result = toErrorType(500, MessageId.INTERNAL_SERVER_ERROR,
                                error.getLocalizedMessage());
        }
        return result;

    }



    private StructValue toErrorType(int majorCode, MessageId msgId,
                                    String defaultMessage) {
        String id = msgId.getKey();
        // An empty argument array yields an empty args list in both message lists.
        List<LocalizableMessage> localizableMessages = createLocalizableMessage(
            id, defaultMessage, new String[0]);
        StructValue errorValueWrapper = createErrorWrapper(majorCode, id, localizableMessages);
        return errorValueWrapper;
    }

    private StructValue fromRestException(RestException restException) {
        LOGGER.trace("Handling RestException...");
        int majorErrorCode = restException.getMajorErrorCode();
        String restId = restException.getMessageId().getKey();
        // The id is used as the bundle key, and the exception's params fill the template
        // placeholders.
        String defaultMessage = getDefaultMessage(restException, restId);
        String[] params = restException.getParams();
        List<LocalizableMessage> messages = createLocalizableMessage(restId, defaultMessage, params);
        StructValue errorValueWrapper = createErrorWrapper(majorErrorCode, restId, messages);
        return errorValueWrapper;
    }

    private List<LocalizableMessage> createLocalizableMessage(String id, String defaultMessage,
                                                              String[] params) {
        LocalizableMessage message = new LocalizableMessage();
        message.setId(id);
        message.setArgs(params);
        message.setDefaultMessage(defaultMessage);
        // Exactly one message per error, returned as an immutable list.
        return Collections.singletonList(message);
    }

    private StructValue createErrorWrapper(int majorErrorCode, String restId,
                                           List<LocalizableMessage> localizableMessages) {
        // For example, code 404 gives type com.vmware.vapi.std.errors.not_found, while a code
        // absent from the table, such as 409, makes the type equal the message id.
        String vapiId = getVapiErrorId(majorErrorCode, restId);

        StructValue error = new StructValue(vapiId);
        // The vAPI error value uses 'default_message', the wrapper uses 'defaultMessage'
        ListValue snakeCaseMessages =  createMessagesListValue(localizableMessages, "default_message");
        error.setField("messages", snakeCaseMessages);

        // The same messages are built a second time for the wrapper, where the message text sits
        // under defaultMessage instead of default_message.
        ListValue messages = createMessagesListValue(localizableMessages, "defaultMessage");
        StructValue errorValueWrapper = new StructValue(restId);
        // The wrapper's struct name and its name field are both the message id, while type holds
        // the resolved vAPI id.
        errorValueWrapper.setField("name", restId);
        errorValueWrapper.setField("majorErrorCode", majorErrorCode);
        errorValueWrapper.setField("localizableMessages", messages);
        errorValueWrapper.setField("value", error);
        errorValueWrapper.setField("type", vapiId);

        return errorValueWrapper;
    }


    private ListValue createMessagesListValue(List<LocalizableMessage> localizableMessages,
                                              String defaultMessageFieldName) {
        ListValue list = new ListValue();
        for (LocalizableMessage msg : localizableMessages) {
            StructValue sv = localizableMessageDef.newInstance();
            sv.setField("id", msg.getId());
            sv.setField(defaultMessageFieldName, msg.getDefaultMessage());
            String args[] = msg.getArgs();
            // A null args array still produces an empty list, so every message struct has an args
            // field.
            DataValue argsValue = args == null ? new ListValue() : convertArgsToDataValue(args);
            sv.setField("args", argsValue);
            list.add(sv);
        }
        return list;
    }

    private DataValue convertArgsToDataValue(String[] args) {
        ListValue result = new ListValue();
        for (String argument : args) {
            result.add(new StringValue(argument));
        }
        return result;
    }

    private String getVapiErrorId(int majorErrorCode, String msgId) {
        String vapiErrorId = majorErrorCodeToVapiId.get(majorErrorCode);
        LOGGER.trace("Returning vAPI Error {0} for http code {1}", vapiErrorId, majorErrorCode);
        if (vapiErrorId == null) {
            return msgId;
        }
        return vapiErrorId;
    }



    private String getDefaultMessage(RestException restException, String id) {
        String message;
        try {
            String messageTemplate = this.resourceBundle.getString(id);
            message = MessageFormat.format(messageTemplate, (Object[]) restException.getParams());
        } catch (MissingResourceException e) {
            // Only a missing key is caught; the placeholder text names the missing id and is
            // logged as an error.
            message = MessageFormat.format("XXX Missing resource string: {0}", id);
            LOGGER.error(e, message);
        }
        return message;
    }

    /**
     * @param resourceBundle ResourceBundle
     */
    @Required
     public void setResourceBundle(ResourceBundle resourceBundle) {
        // Setters are injected by the Spring container; @Required asks it to report a missing
        // value at startup when that check is enabled.
        this.resourceBundle = resourceBundle;
    }

   /**
    * @param maps Map<Class<? extends Throwable>, RuntimeErrorMap>
    */
    @Required
    public void setNonRestErrorMaps(Map<Class<? extends Throwable>, RuntimeErrorMap> maps) {
        this.nonRestErrorMaps = maps;
    }

}
