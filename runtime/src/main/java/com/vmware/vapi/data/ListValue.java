/*
 * Mutable, ordered list of data values; elements are appended with add and read through an
 * unmodifiable view, so add is the only way to change the list. Equality and hash follow the
 * elements in order.
 */
package com.vmware.vapi.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * An ordered list of values.
 */
public class ListValue implements DataValue, Iterable<DataValue> {
    private static final long serialVersionUID = 1L;

    /**
     * add does not check for null, so null elements can be stored; copy and equals handle them.
     */
    private final List<DataValue> list = new ArrayList<DataValue>();

    /**
     * Creates an empty list.
     */
    public ListValue() {
    }

    /**
     * Appends an element.
     *
     * @param value the element
     */
    public void add(DataValue value) {
        list.add(value);
    }

    /**
     * @return read-only view of the elements
     */
    public List<DataValue> getList() {
        return Collections.unmodifiableList(list);
    }

    public int size() {
        return list.size();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public Iterator<DataValue> iterator() {
        // Iterating through the read-only view makes the iterator's remove throw, so iteration
        // cannot shrink the list.
        return getList().iterator();
    }

    @Override
    public DataType getType() {
        return DataType.LIST;
    }

    @Override
    public void accept(ValueVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public ListValue copy() {
        ListValue result = new ListValue();
        for (DataValue element : list) {
            // Each element is copied in turn, with nulls kept as null, so changing nested values
            // in the copy leaves this list alone.
            result.add(element == null ? null : element.copy());
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ListValue && ((ListValue) obj).list.equals(list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
