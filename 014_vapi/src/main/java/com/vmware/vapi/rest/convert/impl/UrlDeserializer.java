package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.internal.util.StringUtils;
import com.vmware.vapi.rest.Constants;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.convert.ParseException;
import com.vmware.vapi.rest.log.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.servlet.http.HttpServletRequest;

/**
 * Deserializes data stored in the URL query string.
 *
 */
public class UrlDeserializer {
    private static final String CLASS = "class";

    private static final String STRUCT_CLASS = "~" + CLASS;

    private static final Logger LOGGER = Logger.get(UrlDeserializer.class);

    private static final String EMPTY_STRUCT_SUFFIX = "~emptyStruct";

    private static final String EMPTY_STRING_MARKER = "~emptyString";

    private static final String EMPTY_LIST_SUFFIX = "~empty";

    private static final String DELIMITER = ".";

    private static final String DELIMITER_REGEX = "\\" + DELIMITER;

    private static final String ARRAY_FIRST_INDEX = "1";

    private RestUrlUtils restUrlUtils;

    /**
     * Sort the properties. The goal is to set values from "left" to "right".
     * Example: "b001" would be before "b001.b002"; "b001.c003" would be before
     * "b001.b002.d004". So the top parents should be processed first after that their children
     */
    public static class UrlPropertyComparator
            implements Comparator<Entry<String, List<String>>> {

        private static final String SORTING_REGEX = "\\" + DELIMITER + "|~";

        @Override
        public int compare(Entry<String, List<String>> left, Entry<String, List<String>> right) {
            // Keys are compared segment by segment after splitting on '.' and '~'. So "a~class"
            // and "a.x" both begin with segment "a" and stay next to the other "a" entries, with
            // "class" placed ahead of sibling segments. handleStruct depends on each subtree being
            // contiguous.
            String[] rightParts = right.getKey().split(SORTING_REGEX);
            String[] leftParts = left.getKey().split(SORTING_REGEX);
            for (int i = 0; i < leftParts.length; i++) {
                // A key whose segments are all equal to the start of the other key sorts first, so
                // a parent precedes its children.
                if (rightParts.length <= i) {
                    return 1;
                }
                final int comparePart = comparePart(rightParts[i], leftParts[i]);
                if (comparePart != 0) {
                    return comparePart;
                }
            }
            if (rightParts.length != leftParts.length) {
                return -1;
            }
            return 0;
        }

        private int comparePart(String rightPart, String leftPart) {
            // Numeric segments compare by value, so "a.10" follows "a.2" rather than using string
            // order.
            if (StringUtils.isNumeric(rightPart) && StringUtils.isNumeric(leftPart)) {
                // The array indexes should increase.
                Integer rightPartInt = Integer.parseInt(rightPart);
                Integer leftPartInt = Integer.parseInt(leftPart);
                return leftPartInt.compareTo(rightPartInt);
            }
            // If two parts are equal, then ~class would be "before".
            if (CLASS.equals(leftPart)) {
                return -1;
            }
            if (CLASS.equals(rightPart)) {
                return 1;
            }
            // Other segments sort in descending string order; for example, "b" comes before "a".
            return rightPart.compareTo(leftPart);

        }

    }

    public void deserialize(DataValueWriter writer, HttpServletRequest req,
            Collection<String> reserved) throws ParseException, IOException {
        String fieldPath = ""; //$NON-NLS-1$

        final Map<String, List<String>> queryParams = restUrlUtils.decodeQuery(req);
        // Only a query with no parameters at all skips the writer. If every parameter is reserved,
        // the root struct is still started and ended with no fields.
        if (queryParams.size() == 0) {
            return; // No data to deserialize
    }
        List<Entry<String, List<String>>> data = removeReserved(queryParams, reserved);
        // add properties in expected order
        Collections.sort(data, new UrlPropertyComparator());
        writer.start();
        // The entries must already be sorted here, because handleStruct walks them once and
        // expects each prefix's entries to be adjacent.
        handleStruct(data, 0, fieldPath, writer);
        writer.end();
    }

    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

    /**
     * Reads the consecutive entries under prefix and returns the index of the first entry outside
     * it, so the caller resumes there. With an empty prefix, every remaining entry belongs to the
     * root.
     */
    private int handleStruct(List<Entry<String, List<String>>> data, int startIndex, String prefix,
            DataValueWriter writer) {
        int currentIndex = startIndex;
        while (currentIndex < data.size()) {
            Entry<String, List<String>> entry = data.get(currentIndex);
            String key = entry.getKey();
            if (endOfScope(key, prefix)) {
                break;
            }
            final String propertyName = getProperty(prefix, key);
            String currentPrefix = calculateNextPrefix(prefix, key);
            // propertyName is only the first segment after prefix. So "a.b~emptyStruct" at the
            // root first enters struct "a" and is recognised here one level down.
            if (isEmptyStruct(propertyName)) {
                writer.startStruct(StringUtils.removeEnd(propertyName, EMPTY_STRUCT_SUFFIX));
                writer.end();
                currentIndex++;
            } else if (isEmptyArray(propertyName)) {
                writer.startArray(StringUtils.removeEnd(propertyName, EMPTY_LIST_SUFFIX));
                writer.end();
                currentIndex++;
            } else if (isStartArray(key, prefix)) {
                writer.startArray(propertyName);
                currentIndex = handleArray(data, currentIndex, currentPrefix, writer);
                writer.end();
            } else if (isStartStruct(key, prefix)) {
                String structName = extractStructName(data, currentIndex, currentPrefix);
                if (structName == null) {
                    writer.startStruct(propertyName);
                } else {
                    writer.startStruct(propertyName, structName);
                }
                // The ~class entry was already read as the struct name and lies outside the child
                // scope, which requires a '.' after the prefix. It must be skipped before
                // recursing.
                if (wasStructClass(prefix, key)) {
                    // Skip ~class element.
                    ++currentIndex;
                }
                currentIndex = handleStruct(data, currentIndex, currentPrefix, writer);
                writer.end();
            } else {
                // Simple property - add to current struct
                List<String> value = entry.getValue();
                assert value != null && value.size() > 0;
                // Repeated parameters such as "ids=1&ids=2" become an array when the writer
                // reports a list property. An empty first value is always treated as a scalar.
                if (!StringUtils.isEmpty(value.get(0))
                        && writer.isListProperty(propertyName)) {
                    writer.startArray(propertyName);
                    handlePrimitiveArray(value, writer);
                    writer.end();
                } else {
                    // The "~emptyString" marker yields "" under the bare name. Otherwise only the
                    // first value is used and any repeats are dropped.
                    if (propertyName.endsWith(EMPTY_STRING_MARKER)) {
                        writer.addProperty(StringUtils.removeEnd(propertyName, EMPTY_STRING_MARKER),
                                "");
                    } else {
                        writer.addProperty(propertyName, value.get(0));
                    }
                }
                currentIndex++;
            }
        }
        return currentIndex;
    }

    private List<Entry<String, List<String>>> removeReserved(Map<String, List<String>> queryParams,
            Collection<String> reserved) {
        // "Reserved" words are not involved in deserialization.
        int size = queryParams.size();
        List<Entry<String, List<String>>> data = new ArrayList<>(size);
        for (Entry<String, List<String>> entry : queryParams.entrySet()) {
            final String key = entry.getKey();
            // reserved may be null; Constants.RESERVED_QUERY_PARAMS are removed in any case.
            if ((reserved != null && reserved.contains(key))
                    || Constants.RESERVED_QUERY_PARAMS.contains(key)) {
                continue;
            }
            data.add(entry);
        }
        return data;
    }

    /**
     * Returns true if the property matching the prefix and key parameters corresponds to structure
     * class element.
     *
     * @param prefix Path up to the current element.
     * @param key Next element of path.
     * @return true if the property matching the prefix and key parameters corresponds to structure
     *         class element.
     */
    private boolean wasStructClass(String prefix, String key) {
        final String fullPropName = getFullPropName(prefix, key);
        return fullPropName.endsWith(STRUCT_CLASS);
    }

    private String extractStructName(List<Entry<String, List<String>>> data, int currentIndex,
            String currentPrefix) {
        // The struct name is the value of a "~class" element for the current prefix, if the
        // current element is one; otherwise the struct name is null.
        Entry<String, List<String>> entry = data.get(currentIndex);
        // The comparator puts ~class first within a prefix, so if a class entry exists it is the
        // current one.
        if (entry.getKey().equals(currentPrefix + STRUCT_CLASS)) {
            List<String> value = entry.getValue();
            assert value != null && value.size() > 0;
            return value.get(0);
        }
        return null;
    }

    private boolean isEmptyStruct(String propertyName) {
        return propertyName.endsWith(EMPTY_STRUCT_SUFFIX);
    }

    private boolean isEmptyArray(String propertyName) {
        return propertyName.endsWith(EMPTY_LIST_SUFFIX);
    }

    /**
     * For prefix "a" and key "a.b~class", the next prefix is "a.b"; at the root it is just "b".
     */
    private String calculateNextPrefix(String prefix, String key) {
        String currentProperty = getProperty(prefix, key);
        if (StringUtils.isNotBlank(prefix)) {
            return String.format("%s.%s", prefix, currentProperty);
        }
        return currentProperty;
    }

    /**
     * The current name of the property matching the prefix and key parameters.
     * @param prefix Path up to the current element.
     * @param key Next element of path.
     * @return Returns the current property name.
     */
    private String getProperty(String prefix, String key) {
        String fullPropName = getFullPropName(prefix, key);
        return StringUtils.removeEnd(fullPropName, STRUCT_CLASS);
    }

    /**
     * Next element (both name and array index) of path matching how the "prefix" propertiy is left
     * to the "key".
     * @param prefix Path up to the current element.
     * @param key Next element of path.
     * @return Returns the name and array index of the key without the prefix.
     */
    String getFullPropName(String prefix, String key) {
        // "key" is assumed to start with prefix. The next prefix is prefix with added the next
        // "element" from key - for example, the next prefix for "prefix.suf1.suf2" is
        // prefix.suf1
        assert key.startsWith(prefix);
        // For prefix "a" and key "a.b.c" this gives "b". At the root, key "b~class" gives
        // "b~class", since only '.' splits.
        String endingPart = key.substring(prefix.length());
        if (endingPart.startsWith(DELIMITER)) {
            endingPart = endingPart.substring(DELIMITER.length());
        }
        // foo.1 lets 1 be the current property, foo.1.2 - prefix is the "1" array element.
        String[] parts = endingPart.split(DELIMITER_REGEX);
        return parts[0];
    }

    private int handleArray(List<Entry<String, List<String>>> data, int startIndex, String prefix,
            DataValueWriter writer) {
        int currentIndex = startIndex;
        // Counts elements, not entries: a struct or nested array element consumes several entries
        // in one iteration. An index above this count means a gap; for example, "a.1" followed by
        // "a.3" throws.
        int arrayElements = 1;
        // TODO Support unordered arrays, not only ordered / intially ordered.
        while (currentIndex < data.size()) {
            Entry<String, List<String>> entry = data.get(currentIndex);
            String key = entry.getKey();
            if (endOfScope(key, prefix)) {
                break;
            }
            // Empty-list and empty-string elements are accepted without checking their index.
            if (isEmptyArray(key)) {
                writer.startArrayElement();
                writer.end();
                currentIndex++;
            } else if (isEmptyProperty(key)) {
                writer.addElement(""); // can be empty string only
                currentIndex++;
            } else {
                String currentPrefix = calculateNextPrefix(prefix, key);
                int currentArrayIndex = calculatedCurrentArrayIndex(prefix, key);
                if (currentArrayIndex > arrayElements) {
                    throw new ParseException(String.format("Invalid array index: %s.",
                            currentArrayIndex));
                }
                if (isStartArray(entry.getKey(), prefix)) {
                    writer.startArrayElement();
                    // Nested arrays use "prefix.index" as their own prefix, e.g. "m.2" for the
                    // entries "m.2.1" and "m.2.2".
                    currentIndex = handleArray(data, currentIndex, prefix + "." + currentArrayIndex,
                            writer);
                    writer.end();
                } else if (isStartStruct(key, prefix)) {
                    String structName = extractStructName(data, currentIndex, currentPrefix);
                    if (structName == null) {
                        writer.startStructElement();
                    } else {
                        writer.startStructElement(structName);
                    }
                    if (wasStructClass(prefix, key)) {
                        // Skip ~class element.
                        ++currentIndex;
                    }
                    currentIndex = handleStruct(data, currentIndex, currentPrefix, writer);
                    writer.end();
                } else {
                    List<String> value = entry.getValue();
                    assert value != null && value.size() > 0;
                    writer.addElement(value.get(0));
                    currentIndex++;
                }
            }
            arrayElements++;
        }
        return currentIndex;
    }

    private void handlePrimitiveArray(List<String> data, DataValueWriter writer) {
        for (String value : data) {
            writer.addElement(value);
        }
    }

    private boolean isEmptyProperty(String key) {
        return key.endsWith(EMPTY_STRING_MARKER);
    }

    private int calculatedCurrentArrayIndex(String prefix, String key) {
        try {
            // A non-numeric segment inside an array, such as "a.x", cannot be an index and is
            // rejected.
            return Integer.parseInt(getProperty(prefix, key));
        } catch (NumberFormatException e) {
            LOGGER.trace("Error parsing {0}", key); //$NON-NLS-1$
            throw new ParseException("Invalid array index.");
        }
    }

    private boolean endOfScope(String key, String prefix) {
        if (StringUtils.isBlank(prefix)) {
            return false;
        }
        // The trailing '.' keeps "ab" from counting as inside "a". A "prefix~class" key also falls
        // outside the scope.
        return !key.startsWith(prefix + ".");
    }

    /**
     * Return <code>true</code> if the element after <code>prefix</code> is "1". Approach here is to
     * pick the first suffix to the prefix.
     */
    boolean isStartArray(String key, String prefix) {
        // Remove optional suffixes which are used to distinguish struct / array elements.
        key = StringUtils.removeEnd(StringUtils.removeEnd(key, EMPTY_LIST_SUFFIX), STRUCT_CLASS);
        // +1 is for the ".", which wouldn't be in prefix.
        String part = key.substring(prefix.length() + 1);
        String[] parts = part.split(DELIMITER_REGEX);
        if (parts.length > 1) {
            return ARRAY_FIRST_INDEX.equals(parts[1]);
        }
        return false;
    }

    boolean isStartStruct(String key, String prefix) {
        LOGGER.trace("isStartStruct called for key/prefix {0}/{1}", key, prefix);
        // A struct starts when more segments follow, or when the segment is a "name~class" entry.
        String part = key.substring(prefix.length() == 0 ? 0 : prefix.length() + 1);
        return part.contains(".") || isStructClass(part);
    }

    boolean isStructClass(String part) {
        return !part.contains(".") && part.endsWith(STRUCT_CLASS);
    }

}
