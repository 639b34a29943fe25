package com.vmware.vapi.data;

import java.io.Serializable;

/**
 * A value of the data model. Values compare and hash by content.
 */
public interface DataValue extends Serializable {

    /**
     * @return the kind of this value
     */
    DataType getType();

    /**
     * Calls the {@code visit} method of the visitor that matches this value.
     *
     * @param visitor the visitor
     */
    void accept(ValueVisitor visitor);

    /**
     * @return a deep copy of this value; immutable values may return themselves
     */
    DataValue copy();
}
