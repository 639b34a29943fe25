package com.vmware.vapi.internal.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.vmware.vapi.CoreException;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.data.StructDefinition;
import com.vmware.vapi.data.StructRefDefinition;

/**
 * Collects structure definitions and references to them while a set of
 * definitions is built, then points every reference at its definition.
 */
public class ReferenceResolver {
    private final Map<String, StructDefinition> definitions = new HashMap<String, StructDefinition>();
    private final List<StructRefDefinition> references = new ArrayList<StructRefDefinition>();

    /**
     * @param definition a structure definition that references may name
     */
    public void addDefinition(StructDefinition definition) {
        definitions.put(definition.getName(), definition);
    }

    /**
     * @param reference a reference to resolve in {@link #resolveReferences()}
     */
    public void addReference(StructRefDefinition reference) {
        references.add(reference);
    }

    /**
     * @param name structure name
     * @return whether a definition of the structure was added
     */
    public boolean isDefined(String name) {
        return definitions.containsKey(name);
    }

    /**
     * @param name structure name
     * @return the added definition of the structure, {@code null} if none
     */
    public StructDefinition getDefinition(String name) {
        return definitions.get(name);
    }

    /**
     * Resolves every added reference.
     *
     * @throws CoreException when a reference names a structure with no definition
     */
    public void resolveReferences() {
        for (StructRefDefinition reference : references) {
            StructDefinition definition = definitions.get(reference.getName());
            if (definition == null) {
                throw new CoreException(MessageFactory.getMessage(
                        "vapi.data.structref.structure.not.defined", reference.getName()));
            }
            reference.setTarget(definition);
        }
    }
}
