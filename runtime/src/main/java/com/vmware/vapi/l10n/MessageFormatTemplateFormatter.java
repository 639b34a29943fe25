/*
 * Formats a template with string arguments. Arguments whose placeholder has a date format become
 * calendar times, and those with any other format become numbers, both through the
 * TemplateArguments helpers. If MessageFormat rejects the template or a value, the result is the
 * raw template followed by the argument list instead of an exception.
 */
package com.vmware.vapi.l10n;

import java.text.DateFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Formats templates written for {@link MessageFormat}, e.g.
 * {@code "Found {0,number} items at {1,date}"}.
 */
public class MessageFormatTemplateFormatter implements TemplateFormatter {
    private static final Logger logger = LoggerFactory.getLogger(MessageFormatTemplateFormatter.class);

    @Override
    public String format(String template, List<String> args, Locale locale) {
        try {
            MessageFormat messageFormat = new MessageFormat(template, locale);
            // Formats are indexed by argument number and are null for a plain {n}. The loop stops
            // at the shorter array, so surplus arguments stay strings.
            Format[] formats = messageFormat.getFormatsByArgumentIndex();
            Object[] values = args.toArray();
            for (int i = 0; i < formats.length && i < values.length; i++) {
                if (formats[i] instanceof DateFormat) {
                    Object date = TemplateArguments.toCalendar(args.get(i));
                    if (date instanceof Calendar) {
                        ((DateFormat) formats[i]).setTimeZone(((Calendar) date).getTimeZone());
                        values[i] = ((Calendar) date).getTime();
                    }
                } else if (formats[i] != null) {
                    values[i] = TemplateArguments.toNumber(args.get(i));
                }
            }
            return messageFormat.format(values);
        } catch (IllegalArgumentException ex) {
            logger.warn("Cannot format template '{}' with arguments {}", template, args, ex);
            // The fallback is the template, a space, then the list's text, e.g. "Found {0,number}
            // items [x]".
            return template + " " + args;
        }
    }
}
