/*
 * Formats String.format templates whose arguments arrive as strings. It first scans each format
 * specifier to find which argument it consumes. Arguments used by date/time conversions become
 * Calendars and arguments used by numeric conversions become Long or Double, both through
 * TemplateArguments. It then formats for the locale, and if formatting fails it logs the failure
 * and returns the template followed by the argument list.
 */
package com.vmware.vapi.l10n;

import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Formats templates written for {@link String#format}, e.g.
 * {@code "Found %s items at %tc"}.
 */
public class StringFormatTemplateFormatter implements TemplateFormatter {
    private static final Logger logger = LoggerFactory.getLogger(StringFormatTemplateFormatter.class);

    /** A format specifier: index, flags, width, precision, date prefix, conversion. */
    private static final Pattern SPECIFIER = Pattern.compile(
            "%(\\d+\\$)?([-#+ 0,(<]*)?(\\d+)?(\\.\\d+)?([tT])?([a-zA-Z%])");

    @Override
    public String format(String template, List<String> args, Locale locale) {
        Object[] values = args.toArray();
        // ordinary counts specifiers that have neither an explicit index nor '<'. last holds the
        // index of the previous specifier, so '<' can reuse it.
        int ordinary = 0;
        int last = -1;
        Matcher matcher = SPECIFIER.matcher(template);
        while (matcher.find()) {
            char conversion = matcher.group(6).charAt(0);
            // %% and %n consume no argument, so they are skipped without advancing ordinary.
            if (conversion == '%' || conversion == 'n') {
                continue;
            }
            int index;
            if (matcher.group(1) != null) {
                // Explicit indexes are one-based, so "%2$s" gives index 1.
                index = Integer.parseInt(matcher.group(1).replace("$", "")) - 1;
            } else if (matcher.group(2) != null && matcher.group(2).contains("<")) {
                index = last;
            } else {
                index = ordinary++;
            }
            last = index;
            // Slots already converted are left as they are, e.g. an argument used twice. So are
            // indexes out of range, such as -1 from a leading '<'.
            if (index < 0 || index >= values.length || !(values[index] instanceof String)) {
                continue;
            }
            String arg = (String) values[index];
            if (matcher.group(5) != null) {
                values[index] = TemplateArguments.toCalendar(arg);
            } else if ("doxXeEfgGaA".indexOf(conversion) >= 0) {
                values[index] = TemplateArguments.toNumber(arg);
            }
        }
        try {
            return String.format(locale, template, values);
        } catch (IllegalFormatException ex) {
            logger.warn("Cannot format template '{}' with arguments {}", template, args, ex);
            return template + " " + args;
        }
    }
}
