package com.vmware.vapi.internal.util;

import java.util.Collection;
import java.util.zip.CRC32;

/**
 * String helpers; the general-purpose ones behave as their commons-lang namesakes.
 */
public final class StringUtils {

    /** Number of leading characters {@link #mask(String)} leaves visible. */
    private static final int MASK_VISIBLE_CHARS = 4;

    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        return org.apache.commons.lang.StringUtils.isEmpty(str);
    }

    public static boolean isBlank(String str) {
        return org.apache.commons.lang.StringUtils.isBlank(str);
    }

    public static boolean isNotBlank(String str) {
        return org.apache.commons.lang.StringUtils.isNotBlank(str);
    }

    public static boolean isNumeric(String str) {
        return org.apache.commons.lang.StringUtils.isNumeric(str);
    }

    public static String removeEnd(String str, String remove) {
        return org.apache.commons.lang.StringUtils.removeEnd(str, remove);
    }

    public static String strip(String str, String stripChars) {
        return org.apache.commons.lang.StringUtils.strip(str, stripChars);
    }

    public static String stripEnd(String str, String stripChars) {
        return org.apache.commons.lang.StringUtils.stripEnd(str, stripChars);
    }

    public static String substringAfter(String str, String separator) {
        return org.apache.commons.lang.StringUtils.substringAfter(str, separator);
    }

    public static int countMatches(String str, String sub) {
        return org.apache.commons.lang.StringUtils.countMatches(str, sub);
    }

    public static int ordinalIndexOf(String str, String searchStr, int ordinal) {
        return org.apache.commons.lang.StringUtils.ordinalIndexOf(str, searchStr, ordinal);
    }

    public static String join(Object[] array, String separator) {
        return org.apache.commons.lang.StringUtils.join(array, separator);
    }

    public static String join(Collection<?> collection, String separator) {
        return org.apache.commons.lang.StringUtils.join(collection, separator);
    }

    /**
     * @param checksum a CRC32 checksum
     * @return the checksum value as 8 lower-case hex digits
     */
    public static String crc32ToHexString(CRC32 checksum) {
        return String.format("%08x", checksum.getValue());
    }

    /**
     * Masks a secret for logging: only a few leading characters of a long value stay
     * visible.
     *
     * @param str the secret; may be <code>null</code>
     * @return the masked secret
     */
    public static String mask(String str) {
        if (str == null) {
            return null;
        }
        int visible = (str.length() > 4 * MASK_VISIBLE_CHARS) ? MASK_VISIBLE_CHARS : 0;
        return str.substring(0, visible) + "****";
    }
}
