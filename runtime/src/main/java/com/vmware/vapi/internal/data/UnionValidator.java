package com.vmware.vapi.internal.data;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.vmware.vapi.Message;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.data.ConstraintValidationException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;

/**
 * Checks the rules of a union in a structure: the value of the discriminant
 * field (the tag) selects a case, which names the fields that belong to it.
 * A field of the selected case that is not optional for it must be set; a
 * field that belongs only to other cases must be unset. An unset tag, or a
 * tag value with no case, allows no case field at all.
 */
public class UnionValidator implements ConstraintValidator {
    private static final String UNSET_TAG = "<unset>";

    private final String discriminant;
    private final Map<String, List<FieldData>> caseFields;
    private final Set<String> allCaseFields = new HashSet<String>();

    /**
     * @param discriminant name of the tag field
     * @param caseFields fields of each case, by tag value
     */
    public UnionValidator(String discriminant, Map<String, List<FieldData>> caseFields) {
        this.discriminant = discriminant;
        this.caseFields = caseFields;
        for (List<FieldData> fields : caseFields.values()) {
            for (FieldData field : fields) {
                allCaseFields.add(field.getName());
            }
        }
    }

    @Override
    public void validate(DataValue value) {
        StructValue struct = (StructValue) value;
        DataValue tagValue = struct.hasField(discriminant) ? unwrap(struct.getField(discriminant)) : null;
        String tag = tagValue instanceof StringValue ? ((StringValue) tagValue).getValue() : null;

        List<Message> errors = new ArrayList<Message>();
        Set<String> allowed = new HashSet<String>();
        List<FieldData> selected = tag == null ? null : caseFields.get(tag);
        if (selected != null) {
            for (FieldData field : selected) {
                allowed.add(field.getName());
                if (!field.isOptional() && !isSet(struct, field.getName())) {
                    errors.add(MessageFactory.getMessage("vapi.data.structure.union.missing",
                            field.getName(), discriminant, tag));
                }
            }
        }
        for (String field : allCaseFields) {
            if (!allowed.contains(field) && isSet(struct, field)) {
                errors.add(MessageFactory.getMessage("vapi.data.structure.union.extra",
                        field, discriminant, tag == null ? UNSET_TAG : tag));
            }
        }
        if (!errors.isEmpty()) {
            throw new ConstraintValidationException(errors);
        }
    }

    private static boolean isSet(StructValue struct, String field) {
        return struct.hasField(field) && unwrap(struct.getField(field)) != null;
    }

    private static DataValue unwrap(DataValue value) {
        return value instanceof OptionalValue ? ((OptionalValue) value).getValue() : value;
    }

    /**
     * A field that belongs to a case of the union.
     */
    public static class FieldData {
        private final String name;
        private final boolean optional;

        /**
         * @param name field name
         * @param optional whether the field may stay unset under its case
         */
        public FieldData(String name, boolean optional) {
            this.name = name;
            this.optional = optional;
        }

        public String getName() {
            return name;
        }

        public boolean isOptional() {
            return optional;
        }
    }
}
