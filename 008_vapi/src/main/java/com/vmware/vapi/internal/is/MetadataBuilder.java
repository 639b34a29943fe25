package com.vmware.vapi.internal.is;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.AnyErrorType;
import com.vmware.vapi.bindings.type.BinaryType;
import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.DateTimeType;
import com.vmware.vapi.bindings.type.DoubleType;
import com.vmware.vapi.bindings.type.DynamicStructType;
import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.OpaqueType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.SecretType;
import com.vmware.vapi.bindings.type.SetType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.TypeVisitor;
import com.vmware.vapi.bindings.type.UriType;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.internal.bindings.BindingsUtil;
import com.vmware.vapi.is.Util;
import com.vmware.vapi.is.exception.SerializationException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is responsible for constructing the content of {@link DocInfo}
 * object during the serialization process.
 *
 * This class is implemented using {@link TypeVisitor interface}
 */
@Deprecated
public class MetadataBuilder implements TypeVisitor{
    private static final Logger logger = LoggerFactory.getLogger(
            MetadataBuilder.class);
    /**
     * Sentinel meaning no concrete value needs to be inspected in the current subtree. A dynamic
     * structure seeing it is skipped.
     */
    private static final Object NOT_NEEDED = new Object();

    // doc info object to store the content
    private final DocInfo docInfo;
    // fieldpath to field metadata map which enables delivering of field-specific metadata
    // like QS revision and server id for the current field being visited
    private final Map<String, com.vmware.vapi.is.BindingFieldSpec> fieldInfo;

    // whenever exploring fields the root and corresponding values of the
    // structs being explored are used to populate the fields information like revision from the
    // annotations
    private Object value;
    // used to track the fields present in a path
    private String fieldPath = "";
    // used to track the field name of the struct being visited currently
    private String fieldName;

    /**
     * Constructor
     *
     * @param fieldInfo fieldpath to field metadata map which enables delivering of field-specific metadata
     *                  like QS revision and server id for the current field being visited
     * @param type Struct whose field information would be populated in the doc
     * @param value root structure passed for serialization
     */
    public MetadataBuilder(Map<String, com.vmware.vapi.is.BindingFieldSpec> fieldInfo, StructType type, StaticStructure value) {
        // fieldInfo may be null; every lookup below checks for that.
        this.fieldInfo = fieldInfo;
        this.value = value;

        // Model key fields is a list of strings. We only care about the first one, because it serves as id
        // for the document.
        String idFieldName = null;
        // Only the first model key field becomes the document id. A present but empty list would
        // fail on get(0).
        if (type.getModelKeyFields() != null) {
            idFieldName = type.getModelKeyFields().get(0);
        }

        // Check the type of ID field. If the type is Optional, then append .optional to the field path.
        if (type.getField(idFieldName) instanceof OptionalType) {
            // Matches the path that visit(OptionalType) builds: "id" becomes "id.optional".
            idFieldName = idFieldName + "." + Constants.OPTIONAL_FIELD_NAME;
        }

        // value must be non-null. The model name comes from its runtime class, not from type.
        final String modelName = Util.computeModelName(value.getClass());
        this.docInfo = new DocInfo(idFieldName, modelName);
    }

    /**
    * @return the docInfo
    */
    public DocInfo getDocInfo() {
        return docInfo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(VoidType type) {
        extractCurrentFieldRevision();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(IntegerType type) {
        extractCurrentFieldRevision();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(DoubleType type) {
        extractCurrentFieldRevision();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(StringType type) {
        extractCurrentFieldRevision();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(BooleanType type) {
        extractCurrentFieldRevision();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(BinaryType type) {
        extractCurrentFieldRevision();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(DateTimeType type) {
        extractCurrentFieldRevision();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(UriType type) {
        extractCurrentFieldRevision();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(OptionalType type) {
        // A revision for the optional field itself is taken before ".optional" is appended. The
        // value is passed through unchanged to the element.
        extractCurrentFieldRevision();

        // Extract current field path
        final String oldFieldPath = this.fieldPath;

        // Update the current field path
        this.fieldPath = this.fieldPath + "." + Constants.OPTIONAL_FIELD_NAME;

        // It doesn't correspond to a field, don't change the value field

        // Explore the optional value
        type.getElementType().accept(this);

        // Reset the field path
        this.fieldPath = oldFieldPath;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(ListType type) {
        extractCurrentFieldRevision();

        final String oldFieldPath = this.fieldPath;
        final Object oldValue = this.value;

        // Update the current field path
        this.fieldPath = this.fieldPath + "." + Constants.ARRAY_FIELD_NAME;

        // Each element is visited with its own value, but all elements share one path, so later
        // entries replace earlier ones. An empty list still visits the element type once with
        // NOT_NEEDED. A non-list value such as null visits once with null.
        if (this.value instanceof List<?>) {
            final Iterator<?> valueIter = ((List<?>) this.value).iterator();
            if (valueIter.hasNext()) {
                while (valueIter.hasNext()) {
                    this.setCurrentValueIfNeeded(valueIter.next());
                    type.getElementType().accept(this);
                }
            } else {
                this.setCurrentValueIfNeeded(NOT_NEEDED);
                type.getElementType().accept(this);
            }
        } else {
            this.setCurrentValueIfNeeded(null);
            type.getElementType().accept(this);
        }

        // Reset the field path and value
        this.fieldPath = oldFieldPath;
        this.value = oldValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(StructType type) {
        // At the root the path is empty, so a revision mapped to "" ends up under DocInfo's root
        // key.
        extractCurrentFieldRevision();

        for (final String currentFieldName : type.getFieldNames()) {
            this.fieldName = currentFieldName;

            final String oldFieldPath = this.fieldPath;
            final Object oldValue = this.value;

            // Update the current field path
            if (this.fieldPath.isEmpty()) {
                this.fieldPath = fieldName;
            } else {
                this.fieldPath = this.fieldPath + "."
                        + fieldName;
            }

            // Update current literal value and fetch the state of the field
            if (this.value != null && this.value != NOT_NEEDED) {
                // When there is no value at this level, the field is visited with null, so a
                // dynamic structure below it is rejected.
                try {
                    this.setCurrentValueIfNeeded(BindingsUtil.getStructureFieldValue((StaticStructure) this.value,
                            fieldName));
                    // A null field has nothing to inspect. NOT_NEEDED lets a dynamic structure
                    // below it be skipped instead of rejected.
                    if (this.value == null) {
                        this.setCurrentValueIfNeeded(NOT_NEEDED);
                    }
                } catch(RuntimeException ex) {
                    // A field that cannot be read is not fatal. It is logged and treated as having
                    // no value.
                    logger.warn(String.format(
                            "Can't extract field '%s' value for structure '%s'. "
                            + "Dynamic fields might not be serialized properly",
                            fieldName, type.getName()), ex);
                    this.setCurrentValueIfNeeded(null);
                }
            }

            final Type fieldType = type.getField(fieldName);
            try {
                // Existing SerializationExceptions pass through, so the innermost failing field
                // stays named. Other runtime errors are wrapped with this field and structure.
                fieldType.accept(this);
            } catch(SerializationException ex) {
                // Just rethrow to avoid spoiling information about root cause.
                throw ex;
            } catch (RuntimeException ex) {
                throw new SerializationException(
                        String.format(
                                "Could not serialize field '%s' of structure '%s'",
                                fieldName, type.getName()),
                        ex);
            }

            // Reset current field path and literal value
            this.fieldPath = oldFieldPath;
            this.value = oldValue;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(OpaqueType type) {
        throw new SerializationException("Cannot serialize opaque fields. Their bindings do not have information "
            + "about resources and resource identifiers.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(SecretType type) {
        extractCurrentFieldRevision();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(TypeReference<? extends Type> type) {
        // The reference is resolved at visit time and keeps the current path and value.
        final Type actualType = type.resolve();
        actualType.accept(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(EnumType type) {
        extractCurrentFieldRevision();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(ErrorType type) {
        this.visit((StructType) type);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(IdType idType) {
        String serverId = null;
        Long revision = null;
        // serverId and revision come from the caller's map for the same path. Metadata is stored
        // only when the id declares a resource type or a resource-type field, and it replaces any
        // revision-only entry.
        if(fieldInfo != null && fieldInfo.containsKey(fieldPath)) {
            serverId = fieldInfo.get(fieldPath).getServerId();
            revision = fieldInfo.get(fieldPath).getRevision();
        }

        if (idType.getResourceType() != null || idType.getResourceTypeFieldName() != null) {
            docInfo.setFieldInfo(fieldPath,
                    new DocInfo.FieldInfo(idType.getResourceType(),
                            idType.getResourceTypeFieldName(),
                            serverId,
                            revision));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(SetType setType) {
        extractCurrentFieldRevision();

        // Extract current field path and value
        String oldFieldPath = this.fieldPath;
        Object oldValue = this.value;

        // Update the current field path
        this.fieldPath = this.fieldPath + "." + Constants.ARRAY_FIELD_NAME;
        // Set elements are never inspected. With NOT_NEEDED, dynamic structures inside a set are
        // skipped.
        this.setCurrentValueIfNeeded(NOT_NEEDED);

        // Visit the element type
        setType.getElementType().accept(this);

        // Reset the field path and value
        this.value = oldValue;
        this.fieldPath = oldFieldPath;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(MapType mapType) {
        extractCurrentFieldRevision();

        // Extract current field path and value
        final String oldFieldPath = this.fieldPath;
        final Object oldValue = this.value;

        // Fake a key and update the current field path to include it
        this.fieldPath = oldFieldPath + "." + Constants.ARRAY_FIELD_NAME + "." + Constants.MAP_KEY_FIELD_NAME;
        mapType.getKeyType().accept(this);

        // Update the current field path
        this.fieldPath = oldFieldPath + "."
                + Constants.ARRAY_FIELD_NAME + "." + Constants.MAP_VALUE_FIELD_NAME;

        // Values follow the list rules: each value is visited once, an empty map visits once with
        // NOT_NEEDED, and a non-map value visits once with null.
        if (this.value instanceof Map) {
            final Iterator<?> valueIter = ((Map<?, ?>) this.value).values().iterator();
            if (valueIter.hasNext()) {
                while (valueIter.hasNext()) {
                    this.setCurrentValueIfNeeded(valueIter.next());
                    mapType.getValueType().accept(this);
                }
            } else {
                this.setCurrentValueIfNeeded(NOT_NEEDED);
                mapType.getValueType().accept(this);
            }
        } else {
            this.setCurrentValueIfNeeded(null);
            mapType.getValueType().accept(this);
        }

        // Reset the field path and value
        this.fieldPath = oldFieldPath;
        this.value = oldValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(DynamicStructType type) {
        // An absent or uninspected value has no runtime type to describe, so this returns without
        // error.
        if (this.value == NOT_NEEDED) {
            return;
        }

        // The declared type names no fields, so the actual value's runtime type drives the walk at
        // the same path.
        if (this.value instanceof StaticStructure) {
            final StructType runtimeType = ((StaticStructure) this.value)._getType();
            runtimeType.accept(this);
        } else {
            throw new SerializationException(
                    "Cannot serialize dynamic structure field. It is either used"
                            + "in unsupported location (List<Structure>, Map<String, Structure>)"
                            + "or the actual value is not a static structure (in which case"
                            + "there isn't information about resources types and identifiers.");
        }
    }

    @Override
    public void visit(AnyErrorType type) {
        // Any-error fields follow the dynamic structure rules, using the current value's own type.
        this.visit(new DynamicStructType());
    }

    /**
     * Copies only a revision from the caller's map for the current path. Entries without a
     * revision are ignored, and a stored entry for the path is replaced.
     */
    private void extractCurrentFieldRevision() {
        if (fieldInfo != null && fieldInfo.containsKey(fieldPath)) {
            final Long revision = fieldInfo.get(fieldPath).getRevision();
            if (revision != null) {
                docInfo.setFieldInfo(fieldPath, new DocInfo.FieldInfo(null,
                                null,
                                null, revision));
            }
        }
    }

    /**
     * Once NOT_NEEDED is set it sticks for the whole subtree. Only a parent restoring its saved
     * value clears it.
     */
    private void setCurrentValueIfNeeded(Object newValue) {
        if (this.value != NOT_NEEDED) {
            this.value = newValue;
        }
    }
}
