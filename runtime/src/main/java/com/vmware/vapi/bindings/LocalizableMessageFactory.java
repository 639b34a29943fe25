package com.vmware.vapi.bindings;

import com.vmware.vapi.internal.util.Rfc3339DateTimeConverter;
import com.vmware.vapi.l10n.TemplateFormatter;
import com.vmware.vapi.std.LocalizableMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds {@link LocalizableMessage}s from the message templates of a resource bundle. The
 * default message is the template formatted with the arguments in the bundle's locale.
 */
public class LocalizableMessageFactory {

    private static final Logger logger = LoggerFactory.getLogger(LocalizableMessageFactory.class);

    private static final Rfc3339DateTimeConverter DATE_TIME_CONVERTER =
            new Rfc3339DateTimeConverter();

    private final ResourceBundle bundle;
    private final TemplateFormatter formatter;

    public LocalizableMessageFactory(ResourceBundle bundle, TemplateFormatter formatter) {
        if (bundle == null || formatter == null) {
            throw new IllegalArgumentException("Bundle and formatter must not be null");
        }
        this.bundle = bundle;
        this.formatter = formatter;
    }

    /**
     * @param id message id, a key of the bundle
     * @param args message arguments; converted to strings, date-times ({@link Calendar})
     *        to RFC 3339 strings in UTC
     * @return the message
     */
    public LocalizableMessage getLocalizableMessage(String id, Object... args) {
        List<String> argList = new ArrayList<String>();
        if (args != null) {
            for (Object arg : args) {
                argList.add(arg == null ? null : toArgString(arg));
            }
        }
        String defaultMessage;
        try {
            Locale locale = bundle.getLocale();
            defaultMessage = formatter.format(bundle.getString(id), argList,
                    locale == null ? Locale.ROOT : locale);
        } catch (MissingResourceException ex) {
            logger.warn("Unknown message id {} requested", id);
            defaultMessage = "Unknown message id " + id + " with args " + argList;
        }
        return new LocalizableMessage(id, defaultMessage, argList);
    }

    private static String toArgString(Object arg) {
        if (arg instanceof Calendar) {
            GregorianCalendar calendar = new GregorianCalendar(((Calendar) arg).getTimeZone());
            calendar.setTimeInMillis(((Calendar) arg).getTimeInMillis());
            return DATE_TIME_CONVERTER.toStringValue(calendar);
        }
        return String.valueOf(arg);
    }
}
