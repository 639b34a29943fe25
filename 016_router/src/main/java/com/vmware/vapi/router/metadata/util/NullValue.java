/*
 * Singleton DataValue returned when a requested struct field is not declared. It reports the ERROR
 * type, gives a visitor nothing and copies to itself.
 */
package com.vmware.vapi.router.metadata.util;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ValueVisitor;

public class NullValue implements DataValue {
    private static final long               serialVersionUID = 1L;
    private static NullValue instance = null;

    private NullValue() {
    }

    /**
     * Synchronized so that concurrent first calls create only one shared instance.
     */
    public static synchronized NullValue getInstance() {
        if (instance == null)
            instance = new NullValue();
        return instance;
    }

    @Override
    public DataType getType() {
        return DataType.ERROR;
    }

    @Override
    public void accept(ValueVisitor visitor) {
        // An undeclared field holds nothing to visit.
    }

    public DataValue copy() {
        return this;
    }
}
