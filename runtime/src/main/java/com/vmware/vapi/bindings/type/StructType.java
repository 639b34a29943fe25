package com.vmware.vapi.bindings.type;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.type.TypeUtil;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Structure type: a named set of typed fields, bound to a Java class (a static structure
 * class, or {@link StructValue} for operation inputs).
 */
public class StructType implements Type {

    private final String name;
    private final Map<String, Type> fields;
    private final Class<?> bindingClass;
    private final List<ConstraintValidator> validators;
    private final boolean isModel;
    private final List<String> modelKeyFields;
    private final Map<String, FieldNameDetails> fieldNameDetails;

    /**
     * @param name canonical name of the structure
     * @param fields field types by canonical field name; the map's order is the field order
     * @param bindingClass Java class of the structure
     * @param validators constraint validators of the structure; may be null
     * @param isModel whether the structure is a model (a resource)
     * @param modelKeyFields key fields of the model, in order; may be null
     * @param fieldNameDetails Java names by canonical field name; may be null
     */
    public StructType(String name, Map<String, Type> fields, Class<?> bindingClass,
                      List<ConstraintValidator> validators, boolean isModel,
                      List<String> modelKeyFields, Map<String, FieldNameDetails> fieldNameDetails) {
        this.name = name;
        this.fields = fields;
        this.bindingClass = bindingClass;
        this.validators = (validators == null)
                ? Collections.<ConstraintValidator>emptyList() : validators;
        this.isModel = isModel;
        this.modelKeyFields = modelKeyFields;
        this.fieldNameDetails = (fieldNameDetails == null)
                ? Collections.<String, FieldNameDetails>emptyMap() : fieldNameDetails;
    }

    public String getName() {
        return name;
    }

    /**
     * @param fieldName canonical field name
     * @return the field's type, or null if there is no such field
     */
    public Type getField(String fieldName) {
        return fields.get(fieldName);
    }

    /**
     * @return canonical field names, in field order
     */
    public Set<String> getFieldNames() {
        return Collections.unmodifiableSet(fields.keySet());
    }

    /**
     * @param javaName mixed case (Java) name of a field
     * @return the field's type, or null if no field has that Java name
     */
    public Type getFieldByJavaName(String javaName) {
        for (FieldNameDetails details : fieldNameDetails.values()) {
            if (details.getMixedCaseName().equals(javaName)) {
                return fields.get(details.getCanonicalName());
            }
        }
        return null;
    }

    /**
     * @param canonicalName canonical field name
     * @return Java names of the field, or null if unknown
     */
    public FieldNameDetails getFieldNameDetails(String canonicalName) {
        return fieldNameDetails.get(canonicalName);
    }

    @SuppressWarnings("unchecked")
    public Class<? extends StaticStructure> getBindingClass() {
        return (Class<? extends StaticStructure>) bindingClass;
    }

    public List<ConstraintValidator> getValidators() {
        return validators;
    }

    public boolean isModel() {
        return isModel;
    }

    public List<String> getModelKeyFields() {
        return modelKeyFields;
    }

    /**
     * Runs the constraint validators of this structure and of every type nested in it on the
     * given value.
     *
     * @param structValue value to validate
     * @throws com.vmware.vapi.CoreException if a constraint is violated
     */
    public void validate(StructValue structValue) {
        TypeUtil.validate(this, structValue);
    }

    @Override
    public void accept(TypeVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public String toString() {
        return "StructType[" + name + "]";
    }

    /**
     * Names of one field: canonical (wire) name, Java field name and accessor names.
     */
    public static final class FieldNameDetails {

        private final String canonicalName;
        private final String mixedCaseName;
        private final String getterName;
        private final String setterName;

        public FieldNameDetails(String canonicalName, String mixedCaseName,
                                String getterName, String setterName) {
            this.canonicalName = canonicalName;
            this.mixedCaseName = mixedCaseName;
            this.getterName = getterName;
            this.setterName = setterName;
        }

        public String getCanonicalName() {
            return canonicalName;
        }

        public String getMixedCaseName() {
            return mixedCaseName;
        }

        public String getGetterName() {
            return getterName;
        }

        public String getSetterName() {
            return setterName;
        }
    }
}
