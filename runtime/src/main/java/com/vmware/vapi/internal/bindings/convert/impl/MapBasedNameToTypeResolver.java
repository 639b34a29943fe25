/*
 * Looks up binding types by name in a map given at construction. It also builds a read-only table
 * of the standard error types, keyed by each type's own name. DefaultConverterFactory's
 * no-argument constructor uses that table as its default resolver.
 */
package com.vmware.vapi.internal.bindings.convert.impl;

import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.internal.bindings.convert.NameToTypeResolver;
import com.vmware.vapi.std.errors.StructDefinitions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Resolves names through a fixed map.
 */
public class MapBasedNameToTypeResolver implements NameToTypeResolver {

    /**
     * Binding types of the standard errors, by error name.
     */
    public static final Map<String, Type> STANDARD_ERRORS = buildStandardErrors();

    /**
     * The constructor stores the caller's map without copying it, so later changes to that map
     * show up in lookups.
     */
    private final Map<String, ? extends Type> types;

    /**
     * @param types binding types by name
     */
    public MapBasedNameToTypeResolver(Map<String, ? extends Type> types) {
        this.types = types;
    }

    @Override
    public Type resolve(String name) {
        // A name that is not a key yields null, which the interface defines as unknown.
        return types.get(name);
    }

    private static Map<String, Type> buildStandardErrors() {
        Map<String, Type> map = new HashMap<String, Type>();
        for (ErrorType type : new ErrorType[] {
                StructDefinitions.alreadyExists,
                StructDefinitions.concurrentChange,
                StructDefinitions.error,
                StructDefinitions.internalServerError,
                StructDefinitions.invalidArgument,
                StructDefinitions.invalidElementType,
                StructDefinitions.invalidRequest,
                StructDefinitions.notAllowedInCurrentState,
                StructDefinitions.notFound,
                StructDefinitions.operationNotFound,
                StructDefinitions.resourceBusy,
                StructDefinitions.resourceInUse,
                StructDefinitions.resourceInaccessible,
                StructDefinitions.serviceUnavailable,
                StructDefinitions.timedOut,
                StructDefinitions.unableToAllocateResource,
                StructDefinitions.unauthenticated,
                StructDefinitions.unauthorized,
                StructDefinitions.unexpectedInput,
                StructDefinitions.unsupported }) {
            // Each entry is keyed by the type's getName(), so if two error types reported the same
            // name, the later one would replace the earlier.
            map.put(type.getName(), type);
        }
        // Wrapped read-only because the table is a shared public constant that every default
        // resolver reads.
        return Collections.unmodifiableMap(map);
    }
}
