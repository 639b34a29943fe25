/*
 * Accepts only "true" or "false", ignoring case, and returns the shared BooleanValue constants.
 * Any other input, including null or an empty string, throws InvalidArgument carrying one
 * localized message.
 */
package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.bindings.LocalizableMessageFactory;
import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.l10n.StringFormatTemplateFormatter;
import com.vmware.vapi.rest.convert.PropertyConverter;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.InvalidArgument;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Converts a string value into a BooleanValue but will only accept "true" or
 * "false". The string matching is done case insensitively.
 *
 */
public final class StrictBooleanConverter implements PropertyConverter {
    /**
     * The bundle is loaded once, when the class initializes; if it is missing, class
     * initialization fails.
     */
    private static final LocalizableMessageFactory msgFactory = new LocalizableMessageFactory(
            ResourceBundle.getBundle("cis.vapi.rest.ResourceBundle", Locale.US), new StringFormatTemplateFormatter());
    private static final String FALSE = "false";
    private static final String TRUE = "true";
    
    @Override
    public DataValue convert(final String name) {
        if (name != null) {
            if (name.equalsIgnoreCase(TRUE)) {
                    return BooleanValue.TRUE;
            } else if (name.equalsIgnoreCase(FALSE)) {
                    return BooleanValue.FALSE;
            }
        }
        // Control only reaches this point when input was rejected; the message carries no copy of
        // the bad value.
        LocalizableMessage msg = msgFactory.getLocalizableMessage("com.vmware.vapi.rest.invalidBoolean");
        ArrayList<LocalizableMessage> msgs = new ArrayList<LocalizableMessage>(1);
        msgs.add(msg);
        InvalidArgument err = new InvalidArgument.Builder(msgs).build();
        throw err;
    }

}
