package com.vmware.vapi.rest.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper methods for lists.
 */
public final class ListHelper {

    private ListHelper() {
    }

    /**
     * Returns a new list with the elements of <code>first</code> followed by those of
     * <code>second</code>. A null list counts as empty; the arguments are not changed.
     */
    public static <T> List<T> concat(List<T> first, List<T> second) {
        List<T> result = new ArrayList<T>();
        if (first != null) {
            result.addAll(first);
        }
        if (second != null) {
            result.addAll(second);
        }
        return result;
    }
}
