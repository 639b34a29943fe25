package com.vmware.vapi.provider.aggregator;

import org.apache.commons.lang.Validate;

/**
 * Utilities used by different patching classes.
 */
public class PatchingUtilities {

    /**
     * Replaces the the given prefix of given path with a new prefix.
     *
     * @param path   a string that starts with the given prefix
     * @param prefix an expected prefix of given path
     * @param newPrefix the new Prefix
     * @return path with old prefix replaced by new one
     */
    public static String replacePathPrefix(String path, String prefix, String newPrefix) {
        Validate.notNull(path);
        Validate.notNull(prefix);
        Validate.notNull(newPrefix);

        // API NOTICE: the implementation of this method currently is valid
        // for the specific use cases that it is used now.
        // Keep these use cases in mind when modifying the implementation

        if (!isInNamespace(path, prefix)) {
            // Non-matching paths, such as "a.bc" for the prefix "a.b", come back unchanged.
            return path;
        }
        // ensuring that the prefix end with dot before appending the rest
        int prefixStart = prefix.length();
        // With an empty newPrefix the dot after the prefix goes too: ("a.b.c", "a.b", "") gives
        // "c".
        if (newPrefix.isEmpty() && !prefix.isEmpty() && path.length() != prefix.length()) {
            // strip the leading dot as well
            prefixStart++;
        }
        String endpart = path.substring(prefixStart);
        // With an empty prefix a dot is inserted: ("a.b", "", "x") gives "x.a.b"; otherwise
        // ("a.b.c", "a.b", "x") gives "x.c".
        if (prefix.isEmpty() && !newPrefix.isEmpty() && !newPrefix.endsWith(".")) {
            newPrefix = newPrefix + ".";
        }
        return newPrefix + endpart;
    }

    /**
     * An empty nspName holds every path; "a.b" holds "a.b" and "a.b.c", not "a.bc".
     */
    static boolean isInNamespace(String path, String nspName) {
        return nspName.isEmpty() || path.equals(nspName) || path.startsWith(nspName + ".");
    }

}
