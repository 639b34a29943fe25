/*
 * Static precondition checks with no state: each method returns normally when its argument passes
 * and otherwise throws with a fixed message naming the failed check, so callers can tell a null
 * argument from an empty one or from a null element.
 */
package com.vmware.vapi.internal.util;

import java.util.Collection;
import java.util.Map;

/**
 * Argument checks; each failed check throws {@link IllegalArgumentException}.
 */
public final class Validate {

    private Validate() {
    }

    public static void notNull(Object object) {
        // Both null checks share one throw site; callers that pass no message get this generic
        // text.
        notNull(object, "The validated object is null");
    }

    public static void notNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void notEmpty(String string) {
        // A null string counts as empty, so it fails here with the "empty" message. The collection
        // and map checks below treat null the same way.
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("The validated string is empty");
        }
    }

    public static void notEmpty(Collection<?> collection) {
        if (collection == null || collection.isEmpty()) {
            throw new IllegalArgumentException("The validated collection is empty");
        }
    }

    public static void notEmpty(Map<?, ?> map) {
        if (map == null || map.isEmpty()) {
            throw new IllegalArgumentException("The validated map is empty");
        }
    }

    public static void noNullElements(Collection<?> collection) {
        // The container is checked first, so a null collection fails with the generic null
        // message. An empty collection passes.
        notNull(collection);
        for (Object element : collection) {
            notNull(element, "The validated collection contains null element");
        }
    }

    public static void noNullElements(Object[] array) {
        notNull(array);
        // The check stops at the first null element; an empty array passes.
        for (Object element : array) {
            notNull(element, "The validated array contains null element");
        }
    }

    public static void isTrue(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException("The validated expression is false");
        }
    }
}
