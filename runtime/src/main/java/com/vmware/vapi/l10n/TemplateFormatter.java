package com.vmware.vapi.l10n;

import java.util.List;
import java.util.Locale;

/**
 * Formats a message template with the string arguments of a localizable
 * message. Arguments that the template formats as numbers or dates are read
 * back from their string form: integers and decimals as numbers, RFC 3339
 * date-times (e.g. {@code 2013-03-22T05:30:45.000Z}) as dates in their own
 * offset.
 */
public interface TemplateFormatter {

    /**
     * @param template the template
     * @param args the arguments, in template order
     * @param locale the locale to format for
     * @return the formatted text
     */
    String format(String template, List<String> args, Locale locale);
}
