package com.vmware.vapi.data;

/**
 * Visitor over the kinds of {@link DataValue}. An {@link ErrorValue} is
 * visited as a {@link StructValue}.
 */
public interface ValueVisitor {

    void visit(VoidValue value);

    void visit(BooleanValue value);

    void visit(IntegerValue value);

    void visit(DoubleValue value);

    void visit(StringValue value);

    void visit(SecretValue value);

    void visit(BlobValue value);

    void visit(OptionalValue value);

    void visit(ListValue value);

    void visit(StructValue value);
}
