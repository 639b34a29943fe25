/*
 * Walks vAPI structure and operation metadata and builds the lookup tables a REST dispatcher uses:
 * request processors per operation, response codes, error codes, response header mappings and
 * response body field paths. init first scans every structure for error codes and annotated
 * response fields, then scans every operation that has a URI template. For each such operation it
 * builds a query/header validator and a composite reader from the same recursive walk over
 * parameters and nested structures. Factories and deserializers are consumed during init, so their
 * setters must run before it; the getters expose the filled maps afterwards.
 */
package com.vmware.vapi.rest.resolve.impl;

import com.vmware.vapi.bindings.convert.impl.JavaBeanAdapter;
import com.vmware.vapi.data.DataType;
import com.vmware.vapi.internal.protocol.client.rpc.HttpRequest;
import com.vmware.vapi.metadata.AnnotationInfo;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.StructureInfo;
import com.vmware.vapi.metadata.metamodel.ElementValue;
import com.vmware.vapi.rest.convert.impl.RequestProcessor;
import com.vmware.vapi.rest.convert.impl.TypeDataCache;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.marshalling.CompositeReader;
import com.vmware.vapi.rest.marshalling.RequestReader;
import com.vmware.vapi.rest.marshalling.RequestReaderBuilderFactory;
import com.vmware.vapi.rest.route.impl.RestAnnotationUtil;
import com.vmware.vapi.rest.serialize.BodyDeserializer;
import com.vmware.vapi.rest.validation.CompositeValidator;
import com.vmware.vapi.rest.validation.RequestValidator;
import com.vmware.vapi.rest.validation.RequestValidatorBuilderFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Class to process the structures and methods. Initialize structure fields,
 * url templates and query and header params
 */
public class VerbRestInitializer {
    private static final Logger LOGGER = Logger.get(VerbRestInitializer.class);
    /**
     * Annotation names looked up on operations, structures and fields; each one picks which table
     * or reader a metadata element ends up in.
     */
    private static final String RESPONSE_ANNOTATION_NAME = "Response";
    private static final String HEADER_ANNOTATION_NAME = "Header";
    private static final String QUERY_ANNOTATION_NAME = "Query";
    private static final String BODY_ANNOTATION_NAME = "Body";
    private static final String BODY_FIELD_ANNOTATION_NAME = "BodyField";
    /**
     * Element of the verb annotation listing fixed headers that are not backed by any parameter
     * field.
     */
    private static final String HEADERS_ELEMENT = "headers";
    private static final String CODE_PROPERTY = "code";
    /**
     * Fixed header and query entries may carry a value after this separator; only the part before
     * the first separator is kept as the name.
     */
    private static final String HEADER_SEPARATOR = ":";
    private static final String QUERY_SEPARATOR = "=";
    private static final String NAME = "name";
    private static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";
    private static final String JSON_CONTENT_TYPE = "application/json";
    private static final String CONSUMES_ELEMENT_NAME = "consumes";
    /**
     * Value of the POST annotation's consumes element that selects the form-urlencoded
     * deserializer instead of the JSON one.
     */
    private static final String FORM_ENUM_VALUE = "FORM_URLENCODED";

    /**
     * Replaceable through setters; builders are taken from these factories inside init, so a later
     * change affects only operations processed afterwards.
     */
    private RequestValidatorBuilderFactory validatorFactory;
    private RequestReaderBuilderFactory readerFactory;
    /**
     * Keyed by the operation key "<service identifier>.<camel-cased operation identifier>-Input"
     * built in initMethodParams.
     */
    private final Map<String, RequestProcessor> operationProcessors;
    /**
     * Outer key is a structure identifier; the inner map goes from field name to the header name
     * declared on that field's Header annotation.
     */
    private final Map<String, Map<String, String>> responseHeaders;
    /**
     * Error structure identifier to the HTTP status code from its Response annotation; error
     * structures without that annotation are absent.
     */
    private final Map<String, Integer> errorStructures;
    private final Map<String, Integer> responses;
    /**
     * Holds "structureIdentifier.fieldName" paths of structure fields carrying a Body annotation
     * and no Header annotation.
     */
    private final Set<String> responseBodyFieldPaths;
    /**
     * Searched in list order, and the first deserializer that can read a content type wins. The
     * default is empty, so without setBodyDeserializers every lookup yields null.
     */
    private List<BodyDeserializer> bodyDeserializers;

    /**
     * Replaces the whole list; the order of the given list decides which deserializer wins when
     * several accept the same content type.
     */
    public void setBodyDeserializers(List<BodyDeserializer> deserializers) {
        this.bodyDeserializers = deserializers;
    }

    public void setReaderFactory(
            RequestReaderBuilderFactory readerFactory) {
        this.readerFactory = readerFactory;
    }

    public void setValidatorFactory(
            RequestValidatorBuilderFactory validatorFactory) {
        this.validatorFactory = validatorFactory;
    }

    /**
     * Defaults let init run without any setter call, though with no body deserializers.
     */
    public VerbRestInitializer() {
        validatorFactory = new RequestValidatorBuilderFactory();
        readerFactory = new RequestReaderBuilderFactory();
        operationProcessors = new HashMap<>();
        responseHeaders = new HashMap<>();
        errorStructures = new HashMap<>();
        responses = new HashMap<>();
        responseBodyFieldPaths = new HashSet<>();
        bodyDeserializers = new ArrayList<>();
    }


    /**
     * Returns the live map rather than a copy, so entries added by init show through and callers
     * can modify it.
     */
    public Map<String, Map<String, String>> getResponseHeaders() {
        return this.responseHeaders;
    }

    public Map<String, RequestProcessor> getOperationProcessors() {
        return this.operationProcessors;
    }

    public Set<String> getResponseBodyFieldPaths() {
        return responseBodyFieldPaths;
    }

    public Map<String, Integer> getErrorStructures() {
        return this.errorStructures;
    }

    public Map<String, Integer> getResponses() {
        return this.responses;
    }

    /**
     * Initialize map of structure names to their fields. Initialize url
     * templates and query and header params
     *
     * @param methodInfoMap map with method identifier as key and method info as
     *     value
     * @param structureMap map with structure name as key and structure info as
     *         value
     */
    void init(
            Map<String, OperationInfo> methodInfoMap,
            Map<String, StructureInfo> structureMap) {
        // The two passes write disjoint tables and neither reads the other's output here; calling
        // init again adds to the tables and overwrites entries whose keys repeat.
        this.initStructureFields(structureMap);
        this.initMethodParams(methodInfoMap, structureMap);
    }

    private void initStructureFields(
            Map<String, StructureInfo> structureMap) {
        for (StructureInfo structureInfo: structureMap.values()) {
            String identifier = structureInfo.getIdentifier();
            // extract Response Annotation for Error Structures
            if (structureInfo.isError()) {
                initErrorStructure(structureInfo, identifier);
            }
            for (FieldInfo fieldInfo: structureInfo.getFieldMetadata()) {
                String fieldName = fieldInfo.getFieldName();
                // Interned dotted path, e.g. identifier "pkg.Struct" and field "size" give
                // "pkg.Struct.size", the form stored in responseBodyFieldPaths.
                String path = String.format("%s.%s", identifier, fieldName).intern();
                addField(structureInfo, fieldInfo, fieldName, path);
            }
        }
    }

    private void initMethodParams(Map<String, OperationInfo> methodInfoMap, Map<String, StructureInfo> structureMap) {
        for (OperationInfo methodInfo: methodInfoMap.values()) {
            String serviceIdentifier = methodInfo.getServiceIdentifier();
            String camelCaseIdentifier = JavaBeanAdapter.underscoreToCamelCase(methodInfo.getIdentifier());
            String method = String.format("%s.%s-Input", serviceIdentifier, camelCaseIdentifier).intern();

            // The operation key is also the key used in operationProcessors and responses.
            handleRestFields(method, methodInfo, structureMap);
        }
    }

    /**
     * Returns false without touching any table when the operation has no URI template; otherwise
     * it registers a processor when one can be built and records any Response code.
     */
    private boolean handleRestFields(String method, OperationInfo methodInfo, Map<String, StructureInfo> structureMap) {
        String uriTemplate = RestAnnotationUtil.getUriTemplate(methodInfo);
        // methods without a uri template are not exposed over REST
        if (uriTemplate == null) {
            return false;
        }
        // build validator for query and headers
        CompositeValidator.Builder validators = buildRestValidation(structureMap, methodInfo);
        RequestValidator validator = validators.build();

        List<FieldInfo> parameters = methodInfo.getParameters();
        BodyDeserializer deserializer = getDeserializer(methodInfo);
        CompositeReader.Builder readers = handleRestMarshalling(structureMap, parameters, deserializer);
        // The path reader is added after all field readers, so it follows the query, header and
        // body readers inside the builder.
        readers.addPath(uriTemplate);
        LOGGER.trace("Added path reader for uriTemplate {0}", uriTemplate);

        RequestReader reader = readers.build();
        // A processor is registered only when both the reader and the validator were produced; the
        // response code below is recorded regardless.
        if (reader != null && validator != null) {
            LOGGER.trace("Adding reader for method {0}.", method);
            RequestProcessor processor = RequestProcessor.createProcessor(validator, reader);
            operationProcessors.put(method, processor);
        }

        AnnotationInfo response = methodInfo.getAnnotation(RESPONSE_ANNOTATION_NAME);
        if (response != null) {
            int responseCode = getResponseCode(response);
            LOGGER.trace("Adding response mapping for method {0}.", method);
            responses.put(method, responseCode);
        }
        return true;
    }

    private void initErrorStructure(StructureInfo structureInfo,
            String identifier) {
        // Only error structures with a Response annotation receive a code; others fall through
        // silently.
        AnnotationInfo response = structureInfo.getAnnotation(RESPONSE_ANNOTATION_NAME);
        if (response != null) {
            int responseCode = getResponseCode(response);
            errorStructures.put(identifier, responseCode);
        }
    }

    private CompositeReader.Builder handleRestMarshalling(Map<String, StructureInfo> structureMap,
            List<FieldInfo> parameters, BodyDeserializer bodyDeserializer) {
        CompositeReader.Builder readers = readerFactory.getBuilder(bodyDeserializer);
        // One seen set per operation: each structure type is expanded at most once, which also
        // stops the walk on structures that reference themselves.
        Set<String> seenStructures = new HashSet<>();
        traverseRestFields(structureMap, parameters, readers, seenStructures);

        return readers;
    }

    /**
     * Recursive reader walk; nested fields are added between startStruct and endStruct so their
     * readers sit under the enclosing field's name.
     */
    private void traverseRestFields(Map<String, StructureInfo> structureMap,
            List<FieldInfo> parameters,
            CompositeReader.Builder readers,
            Set<String> seenStructures) {
        for (FieldInfo fieldInfo : parameters) {
            TypeDataCache data = TypeDataCache.createTypeDataCache(fieldInfo, structureMap);
            DataType dataType = data.getDataType();
            if (dataType != null && dataType.equals(DataType.STRUCTURE)) {
                String structName = data.getName();
                // The continue also skips handleRestField, so a later field of an already-seen
                // structure type gets no reader for its own annotations.
                if (seenStructures.contains(structName)) {
                    // if seenStructures already contains a structure, it should not be traversed again
                    continue;
                }
                seenStructures.add(structName);

                StructureInfo structureInfo = structureMap.get(structName);
                // A structure whose parent is marked as body is not expanded; its content is left
                // to whatever body reader the field's own annotations add.
                boolean parentMarkedBody = RestAnnotationUtil.parentMarkedBody(fieldInfo);
                if (structureInfo != null && !parentMarkedBody) {
                    // Recursively handle structures referenced inside structures.
                    readers.startStruct(fieldInfo.getFieldName());

                    List<FieldInfo> fields = structureInfo.getFieldMetadata();
                    traverseRestFields(structureMap, fields, readers, seenStructures);

                    readers.endStruct();
                }
            }

            // Runs after any recursion, so a structure-typed field can still get its own query,
            // header or body reader in addition to its nested ones.
            handleRestField(structureMap, fieldInfo, readers);
        }
    }

    private CompositeValidator.Builder buildRestValidation(Map<String, StructureInfo> structureMap,
            OperationInfo methodInfo) {

        CompositeValidator.Builder validators = validatorFactory.getBuilder();
        Set<String> seenStructures = new HashSet<>();

        // Add query parameters
        List<FieldInfo> parameters = methodInfo.getParameters();
        // Query names are collected from annotated fields, including nested ones, then extended
        // with fixed names from the verb annotation's params element.
        Collection<String> params = extractElements(structureMap, parameters, seenStructures, QUERY_ANNOTATION_NAME);
        Collection<String> dispatchParams = getFixedParams(methodInfo, params);
        params.addAll(dispatchParams);

        // Add header parameters
        Collection<String> headers = extractElements(structureMap, parameters, new HashSet<String>(), HEADER_ANNOTATION_NAME);
        Collection<String> dispatchHeaders = getFixedHeaders(methodInfo, headers);
        headers.addAll(dispatchHeaders);

        validators.addQuery(params);
        validators.addHeader(headers);
        return validators;

    }

    private void handleRestField(Map<String, StructureInfo> structureMap,
            FieldInfo fieldInfo, CompositeReader.Builder readers) {
        // Only the first matching annotation counts, checked in the order Query, Header, Body,
        // BodyField; a field with none of them adds no reader.
        DataType dataType = TypeDataCache.toDataType(fieldInfo.getType(), structureMap);
        String internalName = fieldInfo.getFieldName();

        // process and add query params to readers
        AnnotationInfo query = fieldInfo.getAnnotation(QUERY_ANNOTATION_NAME);
        if (query != null) {
            String queryField = query.getElementString(NAME);
            readers.addQuery(queryField, internalName, dataType);
            return;
        }

        // process and add header params to readers
        AnnotationInfo header = fieldInfo.getAnnotation(HEADER_ANNOTATION_NAME);
        if (header != null) {
            // Header names are lower-cased with a fixed English locale so matching ignores case
            // and does not vary with the default locale.
            String headerName = header.getElementString(NAME).toLowerCase(Locale.ENGLISH);
            readers.addHeader(headerName, internalName, dataType);
            return;
        }

        // process and add body param to readers
        AnnotationInfo body = fieldInfo.getAnnotation(BODY_ANNOTATION_NAME);
        if (body != null) {
            readers.addBody(internalName);
            return;
        }

        // process and add body field param to readers
        AnnotationInfo bodyField = fieldInfo.getAnnotation(BODY_FIELD_ANNOTATION_NAME);
        if (bodyField != null) {
            String serializationName = bodyField.getElementString(NAME);
            readers.addBodyField(serializationName, internalName);
            return;
        }
    }

    /**
     * Collect the names given by the annotation on the parameters and on the
     * fields of nested structures.
     *
     * @param structureMap map with structure name as key and structure info as
     *         value
     * @param parameters fields to inspect
     * @param seenStructures structures already traversed
     * @param annotationName name of the annotation to look for
     * @return collected names
     */
    private Collection<String> extractElements(
            Map<String, StructureInfo> structureMap,
            Collection<FieldInfo> parameters, Set<String> seenStructures, String annotationName) {
        // A list, so a name declared on several fields appears more than once.
        Collection<String> elements = new ArrayList<>();

        for (FieldInfo fieldInfo : parameters) {
            TypeDataCache data = TypeDataCache.createTypeDataCache(fieldInfo, structureMap);
            DataType dataType = data.getDataType();
            if (dataType != null && dataType.equals(DataType.STRUCTURE)) {
                String structName = data.getName();
                if (seenStructures.contains(structName)) {
                    // if seenStructures already contains a structure, it should not be traversed again
                    continue;
                }
                seenStructures.add(structName);
                StructureInfo structureInfo = structureMap.get(structName);
                boolean parentMarkedBody = RestAnnotationUtil.parentMarkedBody(fieldInfo);

                if (structureInfo != null && !parentMarkedBody) {
                    // Recursively add structures referenced inside structures.
                    List<FieldInfo> fields = structureInfo.getFieldMetadata();
                    Collection<String> subElements = extractElements(structureMap, fields, seenStructures, annotationName);
                    elements.addAll(subElements);
                }
            }
            // The field's own annotation is added after any names from its nested structure,
            // mirroring traverseRestFields.
            addElement(elements, fieldInfo, annotationName);
        }
        return elements;
    }

    private void addElement(Collection<String> elements, FieldInfo fieldInfo,
            String annotationName) {
        AnnotationInfo element = fieldInfo.getAnnotation(annotationName);
        if (element != null) {
            String fieldName = element.getElementString(NAME);
            // Only header names are lower-cased; query names keep their declared case, matching
            // handleRestField.
            if (annotationName.equals(HEADER_ANNOTATION_NAME)) {
                fieldName = fieldName.toLowerCase(Locale.ENGLISH);
            }
            elements.add(fieldName);
        }
    }

    private Collection<String> getFixedParams(OperationInfo methodInfo,
            Collection<String> params) {
        // Requires the operation to carry an annotation named after its verb; the lookup result is
        // dereferenced without a null check.
        String verb = RestAnnotationUtil.getVerb(methodInfo);
        AnnotationInfo annotation = methodInfo.getAnnotation(verb);

        // Get params element. If we can't find it, return an empty set
        ElementValue element = annotation.getElement("params");
        if (element == null) {
            return Collections.emptySet();
        }

        Set<String> dispatchParams = new HashSet<>();
        List<String> listValue = element.getListValue();
        // Each entry is reduced to its name, e.g. "action=start" becomes "action"; an entry
        // starting with "=" yields an empty name. The set collapses duplicates within the fixed
        // list only.
        for (String value : listValue) {
            if (value.contains(QUERY_SEPARATOR)) {
                value = value.split(
                        QUERY_SEPARATOR)[0];
            }
            dispatchParams.add(value);
        }
        return dispatchParams;
    }

    private Collection<String> getFixedHeaders(OperationInfo methodInfo,
            Collection<String> headers) {
        // Same precondition as getFixedParams: the verb annotation must be present.
        String verb = RestAnnotationUtil.getVerb(methodInfo);
        AnnotationInfo annotation = methodInfo.getAnnotation(verb);
        ElementValue element = annotation.getElement(HEADERS_ELEMENT);
        // Get headers element. If we can't find it, return an empty set
        if (element == null) {
            return Collections.emptySet();
        }
        Set<String> dispatchHeaders = new HashSet<>();

        List<String> listValue = element.getListValue();
        // Entries like "X-Custom:1" become "x-custom", lower-cased to match names from addElement.
        for (String value : listValue) {
            if (value.contains(HEADER_SEPARATOR)) {
                value = value.split(
                        HEADER_SEPARATOR)[0];
            }
            value = value.toLowerCase(Locale.ENGLISH);
            dispatchHeaders.add(value);
        }
        return dispatchHeaders;
    }

    private BodyDeserializer getDeserializer(OperationInfo methodInfo) {
        // POST methods consuming form-urlencoded data get the form deserializer, all others JSON
        AnnotationInfo annotation = methodInfo.getAnnotation(HttpRequest.HttpMethod.POST.name());
        if (annotation != null) {
            ElementValue element = annotation.getElement(CONSUMES_ELEMENT_NAME);
            // A consumes element is expected to hold a string value here.
            if (element != null && element.getStringValue().equals(FORM_ENUM_VALUE)) {
                return getDeserializer(FORM_CONTENT_TYPE);
            }
        }
        return getDeserializer(JSON_CONTENT_TYPE);
    }

    /**
     * Return a BodyDeserializer instance suitable to be used for the given
     * contentType.
     *
     * @param contentType the contentType for which a suitable deserializer
     *         is searched
     * @return BodyDeserializer instance, or null if none can read it
     */
    private BodyDeserializer getDeserializer(String contentType) {
        // The result, possibly null, is passed straight to readerFactory.getBuilder for the
        // operation's readers.
        Iterator<BodyDeserializer> iterator = bodyDeserializers.iterator();
        while (iterator.hasNext()) {
            BodyDeserializer bodyDeserializer = iterator.next();
            if (bodyDeserializer.canRead(contentType)) {
                return bodyDeserializer;
            }
        }
        String errorMsg = String.format("No suitable body deserializer found for contentType - %s", contentType);
        LOGGER.trace(errorMsg);
        return null;
    }

    /**
     * Process and add new field to the responseHeaders map or the
     * responseBodyFieldPaths set.
     *
     * @param structureInfo structure info
     * @param fieldInfo field info
     * @param fieldName field name
     * @param path field path in form of structure name . field name
     */
    private void addField(StructureInfo structureInfo, FieldInfo fieldInfo,
            String fieldName, String path) {
        // add field to responseHeaders map if necessary
        AnnotationInfo headerAnnotation = fieldInfo.getAnnotation(HEADER_ANNOTATION_NAME);
        AnnotationInfo bodyAnnotation = fieldInfo.getAnnotation(BODY_ANNOTATION_NAME);
        // A Header annotation takes precedence; a field carrying both Header and Body is recorded
        // only as a response header.
        if (headerAnnotation != null) {
            Map<String, String> headers = responseHeaders.get(structureInfo.getIdentifier());
            // Requires the Header annotation to have a name element; unlike request headers, this
            // name keeps its declared case.
            String annotationName = headerAnnotation.getElement(NAME).getStringValue();
            // The inner map is created on the first header field of a structure and reused for
            // later fields of the same structure.
            if (headers == null) {
                headers = new HashMap<>();
            }
            headers.put(fieldName, annotationName);
            responseHeaders.put(structureInfo.getIdentifier(), headers);

        // add output body to responseBodyFieldPaths set if necessary
        } else if (bodyAnnotation != null) {
            responseBodyFieldPaths.add(path);
        }
    }

    /**
     * Extract response code from the response annotation
     *
     * @param response response annotation
     * @return response code
     */
    private int getResponseCode(AnnotationInfo response) {
        // The code element must be present; it is read as a long narrowed to int, or otherwise
        // parsed from its string form, e.g. "201" gives 201. A non-numeric string makes parseInt
        // throw.
        ElementValue element = response.getElement(CODE_PROPERTY);
        ElementValue.Type type = element.getType();
        int responseCode;
        if (type == ElementValue.Type.LONG) {
            responseCode = response.getElementLong(CODE_PROPERTY).intValue();
        } else {
            responseCode = Integer.parseInt(element.getStringValue());
        }
        return responseCode;
    }
}
