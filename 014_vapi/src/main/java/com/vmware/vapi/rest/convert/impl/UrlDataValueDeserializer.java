/*
 * Turns a URL form encoded body into data values by streaming write calls on a DataValueWriter.
 * Keys are dotted paths such as "s.b.c" for nested struct fields and "list.1", "list.2" for list
 * elements, with "~" suffixes as markers. The body is decoded and reserved query parameters are
 * removed, and UrlPropertyComparator sorts the entries so that all keys under one path are
 * contiguous. handleStruct and handleArray then walk that sorted list in a single pass, recursing
 * into each other for nested values. Each call returns the index of the first entry outside its
 * scope, and the caller resumes from there.
 */
package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.rest.Constants;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.convert.DataValueDeserializer;
import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.convert.ParseException;
import com.vmware.vapi.rest.log.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Scanner;

import org.apache.commons.lang.StringUtils;

/**
 * Deserializer for URL form encoded data to data values.
 */
public class UrlDataValueDeserializer implements DataValueDeserializer {
    private static final String CLASS = "class";
    /**
     * A key such as "a~class" carries, as its value, the struct type name for property a.
     */
    private static final String STRUCT_CLASS = "~class";
    private final static Logger LOGGER = Logger.get(UrlDataValueDeserializer.class);
    /**
     * Suffix markers on keys: "x~emptyStruct" yields an empty struct x, "x~empty" an empty list x,
     * and a key ending "~emptyString" yields an empty string value.
     */
    private final static String EMPTY_STRUCT_SUFFIX = "~emptyStruct";
    private final static String EMPTY_STRING_MARKER = "~emptyString";
    private final static String EMPTY_LIST_SUFFIX = "~empty";
    private final static String DELIMITER = ".";
    private final static String DELIMITER_REGEX = "\\.";
    private RestUrlUtils restUrlUtils;
    /**
     * List indexes in keys are 1-based, and the segment "1" after a property name is what marks
     * the start of a list.
     */
    private static final String ARRAY_FIRST_INDEX = "1";

    /**
     * Comparator to order properties, so we can parse them in a single loop.
     */
    public static class UrlPropertyComparator implements Comparator<Entry<String, List<String>>> {

        /**
         * Keys are split on both "." and "~", so "a~class" compares as the parts "a", "class".
         */
        private static final String SORTING_REGEX = "\\." + "|~";

        @Override
        public int compare(Entry<String, List<String>> left, Entry<String, List<String>> right) {
            // Parts are compared pairwise, and a key that is a prefix of another sorts first.
            // "class" parts go ahead of their siblings, so "a~class" precedes "a.x", which lets
            // handleStruct read the type name before the fields.
            String[] leftParts = right.getKey().split(SORTING_REGEX);
            String[] rightParts = left.getKey().split(SORTING_REGEX);
            for (int i = 0; i < rightParts.length; i++) {
                if (leftParts.length <= i) { // left is bigger
                    return 1;
                }
                int comparePart = comparePart(leftParts[i], rightParts[i]);
                if (comparePart != 0) {
                    return comparePart;
                }
            }
            return leftParts.length == rightParts.length ? 0 : -1;
        }

        private int comparePart(String leftPart, String rightPart) {
            // Numeric parts compare by value, so "a.2" precedes "a.10". A digit string beyond int
            // range makes parseInt throw NumberFormatException.
            if (StringUtils.isNumeric(leftPart) && StringUtils.isNumeric(rightPart)) {
                Integer leftPartInt = Integer.parseInt(leftPart);
                Integer rightPartInt = Integer.parseInt(rightPart);
                return rightPartInt.compareTo(leftPartInt);
            }
            // CLASS should be at the first position in list of Strings/Integers
            // when comparing
            if (UrlDataValueDeserializer.CLASS.equals(rightPart)) {
                return -1;
            }
            if (UrlDataValueDeserializer.CLASS.equals(leftPart)) {
                return 1;
            }
            return leftPart.compareTo(rightPart);
        }
    }

    @Override
    public void deserialize(DataValueWriter writer, InputStream input)
            throws ParseException, IOException {
        // The whole body is read as UTF-8 and decoded into key to values. Reserved query
        // parameters are dropped so they do not become properties.
        String queryString = convertStreamToString(input);
        Map<String, List<String>> multiMap = restUrlUtils.decodeQuery(queryString);
        multiMap.keySet().removeAll(Constants.RESERVED_QUERY_PARAMS);
        List<Entry<String, List<String>>> data = new ArrayList<Entry<String, List<String>>>(
                multiMap.entrySet());

        // The single-pass walk depends on this order: a struct's or list's keys must be adjacent,
        // with markers before fields and indexes ascending.
        Collections.sort(data, new UrlPropertyComparator());

        writer.start();
        // The empty prefix means top-level properties. endOfScope never ends that scope, so this
        // call consumes every entry.
        handleStruct(data, 0, "", writer);
        writer.end();
    }
    
    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

    /**
     * Consumes consecutive entries whose keys lie under prefix and writes them as struct fields.
     * It returns the index of the first entry it did not consume.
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
            // For example, prefix "a" and key "a.b.1.c" give property "b" and next prefix "a.b".
            String propertyName = getProperty(prefix, key);
            String currentPrefix = calculateNextPrefix(prefix, key);
            // handle empty struct marker
            if (isEmptyStruct(propertyName)) {
                writer.startStruct(StringUtils.removeEnd(propertyName, EMPTY_STRUCT_SUFFIX));
                writer.endStruct();
                currentIndex++;
                continue;
            }
            // handle empty data for empty lists
            if (isEmptyArray(propertyName)) {
                writer.startArray(StringUtils.removeEnd(propertyName, EMPTY_LIST_SUFFIX));
                writer.endArray();
                currentIndex++;
                continue;
            }
            // A key whose segment after the property is "1", such as "a.b.1.c", starts list b.
            // handleArray consumes all of b's entries.
            if (isStartArray(key, prefix)) {
                writer.startArray(propertyName);
                currentIndex = handleArray(data, currentIndex, currentPrefix, writer);
                writer.endArray();
            }
            else if (isStartStruct(key, prefix)) {
                // Because of the sort, a "~class" entry for this struct, if present, sits at
                // currentIndex ahead of the fields.
                String structName = extractStructName(data, currentIndex, currentPrefix);
                if (structName == null) {
                    writer.startStruct(propertyName);
                }
                else {
                    writer.startStruct(propertyName, structName);
                }
                if (wasStructClass(prefix, key)) { // we don't want to have this marker struct
                    // processed again
                    // move to the next as we have already processed this
                    currentIndex++;
                }
                currentIndex = handleStruct(data, currentIndex, currentPrefix, writer);
                writer.endStruct();
            }
            else {
                List<String> value = entry.getValue();
                assert ((value != null) && (value.size() > 0));
                // A plain value becomes one property unless the writer reports a list property and
                // the first value is non-empty. For example, ids=1&ids=2 with ids a list property
                // yields the list ["1","2"].
                if (StringUtils.isEmpty(value.get(0)) || !writer.isListProperty(propertyName)) {
                    if (propertyName.endsWith(EMPTY_STRING_MARKER)) {
                        writer.addProperty(StringUtils.removeEnd(propertyName, EMPTY_STRING_MARKER), "");
                    }
                    else {
                        writer.addProperty(propertyName, value.get(0));
                    }
                    currentIndex++;
                }
                // list of primitives given as repeated values of one property
                else {
                    writer.startArray(propertyName);
                    handlePrimitiveArray(value, writer);
                    writer.endArray();
                    currentIndex++;
                }
            }
        }
        return currentIndex;
    }

    /**
     * True when the segment directly below prefix ends with "~class", meaning the current entry is
     * the type marker and not a field.
     */
    private boolean wasStructClass(String prefix, String key) {
        return getFullPropName(prefix, key).endsWith(STRUCT_CLASS);
    }

    /**
     * Only the entry at currentIndex is examined, and a null result means the struct has no type
     * name. For example, currentPrefix "a.b" matches only the key "a.b~class".
     */
    private String extractStructName(List<Entry<String, List<String>>> data, int currentIndex,
            String currentPrefix) {
        Entry<String, List<String>> entry = data.get(currentIndex);
        if (entry.getKey().equals(currentPrefix + STRUCT_CLASS)) {
            List<String> value = entry.getValue();
            assert ((value != null) && (value.size() > 0));
            return value.get(0);
        }
        return null;
    }

    private boolean isEmptyStruct(String propertyName) {
        return StringUtils.endsWith(propertyName,
                UrlDataValueDeserializer.EMPTY_STRUCT_SUFFIX);
    }

    private boolean isEmptyArray(String propertyName) {
        return StringUtils.endsWith(propertyName,
                UrlDataValueDeserializer.EMPTY_LIST_SUFFIX);
    }

    /**
     * For example, prefix "a" and key "a.b.c" give "a.b". With a blank prefix the result is just
     * "b" for key "b.c".
     */
    private String calculateNextPrefix(String prefix, String key) {
        String currentProperty = getProperty(prefix, key);
        if (StringUtils.isNotBlank(prefix)) {
            return String.format("%s" + UrlDataValueDeserializer.DELIMITER + "%s", prefix,
                    currentProperty);
        }
        return currentProperty;
    }

    /**
     * Returns the name of the property of the key directly below the prefix,
     * without the class marker.
     * 
     * @param prefix parent prefix
     * @param key full property key
     * @return property name below the prefix
     */
    private String getProperty(String prefix, String key) {
        String fullPropName = getFullPropName(prefix, key);
        return StringUtils.removeEnd(fullPropName, STRUCT_CLASS);
    }

    /**
     * Requires key to start with prefix. It returns the first segment after it, so prefix "a" and
     * key "a.b~class.x" give "b~class".
     */
    String getFullPropName(String prefix, String key) {
        assert (key.startsWith(prefix));
        String endingPart = key.substring(prefix.length());
        String[] parts = StringUtils.removeStart(endingPart, DELIMITER).split(DELIMITER_REGEX);
        return parts[0];
    }

    /**
     * Writes the elements of the list whose path is prefix and returns the index of the first
     * entry outside that list. arrayElements counts loop iterations and bounds the allowed index:
     * for keys a.1 and a.3, the second iteration sees index 3 above 2 and throws ParseException.
     */
    private int handleArray(List<Entry<String, List<String>>> data, int startIndex, String prefix,
            DataValueWriter writer) {
        int currentIndex = startIndex;
        int arrayElements = 1;
        while (currentIndex < data.size()) {
            Entry<String, List<String>> entry = data.get(currentIndex);
            String key = entry.getKey();

            if (endOfScope(key, prefix)) {
                break;
            }
            // handle empty data for empty lists inside arrays
            else if (isEmptyArray(key)) {
                writer.startArrayElement();
                writer.endArray();
                currentIndex++;
            }
            else if (isEmptyProperty(key)) {
                writer.addElement("");
                currentIndex++;
            }
            else {
                String currentPrefix = calculateNextPrefix(prefix, key);
                // The segment after prefix must be an integer element index, or
                // calculatedCurrentArrayIndex throws ParseException.
                int currentArrayIndex = calculatedCurrentArrayIndex(prefix, key);
                if (currentArrayIndex > arrayElements) {
                    throw new ParseException(
                            String.format("Invalid array index: %s.", currentArrayIndex));
                }
                // A list inside a list: for prefix "a" and key "a.2.1", recursion runs with prefix
                // "a.2", whose keys are the inner list's elements.
                if (isStartArray(entry.getKey(), prefix)) {
                    writer.startArrayElement();
                    currentIndex = handleArray(data, currentIndex,
                            prefix + UrlDataValueDeserializer.DELIMITER + currentArrayIndex,
                            writer);
                    writer.endArray();
                }
                else if (isStartStruct(key, prefix)) {
                    String structName = extractStructName(data, currentIndex, currentPrefix);
                    if (structName == null) {
                        writer.startStructElement();
                    }
                    else {
                        writer.startStructElement(structName);
                    }

                    if (wasStructClass(prefix, key)) { // we don't want to have this marker struct
                        // processed again
                        // move to the next as we have already processed this
                        currentIndex++;
                    }

                    currentIndex = handleStruct(data, currentIndex, currentPrefix, writer);

                    writer.endStruct();
                }
                else {
                    // Only the first of repeated values becomes the element.
                    List<String> value = entry.getValue();
                    assert ((value != null) && (value.size() > 0));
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
        return key.endsWith(UrlDataValueDeserializer.EMPTY_STRING_MARKER);
    }

    /**
     * The segment directly below prefix, with any "~class" removed, is parsed as the element
     * index. Non-numeric text becomes a ParseException.
     */
    private int calculatedCurrentArrayIndex(String prefix, String key) {
        try {
            return Integer.parseInt(getProperty(prefix, key));
        }
        catch (NumberFormatException e) {
            LOGGER.trace("Error parsing {0}", key);
            throw new ParseException("Invalid array index.");
        }
    }

    /**
     * The top level never ends a scope. Otherwise a key is in scope only with prefix plus ".", so
     * prefix "a" keeps "a.b" but ends at "ab".
     */
    private boolean endOfScope(String key, String prefix) {
        if (StringUtils.isBlank(prefix)) {
            return false;
        }
        return !key.startsWith(prefix + UrlDataValueDeserializer.DELIMITER);
    }

    /**
     * The "~empty" and "~class" suffixes are stripped first. For prefix "s" and key "s.list.1",
     * the part "list.1" has "1" as its second segment, so a list starts.
     */
    boolean isStartArray(String key, String prefix) {
        key = StringUtils.removeEnd(StringUtils.removeEnd(key, EMPTY_LIST_SUFFIX), STRUCT_CLASS);
        String part = key.substring(prefix.length() + UrlDataValueDeserializer.DELIMITER.length());
        String[] parts = part.split(DELIMITER_REGEX);
        if (parts.length > 1) {
            return ARRAY_FIRST_INDEX.equals(parts[1]);
        }
        return false;
    }

    /**
     * For prefix "s", key "s.b.c" (part "b.c") or "s.b~class" counts as the start of struct b,
     * while "s.b" is a plain value.
     */
    boolean isStartStruct(String key, String prefix) {
        LOGGER.info("is start struct key/prefix {0}/{1}", key, prefix);
        String part = key.substring(
                (prefix.length() == 0) ? 0 : prefix.length() + DELIMITER.length());
        return part.contains(DELIMITER) || isStructClass(part);
    }

    boolean isStructClass(String part) {
        return !part.contains(DELIMITER) && part.endsWith(STRUCT_CLASS);
    }
    
    /**
     * The "\A" delimiter matches only at input start, so next() returns the whole stream as one
     * token. An empty stream gives "".
     */
    private String convertStreamToString(java.io.InputStream is) {
        java.util.Scanner s = new java.util.Scanner(is, "UTF-8");
        try {
            s.useDelimiter("\\A");
            return s.hasNext() ? s.next() : "";
        } finally {
            s.close();
        }
    }
}
