package com.vmware.vapi.data;

/**
 * The value of an error: a structure whose name is the name of the error.
 */
public class ErrorValue extends StructValue {
    private static final long serialVersionUID = 1L;

    /**
     * @param name name of the error, e.g.
     *        {@code com.vmware.vapi.std.errors.not_found}
     */
    public ErrorValue(String name) {
        super(name);
    }

    @Override
    public DataType getType() {
        return DataType.ERROR;
    }

    @Override
    public ErrorValue copy() {
        return (ErrorValue) super.copy();
    }

    @Override
    ErrorValue newEmpty() {
        return new ErrorValue(getName());
    }
}
