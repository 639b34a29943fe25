/*
 * Checks UnionValidator with the tag field kind and two cases: LOCAL needs port, and REMOTE needs
 * port and allows host. Valid values pass without an exception. Each invalid value raises
 * ConstraintValidationException with exactly one message, whose id failure returns.
 */
package com.vmware.vapi.internal.data;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

import com.vmware.vapi.data.ConstraintValidationException;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;

/**
 * Union rules: required case fields, fields of other cases, unset tag.
 */
public class UnionValidatorTest {
    private final UnionValidator validator;

    public UnionValidatorTest() {
        Map<String, List<UnionValidator.FieldData>> cases =
                new HashMap<String, List<UnionValidator.FieldData>>();
        // The tests show what the boolean means: port (false) is required, while host (true) may
        // be left unset in REMOTE.
        cases.put("LOCAL", Arrays.asList(new UnionValidator.FieldData("port", false)));
        cases.put("REMOTE", Arrays.asList(new UnionValidator.FieldData("port", false),
                new UnionValidator.FieldData("host", true)));
        validator = new UnionValidator("kind", cases);
    }

    private static StructValue value(String kind, String port, String host) {
        StructValue struct = new StructValue("s");
        // kind is optional; a null argument gives an unset tag.
        struct.setField("kind", new OptionalValue(kind == null ? null : new StringValue(kind)));
        struct.setOptionalField("port", port);
        struct.setOptionalField("host", host);
        return struct;
    }

    private String failure(StructValue value) {
        try {
            validator.validate(value);
            return null;
        } catch (ConstraintValidationException ex) {
            Assert.assertEquals(1, ex.getMessages().size());
            return ex.getMessages().get(0).getId();
        }
    }

    @Test
    public void acceptsValidCases() {
        validator.validate(value("LOCAL", "80", null));
        validator.validate(value("REMOTE", "80", null));
        validator.validate(value("REMOTE", "80", "h"));
        // With an unset tag or a tag not in the map, a value passes only when no case field is
        // set.
        validator.validate(value(null, null, null));
        validator.validate(value("UNKNOWN_TAG", null, null));
    }

    @Test
    public void rejectsMissingAndExtraFields() {
        // REMOTE without port gives missing; LOCAL with host gives extra, because host belongs
        // only to REMOTE.
        Assert.assertEquals("vapi.data.structure.union.missing", failure(value("REMOTE", null, "h")));
        Assert.assertEquals("vapi.data.structure.union.extra", failure(value("LOCAL", "80", "h")));
        // With an unset tag, any case field counts as extra.
        Assert.assertEquals("vapi.data.structure.union.extra", failure(value(null, "80", null)));
        Assert.assertEquals("vapi.data.structure.union.extra",
                failure(value("UNKNOWN_TAG", null, "h")));
    }
}
