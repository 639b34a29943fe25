/*
 * Builds metamodel structure descriptions from binding types by walking each structure's fields
 * with a TypeConverter visitor. getMetadata starts an empty map and calls addStructure, which
 * registers the structure and then converts every field. A field that names another structure
 * calls addStructure again on the same shared map, passing its converter so that the id types
 * found in the nested fields flow back up to it. Each field's metadata comes from the model key
 * list, from the id type the converter found, and from what the filter keeps, all added through
 * addMetadata.
 */
package com.vmware.vapi.is.metadata;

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
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.TypeVisitor;
import com.vmware.vapi.bindings.type.UriType;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.internal.is.metadata.InventoryServiceMetadataFilter;
import com.vmware.vapi.is.Util;
import com.vmware.vapi.metadata.metamodel.ElementMap;
import com.vmware.vapi.metadata.metamodel.ElementValue;
import com.vmware.vapi.metadata.metamodel.FieldInfo;
import com.vmware.vapi.metadata.metamodel.GenericInstantiation;
import com.vmware.vapi.metadata.metamodel.StructureInfo;
import com.vmware.vapi.metadata.metamodel.Type;
import com.vmware.vapi.metadata.metamodel.UserDefinedType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Describes binding structures in the metamodel form that {@link MetadataConverter} reads: one
 * {@link StructureInfo} for the given structure and for each structure reachable from its
 * fields, with the resource, model key and model name metadata that the filter keeps.
 */
public class MetadataBuilder {

    /**
     * Used as the resource type of user-defined metamodel types; the resource id is the binding
     * type's name.
     */
    private static final String STRUCTURE_RESOURCE_TYPE = "com.vmware.vapi.structure";
    private static final String ENUMERATION_RESOURCE_TYPE = "com.vmware.vapi.enumeration";

    private final InventoryServiceMetadataFilter filter;

    /**
     * @param filter decides which metadata entries are kept
     */
    public MetadataBuilder(InventoryServiceMetadataFilter filter) {
        // Commons Lang's Validate throws IllegalArgumentException on null.
        Validate.notNull(filter);
        this.filter = filter;
    }

    /**
     * @param type binding type of a structure
     * @return the structure infos keyed by structure name
     */
    public Map<String, StructureInfo> getMetadata(StructType type) {
        // A null type throws IllegalArgumentException before anything is built.
        Validate.notNull(type);
        Map<String, StructureInfo> result = new HashMap<String, StructureInfo>();
        // The top structure has no enclosing converter, so id types found in its fields are not
        // reported anywhere.
        addStructure(type, result, null);
        return result;
    }

    /**
     * @param enclosing converter of the field whose type names this structure, or
     *        <code>null</code>; it learns the id types found in the structure's fields
     */
    private void addStructure(StructType type, Map<String, StructureInfo> result,
            TypeConverter enclosing) {
        // A structure already in the map is skipped whole, so its id types are not passed again to
        // a later enclosing converter.
        if (result.containsKey(type.getName())) {
            return;
        }
        StructureInfo info = new StructureInfo();
        info.setName(type.getName());
        // The instanceof test also covers ErrorType values that reach here through
        // visit(ErrorType), which casts them to StructType.
        info.setType(type instanceof ErrorType ? StructureInfo.Type.ERROR
                : StructureInfo.Type.STRUCTURE);
        // Enumerations, constants and documentation are given empty values rather than left unset.
        info.setEnumerations(Collections.emptyMap());
        info.setConstants(Collections.emptyMap());
        info.setDocumentation("");
        // Registered before the fields are visited, so recursive structures end here.
        result.put(type.getName(), info);

        Map<String, ElementMap> metadata = new LinkedHashMap<String, ElementMap>();
        // Model name metadata is only added when the binding type knows a binding class.
        if (type.getBindingClass() != null) {
            addMetadata(metadata, MetadataConverter.MetadataType.MODEL_NAME, "value",
                    Util.computeModelName(type.getBindingClass()));
        }
        // The map is set before the fields are converted, but it is only filled here, so later
        // calls do not change it.
        info.setMetadata(metadata);

        // A null model key list is treated as empty, so no field gets MODEL_KEY.
        List<String> modelKeys = type.getModelKeyFields() == null
                ? Collections.<String>emptyList() : type.getModelKeyFields();
        List<FieldInfo> fields = new ArrayList<FieldInfo>();
        for (String fieldName : type.getFieldNames()) {
            // A new converter per field keeps result, idType and hasId from leaking from one field
            // into the next, while the shared map gathers every nested structure.
            TypeConverter converter = new TypeConverter(result);
            type.getField(fieldName).accept(converter);
            // Only non-null id types are copied, so the last field holding an id wins. For
            // example, with field a holding an id of resource X and field b one of resource Y, the
            // enclosing converter ends with Y.
            if (enclosing != null && converter.idType != null) {
                enclosing.idType = converter.idType;
            }

            Map<String, ElementMap> fieldMetadata = new LinkedHashMap<String, ElementMap>();
            if (modelKeys.contains(fieldName)) {
                // MODEL_KEY carries no element, so its entry holds an empty element map.
                addMetadata(fieldMetadata, MetadataConverter.MetadataType.MODEL_KEY, null, null);
            }
            // hasId true implies idType is non-null, since visit(IdType) sets both and idType is
            // only ever replaced by a non-null value.
            if (converter.hasId && converter.idType.getResourceType() != null) {
                addMetadata(fieldMetadata, MetadataConverter.MetadataType.RESOURCE, "value",
                        converter.idType.getResourceType());
            }
            // The field named by getResourceTypeFieldName is stored under the typeHolder element.
            if (converter.hasId && converter.idType.getResourceTypeFieldName() != null) {
                addMetadata(fieldMetadata, MetadataConverter.MetadataType.POLYMORPHIC_RESOURCE,
                        "typeHolder", converter.idType.getResourceTypeFieldName());
            }

            FieldInfo field = new FieldInfo();
            field.setName(fieldName);
            // converter.result holds the metamodel type of the whole field, with any wrapping such
            // as optional or list on the outside.
            field.setType(converter.result);
            field.setMetadata(fieldMetadata);
            field.setDocumentation("");
            fields.add(field);
        }
        info.setFields(fields);
    }

    /**
     * Adds a metadata entry, with one string element when an element name is given, if the
     * filter keeps it.
     */
    private void addMetadata(Map<String, ElementMap> metadata,
            MetadataConverter.MetadataType name, String elementName, String elementValue) {
        // Entries are matched to the filter by the enum constant's name.
        if (!filter.isIncluded(name.name())) {
            return;
        }
        // With no element name the element map stays empty, as for MODEL_KEY.
        Map<String, ElementValue> elements = new HashMap<String, ElementValue>();
        if (elementName != null) {
            ElementValue value = new ElementValue();
            value.setType(ElementValue.Type.STRING);
            value.setStringValue(elementValue);
            elements.put(elementName, value);
        }
        ElementMap elementMap = new ElementMap();
        elementMap.setElements(elements);
        // An entry with the same name replaces the earlier one; the LinkedHashMaps made by
        // addStructure keep insertion order.
        metadata.put(name.name(), elementMap);
    }

    /**
     * Turns one binding type into its metamodel type, adds the structures it names and keeps
     * the last id type found in it, the ids of the structures first described on the way
     * included: a map from ids to structures takes the resource type of the ids in those
     * structures.
     */
    private final class TypeConverter implements TypeVisitor {
        private final Map<String, StructureInfo> structures;
        /**
         * Overwritten by every visit; generic and map conversion read it right after visiting an
         * inner type, before wrapping it.
         */
        private Type result;
        private IdType idType;
        /** Whether the type itself, not a structure it names, holds an id. */
        private boolean hasId;

        TypeConverter(Map<String, StructureInfo> structures) {
            this.structures = structures;
        }

        private void builtin(Type.BuiltinType builtinType) {
            result = new Type();
            result.setCategory(Type.Category.BUILTIN);
            result.setBuiltinType(builtinType);
        }

        private void userDefined(String resourceType, String name) {
            UserDefinedType userDefined = new UserDefinedType();
            userDefined.setResourceType(resourceType);
            userDefined.setResourceId(name);
            result = new Type();
            result.setCategory(Type.Category.USER_DEFINED);
            result.setUserDefinedType(userDefined);
        }

        private void generic(GenericInstantiation.GenericType genericType,
                com.vmware.vapi.bindings.type.Type elementType) {
            // The element is visited with this same converter, so an id inside an optional or list
            // sets hasId for the whole field.
            elementType.accept(this);
            GenericInstantiation instantiation = new GenericInstantiation();
            instantiation.setGenericType(genericType);
            instantiation.setElementType(result);
            result = new Type();
            result.setCategory(Type.Category.GENERIC);
            result.setGenericInstantiation(instantiation);
        }

        @Override
        public void visit(VoidType type) {
            builtin(Type.BuiltinType.VOID);
        }

        @Override
        public void visit(IntegerType type) {
            builtin(Type.BuiltinType.LONG);
        }

        @Override
        public void visit(DoubleType type) {
            builtin(Type.BuiltinType.DOUBLE);
        }

        @Override
        public void visit(StringType type) {
            builtin(Type.BuiltinType.STRING);
        }

        @Override
        public void visit(BooleanType type) {
            builtin(Type.BuiltinType.BOOLEAN);
        }

        @Override
        public void visit(BinaryType type) {
            builtin(Type.BuiltinType.BINARY);
        }

        @Override
        public void visit(DateTimeType type) {
            builtin(Type.BuiltinType.DATE_TIME);
        }

        @Override
        public void visit(UriType type) {
            builtin(Type.BuiltinType.URI);
        }

        @Override
        public void visit(OptionalType type) {
            generic(GenericInstantiation.GenericType.OPTIONAL, type.getElementType());
        }

        @Override
        public void visit(ListType type) {
            generic(GenericInstantiation.GenericType.LIST, type.getElementType());
        }

        @Override
        public void visit(SetType type) {
            generic(GenericInstantiation.GenericType.SET, type.getElementType());
        }

        @Override
        public void visit(MapType type) {
            type.getKeyType().accept(this);
            // The key's result is saved before the value visit overwrites it.
            Type keyType = result;
            // When the value is a structure, visiting it may replace idType with an id type from
            // that structure's fields, while hasId stays true from an id key.
            type.getValueType().accept(this);
            GenericInstantiation instantiation = new GenericInstantiation();
            instantiation.setGenericType(GenericInstantiation.GenericType.MAP);
            instantiation.setMapKeyType(keyType);
            instantiation.setMapValueType(result);
            result = new Type();
            result.setCategory(Type.Category.GENERIC);
            result.setGenericInstantiation(instantiation);
        }

        @Override
        public void visit(StructType type) {
            // Passing this lets nested ids set idType without setting hasId, so a plain structure
            // field gets no RESOURCE metadata; result is set only afterwards.
            addStructure(type, structures, this);
            userDefined(STRUCTURE_RESOURCE_TYPE, type.getName());
        }

        @Override
        public void visit(ErrorType type) {
            // Converted like a structure; addStructure marks it as ERROR through its instanceof
            // check.
            visit((StructType) type);
        }

        @Override
        public void visit(OpaqueType type) {
            builtin(Type.BuiltinType.OPAQUE);
        }

        @Override
        public void visit(SecretType type) {
            builtin(Type.BuiltinType.SECRET);
        }

        @Override
        public void visit(TypeReference<? extends com.vmware.vapi.bindings.type.Type> type) {
            // The resolved target is visited in its place; the early return in addStructure ends
            // the cycle for self-referencing structures.
            type.resolve().accept(this);
        }

        @Override
        public void visit(EnumType type) {
            userDefined(ENUMERATION_RESOURCE_TYPE, type.getName());
        }

        @Override
        public void visit(IdType type) {
            // A later id in the same field replaces this one; for a map from ids to ids, the
            // value's id type is kept.
            idType = type;
            hasId = true;
            builtin(Type.BuiltinType.ID);
        }

        @Override
        public void visit(DynamicStructType type) {
            builtin(Type.BuiltinType.DYNAMIC_STRUCTURE);
        }

        @Override
        public void visit(AnyErrorType type) {
            builtin(Type.BuiltinType.ANY_ERROR);
        }
    }
}
