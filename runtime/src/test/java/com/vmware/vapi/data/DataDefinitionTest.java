/*
 * Checks how struct, list, optional and struct-reference definitions validate values, comparing
 * the message ids they report. It also checks that completeValue fills in a missing optional
 * field, and that a reference works only after ReferenceResolver links it to a definition.
 * pointDefinition builds a struct with an integer x, a list of strings tags and an optional string
 * label.
 */
package com.vmware.vapi.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

import com.vmware.vapi.Message;
import com.vmware.vapi.internal.data.ReferenceResolver;

/**
 * Validation of values against data definitions.
 */
public class DataDefinitionTest {

    private static StructDefinition pointDefinition() {
        Map<String, DataDefinition> fields = new LinkedHashMap<String, DataDefinition>();
        fields.put("x", IntegerDefinition.getInstance());
        fields.put("tags", new ListDefinition(StringDefinition.getInstance()));
        fields.put("label", new OptionalDefinition(StringDefinition.getInstance()));
        return new StructDefinition("point", fields);
    }

    /**
     * Comparing ids rather than whole messages keeps the assertions independent of the message
     * text.
     */
    private static List<String> ids(List<Message> messages) {
        List<String> result = new ArrayList<String>();
        for (Message message : messages) {
            result.add(message.getId());
        }
        return result;
    }

    @Test
    public void reportsWrongTypeNameMissingFieldAndBadElement() {
        StructDefinition def = pointDefinition();
        // A non-struct value gives one mismatch, with no checks per field.
        Assert.assertEquals(Collections.singletonList("vapi.data.validate.mismatch"),
                ids(def.validate(new StringValue("point"))));
        Assert.assertEquals(Collections.singletonList("vapi.data.structure.name.mismatch"),
                ids(def.validate(new StructValue("other"))));

        StructValue point = new StructValue("point");
        ListValue tags = new ListValue();
        tags.add(new StringValue("a"));
        tags.add(new IntegerValue(2));
        point.setField("tags", tags);
        // x is missing; tags is invalid, followed by its nested causes: entry 1, an IntegerValue,
        // is not a string. label is absent but optional, so it adds nothing.
        Assert.assertEquals(Arrays.asList("vapi.data.structure.field.missing",
                "vapi.data.structure.field.invalid", "vapi.data.list.invalid.entry",
                "vapi.data.validate.mismatch"), ids(def.validate(point)));
    }

    @Test
    public void conformingStructIsCompletedWithUnsetOptionals() {
        StructValue point = new StructValue("point");
        point.setField("x", 1);
        point.setField("tags", new ListValue());
        Assert.assertEquals(Collections.emptyList(), pointDefinition().validate(point));
        // Validation leaves the value alone; completeValue is what adds label as UNSET.
        pointDefinition().completeValue(point);
        Assert.assertEquals(OptionalValue.UNSET, point.getField("label"));
    }

    @Test
    public void recursiveDefinitionThroughResolvedReference() {
        StructRefDefinition ref = new StructRefDefinition("node");
        // An unresolved reference reports that it is not resolved instead of validating the value.
        Assert.assertEquals(Collections.singletonList("vapi.data.structref.not.resolved"),
                ids(ref.validate(new StructValue("node"))));

        Map<String, DataDefinition> fields = new LinkedHashMap<String, DataDefinition>();
        fields.put("next", new OptionalDefinition(ref));
        ReferenceResolver resolver = new ReferenceResolver();
        resolver.addReference(ref);
        resolver.addDefinition(new StructDefinition("node", fields));
        // After resolution, ref points to node, whose next field holds ref itself, so the
        // definition is recursive.
        resolver.resolveReferences();

        StructValue last = new StructValue("node");
        last.setField("next", new OptionalValue());
        StructValue first = new StructValue("node");
        first.setField("next", new OptionalValue(last));
        Assert.assertEquals(Collections.emptyList(), ref.validate(first));
        // The "leaf" struct two levels down fails the name check, and that failure surfaces
        // through both optionals at the top.
        last.setField("next", new OptionalValue(new StructValue("leaf")));
        Assert.assertFalse(ref.validate(first).isEmpty());
    }
}
