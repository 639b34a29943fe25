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
import com.vmware.vapi.is.ModelMetadata;
import com.vmware.vapi.is.Util;
import com.vmware.vapi.is.exception.SerializationException;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds resource metadata for a static structure by walking its binding type alongside its actual
 * value. Only value paths that are present contribute, so two instances of one model can yield
 * different metadata.
 */
public class ModelMetadataBuilder {

    private static final Logger logger = LoggerFactory.getLogger(ModelMetadataBuilder.class);

    /**
     * The root structure is both the source of the type and the starting value of the walk.
     */
    public static ModelMetadata build(StaticStructure structure) {
        MetadataBuilder builder = new MetadataBuilder(structure);
        structure._getType().accept(builder);
        return builder.getMetadata();
    }

    /**
     * Walks a type tree while tracking the matching value in currentValue. Every visit that
     * changes currentValue, the structure and field names or the map state must restore them
     * before returning, because sibling types are visited with the same fields.
     */
    private static class MetadataBuilder implements TypeVisitor {

        /**
         * The value against which visit functions are called. The field is
         * updated each time a structure or list member is entered, it is up to
         * the user to restore it when returning from an entered nested element.
         */
        private Object currentValue;

        private ModelMetadataImpl metadata;

        /**
         * The FieldInfo of the field currently being serialized. Filled in
         * {@link #visit(IdType)}
         */
        private ModelMetadata.FieldInfo currentFieldInfo;

        private String currentStructureName;

        private String currentFieldName;

        private boolean isInMap = false;

        private String mapPath;

        public MetadataBuilder(StaticStructure value) {
            this.metadata = new ModelMetadataImpl();
            this.currentValue = value;
        }

        public ModelMetadata getMetadata() {
            return this.metadata;
        }

        @Override
        public void visit(VoidType type) {
        }

        @Override
        public void visit(IntegerType type) {
        }

        @Override
        public void visit(DoubleType type) {
        }

        @Override
        public void visit(StringType type) {
        }

        @Override
        public void visit(BooleanType type) {
        }

        @Override
        public void visit(BinaryType type) {
        }

        @Override
        public void visit(DateTimeType type) {
        }

        @Override
        public void visit(UriType type) {
        }

        @Override
        public void visit(OptionalType type) {
            // The element type is visited against the same currentValue, so a structure inside an
            // optional still stops early when the value is null.
            type.getElementType().accept(this);
        }

        @Override
        public void visit(ListType type) {
            Object oldValue = this.currentValue;

            // Elements are visited only when the list holds items, so a null or empty list
            // contributes no field info, even for a list of ids. For a list of ids each item sets
            // currentFieldInfo again, and the enclosing structure records the last one.
            if (this.currentValue != null && !((List<?>) this.currentValue).isEmpty()) {
                visit((List<?>) this.currentValue, type.getElementType());
            }

            this.currentValue = oldValue;
        }

        // visitor method for StructType, also used for ErrorType
        @Override
        public void visit(StructType type) {

            // When we get to a new structure the flag isInMap should be false
            // unless we are in a map field, in which case it will be set to
            // true later
            this.isInMap = false;

            // A structure without a value contributes nothing; this is also how structure elements
            // of a set are skipped.
            if (this.currentValue == null) {
                return;
            }

            Object oldValue = this.currentValue;
            String oldStructureName = this.currentStructureName;
            String oldFieldName = this.currentFieldName;

            // Reusing info already registered under this name merges the field info of every
            // instance of the type in the value, e.g. each element of a list of the same
            // structure.
            ModelMetadataImpl.StructureInfoImpl structureInfo =
                    metadata.getStructureInfo(type.getName());

            if (structureInfo == null) {
                // Only the first model key field is kept.
                structureInfo = new ModelMetadataImpl.StructureInfoImpl(
                        type.getModelKeyFields() != null ? type.getModelKeyFields()
                                .get(0) : null,
                        Util.computeModelName(type.getBindingClass()));
            }

            for (String fieldName : type.getFieldNames()) {
                try {
                    this.currentValue =
                            BindingsUtil.getStructureFieldValue((StaticStructure) oldValue, fieldName);
                } catch (RuntimeException ex) {
                    // The field value is present in the data value form but
                    // missing from the static structure's field map.
                    // This only happens for dynamic structure while it
                    // should never happen for static structures
                    if (logger.isWarnEnabled()) {
                        logger.warn(String.format("Can't extract field '%s' value for structure '%s'. "
                                + "Dynamic fields might not be serialized properly", fieldName, type.getName()), ex);
                    }
                    this.currentValue = null;
                }

                // Fields whose value is null are skipped, so their ids are not recorded.
                if (this.currentValue != null) {
                    Type fieldType = type.getField(fieldName);

                    try {
                        // Set per field because nested visits overwrite them; visit(MapType) reads
                        // them to name the map's own metadata entry.
                        this.currentStructureName = type.getName();
                        this.currentFieldName = fieldName;
                        fieldType.accept(this);
                    } catch (SerializationException ex) {
                        // Just propagate it up the stack
                        throw ex;
                    } catch (RuntimeException ex) {
                        // Other runtime failures, including the IllegalArgumentException from
                        // FieldInfoImpl, are wrapped once with field and structure name. A
                        // SerializationException from deeper down passes through unchanged, so the
                        // message names the innermost failing field.
                        throw new SerializationException(String.format("Could not serialize field '%s' of structure '%s'", fieldName, type.getName()), ex);
                    }

                    if (this.currentFieldInfo != null) {
                        structureInfo.getFieldInfo().put(fieldName, this.currentFieldInfo);
                        // Cleared after recording so the next field cannot inherit it.
                        this.currentFieldInfo = null;
                    }
                }
            }

            // Restored before registering, so the caller continues with its own value and names.
            this.currentValue = oldValue;
            this.currentFieldName = oldFieldName;
            this.currentStructureName = oldStructureName;

            // Structures without any id field info are left out of the metadata.
            if (!structureInfo.getFieldInfo().isEmpty()) {
                metadata.setStructureInfo(type.getName(), structureInfo);
            }
        }

        @Override
        public void visit(OpaqueType type) {
            throw new SerializationException(
                    "Cannot serialize opaque fields. Their bindings do not"
                            + "have information about resources and resource identifiers.");
        }

        // visitor method for SecretType
        @Override
        public void visit(SecretType type) {
        }

        @Override
        public void visit(TypeReference<? extends Type> type) {
            // Resolved on each visit; recursion through references stops where the value runs out,
            // because structures return on null values.
            type.resolve().accept(this);
        }

        @Override
        public void visit(EnumType type) {
            // do nothing
        }

        @Override
        public void visit(ErrorType type) {
            // The cast selects the StructType overload; without it this call would resolve to this
            // same method and recurse forever.
            visit((StructType) type);
        }

        @Override
        public void visit(IdType idType) {
            // Only ids tied to a resource type, or to a field naming one, produce field info.
            // FieldInfoImpl rejects the case where both are set.
            if (idType.getResourceType() != null
                    || idType.getResourceTypeFieldName() != null) {
                this.currentFieldInfo =
                        new ModelMetadataImpl.FieldInfoImpl(
                            idType.getResourceType(),
                            idType.getResourceTypeFieldName());
            }
        }

        @Override
        public void visit(SetType setType) {
            // Elements are visited with no value, so only their type matters: an id element type
            // yields field info, while structure elements return at once.
            Object oldValue = this.currentValue;
            this.currentValue = null;

            setType.getElementType().accept(this);

            this.currentValue = oldValue;
        }

        @Override
        public void visit(MapType mapType) {
            Object oldValue = this.currentValue;
            String oldMapPath = this.mapPath;
            String currentMapPath = null;
            boolean oldIsInMap = this.isInMap;

            Map<String, ModelMetadata.FieldInfo> fieldInfos =
                    new HashMap<String, ModelMetadata.FieldInfo>();

            // Key and value info go under "key" and "value" in an entry of their own, not into the
            // enclosing structure's field map.
            if (mapType.getKeyType() instanceof IdType) {
                mapType.getKeyType().accept(this);
                if (this.currentFieldInfo != null) {
                    fieldInfos.put("key", this.currentFieldInfo);
                    this.currentFieldInfo = null;
                }
            }
            if (mapType.getValueType() instanceof IdType) {
                mapType.getValueType().accept(this);
                if (this.currentFieldInfo != null) {
                    fieldInfos.put("value", this.currentFieldInfo);
                    this.currentFieldInfo = null;
                }
            }

            /*
             * If the MapType is not nested within other MapTypes, the
             * currentMapPath will be the current structure name and field name
             * as specified in the StructType.visit() method. If we are nested,
             * the currentMapPath will be the mapPath which was passed to the
             * nested MapType followed by "value". The two parts are always
             * joined by a dash.
             */
            currentMapPath =
                    String.format("%s-%s", this.isInMap ? this.mapPath
                            : this.currentStructureName,
                            this.isInMap ? "value" : this.currentFieldName);

            // The path is computed even when no entry is written, because nested maps extend it.
            // Field "disks" of structure "Vm" gives "Vm-disks"; a map held as its value gives
            // "Vm-disks-value", one more level "Vm-disks-value-value".
            if (!fieldInfos.isEmpty()) {
                ModelMetadataImpl.StructureInfoImpl info =
                        new ModelMetadataImpl.StructureInfoImpl(null, null);
                info.getFieldInfo().putAll(fieldInfos);
                // Set the info on the Metadata object
                this.metadata.setStructureInfo(currentMapPath, info);
            }

            // isInMap and mapPath hold only while the values are visited. A structure among the
            // values resets isInMap, so maps inside it are named after that structure again.
            if (this.currentValue != null && !((Map<?, ?>) this.currentValue).isEmpty()) {
                // Notify other nested MapTypes that they are nested within a
                // MapType
                this.isInMap = true;
                // Set currentMapPath as the mapPath.
                this.mapPath = currentMapPath;
                // Visit all values, if any
                visit(((Map<?, ?>)this.currentValue).values(), mapType.getValueType());
                // Ids met among the values belong to the entries above, not to the map field.
                this.currentFieldInfo = null;
            }

            this.currentValue = oldValue;
            this.isInMap = oldIsInMap;
            this.mapPath = oldMapPath;
        }

        @Override
        public void visit(DynamicStructType type) {
            // When we get to a new structure the flag isInMap should be false
            // unless we are in a map field, in which case it will be set to
            // true later
            this.isInMap = false;

            if (this.currentValue == null) {
                return;
            }

            // The declared dynamic type carries no fields, so the runtime type of the actual value
            // is walked instead.
            if (this.currentValue instanceof StaticStructure) {
                StructType runtimeType = ((StaticStructure) this.currentValue)._getType();
                runtimeType.accept(this);
            } else {
                // This can happen if the current dynamic structure field is
                // used in an unsupported location (List<Structure>,
                // Map<String, Structure>) or if the dynamic field value is not
                // a static structure, so there isn't information about resource
                // types and identifiers.
                throw new SerializationException(
                    "Cannot serialize dynamic structure field. It is either used "
                            + "in unsupported location (List<Structure>, Map<String, Structure>) "
                            + "or the actual value is not a static structure (in which "
                            + "case there isn't information about resources types and identifiers.");
            }
        }

        // This method does not use it's argument - the argument is there
        // just for uniformity of this API
        @Override
        public void visit(AnyErrorType type) {
            // When we get to a new structure the flag isInMap should be false
            // unless we are in a map field, in which case it will be set to
            // true later
            this.isInMap = false;

            // An error of any type is handled like a dynamic structure: its metadata comes from
            // the runtime type of the current value.
            DynamicStructType dynamicStructType =
                    new DynamicStructType();
            visit(dynamicStructType);
        }

        /**
         * Visits type once per item with currentValue set to that item, then restores the previous
         * value.
         */
        private void visit(Collection<?> items, Type type) {
            Object oldValue = this.currentValue;

            for (Object item : items) {
                this.currentValue = item;
                type.accept(this);
            }

            this.currentValue = oldValue;
        }
    }
}
