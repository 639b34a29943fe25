package com.vmware.vapi.data;

import java.util.Map;

/**
 * Definition of an error: a structure definition whose values are
 * {@link ErrorValue}s named after the error.
 */
public class ErrorDefinition extends StructDefinition {

    /**
     * @param name name of the error
     * @param fields definitions of the fields by field name
     */
    public ErrorDefinition(String name, Map<String, DataDefinition> fields) {
        super(name, fields);
    }

    @Override
    public DataType getType() {
        return DataType.ERROR;
    }

    @Override
    public ErrorValue newInstance() {
        return new ErrorValue(getName());
    }
}
