/*
 * Checks list values element by element against one element definition and passes completion down
 * to each element, so a structure nested in a list gets its optional fields filled in; two list
 * definitions are equal when their element definitions are.
 */
package com.vmware.vapi.data;

import java.util.List;

import com.vmware.vapi.Message;
import com.vmware.vapi.MessageFactory;

/**
 * Definition of lists whose elements all conform to one element definition.
 */
public class ListDefinition extends DataDefinition {
    private final DataDefinition elementType;

    /**
     * @param elementType definition of the elements
     */
    public ListDefinition(DataDefinition elementType) {
        this.elementType = elementType;
    }

    @Override
    public DataType getType() {
        return DataType.LIST;
    }

    public DataDefinition getElementType() {
        return elementType;
    }

    @Override
    public List<Message> validate(DataValue value) {
        // The base check rejects null and non-list values; returning early keeps the cast below
        // from failing.
        List<Message> errors = super.validate(value);
        if (!errors.isEmpty()) {
            return errors;
        }
        List<DataValue> elements = ((ListValue) value).getList();
        for (int i = 0; i < elements.size(); i++) {
            List<Message> elementErrors = elementType.validate(elements.get(i));
            if (!elementErrors.isEmpty()) {
                // Each bad element adds a message naming its index, then that element's own
                // messages; for three elements where only index 1 fails, the result is the entry
                // message for "1" followed by its errors.
                errors.add(MessageFactory.getMessage("vapi.data.list.invalid.entry",
                        Integer.toString(i)));
                errors.addAll(elementErrors);
            }
        }
        return errors;
    }

    @Override
    public void completeValue(DataValue value) {
        if (value instanceof ListValue) {
            for (DataValue element : (ListValue) value) {
                elementType.completeValue(element);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ListDefinition
                && elementType.equals(((ListDefinition) obj).elementType);
    }

    @Override
    public int hashCode() {
        return 31 * DataType.LIST.ordinal() + elementType.hashCode();
    }

    @Override
    public String toString() {
        return getType() + "<" + elementType + ">";
    }
}
