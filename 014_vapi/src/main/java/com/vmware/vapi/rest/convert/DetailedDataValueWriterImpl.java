/*
 * Builds data values from parsed request content like its parent writer, but stores any property
 * whose resolved path plus "[]" is a map as a list of key/value entry structs. It also rethrows
 * conversion failures as InvalidArgument errors that name the property. The overridden push
 * methods install StructMapAppender and ListMapAppender, which ask the resolver at each nested
 * struct and push a MapMapAppender once a map starts. That appender turns each incoming member
 * into one entry and pushes ordinary appenders for struct or list values.
 */
package com.vmware.vapi.rest.convert;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.rest.marshalling.ErrorConverterUtil;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.InvalidArgument;

import java.util.List;

/**
 * {@link DataValueWriterImpl} that reports detailed errors and writes maps
 * as lists of key/value entries.
 */
public class DetailedDataValueWriterImpl extends DataValueWriterImpl {

    /**
     * Message key raised when an array is given where the resolver expects a map.
     */
    private static final String PARSE_MAP_ERROR =
        "com.vmware.vapi.rest.parseMapException";


    @Override
    protected void addInternal(String value, String currentPath) {
        // An InvalidArgument passes its original messages along with the invalid-property key,
        // while a plain IllegalArgumentException is replaced by the invalid-property error alone;
        // both name the property derived from currentPath.
        try {
            super.addInternal(value, currentPath);
        } catch (InvalidArgument ex) {
            List<LocalizableMessage> messages = ex.getMessages();
            String propertyName = getPropertyName(currentPath);
            ErrorConverterUtil.throwInvalidArgument(
                messages, "com.vmware.vapi.rest.invalidProperty",
                propertyName);
        } catch (IllegalArgumentException ex) {
            String propertyName = getPropertyName(currentPath);
            ErrorConverterUtil.throwInvalidArgument(
                "com.vmware.vapi.rest.invalidProperty", propertyName);
        }
    }

    @Override
    protected DataValueBuilder createBuilder(DataType dataType) {
        // Builds a new factory from the inherited boolean converter and resolver on each call, and
        // asks it for the detailed builder of dataType.
        DataValueBuilderFactory dvBuilderFactory = new DataValueBuilderFactory(
                booleanConverter, resolver);
        return dvBuilderFactory.createDetailedBuilder(dataType);
    }

    @Override
    protected void pushStruct(String path, StructValue structValue) {
        // Nested structs and lists get the map-aware appenders, so maps are detected at every
        // nesting level.
        push(new StructMapAppender(structValue, path));
    }

    @Override
    protected void pushList(String path, ListValue listValue) {
        push(new ListMapAppender(listValue, path));
    }

    protected void pushMap(String path, ListValue listValue) {
        push(new MapMapAppender(listValue, path));
    }

    class StructMapAppender extends StructAppender {
        protected StructMapAppender(StructValue structValue, String path) {
            super(structValue, path);
        }

        @Override
        public void startStruct(final String propertyName, String typeName) {
            String propertyPath = getPropertyPath(propertyName);
            // A struct-shaped property is handled as a map when the resolver marks its element
            // path as one; otherwise normal struct handling applies.
            if (resolver.isMap(propertyPath + "[]")) {
                startMap(propertyName);
            } else {
                super.startStruct(propertyName, typeName);
            }
        }

        private void startMap(final String propertyName) {
            ListValue listValue = new ListValue();
            String arrayPath = getPropertyPath(propertyName);
            String currentPath = resolver.resolveStructName(arrayPath + "[]");
            // The empty list is added under the resolver's internal name before the map appender
            // is pushed, so the parent struct already holds the list the entries will fill.
            addDataValueInt(resolver.resolveInternalName(arrayPath), listValue, arrayPath);
            pushMap(currentPath, listValue);
        }

        @Override
        public void startArray(final String propertyName) {
            String propertyPath = getPropertyPath(propertyName);
            // A map must arrive as an object whose members become entries, so an array here is
            // rejected.
            if (getResolver().isMap(propertyPath + "[]")) {
                ErrorConverterUtil.throwInvalidArgument(
                    PARSE_MAP_ERROR, propertyName);
            }
            super.startArray(propertyName);
        }
    }

    class ListMapAppender extends ListAppender {
        private final boolean isListOfMaps;
        private String elementPath = null;

        protected ListMapAppender(ListValue listValue, String path) {
            super(listValue, path);
            // Decided once per list, since every element of the same list shares one element path.
            this.isListOfMaps = getResolver().isMap(path + "[]");
        }

        @Override
        public void startStructElement(String typeName) {
            // In a list of maps, each object element becomes its own unnamed ListValue of entries
            // inside this list.
            if (isListOfMaps) {
                ListValue listValue = new ListValue();
                addDataValueInt(null, listValue, getPath());
                pushMap(getElementPath(), listValue);
            } else {
                super.startStructElement(typeName);
            }
        }

        @Override
        public void startArrayElement() {
            if (isListOfMaps) {
                String prop = getPropertyName(getPath());
                ErrorConverterUtil.throwInvalidArgument(PARSE_MAP_ERROR, prop);
            }
            super.startArrayElement();
        }

        private String getElementPath() {
            // Resolved on first use and cached, so the resolver is asked at most once per list
            // however many map elements follow.
            if (elementPath == null) {
                String elementStructPath = getPath() + "[]";
                elementPath = resolver.resolveStructName(elementStructPath);
            }
            return elementPath;
        }
    }

    class MapMapAppender implements ValueAppender {

        private static final String ILLEGAL_STATE_ERROR =
            "array elements in map are not allowed";
        private static final String VALUE_FIELD_SUFFIX = ".value";
        private static final String VALUE_FIELD = "value";
        private static final String KEY_FIELD = "key";
        private static final String MAP_ENTRY_TYPE_NAME = "map-entry";

        private ListValue listValue;
        private String path;
        private String valuePath;

        public MapMapAppender(ListValue listValue, String path) {
            this.listValue = listValue;
            this.path = path;
            // All entry values share one declared type, looked up at the map path plus ".value".
            valuePath = path + VALUE_FIELD_SUFFIX;
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        public void addDataValue(final String name, final DataValue dv) {
            // Each pair becomes one entry; for example name "a" with value x gives {key: "a",
            // value: x}, appended in arrival order.
            StructValue entry = new StructValue(MAP_ENTRY_TYPE_NAME);

            entry.setField(KEY_FIELD, name);
            entry.setField(VALUE_FIELD, dv);
            listValue.add(entry);
        }

        @Override
        public void startStruct(final String propertyName) {
            String typeName = getResolver().resolveStructName(valuePath);
            startStruct(propertyName, typeName);
        }

        @Override
        public void startStruct(String propertyName, String typeName) {
            DataType dataType = resolver.resolvePropertyType(valuePath);
            StructValue value;
            // Only struct and dynamic-struct value types get a plain StructValue; any other
            // resolved type yields an ErrorValue with the same type name.
            if (dataType == DataType.STRUCTURE ||
                dataType == DataType.DYNAMIC_STRUCTURE) {
                value = new StructValue(typeName);
            } else {
                value = new ErrorValue(typeName);
            }
            addDataValueInt(propertyName, value, valuePath);
            pushStruct(typeName, value);
        }

        @Override
        public void startArray(final String propertyName) {
            ListValue value = new ListValue();
            addDataValueInt(propertyName, value, valuePath);
            // The list appender is pushed at the value path plus "[]", so its elements resolve
            // against the map value's element type.
            pushList(valuePath + "[]", value);
        }

        @Override
        public void writePrimitiveProperty(
            String propertyName, String val) {
            // Conversion uses the shared value path, not a per-key path, because keys are data
            // rather than schema members.
            DataValue value = toDataValue(val, valuePath);
            addDataValueInt(propertyName, value, valuePath);
        }

        @Override
        public boolean isListProperty(final String name) {
            // The name is ignored: whether a member is a list depends only on the map's value
            // type.
            return resolver.
                resolvePropertyType(valuePath).
                equals(DataType.LIST);
        }

        @Override
        public void startStructElement() {
            // Element callbacks belong to arrays, which cannot sit directly inside a map, so each
            // of them throws.
            throw new IllegalStateException(ILLEGAL_STATE_ERROR);
        }

        @Override
        public void startStructElement(String typeName) {
            throw new IllegalStateException(ILLEGAL_STATE_ERROR);
        }

        @Override
        public void startArrayElement() {
            throw new IllegalStateException(ILLEGAL_STATE_ERROR);
        }

        @Override
        public void writePrimitiveElement(String value) {
            throw new IllegalStateException(ILLEGAL_STATE_ERROR);
        }
    }
}
