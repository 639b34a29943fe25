/*
 * Converts a parsed IDL metamodel component (ComponentData) into the internal ComponentInfoImpl
 * tree that the rest of the metadata layer consumes. Control flows top down: parse builds the
 * component, toPackageInfo builds each package, packages and services fan out into enumerations,
 * structures and operations, and those reach fields, whose types are converted recursively by
 * toTypeInfo. Union layouts come from UnionTag and UnionCase field annotations, and Resource and
 * HasFieldsOf annotations add extra details to a field. Each collection is a set, and a second
 * element that the set already contains aborts the whole parse with a RuntimeException. All
 * helpers are static and share only the logger and string constants.
 */
package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.data.ErrorDefinition;
import com.vmware.vapi.metadata.ComponentDataParser;
import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.EnumInfo;
import com.vmware.vapi.metadata.GenericTypeInfo;
import com.vmware.vapi.metadata.PrimitiveType;
import com.vmware.vapi.metadata.PrimitiveTypeInfo;
import com.vmware.vapi.metadata.ReferenceTypeInfo;
import com.vmware.vapi.metadata.TypeInfo;
import com.vmware.vapi.metadata.UnionCase;
import com.vmware.vapi.metadata.UnionInfo;
import com.vmware.vapi.metadata.data.impl.ComponentInfoImpl;
import com.vmware.vapi.metadata.data.impl.EnumInfoImpl;
import com.vmware.vapi.metadata.data.impl.FieldInfoImpl;
import com.vmware.vapi.metadata.data.impl.GenericTypeInfoImpl;
import com.vmware.vapi.metadata.data.impl.OperationInfoImpl;
import com.vmware.vapi.metadata.data.impl.PackageInfoImpl;
import com.vmware.vapi.metadata.data.impl.PrimitiveTypeInfoImpl;
import com.vmware.vapi.metadata.data.impl.ReferenceTypeInfoImpl;
import com.vmware.vapi.metadata.data.impl.ServiceInfoImpl;
import com.vmware.vapi.metadata.data.impl.StructureInfoImpl;
import com.vmware.vapi.metadata.data.impl.UnionCaseImpl;
import com.vmware.vapi.metadata.data.impl.UnionInfoImpl;
import com.vmware.vapi.metadata.metamodel.ComponentData;
import com.vmware.vapi.metadata.metamodel.ElementMap;
import com.vmware.vapi.metadata.metamodel.ElementValue;
import com.vmware.vapi.metadata.metamodel.EnumerationInfo;
import com.vmware.vapi.metadata.metamodel.EnumerationValueInfo;
import com.vmware.vapi.metadata.metamodel.ErrorInfo;
import com.vmware.vapi.metadata.metamodel.FieldInfo;
import com.vmware.vapi.metadata.metamodel.GenericInstantiation;
import com.vmware.vapi.metadata.metamodel.OperationInfo;
import com.vmware.vapi.metadata.metamodel.OperationResultInfo;
import com.vmware.vapi.metadata.metamodel.PackageInfo;
import com.vmware.vapi.metadata.metamodel.ServiceInfo;
import com.vmware.vapi.metadata.metamodel.StructureInfo;
import com.vmware.vapi.metadata.metamodel.Type;
import com.vmware.vapi.metadata.metamodel.UserDefinedType;
import com.vmware.vapi.std.StandardDataFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class to unmarshall IDL Data Model into Internal VAPI Model
 *
 */
class IdlModelTransformerUtil implements ComponentDataParser<ComponentData> {

    /**
     * Shared by all static helpers; duplicate and invalid-input messages are logged only at debug
     * level, just before the matching RuntimeException.
     */
    private final static Logger logger = LoggerFactory.getLogger(IdlModelTransformerUtil.class);

    /**
     * Display names stored on PrimitiveTypeInfoImpl by toPrimitiveType, one per builtin type it
     * accepts; the matching PrimitiveType enum value is set alongside each.
     */
    private final static String PRIMITIVE_BOOLEAN = "boolean";
    private final static String PRIMITIVE_LONG = "long";
    private final static String PRIMITIVE_DOUBLE = "double";
    private final static String PRIMITIVE_STRING = "string";
    private final static String PRIMITIVE_VOID = "void";
    private final static String PRIMITIVE_OPAQUE = "opaque";
    private final static String PRIMITIVE_BINARY = "binary";
    private final static String PRIMITIVE_DATETIME = "date_time";
    private final static String PRIMITIVE_SECRET = "secret";
    private final static String PRIMITIVE_STRUCTURE = "structure";
    private final static String PRIMITIVE_ANY_ERROR = "exception";
    private final static String PRIMITIVE_URI = "URI";
    private final static String PRIMITIVE_ID = "ID";
    /**
     * Annotation keys looked up in a field's metadata map: Resource and HasFieldsOf in
     * populateAnnotationValues, UnionTag and UnionCase in toUnionInfo.
     */
    private final static String ANNOTATION_ID = "Resource";
    private final static String HAS_FIELDS_OF = "HasFieldsOf";
    /**
     * Element keys inside those annotations: typeHolder and value for Resource, tag and value for
     * UnionCase.
     */
    private final static String TYPEHOLDER = "typeHolder";
    private final static String UNION_TAG = "UnionTag";
    private final static String UNION_CASE = "UnionCase";
    private final static String VALUE = "value";
    private final static String TAG = "tag";

    /**
     * Entry point of the ComponentDataParser contract; the caller supplies the identifier, since
     * the component data itself is not asked for one.
     */
    @Override
    public ComponentInfo parse(ComponentData componentData, String componentId) {
        ComponentInfoImpl componentInfo = new ComponentInfoImpl();
        // The metamodel fingerprint becomes the component checksum without any transformation.
        componentInfo.setChecksum(componentData.getFingerprint());
        componentInfo.setComponentIdentifier(componentId);
        // Everything below the component comes from this call, so any duplicate or unsupported
        // type anywhere in the tree surfaces here as a RuntimeException.
        componentInfo.setPackages(toPackageInfo(componentData.getInfo().getPackages()));
        componentInfo.setDocString(componentData.getInfo().getDocumentation());
        componentInfo.setAnnotations(componentData.getInfo().getMetadata());
        return componentInfo;
    }

    /**
     * Builds one PackageInfoImpl per map entry, with the map key as package identifier and its
     * enumerations, structures and services converted recursively.
     */
    private static Set<com.vmware.vapi.metadata.PackageInfo> toPackageInfo(Map<String, com.vmware.vapi.metadata.metamodel
            .PackageInfo> packages) {
        Set<com.vmware.vapi.metadata.PackageInfo> packageInfo = new HashSet<com.vmware.vapi.metadata.PackageInfo>();
        for (Map.Entry<String, com.vmware.vapi.metadata.metamodel.PackageInfo>
                entry : packages.entrySet()) {
            PackageInfoImpl pi = new PackageInfoImpl();
            com.vmware.vapi.metadata.metamodel.PackageInfo idlPi = entry.getValue();
            pi.setPackageIdentifier(entry.getKey());
            pi.setDocString(idlPi.getDocumentation());
            pi.setEnumerations(toEnumInfo(idlPi.getEnumerations()));
            pi.setStructures(toStructureInfo(idlPi.getStructures()));
            pi.setServices(toServiceInfo(idlPi.getServices()));
            pi.setAnnotations(idlPi.getMetadata());
            // Duplicates are judged by the set's own contains check on the fully built
            // PackageInfoImpl, so whether two packages clash depends on that class's equality
            // rules; a clash stops the whole parse instead of letting one entry replace the other.
            if (packageInfo.contains(pi)) {
                if (logger.isDebugEnabled()) {
                    logger.debug(String.format("Duplicate package found for %s", pi.getIdentifier()));
                }
                throw new RuntimeException("Duplicate Package");
            } else {
                packageInfo.add(pi);
            }
        }
        return packageInfo;
    }

    /**
     * Shared by packages, structures and services: each map entry becomes an EnumInfoImpl keyed by
     * the map key.
     */
    private static Set<EnumInfo> toEnumInfo(Map<String, EnumerationInfo> idlEnumerations) {
        Set<EnumInfo> enums = new HashSet<EnumInfo>();
        for (Map.Entry<String, EnumerationInfo> entry : idlEnumerations.entrySet()) {
            EnumInfoImpl enumImpl = new EnumInfoImpl();
            enumImpl.setIdentifier(entry.getKey());
            EnumerationInfo ei = entry.getValue();
            enumImpl.setDocString(ei.getDocumentation());
            // Only the value strings are kept, in a set, so documentation and metadata of
            // individual values are dropped, and two values with the same string collapse into
            // one.
            Set<String> enumValues = new HashSet<String>();
            for (EnumerationValueInfo enumValue : ei.getValues()) {
                enumValues.add(enumValue.getValue());
            }
            enumImpl.setEnumValues(enumValues);
            enumImpl.setAnnotations(ei.getMetadata());
            // As with packages, a second enumeration that the set already contains aborts the
            // parse.
            if (enums.contains(enumImpl)) {
                if (logger.isDebugEnabled()) {
                    logger.debug(String.format("Duplicate enum found for %s", enumImpl.getIdentifier
                            ()));
                }
                throw new RuntimeException("Duplicate EnumType");
            } else {
                enums.add(enumImpl);
            }
        }
        return enums;
    }

    /**
     * Derives union layouts from field annotations: a field carrying UnionTag is a discriminator,
     * and a field carrying UnionCase names its discriminator in the tag element and the
     * discriminator values in the value element. For example, fields kind (UnionTag), a (UnionCase
     * tag=kind, value="X") and b (value=["X","Y"]) yield one union with tag kind and cases X to
     * {a, b} and Y to {b}.
     */
    private static Set<UnionInfo> toUnionInfo(List<FieldInfo> fields) {
        // parse the tag and cases from the supplied metadata into a Map
        Map<String, Map<String, Set<String>>> rawUnionData = new HashMap<String, Map<String,
                Set<String>>>();
        // First pass registers every discriminator before any case is read, so a case field that
        // appears earlier in the list than its tag field is still matched.
        for (FieldInfo f : fields) {
            Map<String, ElementMap> metadataMap = f.getMetadata();
            if (metadataMap.containsKey(UNION_TAG)) {
                rawUnionData.put(f.getName(), new HashMap<String, Set<String>>());
            }
        }
        // Second pass attaches each UnionCase field to the discriminator named by its tag element.
        for (FieldInfo f : fields) {
            Map<String, ElementMap> metadataMap = f.getMetadata();
            if (metadataMap.containsKey(UNION_CASE)) {
                Map<String, ElementValue> elementValueMap = metadataMap.get(UNION_CASE).getElements
                        ();
                Map<String, Set<String>> cases =
                        rawUnionData.get(elementValueMap.get(TAG).getStringValue());
                // this means the file is malformed, return empty results
                if (cases == null) {
                    return Collections.emptySet();
                }

                ElementValue eValue = elementValueMap.get(VALUE);
                // A single string puts the field under one case value; a string list puts it under
                // each listed value; any other element type is rejected.
                switch (eValue.getType().getEnumValue()) {
                    case STRING:
                        addCaseField(f.getName(), cases, eValue.getStringValue());
                        break;
                    case STRING_LIST:
                        for (String val : eValue.getListValue()) {
                            addCaseField(f.getName(), cases, val);
                        }
                        break;
                    default:
                        throw new IllegalArgumentException("Unexpected UnionCase value type: " + eValue
                                .getType().getEnumValue());
                }
            }
        }

        // Discriminators that no case field refers to still produce a UnionInfoImpl, with an empty
        // case set.
        Set<UnionInfo> unions = new HashSet<UnionInfo>();
        for (Map.Entry<String, Map<String, Set<String>>> unionEntry : rawUnionData.entrySet()) {
            UnionInfoImpl unionInfo = new UnionInfoImpl();
            unionInfo.setTag(unionEntry.getKey());

            Set<UnionCase> cases = new HashSet<UnionCase>();
            for (Map.Entry<String, Set<String>> currentCase : unionEntry.getValue().entrySet()) {
                UnionCaseImpl caseImpl = new UnionCaseImpl();
                caseImpl.setCaseValue(currentCase.getKey());
                caseImpl.setFieldNames(currentCase.getValue());
                cases.add(caseImpl);
            }

            unionInfo.setCases(cases);
            unions.add(unionInfo);
        }
        return unions;
    }

    /**
     * Adds fieldName to the set kept for caseValue, creating that set on the first use, so several
     * fields can share one case and one field can appear under several cases.
     */
    private static void addCaseField(String fieldName, Map<String, Set<String>> cases, String
            caseValue) {
        if (cases.get(caseValue) == null) {
            cases.put(caseValue, new HashSet<String>());
        }
        cases.get(caseValue).add(fieldName);
    }

    /**
     * Converts the structures of a package or service; each entry's key becomes the structure
     * identifier.
     */
    private static Set<com.vmware.vapi.metadata.StructureInfo> toStructureInfo(Map<String,
            com.vmware.vapi.metadata.metamodel.StructureInfo> idlStructures) {
        Set<com.vmware.vapi.metadata.StructureInfo> structures = new HashSet<com.vmware.vapi.metadata.StructureInfo>();
        for (Map.Entry<String, com.vmware.vapi.metadata.metamodel
                .StructureInfo> entry : idlStructures.entrySet()) {
            StructureInfoImpl si = new StructureInfoImpl();
            com.vmware.vapi.metadata.metamodel.StructureInfo idlSi = entry.getValue();
            // Unions are derived from the raw metamodel fields, while the field list below is
            // converted separately from the same fields; both read the same source and do not
            // depend on each other.
            si.setUnions(toUnionInfo(entry.getValue().getFields()));
            si.setEnumerations(toEnumInfo(idlSi.getEnumerations()));
            si.setDocString(idlSi.getDocumentation());
            si.setFieldMetadata(toFieldInfoList(idlSi.getFields()));
            si.setIdentifier(entry.getKey());
            si.setAnnotations(idlSi.getMetadata());
            // Structures of metamodel type ERROR are marked as error types; every other type is
            // left unmarked.
            if (idlSi.getType() == StructureInfo.Type.ERROR) {
                si.setErrorType();
            }
            // Duplicate structures within the same container abort the parse with a
            // RuntimeException.
            if (structures.contains(si)) {
                if (logger.isDebugEnabled()) {
                    logger.debug(String.format("Duplicate structure found for %s", si
                            .getIdentifier()));
                }
                throw new RuntimeException("Duplicate StructType");
            } else {
                structures.add(si);
            }
        }
        return structures;
    }

    /**
     * Converts the services of a package; the map key is both the service identifier and the
     * service name handed to each operation.
     */
    private static Set<com.vmware.vapi.metadata.ServiceInfo> toServiceInfo(Map<String,
            com.vmware.vapi.metadata.metamodel.ServiceInfo> serviceData) {
        Set<com.vmware.vapi.metadata.ServiceInfo> services = new HashSet<com.vmware.vapi.metadata.ServiceInfo>();
        for (Map.Entry<String, com.vmware.vapi.metadata.metamodel.ServiceInfo>
                entry : serviceData.entrySet()) {
            ServiceInfoImpl si = new ServiceInfoImpl();
            si.setIdentifier(entry.getKey());
            com.vmware.vapi.metadata.metamodel.ServiceInfo idlSi = entry.getValue();
            si.setDocString(idlSi.getDocumentation());
            si.setEnumerations(toEnumInfo(idlSi.getEnumerations()));
            si.setStructures(toStructureInfo(idlSi.getStructures()));
            // Operations receive the service key so each OperationInfoImpl can record which
            // service it belongs to.
            si.setOperations(toOperationInfo(entry.getKey(), idlSi.getOperations()));
            si.setAnnotations(idlSi.getMetadata());
            if (services.contains(si)) {
                if (logger.isDebugEnabled()) {
                    logger.debug(String.format("Duplicate service found for %s", si.getIdentifier
                            ()));
                }
                throw new RuntimeException("Duplicate Service");
            } else {
                services.add(si);
            }
        }
        return services;
    }

    /**
     * Builds one OperationInfoImpl per operation, combining converted parameters, error
     * definitions, the result and any unions defined among the parameters.
     */
    private static Set<com.vmware.vapi.metadata.OperationInfo> toOperationInfo(String serviceName,
                                               Map<String, com.vmware.vapi.metadata.metamodel
                                                       .OperationInfo> operations) {
        Set<com.vmware.vapi.metadata.OperationInfo> methods = new HashSet<com.vmware.vapi.metadata.OperationInfo>();
        for (Map.Entry<String, com.vmware.vapi.metadata.metamodel.OperationInfo>
                entry : operations.entrySet()) {
            OperationInfoImpl mi = new OperationInfoImpl();
            com.vmware.vapi.metadata.metamodel.OperationInfo oi = entry.getValue();
            mi.setServiceIdentifier(serviceName);
            mi.setOperationIdentifier(entry.getKey());
            mi.setDocString(oi.getDocumentation());
            mi.setParameters(toFieldInfoList(oi.getParams()));
            mi.setErrors(toErrorDefinition(oi.getErrors()));
            mi.setReturnValue(toResultInfo(oi.getOutput()));
            // Parameters may form unions just like structure fields, so the same UnionTag and
            // UnionCase annotations are read from the parameter list.
            mi.setUnions(toUnionInfo(entry.getValue().getParams()));
            mi.setAnnotations(oi.getMetadata());
            // A second operation that the set already contains aborts the parse.
            if (methods.contains(mi)) {
                if (logger.isDebugEnabled()) {
                    logger.debug(String.format("Duplicate operation found for %s", mi.getIdentifier
                            ()));
                }
                throw new RuntimeException("Duplicate operation");
            } else {
                methods.add(mi);
            }
        }
        return methods;
    }

    /**
     * Order of the fields is kept, unlike the set-based helpers above, because the result is a
     * List built in the source order.
     */
    private static List<com.vmware.vapi.metadata.FieldInfo> toFieldInfoList(List<com.vmware.vapi.metadata.metamodel
            .FieldInfo> fields) {
        List<com.vmware.vapi.metadata.FieldInfo> fieldInfo = new ArrayList<com.vmware.vapi.metadata.FieldInfo>();
        for (com.vmware.vapi.metadata.metamodel.FieldInfo idlFi : fields) {
            com.vmware.vapi.metadata.FieldInfo fi = toFieldInfo(idlFi);
            fieldInfo.add(fi);
        }
        return fieldInfo;
    }

    /**
     * Converts one field or parameter; the type is set before populateAnnotationValues runs
     * because the annotation handling checks fi.getType() to decide whether Resource and
     * HasFieldsOf apply.
     */
    private static com.vmware.vapi.metadata.FieldInfo toFieldInfo(com.vmware.vapi.metadata.metamodel.FieldInfo idlFi) {
        FieldInfoImpl fi = new FieldInfoImpl();
        fi.setFieldName(idlFi.getName());
        fi.setType(toTypeInfo(idlFi.getType()));
        fi.setDocString(idlFi.getDocumentation());
        fi.setAnnotations(idlFi.getMetadata());
        populateAnnotationValues(fi, idlFi.getMetadata());
        return fi;
    }

    /**
     * Same steps as toFieldInfo for an operation's output, except that a result has no field name,
     * so none is set.
     */
    private static com.vmware.vapi.metadata.FieldInfo toResultInfo(OperationResultInfo idlFi) {
        FieldInfoImpl fi = new FieldInfoImpl();
        fi.setType(toTypeInfo(idlFi.getType()));
        fi.setDocString(idlFi.getDocumentation());
        fi.setAnnotations(idlFi.getMetadata());
        // Runs after setType for the same reason as in toFieldInfo: the annotation handling
        // depends on the already converted type.
        populateAnnotationValues(fi, idlFi.getMetadata());
        return fi;
    }

    /**
     * Each declared error is turned into a standard error definition built by StandardDataFactory
     * from the error's structure id; listing the same error twice aborts the parse.
     */
    private static Set<ErrorDefinition> toErrorDefinition(List<ErrorInfo> errors) {
        Set<ErrorDefinition> errorDefintions = new HashSet<ErrorDefinition>();
        for (ErrorInfo error : errors) {
            ErrorDefinition errorDef = StandardDataFactory.createStandardErrorDefinition(error
                    .getStructureId());
            if (errorDefintions.contains(errorDef)) {
                if (logger.isDebugEnabled()) {
                    logger.debug(String.format("Duplicate structure found for %s", errorDef));
                }
                throw new RuntimeException("Duplicate Error");
            } else {
                errorDefintions.add(errorDef);
            }
        }
        return errorDefintions;
    }

    /**
     * Applies a Resource annotation only when Utils.verifyType accepts the field type as
     * PrimitiveType.ID; on any other type the annotation stays in the raw annotations but adds
     * nothing else.
     */
    private static void processResourceAnnotation(FieldInfoImpl fi, Map<String, ElementValue>
            elements) {
        if (Utils.verifyType(fi.getType(), PrimitiveType.ID)) {
            for (Map.Entry<String, ElementValue> elementValueEntry : elements.entrySet()) {
                ElementValue elementValue = elementValueEntry.getValue();
                String elementKey = elementValueEntry.getKey();
                // A typeHolder element names the field that holds the identifier's type, which
                // also marks the identifier as polymorphic.
                if (elementKey.equals(TYPEHOLDER)) {
                    fi.setIdentifierTypeHolder(elementValue.getStringValue());
                    fi.setIdentifierPolymorphic(true);
                } else if (elementKey.equals(VALUE)) {
                    // The value element gives the identifier type: a string sets one type, a
                    // string list sets several, a long is accepted but has no effect, and any
                    // other element type aborts the parse.
                    switch (elementValue.getType().getEnumValue()) {
                        case STRING: {
                            fi.setIdentifierType(elementValue.getStringValue());
                        }
                        break;
                        case STRING_LIST: {
                            fi.setIdentifierTypes(elementValue.getListValue());
                        }
                        break;
                        case LONG: {
                            // long values are ignored
                        }
                        break;
                        default: {
                            if (logger.isDebugEnabled()) {
                                logger.debug(String.format("Invalid element value type %s",
                                        elementValue.getType()));
                            }
                            throw new RuntimeException("Invalid element value type");
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans every annotation on the field and handles only Resource and HasFieldsOf; all others
     * are left untouched here.
     */
    private static void populateAnnotationValues(FieldInfoImpl fi, Map<String, ElementMap> metadata) {
        for (Map.Entry<String, ElementMap> entry : metadata.entrySet()) {
            Map<String, ElementValue> elements = entry.getValue().getElements();
            if (entry.getKey().equals(ANNOTATION_ID)) {
                processResourceAnnotation(fi, elements);
            }
            if (entry.getKey().equals(HAS_FIELDS_OF)) {
                // HasFieldsOf is honoured only on fields whose type Utils.verifyType accepts as
                // PrimitiveType.STRUCTURE.
                if (Utils.verifyType(fi.getType(), PrimitiveType.STRUCTURE)) {
                    // Every element value is stored through the same setter, so when the
                    // annotation has more than one element the one iterated last is kept.
                    for (Map.Entry<String, ElementValue> elementValueEntry : elements.entrySet()) {
                        fi.setHasFieldsOfTypeName(elementValueEntry.getValue().getStringValue());
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the type category and is called again by toGenericTypeInfo for element, key
     * and value types, so nested types are converted depth-first; for example optional of list of
     * string becomes an optional generic wrapping a list generic wrapping the string primitive.
     */
    private static TypeInfo toTypeInfo(Type idlTi) {
        TypeInfo ti = null;
        Type.Category category = idlTi.getCategory();
        switch (category.getEnumValue()) {
            case GENERIC: {
                ti = toGenericTypeInfo(idlTi.getGenericInstantiation());
            }
            break;
            case USER_DEFINED: {
                ti = toReferenceType(idlTi.getUserDefinedType());
            }
            break;
            case BUILTIN: {
                ti = toPrimitiveType(idlTi.getBuiltinType());
            }
            break;
            // An unknown category ends the parse; the switch either assigns ti or throws, so the
            // method never returns null for a handled category.
            default: {
                if (logger.isDebugEnabled()) {
                    logger.debug(String.format("Invalid type category %s", category));
                }
                throw new RuntimeException("Invalid Type");
            }
        }
        return ti;
    }

    /**
     * Exactly one kind flag is set per instance; list, optional and set convert a single element
     * type, while map converts both key and value types through toTypeInfo.
     */
    private static GenericTypeInfo toGenericTypeInfo(GenericInstantiation genericInstantiation) {
        GenericInstantiation.GenericType genericType = genericInstantiation.getGenericType();
        GenericTypeInfoImpl gi = new GenericTypeInfoImpl();
        switch (genericType.getEnumValue()) {
            case LIST: {
                gi.setList(true);
                gi.setElementType(toTypeInfo(genericInstantiation.getElementType()));
            }
            break;
            case OPTIONAL: {
                gi.setOptional(true);
                gi.setElementType(toTypeInfo(genericInstantiation.getElementType()));
            }
            break;
            case SET: {
                gi.setSet(true);
                gi.setElementType(toTypeInfo(genericInstantiation.getElementType()));
            }
            break;
            case MAP: {
                gi.setMap(true);
                gi.setMapKeyType(toTypeInfo(genericInstantiation.getMapKeyType()));
                gi.setMapValueType(toTypeInfo(genericInstantiation.getMapValueType()));
            }
            break;
            // Unrecognised generic kinds are rejected instead of producing a GenericTypeInfoImpl
            // with no flag set.
            default: {
                if (logger.isDebugEnabled()) {
                    logger.debug(String.format("Invalid generic type %s", genericType));
                }
                throw new RuntimeException("Invalid generic type");
            }
        }
        return gi;
    }

    /**
     * A user-defined type becomes a reference named by its resource id; the resource type string
     * decides whether it points to a structure or an enumeration.
     */
    private static ReferenceTypeInfo toReferenceType(UserDefinedType userDefinedType) {
        ReferenceTypeInfoImpl ri = new ReferenceTypeInfoImpl();
        ri.setName(userDefinedType.getResourceId());
        if (userDefinedType.getResourceType().equals("com.vmware.vapi.structure")) {
            ri.setIsStructure(true);
        } else if (userDefinedType.getResourceType().equals("com.vmware.vapi.enumeration")) {
            ri.setIsEnumeration(true);
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug(String.format("Invalid user defined type %s", userDefinedType));
            }
            throw new RuntimeException("Invalid user defined type");
        }
        return ri;
    }

    /**
     * Maps each builtin metamodel type to a PrimitiveTypeInfoImpl carrying both a display name
     * constant and the matching PrimitiveType value; DYNAMIC_STRUCTURE is the one case whose names
     * differ, becoming structure / STRUCTURE.
     */
    private static PrimitiveTypeInfo toPrimitiveType(Type.BuiltinType primitiveType) {
        PrimitiveTypeInfoImpl pi = new PrimitiveTypeInfoImpl();
        switch (primitiveType.getEnumValue()) {
            case ANY_ERROR: {
                pi.setName(PRIMITIVE_ANY_ERROR);
                pi.setType(PrimitiveType.ANY_ERROR);
            }
            break;
            case BINARY: {
                pi.setName(PRIMITIVE_BINARY);
                pi.setType(PrimitiveType.BINARY);
            }
            break;
            case BOOLEAN: {
                pi.setName(PRIMITIVE_BOOLEAN);
                pi.setType(PrimitiveType.BOOLEAN);
            }
            break;
            case DATE_TIME: {
                pi.setName(PRIMITIVE_DATETIME);
                pi.setType(PrimitiveType.DATETIME);
            }
            break;
            case DOUBLE: {
                pi.setName(PRIMITIVE_DOUBLE);
                pi.setType(PrimitiveType.DOUBLE);
            }
            break;
            case ID: {
                pi.setName(PRIMITIVE_ID);
                pi.setType(PrimitiveType.ID);
            }
            break;
            case LONG: {
                pi.setName(PRIMITIVE_LONG);
                pi.setType(PrimitiveType.LONG);
            }
            break;
            case OPAQUE: {
                pi.setName(PRIMITIVE_OPAQUE);
                pi.setType(PrimitiveType.OPAQUE);
            }
            break;
            case SECRET: {
                pi.setName(PRIMITIVE_SECRET);
                pi.setType(PrimitiveType.SECRET);
            }
            break;
            case STRING: {
                pi.setName(PRIMITIVE_STRING);
                pi.setType(PrimitiveType.STRING);
            }
            break;
            case DYNAMIC_STRUCTURE: {
                pi.setName(PRIMITIVE_STRUCTURE);
                pi.setType(PrimitiveType.STRUCTURE);
            }
            break;
            case URI: {
                pi.setName(PRIMITIVE_URI);
                pi.setType(PrimitiveType.URI);
            }
            break;
            case VOID: {
                pi.setName(PRIMITIVE_VOID);
                pi.setType(PrimitiveType.VOID);
            }
            break;
            // There is no break here, so an _UNKNOWN builtin is logged and then falls through into
            // default, which throws like any other unsupported type.
            case _UNKNOWN: {
                logger.debug("_UNKNOWN value for primitive type detected");
            }
            default: {
                throw new RuntimeException("Unsupported primitive type: " + primitiveType);
            }
        }
        return pi;
    }

}
