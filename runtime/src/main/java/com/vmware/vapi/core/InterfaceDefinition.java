/*
 * Holds an interface identifier together with a fixed set of its method identifiers. Two
 * definitions are equal when both parts match, and the hash code is built from the same two parts
 * so it stays consistent with equals.
 */
package com.vmware.vapi.core;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Describes an API interface: its identifier and the identifiers of its methods.
 */
public class InterfaceDefinition {

    private final InterfaceIdentifier identifier;
    private final Set<MethodIdentifier> methodIdentifiers;

    /**
     * @param identifier the interface identifier
     * @param methodIdentifiers the methods of the interface
     */
    public InterfaceDefinition(InterfaceIdentifier identifier,
                               Set<MethodIdentifier> methodIdentifiers) {
        this.identifier = identifier;
        // Copying the set first means later changes to the caller's set do not affect this
        // definition, and the unmodifiable wrapper stops changes through the getter.
        this.methodIdentifiers = Collections.unmodifiableSet(
                new HashSet<MethodIdentifier>(methodIdentifiers));
    }

    public InterfaceIdentifier getIdentifier() {
        return identifier;
    }

    public Set<MethodIdentifier> getMethodIdentifiers() {
        return methodIdentifiers;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof InterfaceDefinition)) {
            return false;
        }
        InterfaceDefinition other = (InterfaceDefinition) obj;
        return identifier.equals(other.identifier)
                && methodIdentifiers.equals(other.methodIdentifiers);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with the factor 31 and uses the same fields as equals, so equal
        // definitions always hash the same.
        return 31 * identifier.hashCode() + methodIdentifiers.hashCode();
    }

    @Override
    public String toString() {
        return "InterfaceDefinition[" + identifier + ", " + methodIdentifiers + "]";
    }
}
