package com.vmware.vapi.router.common;

import java.util.NoSuchElementException;

/**
 * Holds a value that may be absent. Two options are equal when both are empty
 * or both hold equal values.
 *
 * @param <T> type of the value
 */
public class Option<T> {

    private static final Option<Object> EMPTY = new Option<Object>(null);

    private final T value;

    Option(T value) {
        this.value = value;
    }

    /**
     * @return an option that holds no value
     */
    @SuppressWarnings("unchecked")
    public static <T> Option<T> empty() {
        return (Option<T>) EMPTY;
    }

    /**
     * @param nullable the value; may be null
     * @return an empty option for null, otherwise an option holding the value
     */
    public static <T> Option<T> fromNullable(T nullable) {
        return nullable == null ? Option.<T>empty() : new Option<T>(nullable);
    }

    /**
     * @return the value
     * @throws NoSuchElementException if the option is empty
     */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("Option is empty");
        }
        return value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Option)) {
            return false;
        }
        Object other = ((Option<?>) obj).value;
        return value == null ? other == null : value.equals(other);
    }

    @Override
    public String toString() {
        return value == null ? "Option.empty" : "Option [" + value + "]";
    }
}
