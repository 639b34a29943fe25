package com.vmware.vapi.l10n;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Reads template arguments back from their string form.
 */
final class TemplateArguments {

    private TemplateArguments() {
    }

    /**
     * @return the argument as a Long or Double, or the string itself if it is
     *         not a number
     */
    static Object toNumber(String arg) {
        try {
            return Long.valueOf(arg);
        } catch (NumberFormatException ex) {
            try {
                return Double.valueOf(arg);
            } catch (NumberFormatException ex2) {
                return arg;
            }
        }
    }

    /**
     * @return the argument as a calendar in the offset it was written with,
     *         or the string itself if it is not an RFC 3339 date-time
     */
    static Object toCalendar(String arg) {
        try {
            OffsetDateTime dateTime = OffsetDateTime.parse(arg);
            ZoneOffset offset = dateTime.getOffset();
            String offsetId = offset.equals(ZoneOffset.UTC) ? "+00:00" : offset.getId();
            Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT" + offsetId));
            calendar.setTimeInMillis(dateTime.toInstant().toEpochMilli());
            return calendar;
        } catch (DateTimeParseException ex) {
            return arg;
        }
    }
}
