package com.vmware.vapi.bindings.type;

/**
 * Reference to a type that is resolved when needed; lets definitions refer to each other
 * (and to themselves) regardless of initialization order.
 *
 * @param <T> type referred to
 */
public abstract class TypeReference<T extends Type> implements Type {

    /**
     * @return the referred type
     */
    public abstract T resolve();

    @Override
    public void accept(TypeVisitor visitor) {
        visitor.visit(this);
    }
}
