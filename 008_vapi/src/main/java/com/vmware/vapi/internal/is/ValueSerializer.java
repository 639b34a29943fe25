/*
 * Turns a tree of DataValues into XML by walking it with a ValueVisitor that writes to an
 * XmlOutputHandler. Two visitors share the same element rules: a stack of value types decides
 * whether a value gets its own element, what it is named, and which vapi type, optional and list
 * attributes it carries, while lists and set optionals usually leave the element to their
 * contents. Visitor looks up field metadata in a DocInfo by dotted field path, whereas Visitor2
 * looks it up per structure in ModelMetadata, with keys built for map entries. On a root struct
 * both add qs identity attributes built by the shared IsAttributeGenerator, and string fields that
 * name resources gain xlink links. Each serialize call opens the document, runs a fresh visitor,
 * then closes and flushes.
 */
package com.vmware.vapi.internal.is;

import com.vmware.vapi.data.BlobValue;
import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.DoubleValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.SecretValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.ValueVisitor;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.is.Constants.Type;
import com.vmware.vapi.is.DefaultAttributeGenerator;
import com.vmware.vapi.is.DocInfo;
import com.vmware.vapi.is.DocumentConfig;
import com.vmware.vapi.is.IsAttributeGenerator;
import com.vmware.vapi.is.ModelMetadata;
import com.vmware.vapi.is.XmlOutputHandler;
import com.vmware.vapi.is.exception.SerializationException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

/**
 * Serializes {@code DataValue}s into XML through an
 * {@link XmlOutputHandler}.
 */
public final class ValueSerializer implements
        com.vmware.vapi.is.ValueSerializer {

    /**
     * Value holder handed to the IsAttributeGenerator for one resource; a new one is built for
     * each xlink or qs:id value, with model type null for xlink hrefs and the struct name for
     * qs:id.
     */
    static class IdDetailsImpl implements IsAttributeGenerator.IdDetails {
        private String resourceId;
        private String resourceType;
        private String serverGuid;
        private String modelType;

        /**
         * Id and resource type must be non-null, checked only when assertions are enabled; server
         * id and model type may be null.
         */
        IdDetailsImpl(String resourceId, String resourceType, String serverGuid, String modelType) {
            assert resourceId != null;
            assert resourceType != null;

            this.resourceId = resourceId;
            this.resourceType = resourceType;
            this.serverGuid = serverGuid;
            this.modelType = modelType;
        }

        @Override
        public String getIdValue() {
            return resourceId;
        }

        @Override
        public String getResourceType() {
            return resourceType;
        }

        @Override
        public String getServerGuid() {
            return serverGuid;
        }

        @Override
        public String getModelType() {
            return modelType;
        }
    }

    /**
     * Visitor driven by DocInfo: it tracks a dotted path of the field being visited and uses it as
     * the key for field metadata, revisions and resource links. Root namespaces are written only
     * once because isRootEmitted is never reset, so each serialize call creates a new instance.
     */
    protected final class Visitor implements ValueVisitor {

        /**
         * May be null, in which case no qs identity attributes, revisions or xlink attributes are
         * written.
         */
        private final DocInfo docInfo;
        private final XmlOutputHandler outputHandler;

        /**
         * Set once the first written element has received the namespace declarations, so later
         * elements do not repeat them.
         */
        private boolean isRootEmitted = false;

        /**
         * Dotted path of the value being visited, used as the DocInfo key: struct fields are
         * joined with a dot, optional contents add .optional and list items add .array. An
         * optional list of strings in field tags gives its items the path tags.optional.array; the
         * empty string marks the root.
         */
        private String fieldPath = "";
        /**
         * Name waiting for the next element that is actually written; getElementName clears it, so
         * only that element takes the field name and nested unnamed values fall back to elem, val
         * or the struct name.
         */
        private String fieldName;
        /**
         * Stack of the Types of the values currently open, pushed by startElement and popped by
         * endElement; every naming and attribute decision reads it with the current value on top
         * and its containers below.
         */
        private List<Type> fieldType = new ArrayList<Type>();

        /**
         * Struct whose fields are being visited, read when a resource type has to come from a
         * sibling field.
         */
        private StructValue currentStructValue;

        public Visitor(XmlOutputHandler outputHandler, DocInfo docInfo) {
            this.docInfo = docInfo;
            this.outputHandler = outputHandler;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visit(VoidValue value) {
            // A void value yields an element with attributes but no text.
            emitElement(null, value);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visit(BooleanValue value) {
            emitElement(Boolean.valueOf(value.getValue()).toString(), value);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visit(IntegerValue value) {
            emitElement(Long.valueOf(value.getValue()).toString(), value);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visit(DoubleValue value) {
            // NaN and infinities raise SerializationException; finite values use Double.toString,
            // so 1e7 becomes 1.0E7 and 0.5 stays 0.5.
            if (Double.isInfinite(value.getValue()) ||
                    Double.isNaN(value.getValue())) {
                throw new SerializationException("Unsupported double value - NaN or INF.");
            }
            emitElement(Double.valueOf(value.getValue()).toString(), value);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visit(StringValue value) {
            // The model id field is skipped here, as its link already appears as qs:resource on
            // the root element; other string fields whose metadata names a fixed resource type or
            // a field holding one get xlink:type and xlink:href, everything else is plain text.
            if (docInfo != null && !fieldPath.equals(docInfo.getIdField())) {
                DocInfo.FieldInfo fieldInfo = docInfo.getFieldInfo(fieldPath);
                if (null != fieldInfo
                        && (null != fieldInfo.getResourceType() || null != fieldInfo.getResourceTypeFieldName())) {
                    // startElement must run before the xlink attributes so they land on this
                    // string's own open element.
                    startElement(value);
                    emitXLinkAttributes(value, fieldInfo);
                    if (value != null) {
                        getOutputHandler().writeCharacters(value.getValue());
                    }
                    endElement(value);

                    return;
                }
            }
            emitElement(value.getValue(), value);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visit(SecretValue value) {
            emitElement(new String(value.getValue()), value);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visit(BlobValue value) {
            // Bytes are written as standard Base64 text without line breaks, e.g. the three bytes
            // 1, 2, 3 become AQID.
            emitElement(new String(Base64.encodeBase64(value.getValue())),
                    value);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visit(OptionalValue value) {
            // The stack is read before this optional is pushed, so its top is the container; an
            // optional directly inside another optional is refused.
            if (!fieldType.isEmpty()
                    && Type.OPTIONAL == fieldType.get(fieldType.size() - 1)) {
                throw new SerializationException("Nested Optional<Optional<...>>> "
                        + "composition is not supported yet.");
            }

            // A set optional writes no element of its own, see shouldWriteElement; its content is
            // written instead and marked isOptional. An unset optional writes an empty element
            // carrying isOptional or isElementOptional.
            startElement(value);
            if (value.getValue() != null) {
                String oldFieldPath = fieldPath;
                // The suffix gives the content a path distinct from the optional itself and is
                // removed after the visit so later siblings see the old path.
                fieldPath += ".optional";
                value.getValue().accept(this);
                fieldPath = oldFieldPath;
            }
            endElement(value);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visit(ListValue value) {
            // Read before startElement, so the stack top is this list's container: items of a list
            // nested directly in a list, optionals aside, are named elem, otherwise each item
            // takes the list's field name.
            String currentFieldName = (getElementType(0, true) == Type.LIST) ? "elem"
                    : fieldName;
            String oldFieldPath = fieldPath;
            startElement(value);
            // Worked case: field tags holding strings a and b writes no tags wrapper, since
            // shouldWriteElement is false for a non-empty list under a struct, then two tags
            // elements, each with vapi:type list and vapi:elementType string. An empty list
            // instead writes its own element and marks it empty.
            if (value.isEmpty()) {
                writeEmptyList();
            } else {
                for (DataValue listItem : value.getList()) {
                    fieldPath += ".array";
                    // Restored for every item because writing the previous item cleared fieldName
                    // in getElementName.
                    fieldName = currentFieldName;
                    listItem.accept(this);
                    fieldPath = oldFieldPath;
                }
            }
            endElement(value);
            // Drops any leftover name so the value that follows the list cannot inherit it.
            fieldName = null;
        }

        /**
         * Marks the empty list that startElement just opened. When that list sits in another list,
         * a child elem element with type list and isEmpty is written inside it, plus isOptional
         * when the list is wrapped in an optional; otherwise isEmpty goes on the opened element
         * itself.
         */
        private void writeEmptyList() {
            if (getElementType(1, true) == Type.LIST) {
                getOutputHandler().writeStartElement("urn:vim25", "elem");
                getOutputHandler().writeAttribute("urn:vim25", "vapi",
                        "type", Type.LIST.toString().toLowerCase());
                getOutputHandler().writeAttribute("urn:vim25", "vapi",
                        "isEmpty", Boolean.TRUE.toString());
                if (isOptionalType(0)) {
                    getOutputHandler().writeAttribute("urn:vim25", "vapi",
                            "isOptional", Boolean.TRUE.toString());
                }
                getOutputHandler().writeEndElement();
            } else {
                getOutputHandler().writeAttribute("urn:vim25", "vapi",
                        "isEmpty", Boolean.TRUE.toString());
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visit(StructValue value) {
            // Set before startElement so a root struct's resource type can be read from its own
            // fields in emitQsIdFields.
            currentStructValue = value;
            if (value instanceof ErrorValue) {
                startElement(value);
            } else {
                startElement(value);
            }
            // Written right after startElement, before any child element opens, so vapi:name
            // belongs to this struct's element and holds its full name.
            getOutputHandler().writeAttribute("urn:vim25", "vapi",
                    "name", value.getName());
            for (String fieldName : value.getFieldNames()) {
                this.fieldName = fieldName;
                String oldFieldPath = fieldPath;
                // Fields of the root struct start the path without a leading dot, e.g. vm, and
                // deeper fields append, e.g. vm.host.
                if (fieldPath.isEmpty()) {
                    fieldPath = fieldName;
                } else {
                    fieldPath += "." + fieldName;
                }
                // Reset for every field because visiting a nested struct overwrites
                // currentStructValue and does not restore it.
                currentStructValue = value;
                value.getField(fieldName).accept(this);
                fieldPath = oldFieldPath;
            }
            endElement(value);
        }

        /**
         * Walks the type stack from the top and returns the entry at the given depth, counting
         * optional entries only when ignoreOptional is false; null when the stack is too shallow.
         * For stack STRUCT, LIST, OPTIONAL, STRING, depth 0 gives STRING, depth 1 ignoring
         * optionals gives LIST, and depth 1 counting them gives OPTIONAL.
         */
        private Type getElementType(int depth, boolean ignoreOptional) {
            int index = fieldType.size();
            while (index > 0) {
                index--;
                if (fieldType.get(index) != Type.OPTIONAL || !ignoreOptional) {
                    depth--;
                }
                if (depth == -1) {
                    return fieldType.get(index);
                }
            }
            return null;
        }

        /**
         * Tells whether the value at the given depth, counted in non-optional steps from the top,
         * is wrapped in an optional by checking the entry just below it; a lone OPTIONAL counts as
         * optional. For stack STRUCT, OPTIONAL, LIST, OPTIONAL, STRING, depth 0 is true; depth 1
         * skips STRING and its wrapper, reaches LIST and finds OPTIONAL below it, so also true.
         */
        private boolean isOptionalType(int depth) {
            if (fieldType.size() == 1 && fieldType.get(0) == Type.OPTIONAL) {
                return true;
            }
            int index = fieldType.size() - 1;
            while (index > 0) {
                if (depth == 0) {
                    return fieldType.get(index - 1) == Type.OPTIONAL;
                }
                index--;
                if (fieldType.get(index) == Type.OPTIONAL) {
                    index--;
                }
                depth--;
            }
            return false;
        }

        /**
         * Decides, with the value already pushed, whether it gets its own element: an empty list
         * always does, an optional only when unset, a non-empty list only when its nearest
         * non-optional container is also a list, and anything else does. Values that skip it leave
         * the element to their contents.
         */
        private boolean shouldWriteElement(DataValue current) {
            if (getElementType(0, false) == Type.LIST
                    && ((ListValue) current).isEmpty()) {
                return true;
            }
            if (getElementType(0, false) == Type.OPTIONAL) {
                return !((OptionalValue) current).isSet();
            }

            if (getElementType(0, true) == Type.LIST
                    && getElementType(1, true) != Type.LIST) {
                return false;
            }
            return true;
        }

        private void startElement(DataValue value) {
            // The type is pushed even when no element is written, so endElement always pops it;
            // endElement asks shouldWriteElement again with the same stack and so closes exactly
            // what was opened here.
            Type current = Constants.DATATYPE_TYPES.get(value.getType());
            fieldType.add(current);
            if (!shouldWriteElement(value)) {
                // The contained values write their own elements
                return;
            }
            // Captured before getElementName clears fieldName, to compare with the final element
            // name.
            String fieldCanonicalName = fieldName;
            String localName = getElementName(value);

            getOutputHandler().writeStartElement("urn:vim25", localName);
            // Only the first written element declares namespaces; the qs and xlink namespaces and
            // the qs identity attributes are added only when that element is a struct.
            if (!isRootEmitted) {
                emitVapiNamespace();

                if (value instanceof StructValue) {
                    emitQsNamespace();
                    emitXLinkNamespace();
                    emitQsIdFields((StructValue) value);
                }

                isRootEmitted = true;
            }

            emitType(value);
            // When the element name differs from the raw field name, because toMixedCase changed
            // it or elem or val replaced it, the raw name is kept in vapi:field; nothing is
            // written when there was no field name.
            if (!localName.equals(fieldCanonicalName)) {
                emitField(fieldCanonicalName);
            }

            // Revision is looked up by the current field path, so any written element, not only
            // the root, can carry qs:revision.
            emitQsRevision();
        }

        private void endElement(DataValue value) {
            if (shouldWriteElement(value)) {
                outputHandler.writeEndElement();
            }

            // Popped only after the closing check so shouldWriteElement sees the same stack as in
            // startElement.
            fieldType.remove(fieldType.size() - 1);
        }

        /**
         * An unset optional gets only isOptional, or isElementOptional plus type list when it is a
         * list item. Other values take their type from the class name; a list item is typed list
         * with an elementType, plus isOptional when the list is optional and isElementOptional
         * when the item is.
         */
        private void emitType(DataValue value) {
            if (getElementType(0, false) == Type.OPTIONAL) {
                if (getElementType(0, true) == Type.LIST) {
                    getOutputHandler().writeAttribute("urn:vim25", "vapi",
                            "isElementOptional", Boolean.TRUE.toString());
                    getOutputHandler().writeAttribute("urn:vim25", "vapi",
                            "type", Type.LIST.name().toLowerCase());
                } else {
                    getOutputHandler().writeAttribute("urn:vim25", "vapi",
                            "isOptional", Boolean.TRUE.toString());
                }
                return;
            }

            String type = value.getClass().getSimpleName();
            // Drops the five-letter Value suffix and lowercases, so StringValue gives string and
            // ErrorValue gives error; this relies on each visited class name ending in Value.
            type = type.substring(0, type.length() - 5).toLowerCase();
            if (getElementType(1, true) == Type.LIST) {
                getOutputHandler().writeAttribute("urn:vim25",
                        "vapi", "type",
                        Type.LIST.name().toLowerCase());
                getOutputHandler().writeAttribute("urn:vim25",
                        "vapi", "elementType", type);
                if (isOptionalType(1)) {
                    getOutputHandler().writeAttribute("urn:vim25",
                            "vapi", "isOptional",
                            Boolean.TRUE.toString());
                }
                if (isOptionalType(0)) {
                    getOutputHandler().writeAttribute("urn:vim25",
                            "vapi", "isElementOptional",
                            Boolean.TRUE.toString());
                }
            } else {
                getOutputHandler().writeAttribute("urn:vim25",
                        "vapi", "type", type);
                if (isOptionalType(0)) {
                    getOutputHandler().writeAttribute("urn:vim25",
                            "vapi",
                            "isOptional", Boolean.TRUE.toString());
                }
            }
        }

        private void emitField(String fieldCanonicalName) {
            if (fieldCanonicalName == null) {
                return;
            }
            getOutputHandler().writeAttribute("urn:vim25",
                    "vapi", "field",
                    fieldCanonicalName);
        }

        /**
         * Chooses the element name and consumes fieldName. In order: the field name via
         * toMixedCase; for a list item elem, or val when the list itself is optional; elem for a
         * non-optional list; val for an optional value; for a struct the part of its name after
         * the last dot, e.g. Host from a.b.Host, via toMixedCase; otherwise value.
         */
        private String getElementName(DataValue value) {
            String name = fieldName;
            fieldName = null;
            if (name != null) {
                return FieldNameUtil.toMixedCase(name);
            }
            if (getElementType(1, true) == Type.LIST) {
                if (isOptionalType(1)) {
                    return "val";
                }
                return "elem";
            }
            if (getElementType(0, true) == Type.LIST
                    && !(isOptionalType(0))) {
                return "elem";
            }
            if (isOptionalType(0)) {
                return "val";
            }
            if (value instanceof StructValue) {
                name = ((StructValue) value).getName();
                return FieldNameUtil.toMixedCase(name.substring(name
                        .lastIndexOf('.') + 1));
            }
            return "value";
        }

        /**
         * Shared path for scalar values: open, write text only when non-null, close.
         */
        private void emitElement(String value, DataValue dataValue) {
            startElement(dataValue);
            if (value != null) {
                getOutputHandler().writeCharacters(value);
            }
            endElement(dataValue);
        }

        /**
         * Emits attrs on model root if idField is present in metadata.
         * @param value currently visited {@link StructValue}.
         */
        private void emitQsIdFields(StructValue value) {
            if (docInfo == null) {
                // no document metadata - no additional to write
                return;
            }

            // Metadata here is looked up by the id field's path rather than the current one;
            // qs:resource and qs:id come from the generator, while qs:modelKey is the raw id
            // value.
            DocInfo.FieldInfo fieldInfo = docInfo.getFieldInfo(docInfo.getIdField());

            String idFieldValue = extractIdFieldValue(value, docInfo.getIdField());

            // The struct's full name is passed to the generator as model type for qs:id.
            String modelId = value.getName();

            outputHandler.writeAttribute("urn:vmware:queryservice", "qs",
                    "resource", generateXlinkValue(idFieldValue,
                            fieldInfo));
            outputHandler.writeAttribute("urn:vmware:queryservice", "qs",
                    "resourceType", extractIdFieldResourceType(fieldInfo));
            outputHandler.writeAttribute("urn:vmware:queryservice", "qs",
                    "id", generateQsId(idFieldValue, fieldInfo, modelId));
            outputHandler.writeAttribute("urn:vmware:queryservice", "qs",
                    "model", docInfo.getModelName());
            outputHandler.writeAttribute("urn:vmware:queryservice", "qs",
                    "modelKey", idFieldValue);
        }

        /**
         * Returns value of current {@code StringValue}.
         *
         * @param struct {@link StructValue} to extract value from.
         * @param fieldName name of field that declared for stored value.
         * @return {@code String} with value from {@code struct}.
         */
        private String extractIdFieldValue(StructValue struct, String fieldName) {

            StringValue val = null;

            // An id path ending in optional names a top-level optional field by its first segment,
            // e.g. key.optional reads field key and unwraps it. An absent value raises
            // SerializationException.
            if (fieldName.endsWith("optional")) {
                OptionalValue holder = (OptionalValue) struct.getField(fieldName.split("\\.")[0]);
                val = (StringValue) holder.getValue();
            } else {
                val = (StringValue) struct.getField(fieldName);
            }

            if (val == null) {
                throw new SerializationException("Model key is required for model serialization");
            }
            return val.getValue();
        }

        /**
         * Returns generated xlink:href value according with known {@code value}
         * and {@code fieldInfo}.
         *
         * @param value known field value.
         * @param fieldInfo metadata details about current field.
         * @return {@code String} with generated xlink:href.
         */
        private String generateXlinkValue(String value, DocInfo.FieldInfo fieldInfo) {
            // Uses resource type and server id from the field's metadata and no model type; a null
            // result from the generator fails serialization.
            String result = idGenerator.generateXlinkHrefValue(
                new IdDetailsImpl(value, extractIdFieldResourceType(fieldInfo), fieldInfo.getServerId(), null)
                );
            if (result == null) {
                throw new SerializationException("Can't get 'xlink' value from generator: " + idGenerator);
            }
            return result;
        }

        /**
         * Returns generated qs:id according with the known {@code value}
         * and {@code fieldInfo}.
         *
         * @param value known field value.
         * @param fieldInfo metadata details about current field.
         * @param modelId {@code String} value identifying model itself.
         *
         * @return {@code String} with generated qs:id.
         */
        private String generateQsId(String value, DocInfo.FieldInfo fieldInfo, String modelId) {
            String result = idGenerator.generateQsIdValue(
                new IdDetailsImpl(value, extractIdFieldResourceType(fieldInfo), fieldInfo.getServerId(), modelId));
            if (result == null) {
                throw new SerializationException("Can't get 'qs:id' value from generator: " + idGenerator);
            }
            return result;
        }

        /**
         * Returns resource type for current {@code fieldInfo}.
         *
         * @param fieldInfo metadata details about current field.
         * @return {@code String} with extracted resource type. If resource type can not be extracted
         *         then {@link SerializationException} will be thrown.
         */
        private String extractIdFieldResourceType(DocInfo.FieldInfo fieldInfo) {
            // A fixed resource type wins; otherwise the named sibling field is read from
            // currentStructValue, unwrapped if optional, and must be a StringValue. Error messages
            // use fieldPath to point at the field being written.
            if (fieldInfo.getResourceType() != null) {
                return fieldInfo.getResourceType();
            }
            String resourceField = fieldInfo.getResourceTypeFieldName();
            if (resourceField == null) {
                throw new SerializationException("Missing resource type for resource field " + fieldPath);
            }
            DataValue resourceValue = currentStructValue.getField(resourceField);
            if (resourceValue instanceof OptionalValue) {
                resourceValue = ((OptionalValue) resourceValue).getValue();
            }
            if (resourceValue instanceof StringValue) {
                return ((StringValue) resourceValue).getValue();
            } else {
                throw new SerializationException("Invalid structure, unable to extract resource type"
                        + " for field " + fieldPath);
            }
        }

        private void emitVapiNamespace() {
            outputHandler.writeNamespace("urn:vim25", "");
            outputHandler.writeNamespace("urn:vim25", "vapi");
        }

        private void emitQsNamespace() {
            outputHandler.writeNamespace("urn:vmware:queryservice", "qs");
        }

        private void emitXLinkNamespace() {
            outputHandler.writeNamespace("http://www.w3.org/1999/xlink", "xlink");
        }
        // Emits revision attribute if it is known. <code>emitQsNamespace</code>
        // should be called before current method.
        private void emitQsRevision() {
            if (docInfo == null) {
                // no document metadata - no revision to write
                return;
            }
            if (docInfo.getFieldInfo(fieldPath) == null || docInfo.getFieldInfo(fieldPath).getRevision() == null) {
                // no revision in current field
                return;
            }
            getOutputHandler().writeAttribute("urn:vmware:queryservice",
                    "qs", "revision",
                    docInfo.getFieldInfo(fieldPath).getRevision().toString());
        }

        /**
         * Must run between startElement and any text so the attributes attach to the open element;
         * xlink:type is always simple and the href comes from the generator.
         */
        private void emitXLinkAttributes(StringValue value, DocInfo.FieldInfo fieldInfo) {
            if (fieldInfo == null
                    || (fieldInfo.getResourceType() == null && fieldInfo.getResourceTypeFieldName() == null)) {
                return;
            }

            getOutputHandler().writeAttribute("http://www.w3.org/1999/xlink",
                    "xlink",
                    "type", "simple");

            getOutputHandler().writeAttribute("http://www.w3.org/1999/xlink",
                    "xlink",
                    "href", generateXlinkValue(value.getValue(), fieldInfo));
        }

        private XmlOutputHandler getOutputHandler() {
            return outputHandler;
        }
    }

    /**
     * Visitor that uses ModelMetadata and DocumentConfig for serialization.
     */
    protected final class Visitor2 implements ValueVisitor {

        /**
         * When null, currentStructInfo stays null, so string fields get no links and a struct root
         * fails in emitQsIdFields.
         */
        private final ModelMetadata metadata;
        /**
         * May be null; then no server id is passed to the generator and no revision is written.
         */
        private final DocumentConfig docConfig;
        private final XmlOutputHandler outputHandler;

        private boolean isRootEmitted = false;

        private String fieldName;
        private List<Type> fieldType = new ArrayList<Type>();

        /**
         * First struct visited; used to tell the root's model id field apart from same-named
         * fields in nested structs.
         */
        private StructValue rootStructValue;
        private StructValue currentStructValue;
        /**
         * Metadata for currentStructValue, keyed by struct name or by a map path built for map
         * entries.
         */
        private ModelMetadata.StructureInfo currentStructInfo;

        /**
         * True while visiting fields of a map-entry struct; mapPath then holds the key built for
         * it, which nested map entries extend.
         */
        private boolean isInMap = false;
        private String mapPath;

        public Visitor2(XmlOutputHandler outputHandler, ModelMetadata metadata, DocumentConfig docConfig) {
            this.metadata = metadata;
            this.outputHandler = outputHandler;
            this.docConfig = docConfig;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visit(VoidValue value) {
            emitElement(null, value);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visit(BooleanValue value) {
            emitElement(Boolean.valueOf(value.getValue()).toString(), value);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visit(IntegerValue value) {
            emitElement(Long.valueOf(value.getValue()).toString(), value);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visit(DoubleValue value) {
            if (Double.isInfinite(value.getValue()) ||
                    Double.isNaN(value.getValue())) {
                throw new SerializationException("Unsupported double value - NaN or INF.");
            }
            emitElement(Double.valueOf(value.getValue()).toString(), value);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visit(StringValue value) {
            // Every string field with FieldInfo in its struct's metadata takes this path, except
            // the model id field of the root struct; xlink attributes follow only when that info
            // names a resource type. fieldName is read before startElement clears it; a set
            // optional or non-empty list wrapper leaves it intact because they write no element.
            if (currentStructInfo != null && !(currentStructValue == rootStructValue &&
                    fieldName.equals(currentStructInfo.getModelIdField()))) {
                ModelMetadata.FieldInfo fieldInfo = currentStructInfo.getFieldInfo(fieldName);
                if (fieldInfo != null) {
                    startElement(value);
                    emitXLinkAttributes(value, fieldInfo);
                    if (value != null) {
                        getOutputHandler().writeCharacters(value.getValue());
                    }
                    endElement(value);
                    return;
                }
            }
            emitElement(value.getValue(), value);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visit(SecretValue value) {
            emitElement(new String(value.getValue()), value);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visit(BlobValue value) {
            emitElement(new String(Base64.encodeBase64(value.getValue())),
                    value);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visit(OptionalValue value) {
            if (!fieldType.isEmpty()
                    && Type.OPTIONAL == fieldType.get(fieldType.size() - 1)) {
                throw new SerializationException("Nested Optional<Optional<...>>> "
                        + "composition is not supported yet.");
            }

            startElement(value);
            if (value.getValue() != null) {
                // No path is tracked here, since metadata is keyed by struct and field name
                // instead.
                value.getValue().accept(this);
            }
            endElement(value);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visit(ListValue value) {
            String currentFieldName = (getElementType(0, true) == Type.LIST) ? "elem"
                    : fieldName;
            // Saved so each item starts from the enclosing struct: a struct item replaces
            // currentStructValue without restoring it, and the next item's map-entry key is built
            // from it.
            StructValue oldStructValue = currentStructValue;
            startElement(value);
            if (value.isEmpty()) {
                writeEmptyList();
            } else {
                for (DataValue listItem : value.getList()) {
                    fieldName = currentFieldName;
                    currentStructValue = oldStructValue;
                    listItem.accept(this);
                }
            }
            endElement(value);
            fieldName = null;
        }

        private void writeEmptyList() {
            if (getElementType(1, true) == Type.LIST) {
                getOutputHandler().writeStartElement("urn:vim25", "elem");
                getOutputHandler().writeAttribute("urn:vim25", "vapi",
                        "type", Type.LIST.toString().toLowerCase());
                getOutputHandler().writeAttribute("urn:vim25", "vapi",
                        "isEmpty", Boolean.TRUE.toString());
                if (isOptionalType(0)) {
                    getOutputHandler().writeAttribute("urn:vim25", "vapi",
                            "isOptional", Boolean.TRUE.toString());
                }
                getOutputHandler().writeEndElement();
            } else {
                getOutputHandler().writeAttribute("urn:vim25", "vapi",
                        "isEmpty", Boolean.TRUE.toString());
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visit(StructValue value) {
            boolean oldIsInMap = isInMap;
            boolean currentIsInMap = false;
            String oldMapPath = mapPath;
            String currentMapPath = null;
            // The first struct visited becomes the root for the model id check.
            if (rootStructValue == null) {
                rootStructValue = value;
            }
            ModelMetadata.StructureInfo thisStructureInfo = null;
            if (metadata != null) {
                String metadataKey = value.getName();
                // Map entries have generic names, so their metadata key is built from where they
                // sit: the parent struct name, or the enclosing map path when nested, joined to
                // the field name by a dash. Map entries in field props of struct Parent use
                // Parent-props, and a map inside their value field uses Parent-props-value.
                if (metadataKey.equals("map-entry") || metadataKey.endsWith("-map_entry")) {
                    currentIsInMap = true;
                    currentMapPath = String.format("%s-%s", (isInMap ? mapPath : currentStructValue.getName()), fieldName);
                    metadataKey = currentMapPath;
                }
                 thisStructureInfo = metadata.getStructureInfo(metadataKey);
            }
            currentStructValue = value;
            // Set before startElement so a root struct finds its own metadata in emitQsIdFields.
            currentStructInfo = thisStructureInfo;
            startElement(value);
            getOutputHandler().writeAttribute("urn:vim25", "vapi",
                    "name", value.getName());
            for (String fieldName : value.getFieldNames()) {
                this.fieldName = fieldName;
                // Context is reset before each field because a nested struct visit overwrites it
                // and does not restore it.
                currentStructValue = value;
                currentStructInfo = thisStructureInfo;
                isInMap = currentIsInMap;
                mapPath = currentMapPath;
                value.getField(fieldName).accept(this);
            }
            endElement(value);
            // Map state is restored so following siblings are not treated as map-entry fields.
            isInMap = oldIsInMap;
            mapPath = oldMapPath;
        }

        private Type getElementType(int depth, boolean ignoreOptional) {
            int index = fieldType.size();
            while (index > 0) {
                index--;
                if (fieldType.get(index) != Type.OPTIONAL || !ignoreOptional) {
                    depth--;
                }
                if (depth == -1) {
                    return fieldType.get(index);
                }
            }
            return null;
        }

        private boolean isOptionalType(int depth) {
            if (fieldType.size() == 1 && fieldType.get(0) == Type.OPTIONAL) {
                return true;
            }
            int index = fieldType.size() - 1;
            while (index > 0) {
                if (depth == 0) {
                    return fieldType.get(index - 1) == Type.OPTIONAL;
                }
                index--;
                if (fieldType.get(index) == Type.OPTIONAL) {
                    index--;
                }
                depth--;
            }
            return false;
        }

        private boolean shouldWriteElement(DataValue current) {
            if (getElementType(0, false) == Type.LIST
                    && ((ListValue) current).isEmpty()) {
                return true;
            }
            if (getElementType(0, false) == Type.OPTIONAL) {
                return !((OptionalValue) current).isSet();
            }

            if (getElementType(0, true) == Type.LIST
                    && getElementType(1, true) != Type.LIST) {
                return false;
            }
            return true;
        }

        private void startElement(DataValue value) {
            Type current = Constants.DATATYPE_TYPES.get(value.getType());
            fieldType.add(current);
            if (!shouldWriteElement(value)) {
                // The contained values write their own elements
                return;
            }
            String fieldCanonicalName = fieldName;
            String localName = getElementName(value);

            getOutputHandler().writeStartElement("urn:vim25", localName);
            if (!isRootEmitted) {
                emitVapiNamespace();

                if (value instanceof StructValue) {
                    emitQsNamespace();
                    emitXLinkNamespace();
                    emitQsIdFields((StructValue) value);
                    // Unlike Visitor, revision comes from DocumentConfig and is written on the
                    // root struct only.
                    emitQsRevision();
                }

                isRootEmitted = true;
            }

            emitType(value);
            if (!localName.equals(fieldCanonicalName)) {
                emitField(fieldCanonicalName);
            }
        }

        private void endElement(DataValue value) {
            if (shouldWriteElement(value)) {
                outputHandler.writeEndElement();
            }

            fieldType.remove(fieldType.size() - 1);
        }

        private void emitType(DataValue value) {
            if (getElementType(0, false) == Type.OPTIONAL) {
                if (getElementType(0, true) == Type.LIST) {
                    getOutputHandler().writeAttribute("urn:vim25", "vapi",
                            "isElementOptional", Boolean.TRUE.toString());
                    getOutputHandler().writeAttribute("urn:vim25", "vapi",
                            "type", Type.LIST.name().toLowerCase());
                } else {
                    getOutputHandler().writeAttribute("urn:vim25", "vapi",
                            "isOptional", Boolean.TRUE.toString());
                }
                return;
            }

            String type = value.getClass().getSimpleName();
            type = type.substring(0, type.length() - 5).toLowerCase();
            if (getElementType(1, true) == Type.LIST) {
                getOutputHandler().writeAttribute("urn:vim25",
                        "vapi", "type",
                        Type.LIST.name().toLowerCase());
                getOutputHandler().writeAttribute("urn:vim25",
                        "vapi", "elementType", type);
                if (isOptionalType(1)) {
                    getOutputHandler().writeAttribute("urn:vim25",
                            "vapi", "isOptional",
                            Boolean.TRUE.toString());
                }
                if (isOptionalType(0)) {
                    getOutputHandler().writeAttribute("urn:vim25",
                            "vapi", "isElementOptional",
                            Boolean.TRUE.toString());
                }
            } else {
                getOutputHandler().writeAttribute("urn:vim25",
                        "vapi", "type", type);
                if (isOptionalType(0)) {
                    getOutputHandler().writeAttribute("urn:vim25",
                            "vapi",
                            "isOptional", Boolean.TRUE.toString());
                }
            }
        }

        private void emitField(String fieldCanonicalName) {
            if (fieldCanonicalName == null) {
                return;
            }
            getOutputHandler().writeAttribute("urn:vim25",
                    "vapi", "field",
                    fieldCanonicalName);
        }

        private String getElementName(DataValue value) {
            String name = fieldName;
            fieldName = null;
            if (name != null) {
                return FieldNameUtil.toMixedCase(name);
            }
            if (getElementType(1, true) == Type.LIST) {
                if (isOptionalType(1)) {
                    return "val";
                }
                return "elem";
            }
            if (getElementType(0, true) == Type.LIST
                    && !(isOptionalType(0))) {
                return "elem";
            }
            if (isOptionalType(0)) {
                return "val";
            }
            if (value instanceof StructValue) {
                name = ((StructValue) value).getName();
                return FieldNameUtil.toMixedCase(name.substring(name
                        .lastIndexOf('.') + 1));
            }
            return "value";
        }

        private void emitElement(String value, DataValue dataValue) {
            startElement(dataValue);
            if (value != null) {
                getOutputHandler().writeCharacters(value);
            }
            endElement(dataValue);
        }

        /**
         * Emits attrs on model root from the metadata of the model id field.
         * @param value currently visited {@link StructValue}.
         */
        private void emitQsIdFields(StructValue value) {
            // A struct root needs metadata both for itself and for its model id field, otherwise
            // SerializationException is thrown.
            if (currentStructInfo == null) {
                throw new SerializationException("No metadata for the serialized model");
            }
            String idFieldName = currentStructInfo.getModelIdField();

            String idFieldValue = extractIdFieldValue(value, idFieldName);
            ModelMetadata.FieldInfo fieldInfo = currentStructInfo.getFieldInfo(idFieldName);

            if (fieldInfo == null) {
                throw new SerializationException("No metadata for the serialized model primary keyfield");
            }

            String modelId = value.getName();

            outputHandler.writeAttribute("urn:vmware:queryservice", "qs",
                    "resource", generateXlinkValue(idFieldValue,
                            fieldInfo));
            outputHandler.writeAttribute("urn:vmware:queryservice", "qs",
                    "resourceType", extractIdFieldResourceType(fieldInfo));
            outputHandler.writeAttribute("urn:vmware:queryservice", "qs",
                    "id", generateQsId(idFieldValue, fieldInfo, modelId));
            outputHandler.writeAttribute("urn:vmware:queryservice", "qs",
                    "model", currentStructInfo.getModelName());
            outputHandler.writeAttribute("urn:vmware:queryservice", "qs",
                    "modelKey", idFieldValue);
        }

        /**
         * Returns value of current {@code StringValue}.
         *
         * @param struct {@link StructValue} to extract value from.
         * @param fieldName name of field that declared for stored value.
         * @return {@code String} with value from {@code struct}.
         */
        private String extractIdFieldValue(StructValue struct, String fieldName) {
            // Accepts the id as a StringValue directly or inside an OptionalValue; an unset
            // optional or a non-string value raises SerializationException.
            DataValue val = struct.getField(fieldName);

            if (val instanceof OptionalValue) {
                val = ((OptionalValue) val).getValue();
            }

            if (val == null || !(val instanceof StringValue)) {
                throw new SerializationException("Model key is required for model serialization");
            }
            return ((StringValue) val).getValue();
        }

        /**
         * Returns generated xlink:href value according with known {@code value}
         * and {@code fieldInfo}.
         *
         * @param value known field value.
         * @param fieldInfo metadata details about current field.
         * @return {@code String} with generated xlink:href.
         */
        private String generateXlinkValue(String value, ModelMetadata.FieldInfo fieldInfo) {
            // Server id comes from DocumentConfig when present, else null.
            String result = idGenerator.generateXlinkHrefValue(
                new IdDetailsImpl(value, extractIdFieldResourceType(fieldInfo), docConfig != null ? docConfig.getServerId() : null, null)
                );
            if (result == null) {
                throw new SerializationException("Can't get 'xlink' value from generator: " + idGenerator);
            }
            return result;
        }

        /**
         * Returns generated qs:id according with the known {@code value}
         * and {@code fieldInfo}.
         *
         * @param value known field value.
         * @param fieldInfo metadata details about current field.
         * @param modelId {@code String} value identifying model itself.
         *
         * @return {@code String} with generated qs:id.
         */
        private String generateQsId(String value, ModelMetadata.FieldInfo fieldInfo, String modelId) {
            String result = idGenerator.generateQsIdValue(
                new IdDetailsImpl(value, extractIdFieldResourceType(fieldInfo), docConfig != null ? docConfig.getServerId() : null, modelId));
            if (result == null) {
                throw new SerializationException("Can't get 'qs:id' value from generator: " + idGenerator);
            }
            return result;
        }

        /**
         * Returns resource type for current {@code fieldInfo}.
         *
         * @param fieldInfo metadata details about current field.
         * @return {@code String} with extracted resource type. If resource type can not be extracted
         *         then {@link SerializationException} will be thrown.
         */
        private String extractIdFieldResourceType(ModelMetadata.FieldInfo fieldInfo) {
            // A fixed resource type wins; otherwise the field named by getResourceTypeFieldName is
            // read from currentStructValue, unwrapped if optional, and must hold a string.
            if (fieldInfo.getResourceType() != null) {
                return fieldInfo.getResourceType();
            }
            String resourceField = fieldInfo.getResourceTypeFieldName();
            DataValue resourceValue = currentStructValue.getField(resourceField);
            if (resourceValue instanceof OptionalValue) {
                resourceValue = ((OptionalValue) resourceValue).getValue();
            }
            if (resourceValue instanceof StringValue) {
                return ((StringValue) resourceValue).getValue();
            } else {
                throw new SerializationException("Invalid structure, unable to extract resource type"
                        + " for field " + fieldName + " of " + currentStructValue.getName());
            }
        }

        private void emitVapiNamespace() {
            outputHandler.writeNamespace("urn:vim25", "");
            outputHandler.writeNamespace("urn:vim25", "vapi");
        }

        private void emitQsNamespace() {
            outputHandler.writeNamespace("urn:vmware:queryservice", "qs");
        }

        private void emitXLinkNamespace() {
            outputHandler.writeNamespace("http://www.w3.org/1999/xlink", "xlink");
        }
        // Emits revision attribute if it is known. <code>emitQsNamespace</code>
        // should be called before current method.
        private void emitQsRevision() {
            // No config or no revision means no qs:revision attribute.
            if (docConfig == null || docConfig.getRevision() == null) {
                return;
            }

            getOutputHandler().writeAttribute("urn:vmware:queryservice",
                    "qs", "revision",
                    docConfig.getRevision().toString());
        }

        /**
         * Called right after startElement so the attributes attach to the string's own element.
         */
        private void emitXLinkAttributes(StringValue value, ModelMetadata.FieldInfo fieldInfo) {
            if (fieldInfo == null
                    || (fieldInfo.getResourceType() == null && fieldInfo.getResourceTypeFieldName() == null)) {
                return;
            }

            getOutputHandler().writeAttribute("http://www.w3.org/1999/xlink",
                    "xlink",
                    "type", "simple");

            getOutputHandler().writeAttribute("http://www.w3.org/1999/xlink",
                    "xlink",
                    "href", generateXlinkValue(value.getValue(), fieldInfo));
        }

        private XmlOutputHandler getOutputHandler() {
            return outputHandler;
        }
    }

    /**
     * Shared by every visitor this serializer creates; builds the qs:resource, qs:id and
     * xlink:href values.
     */
    private final IsAttributeGenerator idGenerator;

    public ValueSerializer() {
        this(null);
    }

    public ValueSerializer(IsAttributeGenerator idGenerator) {
        // A null generator falls back to DefaultAttributeGenerator, so idGenerator is never null.
        if (idGenerator == null) {
            this.idGenerator = new DefaultAttributeGenerator();
        } else {
            this.idGenerator = idGenerator;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public void serialize(StructValue value, DocInfo docInfo,
                          XmlOutputHandler outputHandler)
            throws SerializationException {
        // A new visitor per call starts with fresh root and path state; the handler is flushed
        // only after the document is closed.
        outputHandler.writeStartDocument();
        value.accept(new Visitor(outputHandler, docInfo));
        outputHandler.writeEndDocument();
        outputHandler.flush();
    }

    /**
     * Accepts any DataValue as the root. A non-struct root gets no qs or xlink namespaces, no qs id
     * attributes and no qs revision.
     */
    public void serialize(DataValue value, ModelMetadata metadata,
                          DocumentConfig documentConfig, XmlOutputHandler outputHandler)
            throws SerializationException {
        // Same sequence as the other overloads, with a Visitor2 built from the metadata and
        // document config.
        outputHandler.writeStartDocument();
        value.accept(new Visitor2(outputHandler, metadata, documentConfig));
        outputHandler.writeEndDocument();
        outputHandler.flush();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void serialize(StructValue value, ModelMetadata metadata,
                          DocumentConfig documentConfig, XmlOutputHandler outputHandler)
            throws SerializationException {
        // Identical to the DataValue overload, limited to struct roots.
        outputHandler.writeStartDocument();
        value.accept(new Visitor2(outputHandler, metadata, documentConfig));
        outputHandler.writeEndDocument();
        outputHandler.flush();
    }
}
