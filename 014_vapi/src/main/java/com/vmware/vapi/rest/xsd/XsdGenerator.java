/*
 * Turns a list of component metadata into a set of XML Schema documents: one per service, one per
 * package that has structures and is not shadowed by a same-named service, and one shared base
 * schema that holds the Opaque, error, primitive-array and primitive-map-entry types. Each schema
 * is streamed with a StAX writer into a string, re-indented through a Transformer, and written
 * into the writer of a PackageMappingDetails, which also carries the name, XML namespace and file
 * name. Cross-schema references rely on a package-to-prefix map built per schema; each mapped
 * package gets a namespace declaration, and each whose namespace differs from the target also gets
 * an import. Array and map-entry wrapper types are written into the schema that owns the innermost
 * element type, which is where the prefixes built by getTypeName point. The namespace converter
 * and metadata helper must be set before generate is called.
 */
package com.vmware.vapi.rest.xsd;

import com.vmware.vapi.bindings.convert.impl.JavaBeanAdapter;
import com.vmware.vapi.data.DataType;
import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.GenericTypeInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.PackageInfo;
import com.vmware.vapi.metadata.PrimitiveType;
import com.vmware.vapi.metadata.PrimitiveTypeInfo;
import com.vmware.vapi.metadata.ReferenceTypeInfo;
import com.vmware.vapi.metadata.ServiceInfo;
import com.vmware.vapi.metadata.StructureInfo;
import com.vmware.vapi.metadata.TypeInfo;
import com.vmware.vapi.metadata.data.impl.FieldInfoImpl;
import com.vmware.vapi.rest.PackageMappingDetails;
import com.vmware.vapi.rest.convert.impl.TypeDataCache;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.NamespaceConverter;
import com.vmware.vapi.rest.util.MetadataHelper;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.AntPathMatcher;
import org.springframework.util.PathMatcher;

/**
 * This class implements the XSD generation logic.
 */
@SuppressWarnings("deprecation")
public class XsdGenerator {

    private static final Logger LOGGER = Logger.get(XsdGenerator.class);
    /** Default error type name. */
    private static final String ERROR_TYPE = "ErrorType";
    /** Indent size. */
    private static final int INDENT = 2;
    /** Map entry element name format. */
    private static final String MAP_ENTRY_FORMAT = "%s-%s-Entry";
    /** Map array element name format. */
    private static final String MAP_ARRAY_FORMAT = "%s-%s-Entry-Array";
    /** Map entry name suffix. */
    private static final String MAP_ENTRY_SUFFIX = "-map_entry";
    /** Map name pattern. */
    private static final String MAP_NAME_PATTERN = "{key}-{value}" + MAP_ENTRY_SUFFIX;
    /** Opaque name constant. */
    private static final String OPAQUE = "Opaque";
    /** REFERENCE_TYPE name constant. */
    private static final String REFERENCE_TYPE = "ReferenceType";

    /** NS_PREFIX. */
    private static final String NS_PREFIX = "ns";
    /** REST_NAMESPACE_PREFIX. */
    private static final String REST_NAMESPACE_PREFIX = "rest";
    /** XML_VERSION_NUMBER. */
    private static final String XML_VERSION_NUMBER = "1.0";
    /** VERSION. */
    private static final String VERSION = "version";
    /** TARGET_NAMESPACE. */
    private static final String TARGET_NAMESPACE = "targetNamespace";
    /** REST_PACKAGE. */
    private static final String REST_PACKAGE = "com.vmware.vapi.rest";
    /** DOC_METHOD_INPUT. */
    private static final String DOC_METHOD_INPUT = "Input type of method %s.";
    /** DOC_METHOD_RESULT. */
    private static final String DOC_METHOD_RESULT = "Result type of method %s.";
    /** XSD_NAMESPACE. */
    static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";
    /** ROOT_TAG. */
    private static final String ROOT_TAG = "schema";
    /** DEFAULT_PREFIX. */
    private static final String DEFAULT_PREFIX = "xs";
    /** TNS. */
    private static final String TNS = "tns";
    /** ARRAY_SUFFIX. */
    private static final String ARRAY_SUFFIX = "-Array";
    /** REST_PACKAGE_BASE. */
    private static final String REST_PACKAGE_BASE = "com.vmware.vapi.rest.base";
    /** REST_BASE_NAMESPACE_PREFIX. */
    private static final String REST_BASE_NAMESPACE_PREFIX = "base";
    /** PROGRESS_TYPE. */
    private static final String PROGRESS_TYPE = "Progress";
    /** PROGRESS_TYPE_FULL_NAME. */
    private static final String PROGRESS_TYPE_FULL_NAME = "com.vmware.vapi.std.progress";
    /**
     * Maps each primitive data type to the type name used in schemas: INTEGER becomes long, SECRET
     * is written as a plain string, and DYNAMIC_STRUCTURE maps to the name of the Opaque complex
     * type. Data types absent from this table, such as STRUCTURE or LIST, make
     * primitiveDataTypeToXsdTypeName return null.
     */
    private static Map<DataType, String>  dataTypeToStringMap;

    static {
        dataTypeToStringMap = new HashMap<>();
        dataTypeToStringMap.put(DataType.BLOB, "base64Binary");
        dataTypeToStringMap.put(DataType.BOOLEAN, "boolean");
        dataTypeToStringMap.put(DataType.DOUBLE, "double");
        dataTypeToStringMap.put(DataType.INTEGER, "long");
        dataTypeToStringMap.put(DataType.SECRET, "string");
        dataTypeToStringMap.put(DataType.STRING, "string");
        dataTypeToStringMap.put(DataType.DYNAMIC_STRUCTURE, OPAQUE);
    }

    /**
     * Used by getClassPackageName and getDisplayClassName to split map-entry class names of the
     * form {key}-{value}-map_entry into their key and value parts.
     */
    private PathMatcher matcher = new AntPathMatcher();
    /**
     * Converts a package or service identifier into its XML namespace. Every target namespace,
     * xmlns declaration and import goes through it, so two identifiers that convert to the same
     * namespace are treated as one by writeImportStatements.
     */
    private NamespaceConverter namespaceConverter;
    /**
     * Decides which operations need input and result wrapper types and what those types are
     * called. getServiceElementsList and writeInputOutputTypes both ask it, so global element
     * names and complex type names agree.
     */
    private MetadataHelper helper;

    /**
     * Generates XSD files for the services and packages of the given
     * products.
     *
     * @param products
     *            for which XSDs should be generated.
     * @return the mapping details for the generated XSD files.
     * @throws IOException
     *             if an error occurs.
     * @throws XMLStreamException
     *             if an error occurs.
     * @throws TransformerException
     *             if formatting the XSD fails.
     */
    public List<PackageMappingDetails> generate(List<ComponentInfo> products)
            throws IOException, XMLStreamException, TransformerException {

        LOGGER.info("Generating xsd started...");
        // Service schemas come first. This list is an ArrayList, so the package entries and the
        // base entry can be appended to it.
        List<PackageMappingDetails> result = generateServicesXsds(products);
        result.addAll(generatePackagesXsds(products));
        // The base schema is always produced, even for an empty product list, because the other
        // schemas reference base:Opaque and the primitive array wrappers defined in it.
        result.add(generateGenericsSchema(products));
        LOGGER.info("End xsd generation - {0}.", result);
        return result;
    }

    /**
     * Sets the namespaceConverter.
     *
     * @param namespaceConverter
     *            the namespaceConverter to use.
     */
    @Required
    public void setNamespaceConverter(NamespaceConverter namespaceConverter) {
        // Required before generate; every schema namespace and import location is derived through
        // this converter.
        this.namespaceConverter = namespaceConverter;
    }

    /**
     * Sets the metadata helper.
     *
     * @param metadataHelper
     *            MetadataHelper to be used.
     */
    @Required
    public void setMetadataHelper(MetadataHelper metadataHelper) {
        this.helper = metadataHelper;
    }

    private List<PackageMappingDetails> generateServicesXsds(List<ComponentInfo> products)
            throws IOException, XMLStreamException, TransformerException {
        List<PackageMappingDetails> result = new ArrayList<>();
        for (ComponentInfo productInfo : products) {
            for (PackageInfo packageInfo : productInfo.getPackages()) {
                for (ServiceInfo serviceInfo : packageInfo.getServices()) {
                    // The service identifier is used as the mapping name, as the namespace source
                    // and as the file name, e.g. an identifier a.b.Svc gives the file a.b.Svc.xsd.
                    String serviceName = serviceInfo.getIdentifier();
                    LOGGER.debug("Generating XSD for service {0}.", serviceName);
                    PackageMappingDetails mappingDetails = new PackageMappingDetails(
                            serviceName,
                            namespaceConverter.convertToXmlNamespace(serviceName),
                            getXsdFileName(
                                    serviceName));
                    // The fields of every product are passed, not only this service's, because an
                    // array or map wrapper is written into whichever schema owns its element type,
                    // regardless of which structure uses it.
                    String theXsd = generateXsdForService(serviceInfo, getAllFields(products), products);
                    // Formatting re-parses the streamed output, so a malformed document fails here
                    // with a TransformerException before anything is written to the mapping's
                    // writer.
                    String formatedXsd = formatXml(theXsd, INDENT);
                    mappingDetails.getXsdWriter().write(formatedXsd);
                    result.add(mappingDetails);
                    LOGGER.debug("XSD for {0} generated.", serviceName);
                }
            }
        }
        return result;
    }

    private List<PackageMappingDetails> generatePackagesXsds(List<ComponentInfo> products)
            throws IOException, TransformerException, XMLStreamException {
        List<PackageMappingDetails> result = new LinkedList<>();
        for (ComponentInfo productInfo : products) {
            for (PackageInfo packageInfo : productInfo.getPackages()) {
                // Packages without structures produce no schema, no file and no mapping entry.
                if (packageInfo.getStructures().isEmpty()) {
                    LOGGER.debug("Package {0} is empty.", packageInfo.getIdentifier());
                    continue;
                }
                // A package whose identifier equals a service identifier would get the same file
                // name and namespace. Its structures are written into that service's schema by
                // writeStructuresFromPackagesWithTheSameName instead.
                if (packageIdentifierDuplicatedByService(packageInfo.getIdentifier(), products)) {
                    LOGGER.trace("Package {0} is duplicated by service.", packageInfo.getIdentifier());
                    continue;
                }
                String packageName = packageInfo.getIdentifier();
                LOGGER.debug("Generating XSD for package: {0}", packageName);
                PackageMappingDetails mappingDetails = new PackageMappingDetails(
                        packageName,
                        namespaceConverter.convertToXmlNamespace(packageName),
                        getXsdFileName(
                                packageName));
                // As with services, the fields of all products are passed so that arrays and maps
                // of this package's structures are defined here.
                String generateXsdForService = generateXsdForPackage(packageInfo, getAllFields(products));
                String formatedXsd = formatXml(generateXsdForService, INDENT);
                mappingDetails.getXsdWriter().write(formatedXsd);
                result.add(mappingDetails);
                LOGGER.debug("Generating XSD for package: {0}", packageName);
            }
        }
        return result;
    }

    private PackageMappingDetails generateGenericsSchema(List<ComponentInfo> products) throws TransformerException,
            IOException, XMLStreamException {
        // The base schema uses the fixed base package as its name, as the source of its namespace
        // and as its file name.
        PackageMappingDetails result = new PackageMappingDetails(
                REST_PACKAGE_BASE,
                namespaceConverter.convertToXmlNamespace(REST_PACKAGE_BASE),
                getXsdFileName(REST_PACKAGE_BASE));
        String generateXsdForService = generateXsdForGenerics(products);
        String formatedXsd = formatXml(generateXsdForService, INDENT);
        result.getXsdWriter().write(formatedXsd);
        return result;
    }

    private String generateXsdForGenerics(List<ComponentInfo> products) throws XMLStreamException {
        XMLOutputFactory factory = XMLOutputFactory.newInstance();
        StringWriter stringWriter = new StringWriter();
        XMLStreamWriter writer = factory.createXMLStreamWriter(stringWriter);
        // setPrefix only binds xs for the element names the writer emits; writeNamespace on the
        // root is what puts the declaration into the output, so both calls are needed.
        writer.setPrefix(DEFAULT_PREFIX, XSD_NAMESPACE);
        writer.writeStartDocument();
        writer.writeStartElement(XSD_NAMESPACE, ROOT_TAG);
        writer.writeNamespace(DEFAULT_PREFIX, XSD_NAMESPACE);

        // Here the base package itself is bound to tns and the rest package to rest. The base
        // prefix is never declared in this schema, which is why getTypeName switches to tns when
        // isGenericScheme is set.
        Map<String, String> namespaces = new HashMap<>();
        namespaces.put(REST_PACKAGE_BASE, TNS);
        namespaces.put(REST_PACKAGE, "rest");
        // Namespace declarations and root attributes must come before the first child element, the
        // imports, because the StAX writer closes the start tag once content begins.
        writeSchemaReferences(writer, namespaces);
        String targetNamespace = namespaceConverter.convertToXmlNamespace(REST_PACKAGE_BASE);
        writer.writeAttribute(TARGET_NAMESPACE, targetNamespace);
        writer.writeAttribute(VERSION, XML_VERSION_NUMBER);
        writeImportStatements(writer, targetNamespace, namespaces);

        List<FieldInfo> allFields = getAllFields(products);
        // Write all types in the targetNamespace
        writeAnyType(writer);
        // ErrorType and its global Error element live in the base schema; the value element is
        // typed tns:Opaque, which resolves because tns is bound to the base namespace in this
        // document and writeAnyType has just defined Opaque.
        writeErrorType(writer);
        // With the base package as the current path, only list fields whose innermost element is
        // primitive pass innerTypeIsInCurrentPackage, so this emits wrappers such as long-Array
        // that other schemas reference as base:long-Array.
        writeArrayTypes(writer, allFields, REST_PACKAGE_BASE);
        // The true flag makes array-typed values inside these map entries reference tns instead of
        // the base prefix, since base is not declared here.
        writeMapTypes(writer, allFields, REST_PACKAGE_BASE, namespaces, true);

        // Closes the schema root; writeEndDocument then closes any element that is still open.
        writer.writeEndElement();
        writer.writeEndDocument();
        return stringWriter.toString();
    }

    private String generateXsdForPackage(PackageInfo packageInfo, List<FieldInfo> productFields)
            throws XMLStreamException {
        XMLOutputFactory factory = XMLOutputFactory.newInstance();
        StringWriter stringWriter = new StringWriter();
        XMLStreamWriter writer = factory.createXMLStreamWriter(stringWriter);
        writer.setPrefix(DEFAULT_PREFIX, XSD_NAMESPACE);
        writer.writeStartDocument();
        writer.writeStartElement(XSD_NAMESPACE, ROOT_TAG);
        writer.writeNamespace(DEFAULT_PREFIX, XSD_NAMESPACE);

        String targetNamespace = namespaceConverter.convertToXmlNamespace(packageInfo.getIdentifier());
        writer.writeAttribute(TARGET_NAMESPACE, targetNamespace);
        writer.writeAttribute(VERSION, XML_VERSION_NUMBER);

        // Prefixes are collected from the fields of this package's structures, with the package
        // itself mapped to tns, so every other package those fields reference gets an nsN prefix
        // and an import.
        Map<String, String> packageToPrefixMap = collectNamespaces(getFieldsInThePackage(packageInfo),
                packageInfo.getIdentifier());
        writeSchemaReferences(writer, packageToPrefixMap);
        writeImportStatements(writer, targetNamespace, packageToPrefixMap);

        // Write all types in the targetNamespace
        writeStructures(writer, packageToPrefixMap, packageInfo.getStructures(), false);

        // Array and map wrappers are emitted for any field of any product whose innermost element
        // type is a structure in this package, e.g. a service parameter typed as a list of this
        // package's Foo yields Foo-Array here.
        writeArrayTypes(writer, productFields, packageInfo.getIdentifier());
        writeMapTypes(writer, productFields, packageInfo.getIdentifier(), packageToPrefixMap, false);

        writer.writeEndElement();
        writer.writeEndDocument();
        return stringWriter.toString();
    }

    private void writeMapTypes(XMLStreamWriter writer, List<FieldInfo> productFields,
            String currentPath, Map<String, String> packageToPrefixMap, boolean isGenericScheme)
            throws XMLStreamException {
        // Shared across all fields so each map entry type name is emitted only once per schema,
        // however many fields use the same map.
        Set<String> currentMapTypes = new HashSet<>();
        for (FieldInfo fieldInfo : productFields) {
            TypeInfo type = fieldInfo.getType();
            String identifierType = fieldInfo.getIdentifierType();
            // The field's own type is checked first, with its identifier type; then every type
            // along its nesting chain is checked with no identifier type, so maps nested in lists
            // or used as map values also get entry types.
            writeMapTypeIfNeeded(writer, currentPath, packageToPrefixMap, currentMapTypes, type, identifierType,
                    isGenericScheme);
            List<TypeInfo> innerTypes = getInnerTypeInfosReqursively(type);
            for (TypeInfo innerTypeInfo : innerTypes) {
                writeMapTypeIfNeeded(writer, currentPath, packageToPrefixMap, currentMapTypes, innerTypeInfo, null,
                        isGenericScheme);
            }
        }
    }

    private void writeMapTypeIfNeeded(XMLStreamWriter writer, String currentPath,
            Map<String, String> packageToPrefixMap, Set<String> currentMapTypes, TypeInfo type,
            String identifierType, boolean isGenericScheme) throws XMLStreamException {
        // An entry type is written only in the schema owning the innermost value type, which
        // mirrors getClassPackageName placing a map-entry name in the package of its value type.
        if (innerTypeIsInCurrentPackage(type, currentPath) && isMap(type)) {
            GenericTypeInfo genericType = (GenericTypeInfo) type;
            // Each map entry type is written only once per schema.
            String typeName = getMapName(genericType);
            if (!currentMapTypes.contains(typeName)) {
                currentMapTypes.add(typeName);
                // Synthetic key and value fields describe the entry; both carry the identifier
                // type given by the caller, which is null for nested maps.
                FieldInfoImpl keyFieldInfo = new FieldInfoImpl();
                keyFieldInfo.setFieldName("key");
                keyFieldInfo.setIdentifierType(identifierType);
                keyFieldInfo.setType(getMapKeyType(genericType));
                FieldInfoImpl valueFieldInfo = new FieldInfoImpl();
                valueFieldInfo.setFieldName("value");
                valueFieldInfo.setIdentifierType(identifierType);
                valueFieldInfo.setType(getMapValueType(genericType));
                List<FieldInfo> fields = Arrays.asList(keyFieldInfo, valueFieldInfo);
                // The doc string is null, so the entry type gets no annotation.
                writeComplexType(
                        writer,
                        packageToPrefixMap,
                        typeName,
                        fields,
                        null,
                        isGenericScheme);
                // Also emits the list wrapper for the entry, e.g. an entry named K-Foo-Entry gives
                // K-Foo-Entry-Array whose items are tns:K-Foo-Entry; getTypeName points map-typed
                // fields at that wrapper.
                writeArrayType(writer, typeName, true, false);
            }
        }
    }

    /**
     * Collects every type nested below a generic type, outermost first, following the map value
     * for maps and the element type otherwise; map keys are not followed. E.g. a list of optional
     * Foo yields optional Foo, then Foo.
     */
    private List<TypeInfo> getInnerTypeInfosReqursively(TypeInfo type) {
        List<TypeInfo> result = new LinkedList<>();
        if (type instanceof GenericTypeInfo) {
            GenericTypeInfo genericType = (GenericTypeInfo) type;
            TypeInfo innerElement;
            if (genericType.isMap()) {
                innerElement = genericType.getMapValueType();
            } else {
                innerElement = genericType.getElementType();
            }
            result.add(innerElement);
            result.addAll(getInnerTypeInfosReqursively(innerElement));
        }
        return result;
    }

    private void writeStructures(XMLStreamWriter writer, Map<String, String> packageToPrefixMap,
            Set<StructureInfo> structures, boolean isGenericScheme) throws XMLStreamException {
        // Each structure becomes a complex type named after the last dotted segment of its
        // identifier, passed through underscoreToCamelCase, and carries the structure's
        // documentation as an annotation.
        for (StructureInfo structure : structures) {
            writeComplexType(
                    writer,
                    packageToPrefixMap,
                    getDisplayClassName(structure.getIdentifier()),
                    structure.getFieldMetadata(),
                    structure.getDocumentation(),
                    isGenericScheme);
        }

        // Adds a root element for the progress structure, if present.
        writeProgressElementIfNeeded(writer, packageToPrefixMap, structures);
    }

    /**
     * Flattens the fields of every structure in the package in iteration order; the package's
     * services are not included.
     */
    private List<FieldInfo> getFieldsInThePackage(PackageInfo packageInfo) {
        List<FieldInfo> result = new LinkedList<>();
        for (StructureInfo structureInfo : packageInfo.getStructures()) {
            for (FieldInfo fieldInfo : structureInfo.getFieldMetadata()) {
                result.add(fieldInfo);
            }
        }
        return result;
    }

    private String generateXsdForService(ServiceInfo service,
            List<FieldInfo> productFields, List<ComponentInfo> products) throws XMLStreamException {
        XMLOutputFactory factory = XMLOutputFactory.newInstance();
        StringWriter stringWriter = new StringWriter();
        XMLStreamWriter writer = factory.createXMLStreamWriter(stringWriter);
        writer.setPrefix(DEFAULT_PREFIX, XSD_NAMESPACE);
        writer.writeStartDocument();
        writer.writeStartElement(XSD_NAMESPACE, ROOT_TAG);
        writer.writeNamespace(DEFAULT_PREFIX, XSD_NAMESPACE);

        String targetNamespace = namespaceConverter.convertToXmlNamespace(service.getIdentifier());
        writer.writeAttribute(TARGET_NAMESPACE, targetNamespace);
        writer.writeAttribute(VERSION, XML_VERSION_NUMBER);
        // Prefixes come from operation parameters, return values and the service's own structures,
        // with the service identifier mapped to tns.
        Map<String, String> packageToPrefixMap = collectNamespaces(
                getFieldsInTheService(service),
                service.getIdentifier());
        writeSchemaReferences(writer, packageToPrefixMap);
        writeImportStatements(writer, targetNamespace, packageToPrefixMap);

        // Write all types in the targetNamespace
        writeElements(writer, service);
        // Uses the same helper names as writeElements just above, so each global element finds a
        // complex type of its own name in this schema.
        writeInputOutputTypes(writer, service, packageToPrefixMap);
        // The following handles packages that have types
        // matching the service name.
        writeStructuresFromPackagesWithTheSameName(writer, packageToPrefixMap, service.getIdentifier(), products);
        // Structures nested in the service have the service identifier as their package, e.g.
        // a.b.Svc.Spec gives a.b.Svc, so references to them resolve through tns.
        writeStructures(writer, packageToPrefixMap, service.getStructures(), false);
        writeArrayTypes(writer, productFields, service.getIdentifier());
        writeMapTypes(writer, productFields, service.getIdentifier(), packageToPrefixMap, false);

        writer.writeEndElement();
        writer.writeEndDocument();
        return stringWriter.toString();
    }

    private void writeArrayTypes(XMLStreamWriter writer, List<FieldInfo> productFields, String currentPath)
            throws XMLStreamException {
        Set<String> currentArrayTypes = new HashSet<>();
        for (FieldInfo fieldInfo : productFields) {
            TypeInfo type = fieldInfo.getType();
            // Only fields whose innermost element type belongs to currentPath produce wrappers
            // here, which places each array type in the schema of its element's package.
            if (innerTypeIsInCurrentPackage(type, currentPath)) {
                LOGGER.trace("Writing array types for field: {0}", fieldInfo.getFieldName());
                // Identifier items change the item type to ReferenceType, e.g. a list of string
                // ids gives ReferenceType-Array with items rest:ReferenceType instead of
                // string-Array.
                boolean isIdentifier = TypeDataCache.isArrayElementId(fieldInfo);
                writeArrayTypesReqursively(writer, type, currentArrayTypes, isIdentifier);
            }
        }
    }

    private void writeArrayTypesReqursively(XMLStreamWriter writer, TypeInfo type, Set<String> currentArrayTypes,
            boolean isIdentifier) throws XMLStreamException {
        // Maps are skipped because their wrappers are written by writeMapTypeIfNeeded.
        DataType dataType = TypeDataCache.toDataType(type);
        if (dataType == DataType.LIST && !isMap(type)) {
            TypeInfo elementTypeInfo = getListElementType((GenericTypeInfo) type);
            DataType elementDataType = TypeDataCache.toDataType(elementTypeInfo);
            if (elementDataType == DataType.STRUCTURE || dataType == DataType.LIST) {
                String classDisplayName = getArrayElementTypeDisplayName(elementTypeInfo, isIdentifier);
                // The set keeps the same array complex type from being written twice into one
                // schema, which would be a duplicate type definition.
                if (!currentArrayTypes.contains(classDisplayName)) {
                    LOGGER.trace("writing array inner element name: {0}", classDisplayName);
                    // The item is prefixed tns when the element is a structure, opaque value or
                    // nested list defined alongside; otherwise rest is used for identifiers and xs
                    // for primitives.
                    writeArrayType(writer, classDisplayName, isInCurrentNamespace(elementTypeInfo), isIdentifier);
                    currentArrayTypes.add(classDisplayName);
                }
            }
            // Nested lists recurse, e.g. a list of lists of Foo yields Foo-Array-Array with items
            // tns:Foo-Array, then Foo-Array with items tns:Foo.
            if (elementDataType == DataType.LIST) {
                writeArrayTypesReqursively(writer, elementTypeInfo, currentArrayTypes, isIdentifier);
            }
        }
    }

    /**
     * Decides whether an array item type is defined in the schema being written. Lists and sets
     * count as local because their wrappers are written alongside; other generics defer to their
     * element type; structure and opaque primitives count as local, other primitives do not; any
     * other TypeInfo kind counts as local.
     */
    private boolean isInCurrentNamespace(TypeInfo elementTypeInfo) {
        if (elementTypeInfo instanceof GenericTypeInfo) {
            GenericTypeInfo genericTypeInfo = (GenericTypeInfo) elementTypeInfo;
            if (isList(genericTypeInfo)) {
                return true;
            } else {
                return isInCurrentNamespace(genericTypeInfo.getElementType());
            }
        } else if (elementTypeInfo instanceof PrimitiveTypeInfo) {
            PrimitiveTypeInfo pti = (PrimitiveTypeInfo) elementTypeInfo;
            return pti.getType() == PrimitiveType.STRUCTURE || pti.getType() == PrimitiveType.OPAQUE;
        } else {
            return true;
        }
    }

    /**
     * Builds the unprefixed item name for array wrappers: references use their display class name,
     * optionals are unwrapped, each list or set level appends -Array, maps use their entry name
     * plus -Array, and primitives give ReferenceType for identifiers or their schema type name.
     * Any other input throws IllegalStateException.
     */
    private String getArrayElementTypeDisplayName(TypeInfo elementTypeInfo, boolean isIdentifier) {
        if (elementTypeInfo instanceof ReferenceTypeInfo) {
            String className = TypeDataCache.getTypeName(elementTypeInfo);
            return getDisplayClassName(className);
        } else if (elementTypeInfo instanceof GenericTypeInfo) {
            GenericTypeInfo genericTypeInfo = (GenericTypeInfo) elementTypeInfo;
            if (genericTypeInfo.isOptional()) {
                return getArrayElementTypeDisplayName(genericTypeInfo.getElementType(), isIdentifier);
            } else if (isList(genericTypeInfo)) {
                return getArrayElementTypeDisplayName(genericTypeInfo.getElementType(), isIdentifier) + ARRAY_SUFFIX;
            } else if (isMap(genericTypeInfo)) {
                return getMapName(genericTypeInfo) + ARRAY_SUFFIX;
            }
        } else if (elementTypeInfo instanceof PrimitiveTypeInfo) {
            if (isIdentifier) {
                return REFERENCE_TYPE;
            } else {
                return primitiveDataTypeToXsdTypeName(
                        TypeDataCache.toDataType(elementTypeInfo));
            }
        }

        throw new IllegalStateException("Method should be called only for lists that have structs.");
    }

    private void writeArrayType(XMLStreamWriter writer, String classDisplayName, boolean inTargetNamespace,
            boolean isIdentifier) throws XMLStreamException {
        LOGGER.trace(
            "Writing array type {0}, inTargetNamespace={1}, isIdentifier={2}",
            classDisplayName, inTargetNamespace, isIdentifier);
        // The wrapper is named classDisplayName plus -Array and holds an unbounded, optional and
        // nillable sequence of array-item elements.
        writer.writeStartElement(XSD_NAMESPACE, "complexType");
        writer.writeAttribute("name", String.format("%s%s", classDisplayName, ARRAY_SUFFIX));
        writer.writeStartElement(XSD_NAMESPACE, "sequence");

        writer.writeStartElement(XSD_NAMESPACE, "element");
        writer.writeAttribute("maxOccurs", "unbounded");
        writer.writeAttribute("minOccurs", "0");
        writer.writeAttribute("nillable", "true");
        writer.writeAttribute("name", "array-item");
        // tns takes precedence over the identifier case, so an identifier item that is defined
        // locally is still prefixed tns.
        if (inTargetNamespace) {
            writer.writeAttribute("type", doPrefix(TNS, classDisplayName));
        } else if (isIdentifier) {
            writer.writeAttribute("type", doPrefix(REST_NAMESPACE_PREFIX, classDisplayName));
        } else {
            writer.writeAttribute("type", doPrefix(DEFAULT_PREFIX, classDisplayName));
        }
        writer.writeEndElement();

        writer.writeEndElement();
        writer.writeEndElement();
    }

    private void writeInputOutputTypes(XMLStreamWriter writer, ServiceInfo service,
            Map<String, String> packageToPrefixMap) throws XMLStreamException {
        for (OperationInfo methodInfo : service.getOperations()) {
            // The camel-cased operation name is used only inside the documentation text.
            String methodNameCamelCase = JavaBeanAdapter.underscoreToCamelCase(methodInfo.getIdentifier());
            if (helper.requireInputType(methodInfo)) {
                String inputTypeName = helper.getInputName(methodInfo);
                // The input wrapper holds every parameter of the operation as a field.
                List<FieldInfo> fields = methodInfo.getParameters();
                String docString = String.format(DOC_METHOD_INPUT, methodNameCamelCase);
                writeComplexType(writer, packageToPrefixMap, inputTypeName, fields, docString, false);
            }
            if (helper.requireReturnType(methodInfo)) {
                String outputTypeName = helper.getResultName(methodInfo);
                String docStringOutputTypeName = String.format(DOC_METHOD_RESULT, methodNameCamelCase);
                // The result wrapper has a single field taken from the return value; if that
                // field's name is null, writeFields names the element value.
                writeComplexType(
                        writer,
                        packageToPrefixMap,
                        outputTypeName,
                        Collections.singletonList(methodInfo.getReturnValue()),
                        docStringOutputTypeName, false);
            }
        }
    }

    /**
     * Declares a global element for every wrapper type, with element and type sharing the
     * helper-provided name, e.g. a result name R gives an element R of type tns:R.
     */
    private void writeElements(XMLStreamWriter writer, ServiceInfo service) throws XMLStreamException {
        List<String> elements = getServiceElementsList(service);
        for (String element : elements) {
            writer.writeStartElement(XSD_NAMESPACE, "element");
            writer.writeAttribute("name", element);
            writer.writeAttribute("type", doPrefix(TNS, element));
            writer.writeEndElement();
        }
    }

    /**
     * Binds each prefix to the namespace of its package on the currently open start tag, including
     * tns for the schema's own identifier, so it must run before any child element is written.
     */
    private void writeSchemaReferences(XMLStreamWriter writer, Map<String, String> packageToPrefixMap)
            throws XMLStreamException {
        for (String packageName : packageToPrefixMap.keySet()) {
            String prefix = packageToPrefixMap.get(packageName);
            writer.writeNamespace(prefix, namespaceConverter.convertToXmlNamespace(packageName));
        }
    }

    /**
     * Imports every mapped package whose namespace differs from the target, with schemaLocation
     * set to the file name getXsdFileName gives that package, so the schema files are expected to
     * sit side by side.
     */
    private void writeImportStatements(XMLStreamWriter writer, String targetNamespace,
            Map<String, String> packageToPrefixMap) throws XMLStreamException {
        for (String packageName : packageToPrefixMap.keySet()) {
            String xmlNamespace = namespaceConverter.convertToXmlNamespace(packageName);
            if (!xmlNamespace.equals(targetNamespace)) {
                writer.writeStartElement(XSD_NAMESPACE, "import");
                writer.writeAttribute("namespace", xmlNamespace);
                writer.writeAttribute("schemaLocation", getXsdFileName(packageName));
                writer.writeEndElement();
            }
        }
    }

    /**
     * Uses xs:all, so each field element appears at most once and in any order; documentation,
     * when present, is written before the all group, where XSD requires an annotation to be.
     */
    private void writeComplexType(XMLStreamWriter writer, Map<String, String> packageToPrefixMap, String typeName,
            List<FieldInfo> fields, String docString, boolean isGenericScheme) throws XMLStreamException {
        LOGGER.trace("Writing complex structure {0}", typeName);
        writer.writeStartElement(XSD_NAMESPACE, "complexType");
        writer.writeAttribute("name", typeName);
        addDocumentation(writer, docString);
        writer.writeStartElement(XSD_NAMESPACE, "all");
        writeFields(writer, fields, packageToPrefixMap, isGenericScheme);
        writer.writeEndElement();
        writer.writeEndElement();
    }

    /**
     * Lists the result name before the input name for each operation. The capacity is only a hint,
     * since an operation can contribute zero, one or two names.
     */
    private List<String> getServiceElementsList(ServiceInfo service) {
        List<String> result = new ArrayList<>(service.getOperations().size());
        for (OperationInfo methodInfo : service.getOperations()) {
            if (helper.requireReturnType(methodInfo)) {
                String resultTypeName = helper.getResultName(methodInfo);
                result.add(resultTypeName);
            }
            if (helper.requireInputType(methodInfo)) {
                String inputTypeName = helper.getInputName(methodInfo);
                result.add(inputTypeName);
            }
        }
        return result;
    }

    private Map<String, String> collectNamespaces(List<FieldInfo> fields, String identifier) {
        Map<String, String> result = new HashMap<>();
        // The rest and base packages always get fixed prefixes and the schema's own identifier
        // gets tns; being added first, they are never given an nsN prefix below.
        result.put(REST_PACKAGE, REST_NAMESPACE_PREFIX);
        result.put(REST_PACKAGE_BASE, REST_BASE_NAMESPACE_PREFIX);
        result.put(identifier, TNS);
        // Counter for generated prefixes, so newly seen packages get ns0, ns1 and so on in field
        // order.
        int namespaceIndex = 0;
        for (FieldInfo fieldInfo : fields) {
            TypeInfo typeInfo = fieldInfo.getType();
            DataType dataType = TypeDataCache.toDataType(typeInfo);
            String className = null;
            // Only direct structure or error types and lists whose innermost element is a
            // structure contribute a package; other field types contribute nothing here.
            if (dataType == DataType.STRUCTURE || dataType == DataType.ERROR) {
                className = TypeDataCache.getTypeName(typeInfo);
            } else if (dataType == DataType.LIST && isListElementStructure(typeInfo)) {
                TypeInfo elementTypeInfo = getListElementType((GenericTypeInfo) typeInfo);
                className = TypeDataCache.getTypeName(elementTypeInfo);
            }
            if (className != null) {
                String structurePackageName = getClassPackageName(className);
                // A package keeps the first prefix it gets, e.g. fields typed a.X, b.Y and a.Z
                // give a mapped to ns0 and b mapped to ns1.
                if (!result.containsKey(structurePackageName)) {
                    result.put(structurePackageName, NS_PREFIX + namespaceIndex++);
                }
            }
        }
        return result;
    }

    /**
     * Adds each operation's parameters and then its return value, followed by the fields of the
     * service's own structures.
     */
    private List<FieldInfo> getFieldsInTheService(ServiceInfo service) {
        List<FieldInfo> result = new LinkedList<>();
        for (OperationInfo methodInfo : service.getOperations()) {
            for (FieldInfo fieldInfo : methodInfo.getParameters()) {
                result.add(fieldInfo);
            }
            result.add(methodInfo.getReturnValue());
        }
        for (StructureInfo structureInfo : service.getStructures()) {
            for (FieldInfo fieldInfo : structureInfo.getFieldMetadata()) {
                result.add(fieldInfo);
            }
        }
        return result;
    }

    /**
     * Returns the part before the last dot, e.g. a.b.Foo gives a.b; names without a dot fall into
     * the base package. Map-entry names are resolved through their value part, recursively when
     * the value is itself a map entry.
     */
    String getClassPackageName(String className) {
        if (className.endsWith(MAP_ENTRY_SUFFIX)) {
            // Map entries take the package of their value type.
            Map<String, String> variables = matcher.extractUriTemplateVariables(MAP_NAME_PATTERN, className);
            String valueClassName = variables.get("value");
            // E.g. string-a.b.Foo-map_entry splits into key string and value a.b.Foo, so the entry
            // belongs to package a.b.
            return getClassPackageName(valueClassName);
        }
        int index = className.lastIndexOf(".");
        if (index != -1) {
            return className.substring(0, index);
        }
        return REST_PACKAGE_BASE;
    }

    /**
     * Schema files are named after the identifier plus .xsd, and imports use the same rule to
     * locate each other.
     */
    private String getXsdFileName(String name) {
        return name + ".xsd";
    }

    private void writeFields(XMLStreamWriter writer, List<FieldInfo> fields, Map<String, String> packageToPrefixMap,
            boolean isGenericScheme) throws XMLStreamException {
        for (FieldInfo fieldInfo : fields) {
            // A null field name is written as value.
            String fieldName = fieldInfo.getFieldName() == null ? "value" : fieldInfo.getFieldName();
            LOGGER.trace("Writing field: {0}", fieldName);
            // For list, set and map fields writeField itself appends -array to the name.
            writeField(writer, packageToPrefixMap, fieldInfo, fieldName, isGenericScheme);
            if (isOpaque(fieldInfo.getType())) {
                // Opaque fields are also written in the array-item notation.
                writeField(writer, packageToPrefixMap, fieldInfo, fieldName + "-array", isGenericScheme);
            }
        }
    }

    /**
     * Builds the type attribute value for a field; with shouldPrefix false it gives bare names,
     * which getMapName uses. isArray is set when the type is a list element, which changes where
     * primitives and identifiers are looked up.
     */
    private String getTypeName(Map<String, String> packageToPrefix, boolean isIdentifier, TypeInfo type,
            boolean isArray, boolean shouldPrefix, boolean isInGenericScheme) {
        if (isOpaque(type)) {
            return prefixIfNeeded(REST_BASE_NAMESPACE_PREFIX, OPAQUE, shouldPrefix);
        }

        DataType dataType = TypeDataCache.toDataType(type);
        // Lists unwrap optionals, recurse on their element with isArray set and append one -Array,
        // e.g. a list of long gives base:long-Array, matching the wrapper defined in the base
        // schema.
        if (dataType == DataType.LIST && !isMap(type)) {
            TypeInfo elementTypeInfo = getListElementType((GenericTypeInfo) type);
            String elementTypeName = getTypeName(
                    packageToPrefix,
                    isIdentifier,
                    elementTypeInfo,
                    true,
                    shouldPrefix, isInGenericScheme);
            return String.format("%s%s", elementTypeName, ARRAY_SUFFIX);
        } else if (dataType == DataType.STRUCTURE || dataType == DataType.ERROR || isMap(type)) {
            if (isMap(type)) {
                String className = TypeDataCache.getTypeName(type);
                // A map-entry class name resolves to the package of its value type, so the prefix
                // matches the schema where writeMapTypeIfNeeded put the entry wrapper.
                String packageName = getClassPackageName(className);
                String prefix = packageToPrefix.get(packageName);
                return prefixIfNeeded(prefix,
                        getMapName((GenericTypeInfo) type) + ARRAY_SUFFIX, shouldPrefix);
            }
            String className = TypeDataCache.getTypeName(type);
            String packageName = getClassPackageName(className);
            String prefix = packageToPrefix.get(packageName);
            return prefixIfNeeded(prefix, getDisplayClassName(className), shouldPrefix);
        } else {
            if (isIdentifier) {
                // A single identifier references rest:ReferenceType directly.
                if (!isArray) {
                    return prefixIfNeeded(
                            REST_NAMESPACE_PREFIX, REFERENCE_TYPE, shouldPrefix);
                } else {
                    // Identifier array items point at the base schema, or at tns when the base
                    // schema itself is being written.
                    return prefixIfNeeded(isInGenericScheme ? TNS : REST_BASE_NAMESPACE_PREFIX, REFERENCE_TYPE,
                            shouldPrefix);
                }
            } else {
                // Primitive array items resolve in the base schema the same way, while a single
                // primitive uses its built-in type, e.g. INTEGER gives xs:long.
                if (isArray) {
                    return prefixIfNeeded(isInGenericScheme ? TNS : REST_BASE_NAMESPACE_PREFIX,
                            primitiveDataTypeToXsdTypeName(dataType), shouldPrefix);
                } else {
                    return prefixIfNeeded(
                            DEFAULT_PREFIX,
                            primitiveDataTypeToXsdTypeName(dataType),
                            shouldPrefix);
                }
            }
        }
    }

    /**
     * Unwraps optionals until a list or set is reached and returns its element type; each
     * unwrapped element must itself be a GenericTypeInfo, or the cast fails.
     */
    private TypeInfo getListElementType(GenericTypeInfo type) {
        if (isList(type) || type.isSet()) {
            return type.getElementType();
        }
        return getListElementType((GenericTypeInfo) type.getElementType());
    }

    private void addDocumentation(XMLStreamWriter writer, String docString) throws XMLStreamException {
        // Null and empty strings are skipped, so callers can pass absent docs as null.
        if (StringUtils.isEmpty(docString)) {
            return;
        }
        writer.writeStartElement(XSD_NAMESPACE, "annotation");
        writer.writeStartElement(XSD_NAMESPACE, "documentation");
        writer.writeCharacters(docString);
        writer.writeEndElement();
        writer.writeEndElement();
    }

    private String getDisplayFieldName(String fieldName) {
        // The name goes through underscoreToCamelCase and then gets a lowercase first letter, so
        // element names always start lowercase.
        return StringUtils.uncapitalize(JavaBeanAdapter.underscoreToCamelCase(fieldName));
    }

    /**
     * Gets the XSD type names for primitive data types.
     *
     * @param dataType for which an XSD name will be returned.
     * @return the XSD mapping for the specified data type.
     */
    protected String primitiveDataTypeToXsdTypeName(DataType dataType) {
        return dataTypeToStringMap.get(dataType);
    }

    /**
     * Formats the given XML with indentation.
     *
     * @param input
     *            xml
     * @param indent
     *            number of spaces to indent
     * @return formatted xml
     * @throws TransformerException e
     */
    private String formatXml(String input, int indent) throws TransformerException {
        // The StAX output carries no whitespace, so it is re-parsed through an identity
        // Transformer to add indentation. The JDK's own factory is taken, as one found on the
        // classpath may not recognise the "indent-number" attribute.
        Source xmlInput = new StreamSource(new StringReader(input));
        StringWriter stringWriter = new StringWriter();
        StreamResult xmlOutput = new StreamResult(stringWriter);
        TransformerFactory transformerFactory = TransformerFactory.newDefaultInstance();
        // The indentation width is a factory attribute rather than an output property, so it has
        // to be set before newTransformer creates the transformer.
        transformerFactory.setAttribute("indent-number", indent);
        Transformer transformer = transformerFactory.newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(xmlInput, xmlOutput);
        // Returns the content of the same StringWriter; since omit-xml-declaration is left at its
        // default, the output starts with an XML declaration.
        return xmlOutput.getWriter().toString();
    }

    /**
     * Used for getting the type name in the generated XSDs.
     *
     * @param fullClassName
     *            Full class name. e.g. java.util.List
     * @return Display name for the class.
     */
    protected String getDisplayClassName(String fullClassName) {
        String className = fullClassName;
        if (fullClassName.endsWith(MAP_ENTRY_SUFFIX)) {
            // Map entries are named after their key and value types.
            Map<String, String> variables = matcher.extractUriTemplateVariables(MAP_NAME_PATTERN, fullClassName);
            String valueClassName = variables.get("value");
            String keyClassName = variables.get("key");
            // The key and value parts are each converted recursively and joined with
            // MAP_ARRAY_FORMAT, giving a name of the form K-V-Entry-Array.
            className = String.format(
                    MAP_ARRAY_FORMAT,
                    getDisplayClassName(keyClassName),
                    getDisplayClassName(valueClassName));
        } else {
            // Otherwise only the segment after the last dot is kept, e.g. a.b.Foo gives Foo before
            // camel-casing.
            int index = fullClassName.lastIndexOf(".");
            if (index != -1) {
                className = fullClassName.substring(index + 1);
            }
        }
        return JavaBeanAdapter.underscoreToCamelCase(className);
    }

    /**
     * Gathers the structure fields of every package, and the parameters, return values and
     * structure fields of every service, across all products. Duplicates are kept; callers skip
     * repeated wrappers through their own name sets.
     */
    private List<FieldInfo> getAllFields(List<ComponentInfo> products) {
        List<FieldInfo> result = new ArrayList<>();
        for (ComponentInfo product : products) {
            for (PackageInfo packageInfo : product.getPackages()) {
                result.addAll(getFieldsInThePackage(packageInfo));
                for (ServiceInfo serviceInfo : packageInfo.getServices()) {
                    result.addAll(getFieldsInTheService(serviceInfo));
                }
            }
        }
        return result;
    }

    /**
     * Follows map values and the element types of other generics down to the innermost type. A
     * structure reference matches when its package equals currentPath, a primitive matches only
     * the base package, and anything else never matches.
     */
    private boolean innerTypeIsInCurrentPackage(TypeInfo typeInfo, String currentPath) {
        if (typeInfo instanceof GenericTypeInfo) {
            GenericTypeInfo genericType = (GenericTypeInfo) typeInfo;
            if (genericType.isMap()) {
                return innerTypeIsInCurrentPackage(genericType.getMapValueType(), currentPath);
            } else {
                return innerTypeIsInCurrentPackage(genericType.getElementType(), currentPath);
            }
        } else if (typeInfo instanceof ReferenceTypeInfo) {
            if (((ReferenceTypeInfo) typeInfo).isStructure()) {
                String packageName = getClassPackageName(typeInfo.getName());
                return packageName.equals(currentPath);
            }
        } else if (typeInfo instanceof PrimitiveTypeInfo) {
            return REST_PACKAGE_BASE.equals(currentPath);
        }
        return false;
    }

    /**
     * True when the innermost type reached through element types is a structure reference.
     */
    private boolean isListElementStructure(TypeInfo typeInfo) {
        if (typeInfo instanceof ReferenceTypeInfo) {
            return ((ReferenceTypeInfo) typeInfo).isStructure();
        } else if (typeInfo instanceof GenericTypeInfo) {
            return isListElementStructure(((GenericTypeInfo) typeInfo).getElementType());
        }
        return false;
    }

    /**
     * Descends through element types of non-list generics, such as optionals, looking for a list
     * or set.
     */
    private boolean isTypeInfoList(TypeInfo type) {
        if (type instanceof GenericTypeInfo) {
            if (isList((GenericTypeInfo) type)) {
                return true;
            } else {
                return isTypeInfoList(((GenericTypeInfo) type).getElementType());
            }
        }
        return false;
    }

    /**
     * Opaque and structure primitives count as opaque, directly or under optionals; a list of them
     * does not, so it takes the array path instead.
     */
    private boolean isOpaque(TypeInfo type) {
        if (type instanceof PrimitiveTypeInfo) {
            PrimitiveType primitiveType = ((PrimitiveTypeInfo) type).getType();
            return (primitiveType == PrimitiveType.OPAQUE || primitiveType == PrimitiveType.STRUCTURE);
        } else if (type instanceof GenericTypeInfo) {
            GenericTypeInfo genericType = (GenericTypeInfo) type;
            if (genericType.isOptional()) {
                return isOpaque(genericType.getElementType());
            }
        }
        return false;
    }

    /**
     * Defines Opaque as mixed content with any number of elements that are not validated, since
     * processContents is skip; it is written only into the base schema.
     */
    private void writeAnyType(XMLStreamWriter writer) throws XMLStreamException {
        writer.writeStartElement(XSD_NAMESPACE, "complexType");
        writer.writeAttribute("name", OPAQUE);
        writer.writeAttribute("mixed", "true");
        writer.writeStartElement(XSD_NAMESPACE, "sequence");

        writer.writeStartElement(XSD_NAMESPACE, "any");
        writer.writeAttribute("minOccurs", "0");
        writer.writeAttribute("maxOccurs", "unbounded");
        writer.writeAttribute("processContents", "skip");
        writer.writeEndElement();

        writer.writeEndElement();
        writer.writeEndElement();
    }

    private void writeField(
            XMLStreamWriter writer,
            Map<String, String> packageToPrefixMap,
            FieldInfo fieldInfo,
            String fieldName,
            boolean isGenericScheme) throws XMLStreamException {
        writer.writeStartElement(XSD_NAMESPACE, "element");
        writer.writeAttribute("minOccurs", "0");
        // List, set and map fields get -array appended before the name is camel-cased.
        if (isTypeInfoList(fieldInfo.getType()) || isMap(fieldInfo.getType())) {
            fieldName += "-array";
        }
        writer.writeAttribute("name", getDisplayFieldName(fieldName));
        writer.writeAttribute("nillable", "true");
        // Identifier handling covers both id list items and polymorphic identifiers, switching
        // primitive types to ReferenceType.
        boolean isIdentifier = TypeDataCache.isArrayElementId(fieldInfo) || fieldInfo.isIdentifierPolymorphic();
        // isArray starts false here; getTypeName sets it itself when it recurses into list
        // elements.
        writer.writeAttribute("type", getTypeName(packageToPrefixMap, isIdentifier,
                fieldInfo.getType(), false, true, isGenericScheme));

        addDocumentation(writer, fieldInfo.getDocString());
        writer.writeEndElement();
    }

    private String doPrefix(String prefix, String name) {
        return String.format("%s:%s", prefix, name);
    }

    /**
     * Optional wrappers are unwrapped before the key type is read; the element under each optional
     * must be generic.
     */
    private TypeInfo getMapKeyType(GenericTypeInfo type) {
        if (type.isOptional()) {
            return getMapKeyType((GenericTypeInfo) type.getElementType());
        }
        return type.getMapKeyType();
    }

    /**
     * Same unwrapping as getMapKeyType, reading the value type instead.
     */
    private TypeInfo getMapValueType(GenericTypeInfo type) {
        if (type.isOptional()) {
            return getMapValueType((GenericTypeInfo) type.getElementType());
        }
        return type.getMapValueType();
    }

    /**
     * Sees through optionals, so an optional map counts as a map, while a list of maps does not.
     */
    private boolean isMap(TypeInfo type) {
        if (type instanceof GenericTypeInfo) {
            if (((GenericTypeInfo) type).isMap()) {
                return true;
            } else if (((GenericTypeInfo) type).isOptional()) {
                return isMap(((GenericTypeInfo) type).getElementType());
            }
        }
        return false;
    }

    private boolean isList(GenericTypeInfo genericTypeInfo) {
        // Sets are treated the same as lists throughout.
        return genericTypeInfo.isList() || genericTypeInfo.isSet();
    }

    /**
     * Scans every service of every product; called once for each non-empty package.
     */
    private boolean packageIdentifierDuplicatedByService(String packageIdentifier,
            List<ComponentInfo> productInfos) {
        for (ComponentInfo productInfo : productInfos) {
            for (PackageInfo packageInfo : productInfo.getPackages()) {
                for (ServiceInfo serviceInfo : packageInfo.getServices()) {
                    if (packageIdentifier.equals(serviceInfo.getIdentifier())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Writes into a service schema the structures of every package whose identifier equals the
     * service identifier, the counterpart of the skip in generatePackagesXsds. A matching package
     * in several products is written once per match.
     */
    private void writeStructuresFromPackagesWithTheSameName(XMLStreamWriter writer,
            Map<String, String> packageToPrefixMap, String identifier, List<ComponentInfo> products)
            throws XMLStreamException {
        for (ComponentInfo productInfo : products) {
            for (PackageInfo packageInfo : productInfo.getPackages()) {
                if (identifier.equals(packageInfo.getIdentifier())) {
                    LOGGER.trace(
                            "The package {0} is duplicated by service.",
                            packageInfo.getIdentifier());
                    writeStructures(writer, packageToPrefixMap, packageInfo.getStructures(), false);
                }
            }
        }
    }

    /**
     * Writes ErrorType as a sequence of an optional value typed tns:Opaque and a type string,
     * followed by a global Error element of that type; tns must be bound to the base namespace.
     */
    private void writeErrorType(XMLStreamWriter writer) throws XMLStreamException {
        writer.writeStartElement(XSD_NAMESPACE, "complexType");
        writer.writeAttribute("name", ERROR_TYPE);
        writer.writeStartElement(XSD_NAMESPACE, "sequence");

        writer.writeStartElement(XSD_NAMESPACE, "element");
        writer.writeAttribute("minOccurs", "0");
        writer.writeAttribute("name", "value");
        writer.writeAttribute("nillable", "true");
        writer.writeAttribute("type", doPrefix(TNS, OPAQUE));
        writer.writeEndElement();

        writer.writeStartElement(XSD_NAMESPACE, "element");
        writer.writeAttribute("minOccurs", "0");
        writer.writeAttribute("name", "type");
        writer.writeAttribute("nillable", "true");
        writer.writeAttribute("type", doPrefix(DEFAULT_PREFIX, "string"));
        writer.writeEndElement();

        writer.writeEndElement();
        writer.writeEndElement();

        writer.writeStartElement(XSD_NAMESPACE, "element");
        writer.writeAttribute("name", "Error");
        writer.writeAttribute("type", doPrefix(TNS, ERROR_TYPE));
        writer.writeEndElement();
    }

    /**
     * Adds a global Progress element typed tns:Progress when the set holds a structure whose
     * identifier equals PROGRESS_TYPE_FULL_NAME. The first match returns, so at most one element
     * is written per call.
     */
    private void writeProgressElementIfNeeded(XMLStreamWriter writer, Map<String, String> packageToPrefixMap,
            Set<StructureInfo> structures) throws XMLStreamException {
        for (StructureInfo structureInfo : structures) {
            if (PROGRESS_TYPE_FULL_NAME.equals(structureInfo.getIdentifier())) {
                writer.writeStartElement(XSD_NAMESPACE, "element");
                writer.writeAttribute("name", PROGRESS_TYPE);
                writer.writeAttribute("type", doPrefix(TNS, PROGRESS_TYPE));
                writer.writeEndElement();
                LOGGER.trace("Progress structure found - writing XSD element.");
                return;
            }
        }
    }

    /**
     * Names a map entry type as the key's display name, a hyphen, the capitalized bare value type
     * name and -Entry, e.g. key display name K and value Foo give K-Foo-Entry. Optional maps are
     * unwrapped first.
     */
    private String getMapName(GenericTypeInfo genericType) {
        String keyType = TypeDataCache.getTypeName(getMapKeyType(genericType));
        String keyDisplayName = getDisplayClassName(keyType);
        TypeInfo mapValueType = getMapValueType(genericType);
        boolean isList = false;
        if (mapValueType instanceof GenericTypeInfo) {
            isList = isMap(mapValueType) && isList((GenericTypeInfo) mapValueType);
        }
        // With an empty prefix map and shouldPrefix false, getTypeName returns a bare name, so the
        // missing prefixes are never used.
        Map<String, String> emptyMap = Collections.emptyMap();
        String valueDisplayName = getTypeName(
                emptyMap,
                false,
                mapValueType,
                isList,
                false, false);
        return String.format(MAP_ENTRY_FORMAT, keyDisplayName, StringUtils.capitalize(valueDisplayName));
    }

    private String prefixIfNeeded(String prefix, String displayClassName, boolean shouldPrefix) {
        // Prefixed names take the form prefix:name; with shouldPrefix false the name is returned
        // unchanged.
        return shouldPrefix ? doPrefix(prefix, displayClassName) : displayClassName;
    }
}
