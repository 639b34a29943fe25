package com.vmware.vapi.internal.util;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Converts date-times between {@link GregorianCalendar} and RFC 3339 strings. Strings
 * are written in UTC with millisecond precision, e.g. "2015-03-24T13:05:10.123Z".
 */
public class Rfc3339DateTimeConverter {

    private static final DateTimeFormatter OUTPUT_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    /**
     * @param value RFC 3339 date-time, with any offset and optional fraction of second
     * @return the date-time: a proleptic Gregorian, non-lenient calendar in the zone
     *         "GMT+00:00"
     * @throws IllegalArgumentException if the value is not a valid RFC 3339 date-time
     */
    public GregorianCalendar fromStringValue(String value) {
        try {
            long millis = OffsetDateTime.parse(value).toInstant().toEpochMilli();
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.clear();
            calendar.setLenient(false);
            calendar.setGregorianChange(new Date(Long.MIN_VALUE));
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            calendar.setTimeInMillis(millis);
            return calendar;
        } catch (DateTimeParseException ex) {
            throw new IllegalArgumentException("Invalid RFC 3339 date-time: " + value, ex);
        }
    }

    /**
     * @param calendar a date-time
     * @return the date-time in UTC, in RFC 3339 form
     */
    public String toStringValue(GregorianCalendar calendar) {
        ZonedDateTime utc = calendar.toZonedDateTime().withZoneSameInstant(ZoneOffset.UTC);
        return OUTPUT_FORMAT.format(utc);
    }
}
