/*
 * Builds a tree of vAPI DataValues from the stream of callbacks issued while a request is
 * deserialized. A stack of appenders tracks the container currently being filled. start pushes a
 * StructAppender over the root result. Each startStruct, startStructElement, startArray or
 * startArrayElement attaches a new container to its parent and pushes an appender for it, and end,
 * endStruct or endArray pop one level. Each appender carries a path such as "ctx.spec" or
 * "ctx.tags[]", which the resolver turns into a type, internal name, struct name and optional
 * flag. setResolver and setRootContext must be called before start.
 */
package com.vmware.vapi.rest.convert;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.rest.convert.impl.PermissiveBooleanConverter;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.marshalling.ErrorConverterUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This is an implementation of the {@link DataValueWriter} protocol that
 * performs type conversion.
 * <p>
 * The basic idea here is that on entering a struct, list or map element, the
 * type information is sourced from the {@link DataValueTypeResolver} and the
 * appropriate conversion can be made.
 * 
 */
public class DataValueWriterImpl implements DataValueWriter {

    private static final String MAP_ENTRY_STRUCT_NAME = "map-entry";
    protected static final Logger LOGGER = Logger
            .get(DataValueWriterImpl.class);

    protected static final String LIST_SUFFIX = "[]";
    public static final String INVALID_PROPERTY_MESSAGE = "com.vmware.vapi.rest.invalidProperty";

    /**
     * The root container has a fixed name, so getStructResult renames it by copying its fields
     * into a struct named after rootContext.
     */
    private final StructValue result = new StructValue("struct");
    /**
     * Used as a stack through push, peek and pop at the head, so the head is always the container
     * currently being filled.
     */
    private final LinkedList<ValueAppender> appenders = new LinkedList<ValueAppender>();
    /**
     * Can be replaced through setBooleanConverter. It is read each time a builder is created, so a
     * change affects only properties converted afterwards.
     */
    protected PropertyConverter booleanConverter = new PermissiveBooleanConverter();

    protected DataValueTypeResolver resolver;

    /**
     * Becomes the path of the root appender, so top-level properties resolve as
     * "rootContext.name".
     */
    private String rootContext;

    @Override
    public void start() {
        LOGGER.trace("start");
        // Without this push getAppender returns null, and every later callback fails with
        // NullPointerException.
        pushStruct(rootContext, result);
    }

    @Override
    public void end() {
        LOGGER.trace("end");
        // The popped container needs no further handling, because it was attached to its parent
        // when it was started.
        pop();
    }

    @Override
    public void addProperty(final String name, final String value) {
        LOGGER.trace("addProperty name={0}, value={1}", name, value);
        // When the current context is a list, this throws IllegalStateException, since named
        // primitives are accepted only inside structs.
        getAppender().writePrimitiveProperty(name, value);
    }

    @Override
    public boolean isListProperty(final String name) {
        LOGGER.trace("isListProperty name={0}", name);
        return getAppender().isListProperty(name);
    }

    @Override
    public void startArray(String propertyName) {
        LOGGER.trace("startArray, propertyName={0}", propertyName);
        getAppender().startArray(propertyName);
    }

    @Override
    public void addElement(String value) {
        LOGGER.trace("addElement, value={0}", value);

        getAppender().writePrimitiveElement(value);
    }

    @Override
    public void startStruct(String propertyName) {
        LOGGER.trace("startStruct, propertyName={0}", propertyName);
        getAppender().startStruct(propertyName);
    }

    @Override
    public void startStruct(String propertyName, String structName) {
        getAppender().startStruct(propertyName, structName);
    }

    @Override
    public void startStructElement(String structName) {
        LOGGER.trace("startStructElement, structName={0}", structName);

        getAppender().startStructElement(structName);
    }

    @Override
    public void startStructElement() {
        LOGGER.trace("startStructElement");

        getAppender().startStructElement();
    }

    @Override
    public void startArrayElement() {
        LOGGER.trace("startArrayElement");

        getAppender().startArrayElement();
    }

    @Override
    public Map<String,DataValue> getResult() {
        // Holds the root struct's fields once end has run, keyed by the resolver's internal names.
        return result.getFields();
    }

    @Override
    public StructValue getStructResult() {
        // Example: with root context "ctx" and fields a and b written, the result is a struct
        // named "ctx" holding a and b.
        StructValue structResult = new StructValue(rootContext);
        for (Map.Entry<String, DataValue> field : result.getFields().entrySet()) {
            structResult.setField(field.getKey(), field.getValue());
        }
        return structResult;
    }

    public void setResolver(DataValueTypeResolver resolver) {
        this.resolver = resolver;
    }

    public void setRootContext(String rootContext) {
        this.rootContext = rootContext;
    }

    /**
     * Set the converter to be used for parsing boolean properties. Default to a
     * permissive converter
     * 
     * @param converter
     *            The converter to be used.
     */
    public void setBooleanConverter(PropertyConverter converter) {
        booleanConverter = converter;
    }

    protected DataValueTypeResolver getResolver() {
        return resolver;
    }

    protected void pushStruct(String path, final StructValue structValue) {
        // The given path becomes the prefix of every property path resolved inside this struct.
        push(new StructAppender(structValue, path));
    }

    protected void pushList(String path, final ListValue listValue) {
        push(new ListAppender(listValue, path));
    }

    protected void push(ValueAppender appender) {
        appenders.push(appender);
    }

    /**
     * Popping an empty LinkedList throws NoSuchElementException, so an extra end call fails here.
     */
    protected void pop() {
        LOGGER.trace("pop Context");
        appenders.pop();
        LOGGER.trace("contexts: {0}", appenders);
    }

    private ValueAppender getAppender() {
        return appenders.peek();
    }

    protected List<ValueAppender> getAppenders() {
        return appenders;
    }

    protected void addDataValueInt(final String name,
                                   final DataValue dataValue, final String currentPath) {
        // The value goes through the optional check first, and a null coming back from it means
        // nothing is added.
        DataValue dataValueToAdd = addOptionalWrapper(dataValue, currentPath);
        if (dataValueToAdd != null) {
            getAppender().addDataValue(name, dataValueToAdd);
        }
    }

    private DataValue addOptionalWrapper(final DataValue dataValue,
                                         String currentPath) {
        // For a non-optional path, a null value is reported as an invalid property unless the
        // resolver marks the path unknown, and a non-null value is returned as is. For an optional
        // path, a value is wrapped in OptionalValue and a missing one becomes OptionalValue.UNSET.
        boolean isOptional = this.resolver.isOptional(currentPath);
        if (!isOptional) {
            boolean isUnknown = resolver.isUnknown(currentPath);
            if (dataValue == null && !isUnknown) {
                // The error names only the last path segment, for example "name" for
                // "ctx.spec.name".
                String propertyName = getPropertyName(currentPath);
                ErrorConverterUtil.throwInvalidArgument(INVALID_PROPERTY_MESSAGE, propertyName);
            }
            return dataValue;
        }

        if (dataValue != null) {
            return new OptionalValue(dataValue);
        } else {
            return OptionalValue.UNSET;
        }
    }

    protected void addInternal(final String value, String currentPath) {

        // The value is converted against the full path, while the field is stored under the
        // resolver's internal name for that path.
        DataValue dataValue = toDataValue(value, currentPath);

        String internalName = this.resolver.resolveInternalName(currentPath);
        addDataValueInt(internalName, dataValue, currentPath);
    }

    protected DataValue toDataValue(String value, String currentPath) {
        // The type is resolved before the null check, so even a null value at an unresolvable path
        // throws IllegalArgumentException.
        DataType dataType = this.resolver.resolvePropertyType(currentPath);
        if (dataType == null) {
            LOGGER.error("Unable to resolve path {0}", currentPath);
            throw new IllegalArgumentException();
        }

        // A null value yields null, which addOptionalWrapper turns into UNSET for optional paths
        // or into an invalid-property error otherwise.
        if (value != null) {
            DataValueBuilder dvBuilder = createBuilder(dataType);
            return dvBuilder.build(value, currentPath);
        }

        return null;
    }

    protected DataValueBuilder createBuilder(DataType dataType) {
        // Each call creates a new factory, so it picks up the current booleanConverter and
        // resolver. Subclasses can override this method to change how strings are converted.
        DataValueBuilderFactory dvBuilderFactory = new DataValueBuilderFactory(this.booleanConverter, this.resolver);
        return dvBuilderFactory.createBuilder(dataType);
    }

    /**
     * Appender for a struct context. It accepts named properties and nested structs or lists, and
     * it rejects the element calls that belong to lists.
     */
    protected class StructAppender implements ValueAppender {
        private final StructValue structValue;
        private final String path;

        protected StructAppender(StructValue structValue, String path) {
            this.structValue = structValue;
            this.path = path;
        }

        @Override
        public void addDataValue(String name, DataValue dv) {
            structValue.setField(name, dv);
        }

        @Override
        public void startStruct(String propertyName) {
            // The struct name is looked up at "path.propertyName", and then the two-argument form
            // does the rest.
            String currentPath = getPropertyPath(propertyName);
            String structName = DataValueWriterImpl.this.resolver
                    .resolveStructName(currentPath);
            startStruct(propertyName, structName);
        }

        @Override
        public void startStruct(String propertyName, String typeName) {
            String currentPath = getPropertyPath(propertyName);

            LOGGER.trace("Starting structure {0} of type {1}.", currentPath,
                    typeName);

            final String internalName = resolver.resolveInternalName(currentPath);
            // ERROR and ANY_ERROR paths produce an ErrorValue, and any other type produces a plain
            // StructValue with the given type name.
            DataType dataType = resolver.resolvePropertyType(currentPath);
            final StructValue structValue;
            if (dataType == DataType.ERROR || dataType == DataType.ANY_ERROR) {
                structValue = new ErrorValue(typeName);
            } else {
                structValue = new StructValue(typeName);
            }
            // The new container is attached to the parent before any of its fields are written.
            // Those fields then go into this same object through the appender pushed next.
            addDataValueInt(internalName, structValue, currentPath);

            // The child context's path is the type name, not the property path, so nested
            // properties resolve as "TypeName.field", for example "Spec.name" rather than
            // "ctx.spec.name".
            pushStruct(typeName, structValue);
        }

        @Override
        public void startArray(String propertyName) {
            final ListValue listValue = new ListValue();

            // The capacity covers the path, the dot, the name and the two characters of "[]"
            // appended below.
            StringBuilder sb = new StringBuilder(path.length()
                    + propertyName.length() + 1 + 2);
            final String arrayPath = sb.append(path).append(".")
                    .append(propertyName).toString();

            // The builder is reused: arrayPath was already taken as "ctx.tags", and appending "[]"
            // gives "ctx.tags[]" as the path for the pushed list context.
            final String currentPath = sb.append(LIST_SUFFIX).toString();
            // The list is registered and checked for optionality at the array path, while its
            // elements are resolved at the "[]" path.
            addDataValueInt(resolver.resolveInternalName(arrayPath), listValue,
                    arrayPath);

            pushList(currentPath, listValue);
        }

        @Override
        public void writePrimitiveProperty(final String name, final String value) {
            String currentPath = getPropertyPath(name);
            addInternal(value, currentPath);
        }

        @Override
        public boolean isListProperty(final String name) {
            String path = getPropertyPath(name);

            // If the path cannot be resolved, resolvePropertyType returns null and this equals
            // call throws NullPointerException rather than returning false.
            return DataValueWriterImpl.this.resolver
                    .resolvePropertyType(path).equals(DataType.LIST);
        }

        @Override
        public void startStructElement() {
            throw new IllegalStateException(
                    "Cannot start struct array element in struct");
        }

        @Override
        public void startStructElement(String typeName) {
            throw new IllegalStateException(
                    "Cannot start struct array element in struct");
        }

        @Override
        public void startArrayElement() {
            throw new IllegalStateException(
                    "Cannot start list array element in struct");
        }

        @Override
        public void writePrimitiveElement(String value) {
            throw new IllegalStateException(
                    "Cannot write primitive array  element in struct");
        }

        @Override
        public String getPath() {
            return path;
        }

        /**
         * Example: in context "ctx", the name "spec" gives "ctx.spec".
         */
        protected String getPropertyPath(String name) {
            String result =
                    new StringBuilder(path.length() + name.length() + 1)
                            .append(path).append(".").append(name).toString();
            LOGGER.trace("currentPath = {0}", result);
            return result;
        }
    }

    /**
     * Appender for a list context whose path ends in "[]". It accepts only unnamed elements and
     * rejects every named-property call.
     */
    protected class ListAppender implements ValueAppender {
        private final ListValue listValue;
        private final String path;
        private final String structName;

        /**
         * Boolean rather than boolean, so that null can mean the resolver has not been asked yet.
         * Each flag is resolved at most once per appender.
         */
        private Boolean isMap = null;
        private Boolean isStruct = null;

        protected ListAppender(ListValue listValue, String path) {
            this.listValue = listValue;
            this.path = path;
            // Resolved once up front for startStructElement calls that carry no type name.
            this.structName =
                    DataValueWriterImpl.this.resolver.resolveStructName(path);
        }

        @Override
        public void addDataValue(String name, DataValue dv) {
            // The name is ignored, and elements are appended in call order.
            listValue.add(dv);
        }

        @Override
        public void startStruct(String name) {
            throw new IllegalStateException(
                    "Cannot write struct property in list.");
        }

        @Override
        public void startStruct(String name, String typeName) {
            throw new IllegalStateException(
                    "Cannot write struct property in list.");
        }

        @Override
        public void startArray(String name) {
            throw new IllegalStateException(
                    "Cannot write list property in list.");
        }

        @Override
        public void writePrimitiveProperty(String name, String value) {
            throw new IllegalStateException(
                    "Cannot write primitive property in list.");
        }

        @Override
        public boolean isListProperty(final String name) {
            throw new IllegalStateException("No named properties in list");
        }

        @Override
        public void startStructElement() {
            startStructElement(structName);
        }

        @Override
        public void startStructElement(String typeName) {
            // Map entries use the fixed "map-entry" struct name whatever typeName is given, but
            // only in the StructValue branch.
            final String name = isMap() ? MAP_ENTRY_STRUCT_NAME : typeName;
            StructValue structValue;
            // Element paths that are neither STRUCTURE nor DYNAMIC_STRUCTURE get an ErrorValue
            // named by typeName.
            if (isStruct()) {
                structValue = new StructValue(name);
            } else {
                structValue = new ErrorValue(typeName);
            }
            // The element is attached with a null name, and its optionality is checked at the list
            // path.
            addDataValueInt(null, structValue, path);
            // As with struct properties, the element's fields resolve under the type name.
            pushStruct(typeName, structValue);
        }

        @Override
        public void startArrayElement() {
            final ListValue listValue = new ListValue();

            addDataValueInt(null, listValue, path);
            // Nested lists stack suffixes, so "ctx.matrix[]" becomes "ctx.matrix[][]".
            final String currentPath =
                    new StringBuilder(path.length() + LIST_SUFFIX.length())
                            .append(path).append(LIST_SUFFIX).toString();
            LOGGER.trace("arrayElementPath = {0}", currentPath);

            pushList(currentPath, listValue);
        }

        @Override
        public void writePrimitiveElement(String value) {
            // Primitive elements are typed, converted and checked for optionality at the list
            // path. The resolved internal name is passed along, but the list ignores it.
            addInternal(value, path);
        }

        @Override
        public String getPath() {
            return path;
        }

        private boolean isStruct() {
            if (isStruct == null) {
                final DataType dataType =
                        DataValueWriterImpl.this.resolver
                                .resolvePropertyType(path);
                isStruct =
                        dataType == DataType.STRUCTURE
                                || dataType == DataType.DYNAMIC_STRUCTURE;
            }
            return isStruct;
        }

        private boolean isMap() {
            if (null == isMap) {
                isMap = DataValueWriterImpl.this.resolver.isMap(path);
            }
            return isMap;
        }
    }

    /**
     * Parse the property name from the current path.
     * 
     * @return The last segment of the path after the final dot, or the whole
     *         path if it contains no dot.
     */
    protected static String getPropertyName(String currentPath) {
        // Example: "ctx.spec.name" gives "name", and a path without a dot is returned whole.
        int index = currentPath.lastIndexOf(".");
        String propertyName = currentPath;
        if (index != -1) {
            propertyName = currentPath.substring(index + 1);
        }
        return propertyName;
    }

    @Override
    public void endStruct() {
        // endStruct and endArray each pop one stack level, and neither checks which kind of
        // container it closes.
        end();
    }

    @Override
    public void endArray() {
        end();
    }

    /**
     * Each implementation handles the callbacks for one kind of container and throws
     * IllegalStateException for calls that kind does not support.
     */
    protected interface ValueAppender {
        public String getPath();

        public void addDataValue(String name, DataValue DataValue);

        public void startStruct(String name);

        public void startStruct(String name, String typeName);

        public void startArray(String name);

        public void writePrimitiveProperty(String name, String value);

        public boolean isListProperty(String name);

        public void startStructElement();

        public void startStructElement(String typeName);

        public void startArrayElement();

        public void writePrimitiveElement(String value);
    }
}
