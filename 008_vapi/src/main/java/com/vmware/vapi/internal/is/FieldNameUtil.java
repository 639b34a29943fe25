package com.vmware.vapi.internal.is;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.Validate;

public final class FieldNameUtil {

    private FieldNameUtil() {
    }

    /**
     * Converts canonical name to mixed case.
     *
     * The name is split by underscores and the first letter of each word is
     * capitalized (see {@link #toCapitalizedWords(String)}).
     *
     * If the first word consists only of upper case letters, the capitalized
     * words are returned unchanged. Otherwise the first character is converted
     * to lower case.
     *
     * Example: key_one => keyOne.
     *
     * @param canonicalName Canonical name.
     * @return Mixed case name.
     */
    public static String toMixedCase(String canonicalName) {
        Validate.notNull(canonicalName, "Canonical name argument is required.");

        String capWords = toCapitalizedWords(canonicalName);
        List<String> tokens = new ArrayList<>(Arrays.asList(canonicalName.split("_")));
        StringBuilder result = new StringBuilder();

        // An all-uppercase first token keeps its case: "VM_name" gives "VMName", while "key_one"
        // gives "keyOne".
        if (tokens.get(0).matches("^[A-Z]+$")) {
            result.append(capWords);
        } else {
            if (!capWords.isEmpty()) {
                // Only the first character is lowered: "KeyOne" becomes "keyOne".
                result.append(capWords.substring(0, 1).toLowerCase());
                result.append(capWords.substring(1));
            }
        }

        return result.toString();
    }

    /**
     * Converts canonical name to a string with capitalized words. Treats underscores as delimiter.
     * Empty words, including those from trailing underscores, are kept as underscores.
     *
     * @param canonicalName Canonical name.
     * @return String with capitalized words
     */
    private static String toCapitalizedWords(String canonicalName) {
        StringBuilder result = new StringBuilder();
        List<String> tokens = new ArrayList<>(Arrays.asList(canonicalName.split("_")));
        // String.split drops trailing empty strings, so each trailing underscore is added back as
        // an empty token. For example, "a_b__" yields a, b, "", "" and becomes "AB__". Inner
        // empties survive split: "a__b" gives "A_B".
        while (canonicalName.endsWith("_")) {
            tokens.add("");
            canonicalName = canonicalName.substring(0, canonicalName.length() - 1);
        }
        for (final String t : tokens) {
            if (!t.isEmpty()) {
                result.append(firstCharToUpperCase(t));
            } else {
                result.append("_");
            }
        }
        return result.toString();
    }

    private static String firstCharToUpperCase(final String word) {
        if (word.isEmpty()) {
            return word;
        }
        return word.substring(0, 1).toUpperCase() + word.substring(1);
    }
}
