/*
 * Types reach this visitor through their accept method, which calls visit(this) so that Java
 * overload resolution picks the method for the type's own class.
 */
package com.vmware.vapi.bindings.type;

/**
 * Visitor over the binding types, one method per kind of {@link Type}.
 */
public interface TypeVisitor {

    void visit(VoidType type);

    void visit(IntegerType type);

    void visit(DoubleType type);

    void visit(StringType type);

    void visit(BooleanType type);

    void visit(BinaryType type);

    void visit(DateTimeType type);

    void visit(UriType type);

    void visit(OptionalType type);

    void visit(ListType type);

    void visit(StructType type);

    void visit(OpaqueType type);

    void visit(SecretType type);

    /**
     * Gets the reference itself, not the referred type; a visitor that needs the target calls
     * resolve().
     */
    void visit(TypeReference<? extends Type> type);

    void visit(EnumType type);

    void visit(ErrorType type);

    void visit(IdType type);

    void visit(SetType type);

    void visit(MapType type);

    void visit(DynamicStructType type);

    void visit(AnyErrorType type);
}
